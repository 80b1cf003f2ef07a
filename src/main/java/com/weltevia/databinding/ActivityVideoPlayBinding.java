/*
 * Binds the activity_video_play layout to typed fields: a FrameLayout, a LinearLayout, a
 * RelativeLayout, a CommonTabLayout tab bar and the included title bar. inflate creates the tree
 * and hands its root to bind, which can also be called on a tree that already exists. bind looks
 * up each view in field order, binds the include last, and throws a NullPointerException naming
 * the first missing view. The private constructor stores the results in final fields.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.weltevia.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * A tab bar from the tablayout library; bind requires the view carrying R.id.tab to be of this
   * class.
   */
  @NonNull
  public final CommonTabLayout tab;

  /**
   * A nested binding over the included title layout, not a View itself.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFrame,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rl1, @NonNull CommonTabLayout tab,
      @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.ll1 = ll1;
    this.rl1 = rl1;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_frame;
      missingId = "flFrame";
      // findViewById searches the whole subtree under rootView, and the checks run in field order.
      FrameLayout flFrame = rootView.findViewById(id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.ll_1;
      missingId = "ll1";
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      missingId = "rl1";
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tab;
      missingId = "tab";
      // The assignment to CommonTabLayout throws a ClassCastException if the view with this ID has
      // another class.
      CommonTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so the include is bound only after every other view has
      // been found.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // Casts the root to LinearLayout, which throws a ClassCastException for any other root type.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, flFrame, ll1, rl1, tab,
          binding_toolbar);
    }
    // For example, if fl_frame and ll_1 are found but rl_1 is not, the message ends in rl1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
