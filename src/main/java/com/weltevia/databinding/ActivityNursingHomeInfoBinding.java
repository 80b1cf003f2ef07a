/*
 * Binds the activity_nursing_home_info layout: a frame container, an image view, a navigation row,
 * a CommonTabLayout, two text views and an included toolbar binding. inflate creates the tree and
 * calls bind. bind resolves the seven views by id in field order and throws NullPointerException
 * at the first gap, so no built instance has a null field. The LinearLayout root is read through
 * getRoot.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.weltevia.R;

public final class ActivityNursingHomeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final ImageView ivShopPicture;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final CommonTabLayout tab;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ActivityNursingHomeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFrame, @NonNull ImageView ivShopPicture,
      @NonNull LinearLayout llNavigation, @NonNull CommonTabLayout tab,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.ivShopPicture = ivShopPicture;
    this.llNavigation = llNavigation;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNursingHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, and the addView below does
    // the attaching. In that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nursing_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNursingHomeInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // Success returns from inside the block, and every failure falls through to the throw. With
    // fl_frame found but iv_shop_picture absent, missingId holds ivShopPicture when the break
    // runs.
    missingId: {
      missingId = "flFrame";
      FrameLayout flFrame = rootView.findViewById(R.id.fl_frame);
      if (flFrame == null) {
        break missingId;
      }

      missingId = "ivShopPicture";
      ImageView ivShopPicture = rootView.findViewById(R.id.iv_shop_picture);
      if (ivShopPicture == null) {
        break missingId;
      }

      missingId = "llNavigation";
      LinearLayout llNavigation = rootView.findViewById(R.id.ll_navigation);
      if (llNavigation == null) {
        break missingId;
      }

      missingId = "tab";
      CommonTabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created mid-sequence, so a later miss such as tv_name discards it
      // along with the other views already found.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; a different root type fails with ClassCastException.
      return new ActivityNursingHomeInfoBinding((LinearLayout) rootView, flFrame, ivShopPicture,
          llNavigation, tab, binding_toolbar, tvAddress, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
