/*
 * Tests the Serial plugin end to end under Robolectric. Before each test it starts MainActivity,
 * takes the plugin from the Cordova plugin manager, and builds a USB device with one bulk-in and
 * one bulk-out endpoint for ShadowUsbManager. Actions go through serial.execute with a
 * CallbackContext that queues every PluginResult, and run() waits on that queue, so each step
 * blocks until the plugin answers. open() grants permission and opens the port. Bytes the plugin
 * writes are then read back from the shadow connection's outgoing stream, and incoming data is
 * injected with writeIncomingData.
 */
package fr.calvarex.cordova.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Base64;

import app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import tasks.RequestPermissionTask;

@RunWith(RobolectricTestRunner.class)
public class SerialTest {
    private MainActivity activity;
    private Serial serial;
    private UsbDevice device;
    private ShadowUsbManager usb;
    /**
     * Every result sent to callback lands here, including repeated results from a kept read
     * callback, so tests take them in arrival order.
     */
    private final BlockingQueue<PluginResult> results = new LinkedBlockingQueue<>();
    /**
     * The callback id is serial and there is no web view; sendPluginResult is overridden so
     * results are captured in the queue instead of being delivered.
     */
    private final CallbackContext callback = new CallbackContext("serial", null) {
        @Override
        public void sendPluginResult(PluginResult result) {
            results.add(result);
        }
    };

    @Before
    public void attachDevice() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pluginManager is read from the bridge's Cordova interface by reflection, and the plugin
        // is looked up under its service name Serial.
        PluginManager plugins = ReflectionHelpers.getField(activity.getBridge().cordovaInterface, "pluginManager");
        serial = (Serial) plugins.getPlugin("Serial");
        // One CDC data interface with two bulk endpoints: 0x81 has its top bit set, which makes it
        // an IN endpoint, with 8-byte packets, and 0x02 is an OUT endpoint with 64-byte packets.
        UsbInterface data = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[] {new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 8, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 50);
        configuration.setInterfaces(new Parcelable[] {data});
        // The vendor and product ids given here are the ones requestPermissionWithData must match
        // later, and the serial reader returns the serial number the framework asks for.
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0403, 0x6001, 0, 0, 0, "maker", "printer", "1.0",
                new UsbConfiguration[] {configuration}, "SN1", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN1";
                    }
                });
        usb = Shadows.shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE));
    }

    /**
     * Arguments are passed as a one-element array holding the object. execute must return true,
     * meaning the action was accepted, and a result must arrive within five seconds; if none
     * arrives, the assertion message names the action.
     */
    private PluginResult run(String action, JSONObject args) throws Exception {
        assertTrue(serial.execute(action, new JSONArray().put(args), callback));
        PluginResult result = results.poll(5, TimeUnit.SECONDS);
        assertTrue(action + " answered", result != null);
        return result;
    }

    /**
     * Adds the device with permission already granted, so requestPermission answers OK at once,
     * then opens the port with opts. The returned connection is the port's field, read by
     * reflection; its shadow records outgoing bytes and queues incoming ones.
     */
    private UsbDeviceConnection open(JSONObject opts) throws Exception {
        usb.addOrUpdateUsbDevice(device, true);
        assertEquals(PluginResult.Status.OK.ordinal(), run("requestPermission", new JSONObject()).getStatus());
        assertEquals("Serial port opened!", run("openSerial", new JSONObject().put("opts", opts)).getStrMessage());
        return ReflectionHelpers.getField(serial.usbPort, "connection");
    }

    /**
     * read may return fewer bytes than asked, so the loop keeps reading until length bytes have
     * been collected.
     */
    private static byte[] sent(UsbDeviceConnection connection, int length) throws Exception {
        byte[] bytes = new byte[length];
        InputStream out = Shadows.shadowOf(connection).getOutgoingDataStream();
        for (int read = 0; read < length; ) {
            read += out.read(bytes, read, length - read);
        }
        return bytes;
    }

    @Test
    public void requestPermissionAnswersGrantedOnlyOnceGranted() throws Exception {
        // The device is added without permission, so requestPermission has to wait for the
        // permission broadcast instead of answering.
        usb.addOrUpdateUsbDevice(device, false);
        assertTrue(serial.execute("requestPermission", new JSONArray().put(new JSONObject()), callback));
        // Waits up to 100 times 20 ms for the plugin to find its driver, allows the background
        // work 200 ms more, and then drains the main looper, so any result sent too early would
        // already be in the queue.
        for (int i = 0; i < 100 && serial.usbDriver == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(results.poll());
        // The broadcast carries the plugin's permission action, is limited to this package, and
        // reports the grant as refused.
        activity.sendBroadcast(new Intent(RequestPermissionTask.ACTION_USB_PERMISSION).setPackage(activity.getPackageName())
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission to connect to the device was denied!", results.poll(5, TimeUnit.SECONDS).getStrMessage());

        // Once permission is granted on the device, requestPermission answers with the granted
        // message straight away.
        usb.addOrUpdateUsbDevice(device, true);
        assertEquals("Permission to connect to the device was granted!",
                run("requestPermission", new JSONObject()).getStrMessage());
        // The message is JSON text describing the matched device, and its pid is the one the
        // device was built with.
        JSONObject withData = new JSONObject(run("requestPermissionWithData",
                new JSONObject().put("opts", new JSONObject().put("vid", 0x0403).put("pid", 0x6001))).getMessage());
        assertEquals(0x6001, withData.getInt("pid"));
        // Ids that match no attached device lead to an ERROR status.
        assertEquals(PluginResult.Status.ERROR.ordinal(), run("requestPermissionWithData",
                new JSONObject().put("opts", new JSONObject().put("vid", 1).put("pid", 2))).getStatus());
    }

    @Test
    public void openSerialAppliesTheOptsAndWritesReachTheDevice() throws Exception {
        // dataBits, stopBits and parity go in as plain numbers, and the test finds the same values
        // on the plugin's fields.
        UsbDeviceConnection connection = open(new JSONObject().put("baudRate", 115200).put("dataBits", 7)
                .put("stopBits", 2).put("parity", 2).put("dtr", true).put("rts", true));
        assertEquals(115200, serial.baudRate);
        assertEquals(7, serial.dataBits);
        assertEquals(2, serial.stopBits);
        assertEquals(2, serial.parity);
        assertTrue(serial.dtrEnabled && serial.rtsEnabled);

        run("writeSerial", new JSONObject().put("data", "hello"));
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), sent(connection, 5));
        // writeSerialHex turns each pair of hex digits into one byte, so 1b40 becomes two bytes.
        run("writeSerialHex", new JSONObject().put("data", "1b40"));
        assertArrayEquals(new byte[] {0x1b, 0x40}, sent(connection, 2));

        Bitmap image = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(0, 0, Color.BLACK);
        image.setPixel(1, 0, Color.TRANSPARENT);
        image.setPixel(9, 1, Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        byte[] expected = Serial.decodeBitmap(base64);
        // The expected bytes fix how decodeBitmap packs the image: a header, then two rows of two
        // bytes for the ten-pixel width. Only the two black pixels set bits, so the transparent
        // pixel comes out like white.
        assertArrayEquals(new byte[] {0x1d, 0x76, 0x30, 0x00, 0x02, 0x00, 0x02, 0x00, (byte) 0x80, 0x00, 0x00, 0x40}, expected);
        // writeImage must send exactly the bytes decodeBitmap produced from the same base64 text.
        run("writeImage", new JSONObject().put("data", base64));
        assertArrayEquals(expected, sent(connection, expected.length));
    }

    @Test
    public void readSerialAndTheReadCallbackGetWhatTheDeviceSent() throws Exception {
        UsbDeviceConnection connection = open(new JSONObject());
        Shadows.shadowOf(connection).writeIncomingData("status01".getBytes(StandardCharsets.UTF_8));
        PluginResult read = run("readSerial", new JSONObject());
        // Binary results come as array buffers, so getMessage holds base64 text, which is decoded
        // back before comparing.
        assertEquals(PluginResult.MESSAGE_TYPE_ARRAYBUFFER, read.getMessageType());
        assertEquals("status01", new String(Base64.decode(read.getMessage(), Base64.DEFAULT), StandardCharsets.UTF_8));

        // Registering answers NO_RESULT. Each later chunk of incoming data produces another result
        // on the same queue with keepCallback set, so the JavaScript side keeps receiving.
        assertEquals(PluginResult.Status.NO_RESULT.ordinal(), run("registerReadCallback", new JSONObject()).getStatus());
        for (String chunk : new String[] {"chunk-01", "chunk-02"}) {
            Shadows.shadowOf(connection).writeIncomingData(chunk.getBytes(StandardCharsets.UTF_8));
            PluginResult received = results.poll(5, TimeUnit.SECONDS);
            assertTrue(received.getKeepCallback());
            assertEquals(chunk, new String(Base64.decode(received.getMessage(), Base64.DEFAULT), StandardCharsets.UTF_8));
        }
        // A second registration must still deliver data: run takes its immediate answer, and the
        // next result carries the new chunk.
        run("registerReadCallback", new JSONObject());
        Shadows.shadowOf(connection).writeIncomingData("second01".getBytes(StandardCharsets.UTF_8));
        PluginResult received = results.poll(5, TimeUnit.SECONDS);
        assertEquals("second01", new String(Base64.decode(received.getMessage(), Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Test
    public void eachOpenStartsWithTheLinesLowAndARefusedOpenKeepsTheSettings() throws Exception {
        // The first open raises both dtr and rts. After the close, the second open asks only for
        // rts at 57600 baud, with sleepOnPause off.
        open(new JSONObject().put("dtr", true).put("rts", true));
        run("closeSerial", new JSONObject());
        run("openSerial", new JSONObject().put("opts", new JSONObject().put("rts", true).put("baudRate", 57600).put("sleepOnPause", false)));
        // lineState is read by reflection after the second open, which asked for rts alone.
        assertEquals(2, (int) ReflectionHelpers.getField(serial.usbPort, "lineState"));
        // A port that is already open refuses another openSerial, and the baud rate and the
        // autoResume left by the previous open's sleepOnPause false stay unchanged.
        assertEquals("Already open", run("openSerial", new JSONObject().put("opts", new JSONObject().put("baudRate", 4800))).getStrMessage());
        assertEquals(57600, serial.baudRate);
        assertFalse(serial.autoResume);
    }

    @Test
    public void pauseReleasesThePortAndResumeReopensIt() throws Exception {
        open(new JSONObject().put("baudRate", 19200));
        // onPause drops the port. After onResume the connection is read again because it is a new
        // one, and the write must reach it.
        serial.onPause(false);
        assertNull(serial.usbPort);
        serial.onResume(false);
        UsbDeviceConnection reopened = ReflectionHelpers.getField(serial.usbPort, "connection");
        run("writeSerial", new JSONObject().put("data", "again"));
        assertArrayEquals("again".getBytes(StandardCharsets.UTF_8), sent(reopened, 5));
        serial.onDestroy();
    }

    @Test
    public void closeSerialClosesThePortAndUnknownOrIncompleteActionsFail() throws Exception {
        open(new JSONObject());
        run("closeSerial", new JSONObject());
        assertNull(serial.usbPort);
        // A write on a closed port is still accepted by execute and answers with this message.
        assertEquals("Writing a closed port.", run("writeSerial", new JSONObject().put("data", "x")).getStrMessage());
        // An action the plugin does not know makes execute return false.
        assertFalse(serial.execute("flush", new JSONArray().put(new JSONObject()), callback));
        // writeSerial without a data key throws JSONException out of execute itself instead of
        // answering through the callback.
        assertThrows(JSONException.class, () -> serial.execute("writeSerial", new JSONArray().put(new JSONObject()), callback));
    }
}
