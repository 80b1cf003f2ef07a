/*
 * Binds the activity_order_info layout: a HeightListView, eight text views and an included toolbar
 * binding, behind a private LinearLayout root returned by getRoot. inflate creates the tree and
 * delegates to bind, which finds each of the ten views by id in field order. Any missing view
 * stops the search and throws NullPointerException naming its field, so a returned instance never
 * holds a null reference.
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
import com.weltevia.utils.HeightListView;

public final class ActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id rv_code as a HeightListView; a view of another type at that id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HeightListView rvCode;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HeightListView rvCode, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTime, @NonNull TextView tvRoom, @NonNull TextView tvSeat,
      @NonNull TextView tvTimeHint, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.rvCode = rvCode;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvRoom = tvRoom;
    this.tvSeat = tvSeat;
    this.tvTimeHint = tvTimeHint;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case. The parent argument only guides layout parameters, and
    // the conditional addView does the actual attaching.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // Each missingId assignment comes before its lookup, so a break carries the right name out.
    // With every view present except tv_seat, the block exits with tvSeat and the two lookups
    // after it are skipped.
    missingId: {
      missingId = "rvCode";
      HeightListView rvCode = rootView.findViewById(R.id.rv_code);
      if (rvCode == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Created before the remaining text views are checked, so a later miss throws this binding
      // away.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvOrderNumber";
      TextView tvOrderNumber = rootView.findViewById(R.id.tv_order_number);
      if (tvOrderNumber == null) {
        break missingId;
      }

      missingId = "tvOrderTime";
      TextView tvOrderTime = rootView.findViewById(R.id.tv_order_time);
      if (tvOrderTime == null) {
        break missingId;
      }

      missingId = "tvRoom";
      TextView tvRoom = rootView.findViewById(R.id.tv_room);
      if (tvRoom == null) {
        break missingId;
      }

      missingId = "tvSeat";
      TextView tvSeat = rootView.findViewById(R.id.tv_seat);
      if (tvSeat == null) {
        break missingId;
      }

      missingId = "tvTimeHint";
      TextView tvTimeHint = rootView.findViewById(R.id.tv_time_hint);
      if (tvTimeHint == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, rvCode, binding_toolbar, tvDate,
          tvName, tvOrderNumber, tvOrderTime, tvRoom, tvSeat, tvTimeHint, tvTotalPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
