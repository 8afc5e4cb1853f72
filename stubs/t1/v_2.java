// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package t1;

import kotlin.jvm.functions.Function0;

/** Semantics keys and their setters. */
public final class v_2 {
    /** Sets a property by key. */
    public static final class Setter {
        public void a(y_2 receiver, String key, Object value) {
            receiver.properties.put(key, value);
        }
    }

    public static final String[] a = {"contentDescription", "stateDescription", "testTag", "role"};
    public static final Setter d = new Setter();

    /** Sets the node's click action. */
    public static void a(y_2 receiver, Function0<?> action) {
        receiver.properties.put("onClick", action);
    }
}
