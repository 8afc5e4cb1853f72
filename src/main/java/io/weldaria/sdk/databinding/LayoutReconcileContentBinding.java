/*
 * Binds the reconciliation content layout: a LinearLayout holding a RecyclerView for card schemes
 * and an included header. bind finds the RecyclerView first, then the header's root view, which it
 * hands to LayoutReconcilHeaderBinding.bind. A view missing inside the header therefore surfaces
 * as that class's exception, naming the header child's id. schemeDetails is a full header binding,
 * so callers can set the header texts through it directly.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class LayoutReconcileContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvCardScheme;

  public final LayoutReconcilHeaderBinding schemeDetails;

  private LayoutReconcileContentBinding(LinearLayout rootView,
      RecyclerView rvCardScheme, LayoutReconcilHeaderBinding schemeDetails) {
    this.rootView = rootView;
    this.rvCardScheme = rvCardScheme;
    this.schemeDetails = schemeDetails;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutReconcileContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutReconcileContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reconcile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutReconcileContentBinding bind(View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.rv_card_scheme;
      RecyclerView rvCardScheme = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCardScheme == null) {
        break missingId;
      }

      id = R.id.scheme_details;
      // The header is looked up as a plain View because its own binding class binds it, so no cast
      // is needed here.
      View schemeDetails = ViewBindings.findChildViewById(rootView, id);
      if (schemeDetails == null) {
        break missingId;
      }
      LayoutReconcilHeaderBinding binding_schemeDetails = LayoutReconcilHeaderBinding.bind(schemeDetails);

      // Reached only when both children were found; the cast requires the root to be a
      // LinearLayout.
      return new LayoutReconcileContentBinding((LinearLayout) rootView, rvCardScheme,
          binding_schemeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
