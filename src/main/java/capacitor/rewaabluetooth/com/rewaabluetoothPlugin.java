/*
 * On load, this Capacitor plugin registers an AdapterStateReceiver for Bluetooth adapter
 * state-change broadcasts. It passes itself to the receiver so the receiver can push events to
 * JavaScript.
 */
package capacitor.rewaabluetooth.com;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import app.bluetooth.state.AdapterStateReceiver;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "rewaabluetooth")
public class rewaabluetoothPlugin extends Plugin {
    public final String TAG = "rewaabluetooth";

    // Reports the adapter's state changes as "onEnabledChanged" events
    @Override
    public void load() {
        getContext().registerReceiver(new AdapterStateReceiver(this), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Overridden as public, widening the inherited access, so the receiver in another package can
     * call it; it only delegates to the superclass.
     */
    @Override
    public void notifyListeners(String eventName, JSObject data) {
        super.notifyListeners(eventName, data);
    }
}
