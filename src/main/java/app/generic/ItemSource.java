/*
 * Declares a source of items with an options descriptor and an enabled flag.
 */
package app.generic;

import java.util.List;

public interface ItemSource extends Element {
    List<Item> getItems();
    Descriptor getOptions();
    boolean isEnabled();
}
