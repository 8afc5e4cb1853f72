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
