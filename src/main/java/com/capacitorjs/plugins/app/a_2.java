package com.capacitorjs.plugins.app;

import io.sysatix.capacitorjs.plugins.screenorientation.a_2.a_3;

/**
 * The orientation listener that ScreenOrientationPlugin sets in load(): c is the plugin to notify,
 * kind says which listener this is.
 */
public final class a_2 implements a_3 {
    public final int b;
    public final Object c;

    public a_2(Object target, int kind) {
        this.c = target;
        this.b = kind;
    }
}
