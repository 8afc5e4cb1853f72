package app.ui.overscroll;

/** The colours of text selection; color is the handles' colour, packed as the toolkit packs colours. */
public final class SelectionColors {
    public final long color;

    public SelectionColors(long color) {
        this.color = color;
    }
}
