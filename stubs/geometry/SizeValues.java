// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package geometry;

/** Float sizes packed as OffsetValues are: width high, height low. */
public final class SizeValues {
    public static float minSide(long size) {
        return Math.min(OffsetValues.x(size), OffsetValues.y(size));
    }
}
