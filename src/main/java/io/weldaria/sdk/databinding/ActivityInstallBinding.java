/*
 * Binds the activity_install layout, whose root is a CoordinatorLayout, to typed fields for its
 * container views and a nested footer binding. bind looks up each required child in a fixed order.
 * At the first missing child it throws a NullPointerException naming that child's resource ID.
 * main_layout is the one lookup whose absence is tolerated. inflate inflates unattached,
 * optionally attaches the root to a parent, then delegates to bind.
 */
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

public final class ActivityInstallBinding implements ViewBinding {
    public final LinearLayout activityContainer;
    public final CoordinatorLayout activityLayout;
    public final View bar;
    public final FragmentContainerView fragmentContainer;
    // Optional view: may be null when the layout variant does not contain it
    public final LinearLayout mainLayout;
    public final LayoutWeldariaFooterBinding weldariaFooterLayout;
    private final CoordinatorLayout rootView;

    private ActivityInstallBinding(CoordinatorLayout rootView, LinearLayout activityContainer, CoordinatorLayout activityLayout, View bar, FragmentContainerView fragmentContainer, LinearLayout mainLayout, LayoutWeldariaFooterBinding weldariaFooterLayout) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.activityLayout = activityLayout;
        this.bar = bar;
        this.fragmentContainer = fragmentContainer;
        this.mainLayout = mainLayout;
        this.weldariaFooterLayout = weldariaFooterLayout;
    }

    public static ActivityInstallBinding bind(View view) {
        // id is overwritten before each required lookup, so when a check fails the throw at the
        // end reports the ID that was being searched for.
        int id = R.id.activity_container;
        LinearLayout activityContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (activityContainer != null) {
            // The root itself is stored twice, as both rootView and activityLayout.
            CoordinatorLayout activityLayout = (CoordinatorLayout) view;
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(view, id);
            if (bar != null) {
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (fragmentContainer != null) {
                    // This lookup neither updates id nor is checked, so mainLayout stays null when
                    // absent and the error message can never name it.
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    id = R.id.weldaria_footer_layout;
                    View weldariaFooterLayout = ViewBindings.findChildViewById(view, id);
                    if (weldariaFooterLayout != null) {
                        // The footer's root view is turned into its own binding, so its children
                        // are reached through weldariaFooterLayout rather than as fields here.
                        return new ActivityInstallBinding(activityLayout, activityContainer, activityLayout, bar, fragmentContainer, mainLayout, LayoutWeldariaFooterBinding.bind(weldariaFooterLayout));
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name. For example, if bar is
        // missing, id still holds R.id.bar and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityInstallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityInstallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching so that bind receives the layout's own root view.
        View root = layoutInflater.inflate(R.layout.activity_install, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
