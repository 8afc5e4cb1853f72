package tasks;

import fr.calvarex.cordova.serial.Serial;

import org.apache.cordova.CallbackContext;

/** Writes the bytes that the hex digits stand for to the open port. */
public final class WriteSerialHexTask extends WriteTask {
    public WriteSerialHexTask(Serial plugin, CallbackContext callbackContext, String data) {
        super(plugin, callbackContext, data);
    }

    @Override
    protected byte[] bytes() {
        return Serial.hexStringToBytes(data);
    }
}
