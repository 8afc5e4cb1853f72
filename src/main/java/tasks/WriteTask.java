/*
 * run checks that a port is open, asks the subclass's bytes method for the payload, and writes it
 * with a 1000 ms timeout. It answers with success or with the exception message.
 */
package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.io.IOException;

import org.apache.cordova.CallbackContext;

/** Writes the bytes that a subclass makes of data to the open port, and answers the call. */
public abstract class WriteTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;
    public final String data;

    protected WriteTask(Serial plugin, CallbackContext callbackContext, String data) {
        this.plugin = plugin;
        this.callbackContext = callbackContext;
        this.data = data;
    }

    protected abstract byte[] bytes();

    @Override
    public void run() {
        if (plugin.usbPort == null) {
            callbackContext.error("Writing a closed port.");
            return;
        }
        try {
            // bytes is called inside the try, so a RuntimeException while converting data is
            // reported as an error too.
            plugin.usbPort.write(bytes(), 1000);
            callbackContext.success();
        } catch (IOException | RuntimeException e) {
            // String.valueOf turns a null message into the text null.
            callbackContext.error(String.valueOf(e.getMessage()));
        }
    }
}
