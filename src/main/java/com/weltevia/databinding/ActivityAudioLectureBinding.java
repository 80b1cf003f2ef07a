/*
 * Gives typed access to the views of the activity_audio_lecture layout, including a
 * CustomSwipeRefresh and a RecyclerView, under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind looks up the four ids in order and converts the toolbar view into an
 * IncludeTitleBinding. It then returns a complete binding, or throws a NullPointerException that
 * names the first view it could not find.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class ActivityAudioLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvAudioLecture;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityAudioLectureBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvAudioLecture,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvAudioLecture = rvAudioLecture;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached afterwards, if asked, so the
    // returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_audio_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLectureBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; the generic assignment also throws ClassCastException if the view found is not a
      // CustomSwipeRefresh.
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      CustomSwipeRefresh refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_audio_lecture;
      missingId = "rvAudioLecture";
      RecyclerView rvAudioLecture = rootView.findViewById(id);
      if (rvAudioLecture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to IncludeTitleBinding.bind, so the
      // toolbar field holds the binding that call returns rather than the View.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_noData;
      missingId = "tvNoData";
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityAudioLectureBinding((LinearLayout) rootView, refreshLayout,
          rvAudioLecture, binding_toolbar, tvNoData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
