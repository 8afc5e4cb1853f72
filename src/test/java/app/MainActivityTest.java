/*
 * Starts MainActivity under Robolectric and drives its Capacitor bridge the way the web page does.
 * startApp builds the activity and installs a MessageHandler that turns each plugin response into
 * a JSON object on one queue. call and listen send PluginCalls through that handler, and the tests
 * read answers and events from the queue with a five-second wait. Answers and events share the
 * queue, so the order of polls matters.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Surface;

import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.MessageHandler;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginResult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private Bridge bridge;
    /**
     * The blocking queue lets the test thread wait, with a timeout, for answers sent through
     * sendResponseMessage.
     */
    private final BlockingQueue<JSONObject> responses = new LinkedBlockingQueue<>();
    private MessageHandler handler;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        bridge = controller.get().getBridge();
        // Overriding sendResponseMessage captures every answer here instead of passing it on.
        handler = new MessageHandler(bridge, bridge.getWebView(), null) {
            @Override
            public void sendResponseMessage(PluginCall call, PluginResult success, PluginResult error) {
                try {
                    // A response without a success result still adds an empty object, so a failed
                    // call ends the wait instead of timing out.
                    responses.add(success != null ? new JSONObject(success.toString()) : new JSONObject());
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    /** Calls a plugin method the way a call from the web page arrives, and waits for its answer. */
    private JSONObject call(String plugin, String method, JSObject options) throws Exception {
        // The callback id is cb- plus the method name, so repeated calls to one method reuse the
        // same id.
        bridge.callPluginMethod(plugin, method, new PluginCall(handler, plugin, "cb-" + method, method, options));
        JSONObject answer = responses.poll(5, TimeUnit.SECONDS);
        // A null answer means nothing arrived within five seconds.
        assertNotNull(method + " answered", answer);
        return answer;
    }

    /** Adds an event listener as the web page does, and waits until the bridge keeps its call. */
    private void listen(String plugin, String event) throws Exception {
        bridge.callPluginMethod(plugin, "addListener",
                new PluginCall(handler, plugin, "cb-" + event, "addListener", new JSObject().put("eventName", event)));
        // Polls up to 500 times at 10 ms, about five seconds, for the bridge to save the listener
        // call. If it never does, the loop ends without failing and a later poll finds no event.
        for (int i = 0; i < 500 && bridge.getSavedCall("cb-" + event) == null; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void startsTheBridgeWithBothPluginsAndThePage() {
        assertNotNull(bridge.getPlugin("ScreenOrientation"));
        assertNotNull(bridge.getPlugin("rewaabluetooth"));
        // The bridge's local URL and the URL the web view last loaded must both be the local host
        // address.
        assertEquals("http://localhost", bridge.getLocalUrl());
        assertEquals("http://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void lockAndUnlockSetTheRequestedOrientation() throws Exception {
        // Each pair maps a lock type name to the ActivityInfo constant the activity must then
        // request, written as a string so it fits the array.
        String[][] types = {
            {"landscape-primary", "" + ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
            {"landscape-secondary", "" + ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
            {"landscape", "" + ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE},
            {"portrait-primary", "" + ActivityInfo.SCREEN_ORIENTATION_PORTRAIT},
            {"portrait-secondary", "" + ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
            {"portrait", "" + ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT},
        };
        for (String[] type : types) {
            call("ScreenOrientation", "lock", new JSObject().put("type", type[0]));
            assertEquals(type[0], Integer.parseInt(type[1]), controller.get().getRequestedOrientation());
        }
        // After an unknown type, the requested orientation must still be sensor portrait, which is
        // also the value the loop left.
        call("ScreenOrientation", "lock", new JSObject().put("type", "sideways"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, controller.get().getRequestedOrientation());
        call("ScreenOrientation", "unlock", new JSObject());
        // Unlock must request sensor orientation instead of keeping the last lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, controller.get().getRequestedOrientation());
    }

    @Test
    public void currentOrientationAndRotationEventFollowTheDisplay() throws Exception {
        // The display must read as portrait-primary before any rotation.
        assertEquals("portrait-primary", call("ScreenOrientation", "getCurrentOrientation", new JSObject()).getString("type"));
        listen("ScreenOrientation", "screenOrientationChange");
        // Rotation 90 together with a landscape configuration must be reported as
        // landscape-primary in the change event.
        Shadows.shadowOf(controller.get().getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The event arrives as the next item on the shared queue once the listener has been saved.
        assertEquals("landscape-primary", responses.poll(5, TimeUnit.SECONDS).getString("type"));
    }

    @Test
    public void adapterStateChangesReachTheBluetoothListeners() throws Exception {
        listen("rewaabluetooth", "onEnabledChanged");
        // STATE_ON must report true and STATE_TURNING_ON false, so only the fully on state counts
        // as enabled.
        int[] states = {BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_ON};
        for (int state : states) {
            controller.get().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, state));
            // Idling the main looper delivers the broadcast to the registered receiver before the
            // queue is polled.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(state == BluetoothAdapter.STATE_ON, responses.poll(5, TimeUnit.SECONDS).getBoolean("value"));
        }
    }
}
