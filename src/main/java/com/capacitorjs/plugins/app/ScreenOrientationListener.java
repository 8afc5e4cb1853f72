package com.capacitorjs.plugins.app;

import io.sysatix.capacitorjs.plugins.screenorientation.ScreenOrientation.OrientationListener;

/**
 * The orientation listener that ScreenOrientationPlugin sets in load(): target is the plugin to
 * notify, kind says which listener this is.
 */
public final class ScreenOrientationListener implements OrientationListener {
    public final int kind;
    public final Object target;

    public ScreenOrientationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
