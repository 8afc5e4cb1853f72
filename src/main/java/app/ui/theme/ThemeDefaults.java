package app.ui.theme;

import app.layout.EdgeSpacing;

public final class ThemeDefaults {
   public static final ThemeDefaults INSTANCE = new ThemeDefaults();
   public static final EdgeSpacing contentPadding;

   static {
      float small = ThemeSizes.small;
      float medium = ThemeSizes.medium;
      float zero = 0;
      // Medium spacing fills the first and third sides, zero the other two.
      contentPadding = new EdgeSpacing(medium, zero, medium, zero);
   }
}
