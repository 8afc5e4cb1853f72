package app.ui.overscroll;

/** The selection handle's size, in dp. */
public final class HandleSizes {
    public static final float WIDTH = 25f;
    public static final float HEIGHT = 25f;
}
