/*
 * Stateless two-argument function, shared through INSTANCE, that asks an IntrinsicMeasurable for
 * its minimum intrinsic height at the given width. The int result is boxed as the returned Object.
 */
package app.layout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IntrinsicMeasurable;

public final class IntrinsicHeightLambda extends Lambda implements Function2 {
    public static final IntrinsicHeightLambda INSTANCE = new IntrinsicHeightLambda();

    @Override
    public final Object invoke(Object receiver, Object width) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) receiver;
        // A null width throws here, before the receiver's null check.
        int size = ((Number) width).intValue();
        Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        return measurable.minIntrinsicHeight(size);
    }

    public IntrinsicHeightLambda() {
        super(2);
    }
}
