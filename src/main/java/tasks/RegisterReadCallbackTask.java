package tasks;

import fr.calvarex.cordova.serial.Serial;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

/**
 * Makes this call's callback the one that receives every chunk the device sends, and starts the
 * io manager that reads them.
 */
public final class RegisterReadCallbackTask implements Runnable {
    public final Serial plugin;
    public final CallbackContext callbackContext;

    public RegisterReadCallbackTask(Serial plugin, CallbackContext callbackContext) {
        this.plugin = plugin;
        this.callbackContext = callbackContext;
    }

    @Override
    public void run() {
        plugin.readCallback = callbackContext;
        PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
        result.setKeepCallback(true);
        callbackContext.sendPluginResult(result);
        plugin.restartIoManager();
    }
}
