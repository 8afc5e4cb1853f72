/*
 * Binds activity_reconciliation_receipt, whose root is a LinearLayout, to text views for merchant,
 * terminal and timing details plus three nested bindings for included layouts. bind checks eleven
 * required children in a fixed order and builds each nested binding as soon as its view is found.
 * At the first missing child it throws a NullPointerException naming the ID it was looking for.
 * inflate inflates unattached, optionally adds the root to a parent, then delegates to bind.
 */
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

    private ActivityReconciliationReceiptBinding(LinearLayout rootView, LayoutReconcileContentBinding layoutReconcileContent, MaterialTextView merchantCategoryCode, MaterialTextView merchantId, LayoutMerchantInfoBinding merchantInfo, MaterialTextView posSoftwareVersionNumber, LayoutReceiptTransactionMessageBinding receiptTransactionMessage, NestedScrollView reconcileScrollView, MaterialTextView startDate, MaterialTextView startTime, MaterialTextView systemTraceAuditNumber, MaterialTextView terminalId) {
        this.rootView = rootView;
        this.layoutReconcileContent = layoutReconcileContent;
        this.merchantCategoryCode = merchantCategoryCode;
        this.merchantId = merchantId;
        this.merchantInfo = merchantInfo;
        this.posSoftwareVersionNumber = posSoftwareVersionNumber;
        this.receiptTransactionMessage = receiptTransactionMessage;
        this.reconcileScrollView = reconcileScrollView;
        this.startDate = startDate;
        this.startTime = startTime;
        this.systemTraceAuditNumber = systemTraceAuditNumber;
        this.terminalId = terminalId;
    }

    public static ActivityReconciliationReceiptBinding bind(View view) {
        // id always holds the ID currently being searched for. Each step overwrites it before
        // looking up, which is what lets the single throw at the end name the failing child.
        int id = R.id.layout_reconcile_content;
        View layoutReconcileContent = ViewBindings.findChildViewById(view, id);
        if (layoutReconcileContent != null) {
            // The included layout's root is wrapped in its own binding, so its children are
            // reached through layoutReconcileContent rather than as fields of this class.
            LayoutReconcileContentBinding binding_layoutReconcileContent = LayoutReconcileContentBinding.bind(layoutReconcileContent);
            id = R.id.merchant_category_code;
            // The cast assumes a MaterialTextView. A different widget under this ID fails with
            // ClassCastException instead of the missing-view message.
            MaterialTextView merchantCategoryCode = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (merchantCategoryCode != null) {
                id = R.id.merchant_id;
                MaterialTextView merchantId = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (merchantId != null) {
                    id = R.id.merchant_info;
                    View merchantInfo = ViewBindings.findChildViewById(view, id);
                    if (merchantInfo != null) {
                        // This is the second nested binding. Like the others, it is built before
                        // the remaining lookups run.
                        LayoutMerchantInfoBinding binding_merchantInfo = LayoutMerchantInfoBinding.bind(merchantInfo);
                        id = R.id.pos_software_version_number;
                        MaterialTextView posSoftwareVersionNumber = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (posSoftwareVersionNumber != null) {
                            id = R.id.receipt_transaction_message;
                            View receiptTransactionMessage = ViewBindings.findChildViewById(view, id);
                            if (receiptTransactionMessage != null) {
                                // The third nested binding wraps the transaction message include.
                                LayoutReceiptTransactionMessageBinding binding_receiptTransactionMessage = LayoutReceiptTransactionMessageBinding.bind(receiptTransactionMessage);
                                id = R.id.reconcile_scroll_view;
                                // The scroll view is required like every other child here. A
                                // layout lacking it fails binding entirely.
                                NestedScrollView reconcileScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                if (reconcileScrollView != null) {
                                    id = R.id.start_date;
                                    MaterialTextView startDate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (startDate != null) {
                                        id = R.id.start_time;
                                        MaterialTextView startTime = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (startTime != null) {
                                            id = R.id.system_trace_audit_number;
                                            MaterialTextView systemTraceAuditNumber = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (systemTraceAuditNumber != null) {
                                                id = R.id.terminal_id;
                                                MaterialTextView terminalId = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (terminalId != null) {
                                                    // The root is cast to LinearLayout and becomes
                                                    // rootView, which getRoot returns. All eleven
                                                    // lookups have succeeded by this point.
                                                    return new ActivityReconciliationReceiptBinding((LinearLayout) view, binding_layoutReconcileContent, merchantCategoryCode, merchantId, binding_merchantInfo, posSoftwareVersionNumber, binding_receiptTransactionMessage, reconcileScrollView, startDate, startTime, systemTraceAuditNumber, terminalId);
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
        // Reached from whichever check failed first. For example, if start_date exists but
        // start_time does not, id equals R.id.start_time, and the message ends with its
        // "package:id/start_time" style resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityReconciliationReceiptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityReconciliationReceiptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached, and the parent gets it only through the explicit
        // addView. With attachToParent true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.activity_reconciliation_receipt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
