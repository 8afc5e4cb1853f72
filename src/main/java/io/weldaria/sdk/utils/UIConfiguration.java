/*
 * Holds a horizontal and a vertical alignment plus Arabic and English payment text, all fixed at
 * construction. The Companion splits one combined UIPosition into its two axes, and
 * getHorizontalUI and getVerticalUI give the two enum values the constructor needs. The static
 * methods on the outer class only forward to the Companion.
 */
package io.weldaria.sdk.utils;

import kotlin.jvm.internal.Intrinsics;

import io.weldaria.sdk.utils.enums.HorizontalUI;
import io.weldaria.sdk.utils.enums.UIPosition;
import io.weldaria.sdk.utils.enums.VerticalUI;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public final class UIConfiguration {
   @NotNull
   private final HorizontalUI horizontalUi;
   @NotNull
   private final VerticalUI verticalUi;
   @NotNull
   private final String paymentTextAr;
   @NotNull
   private final String paymentTextEn;
   @NotNull
   public static final Companion Companion = new Companion();

   /**
    * Each argument is null-checked and every field is final, so an instance never changes after
    * construction; empty strings are accepted.
    */
   public UIConfiguration(@NotNull HorizontalUI horizontalUi, @NotNull VerticalUI verticalUi, @NotNull String paymentTextAr, @NotNull String paymentTextEn) {
      Intrinsics.checkNotNullParameter(horizontalUi, "horizontalUi");
      Intrinsics.checkNotNullParameter(verticalUi, "verticalUi");
      Intrinsics.checkNotNullParameter(paymentTextAr, "paymentTextAr");
      Intrinsics.checkNotNullParameter(paymentTextEn, "paymentTextEn");
      this.horizontalUi = horizontalUi;
      this.verticalUi = verticalUi;
      this.paymentTextAr = paymentTextAr;
      this.paymentTextEn = paymentTextEn;
   }

   @NotNull
   public final HorizontalUI getHorizontalUi() {
      return this.horizontalUi;
   }

   @NotNull
   public final VerticalUI getVerticalUi() {
      return this.verticalUi;
   }

   @NotNull
   public final String getPaymentTextAr() {
      return this.paymentTextAr;
   }

   @NotNull
   public final String getPaymentTextEn() {
      return this.paymentTextEn;
   }

   /**
    * Static forwarders let Java callers write UIConfiguration.getHorizontalUI(position) without
    * going through Companion.
    */
   public static final HorizontalUI getHorizontalUI(@NotNull UIPosition uiPosition) {
      return Companion.getHorizontalUI(uiPosition);
   }

   public static final VerticalUI getVerticalUI(@NotNull UIPosition uiPosition) {
      return Companion.getVerticalUI(uiPosition);
   }

   public static final class Companion {
      private Companion() {
      }

      public final HorizontalUI getHorizontalUI(UIPosition uiPosition) {
         Intrinsics.checkNotNullParameter(uiPosition, "uiPosition");
         HorizontalUI ui;
         // The column comes from the side named in the position, and positions that name no side
         // are centered; for example, BOTTOM_START gives START here and BOTTOM in getVerticalUI,
         // while CENTER_TOP gives CENTER here and TOP there.
         switch(uiPosition) {
         case TOP_LEFT:
         case CENTER_LEFT:
         case BOTTOM_LEFT:
            ui = HorizontalUI.LEFT;
            break;
         case TOP_START:
         case CENTER_START:
         case BOTTOM_START:
            ui = HorizontalUI.START;
            break;
         case TOP_RIGHT:
         case CENTER_RIGHT:
         case BOTTOM_RIGHT:
            ui = HorizontalUI.RIGHT;
            break;
         case CENTER_END:
         case TOP_END:
         case BOTTOM_END:
            ui = HorizontalUI.END;
            break;
         // DEFAULT maps to DEFAULT on both axes, and the Gravity mappings in HorizontalUI and
         // VerticalUI then treat it like CENTER.
         case DEFAULT:
            ui = HorizontalUI.DEFAULT;
            break;
         case CENTER:
         case CENTER_TOP:
         case CENTER_BOTTOM:
            ui = HorizontalUI.CENTER;
            break;
         default:
            // Thrown for any UIPosition constant that is missing from the cases above, so a new
            // position has to be added to both switches.
            throw new NoWhenBranchMatchedException();
         }

         return ui;
      }

      public final VerticalUI getVerticalUI(UIPosition uiPosition) {
         Intrinsics.checkNotNullParameter(uiPosition, "uiPosition");
         VerticalUI ui;
         switch(uiPosition) {
         case TOP_LEFT:
         case TOP_START:
         case TOP_RIGHT:
         case TOP_END:
         case CENTER_TOP:
            ui = VerticalUI.TOP;
            break;
         case CENTER_RIGHT:
         case CENTER_START:
         case CENTER_END:
         case CENTER_LEFT:
         // A plain CENTER position is centered on both axes.
         case CENTER:
            ui = VerticalUI.CENTER;
            break;
         case DEFAULT:
            ui = VerticalUI.DEFAULT;
            break;
         case BOTTOM_LEFT:
         case BOTTOM_START:
         case BOTTOM_RIGHT:
         case BOTTOM_END:
         case CENTER_BOTTOM:
            ui = VerticalUI.BOTTOM;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return ui;
      }
   }
}
