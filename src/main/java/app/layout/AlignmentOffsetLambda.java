package app.layout;

public final class AlignmentOffsetLambda extends c7.l_2 implements b7.p_2 {
    public final w0.a_2.b_2 alignment;

    @Override
    public final Object invoke(Object d, Object layoutDirection) {
        long packedSize = ((h2.i) d).a;
        h2.j_2 direction = (h2.j_2) layoutDirection;
        c7.k_2.f(direction, "layoutDirection");
        // the upper 32 bits of the packed value hold the first dimension
        long offset = androidx.compose.ui.platform.m_2.n(alignment.a((int) (packedSize >> 32), direction), 0);
        return (new h2.g_2(offset));
    }

    public AlignmentOffsetLambda(w0.a_2.b_2 alignment) {
        super(2);
        this.alignment = alignment;
    }
}
