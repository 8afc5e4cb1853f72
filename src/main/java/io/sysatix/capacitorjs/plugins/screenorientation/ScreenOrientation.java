/*
 * Turns the rotation of the activity's default display, reached through the Capacitor bridge, into
 * an orientation string. It also holds the listener and the last configuration orientation, which
 * ScreenOrientationPlugin sets and reads.
 */
package io.sysatix.capacitorjs.plugins.screenorientation;

import android.view.Display;
import android.view.Surface;

import com.getcapacitor.Bridge;

public final class ScreenOrientation {
    public OrientationListener listener;
    public int lastOrientation;
    public Bridge bridge;

    public interface OrientationListener {
    }

    public ScreenOrientation(Bridge bridge) {
        this.bridge = bridge;
    }

    // Maps the display rotation to the orientation type reported to JavaScript
    public final String getCurrentOrientationType() {
        final Display display = bridge.getActivity().getWindowManager().getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return "landscape-primary";
            case Surface.ROTATION_180:
                return "portrait-secondary";
            case Surface.ROTATION_270:
                return "landscape-secondary";
            // ROTATION_0 and any other value land here, so portrait-primary is the fallback.
            default: return "portrait-primary";
        }
    }
}
