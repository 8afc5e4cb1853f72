// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package cache;

import drawing.CanvasScope;
import graphics.DrawCanvas;
import graphics.PixelBitmap;

/** Process-wide cache of the shadow bitmap, its canvas and its drawing scope. */
public final class HandleImageCache {
    public static PixelBitmap imageBitmap;
    public static DrawCanvas canvas;
    public static CanvasScope canvasScope;
}
