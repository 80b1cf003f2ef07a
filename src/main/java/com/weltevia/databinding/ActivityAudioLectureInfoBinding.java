/*
 * Exposes the views of activity_audio_lecture_info as final fields of one binding object, among
 * them a com.flyco CommonTabLayout and a FrameLayout. Every instance comes from bind, either
 * called directly or reached through inflate. bind resolves five ids in a fixed order and turns
 * the toolbar view into an IncludeTitleBinding. If an id is not found, it throws a
 * NullPointerException that names that field instead of returning a partial binding.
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

public final class ActivityAudioLectureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final CommonTabLayout tab;

  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityAudioLectureInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFrame, @NonNull LinearLayout ll1, @NonNull RelativeLayout rl1,
      @NonNull CommonTabLayout tab, @NonNull IncludeTitleBinding toolbar) {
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
  public static ActivityAudioLectureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflate receives a null parent and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLectureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_lecture_info, parent, false);
    // When attachToParent is true, addView appends the root as the parent's last child, using the
    // layout params built from parent during inflation; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLectureInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // The message uses the field name, not the resource name, so a failure on ll_1 reads "Missing
    // required view with ID: ll1". Only the first missing view is reported, because the break
    // skips every later lookup.
    missingId: {
      id = R.id.fl_frame;
      missingId = "flFrame";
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
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // Arguments follow the constructor's order. Most parameters have distinct types, so a wrong
      // order usually fails to compile, but ll1 has the same LinearLayout type as the root, so
      // those two could be swapped silently.
      return new ActivityAudioLectureInfoBinding((LinearLayout) rootView, flFrame, ll1, rl1, tab,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
