/*
 * A closed set of logout failure reasons. The private constructor limits subclasses to the three
 * nested cases, each a stateless singleton exposed as INSTANCE, so callers can tell them apart
 * with instanceof or by identity.
 */
package io.weldaria.sdk.utils.enums;

import org.jetbrains.annotations.NotNull;

public abstract class LogoutFailure {
   private LogoutFailure() {
   }

   public static final class AlreadyLoggedOut extends LogoutFailure {
      @NotNull
      public static final AlreadyLoggedOut INSTANCE = new AlreadyLoggedOut();

      private AlreadyLoggedOut() {
         super();
      }
   }

   public static final class GeneralFailure extends LogoutFailure {
      @NotNull
      public static final GeneralFailure INSTANCE = new GeneralFailure();

      private GeneralFailure() {
         super();
      }
   }

   public static final class NotInstalled extends LogoutFailure {
      @NotNull
      public static final NotInstalled INSTANCE = new NotInstalled();

      private NotInstalled() {
         super();
      }
   }
}
