/*
 * Stateless two-argument function, shared through INSTANCE, that asks an IntrinsicMeasurable for
 * its minimum intrinsic width.
 */
package app.layout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IntrinsicMeasurable;

public final class IntrinsicWidthLambda extends Lambda implements Function2 {
    public static final IntrinsicWidthLambda INSTANCE = new IntrinsicWidthLambda();

    @Override
    public final Object invoke(Object receiver, Object height) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) receiver;
        int size = ((Number) height).intValue();
        Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        // The roles are swapped relative to the height lambdas: the size passed in is a height and
        // the result is a width.
        return measurable.minIntrinsicWidth(size);
    }

    public IntrinsicWidthLambda() {
        super(2);
    }
}
