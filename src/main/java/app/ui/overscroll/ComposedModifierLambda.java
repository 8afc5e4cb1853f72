/*
 * Builds the composed modifier for the edge glow. When applied during composition, it reads the
 * selection colors provided through SelectionColorLocals. It then appends a cached draw modifier
 * built around DrawWithCacheLambda to the receiver and returns the combined modifier. The three
 * captured flags are passed through without change.
 */
package app.ui.overscroll;

import app.print.StringHelpers;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import modifiers.DrawModifiers;

import runtime.GroupComposer;

import text.TextDirection;

import ui.UiModifier;

public final class ComposedModifierLambda extends Lambda implements Function3 {
    public final TextDirection direction;
    public final boolean flipped;
    public final boolean reverse;

    public ComposedModifierLambda(boolean reverse, TextDirection direction, boolean flipped) {
        super(3);
        this.reverse = reverse;
        this.direction = direction;
        this.flipped = flipped;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        UiModifier modifier = (UiModifier) receiver;
        GroupComposer composer = (GroupComposer) composerArg;
        StringHelpers.applyIntAndNotify((Number) changed, modifier, "$this$composed", composer, -1183154520);
        // The color is read once per composition and captured by value, so the draw lambda sees a
        // new color only after this lambda runs again.
        long color = ((SelectionColors) composer.consume(SelectionColorLocals.LOCAL_COLORS)).color;
        // flipped is passed in the position that DrawWithCacheLambda calls inverted.
        UiModifier result = modifier.then(DrawModifiers.drawWithCache(new DrawWithCacheLambda(color, reverse, direction, flipped)));
        composer.closeReplaceableGroup();
        return result;
    }
}
