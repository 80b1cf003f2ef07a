/*
 * Gathers ten views of the activity_my_combo layout into final fields: three images, three
 * RelativeLayouts, three text views and the included title bar. Both inflate overloads pass the
 * inflated root to bind. bind resolves the views in field order and throws naming the first absent
 * one; otherwise it hands all of them to the private constructor. getRoot exposes the top view,
 * which bind requires to be a LinearLayout.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityMyComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * The three RelativeLayouts and the three TextViews use the same audio_lecture, dingshi and
   * nursing_home suffixes in their ids.
   */
  @NonNull
  public final RelativeLayout rlAudioLecture;

  @NonNull
  public final RelativeLayout rlDingshi;

  @NonNull
  public final RelativeLayout rlNursingHome;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvAudioLecture;

  @NonNull
  public final TextView tvDingshi;

  @NonNull
  public final TextView tvNursingHome;

  /**
   * Private; bind calls it only after all ten lookups have returned views, so no field is null.
   */
  private ActivityMyComboBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull RelativeLayout rlAudioLecture,
      @NonNull RelativeLayout rlDingshi, @NonNull RelativeLayout rlNursingHome,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvAudioLecture,
      @NonNull TextView tvDingshi, @NonNull TextView tvNursingHome) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rlAudioLecture = rlAudioLecture;
    this.rlDingshi = rlDingshi;
    this.rlNursingHome = rlNursingHome;
    this.toolbar = toolbar;
    this.tvAudioLecture = tvAudioLecture;
    this.tvDingshi = tvDingshi;
    this.tvNursingHome = tvNursingHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is the
    // view bind needs; addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyComboBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_1;
      missingName = "iv1";
      // findViewById searches the root and its descendants; a view with this id that is not an
      // ImageView throws ClassCastException at this assignment.
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      missingName = "iv2";
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      missingName = "iv3";
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.rl_audio_lecture;
      missingName = "rlAudioLecture";
      RelativeLayout rlAudioLecture = rootView.findViewById(id);
      if (rlAudioLecture == null) {
        break missingId;
      }

      id = R.id.rl_dingshi;
      missingName = "rlDingshi";
      RelativeLayout rlDingshi = rootView.findViewById(id);
      if (rlDingshi == null) {
        break missingId;
      }

      id = R.id.rl_nursing_home;
      missingName = "rlNursingHome";
      RelativeLayout rlNursingHome = rootView.findViewById(id);
      if (rlNursingHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Found as a plain View and then wrapped by IncludeTitleBinding.bind; the nested binding,
      // not the view, is stored.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_audio_lecture;
      missingName = "tvAudioLecture";
      TextView tvAudioLecture = rootView.findViewById(id);
      if (tvAudioLecture == null) {
        break missingId;
      }

      id = R.id.tv_dingshi;
      missingName = "tvDingshi";
      TextView tvDingshi = rootView.findViewById(id);
      if (tvDingshi == null) {
        break missingId;
      }

      id = R.id.tv_nursing_home;
      missingName = "tvNursingHome";
      TextView tvNursingHome = rootView.findViewById(id);
      if (tvNursingHome == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new ActivityMyComboBinding((LinearLayout) rootView, iv1, iv2, iv3, rlAudioLecture,
          rlDingshi, rlNursingHome, binding_toolbar, tvAudioLecture, tvDingshi, tvNursingHome);
    }
    // With rl_dingshi missing, the four lookups before it succeed, the rest are skipped, and the
    // message is "Missing required view with ID: rlDingshi".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
