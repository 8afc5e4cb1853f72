package app.layout;

public final class IntrinsicWidthLambda extends c7.l_2 implements b7.p_2 {
    public static final IntrinsicWidthLambda INSTANCE = new IntrinsicWidthLambda();

    @Override
    public final Object invoke(Object $this$intrinsicSize, Object height) {
        n1.h_2 measurable = (n1.h_2) $this$intrinsicSize;
        int size = ((Number) height).intValue();
        c7.k_2.f(measurable, "$this$intrinsicSize");
        return measurable.o(size);
    }

    public IntrinsicWidthLambda() {
        super(2);
    }
}
