/*
 * Supplies the payload for the shared write flow by encoding the text as UTF-8, so a character
 * such as é becomes two bytes.
 */
package tasks;

import fr.calvarex.cordova.serial.Serial;

import java.nio.charset.StandardCharsets;

import org.apache.cordova.CallbackContext;

/** Writes the text as UTF-8 to the open port. */
public final class WriteSerialTask extends WriteTask {
    public WriteSerialTask(Serial plugin, CallbackContext callbackContext, String data) {
        super(plugin, callbackContext, data);
    }

    @Override
    protected byte[] bytes() {
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
