package app.ui.theme;

/** The theme's spacing steps, in dp. */
public final class ThemeSizes {
    public static final float small = 8f;
    public static final float medium = 16f;
}
