package app.layout;

public final class IntrinsicMaxHeightLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final IntrinsicMaxHeightLambda INSTANCE = new IntrinsicMaxHeightLambda();

    @Override
    public final Object invoke(Object $this$intrinsicSize, Object width) {
        n1.h_2 measurable = (n1.h_2) $this$intrinsicSize;
        int size = ((Number) width).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        // This uses C rather than o. A non-integer Number is truncated by intValue before the
        // call.
        return measurable.C(size);
    }

    public IntrinsicMaxHeightLambda() {
        super(2);
    }
}
