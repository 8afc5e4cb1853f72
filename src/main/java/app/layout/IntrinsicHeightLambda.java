package app.layout;

public final class IntrinsicHeightLambda extends c7.l_2 implements b7.p_2 {
    public static final IntrinsicHeightLambda INSTANCE = new IntrinsicHeightLambda();

    @Override
    public final Object invoke(Object $this$intrinsicSize, Object width) {
        n1.h_2 measurable = (n1.h_2) $this$intrinsicSize;
        int size = ((Number) width).intValue();
        c7.k_2.f(measurable, "$this$intrinsicSize");
        // This calls o like IntrinsicWidthLambda, so both return the same value for the same size.
        return measurable.o(size);
    }

    public IntrinsicHeightLambda() {
        super(2);
    }
}
