/*
 * Binds the activity_order_confirmation layout: a pay container, a relative layout, seven text
 * views, a plain view and an included toolbar binding. Callers reach it through inflate, which
 * creates the tree and passes it to bind, or through bind on an existing tree. bind resolves the
 * eleven views in field order and throws on the first absent one, so a built instance exposes only
 * non-null references. The LinearLayout root is private and returned by getRoot.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RelativeLayout rlOverage;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvBuyACourse;

  @NonNull
  public final TextView tvBuyUnit;

  @NonNull
  public final TextView tvClassroom;

  @NonNull
  public final TextView tvComboOverage;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalFare;

  /**
   * Typed as plain View, so bind takes whatever widget carries this id without a narrower type
   * check.
   */
  @NonNull
  public final View view;

  private ActivityOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPay, @NonNull RelativeLayout rlOverage,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvBuyACourse,
      @NonNull TextView tvBuyUnit, @NonNull TextView tvClassroom, @NonNull TextView tvComboOverage,
      @NonNull TextView tvSeatNumber, @NonNull TextView tvStartTime, @NonNull TextView tvTotalFare,
      @NonNull View view) {
    this.rootView = rootView;
    this.llPay = llPay;
    this.rlOverage = rlOverage;
    this.toolbar = toolbar;
    this.tvBuyACourse = tvBuyACourse;
    this.tvBuyUnit = tvBuyUnit;
    this.tvClassroom = tvClassroom;
    this.tvComboOverage = tvComboOverage;
    this.tvSeatNumber = tvSeatNumber;
    this.tvStartTime = tvStartTime;
    this.tvTotalFare = tvTotalFare;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it while leaving the tree
    // unattached; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    // A true flag needs a non-null parent; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // missingId is reassigned before every lookup, so the throw always names the view that failed.
    // If only tv_start_time is missing, the eight earlier lookups succeed, the block breaks with
    // tvStartTime, and tv_total_fare and view are never searched.
    missingId: {
      missingId = "llPay";
      LinearLayout llPay = rootView.findViewById(R.id.ll_pay);
      if (llPay == null) {
        break missingId;
      }

      missingId = "rlOverage";
      RelativeLayout rlOverage = rootView.findViewById(R.id.rl_overage);
      if (rlOverage == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvBuyACourse";
      TextView tvBuyACourse = rootView.findViewById(R.id.tv_buy_a_course);
      if (tvBuyACourse == null) {
        break missingId;
      }

      missingId = "tvBuyUnit";
      TextView tvBuyUnit = rootView.findViewById(R.id.tv_buy_unit);
      if (tvBuyUnit == null) {
        break missingId;
      }

      missingId = "tvClassroom";
      TextView tvClassroom = rootView.findViewById(R.id.tv_classroom);
      if (tvClassroom == null) {
        break missingId;
      }

      missingId = "tvComboOverage";
      TextView tvComboOverage = rootView.findViewById(R.id.tv_combo_overage);
      if (tvComboOverage == null) {
        break missingId;
      }

      missingId = "tvSeatNumber";
      TextView tvSeatNumber = rootView.findViewById(R.id.tv_seat_number);
      if (tvSeatNumber == null) {
        break missingId;
      }

      missingId = "tvStartTime";
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      missingId = "tvTotalFare";
      TextView tvTotalFare = rootView.findViewById(R.id.tv_total_fare);
      if (tvTotalFare == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrderConfirmationBinding((LinearLayout) rootView, llPay, rlOverage,
          binding_toolbar, tvBuyACourse, tvBuyUnit, tvClassroom, tvComboOverage, tvSeatNumber,
          tvStartTime, tvTotalFare, view);
    }
    // Reached only by a break; the message joins a fixed prefix with the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
