// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package t1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receives semantics properties by key. */
public final class y_2 {
    public final Map<String, Object> properties = new LinkedHashMap<>();
}
