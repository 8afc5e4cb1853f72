/*
 * Lists horizontal alignments, each with a fixed int id. The Companion's horizontalLayoutGravity
 * turns such an id into an android.view.Gravity constant. That mapping takes the int rather than
 * the enum, so these ids must match its switch cases.
 */
package io.weldaria.sdk.utils.enums;

import android.view.Gravity;

import org.jetbrains.annotations.NotNull;

public enum HorizontalUI {
   CENTER(1),
   LEFT(2),
   START(3),
   RIGHT(4),
   END(5),
   DEFAULT(6);

   /**
    * The id is set explicitly and does not depend on ordinal, so reordering the constants leaves
    * every id unchanged.
    */
   private final int id;
   @NotNull
   public static final Companion Companion = new Companion();

   private HorizontalUI(int id) {
      this.id = id;
   }

   public final int getId() {
      return this.id;
   }

   public static final int horizontalLayoutGravity(int horizontal) {
      return Companion.horizontalLayoutGravity(horizontal);
   }

   public static final class Companion {
      private Companion() {
      }

      // Maps an id to a Gravity value: left, start, right, end, otherwise center.
      public final int horizontalLayoutGravity(int horizontal) {
         int gravity;
         switch(horizontal) {
         case 2:
            gravity = Gravity.LEFT;
            break;
         case 3:
            // START and END follow layout direction, so in a right-to-left layout START aligns to
            // the right, unlike LEFT.
            gravity = Gravity.START;
            break;
         case 4:
            gravity = Gravity.RIGHT;
            break;
         case 5:
            gravity = Gravity.END;
            break;
         // CENTER (1), DEFAULT (6) and unknown ids all give Gravity.CENTER.
         default:
            gravity = Gravity.CENTER;
         }

         return gravity;
      }
   }
}
