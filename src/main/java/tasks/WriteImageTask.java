package tasks;

import fr.calvarex.cordova.serial.Serial;

import org.apache.cordova.CallbackContext;

/** Writes the printer command that decodeBitmap makes of the Base64 image to the open port. */
public final class WriteImageTask extends WriteTask {
    public WriteImageTask(Serial plugin, CallbackContext callbackContext, String data) {
        super(plugin, callbackContext, data);
    }

    @Override
    protected byte[] bytes() {
        return Serial.decodeBitmap(data);
    }
}
