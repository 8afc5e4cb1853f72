package app.layout;

import runtime.GroupComposer;

import ui.UiModifier;

public final class Spacers {
    /** An empty node that takes the size its modifier gives, and draws what the modifier draws. */
    public static void spacer(UiModifier modifier, GroupComposer composer, int changed) {
        composer.openReplaceableGroup(0x5370);
        composer.emit(modifier);
        composer.closeReplaceableGroup();
    }
}
