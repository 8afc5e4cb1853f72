/*
 * Draws the layout's own content, then the cached glow bitmap at the origin through the tint
 * filter, either as is or mirrored left to right. Traced back through DrawWithCacheLambda and
 * ComposedModifierLambda, inverted holds the reverse flag given to edgeGlow, and reverse holds
 * edgeGlow's flipped flag. The mirror test is therefore the same comparison directionalPopup uses
 * to choose TopRight.
 */
package app.ui.overscroll;

import drawing.ContentScope;
import drawing.DrawContextHandle;
import drawing.DrawOps;

import geometry.OffsetValues;

import kotlin.jvm.functions.Function1;

import graphics.ColorFilterWrapper;
import graphics.PixelBitmap;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import text.TextDirection;

import kotlin.Unit;

public final class GlowDrawLambda extends Lambda implements Function1 {
    public final TextDirection direction;
    public final PixelBitmap glowBitmap;
    public final ColorFilterWrapper glowColorFilterPaint;
    public final boolean inverted;
    public final boolean reverse;

    public GlowDrawLambda(boolean inverted, TextDirection direction, boolean reverse, PixelBitmap glowBitmap, ColorFilterWrapper glowColorFilterPaint) {
        super(1);
        this.inverted = inverted;
        this.direction = direction;
        this.reverse = reverse;
        this.glowBitmap = glowBitmap;
        this.glowColorFilterPaint = glowColorFilterPaint;
    }

    @Override
    public final Object invoke(Object receiver) {
        ContentScope scope = (ContentScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$onDrawWithContent");
        // Content is drawn before the glow, so the glow sits on top of it.
        scope.drawContent();
        // The image is mirrored exactly when inverted equals facesLeft(direction, reverse).
        if (inverted ? OverscrollGlowKt.facesLeft(direction, reverse) : !OverscrollGlowKt.facesLeft(direction, reverse)) {
            // Mirror the image horizontally around the center
            long center = scope.center();
            DrawContextHandle context = scope.drawContext();
            long previousSize = context.getSize();
            // Saving before the scale lets restore drop the mirror, so later drawing in this scope
            // is unaffected.
            context.getCanvas().save();
            context.getTransform().scale(-1.0f, 1.0f, center);
            DrawOps.Defaults.drawImage(scope, glowBitmap, OffsetValues.ZERO, 0.0f, null, glowColorFilterPaint, 0, 46, null);
            context.getCanvas().restore();
            // After restore, the draw context's size is set back to the value read before the
            // transform.
            context.setSize(previousSize);
        } else {
            DrawOps.Defaults.drawImage(scope, glowBitmap, OffsetValues.ZERO, 0.0f, null, glowColorFilterPaint, 0, 46, null);
        }
        return Unit.INSTANCE;
    }
}
