/*
 * Builds the cache for the glow draw modifier from the cache scope. It fetches the shared shadow
 * bitmap sized to the scope and builds a color filter that tints it with the captured color. It
 * then registers GlowDrawLambda as the content draw step. The bitmap and filter are made once per
 * cache pass and reused by every draw that follows.
 */
package app.ui.overscroll;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import cache.CacheScope;

import kotlin.jvm.functions.Function1;

import geometry.SizeValues;

import graphics.BlendFilters;
import graphics.BlendModes;
import graphics.ColorFilterWrapper;
import graphics.PixelBitmap;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import text.TextDirection;

import util.ComposeUtils;

public final class DrawWithCacheLambda extends Lambda implements Function1 {
    public final long color;
    public final TextDirection direction;
    public final boolean inverted;
    public final boolean reverse;

    public DrawWithCacheLambda(long color, boolean reverse, TextDirection direction, boolean inverted) {
        super(1);
        this.color = color;
        this.reverse = reverse;
        this.direction = direction;
        this.inverted = inverted;
    }

    @Override
    public final Object invoke(Object receiver) {
        CacheScope scope = (CacheScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$drawWithCache");
        // The radius is half the shorter side, so a 40×30 area gives radius 15, and
        // cachedShadowBitmap needs at least a 30×30 bitmap.
        PixelBitmap shadowBitmap = OverscrollGlowKt.cachedShadowBitmap(scope, SizeValues.minSide(scope.getSize()) / 2.0f);
        // API level 29 and above go through BlendFilters; older levels build a
        // PorterDuffColorFilter from the ARGB int, with the same mode number in both branches.
        ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? BlendFilters.INSTANCE.create(color, 5)
                : new PorterDuffColorFilter(ComposeUtils.toArgb(color), BlendModes.toPorterDuff(5));
        ColorFilterWrapper colorFilter = new ColorFilterWrapper(filter);
        // Arguments go by position: reverse fills GlowDrawLambda's inverted and inverted fills
        // its reverse.
        return scope.onDrawWithContent(new GlowDrawLambda(reverse, direction, inverted, shadowBitmap, colorFilter));
    }
}
