package io.sysatix.capacitorjs.plugins.screenorientation;

import android.view.Display;
import android.view.Surface;

import com.getcapacitor.Bridge;

public final class a_2 {
    public a_3 a;
    /**
     * Holds the last configuration orientation the plugin has seen.
     */
    public int b;
    public Bridge c;

    public interface a_3 {
    }

    public a_2(Bridge bridge) {
        this.c = bridge;
    }

    // Maps the display rotation to the orientation type reported to JavaScript
    public final String a() {
        // Requires the bridge's activity to exist; the display rotation is read fresh on every
        // call.
        final Display display = c.getActivity().getWindowManager().getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return "landscape-primary";
            case Surface.ROTATION_180:
                return "portrait-secondary";
            case Surface.ROTATION_270:
                return "landscape-secondary";
            // Rotation 0 and any unlisted value are both reported as portrait-primary.
            default: return "portrait-primary";
        }
    }
}
