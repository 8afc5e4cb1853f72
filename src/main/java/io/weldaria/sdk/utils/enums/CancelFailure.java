package io.weldaria.sdk.utils.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * The no-arg constructor is private; GeneralFailure is a singleton held in INSTANCE.
 */
public abstract class CancelFailure {
   private CancelFailure() {
   }

   public CancelFailure(DefaultConstructorMarker marker) {
      this();
   }

   public static final class GeneralFailure extends CancelFailure {
      @NotNull
      public static final GeneralFailure INSTANCE = new GeneralFailure();

      private GeneralFailure() {
         super((DefaultConstructorMarker)null);
      }
   }
}
