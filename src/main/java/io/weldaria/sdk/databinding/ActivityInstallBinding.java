package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

/**
 * Every field except mainLayout must be present in the inflated layout, or bind throws.
 */
public final class ActivityInstallBinding implements ViewBinding {
    public final LinearLayout activityContainer;
    public final CoordinatorLayout activityLayout;
    public final View bar;
    public final FragmentContainerView fragmentContainer;
    // Optional view: may be null when the layout variant does not contain it
    public final LinearLayout mainLayout;
    public final LayoutWeldariaFooterBinding weldariaFooterLayout;
    private final CoordinatorLayout rootView;

    private ActivityInstallBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout2, View view, FragmentContainerView fragmentContainerView, LinearLayout linearLayout2, LayoutWeldariaFooterBinding layoutWeldariaFooterBinding) {
        this.rootView = coordinatorLayout;
        this.activityContainer = linearLayout;
        this.activityLayout = coordinatorLayout2;
        this.bar = view;
        this.fragmentContainer = fragmentContainerView;
        this.mainLayout = linearLayout2;
        this.weldariaFooterLayout = layoutWeldariaFooterBinding;
    }

    public static ActivityInstallBinding bind(View view) {
        // id always holds the view currently being looked up, so the final exception names the
        // first required view that is missing.
        int id = R.id.activity_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The root doubles as activityLayout; the constructor receives it twice.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.bar;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (fragmentContainerView != null) {
                    // This lookup neither updates id nor is checked. A missing main_layout never
                    // throws and only leaves the field null.
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    id = R.id.weldaria_footer_layout;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById2 != null) {
                        // The footer's own bind runs here and can throw for views missing inside
                        // the footer.
                        return new ActivityInstallBinding(coordinatorLayout, linearLayout, coordinatorLayout, findChildViewById, fragmentContainerView, linearLayout2, LayoutWeldariaFooterBinding.bind(findChildViewById2));
                    }
                }
            }
        }
        // This is reached only after a required lookup returned null. For example, with bar
        // missing, id is R.id.bar and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityInstallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityInstallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the same bind path serves both cases. Attaching happens
        // explicitly afterwards.
        View inflate = layoutInflater.inflate(R.layout.activity_install, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
