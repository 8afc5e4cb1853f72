/*
 * Composable entry points and helpers for a direction-aware glow handle. directionalPopup picks a
 * top-left or top-right anchor from the reverse, direction and flipped flags and hands its content
 * to referencePointPopup. referencePointPopup remembers a CornerPositionProvider and shows a
 * popup; when no content is given, edgeGlow is drawn inside it as a fixed-size spacer whose
 * modifier paints the glow. cachedShadowBitmap paints the glow shape into a bitmap kept in
 * HandleImageCache's static fields and reused across calls, and facesLeft is the shared test for
 * which way the handle faces. Each composable stores a restart lambda that calls it again with the
 * same arguments.
 */
package app.ui.overscroll;

import android.graphics.Color;

import app.layout.Sizing;
import app.layout.Spacers;

import cache.CacheScope;
import cache.HandleImageCache;

import drawing.CanvasScope;
import drawing.DrawOps;

import kotlin.jvm.functions.Function2;

import geometry.OffsetValues;

import graphics.ColorValue;
import graphics.DrawCanvas;
import graphics.PixelBitmap;

import imaging.Bitmaps;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import popup.PopupOptions;
import popup.Popups;

import runtime.GroupComposer;
import runtime.RestartScope;

import text.TextDirection;

import ui.ComposedModifiers;
import ui.UiModifier;

import kotlin.Unit;

import units.DensityInfo;
import units.IntPoint;
import units.LayoutDir;

import util.ComposeUtils;

public final class OverscrollGlowKt {

    /**
     * Change state is packed into three-bit slots of changed: 0xe for modifier, 0x70 for reverse,
     * 0x380 for direction and 0x1c00 for flipped. A slot the caller left zero is filled by asking
     * the composer. It gets the higher value (4, 32, 256, 2048) when the argument differs from the
     * last composition and the lower one otherwise.
     */
    public static final void edgeGlow(UiModifier modifier, boolean reverse, TextDirection direction, boolean flipped, GroupComposer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Every path reaches closeRestartGroup below, so open and close stay paired whether or not
        // the body is skipped.
        GroupComposer composer = parentComposer.openRestartGroup(-1892866350);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composer.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composer.changedBoolean(reverse) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            flags |= composer.changedObject(direction) ? 256 : 128;
        }
        // The last argument's flag only takes part in the skip check
        int skipFlags = (changed & 0x1c00) == 0 ? flags | (composer.changedBoolean(flipped) ? 2048 : 1024) : flags;
        // The masked bits must read as unchanged in every slot for the body to be skipped. Bit 0
        // is in the mask but clear in 0x492, so a call from the restart lambda, which passes
        // changed | 1, always runs the body.
        if ((skipFlags & 0x16db) == 0x492 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The handle takes the fixed HandleSizes dimensions, and the glow is painted by the
            // composed modifier on an otherwise empty spacer.
            UiModifier sized = Sizing.size(modifier, HandleSizes.WIDTH, HandleSizes.HEIGHT);
            Intrinsics.checkNotNullParameter(sized, "<this>");
            Spacers.spacer(ComposedModifiers.composed(sized, new ComposedModifierLambda(reverse, direction, flipped)), composer, 0);
        }
        // When the composer returns a scope, the lambda stored in it reruns edgeGlow with the
        // captured arguments and the force bit set.
        RestartScope scope = composer.closeRestartGroup();
        if (scope != null) {
            final class RestartEdgeGlow extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    GroupComposer nextComposer = (GroupComposer) composerArg;
                    OverscrollGlowKt.edgeGlow(modifier, reverse, direction, flipped, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartEdgeGlow() {
                    super(2);
                }
            }
            scope.update(new RestartEdgeGlow());
        }
    }

    /**
     * Shows content in a popup placed at position, rounded to whole pixels, relative to the given
     * corner. The slots are 0xe for position, 0x70 for the corner and 0x380 for content.
     */
    public static final void referencePointPopup(long position, ReferenceCorner handleReferencePoint, Function2<? super GroupComposer, ? super Integer, Unit> content, GroupComposer parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(handleReferencePoint, "handleReferencePoint");
        Intrinsics.checkNotNullParameter(content, "content");
        GroupComposer composer = parentComposer.openRestartGroup(-1205361264);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (composer.changedLong(position) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composer.changedObject(handleReferencePoint) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            flags |= composer.changedObject(content) ? 256 : 128;
        }
        // As in edgeGlow, bit 0 is inside the 0x2db mask but not in 0x92, so restarted calls never
        // skip.
        if ((flags & 0x2db) == 0x92 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each coordinate is rounded to the nearest int, so x = 10.6 becomes 11, and both ints
            // are packed into one long.
            long packedOffset = ComposeUtils.packIntOffset(MathKt.roundToInt(OffsetValues.x(position)), MathKt.roundToInt(OffsetValues.y(position)));
            IntPoint offset = new IntPoint(packedOffset);
            composer.openReplaceableGroup(-3686552);
            // Both checks run before the condition, so the short-circuit cannot cut off the second
            // one, and the composer sees the same sequence of checks on every pass.
            boolean cornerChanged = composer.changedObject(handleReferencePoint);
            boolean offsetChanged = composer.changedObject(offset);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered position provider unless its inputs changed
            if (cornerChanged || offsetChanged || remembered == GroupComposer.Markers.EMPTY) {
                // A new provider is built only on first composition, marked by the EMPTY sentinel,
                // or when the corner or rounded offset changed; otherwise the stored instance is
                // handed to the popup again.
                remembered = new CornerPositionProvider(handleReferencePoint, packedOffset);
                composer.updateRememberedValue(remembered);
            }
            composer.closeReplaceableGroup();
            // (flags << 3) & 0x1c00 moves content's slot from 0x380 up into the fourth slot of
            // Popups.show, and every other slot is passed as zero.
            Popups.show((CornerPositionProvider) remembered, null, new PopupOptions(false, true, 15), content, composer, (flags << 3) & 0x1c00, 2);
        }
        RestartScope scope = composer.closeRestartGroup();
        if (scope != null) {
            final class RestartReferencePointPopup extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    GroupComposer nextComposer = (GroupComposer) composerArg;
                    OverscrollGlowKt.referencePointPopup(position, handleReferencePoint, content, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartReferencePointPopup() {
                    super(2);
                }
            }
            scope.update(new RestartReferencePointPopup());
        }
    }

    /**
     * Anchors the popup to the top-right or top-left corner from reverse and facesLeft(direction,
     * flipped), then shows content there, or the edgeGlow handle when content is null. The slots
     * are position 0xe, reverse 0x70, direction 0x380, flipped 0x1c00, modifier 0xe000 and content
     * 0x70000.
     */
    public static final void directionalPopup(long position, boolean reverse, TextDirection direction, boolean flipped, UiModifier modifier,
            Function2<? super GroupComposer, ? super Integer, Unit> content, GroupComposer parentComposer, int changed) {
        int flags = changed;
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        GroupComposer composer = parentComposer.openRestartGroup(1221598133);
        if ((changed & 0xe) == 0) {
            flags = (composer.changedLong(position) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composer.changedBoolean(reverse) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            flags |= composer.changedObject(direction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            flags |= composer.changedBoolean(flipped) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            flags |= composer.changedObject(modifier) ? 16384 : 8192;
        }
        int dirty = (0x70000 & changed) == 0 ? flags | (composer.changedObject(content) ? 131072 : 65536) : flags;
        // 0x5b6db keeps bit 0 while 0x12492 lacks it, so a forced restart always runs the body.
        if ((dirty & 0x5b6db) == 0x12492 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The net result is topRight = (reverse == facesLeft(direction, flipped)). For Ltr
            // unflipped, facesLeft is true, so reverse false anchors TopLeft and reverse true
            // anchors TopRight.
            boolean topRight = true;
            if (reverse) {
                topRight = facesLeft(direction, flipped);
            } else if (facesLeft(direction, flipped)) {
                topRight = false;
            }
            final class PopupContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    GroupComposer innerComposer = (GroupComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.isSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else if (content == null) {
                        // Without custom content the default handle is drawn
                        innerComposer.openReplaceableGroup(386443455);
                        // The slots are moved into edgeGlow's layout: modifier's slot shifts down
                        // from 0xe000 to 0xe, while reverse, direction and flipped already sit in
                        // matching positions.
                        OverscrollGlowKt.edgeGlow(modifier, reverse, direction, flipped, innerComposer,
                                ((dirty >> 12) & 0xe) | (dirty & 0x70) | (dirty & 0x380) | (dirty & 0x1c00));
                        innerComposer.closeReplaceableGroup();
                    } else {
                        innerComposer.openReplaceableGroup(386443693);
                        // Content's slot is shifted down from 0x70000 to 0xe and passed as the
                        // lambda's own changed value.
                        content.invoke(innerComposer, (dirty >> 15) & 0xe);
                        innerComposer.closeReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }

                public PopupContent() {
                    super(2);
                }
            }
            // Position's slot is passed on and the corner's slot is left zero, so
            // referencePointPopup compares the corner itself. Content's slot gets the fixed value
            // 0x180, so referencePointPopup does not compare content.
            referencePointPopup(position, topRight ? ReferenceCorner.TopRight : ReferenceCorner.TopLeft,
                    (Function2) ComposeUtils.composableLambda(composer, -819892380, new PopupContent()), composer, (dirty & 0xe) | 0x180);
        }
        RestartScope scope = composer.closeRestartGroup();
        if (scope != null) {
            final class RestartDirectionalPopup extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    GroupComposer nextComposer = (GroupComposer) composerArg;
                    OverscrollGlowKt.directionalPopup(position, reverse, direction, flipped, modifier, content, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartDirectionalPopup() {
                    super(2);
                }
            }
            scope.update(new RestartDirectionalPopup());
        }
    }

    // Draws the shadow shape into a bitmap that is shared and only grown when too small
    public static final PixelBitmap cachedShadowBitmap(CacheScope scope, float radius) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // The side is twice the radius rounded up, so radius 12.3 gives 13 * 2 = 26 pixels.
        int size = (int) Math.ceil(radius) * 2;
        PixelBitmap bitmap = HandleImageCache.imageBitmap;
        DrawCanvas canvas = HandleImageCache.canvas;
        CanvasScope canvasScope = HandleImageCache.canvasScope;
        // The shared bitmap and canvas are replaced only when either is missing or the bitmap is
        // smaller than size in either direction. A larger bitmap is kept, so it can exceed what
        // this call needs.
        if (bitmap == null || canvas == null || size > bitmap.getWidth() || size > bitmap.getHeight()) {
            bitmap = Bitmaps.createBitmap(size, size, 1, 24);
            HandleImageCache.imageBitmap = bitmap;
            canvas = Bitmaps.canvasFor(bitmap);
            HandleImageCache.canvas = canvas;
        }
        if (canvasScope == null) {
            canvasScope = new CanvasScope();
            HandleImageCache.canvasScope = canvasScope;
        }
        LayoutDir layoutDirection = scope.getLayoutDirection();
        // Drawing uses the bitmap's real size, so the clear below covers the whole shared bitmap,
        // not just the computed size.
        long bitmapSize = ComposeUtils.packSize(bitmap.getWidth(), bitmap.getHeight());
        CanvasScope.Params params = canvasScope.params;
        // The shared scope's density, layout direction, canvas and size are saved here and put
        // back after drawing, so the scope returns to its earlier state.
        DensityInfo previousDensity = params.density;
        LayoutDir previousDirection = params.layoutDirection;
        DrawCanvas previousCanvas = params.canvas;
        long previousSize = params.size;
        params.density = scope;
        params.setLayoutDirection(layoutDirection);
        params.canvas = canvas;
        params.size = bitmapSize;
        canvas.save();
        // Clearing first removes whatever an earlier call drew at a different radius.
        DrawOps.Defaults.drawRect(canvasScope, ColorValue.CLEAR, OffsetValues.ZERO, canvasScope.size(), 0.0F, null, null, 0, 58, null);
        long shadowColor = ComposeUtils.color(Color.BLACK);
        // The square of side radius at the origin plus the circle of that radius centered at
        // (radius, radius) make a round shape whose top-left quarter is square.
        DrawOps.Defaults.drawRect(canvasScope, shadowColor, OffsetValues.ZERO, ComposeUtils.packSize(radius, radius), 0.0F, null, null, 0, 120, null);
        DrawOps.Defaults.drawCircle(canvasScope, shadowColor, radius, ComposeUtils.packOffset(radius, radius), 0.0F, null, null, 0, 120,
                null);
        canvas.restore();
        params.setDensity(previousDensity);
        params.setLayoutDirection(previousDirection);
        params.setCanvas(previousCanvas);
        params.size = previousSize;
        // The returned bitmap is the shared instance, so a later call that redraws it also changes
        // what earlier callers hold.
        return bitmap;
    }

    public static final boolean facesLeft(TextDirection direction, boolean flipped) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        // True for Ltr unflipped or Rtl flipped; every other pairing, including any other
        // direction value, gives false.
        return (direction == TextDirection.Ltr && !flipped) || (direction == TextDirection.Rtl && flipped);
    }
}
