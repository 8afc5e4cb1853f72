/*
 * Binds fragment_install, a ConstraintLayout root holding title, message and two button text
 * views, a card, an error-dialog area and an install-state include. bind checks eight children in
 * a fixed order and wraps the error_dialog and state_layout includes in nested bindings as they
 * are found. At the first missing child it throws a NullPointerException naming that ID. inflate
 * inflates unattached, optionally attaches the root to a parent, then calls bind.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class FragmentInstallBinding implements ViewBinding {
    public final TextView actionBtn;
    public final TextView cancelButtonBtn;
    public final CardView cardView;
    public final LayoutExpandedErrorDialogBinding errorDialog;
    public final LinearLayoutCompat errorDialogLayout;
    public final TextView message;
    public final LayoutInstallStateBinding stateLayout;
    private final ConstraintLayout rootView;
    public final TextView titleTv;

    private FragmentInstallBinding(ConstraintLayout rootView, TextView actionBtn, TextView cancelButtonBtn, CardView cardView, LayoutExpandedErrorDialogBinding errorDialog, LinearLayoutCompat errorDialogLayout, TextView message, LayoutInstallStateBinding stateLayout, TextView titleTv) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.cancelButtonBtn = cancelButtonBtn;
        this.cardView = cardView;
        this.errorDialog = errorDialog;
        this.errorDialogLayout = errorDialogLayout;
        this.message = message;
        this.stateLayout = stateLayout;
        this.titleTv = titleTv;
    }

    public static FragmentInstallBinding bind(View view) {
        // The lookup order decides which ID is reported when several are missing. For example,
        // with both action_btn and title_tv absent, only action_btn is named.
        int id = R.id.action_btn;
        TextView actionBtn = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionBtn != null) {
            id = R.id.cancel_button_btn;
            TextView cancelButtonBtn = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelButtonBtn != null) {
                // The resource name here is cardView, in camel case, unlike the snake-case IDs
                // around it. Renaming it in the layout must be matched here.
                id = R.id.cardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = R.id.error_dialog;
                    View errorDialog = ViewBindings.findChildViewById(view, id);
                    if (errorDialog != null) {
                        // error_dialog is an include wrapped in LayoutExpandedErrorDialogBinding.
                        // The error_dialog_layout looked up next is a separate LinearLayoutCompat,
                        // and both are required.
                        LayoutExpandedErrorDialogBinding binding_errorDialog = LayoutExpandedErrorDialogBinding.bind(errorDialog);
                        id = R.id.error_dialog_layout;
                        LinearLayoutCompat errorDialogLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (errorDialogLayout != null) {
                            id = R.id.message;
                            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                            if (message != null) {
                                id = R.id.state_layout;
                                View stateLayout = ViewBindings.findChildViewById(view, id);
                                if (stateLayout != null) {
                                    // The install-state include gets its own nested binding,
                                    // exposed as stateLayout.
                                    LayoutInstallStateBinding binding_stateLayout = LayoutInstallStateBinding.bind(stateLayout);
                                    id = R.id.title_tv;
                                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleTv != null) {
                                        // Reached only after all eight lookups succeed. The root
                                        // is cast to ConstraintLayout for rootView.
                                        return new FragmentInstallBinding((ConstraintLayout) view, actionBtn, cancelButtonBtn, cardView, binding_errorDialog, errorDialogLayout, message, binding_stateLayout, titleTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID searched for, so getResourceName reports exactly the child
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentInstallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInstallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached so that bind always receives this layout's own root
        // view. A true attachToParent with a null viewGroup fails at addView.
        View root = layoutInflater.inflate(R.layout.fragment_install, viewGroup, false);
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
