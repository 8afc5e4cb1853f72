/*
 * Holds direct references to the twenty-two text views of the receipt transaction body layout, so
 * callers can fill them without repeated lookups. Either inflate overload builds the view tree
 * from R.layout.layout_receipt_transaction_body and hands it to bind; a caller with an already
 * inflated root can call bind directly. bind checks each expected child in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first absent id.
 * An instance only exposes the found views and the root and keeps no other state.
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

/**
 * Instances come only from bind, so one that exists has every field set to a view found under the
 * same root.
 */
public final class LayoutReceiptTransactionBodyBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it was given to LinearLayoutCompat,
   * so this is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is final and set once by the constructor to a child found under
   * rootView; the annotation holds because bind never constructs an instance while any lookup
   * returned null.
   */
  @NonNull
  public final MaterialTextView approveCodeLabelAr;

  @NonNull
  public final MaterialTextView approveCodeLabelEn;

  @NonNull
  public final MaterialTextView approveCodeValueAr;

  @NonNull
  public final MaterialTextView approveCodeValueEn;

  @NonNull
  public final MaterialTextView cardExpireDate;

  @NonNull
  public final MaterialTextView cardSchemeAr;

  @NonNull
  public final MaterialTextView cardSchemeEn;

  @NonNull
  public final MaterialTextView endDate;

  @NonNull
  public final MaterialTextView endTime;

  @NonNull
  public final MaterialTextView pan;

  @NonNull
  public final MaterialTextView paymentTypeAr;

  @NonNull
  public final MaterialTextView paymentTypeEn;

  @NonNull
  public final MaterialTextView purchaseAmountCurrencyAr;

  @NonNull
  public final MaterialTextView purchaseAmountCurrencyEn;

  @NonNull
  public final MaterialTextView purchaseAmountLabelAr;

  @NonNull
  public final MaterialTextView purchaseAmountLabelEn;

  @NonNull
  public final MaterialTextView purchaseAmountValueAr;

  @NonNull
  public final MaterialTextView purchaseAmountValueEn;

  @NonNull
  public final MaterialTextView statusMessageAr;

  @NonNull
  public final MaterialTextView statusMessageEn;

  @NonNull
  public final MaterialTextView verificationMethodAr;

  @NonNull
  public final MaterialTextView verificationMethodEn;

  /**
   * Private so that construction goes through bind, which has already proved every argument
   * non-null; it only stores references and does no checks of its own.
   */
  private LayoutReceiptTransactionBodyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView approveCodeLabelAr, @NonNull MaterialTextView approveCodeLabelEn,
      @NonNull MaterialTextView approveCodeValueAr, @NonNull MaterialTextView approveCodeValueEn,
      @NonNull MaterialTextView cardExpireDate, @NonNull MaterialTextView cardSchemeAr,
      @NonNull MaterialTextView cardSchemeEn, @NonNull MaterialTextView endDate,
      @NonNull MaterialTextView endTime, @NonNull MaterialTextView pan,
      @NonNull MaterialTextView paymentTypeAr, @NonNull MaterialTextView paymentTypeEn,
      @NonNull MaterialTextView purchaseAmountCurrencyAr,
      @NonNull MaterialTextView purchaseAmountCurrencyEn,
      @NonNull MaterialTextView purchaseAmountLabelAr,
      @NonNull MaterialTextView purchaseAmountLabelEn,
      @NonNull MaterialTextView purchaseAmountValueAr,
      @NonNull MaterialTextView purchaseAmountValueEn, @NonNull MaterialTextView statusMessageAr,
      @NonNull MaterialTextView statusMessageEn, @NonNull MaterialTextView verificationMethodAr,
      @NonNull MaterialTextView verificationMethodEn) {
    this.rootView = rootView;
    this.approveCodeLabelAr = approveCodeLabelAr;
    this.approveCodeLabelEn = approveCodeLabelEn;
    this.approveCodeValueAr = approveCodeValueAr;
    this.approveCodeValueEn = approveCodeValueEn;
    this.cardExpireDate = cardExpireDate;
    this.cardSchemeAr = cardSchemeAr;
    this.cardSchemeEn = cardSchemeEn;
    this.endDate = endDate;
    this.endTime = endTime;
    this.pan = pan;
    this.paymentTypeAr = paymentTypeAr;
    this.paymentTypeEn = paymentTypeEn;
    this.purchaseAmountCurrencyAr = purchaseAmountCurrencyAr;
    this.purchaseAmountCurrencyEn = purchaseAmountCurrencyEn;
    this.purchaseAmountLabelAr = purchaseAmountLabelAr;
    this.purchaseAmountLabelEn = purchaseAmountLabelEn;
    this.purchaseAmountValueAr = purchaseAmountValueAr;
    this.purchaseAmountValueEn = purchaseAmountValueEn;
    this.statusMessageAr = statusMessageAr;
    this.statusMessageEn = statusMessageEn;
    this.verificationMethodAr = verificationMethodAr;
    this.verificationMethodEn = verificationMethodEn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but attachToRoot is
    // false, so the call returns the layout's own root rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_body, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the one-argument overload passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionBodyBinding bind(@NonNull View rootView) {
    // id is written just before each lookup, so that when a lookup fails it still holds the id
    // that was not found, for the message at the end.
    int id;
    // Labeled block: each break missingId skips the return and lands at the throw below, so the
    // only normal exit is the return inside the block.
    missingId: {
      id = R.id.approve_code_label_ar;
      // findChildViewById searches the views under rootView for the id; null means none was found,
      // while a view with this id but not a MaterialTextView would throw ClassCastException on
      // assignment instead.
      MaterialTextView approveCodeLabelAr = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeLabelAr == null) {
        break missingId;
      }

      id = R.id.approve_code_label_en;
      MaterialTextView approveCodeLabelEn = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeLabelEn == null) {
        break missingId;
      }

      id = R.id.approve_code_value_ar;
      MaterialTextView approveCodeValueAr = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeValueAr == null) {
        break missingId;
      }

      id = R.id.approve_code_value_en;
      MaterialTextView approveCodeValueEn = ViewBindings.findChildViewById(rootView, id);
      if (approveCodeValueEn == null) {
        break missingId;
      }

      id = R.id.card_expire_date;
      MaterialTextView cardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpireDate == null) {
        break missingId;
      }

      id = R.id.card_scheme_ar;
      MaterialTextView cardSchemeAr = ViewBindings.findChildViewById(rootView, id);
      if (cardSchemeAr == null) {
        break missingId;
      }

      id = R.id.card_scheme_en;
      MaterialTextView cardSchemeEn = ViewBindings.findChildViewById(rootView, id);
      if (cardSchemeEn == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first absent id is reported: if
      // approve_code_label_ar through card_scheme_en are found but end_date is not, the break
      // leaves id at R.id.end_date and end_time onward are never checked.
      id = R.id.end_date;
      MaterialTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      MaterialTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.pan;
      MaterialTextView pan = ViewBindings.findChildViewById(rootView, id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.payment_type_ar;
      MaterialTextView paymentTypeAr = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeAr == null) {
        break missingId;
      }

      id = R.id.payment_type_en;
      MaterialTextView paymentTypeEn = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeEn == null) {
        break missingId;
      }

      id = R.id.purchase_amount_currency_ar;
      MaterialTextView purchaseAmountCurrencyAr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountCurrencyAr == null) {
        break missingId;
      }

      id = R.id.purchase_amount_currency_en;
      MaterialTextView purchaseAmountCurrencyEn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountCurrencyEn == null) {
        break missingId;
      }

      id = R.id.purchase_amount_label_ar;
      MaterialTextView purchaseAmountLabelAr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountLabelAr == null) {
        break missingId;
      }

      id = R.id.purchase_amount_label_en;
      MaterialTextView purchaseAmountLabelEn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountLabelEn == null) {
        break missingId;
      }

      id = R.id.purchase_amount_value_ar;
      MaterialTextView purchaseAmountValueAr = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountValueAr == null) {
        break missingId;
      }

      id = R.id.purchase_amount_value_en;
      MaterialTextView purchaseAmountValueEn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountValueEn == null) {
        break missingId;
      }

      id = R.id.status_message_ar;
      MaterialTextView statusMessageAr = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageAr == null) {
        break missingId;
      }

      id = R.id.status_message_en;
      MaterialTextView statusMessageEn = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageEn == null) {
        break missingId;
      }

      id = R.id.verification_method_ar;
      MaterialTextView verificationMethodAr = ViewBindings.findChildViewById(rootView, id);
      if (verificationMethodAr == null) {
        break missingId;
      }

      id = R.id.verification_method_en;
      MaterialTextView verificationMethodEn = ViewBindings.findChildViewById(rootView, id);
      if (verificationMethodEn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all twenty-two lookups have succeeded.
      return new LayoutReceiptTransactionBodyBinding((LinearLayoutCompat) rootView,
          approveCodeLabelAr, approveCodeLabelEn, approveCodeValueAr, approveCodeValueEn,
          cardExpireDate, cardSchemeAr, cardSchemeEn, endDate, endTime, pan, paymentTypeAr,
          paymentTypeEn, purchaseAmountCurrencyAr, purchaseAmountCurrencyEn, purchaseAmountLabelAr,
          purchaseAmountLabelEn, purchaseAmountValueAr, purchaseAmountValueEn, statusMessageAr,
          statusMessageEn, verificationMethodAr, verificationMethodEn);
    }
    // getResourceName turns the saved id into its full resource name, of the form
    // package:id/end_date in the example above, so the message shows the view's name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps bind's non-null return; a layout that lacks
    // any of these ids fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
