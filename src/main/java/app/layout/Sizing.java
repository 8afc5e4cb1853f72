package app.layout;

import ui.FixedSize;
import ui.UiModifier;

public final class Sizing {
    /** The modifier, then a fixed width and height in dp. */
    public static UiModifier size(UiModifier modifier, float width, float height) {
        return modifier.then(UiModifier.of(new FixedSize(width, height)));
    }
}
