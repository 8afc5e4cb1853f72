// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package popup;

import kotlin.jvm.functions.Function2;

import runtime.GroupComposer;

public final class Popups {
    /** Shows content in a popup that provider places; the dismiss action and options are kept by no one here. */
    public static void show(PositionProvider provider, Object onDismissRequest, PopupOptions options, Function2 content,
            GroupComposer composer, int changed, int defaults) {
        composer.popup(provider, content);
    }
}
