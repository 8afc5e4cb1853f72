/*
 * Gives typed access to the six views of the install state layout under a ConstraintLayout root.
 * inflate creates the tree and calls bind on its root, and bind can also be applied to an existing
 * tree. bind checks the IDs in a fixed order and returns a binding only when all six resolve,
 * otherwise throwing with the first missing ID's name.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind, so every field is non-null.
 */
public final class LayoutInstallStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper; it is looked up like the other children, and bind fails if it
   * is absent.
   */
  @NonNull
  public final Group downloadGroup;

  @NonNull
  public final TextView downloadPercentageTextView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  /**
   * generalProgressBar and downloadProgressBar are separate ProgressBars with distinct IDs, and
   * both must be present.
   */
  @NonNull
  public final ProgressBar generalProgressBar;

  @NonNull
  public final TextView paymentPluginTv;

  @NonNull
  public final TextView versionStateTv;

  private LayoutInstallStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group downloadGroup, @NonNull TextView downloadPercentageTextView,
      @NonNull ProgressBar downloadProgressBar, @NonNull ProgressBar generalProgressBar,
      @NonNull TextView paymentPluginTv, @NonNull TextView versionStateTv) {
    this.rootView = rootView;
    this.downloadGroup = downloadGroup;
    this.downloadPercentageTextView = downloadPercentageTextView;
    this.downloadProgressBar = downloadProgressBar;
    this.generalProgressBar = generalProgressBar;
    this.paymentPluginTv = paymentPluginTv;
    this.versionStateTv = versionStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and stays unattached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the layout root itself; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.layout_install_state, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set, so the code below can name the
    // view.
    missingId: {
      id = R.id.download_group;
      Group downloadGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (downloadGroup == null) {
        break missingId;
      }

      id = R.id.download_percentage_text_view;
      TextView downloadPercentageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadPercentageTextView == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.general_progress_bar;
      ProgressBar generalProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (generalProgressBar == null) {
        break missingId;
      }

      id = R.id.payment_plugin_tv;
      TextView paymentPluginTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPluginTv == null) {
        break missingId;
      }

      id = R.id.version_state_tv;
      TextView versionStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionStateTv == null) {
        break missingId;
      }

      // All six views were found; the cast to ConstraintLayout is the last check and throws
      // ClassCastException for another root type.
      return new LayoutInstallStateBinding((ConstraintLayout) rootView, downloadGroup,
          downloadPercentageTextView, downloadProgressBar, generalProgressBar, paymentPluginTv,
          versionStateTv);
    }
    // The numeric ID becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
