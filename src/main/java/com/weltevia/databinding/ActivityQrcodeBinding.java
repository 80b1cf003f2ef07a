/*
 * Gives typed access to the views of the activity_qrcode layout: two ImageViews, a name TextView
 * and the included title bar. inflate builds the tree and passes its root to bind, or bind can be
 * used on a tree that already exists. bind finds each view by ID in field order and throws a
 * NullPointerException naming the first one missing. The private constructor stores the results in
 * final fields.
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

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A nested IncludeTitleBinding rather than a View, so the title bar's children are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvName;

  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivQrCode, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivQrCode = ivQrCode;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself, and any parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_photo;
      missingId = "ivPhoto";
      // findViewById searches the whole subtree under rootView. The order of the checks decides
      // which missing view gets reported.
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the included title layout from its root, before tv_name is checked.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws a ClassCastException for any other root type.
      return new ActivityQrcodeBinding((LinearLayout) rootView, ivPhoto, ivQrCode, binding_toolbar,
          tvName);
    }
    // For example, if iv_photo exists but iv_qr_code does not, the message ends in ivQrCode and
    // the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
