/*
 * Holds typed references to the views of the card scheme details layout, so callers reach each
 * view through a field instead of looking it up again. The inflate methods create the view tree
 * and hand its root to bind, and bind can also be called on a tree the caller already has. bind
 * looks up twelve child views by ID in a fixed order and builds the object only when every one is
 * found; otherwise it throws an exception naming the first missing ID.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

import androidx.viewbinding.ViewBinding;

/**
 * The fields are public and final, and each is non-null because bind constructs the object only
 * after every lookup has succeeded.
 */
public final class LayoutCardSchemeDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to LinearLayout only after
   * all child lookups pass, so a root of another type fails with ClassCastException rather than
   * with a missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView availableDataLayout;

  @NonNull
  public final MaterialTextView creditHost;

  @NonNull
  public final MaterialTextView creditPos;

  @NonNull
  public final MaterialTextView debitHost;

  @NonNull
  public final MaterialTextView debitPos;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final MaterialTextView schemeTextAr;

  @NonNull
  public final MaterialTextView schemeTextEn;

  @NonNull
  public final MaterialTextView totalHost;

  @NonNull
  public final MaterialTextView totalPos;

  @NonNull
  public final MaterialTextView transactionsCountAr;

  @NonNull
  public final MaterialTextView transactionsCountEn;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private LayoutCardSchemeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView availableDataLayout, @NonNull MaterialTextView creditHost,
      @NonNull MaterialTextView creditPos, @NonNull MaterialTextView debitHost,
      @NonNull MaterialTextView debitPos, @NonNull LinearLayout noDataLayout,
      @NonNull MaterialTextView schemeTextAr, @NonNull MaterialTextView schemeTextEn,
      @NonNull MaterialTextView totalHost, @NonNull MaterialTextView totalPos,
      @NonNull MaterialTextView transactionsCountAr,
      @NonNull MaterialTextView transactionsCountEn) {
    this.rootView = rootView;
    this.availableDataLayout = availableDataLayout;
    this.creditHost = creditHost;
    this.creditPos = creditPos;
    this.debitHost = debitHost;
    this.debitPos = debitPos;
    this.noDataLayout = noDataLayout;
    this.schemeTextAr = schemeTextAr;
    this.schemeTextEn = schemeTextEn;
    this.totalHost = totalHost;
    this.totalPos = totalPos;
    this.transactionsCountAr = transactionsCountAr;
    this.transactionsCountEn = transactionsCountEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container, so
    // the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_card_scheme_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardSchemeDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup jumps to the code after this labeled block with id still holding that
    // view's ID. Lookups run top to bottom, so when several views are absent, the first one listed
    // here is the one reported.
    missingId: {
      id = R.id.available_data_layout;
      // The lookup yields null when no view with this ID exists under the root; the cast relies on
      // the layout declaring the view as a MaterialCardView.
      MaterialCardView availableDataLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (availableDataLayout == null) {
        break missingId;
      }

      id = R.id.credit_host;
      MaterialTextView creditHost = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditHost == null) {
        break missingId;
      }

      id = R.id.credit_pos;
      MaterialTextView creditPos = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditPos == null) {
        break missingId;
      }

      id = R.id.debit_host;
      MaterialTextView debitHost = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (debitHost == null) {
        break missingId;
      }

      id = R.id.debit_pos;
      MaterialTextView debitPos = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (debitPos == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.scheme_text_ar;
      MaterialTextView schemeTextAr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeTextAr == null) {
        break missingId;
      }

      id = R.id.scheme_text_en;
      MaterialTextView schemeTextEn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeTextEn == null) {
        break missingId;
      }

      id = R.id.total_host;
      MaterialTextView totalHost = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalHost == null) {
        break missingId;
      }

      id = R.id.total_pos;
      MaterialTextView totalPos = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPos == null) {
        break missingId;
      }

      id = R.id.transactions_count_ar;
      MaterialTextView transactionsCountAr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsCountAr == null) {
        break missingId;
      }

      id = R.id.transactions_count_en;
      MaterialTextView transactionsCountEn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsCountEn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new LayoutCardSchemeDetailsBinding((LinearLayout) rootView, availableDataLayout,
          creditHost, creditPos, debitHost, debitPos, noDataLayout, schemeTextAr, schemeTextEn,
          totalHost, totalPos, transactionsCountAr, transactionsCountEn);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so that the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, rather than as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
