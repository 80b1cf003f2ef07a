/*
 * Gathers eight views of the activity_music_info layout, from the cl_play container to the
 * tv_music_name text, into typed final fields. The included title is wrapped in its own
 * IncludeTitleBinding. Both inflate overloads end in bind, which resolves the ids in field order
 * and throws on the first absent one; otherwise it calls the private constructor. The root is cast
 * to ConstraintLayout, so the layout's top element must be one.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityMusicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field keeps the exact class bind assigns, so changing a view's class in the layout
   * without changing the field type fails in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Only bind calls this, after all eight lookups succeeded, so every final field is non-null for
   * the life of the instance.
   */
  private ActivityMusicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull FrameLayout flFrame, @NonNull ImageView ivCollect,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rl1, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.flFrame = flFrame;
    this.ivCollect = ivCollect;
    this.ll1 = ll1;
    this.rl1 = rl1;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built from any container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's result as the layout root instead of parent; the manual
    // addView attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicInfoBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.cl_play;
      missingName = "clPlay";
      ConstraintLayout clPlay = rootView.findViewById(id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.fl_frame;
      missingName = "flFrame";
      FrameLayout flFrame = rootView.findViewById(id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      missingName = "ivCollect";
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_1;
      missingName = "ll1";
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      missingName = "rl1";
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Plain View here; IncludeTitleBinding.bind builds the nested binding that the toolbar field
      // holds.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_date;
      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      missingName = "tvMusicName";
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with every view
      // present.
      return new ActivityMusicInfoBinding((ConstraintLayout) rootView, clPlay, flFrame, ivCollect,
          ll1, rl1, binding_toolbar, tvDate, tvMusicName);
    }
    // Lookup order decides the name: with fl_frame and tv_date both absent, the message is
    // "Missing required view with ID: flFrame".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
