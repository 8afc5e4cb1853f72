// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package androidx.compose.ui.platform;

/** Packing helpers: integer offsets, and colours as a 32-bit ARGB in the high half of a long. */
public final class m_2 {
    public static long n(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public static long g(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static int y2(long color) {
        return (int) (color >>> 32);
    }
}
