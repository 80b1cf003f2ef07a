/*
 * Gives typed access to the image, title, description and remarks views of a recent_active_item
 * layout. Inflation goes through inflate into bind, which resolves all four children by id before
 * building the binding through the private constructor. A missing child stops construction with a
 * NullPointerException, so any binding that exists holds every view. getRoot exposes the
 * ConstraintLayout root, which is stored privately.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class RecentActiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActiveImg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTitle;

  private RecentActiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActiveImg, @NonNull TextView tvDescription,
      @NonNull TextView tvRemarks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActiveImg = ivActiveImg;
    this.tvDescription = tvDescription;
    this.tvRemarks = tvRemarks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent. The parent is still used to build layout params, and addView then attaches the
    // root when requested; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentActiveItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Lookups run in field order. If both tv_description and tv_remarks were absent, only
    // "tvDescription" would be reported, because the first break ends the search.
    missingId: {
      id = R.id.iv_active_img;
      missingName = "ivActiveImg";
      ImageView ivActiveImg = rootView.findViewById(id);
      if (ivActiveImg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      missingName = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      missingName = "tvRemarks";
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException for
      // any other root type.
      return new RecentActiveItemBinding((ConstraintLayout) rootView, ivActiveImg, tvDescription,
          tvRemarks, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
