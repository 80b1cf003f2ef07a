/*
 * Binds the service_week_select_item layout, exposing a nested LinearLayout plus date and week
 * TextViews. inflate produces the root and defers to bind, which checks ll_item, tv_date and
 * tv_week in that order. It constructs the binding only when all three resolve; otherwise it
 * throws a NullPointerException naming the first missing field.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ServiceWeekSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private ServiceWeekSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceWeekSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceWeekSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind expects. A requested
    // attachment is then done through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_week_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceWeekSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.ll_item;
      missingName = "llItem";
      // findViewById also matches the root view, so llItem is the root itself if the root's id is
      // ll_item.
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Suppose ll_item and tv_date resolve but tv_week does not: missingName is "tvWeek" at the
      // break, and that is what the exception reports.
      id = R.id.tv_week;
      missingName = "tvWeek";
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ServiceWeekSelectItemBinding((LinearLayout) rootView, llItem, tvDate, tvWeek);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
