// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package util;

import kotlin.jvm.functions.Function2;

import runtime.GroupComposer;

public final class ComposeUtils {
    public static long packSize(float width, float height) {
        return packOffset(width, height);
    }

    public static long packOffset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** Packs integer x and y into one long, x in the high half. */
    public static long packIntOffset(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** A colour from a 32-bit ARGB, kept in the high half of a long. */
    public static long color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    /** The 32-bit ARGB of a colour. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Wraps a composable lambda so that each call runs in its own group under key. */
    public static Function2<Object, Object, Object> composableLambda(GroupComposer composer, int key, Function2<Object, Object, Object> lambda) {
        return (innerComposer, changed) -> {
            GroupComposer c = (GroupComposer) innerComposer;
            c.openReplaceableGroup(key);
            Object result = lambda.invoke(c, changed);
            c.closeReplaceableGroup();
            return result;
        };
    }
}
