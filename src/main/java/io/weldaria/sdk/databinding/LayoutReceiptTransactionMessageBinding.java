/*
 * Binds the receipt transaction message layout: eleven text views plus a nested binding for the
 * contactless section inside it. bind first finds the view with id contactless under its root and
 * hands it to LayoutReceiptTransactionContactlessBinding.bind, so that section's checks run before
 * any of the eleven text views are looked up. The remaining children are found in a fixed order,
 * with the current id kept so the first absent one can be named in the exception. inflate builds
 * the tree from R.layout.layout_receipt_transaction_message and delegates to bind.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutReceiptTransactionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child binding rather than a view: its getRoot is the view found with id contactless, and its
   * data1 to data3 fields reach the text views inside that section.
   */
  @NonNull
  public final LayoutReceiptTransactionContactlessBinding contactless;

  @NonNull
  public final MaterialTextView firstMerchantMessageAr;

  @NonNull
  public final MaterialTextView firstMerchantMessageEn;

  @NonNull
  public final MaterialTextView pleaseRetainReceiptAr;

  @NonNull
  public final MaterialTextView pleaseRetainReceiptEn;

  /**
   * Unlike the other paired message fields, retailerCopyAr has no En counterpart in this binding.
   */
  @NonNull
  public final MaterialTextView retailerCopyAr;

  @NonNull
  public final MaterialTextView secondMerchantMessageAr;

  @NonNull
  public final MaterialTextView secondMerchantMessageEn;

  @NonNull
  public final MaterialTextView textviewStarsFirst;

  @NonNull
  public final MaterialTextView textviewStarsTwo;

  @NonNull
  public final MaterialTextView thanksForUsingMadaAr;

  @NonNull
  public final MaterialTextView thanksForUsingMadaEn;

  /**
   * Private; bind supplies the nested binding already built, so this constructor only stores
   * references.
   */
  private LayoutReceiptTransactionMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutReceiptTransactionContactlessBinding contactless,
      @NonNull MaterialTextView firstMerchantMessageAr,
      @NonNull MaterialTextView firstMerchantMessageEn,
      @NonNull MaterialTextView pleaseRetainReceiptAr,
      @NonNull MaterialTextView pleaseRetainReceiptEn, @NonNull MaterialTextView retailerCopyAr,
      @NonNull MaterialTextView secondMerchantMessageAr,
      @NonNull MaterialTextView secondMerchantMessageEn,
      @NonNull MaterialTextView textviewStarsFirst, @NonNull MaterialTextView textviewStarsTwo,
      @NonNull MaterialTextView thanksForUsingMadaAr,
      @NonNull MaterialTextView thanksForUsingMadaEn) {
    this.rootView = rootView;
    this.contactless = contactless;
    this.firstMerchantMessageAr = firstMerchantMessageAr;
    this.firstMerchantMessageEn = firstMerchantMessageEn;
    this.pleaseRetainReceiptAr = pleaseRetainReceiptAr;
    this.pleaseRetainReceiptEn = pleaseRetainReceiptEn;
    this.retailerCopyAr = retailerCopyAr;
    this.secondMerchantMessageAr = secondMerchantMessageAr;
    this.secondMerchantMessageEn = secondMerchantMessageEn;
    this.textviewStarsFirst = textviewStarsFirst;
    this.textviewStarsTwo = textviewStarsTwo;
    this.thanksForUsingMadaAr = thanksForUsingMadaAr;
    this.thanksForUsingMadaEn = thanksForUsingMadaEn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // attach happens before bind's checks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.contactless;
      // Looked up as a plain View because it is handed to the nested bind, which casts it to
      // LinearLayout; a different view type there throws ClassCastException from that call.
      View contactless = ViewBindings.findChildViewById(rootView, id);
      if (contactless == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when data1, data2 or data3 is missing
      // inside this section, so that error names the nested id and never reaches this block's
      // break; it also runs before the lookups below, so such a failure hides any later missing id
      // here.
      LayoutReceiptTransactionContactlessBinding binding__contactless = LayoutReceiptTransactionContactlessBinding.bind(contactless);

      id = R.id.first_merchant_message_ar;
      MaterialTextView firstMerchantMessageAr = ViewBindings.findChildViewById(rootView, id);
      if (firstMerchantMessageAr == null) {
        break missingId;
      }

      id = R.id.first_merchant_message_en;
      MaterialTextView firstMerchantMessageEn = ViewBindings.findChildViewById(rootView, id);
      if (firstMerchantMessageEn == null) {
        break missingId;
      }

      id = R.id.please_retain_receipt_ar;
      MaterialTextView pleaseRetainReceiptAr = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRetainReceiptAr == null) {
        break missingId;
      }

      id = R.id.please_retain_receipt_en;
      MaterialTextView pleaseRetainReceiptEn = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRetainReceiptEn == null) {
        break missingId;
      }

      id = R.id.retailer_copy_ar;
      MaterialTextView retailerCopyAr = ViewBindings.findChildViewById(rootView, id);
      if (retailerCopyAr == null) {
        break missingId;
      }

      // retailer_copy_ar is checked before second_merchant_message_ar, so a layout missing both
      // reports only retailer_copy_ar.
      id = R.id.second_merchant_message_ar;
      MaterialTextView secondMerchantMessageAr = ViewBindings.findChildViewById(rootView, id);
      if (secondMerchantMessageAr == null) {
        break missingId;
      }

      id = R.id.second_merchant_message_en;
      MaterialTextView secondMerchantMessageEn = ViewBindings.findChildViewById(rootView, id);
      if (secondMerchantMessageEn == null) {
        break missingId;
      }

      id = R.id.textview_stars_first;
      MaterialTextView textviewStarsFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewStarsFirst == null) {
        break missingId;
      }

      id = R.id.textview_stars_two;
      MaterialTextView textviewStarsTwo = ViewBindings.findChildViewById(rootView, id);
      if (textviewStarsTwo == null) {
        break missingId;
      }

      id = R.id.thanks_for_using_mada_ar;
      MaterialTextView thanksForUsingMadaAr = ViewBindings.findChildViewById(rootView, id);
      if (thanksForUsingMadaAr == null) {
        break missingId;
      }

      id = R.id.thanks_for_using_mada_en;
      MaterialTextView thanksForUsingMadaEn = ViewBindings.findChildViewById(rootView, id);
      if (thanksForUsingMadaEn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; another root type throws
      // ClassCastException here, after all lookups and the nested bind have succeeded.
      return new LayoutReceiptTransactionMessageBinding((LinearLayoutCompat) rootView,
          binding__contactless, firstMerchantMessageAr, firstMerchantMessageEn,
          pleaseRetainReceiptAr, pleaseRetainReceiptEn, retailerCopyAr, secondMerchantMessageAr,
          secondMerchantMessageEn, textviewStarsFirst, textviewStarsTwo, thanksForUsingMadaAr,
          thanksForUsingMadaEn);
    }
    // Turns the id saved at the failed lookup into its resource name; nested failures in the
    // contactless section never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
