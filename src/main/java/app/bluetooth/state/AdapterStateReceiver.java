/*
 * Turns Bluetooth adapter state-change broadcasts into an "onEnabledChanged" event on the plugin
 * it was built with. The event carries a boolean "value" that is true only when the new state is
 * on. Broadcasts with any other action are ignored.
 */
package app.bluetooth.state;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import capacitor.rewaabluetooth.com.rewaabluetoothPlugin;

import com.getcapacitor.JSObject;

import java.util.ConcurrentModificationException;

public final class AdapterStateReceiver extends BroadcastReceiver {
    public final rewaabluetoothPlugin plugin;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // A missing extra falls back to ERROR and reads as false, as do the turning-on and
            // turning-off states.
            boolean enabled = state == BluetoothAdapter.STATE_ON;
            JSObject ret = new JSObject();
            ret.put("value", enabled);

            try {
                plugin.notifyListeners("onEnabledChanged", ret);
            } catch (ConcurrentModificationException ex) {
                Log.e(plugin.TAG, "Error in notifyListeners: " + ex.getLocalizedMessage());
            }
        }

    }

    public AdapterStateReceiver(rewaabluetoothPlugin plugin) {
        super();
        this.plugin = plugin;
    }
}
