package app.layout;

public final class IntrinsicWidthLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final IntrinsicWidthLambda INSTANCE = new IntrinsicWidthLambda();

    @Override
    public final Object invoke(Object $this$intrinsicSize, Object height) {
        n1.h_2 measurable = (n1.h_2) $this$intrinsicSize;
        int size = ((Number) height).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        return measurable.o(size);
    }

    public IntrinsicWidthLambda() {
        super(2);
    }
}
