package app.layout;

public final class BoxLayoutLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final n1.a_2 alignment;
    public final float width;
    public final int paddingLeft;
    public final int paddingRight;
    public final int containerWidth;
    public final n1.d0_2 placeable;
    public final int height;

    @Override
    public final Object invoke(Object receiver) {
        n1.d0_2.a_2 receiver2 = ((n1.d0_2.a_2) receiver);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver2, "$this$layout");
        // n1.g_2 alignments offset along y, all others along x
        int x = alignment instanceof n1.g_2 ? 0 : (!h2.d_2.a(width, Float.NaN) ? paddingLeft : containerWidth - paddingRight - placeable.k);
        // This mirrors x but uses height and placeable.l. For example, height 50, paddingRight 5
        // and placeable.l 20 give 25.
        int y = alignment instanceof n1.g_2 ? !h2.d_2.a(width, Float.NaN) ? paddingLeft : height - paddingRight - placeable.l : 0;
        n1.d0_2.a_2.f(receiver2, placeable, x, y, 0f, 4, null);
        return kotlin.Unit.INSTANCE;
    }

    public BoxLayoutLambda(n1.a_2 alignment, float width, int paddingLeft, int containerWidth, int paddingRight, n1.d0_2 placeable, int height) {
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
