/*
 * Binds the activity_health_talk layout, rooted at a ConstraintLayout, to eleven non-null fields,
 * one per required view. Callers either inflate a fresh tree or pass an existing one to bind. Both
 * paths end in the same sequential lookup, which returns a binding only when every ID resolves and
 * otherwise throws with the first absent field's name. freeIndicator and payIndicator are plain
 * Views, and toolbar is a nested IncludeTitleBinding built from the included layout's root.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class ActivityHealthTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View freeIndicator;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final View payIndicator;

  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvHealthTalk;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvFree;

  /**
   * Bound from the resource ID tv_noData; the field and the exception message both spell it
   * tvNoData.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPay;

  /**
   * Bound from tv_PayForAnother, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvPayForAnother;

  private ActivityHealthTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull View freeIndicator, @NonNull LinearLayout llFree, @NonNull LinearLayout llPay,
      @NonNull View payIndicator, @NonNull CustomSwipeRefresh refreshLayout,
      @NonNull RecyclerView rvHealthTalk, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvFree, @NonNull TextView tvNoData, @NonNull TextView tvPay,
      @NonNull TextView tvPayForAnother) {
    this.rootView = rootView;
    this.freeIndicator = freeIndicator;
    this.llFree = llFree;
    this.llPay = llPay;
    this.payIndicator = payIndicator;
    this.refreshLayout = refreshLayout;
    this.rvHealthTalk = rvHealthTalk;
    this.toolbar = toolbar;
    this.tvFree = tvFree;
    this.tvNoData = tvNoData;
    this.tvPay = tvPay;
    this.tvPayForAnother = tvPayForAnother;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for attaching getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive layout parameters from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.activity_health_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTalkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    // Each step sets missingId before its lookup, so whatever value it holds at a break is the
    // name of the view just found missing.
    missingId: {
      missingId = "freeIndicator";
      View freeIndicator = rootView.findViewById(R.id.free_indicator);
      if (freeIndicator == null) {
        break missingId;
      }

      missingId = "llFree";
      LinearLayout llFree = rootView.findViewById(R.id.ll_free);
      if (llFree == null) {
        break missingId;
      }

      missingId = "llPay";
      LinearLayout llPay = rootView.findViewById(R.id.ll_pay);
      if (llPay == null) {
        break missingId;
      }

      missingId = "payIndicator";
      View payIndicator = rootView.findViewById(R.id.pay_indicator);
      if (payIndicator == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvHealthTalk";
      RecyclerView rvHealthTalk = rootView.findViewById(R.id.rv_health_talk);
      if (rvHealthTalk == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Done only after the null check above, so IncludeTitleBinding.bind always receives the
      // include's actual root.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvFree";
      TextView tvFree = rootView.findViewById(R.id.tv_free);
      if (tvFree == null) {
        break missingId;
      }

      missingId = "tvNoData";
      TextView tvNoData = rootView.findViewById(R.id.tv_noData);
      if (tvNoData == null) {
        break missingId;
      }

      missingId = "tvPay";
      TextView tvPay = rootView.findViewById(R.id.tv_pay);
      if (tvPay == null) {
        break missingId;
      }

      missingId = "tvPayForAnother";
      TextView tvPayForAnother = rootView.findViewById(R.id.tv_PayForAnother);
      if (tvPayForAnother == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast then requires the bound view to be
      // a ConstraintLayout.
      return new ActivityHealthTalkBinding((ConstraintLayout) rootView, freeIndicator, llFree,
          llPay, payIndicator, refreshLayout, rvHealthTalk, binding_toolbar, tvFree, tvNoData,
          tvPay, tvPayForAnother);
    }
    // With tv_free found and tv_noData absent, the message is "Missing required view with ID:
    // tvNoData"; views later in the order, such as tv_pay, are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
