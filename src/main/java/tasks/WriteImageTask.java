package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;

import org.apache.cordova.CallbackContext;

/** Writes the printer command that decodeBitmap makes of the Base64 image to the open port. */
public final class WriteImageTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;
    public final String data;

    public WriteImageTask(Serial plugin, CallbackContext callbackContext, String data) {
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
            plugin.usbPort.write(Serial.decodeBitmap(data), 1000);
            callbackContext.success();
        } catch (IOException | RuntimeException e) {
            callbackContext.error(String.valueOf(e.getMessage()));
        }
    }
}
