package app.layout;

public final class AlignmentModifierLambda extends c7.l_2 implements b7.l_2 {
    public final w0.a_2.c_2 alignment;
    public final boolean unbounded;

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.platform.f1_2 receiver2 = ((androidx.compose.ui.platform.f1_2) receiver);
        c7.k_2.f(receiver2, "$this$$receiver");
        receiver2.a.b("align", (alignment));
        receiver2.a.b("unbounded", (unbounded));
        return p6.v_2.a;
    }

    public AlignmentModifierLambda(w0.a_2.c_2 alignment) {
        super(1);
        this.alignment = alignment;
        // Only this constructor exists, so unbounded is always false when recorded.
        this.unbounded = false;
    }
}
