/*
 * Exposes a singleton and a shared padding with ThemeSizes.medium in the first and third positions
 * and zero in the other two.
 */
package app.ui.theme;

import app.layout.EdgeSpacing;

public final class ThemeDefaults {
   public static final ThemeDefaults INSTANCE = new ThemeDefaults();
   public static final EdgeSpacing contentPadding;

   static {
      contentPadding = new EdgeSpacing(ThemeSizes.medium, 0, ThemeSizes.medium, 0);
   }
}
