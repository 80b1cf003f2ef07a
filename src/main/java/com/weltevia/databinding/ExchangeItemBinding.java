/*
 * Binds the exchange_item layout, a ConstraintLayout with two text views. A caller gets the
 * binding by inflating the layout or by binding an existing tree, and both paths meet in bind.
 * bind resolves each text view in turn and builds the holder only when both exist.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ExchangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvYuan;

  private ExchangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntegral, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.tvIntegral = tvIntegral;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only generates layout params. With attachToRoot false, root stays
    // the inflated ConstraintLayout rather than becoming the parent.
    View root = inflater.inflate(R.layout.exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvIntegral";
      // Searches rootView and its descendants; a null result leaves the block at once.
      TextView tvIntegral = rootView.findViewById(R.id.tv_integral);
      if (tvIntegral == null) {
        break missingId;
      }

      missingId = "tvYuan";
      TextView tvYuan = rootView.findViewById(R.id.tv_yuan);
      if (tvYuan == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast, and both lookups must have succeeded to get
      // here.
      return new ExchangeItemBinding((ConstraintLayout) rootView, tvIntegral, tvYuan);
    }
    // For example, a tree with tv_integral but no tv_yuan produces a message ending in tvYuan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
