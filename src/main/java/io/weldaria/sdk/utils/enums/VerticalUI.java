package io.weldaria.sdk.utils.enums;

import android.view.Gravity;

import org.jetbrains.annotations.NotNull;

/**
 * verticalLayoutGravity switches on these ids, so renumbering changes the gravity.
 */
public enum VerticalUI {
   CENTER(1),
   TOP(2),
   BOTTOM(3),
   DEFAULT(4);

   private final int id;
   @NotNull
   public static final Companion Companion = new Companion();

   private VerticalUI(int id) {
      this.id = id;
   }

   public final int getId() {
      return this.id;
   }

   public static final int verticalLayoutGravity(int vertical) {
      return Companion.verticalLayoutGravity(vertical);
   }

   public static final class Companion {
      private Companion() {
      }

      // Maps an id to a Gravity value: top, bottom, otherwise center.
      public final int verticalLayoutGravity(int vertical) {
         int gravity;
         switch(vertical) {
         case 2:
            gravity = Gravity.TOP;
            break;
         case 3:
            gravity = Gravity.BOTTOM;
            break;
         // CENTER (1), DEFAULT (4) and unknown ids give Gravity.CENTER, which also centers
         // horizontally.
         default:
            gravity = Gravity.CENTER;
         }

         return gravity;
      }
   }
}
