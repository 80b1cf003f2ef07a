/*
 * Gathers the refresh container, the rv_music_home list and the included title bar of the
 * activity_music layout into final fields. Both inflate overloads hand the inflated root to bind.
 * bind resolves the three views in that order and passes them to the private constructor, or
 * throws naming the first one absent. getRoot returns the top view, which bind requires to be a
 * ConstraintLayout.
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

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvMusicHome;

  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvMusicHome,
      @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMusicHome = rvMusicHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent; addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      // A view with this id but of another class fails the implicit cast here with
      // ClassCastException, instead of taking the missing-view path.
      CustomSwipeRefresh refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_music_home;
      missingName = "rvMusicHome";
      RecyclerView rvMusicHome = rootView.findViewById(id);
      if (rvMusicHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // If the root is not a ConstraintLayout, this cast throws even after all three lookups
      // succeeded.
      return new ActivityMusicBinding((ConstraintLayout) rootView, refreshLayout, rvMusicHome,
          binding_toolbar);
    }
    // For example, with refreshLayout found but rv_music_home absent, the toolbar is never looked
    // up and the message ends in rvMusicHome.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
