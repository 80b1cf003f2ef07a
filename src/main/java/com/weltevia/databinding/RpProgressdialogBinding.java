/*
 * Holds the views of the rp_progressdialog layout: a container, a message TextView and a
 * ProgressBar under a LinearLayout root. inflate inflates the layout and calls bind, which looks
 * up the three children in order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing field. The fields are final and set once
 * in the private constructor.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class RpProgressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final ProgressBar loadingImageView;

  private RpProgressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView idTvLoadingmsg,
      @NonNull ProgressBar loadingImageView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.loadingImageView = loadingImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the layout's own root. attachToParent is
    // honoured by the explicit addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.rp_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpProgressdialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.dialog_loading_view;
      missingName = "dialogLoadingView";
      // View.findViewById also tests the view it is called on, so if the root carries
      // dialog_loading_view this returns rootView itself.
      LinearLayout dialogLoadingView = rootView.findViewById(id);
      if (dialogLoadingView == null) {
        break missingId;
      }

      id = R.id.id_tv_loadingmsg;
      missingName = "idTvLoadingmsg";
      TextView idTvLoadingmsg = rootView.findViewById(id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscore ids above; missingName matches it
      // exactly.
      id = R.id.loadingImageView;
      missingName = "loadingImageView";
      ProgressBar loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RpProgressdialogBinding((LinearLayout) rootView, dialogLoadingView, idTvLoadingmsg,
          loadingImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
