// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package androidx.activity;

import drawing.CanvasScope;
import graphics.DrawCanvas;
import graphics.PixelBitmap;

/** Process-wide cache of the shadow bitmap, its canvas and its drawing scope. */
public final class k_2 {
    public static PixelBitmap i_2;
    public static DrawCanvas j;
    public static CanvasScope k;
}
