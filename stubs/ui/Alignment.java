// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package ui;

import units.LayoutDir;

/** Alignments. */
public final class Alignment {
    /** A horizontal alignment: the offset of something within the given free width. */
    public interface Horizontal {
        int align(int size, LayoutDir layoutDirection);
    }

    /** A vertical alignment, given to inspectors as a value. */
    public interface Vertical {
    }
}
