/*
 * Holds the two views of activity_care_model, a RecyclerView and the toolbar's
 * IncludeTitleBinding, under a LinearLayout root. inflate builds the tree and passes the root to
 * bind. bind checks rv_care_model first and then toolbar, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityCareModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCareModel;

  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityCareModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCareModel, @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.rvCareModel = rvCareModel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout root; with
    // attachToRoot true the inflater would return parent instead, and bind would search from it.
    View root = inflater.inflate(R.layout.activity_care_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareModelBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_care_model;
      missingId = "rvCareModel";
      RecyclerView rvCareModel = rootView.findViewById(id);
      if (rvCareModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // Reached only if both lookups succeeded; the root cast requires a LinearLayout at the top
      // of the layout and throws ClassCastException otherwise.
      return new ActivityCareModelBinding((LinearLayout) rootView, rvCareModel, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
