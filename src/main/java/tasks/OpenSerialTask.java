/*
 * Opens the serial port of the driver that the permission step stored on the plugin, and applies
 * the line settings from the JSON options. It needs usbDriver and usbManager to be set already, so
 * it must run after a permission request. Only the driver's first port is used. The plugin's
 * fields change only after the port is open and configured, and DTR and RTS are raised after that.
 */
package tasks;

import android.hardware.usb.UsbDeviceConnection;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * Opens the first port of the device that requestPermission found, with the opts "baudRate",
 * "dataBits", "stopBits", "parity", "dtr", "rts" and "sleepOnPause", which the plugin keeps for
 * reopening on resume once the port is open at them.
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
        // A null driver means no permission request has stored a device yet.
        if (plugin.usbDriver == null) {
            callbackContext.error("No device found!");
            return;
        }
        UsbDeviceConnection connection = plugin.usbManager.openDevice(plugin.usbDriver.getDevice());
        if (connection == null) {
            callbackContext.error("Cannot connect to the device!");
            return;
        }
        // Missing options fall back to 9600 baud, 8 data bits, 1 stop bit and parity 0, which are
        // passed to setParameters unchanged.
        int baudRate = opts.optInt("baudRate", 9600);
        int dataBits = opts.optInt("dataBits", 8);
        int stopBits = opts.optInt("stopBits", 1);
        int parity = opts.optInt("parity", 0);
        UsbSerialPort port = plugin.usbDriver.getPorts().get(0);
        // Records whether port.open succeeded, so the error path knows which object to close.
        boolean opened = false;
        try {
            port.open(connection);
            opened = true;
            port.setParameters(baudRate, dataBits, stopBits, parity);
        } catch (IOException e) {
            // The connection that this call opened is closed; a port that was open before stays so.
            try {
                // The port is closed when open succeeded and only setParameters failed, and the
                // bare connection is closed otherwise. An error while closing is dropped so that
                // the first message is reported.
                if (opened) {
                    port.close();
                } else {
                    connection.close();
                }
            } catch (IOException ignored) {
            }
            callbackContext.error(e.getMessage());
            return;
        }
        // A failed open or configure never reaches these writes, so the previous port and settings
        // stay on the plugin.
        plugin.usbPort = port;
        plugin.baudRate = baudRate;
        plugin.dataBits = dataBits;
        plugin.stopBits = stopBits;
        plugin.parity = parity;
        plugin.dtrEnabled = opts.optBoolean("dtr", false);
        plugin.rtsEnabled = opts.optBoolean("rts", false);
        // sleepOnPause defaults to true, while dtr and rts default to false.
        plugin.autoResume = opts.optBoolean("sleepOnPause", true);
        try {
            if (plugin.dtrEnabled) {
                plugin.usbPort.setDTR(true);
            }
            if (plugin.rtsEnabled) {
                plugin.usbPort.setRTS(true);
            }
            // An IOException while raising DTR or RTS reports an error, yet usbPort already holds
            // the open port.
            callbackContext.success("Serial port opened!");
        } catch (IOException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
