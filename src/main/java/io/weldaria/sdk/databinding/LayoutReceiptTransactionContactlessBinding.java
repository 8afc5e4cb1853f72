/*
 * Binds the contactless receipt layout, whose root LinearLayout holds three text views, data1 to
 * data3. inflate builds the tree from R.layout.layout_receipt_transaction_contactless and passes
 * it to bind. bind looks up the three children in order and throws, naming the first one missing.
 * The message layout's binding also calls bind directly on a view it finds under its own root.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutReceiptTransactionContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up, so this field
   * can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout contactlessLayout;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  private LayoutReceiptTransactionContactlessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactlessLayout, @NonNull TextView data1, @NonNull TextView data2,
      @NonNull TextView data3) {
    this.rootView = rootView;
    this.contactlessLayout = contactlessLayout;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionContactlessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind then casts;
    // attaching, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionContactlessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is set; a root that is not a LinearLayout throws
      // ClassCastException here, never the missing-view exception.
      LinearLayout contactlessLayout = (LinearLayout) rootView;

      id = R.id.data1;
      TextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      return new LayoutReceiptTransactionContactlessBinding((LinearLayout) rootView,
          contactlessLayout, data1, data2, data3);
    }
    // Reached only through a break, so id holds whichever of data1, data2 or data3 was first not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
