// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package ui;

/** A layout element that gives its node a fixed size in dp. */
public final class FixedSize {
    public final float width;
    public final float height;

    public FixedSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
