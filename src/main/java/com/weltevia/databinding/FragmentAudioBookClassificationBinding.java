/*
 * Binds the fragment_audio_book_classification layout, a ConstraintLayout holding a
 * CustomSwipeRefresh and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * resolves the refresh layout first and the list second, and stops at the first one that is
 * absent. The resulting holder is immutable, so fragments keep one instance for the life of the
 * view.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class FragmentAudioBookClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the camelCase ID R.id.refreshLayout, unlike the snake_case IDs used elsewhere.
   */
  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvClassification;

  private FragmentAudioBookClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvClassification) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvClassification = rvClassification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBookClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBookClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, and a non-null parent still
    // supplies layout params. Attaching to the parent is handled by the flag check below.
    View root = inflater.inflate(R.layout.fragment_audio_book_classification, parent, false);
    // A true flag requires a parent, because addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBookClassificationBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      // The CustomSwipeRefresh local drives the generic cast inside findViewById. A view of
      // another class under this ID throws ClassCastException on assignment instead of reaching
      // the null check.
      CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvClassification";
      RecyclerView rvClassification = rootView.findViewById(R.id.rv_classification);
      if (rvClassification == null) {
        break missingId;
      }

      // Reached only when both children exist; the root itself must be a ConstraintLayout.
      return new FragmentAudioBookClassificationBinding((ConstraintLayout) rootView, refreshLayout,
          rvClassification);
    }
    // If refreshLayout is missing, the message names it and rv_classification is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
