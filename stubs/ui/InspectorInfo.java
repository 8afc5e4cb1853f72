// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package ui;

import java.util.LinkedHashMap;
import java.util.Map;

/** What an inspector learns of a modifier: its named values in properties. */
public final class InspectorInfo {
    public static final class Properties {
        public final Map<String, Object> values = new LinkedHashMap<>();

        public void set(String name, Object value) {
            values.put(name, value);
        }
    }

    public final Properties properties = new Properties();
}
