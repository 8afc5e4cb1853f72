/*
 * Exposes screen orientation to JavaScript as a Capacitor plugin. lock, unlock and
 * getCurrentOrientation set or read the activity's orientation through the ScreenOrientation
 * helper, and configuration changes are pushed as screenOrientationChange events. load must run
 * before any of these, because each one uses implementation, which stays null until then. A change
 * event carries the type computed from the display rotation at that moment, not from the
 * configuration's own orientation value.
 */
package io.sysatix.capacitorjs.plugins.screenorientation;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.capacitorjs.plugins.app.ScreenOrientationListener;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "ScreenOrientation")
public class ScreenOrientationPlugin extends Plugin {
    public ScreenOrientation implementation;

    @Override
    public final void handleOnConfigurationChanged(final Configuration newConfig) {
        super.handleOnConfigurationChanged(newConfig);
        ScreenOrientation helper = implementation;
        // Example: starting from 0, a portrait value of 1 is reported and stored, a second 1 is
        // skipped, and a landscape value of 2 is reported again.
        int orientation = newConfig.orientation;
        // Only a change of newConfig.orientation is reported. helper.lastOrientation keeps the last
        // value seen and starts at 0.
        if (orientation != helper.lastOrientation) {
            helper.lastOrientation = orientation;
            ScreenOrientation.OrientationListener listener = helper.listener;
            if (listener != null) {
                // The listener set in load() holds the plugin that has to be notified
                ScreenOrientationPlugin plugin =
                        (ScreenOrientationPlugin) ((ScreenOrientationListener) listener).target;
                String type = plugin.implementation.getCurrentOrientationType();
                JSObject ret = new JSObject();
                ret.put("type", type);
                plugin.notifyListeners("screenOrientationChange", ret);
            }
        }
    }

    @Override
    public final void load() {
        implementation = new ScreenOrientation(getBridge());
        // handleOnConfigurationChanged casts this listener back and reads its target as this
        // plugin, so target must stay this object.
        implementation.listener = new ScreenOrientationListener(this, 7);
    }

    @PluginMethod
    public void lock(PluginCall call) {
        // type must be sent. If getString yields null, the switch on a null String throws
        // NullPointerException before resolve is reached.
        String type = call.getString("type");
        switch (type) {
            // The primary and secondary values fix one side. Plain landscape or portrait lets the
            // sensor flip between both sides of that axis.
            case "landscape-primary":
                implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "landscape-secondary":
                implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case "landscape":
                implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case "portrait-primary":
                implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "portrait-secondary":
                implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case "portrait":
                implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            // An unknown type leaves the requested orientation unchanged but still resolves the
            // call.
            default:
                break;
        }
        call.resolve();
    }

    @PluginMethod
    public void unlock(PluginCall call) {
        // Hands orientation back to the device sensor and replaces whatever lock requested.
        implementation.bridge.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        call.resolve();
    }

    @PluginMethod
    public void getCurrentOrientation(PluginCall call) {
        // The rotation is read at call time, so the result matches what a change event would carry
        // at that moment.
        String type = implementation.getCurrentOrientationType();
        JSObject ret = new JSObject();
        ret.put("type", type);
        call.resolve(ret);
    }
}
