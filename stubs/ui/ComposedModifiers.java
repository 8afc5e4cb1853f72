// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package ui;

import kotlin.jvm.functions.Function3;

public final class ComposedModifiers {
    /** An element that the composer turns into a modifier, by calling factory, when it is emitted. */
    public static final class Composed {
        public final Function3<Object, Object, Object, Object> factory;

        Composed(Function3<Object, Object, Object, Object> factory) {
            this.factory = factory;
        }
    }

    @SuppressWarnings("unchecked")
    public static UiModifier composed(UiModifier modifier, Function3 factory) {
        return modifier.then(UiModifier.of(new Composed(factory)));
    }
}
