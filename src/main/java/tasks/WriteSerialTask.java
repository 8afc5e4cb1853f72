package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CallbackContext;

/** Writes the text as UTF-8 to the open port. */
public final class WriteSerialTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;
    public final String data;

    public WriteSerialTask(Serial plugin, CallbackContext callbackContext, String data) {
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
            plugin.usbPort.write(data.getBytes(StandardCharsets.UTF_8), 1000);
            callbackContext.success();
        } catch (IOException | RuntimeException e) {
            callbackContext.error(String.valueOf(e.getMessage()));
        }
    }
}
