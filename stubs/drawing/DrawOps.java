// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package drawing;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;

import geometry.OffsetValues;

import graphics.BlendModes;
import graphics.ColorFilterWrapper;
import graphics.PixelBitmap;

import util.ComposeUtils;

public final class DrawOps {
    /**
     * The draw calls with their defaults: bit i of mask set means argument i (after the scope)
     * takes its default: no offset, full alpha, no filter, source-over blending.
     */
    public static final class Defaults {
        public static void drawRect(CanvasScope scope, long color, long topLeft, long size, float alpha, Object style,
                ColorFilterWrapper filter, int blendMode, int mask, Object unused) {
            Paint paint = paint(color, (mask & 8) != 0 ? 1f : alpha, (mask & 32) != 0 ? null : filter, (mask & 64) != 0 ? 3 : blendMode);
            float x = (mask & 2) != 0 ? 0f : OffsetValues.x(topLeft);
            float y = (mask & 2) != 0 ? 0f : OffsetValues.y(topLeft);
            scope.params.canvas.canvas.drawRect(x, y, x + OffsetValues.x(size), y + OffsetValues.y(size), paint);
        }

        public static void drawCircle(CanvasScope scope, long color, float radius, long center, float alpha, Object style,
                ColorFilterWrapper filter, int blendMode, int mask, Object unused) {
            Paint paint = paint(color, (mask & 8) != 0 ? 1f : alpha, (mask & 32) != 0 ? null : filter, (mask & 64) != 0 ? 3 : blendMode);
            scope.params.canvas.canvas.drawCircle(OffsetValues.x(center), OffsetValues.y(center), radius, paint);
        }

        public static void drawImage(CanvasScope scope, PixelBitmap image, long topLeft, float alpha, Object style,
                ColorFilterWrapper filter, int blendMode, int mask, Object unused) {
            Paint paint = paint(0xff000000L << 32, (mask & 4) != 0 ? 1f : alpha, (mask & 16) != 0 ? null : filter, (mask & 32) != 0 ? 3 : blendMode);
            float x = (mask & 2) != 0 ? 0f : OffsetValues.x(topLeft);
            float y = (mask & 2) != 0 ? 0f : OffsetValues.y(topLeft);
            scope.params.canvas.canvas.drawBitmap(image.bitmap, x, y, paint);
        }

        private static Paint paint(long color, float alpha, ColorFilterWrapper filter, int blendMode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int argb = ComposeUtils.toArgb(color);
            paint.setColor(argb);
            paint.setAlpha(Math.round((argb >>> 24) * alpha));
            paint.setColorFilter(filter == null ? null : filter.filter);
            paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuff(blendMode)));
            return paint;
        }
    }
}
