// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package graphics;

public final class ColorValue {
    /** Fully transparent. */
    public static final long CLEAR = 0L;
}
