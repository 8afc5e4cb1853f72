/*
 * Holds a Bluetooth device with its address and an enabled flag, all fixed when the object is
 * built.
 */
package app.bluetooth.state;

import android.bluetooth.BluetoothDevice;

public final class BluetoothDeviceInfo {
    public final boolean enabled;
    public final String address;
    public final BluetoothDevice device;

    public BluetoothDeviceInfo(boolean enabled, String address, BluetoothDevice device) {
        this.enabled = enabled;
        this.address = address;
        this.device = device;
    }
}
