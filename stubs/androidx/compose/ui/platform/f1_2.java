// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package androidx.compose.ui.platform;

import java.util.LinkedHashMap;
import java.util.Map;

/** What an inspector learns of a modifier: its named values in a. */
public final class f1_2 {
    public static final class Values {
        public final Map<String, Object> values = new LinkedHashMap<>();

        public void b(String name, Object value) {
            values.put(name, value);
        }
    }

    public final Values a = new Values();
}
