/*
 * Placement callback that places one Placeable inside the layout scope, offsetting it along a
 * single axis. The alignment line's type picks the axis. Whether width compares equal to NaN picks
 * between paddingLeft and a trailing offset of the container extent minus paddingRight minus the
 * placeable's size.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.AlignmentLine;
import layout.HorizontalAlignmentLine;
import layout.Placeable;

import units.DpValues;

public final class BoxLayoutLambda extends Lambda implements Function1 {
    public final AlignmentLine alignment;
    public final float width;
    public final int paddingLeft;
    public final int paddingRight;
    public final int containerWidth;
    public final Placeable placeable;
    public final int height;

    @Override
    public final Object invoke(Object receiver) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        // HorizontalAlignmentLine alignments offset along y, all others along x
        int x = alignment instanceof HorizontalAlignmentLine ? 0 : (!DpValues.areEqual(width, Float.NaN) ? paddingLeft : containerWidth - paddingRight - placeable.width);
        // This mirrors x but uses height and placeable.height. For example, height 50,
        // paddingRight 5 and placeable.height 20 give 25.
        int y = alignment instanceof HorizontalAlignmentLine ? !DpValues.areEqual(width, Float.NaN) ? paddingLeft : height - paddingRight - placeable.height : 0;
        // Example: a non-horizontal line, a NaN width, containerWidth 100, paddingRight 10 and
        // placeable.width 30 give x = 100 - 10 - 30 = 60 and y = 0. With a non-NaN width, x would
        // be paddingLeft instead.
        Placeable.PlacementScope.place(scope, placeable, x, y, 0f, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * The parameters come in the order paddingLeft, containerWidth, paddingRight, unlike the field
     * declarations, so callers must follow this order.
     */
    public BoxLayoutLambda(AlignmentLine alignment, float width, int paddingLeft, int containerWidth, int paddingRight, Placeable placeable, int height) {
        super(1);
        this.alignment = alignment;
        this.width = width;
        this.paddingLeft = paddingLeft;
        this.containerWidth = containerWidth;
        this.paddingRight = paddingRight;
        this.placeable = placeable;
        this.height = height;
    }
}
