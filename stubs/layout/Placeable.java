// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package layout;

/** A measured child: its width and height, and where its parent placed it. */
public class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Where a layout places its children. */
    public static class PlacementScope {
        /** Places the child at x, y; the other arguments take their defaults. */
        public static void place(PlacementScope scope, Placeable placeable, int x, int y, float zIndex, int mask, Object unused) {
            placeable.x = x;
            placeable.y = y;
        }
    }
}
