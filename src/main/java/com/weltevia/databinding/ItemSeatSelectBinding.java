/*
 * Wraps the item_seat_select layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the cancel image, the price text and the seat-number text, then keeps them
 * beside the LinearLayout root that getRoot returns.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ItemSeatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeatNumber;

  private ItemSeatSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvPrice, @NonNull TextView tvSeatNumber) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvPrice = tvPrice;
    this.tvSeatNumber = tvSeatNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params are dropped and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it. Attaching
    // happens by hand below, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_seat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // For example, if iv_cancel is found but tv_price is not, the break leaves missingId as
    // "tvPrice". The exception then names that field, not the resource ID.
    missingId: {
      missingId = "ivCancel";
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvSeatNumber";
      TextView tvSeatNumber = rootView.findViewById(R.id.tv_seat_number);
      if (tvSeatNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the bound view to be a
      // LinearLayout; any other type throws ClassCastException.
      return new ItemSeatSelectBinding((LinearLayout) rootView, ivCancel, tvPrice, tvSeatNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
