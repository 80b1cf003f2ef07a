/*
 * Collects the views of activity_choose_seat under a LinearLayout root: three HeightListViews, a
 * HorizontalScrollView, a RecyclerView, five TextViews and the toolbar's IncludeTitleBinding.
 * inflate creates the tree and hands it to bind. bind resolves the eleven ids in declaration order
 * and builds the binding only after all of them are found. The first missing id ends the search
 * with a NullPointerException carrying that field's name. The binding keeps references only and
 * never touches the views' contents.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.utils.HeightListView;

public final class ActivityChooseSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gvView, seatColumn and seatColumns share the HeightListView type, so they are told apart only
   * by their ids and by argument position.
   */
  @NonNull
  public final HeightListView gvView;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final HeightListView seatColumn;

  @NonNull
  public final HeightListView seatColumns;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvClassroom;

  @NonNull
  public final TextView tvLectureTime;

  @NonNull
  public final TextView tvLectureTitle;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvSeatSelection;

  /**
   * Arguments bind by position. The three HeightListViews, and likewise the five TextViews, could
   * be swapped within their group without a compile error, so the order here and in bind's return
   * statement must match the field list.
   */
  private ActivityChooseSeatBinding(@NonNull LinearLayout rootView,
      @NonNull HeightListView gvView, @NonNull HorizontalScrollView hsv,
      @NonNull RecyclerView rvSelected, @NonNull HeightListView seatColumn,
      @NonNull HeightListView seatColumns, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvClassroom, @NonNull TextView tvLectureTime,
      @NonNull TextView tvLectureTitle, @NonNull TextView tvSeatNumber,
      @NonNull TextView tvSeatSelection) {
    this.rootView = rootView;
    this.gvView = gvView;
    this.hsv = hsv;
    this.rvSelected = rvSelected;
    this.seatColumn = seatColumn;
    this.seatColumns = seatColumns;
    this.toolbar = toolbar;
    this.tvClassroom = tvClassroom;
    this.tvLectureTime = tvLectureTime;
    this.tvLectureTitle = tvLectureTitle;
    this.tvSeatNumber = tvSeatNumber;
    this.tvSeatSelection = tvSeatSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies the root's layout params; the root is added after inflation,
    // so bind searches the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_choose_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSeatBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // missingId is assigned before each search, so a break reports the view that just failed. With
    // seat_columns missing, gvView through seatColumn are found, missingId is seatColumns, and the
    // six later ids, from toolbar through tv_seat_selection, are never searched.
    missingId: {
      id = R.id.gv_view;
      missingId = "gvView";
      // findViewById walks rootView and its descendants. Besides returning null for an absent id,
      // this assignment throws ClassCastException if the view under gv_view is not a
      // HeightListView.
      HeightListView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      id = R.id.hsv;
      missingId = "hsv";
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      missingId = "rvSelected";
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.seat_column;
      missingId = "seatColumn";
      HeightListView seatColumn = rootView.findViewById(id);
      if (seatColumn == null) {
        break missingId;
      }

      id = R.id.seat_columns;
      missingId = "seatColumns";
      HeightListView seatColumns = rootView.findViewById(id);
      if (seatColumns == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The View found under the toolbar id is passed to IncludeTitleBinding.bind, and the binding
      // that call returns is what the toolbar field stores.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_classroom;
      missingId = "tvClassroom";
      TextView tvClassroom = rootView.findViewById(id);
      if (tvClassroom == null) {
        break missingId;
      }

      id = R.id.tv_lecture_time;
      missingId = "tvLectureTime";
      TextView tvLectureTime = rootView.findViewById(id);
      if (tvLectureTime == null) {
        break missingId;
      }

      id = R.id.tv_lecture_title;
      missingId = "tvLectureTitle";
      TextView tvLectureTitle = rootView.findViewById(id);
      if (tvLectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_seat_number;
      missingId = "tvSeatNumber";
      TextView tvSeatNumber = rootView.findViewById(id);
      if (tvSeatNumber == null) {
        break missingId;
      }

      id = R.id.tv_seat_selection;
      missingId = "tvSeatSelection";
      TextView tvSeatSelection = rootView.findViewById(id);
      if (tvSeatSelection == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so a root that is not a LinearLayout fails
      // here with ClassCastException after all eleven lookups have passed.
      return new ActivityChooseSeatBinding((LinearLayout) rootView, gvView, hsv, rvSelected,
          seatColumn, seatColumns, binding_toolbar, tvClassroom, tvLectureTime, tvLectureTitle,
          tvSeatNumber, tvSeatSelection);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
