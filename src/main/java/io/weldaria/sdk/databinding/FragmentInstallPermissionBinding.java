/*
 * Binds fragment_install_permission, whose root is a ConstraintLayout, to an allow button, title
 * and message text views, and an error-dialog area. That area's include is wrapped in a nested
 * LayoutExpandedErrorDialogBinding. bind checks five children in order and throws a
 * NullPointerException naming the ID it was looking for when the first one is missing. The inflate
 * overloads inflate unattached, optionally add the root to a parent, then delegate to bind.
 */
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

public final class FragmentInstallPermissionBinding implements ViewBinding {
    public final TextView allowBtn;
    public final LayoutExpandedErrorDialogBinding errorDialog;
    public final LinearLayoutCompat errorDialogLayout;
    public final TextView message;
    private final ConstraintLayout rootView;
    public final TextView titleTv;

    private FragmentInstallPermissionBinding(ConstraintLayout rootView, TextView allowBtn, LayoutExpandedErrorDialogBinding errorDialog, LinearLayoutCompat errorDialogLayout, TextView message, TextView titleTv) {
        this.rootView = rootView;
        this.allowBtn = allowBtn;
        this.errorDialog = errorDialog;
        this.errorDialogLayout = errorDialogLayout;
        this.message = message;
        this.titleTv = titleTv;
    }

    public static FragmentInstallPermissionBinding bind(View view) {
        // id is reassigned before each lookup, so the final throw names the first missing child.
        // For example, with allow_btn present and error_dialog absent, R.id.error_dialog is
        // reported.
        int id = R.id.allow_btn;
        TextView allowBtn = (TextView) ViewBindings.findChildViewById(view, id);
        if (allowBtn != null) {
            id = R.id.error_dialog;
            View errorDialog = ViewBindings.findChildViewById(view, id);
            if (errorDialog != null) {
                // The include is wrapped as soon as it is found, before error_dialog_layout, a
                // separate required container, is looked up.
                LayoutExpandedErrorDialogBinding binding_errorDialog = LayoutExpandedErrorDialogBinding.bind(errorDialog);
                id = R.id.error_dialog_layout;
                LinearLayoutCompat errorDialogLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (errorDialogLayout != null) {
                    id = R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                    if (message != null) {
                        id = R.id.title_tv;
                        TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTv != null) {
                            // The root cast to ConstraintLayout becomes rootView. The wrong root
                            // type here fails with ClassCastException.
                            return new FragmentInstallPermissionBinding((ConstraintLayout) view, allowBtn, binding_errorDialog, errorDialogLayout, message, titleTv);
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentInstallPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInstallPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is added to the parent only through the explicit addView, so viewGroup must be
        // non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_install_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
