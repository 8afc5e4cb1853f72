/*
 * A closed cancellation-failure type: the private constructor admits only nested subclasses, and
 * its one case is the shared GeneralFailure.INSTANCE.
 */
package io.weldaria.sdk.utils.enums;

import org.jetbrains.annotations.NotNull;

public abstract class CancelFailure {
   private CancelFailure() {
   }

   public static final class GeneralFailure extends CancelFailure {
      @NotNull
      public static final GeneralFailure INSTANCE = new GeneralFailure();

      private GeneralFailure() {
         super();
      }
   }
}
