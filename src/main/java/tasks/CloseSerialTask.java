/*
 * This Runnable closes the Serial plugin's USB port and reports through the Cordova callback. It
 * reports an error when no port is open, success after the close, or the IOException's message.
 */
package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;

import org.apache.cordova.CallbackContext;

/** Stops the io manager and closes the port; the device's driver is kept for a later open. */
public final class CloseSerialTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;

    public CloseSerialTask(Serial plugin, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public void run() {
        if (plugin.usbPort == null) {
            callbackContext.error("Closing a closed port.");
            return;
        }
        // Stops and clears the io manager before the port closes, so it is not left running
        // against a closed port.
        if (plugin.ioManager != null) {
            plugin.ioManager.stop();
            plugin.ioManager = null;
        }
        try {
            plugin.usbPort.close();
            // usbPort is cleared only when close succeeds; after an IOException it stays set, so a
            // later close tries again.
            plugin.usbPort = null;
            callbackContext.success();
        } catch (IOException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
