package io.sysatix.capacitorjs.plugins.screenorientation;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "ScreenOrientation")
public class ScreenOrientationPlugin extends Plugin {
    /**
     * Created in load(). Every method here, including the configuration callback, dereferences it
     * and assumes load() has run.
     */
    public a_2 a;

    @Override
    public final void handleOnConfigurationChanged(final Configuration newConfig) {
        super.handleOnConfigurationChanged(newConfig);
        a_2 helper = a;
        int orientation = newConfig.orientation;
        // Only a change of newConfig.orientation is reported. helper.b keeps the last value seen
        // and starts at 0.
        if (orientation != helper.b) {
            helper.b = orientation;
            a_2.a_3 listener = helper.a;
            if (listener != null) {
                // The listener set in load() holds the plugin that has to be notified
                ScreenOrientationPlugin plugin =
                        (ScreenOrientationPlugin) ((com.capacitorjs.plugins.app.a_2) listener).c;
                // The reported type comes from the display rotation, not from newConfig.
                String type = plugin.a.a();
                JSObject ret2 = new JSObject();
                ret2.put("type", type);
                plugin.notifyListeners("screenOrientationChange", ret2);
            }
        }
    }

    @Override
    public final void load() {
        a = new a_2(getBridge());
        // handleOnConfigurationChanged casts this listener back and reads its c field as this
        // plugin, so c must stay this object.
        a.a = new com.capacitorjs.plugins.app.a_2(this, 7);
    }

    @PluginMethod
    public void lock(PluginCall call) {
        String type = call.getString("type");
        // A missing type throws NullPointerException here, because switching on a null String
        // throws.
        switch (type) {
            case "landscape-primary":
                // Primary and secondary lock one fixed rotation, while plain landscape and
                // portrait let the sensor choose between the two.
                a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "landscape-secondary":
                a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case "landscape":
                a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case "portrait-primary":
                a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "portrait-secondary":
                a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case "portrait":
                a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            default:
                // Unrecognised types change nothing but still resolve the call.
                break;
        }
        call.resolve();
    }

    @PluginMethod
    public void unlock(PluginCall call) {
        // Hands the orientation back to the sensor, which allows all four rotations.
        a.c.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        call.resolve();
    }

    @PluginMethod
    public void getCurrentOrientation(PluginCall call) {
        String type = a.a();
        JSObject ret = new JSObject();
        ret.put("type", type);
        call.resolve(ret);
    }
}
