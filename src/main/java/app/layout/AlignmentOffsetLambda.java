/*
 * Turns a packed IntSize and a layout direction into an IntPoint. The horizontal alignment given
 * at construction is resolved against the size's first dimension, and 0 is passed as the second
 * coordinate to packIntOffset.
 */
package app.layout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.Alignment;

import units.IntPoint;
import units.IntSize;
import units.LayoutDir;

import util.ComposeUtils;

public final class AlignmentOffsetLambda extends Lambda implements Function2 {
    public final Alignment.Horizontal alignment;

    @Override
    public final Object invoke(Object size, Object layoutDirection) {
        long packedSize = ((IntSize) size).packed;
        LayoutDir direction = (LayoutDir) layoutDirection;
        // Only the direction is null-checked here. A null size has already failed at the field
        // read above.
        Intrinsics.checkNotNullParameter(direction, "layoutDirection");
        // the upper 32 bits of the packed value hold the first dimension
        long offset = ComposeUtils.packIntOffset(alignment.align((int) (packedSize >> 32), direction), 0);
        return new IntPoint(offset);
    }

    public AlignmentOffsetLambda(Alignment.Horizontal alignment) {
        super(2);
        this.alignment = alignment;
    }
}
