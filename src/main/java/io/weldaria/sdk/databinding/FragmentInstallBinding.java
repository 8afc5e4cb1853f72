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

/**
 * All eight children are required, and bind throws on the first one missing.
 */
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

    /**
     * Argument order differs from field declaration order; rootView comes first here. Keep the
     * call in bind aligned with this parameter list.
     */
    private FragmentInstallBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, CardView cardView, LayoutExpandedErrorDialogBinding layoutExpandedErrorDialogBinding, LinearLayoutCompat linearLayoutCompat, TextView textView3, LayoutInstallStateBinding layoutInstallStateBinding, TextView textView4) {
        this.rootView = constraintLayout;
        this.actionBtn = textView;
        this.cancelButtonBtn = textView2;
        this.cardView = cardView;
        this.errorDialog = layoutExpandedErrorDialogBinding;
        this.errorDialogLayout = linearLayoutCompat;
        this.message = textView3;
        this.stateLayout = layoutInstallStateBinding;
        this.titleTv = textView4;
    }

    public static FragmentInstallBinding bind(View view) {
        // id is updated before each lookup so the thrown message identifies the first missing view
        // in this order.
        int id = R.id.action_btn;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.cancel_button_btn;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The resource name is cardView, unlike the snake_case names around it. The ID
                // must match the layout exactly.
                id = R.id.cardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView != null) {
                    id = R.id.error_dialog;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        // The error dialog include is bound here, before error_dialog_layout is
                        // checked. Its inner missing views are reported ahead of later siblings.
                        LayoutExpandedErrorDialogBinding bind = LayoutExpandedErrorDialogBinding.bind(findChildViewById);
                        id = R.id.error_dialog_layout;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (linearLayoutCompat != null) {
                            id = R.id.message;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.state_layout;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById2 != null) {
                                    // The state layout's own bind runs before title_tv is looked
                                    // up.
                                    LayoutInstallStateBinding bind2 = LayoutInstallStateBinding.bind(findChildViewById2);
                                    id = R.id.title_tv;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // The root must be a ConstraintLayout. Otherwise the cast
                                        // throws ClassCastException after all lookups pass.
                                        return new FragmentInstallBinding((ConstraintLayout) view, textView, textView2, cardView, bind, linearLayoutCompat, textView3, bind2, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached from a failed lookup. With action_btn present but cancel_button_btn
        // missing, cancel_button_btn is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentInstallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInstallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation. A null parent with attachToParent true fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_install, viewGroup, false);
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
