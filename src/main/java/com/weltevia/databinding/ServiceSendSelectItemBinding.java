/*
 * Binds the service_send_select_item layout, whose RelativeLayout root holds two TextViews. The
 * flow is inflate, then bind, then the private constructor. bind looks up tv_number before
 * tv_send_number and fails with a NullPointerException naming the first one it cannot find.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ServiceSendSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSendNumber;

  private ServiceSendSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNumber, @NonNull TextView tvSendNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvSendNumber = tvSendNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSendSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSendSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. When attachToParent is true, the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.service_send_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSendSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      // If tv_number is missing, the second lookup never runs and the message ends with
      // "tvNumber", even if tv_send_number is also absent.
      id = R.id.tv_number;
      missingName = "tvNumber";
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_number;
      missingName = "tvSendNumber";
      TextView tvSendNumber = rootView.findViewById(id);
      if (tvSendNumber == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout.
      return new ServiceSendSelectItemBinding((RelativeLayout) rootView, tvNumber, tvSendNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
