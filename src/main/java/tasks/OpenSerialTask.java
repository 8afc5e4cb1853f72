package tasks;

import android.hardware.usb.UsbDeviceConnection;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * Opens the first port of the device that requestPermission found, with the opts "baudRate",
 * "dataBits", "stopBits", "parity", "dtr", "rts" and "sleepOnPause", which the plugin keeps for
 * reopening on resume.
 */
public final class OpenSerialTask implements Runnable {
    public final Serial plugin;
    public final JSONObject opts;
    public final CallbackContext callbackContext;

    public OpenSerialTask(Serial plugin, JSONObject opts, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.opts = opts;
        this.callbackContext = callbackContext;
    }

    @Override
    public void run() {
        if (plugin.usbDriver == null) {
            callbackContext.error("No device found!");
            return;
        }
        UsbDeviceConnection connection = plugin.usbManager.openDevice(plugin.usbDriver.getDevice());
        if (connection == null) {
            callbackContext.error("Cannot connect to the device!");
            return;
        }
        plugin.baudRate = opts.optInt("baudRate", 9600);
        plugin.dataBits = opts.optInt("dataBits", 8);
        plugin.stopBits = opts.optInt("stopBits", 1);
        plugin.parity = opts.optInt("parity", 0);
        plugin.dtrEnabled = opts.optBoolean("dtr", false);
        plugin.rtsEnabled = opts.optBoolean("rts", false);
        plugin.autoResume = opts.optBoolean("sleepOnPause", true);
        plugin.usbPort = plugin.usbDriver.getPorts().get(0);
        try {
            plugin.usbPort.open(connection);
            plugin.usbPort.setParameters(plugin.baudRate, plugin.dataBits, plugin.stopBits, plugin.parity);
            if (plugin.dtrEnabled) {
                plugin.usbPort.setDTR(true);
            }
            if (plugin.rtsEnabled) {
                plugin.usbPort.setRTS(true);
            }
            callbackContext.success("Serial port opened!");
        } catch (IOException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
