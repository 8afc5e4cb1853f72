package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.weldaria.sdk.R;

/**
 * All eleven child views, including the three nested layouts, are required. Any one missing makes
 * bind throw.
 */
public final class ActivityReconciliationReceiptBinding implements ViewBinding {
    public final LayoutReconcileContentBinding layoutReconcileContent;
    public final MaterialTextView merchantCategoryCode;
    public final MaterialTextView merchantId;
    public final LayoutMerchantInfoBinding merchantInfo;
    public final MaterialTextView posSoftwareVersionNumber;
    public final LayoutReceiptTransactionMessageBinding receiptTransactionMessage;
    public final NestedScrollView reconcileScrollView;
    public final MaterialTextView startDate;
    public final MaterialTextView startTime;
    public final MaterialTextView systemTraceAuditNumber;
    public final MaterialTextView terminalId;
    private final LinearLayout rootView;

    private ActivityReconciliationReceiptBinding(LinearLayout linearLayout, LayoutReconcileContentBinding layoutReconcileContentBinding, MaterialTextView materialTextView, MaterialTextView materialTextView2, LayoutMerchantInfoBinding layoutMerchantInfoBinding, MaterialTextView materialTextView3, LayoutReceiptTransactionMessageBinding layoutReceiptTransactionMessageBinding, NestedScrollView nestedScrollView, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        this.rootView = linearLayout;
        this.layoutReconcileContent = layoutReconcileContentBinding;
        this.merchantCategoryCode = materialTextView;
        this.merchantId = materialTextView2;
        this.merchantInfo = layoutMerchantInfoBinding;
        this.posSoftwareVersionNumber = materialTextView3;
        this.receiptTransactionMessage = layoutReceiptTransactionMessageBinding;
        this.reconcileScrollView = nestedScrollView;
        this.startDate = materialTextView4;
        this.startTime = materialTextView5;
        this.systemTraceAuditNumber = materialTextView6;
        this.terminalId = materialTextView7;
    }

    public static ActivityReconciliationReceiptBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the first missing view in
        // this check order. If both merchant_id and terminal_id are missing, only merchant_id is
        // reported.
        int id = R.id.layout_reconcile_content;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // The nested binding is built immediately, before later views are checked. A fault
            // inside layout_reconcile_content is reported before any missing sibling further down.
            LayoutReconcileContentBinding bind = LayoutReconcileContentBinding.bind(findChildViewById);
            id = R.id.merchant_category_code;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView != null) {
                id = R.id.merchant_id;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView2 != null) {
                    id = R.id.merchant_info;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById2 != null) {
                        // Same here: merchant_info's own bind runs before
                        // pos_software_version_number is checked.
                        LayoutMerchantInfoBinding bind2 = LayoutMerchantInfoBinding.bind(findChildViewById2);
                        id = R.id.pos_software_version_number;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView3 != null) {
                            id = R.id.receipt_transaction_message;
                            View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById3 != null) {
                                // The receipt message include is bound at this point. Its failures
                                // precede checks for the scroll view and the text fields.
                                LayoutReceiptTransactionMessageBinding bind3 = LayoutReceiptTransactionMessageBinding.bind(findChildViewById3);
                                id = R.id.reconcile_scroll_view;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                if (nestedScrollView != null) {
                                    id = R.id.start_date;
                                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (materialTextView4 != null) {
                                        id = R.id.start_time;
                                        MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (materialTextView5 != null) {
                                            id = R.id.system_trace_audit_number;
                                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (materialTextView6 != null) {
                                                id = R.id.terminal_id;
                                                MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (materialTextView7 != null) {
                                                    // The root is cast to LinearLayout only after every
                                                    // lookup succeeds. A root of another type throws
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    return new ActivityReconciliationReceiptBinding((LinearLayout) view, bind, materialTextView, materialTextView2, bind2, materialTextView3, bind3, nestedScrollView, materialTextView4, materialTextView5, materialTextView6, materialTextView7);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup. id then holds that view's resource ID, never a later
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityReconciliationReceiptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityReconciliationReceiptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // This always inflates without attaching. Adding to the parent is done separately, so the
        // parent may be null only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_reconciliation_receipt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
