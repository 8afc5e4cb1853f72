/*
 * Asks the default prober for every USB serial driver and picks the first whose device matches the
 * requested vid and pid, or the first of all when no vid is given. It stores that driver and the
 * UsbManager on the plugin for the open step. When permission is already held it answers at once
 * through granted. Otherwise it registers a one-shot receiver for its own action and asks the
 * system, which later delivers the user's choice to that receiver. Subclasses change only the
 * success answer, by overriding granted.
 */
package tasks;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import fr.calvarex.cordova.serial.Serial;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * Finds the serial device (the one with opts "vid" and "pid" when given, else the first one
 * attached), keeps its driver in the plugin and answers once the app may use the device, asking
 * the user first when it may not yet.
 */
public class RequestPermissionTask implements Runnable {
    /**
     * The PendingIntent passed to requestPermission and the receiver's filter both use this
     * action, which links the system's reply to the receiver.
     */
    public static final String ACTION_USB_PERMISSION = "fr.calvarex.cordova.serial.USB_PERMISSION";

    public final Serial plugin;
    public final JSONObject opts;
    public final CallbackContext callbackContext;

    public RequestPermissionTask(Serial plugin, JSONObject opts, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.opts = opts;
        this.callbackContext = callbackContext;
    }

    @Override
    public void run() {
        Context context = plugin.cordova.getActivity();
        plugin.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbSerialDriver found = null;
        for (UsbSerialDriver driver : UsbSerialProber.getDefaultProber().findAllDrivers(plugin.usbManager)) {
            UsbDevice device = driver.getDevice();
            // Without vid any device matches. With vid, pid is compared too, and a missing pid
            // reads as 0 through optInt.
            if (!opts.has("vid") || (device.getVendorId() == opts.optInt("vid") && device.getProductId() == opts.optInt("pid"))) {
                found = driver;
                break;
            }
        }
        if (found == null) {
            callbackContext.error("No device found!");
            return;
        }
        // The driver is stored before permission is known, so a denied request still leaves it
        // set.
        plugin.usbDriver = found;
        UsbDevice device = found.getDevice();
        if (plugin.usbManager.hasPermission(device)) {
            granted(device);
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Unregistering first means each receiver handles at most one reply.
                receiverContext.unregisterReceiver(this);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    granted(device);
                } else {
                    Log.d(plugin.logTag, "Permission denied for " + device.getDeviceName());
                    callbackContext.error("Permission to connect to the device was denied!");
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // API 33 added the export flags, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // setPackage makes the broadcast explicit to this app. FLAG_MUTABLE lets the system add
        // the EXTRA_PERMISSION_GRANTED extra that onReceive reads.
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        plugin.usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE));
    }

    /**
     * Runs on a grant, either directly or from the receiver; this version answers with a fixed
     * message.
     */
    protected void granted(UsbDevice device) {
        callbackContext.success("Permission to connect to the device was granted!");
    }
}
