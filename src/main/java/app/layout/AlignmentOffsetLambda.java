package app.layout;

public final class AlignmentOffsetLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final w0.a_2.b_2 alignment;

    @Override
    public final Object invoke(Object d, Object layoutDirection) {
        long packedSize = ((h2.i) d).a;
        units.LayoutDir direction = (units.LayoutDir) layoutDirection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(direction, "layoutDirection");
        // the upper 32 bits of the packed value hold the first dimension
        long offset = androidx.compose.ui.platform.m_2.n(alignment.a((int) (packedSize >> 32), direction), 0);
        return (new units.IntPoint(offset));
    }

    public AlignmentOffsetLambda(w0.a_2.b_2 alignment) {
        super(2);
        this.alignment = alignment;
    }
}
