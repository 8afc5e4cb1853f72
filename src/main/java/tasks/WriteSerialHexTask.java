package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;

import org.apache.cordova.CallbackContext;

/** Writes the bytes that the hex digits stand for to the open port. */
public final class WriteSerialHexTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;
    public final String data;

    public WriteSerialHexTask(Serial plugin, CallbackContext callbackContext, String data) {
        this.plugin = plugin;
        this.callbackContext = callbackContext;
        this.data = data;
    }

    @Override
    public void run() {
        if (plugin.usbPort == null) {
            callbackContext.error("Writing a closed port.");
            return;
        }
        try {
            plugin.usbPort.write(Serial.hexStringToBytes(data), 1000);
            callbackContext.success();
        } catch (IOException | RuntimeException e) {
            callbackContext.error(String.valueOf(e.getMessage()));
        }
    }
}
