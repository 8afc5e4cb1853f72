// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package semantics;

import kotlin.jvm.functions.Function0;

/** Semantics keys and their setters. */
public final class SemanticsProperties {
    /** Sets a property by key. */
    public static final class Setter {
        public void set(SemanticsReceiver receiver, String key, Object value) {
            receiver.properties.put(key, value);
        }
    }

    public static final String[] KEYS = {"contentDescription", "stateDescription", "testTag", "role"};
    public static final Setter SETTER = new Setter();

    /** Sets the node's click action. */
    public static void onClick(SemanticsReceiver receiver, Function0<?> action) {
        receiver.properties.put("onClick", action);
    }
}
