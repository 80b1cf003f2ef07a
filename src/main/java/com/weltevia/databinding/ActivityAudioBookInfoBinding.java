/*
 * Binds the views of the audio book info layout into final fields: two ConstraintLayout groups,
 * two LinearLayout rows, a play view, a CustomSwipeRefresh, a RecyclerView, the included toolbar
 * and a price TextView. Callers inflate or bind, then read the fields, and getRoot returns the top
 * ConstraintLayout. bind checks all nine children in a fixed order and throws on the first absent
 * one, so every field of a returned object is non-null.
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

public final class ActivityAudioBookInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llVipListening;

  /**
   * Declared as a plain View, so any view type may carry the play id.
   */
  @NonNull
  public final View play;

  /**
   * Looked up as CustomSwipeRefresh, so the view with this id must be that class or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final RecyclerView rvAudioBook;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvPrice;

  private ActivityAudioBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llVipListening, @NonNull View play,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull RecyclerView rvAudioBook,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.llBuy = llBuy;
    this.llVipListening = llVipListening;
    this.play = play;
    this.refreshLayout = refreshLayout;
    this.rvAudioBook = rvAudioBook;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done separately below so that bind receives the root.
    View root = inflater.inflate(R.layout.activity_audio_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBookInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups follow field order, with cl_1 first and tv_price last. If both ll_buy and tv_price
    // are absent, the reported name is llBuy.
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        missingId = "cl1";
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        missingId = "cl2";
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        missingId = "llBuy";
        break missingId;
      }

      id = R.id.ll_vip_listening;
      LinearLayout llVipListening = rootView.findViewById(id);
      if (llVipListening == null) {
        missingId = "llVipListening";
        break missingId;
      }

      id = R.id.play;
      View play = rootView.findViewById(id);
      if (play == null) {
        missingId = "play";
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSwipeRefresh refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.rv_audio_book;
      RecyclerView rvAudioBook = rootView.findViewById(id);
      if (rvAudioBook == null) {
        missingId = "rvAudioBook";
        break missingId;
      }

      // The toolbar is found as a plain View and handed to IncludeTitleBinding.bind; the resulting
      // binding is stored in place of the View.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      return new ActivityAudioBookInfoBinding((ConstraintLayout) rootView, cl1, cl2, llBuy,
          llVipListening, play, refreshLayout, rvAudioBook, binding_toolbar, tvPrice);
    }
    // Reached only through a break. The message carries the field name, such as tvPrice, not the
    // resource name tv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
