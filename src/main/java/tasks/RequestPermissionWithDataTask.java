/*
 * Reuses its parent's device search and permission flow and changes only the answer on a grant.
 * That answer becomes a JSON object with the vendor id, product id and device name.
 */
package tasks;

import android.hardware.usb.UsbDevice;

import fr.calvarex.cordova.serial.Serial;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

/** As RequestPermissionTask, but a grant answers with the device's ids and name. */
public final class RequestPermissionWithDataTask extends RequestPermissionTask {
    public RequestPermissionWithDataTask(Serial plugin, JSONObject opts, CallbackContext callbackContext) {
        super(plugin, opts, callbackContext);
    }

    @Override
    protected void granted(UsbDevice device) {
        try {
            // A JSONException from put becomes an error answer, so it does not escape run.
            callbackContext.success(new JSONObject()
                    .put("vid", device.getVendorId())
                    .put("pid", device.getProductId())
                    .put("deviceName", device.getDeviceName()));
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
