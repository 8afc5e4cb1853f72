/*
 * Writes two named properties into the InspectorInfo passed as the single argument: the vertical
 * alignment given at construction under "align", and the flag under "unbounded". It returns Unit.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.Alignment;
import ui.InspectorInfo;

public final class AlignmentModifierLambda extends Lambda implements Function1 {
    public final Alignment.Vertical alignment;
    public final boolean unbounded;

    @Override
    public final Object invoke(Object receiver) {
        InspectorInfo inspector = (InspectorInfo) receiver;
        Intrinsics.checkNotNullParameter(inspector, "$this$$receiver");
        inspector.properties.set("align", alignment);
        inspector.properties.set("unbounded", unbounded);
        return Unit.INSTANCE;
    }

    public AlignmentModifierLambda(Alignment.Vertical alignment) {
        super(1);
        this.alignment = alignment;
        // The only constructor fixes this at false, so every instance reports "unbounded" as
        // false.
        this.unbounded = false;
    }
}
