/*
 * Binds the fragment_audio_book_mine layout, a ConstraintLayout with a CustomSwipeRefresh and a
 * RecyclerView. Both inflate paths end in bind, which resolves the two views in order and returns
 * an immutable holder. The first absent view ends binding with a NullPointerException that names
 * its field.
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

public final class FragmentAudioBookMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvBookshelf;

  private FragmentAudioBookMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvBookshelf) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvBookshelf = rvBookshelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBookMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the returned root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBookMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while the optional parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_audio_book_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBookMineBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "refreshLayout";
      // Looked up by the camelCase ID R.id.refreshLayout; a view of another class there fails the
      // generic cast on assignment.
      CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvBookshelf";
      // The list is searched only after the refresh layout was found.
      RecyclerView rvBookshelf = rootView.findViewById(R.id.rv_bookshelf);
      if (rvBookshelf == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAudioBookMineBinding((ConstraintLayout) rootView, refreshLayout,
          rvBookshelf);
    }
    // With refreshLayout present but rv_bookshelf absent, the message ends in rvBookshelf.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
