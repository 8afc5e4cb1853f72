/*
 * Does a single read from the port the plugin holds, with a 1000 ms timeout, and answers with the
 * bytes read. It answers with an error when no port is open or the read fails.
 */
package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;
import java.util.Arrays;

import org.apache.cordova.CallbackContext;

/** Answers with the bytes that the device has sent, read into the plugin's read buffer. */
public final class ReadSerialTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;

    public ReadSerialTask(Serial plugin, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public void run() {
        if (plugin.usbPort == null) {
            callbackContext.error("Reading a closed port.");
            return;
        }
        try {
            // The read fills the shared buffer from index 0, and only length bytes are copied out,
            // so a 5-byte read answers with 5 bytes.
            int length = plugin.usbPort.read(plugin.readBuffer.array(), 1000);
            callbackContext.success(Arrays.copyOf(plugin.readBuffer.array(), length));
        } catch (IOException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
