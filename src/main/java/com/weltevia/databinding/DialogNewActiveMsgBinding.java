/*
 * Binds the dialog_new_active_msg layout, a ConstraintLayout holding two image views. inflate
 * creates the tree, attaches it only on request, and then calls bind. bind finds both images and
 * fails on the first missing one, so a returned binding always has both fields set.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class DialogNewActiveMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActiveImg;

  @NonNull
  public final ImageView ivClose;

  private DialogNewActiveMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActiveImg, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivActiveImg = ivActiveImg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewActiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewActiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root; attaching is
    // done separately below when the flag is true.
    View root = inflater.inflate(R.layout.dialog_new_active_msg, parent, false);
    // A true flag with a null parent would throw at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewActiveMsgBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivActiveImg";
      // The ImageView local type makes the generic findViewById cast; a non-ImageView under this
      // ID throws ClassCastException instead of reaching the break.
      ImageView ivActiveImg = rootView.findViewById(R.id.iv_active_img);
      if (ivActiveImg == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // Runs only when both images resolve; a root that is not a ConstraintLayout fails the cast.
      return new DialogNewActiveMsgBinding((ConstraintLayout) rootView, ivActiveImg, ivClose);
    }
    // If iv_active_img is missing, the message names ivActiveImg and iv_close is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
