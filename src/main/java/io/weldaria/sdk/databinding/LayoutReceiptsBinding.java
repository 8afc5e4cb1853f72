/*
 * Gives typed access to the receipts layout, a LinearLayoutCompat holding one nested
 * receipt-content layout. Both inflate overloads inflate the layout detached, attach it to the
 * parent only if asked, and then pass it to bind. bind finds the nested view by id and binds it
 * through LayoutReceiptContentBinding.bind. If the child is absent, bind throws a
 * NullPointerException that names the id's resource.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class LayoutReceiptsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LayoutReceiptContentBinding receiptContent1;

  private LayoutReceiptsBinding(LinearLayoutCompat rootView,
      LayoutReceiptContentBinding receiptContent1) {
    this.rootView = rootView;
    this.receiptContent1 = receiptContent1;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutReceiptsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so the view passed to bind is the layout's own root
   * and not the parent. If attachToParent is true, parent must be non-null or addView throws.
   */
  public static LayoutReceiptsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutReceiptsBinding bind(View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.receipt_content_1;
      View receiptContent1 = ViewBindings.findChildViewById(rootView, id);
      if (receiptContent1 == null) {
        break missingId;
      }
      LayoutReceiptContentBinding binding_receiptContent1 = LayoutReceiptContentBinding.bind(receiptContent1);

      // The cast requires the root to be a LinearLayoutCompat; any other view type throws
      // ClassCastException.
      return new LayoutReceiptsBinding((LinearLayoutCompat) rootView, binding_receiptContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
