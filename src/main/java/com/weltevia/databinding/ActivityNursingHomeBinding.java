/*
 * Collects the views of the activity_nursing_home layout: a banner, a custom swipe-refresh
 * container, a recycler view and the binding of an included toolbar. Instances come from inflate
 * or bind. bind checks each view by id in turn and throws on the first one absent, so every public
 * field is non-null once built. getRoot returns the LinearLayout root.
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

import com.youth.banner.Banner;
import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class ActivityNursingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvNursingHome;

  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityNursingHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvNursingHome,
      @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.refreshLayout = refreshLayout;
    this.rvNursingHome = rvNursingHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNursingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nursing_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNursingHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // Lookup order decides which name is reported: if both banner and rv_nursing_home are missing,
    // the message names banner, since it is checked first.
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvNursingHome";
      RecyclerView rvNursingHome = rootView.findViewById(R.id.rv_nursing_home);
      if (rvNursingHome == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Made only after the toolbar view is found; that lookup is the last one, so a run that gets
      // here goes straight to the constructor.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      return new ActivityNursingHomeBinding((LinearLayout) rootView, banner, refreshLayout,
          rvNursingHome, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
