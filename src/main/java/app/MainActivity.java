/*
 * Registers the screen-orientation and rewaabluetooth Capacitor plugins, then runs the bridge
 * activity's onCreate; registering before that call lets the bridge include both plugins.
 */
package app;

import android.os.Bundle;

import capacitor.rewaabluetooth.com.rewaabluetoothPlugin;

import com.getcapacitor.BridgeActivity;

import io.sysatix.capacitorjs.plugins.screenorientation.ScreenOrientationPlugin;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(ScreenOrientationPlugin.class);
        registerPlugin(rewaabluetoothPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
