/*
 * Binds the footview layout, a LinearLayout with one text view. bind finds that view or throws a
 * NullPointerException naming the tips field; inflate creates the tree and routes it through bind.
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

public final class FootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tips;

  private FootviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout root; the optional attach follows.
    View root = inflater.inflate(R.layout.footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tips";
      // A null result breaks out to the throw, so the constructor never receives a null tips view.
      TextView tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new FootviewBinding((LinearLayout) rootView, tips);
    }
    // The only possible message here ends in tips, since it is the one required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
