/*
 * Gives typed access to the eleven views of the expanded error dialog layout, whose root is a
 * MotionLayout. inflate creates the tree and passes its root to bind, and bind can also take a
 * tree the caller already holds. bind resolves each child ID in turn and constructs the object
 * only if all are present; the first absent ID ends the search and is thrown by name. The
 * references are fixed at construction and always point into the one tree they came from.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every public field is non-null after construction, because bind builds an instance only after
 * checking each view.
 */
public final class LayoutExpandedErrorDialogBinding implements ViewBinding {
  /**
   * The dialog's root, returned by getRoot; bind casts to MotionLayout only after the child
   * lookups, so a different root type surfaces as ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ConstraintLayout dialogHeader;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayoutCompat expandIcon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout solutionContainer;

  @NonNull
  public final TextView solutionText;

  @NonNull
  public final TextView solutionTv;

  @NonNull
  public final CardView sourceCard;

  @NonNull
  public final TextView sourceText;

  /**
   * Only bind calls this, passing views that have already passed the null checks.
   */
  private LayoutExpandedErrorDialogBinding(@NonNull MotionLayout rootView,
      @NonNull CardView cardView, @NonNull TextView codeText,
      @NonNull ConstraintLayout dialogHeader, @NonNull TextView errorText,
      @NonNull LinearLayoutCompat expandIcon, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout solutionContainer, @NonNull TextView solutionText,
      @NonNull TextView solutionTv, @NonNull CardView sourceCard, @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.codeText = codeText;
    this.dialogHeader = dialogHeader;
    this.errorText = errorText;
    this.expandIcon = expandIcon;
    this.imageView2 = imageView2;
    this.solutionContainer = solutionContainer;
    this.solutionText = solutionText;
    this.solutionTv = solutionTv;
    this.sourceCard = sourceCard;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandedErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachment give a detached root without container layout params; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandedErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than the parent, which bind needs;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_expanded_error_dialog, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so passing true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandedErrorDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores its ID in id before looking it up, so a break here leaves id naming exactly
    // the view that could not be found.
    missingId: {
      id = R.id.cardView;
      // Both cardView and sourceCard are CardViews found by separate IDs; the cast assumes the
      // layout declares each with that type.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      ConstraintLayout dialogHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      LinearLayoutCompat expandIcon = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.solution_container;
      ConstraintLayout solutionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (solutionContainer == null) {
        break missingId;
      }

      id = R.id.solution_text;
      TextView solutionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (solutionText == null) {
        break missingId;
      }

      id = R.id.solution_tv;
      TextView solutionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (solutionTv == null) {
        break missingId;
      }

      id = R.id.source_card;
      CardView sourceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sourceCard == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // Only reached once all eleven child lookups have returned views.
      return new LayoutExpandedErrorDialogBinding((MotionLayout) rootView, cardView, codeText,
          dialogHeader, errorText, expandIcon, imageView2, solutionContainer, solutionText,
          solutionTv, sourceCard, sourceText);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message carries the resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
