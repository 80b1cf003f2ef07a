/*
 * Gathers the refresh container, the rv_details list, the included title bar and the no-data text
 * of the activity_my_combo_info layout into final fields. Both inflate overloads end in bind,
 * which resolves these views in that order. It throws naming the first absent one, and otherwise
 * builds the instance through the private constructor. The root must be a LinearLayout, because
 * bind casts it for getRoot.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityMyComboInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library SwipeRefreshLayout, so the view with id refreshLayout may be that class
   * or any subclass of it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityMyComboInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvDetails,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvDetails = rvDetails;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyComboInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyComboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent; addView attaches it afterwards
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_combo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyComboInfoBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_details;
      missingName = "rvDetails";
      RecyclerView rvDetails = rootView.findViewById(id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Passed as a plain View to IncludeTitleBinding.bind, whose binding becomes the toolbar
      // field.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_noData;
      missingName = "tvNoData";
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityMyComboInfoBinding((LinearLayout) rootView, refreshLayout, rvDetails,
          binding_toolbar, tvNoData);
    }
    // For example, a layout lacking tv_noData fails after the other three lookups, with the
    // message "Missing required view with ID: tvNoData".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
