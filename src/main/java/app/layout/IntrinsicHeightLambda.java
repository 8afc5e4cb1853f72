package app.layout;

public final class IntrinsicHeightLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final IntrinsicHeightLambda INSTANCE = new IntrinsicHeightLambda();

    @Override
    public final Object invoke(Object $this$intrinsicSize, Object width) {
        n1.h_2 measurable = (n1.h_2) $this$intrinsicSize;
        int size = ((Number) width).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        return measurable.minIntrinsicHeight(size);
    }

    public IntrinsicHeightLambda() {
        super(2);
    }
}
