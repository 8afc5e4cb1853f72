// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package layout;

/** Something measurable whose intrinsic sizes can be asked for the given other dimension. */
public interface IntrinsicMeasurable {
    /** The least width that the content needs at the given height. */
    int minIntrinsicWidth(int height);

    /** The most height that the content can use at the given width. */
    int maxIntrinsicHeight(int width);

    /** The least height that the content needs at the given width. */
    int minIntrinsicHeight(int width);
}
