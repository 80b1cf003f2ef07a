/*
 * Binds the nursing_home_item layout: an icon and title, address and phone texts held under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind finds the four views by
 * ID in order and throws at the first one that is absent, so callers only ever get fully populated
 * instances.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class NursingHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private NursingHomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NursingHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NursingHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for resolving layout params. With attachToParent true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nursing_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NursingHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivIcon";
      // A view under iv_icon that is not an ImageView fails the implicit cast here with
      // ClassCastException, not with the missing-view error.
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // tv_title is checked last, so it is named only when the icon, address and phone views were
      // all found.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means the root passed to bind must be a LinearLayout.
      return new NursingHomeItemBinding((LinearLayout) rootView, ivIcon, tvAddress, tvPhone,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
