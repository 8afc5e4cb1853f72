// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An ordered chain of modifier elements; then() appends. */
public final class UiModifier {
    public static final UiModifier EMPTY = new UiModifier(Collections.emptyList());

    public final List<Object> elements;

    public UiModifier(List<Object> elements) {
        this.elements = elements;
    }

    public static UiModifier of(Object element) {
        return new UiModifier(Collections.singletonList(element));
    }

    public UiModifier then(UiModifier other) {
        List<Object> all = new ArrayList<>(elements);
        all.addAll(other.elements);
        return new UiModifier(all);
    }
}
