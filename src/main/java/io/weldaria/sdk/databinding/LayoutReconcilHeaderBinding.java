/*
 * Gives typed access to the four MaterialTextViews of the reconciliation header layout: an Arabic
 * and English heading, and two matched totals. inflate creates the ConstraintLayout root detached,
 * attaches it if asked, and hands it to bind. bind looks up each child in a fixed order and stops
 * at the first one that is absent. LayoutReconcileContentBinding calls bind on its scheme_details
 * child, so this class also binds a header that sits inside another layout.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class LayoutReconcilHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView reconciliationAr;

  public final MaterialTextView reconciliationEn;

  public final MaterialTextView totalMatched;

  public final MaterialTextView totalMatchedAr;

  private LayoutReconcilHeaderBinding(ConstraintLayout rootView,
      MaterialTextView reconciliationAr, MaterialTextView reconciliationEn,
      MaterialTextView totalMatched, MaterialTextView totalMatchedAr) {
    this.rootView = rootView;
    this.reconciliationAr = reconciliationAr;
    this.reconciliationEn = reconciliationEn;
    this.totalMatched = totalMatched;
    this.totalMatchedAr = totalMatchedAr;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutReconcilHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and adding afterwards keeps the returned root equal to the layout root. A
   * null parent with attachToParent true fails at addView.
   */
  public static LayoutReconcilHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reconcil_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutReconcilHeaderBinding bind(View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    // Each step sets id before searching, so when several views are missing the exception names
    // the first in this order, reconciliation_ar before the others.
    missingId: {
      id = R.id.reconciliation_ar;
      // A child with this id that is not a MaterialTextView throws ClassCastException here instead
      // of the missing-view error.
      MaterialTextView reconciliationAr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (reconciliationAr == null) {
        break missingId;
      }

      id = R.id.reconciliation_en;
      MaterialTextView reconciliationEn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (reconciliationEn == null) {
        break missingId;
      }

      id = R.id.total_matched;
      MaterialTextView totalMatched = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalMatched == null) {
        break missingId;
      }

      id = R.id.total_matched_ar;
      MaterialTextView totalMatchedAr = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalMatchedAr == null) {
        break missingId;
      }

      return new LayoutReconcilHeaderBinding((ConstraintLayout) rootView, reconciliationAr,
          reconciliationEn, totalMatched, totalMatchedAr);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
