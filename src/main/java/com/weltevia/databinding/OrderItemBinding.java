/*
 * Binds the order_item layout: a QR-code image and two ticket texts under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind resolves the three views by ID in a fixed
 * order or throws, naming the first field it could not find.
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

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvTicketCode;

  @NonNull
  public final TextView tvTicketCodeNumber;

  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvTicketCode, @NonNull TextView tvTicketCodeNumber) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvTicketCode = tvTicketCode;
    this.tvTicketCodeNumber = tvTicketCodeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root keeps no XML layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done separately below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivQrCode";
      // The image is checked first. If both it and tv_ticket_code are absent, the message names
      // "ivQrCode".
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "tvTicketCode";
      TextView tvTicketCode = rootView.findViewById(R.id.tv_ticket_code);
      if (tvTicketCode == null) {
        break missingId;
      }

      missingId = "tvTicketCodeNumber";
      TextView tvTicketCodeNumber = rootView.findViewById(R.id.tv_ticket_code_number);
      if (tvTicketCodeNumber == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a LinearLayout for the cast to
      // succeed.
      return new OrderItemBinding((LinearLayout) rootView, ivQrCode, tvTicketCode,
          tvTicketCodeNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
