// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package modifiers;

import kotlin.jvm.functions.Function1;

import ui.UiModifier;

public final class DrawModifiers {
    /** An element whose block builds, from a CacheScope, what draws the node. */
    public static final class DrawWithCache {
        public final Function1<Object, Object> block;

        DrawWithCache(Function1<Object, Object> block) {
            this.block = block;
        }
    }

    @SuppressWarnings("unchecked")
    public static UiModifier drawWithCache(Function1 block) {
        return UiModifier.of(new DrawWithCache(block));
    }
}
