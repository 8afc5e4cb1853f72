// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Receives semantics properties by key. */
public final class SemanticsReceiver {
    public final Map<String, Object> properties = new LinkedHashMap<>();
}
