// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import graphics.DrawCanvas;
import graphics.PixelBitmap;

public final class Bitmaps {
    /** config 0 is ARGB_8888 and 1 is ALPHA_8; the colour space is sRGB. */
    public static PixelBitmap createBitmap(int width, int height, int config, int colorSpace) {
        return new PixelBitmap(Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888));
    }

    public static DrawCanvas canvasFor(PixelBitmap bitmap) {
        return new DrawCanvas(new Canvas(bitmap.bitmap));
    }
}
