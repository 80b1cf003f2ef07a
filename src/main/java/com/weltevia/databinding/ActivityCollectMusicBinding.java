/*
 * Turns the activity_collect_music layout into one object holding typed references to ten of its
 * views. inflate builds the view tree and hands its root to bind. bind looks each required view up
 * by resource ID in field order and stops at the first one not found. The toolbar entry is an
 * included layout whose root is passed on to IncludeTitleBinding.bind, so this binding nests a
 * second one. An instance is created only after every lookup has succeeded, which is what lets
 * each public field be marked non-null.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class ActivityCollectMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMusic;

  @NonNull
  public final ConstraintLayout clSoulNectar;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvMusicCollect;

  /**
   * Holds the nested binding rather than a View; the included layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityCollectMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMusic, @NonNull ConstraintLayout clSoulNectar,
      @NonNull LinearLayout llLayout, @NonNull CustomSwipeRefresh refreshLayout,
      @NonNull RecyclerView rvMusicCollect, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clMusic = clMusic;
    this.clSoulNectar = clSoulNectar;
    this.llLayout = llLayout;
    this.refreshLayout = refreshLayout;
    this.rvMusicCollect = rvMusicCollect;
    this.toolbar = toolbar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not turned into layout
    // parameters, and the caller must place getRoot() itself, for example as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collect_music, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectMusicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "clMusic";
      ConstraintLayout clMusic = rootView.findViewById(R.id.cl_music);
      if (clMusic == null) {
        break missingId;
      }

      missingId = "clSoulNectar";
      ConstraintLayout clSoulNectar = rootView.findViewById(R.id.cl_soul_nectar);
      if (clSoulNectar == null) {
        break missingId;
      }

      missingId = "llLayout";
      LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvMusicCollect";
      RecyclerView rvMusicCollect = rootView.findViewById(R.id.rv_music_collect);
      if (rvMusicCollect == null) {
        break missingId;
      }

      missingId = "toolbar";
      // Kept as a plain View because the included layout decides its root type; checked for null
      // first so IncludeTitleBinding.bind never gets null.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvTitle1";
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title_1);
      if (tvTitle1 == null) {
        break missingId;
      }

      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title_2);
      if (tvTitle2 == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view_1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view_2);
      if (view2 == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; a view of another type throws
      // ClassCastException here, after all ten lookups pass.
      return new ActivityCollectMusicBinding((ConstraintLayout) rootView, clMusic, clSoulNectar,
          llLayout, refreshLayout, rvMusicCollect, binding_toolbar, tvTitle1, tvTitle2, view1,
          view2);
    }
    // The text holds the field name, not the resource name: with cl_music found but cl_soul_nectar
    // absent, missingId is "clSoulNectar" and the message ends with "clSoulNectar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
