/*
 * Binds activity_transaction_receipt, whose LinearLayoutCompat root holds two included layouts,
 * merchant_info and receipts_content. Each include is wrapped in its own nested binding. bind
 * requires both and throws a NullPointerException naming the ID it was searching for when a lookup
 * returns null. inflate inflates unattached, optionally attaches the root to a parent, then calls
 * bind.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class ActivityTransactionReceiptBinding implements ViewBinding {
    public final LayoutMerchantInfoBinding merchantInfo;
    public final LayoutReceiptContentBinding receiptsContent;
    private final LinearLayoutCompat rootView;

    private ActivityTransactionReceiptBinding(LinearLayoutCompat rootView, LayoutMerchantInfoBinding merchantInfo, LayoutReceiptContentBinding receiptsContent) {
        this.rootView = rootView;
        this.merchantInfo = merchantInfo;
        this.receiptsContent = receiptsContent;
    }

    public static ActivityTransactionReceiptBinding bind(View view) {
        int id = R.id.merchant_info;
        View merchantInfo = ViewBindings.findChildViewById(view, id);
        if (merchantInfo != null) {
            // The merchant include is wrapped before receipts_content is looked up, and that
            // wrapper is discarded if the second lookup fails.
            LayoutMerchantInfoBinding binding_merchantInfo = LayoutMerchantInfoBinding.bind(merchantInfo);
            id = R.id.receipts_content;
            View receiptsContent = ViewBindings.findChildViewById(view, id);
            if (receiptsContent != null) {
                // The second include is wrapped inline while the binding is constructed, and the
                // root is cast to LinearLayoutCompat.
                return new ActivityTransactionReceiptBinding((LinearLayoutCompat) view, binding_merchantInfo, LayoutReceiptContentBinding.bind(receiptsContent));
            }
        }
        // For example, if merchant_info exists but receipts_content does not, id has already moved
        // to R.id.receipts_content, so that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityTransactionReceiptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTransactionReceiptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, viewGroup must be non-null, because addView is called on it
        // directly.
        View root = layoutInflater.inflate(R.layout.activity_transaction_receipt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
