/*
 * Wraps the activity_communication layout in a view binding that keeps only its root
 * ConstraintLayout and looks up no child views. inflate inflates without attaching, optionally
 * adds the root to the given parent, then hands it to bind, which null-checks and casts it.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.weldaria.sdk.R;

import java.util.Objects;

public final class ActivityCommunicationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityCommunicationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityCommunicationBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ActivityCommunicationBinding((ConstraintLayout) view);
    }

    public static ActivityCommunicationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityCommunicationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and calling addView separately keeps the returned view as the
        // inflated root, not the parent. With attachToParent true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.activity_communication, viewGroup, false);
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
