/*
 * Gives typed access to the merchant info layout: four text views plus the LinearLayoutCompat
 * root, which is exposed twice. inflate creates the tree and passes its root to bind; bind finds
 * the four text views by ID and reuses the root as merchantInfo. It returns a binding only when
 * all four lookups succeed.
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
 * getRoot and merchantInfo return the same object, so either can be used to reach the container.
 */
public final class LayoutMerchantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView merchantAddressAr;

  @NonNull
  public final MaterialTextView merchantAddressEn;

  /**
   * This is the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat merchantInfo;

  @NonNull
  public final MaterialTextView merchantNameAr;

  @NonNull
  public final MaterialTextView merchantNameEn;

  private LayoutMerchantInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView merchantAddressAr, @NonNull MaterialTextView merchantAddressEn,
      @NonNull LinearLayoutCompat merchantInfo, @NonNull MaterialTextView merchantNameAr,
      @NonNull MaterialTextView merchantNameEn) {
    this.rootView = rootView;
    this.merchantAddressAr = merchantAddressAr;
    this.merchantAddressEn = merchantAddressEn;
    this.merchantInfo = merchantInfo;
    this.merchantNameAr = merchantNameAr;
    this.merchantNameEn = merchantNameEn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the detached root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the returned view is this layout's root; any parent given only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_merchant_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.merchant_address_ar;
      MaterialTextView merchantAddressAr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantAddressAr == null) {
        break missingId;
      }

      id = R.id.merchant_address_en;
      MaterialTextView merchantAddressEn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantAddressEn == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, so this step cannot fail and leaves id
      // unchanged; a root that is not a LinearLayoutCompat throws ClassCastException here, before
      // the name lookups.
      LinearLayoutCompat merchantInfo = (LinearLayoutCompat) rootView;

      id = R.id.merchant_name_ar;
      MaterialTextView merchantNameAr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantNameAr == null) {
        break missingId;
      }

      id = R.id.merchant_name_en;
      MaterialTextView merchantNameEn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (merchantNameEn == null) {
        break missingId;
      }

      return new LayoutMerchantInfoBinding((LinearLayoutCompat) rootView, merchantAddressAr,
          merchantAddressEn, merchantInfo, merchantNameAr, merchantNameEn);
    }
    // Resolves the stored ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
