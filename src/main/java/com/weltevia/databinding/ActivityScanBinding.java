/*
 * Holds typed references to the activity_scan layout's two buttons and its included title bar.
 * inflate builds the tree and passes the root to bind, and bind can also be used on an existing
 * tree. Lookups run in field order, and the first view that cannot be found raises a
 * NullPointerException naming it. The results are stored once in final fields through the private
 * constructor.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final Button btnScan;

  /**
   * A nested binding for the included title layout; its child views live on IncludeTitleBinding.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnInput,
      @NonNull Button btnScan, @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnScan = btnScan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root and any parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_input;
      missingId = "btnInput";
      // findViewById searches rootView's whole subtree. Because btn_input is checked first, its
      // absence is reported even when other views are missing too.
      Button btnInput = rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      missingId = "btnScan";
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound last, after both buttons have been found.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // The cast to LinearLayout fails with a ClassCastException for any other root type.
      return new ActivityScanBinding((LinearLayout) rootView, btnInput, btnScan,
          binding_toolbar);
    }
    // For example, if btn_input is found and btn_scan is not, the message ends in btnScan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
