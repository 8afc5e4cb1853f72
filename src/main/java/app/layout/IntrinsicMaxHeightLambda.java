/*
 * Stateless two-argument function, shared through INSTANCE, that returns an IntrinsicMeasurable's
 * maximum intrinsic height for a given width. It differs from IntrinsicHeightLambda only in the
 * method it calls.
 */
package app.layout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IntrinsicMeasurable;

public final class IntrinsicMaxHeightLambda extends Lambda implements Function2 {
    public static final IntrinsicMaxHeightLambda INSTANCE = new IntrinsicMaxHeightLambda();

    @Override
    public final Object invoke(Object receiver, Object width) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) receiver;
        int size = ((Number) width).intValue();
        // The receiver is cast before this check, so a receiver of the wrong type throws
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(measurable, "$this$intrinsicSize");
        // A non-integer Number is truncated by intValue before the call.
        return measurable.maxIntrinsicHeight(size);
    }

    public IntrinsicMaxHeightLambda() {
        super(2);
    }
}
