package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

/**
 * All five children are required. The error dialog include is also checked internally by its own
 * bind.
 */
public final class FragmentInstallPermissionBinding implements ViewBinding {
    public final TextView allowBtn;
    public final LayoutExpandedErrorDialogBinding errorDialog;
    public final LinearLayoutCompat errorDialogLayout;
    public final TextView message;
    private final ConstraintLayout rootView;
    public final TextView titleTv;

    private FragmentInstallPermissionBinding(ConstraintLayout constraintLayout, TextView textView, LayoutExpandedErrorDialogBinding layoutExpandedErrorDialogBinding, LinearLayoutCompat linearLayoutCompat, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.allowBtn = textView;
        this.errorDialog = layoutExpandedErrorDialogBinding;
        this.errorDialogLayout = linearLayoutCompat;
        this.message = textView2;
        this.titleTv = textView3;
    }

    public static FragmentInstallPermissionBinding bind(View view) {
        // id follows each lookup so the exception names the first missing view in this order.
        int id = R.id.allow_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.error_dialog;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                // The nested dialog binding is created before error_dialog_layout is checked.
                // Failures inside it surface first.
                LayoutExpandedErrorDialogBinding bind = LayoutExpandedErrorDialogBinding.bind(findChildViewById);
                id = R.id.error_dialog_layout;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (linearLayoutCompat != null) {
                    id = R.id.message;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.title_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root must be a ConstraintLayout, and the cast happens only after
                            // every lookup succeeds.
                            return new FragmentInstallPermissionBinding((ConstraintLayout) view, textView, bind, linearLayoutCompat, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Only reached when a required lookup returned null. For example, a missing title_tv
        // reports title_tv's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentInstallPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInstallPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, then added explicitly when attachToParent is true. The parent must
        // be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_install_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
