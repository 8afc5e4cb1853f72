package app.layout;

public final class AlignmentModifierLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final w0.a_2.c_2 alignment;
    public final boolean unbounded;

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.platform.f1_2 receiver2 = ((androidx.compose.ui.platform.f1_2) receiver);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver2, "$this$$receiver");
        receiver2.a.b("align", (alignment));
        receiver2.a.b("unbounded", (unbounded));
        return kotlin.Unit.INSTANCE;
    }

    public AlignmentModifierLambda(w0.a_2.c_2 alignment) {
        super(1);
        this.alignment = alignment;
        // Only this constructor exists, so unbounded is always false when recorded.
        this.unbounded = false;
    }
}
