// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package n1;

/** A measured child: width k and height l, and where its parent placed it. */
public class d0_2 {
    public int k;
    public int l;
    public int x;
    public int y;

    public d0_2(int width, int height) {
        this.k = width;
        this.l = height;
    }

    /** Where a layout places its children. */
    public static class a_2 {
        /** Places the child at x, y; the other arguments take their defaults. */
        public static void f(a_2 scope, d0_2 placeable, int x, int y, float zIndex, int mask, Object unused) {
            placeable.x = x;
            placeable.y = y;
        }
    }
}
