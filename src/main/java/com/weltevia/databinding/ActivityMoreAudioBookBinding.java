/*
 * Gathers the views of the activity_more_audio_book layout: an inner ConstraintLayout, a view with
 * id play, the refresh container, a list and the included title bar. Both inflate overloads finish
 * in bind, which resolves these views in that order. The instance is built only when all five
 * exist. The root must be a ConstraintLayout, because bind casts it and getRoot returns that type.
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

public final class ActivityMoreAudioBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  /**
   * Kept as a plain View, so the lookup accepts whatever widget class carries the play id; callers
   * needing a specific type cast it themselves.
   */
  @NonNull
  public final View play;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final IncludeTitleBinding toolbar;

  /**
   * Private; bind is the only caller, and only after all five lookups succeed.
   */
  private ActivityMoreAudioBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull View play,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvMore,
      @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.play = play;
    this.refreshLayout = refreshLayout;
    this.rvMore = rvMore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent; addView then attaches
    // it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_audio_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAudioBookBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.cl_2;
      missingName = "cl2";
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.play;
      missingName = "play";
      View play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      CustomSwipeRefresh refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_more;
      missingName = "rvMore";
      RecyclerView rvMore = rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Handed to IncludeTitleBinding.bind as a plain View; the resulting binding, not the view,
      // is stored in toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      return new ActivityMoreAudioBookBinding((ConstraintLayout) rootView, cl2, play, refreshLayout,
          rvMore, binding_toolbar);
    }
    // Names the first missing field in lookup order: for example, "Missing required view with ID:
    // rvMore" when rv_more is absent but cl_2, play and refreshLayout were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
