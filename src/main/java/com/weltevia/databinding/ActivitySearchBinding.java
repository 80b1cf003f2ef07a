/*
 * Gives typed access to the eleven views of the activity_search layout, among them a search
 * EditText and button, a LabelsView of recommendations, a HeightListView of history and several
 * titles. inflate builds the tree and hands its root to bind, and bind can also be called on a
 * tree that already exists. bind resolves the ten child views by ID in field order and casts the
 * root. It throws a NullPointerException naming the first missing view, so callers never see a
 * partly bound instance.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.weltevia.R;
import com.weltevia.utils.HeightListView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. llSearch below shares this type but is a separate view found
   * inside the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgLeft;

  /**
   * A view from the labels library. If the view carrying R.id.labels_recommend is of another
   * class, bind's assignment throws a ClassCastException.
   */
  @NonNull
  public final LabelsView labelsRecommend;

  /**
   * A ConstraintLayout found by ID inside the tree, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * A list of the app's own HeightListView class; bind requires the view carrying R.id.lv_history
   * to be one.
   */
  @NonNull
  public final HeightListView lvHistory;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRecommendSearchTitle;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etSearch, @NonNull ImageView imgLeft,
      @NonNull LabelsView labelsRecommend, @NonNull ConstraintLayout llSearch,
      @NonNull LinearLayout llTitle, @NonNull HeightListView lvHistory,
      @NonNull TextView tvClear, @NonNull TextView tvRecommendSearchTitle,
      @NonNull TextView tvSearchHistoryTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.imgLeft = imgLeft;
    this.labelsRecommend = labelsRecommend;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.lvHistory = lvHistory;
    this.tvClear = tvClear;
    this.tvRecommendSearchTitle = tvRecommendSearchTitle;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view and the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_search;
      missingId = "btnSearch";
      // Each of the ten lookups searches rootView's subtree. Their order decides what gets
      // reported: if both et_search and tv_clear are missing, only etSearch is named.
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_left;
      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.labels_recommend;
      missingId = "labelsRecommend";
      // The result is assigned to LabelsView, so a view of another class under this ID fails with
      // a ClassCastException here rather than returning null.
      LabelsView labelsRecommend = rootView.findViewById(id);
      if (labelsRecommend == null) {
        break missingId;
      }

      id = R.id.ll_search;
      missingId = "llSearch";
      ConstraintLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_history;
      missingId = "lvHistory";
      // Same typed-assignment rule as above, here for HeightListView.
      HeightListView lvHistory = rootView.findViewById(id);
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      missingId = "tvClear";
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_recommend_search_title;
      missingId = "tvRecommendSearchTitle";
      TextView tvRecommendSearchTitle = rootView.findViewById(id);
      if (tvRecommendSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      missingId = "tvSearchHistoryTitle";
      TextView tvSearchHistoryTitle = rootView.findViewById(id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnSearch, etSearch, imgLeft,
          labelsRecommend, llSearch, llTitle, lvHistory, tvClear, tvRecommendSearchTitle,
          tvSearchHistoryTitle);
    }
    // For example, if every view before tv_recommend_search_title is found but that one is not,
    // the message ends in tvRecommendSearchTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
