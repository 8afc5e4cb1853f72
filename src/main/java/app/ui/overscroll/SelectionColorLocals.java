package app.ui.overscroll;

import runtime.CompositionLocal;

import util.ComposeUtils;

/** The selection colours that a composition provides; a blue handle unless provided otherwise. */
public final class SelectionColorLocals {
    public static final CompositionLocal LOCAL_COLORS =
            new CompositionLocal(new SelectionColors(ComposeUtils.color(0xFF4286F4L)));
}
