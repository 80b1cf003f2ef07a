/*
 * Holds typed references to the views of the activity_point_conversion layout, so callers reach
 * each widget without looking it up by ID. inflate builds the view tree and passes its root to
 * bind; a caller that already has the tree can call bind directly. bind resolves every view by ID
 * and wraps the included title bar in its own IncludeTitleBinding. If any view is absent it throws
 * a NullPointerException, so a binding is never returned half-filled. All fields are final and are
 * set once by the private constructor.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.utils.HeightListView;

public final class ActivityPointConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivIntegralRule;

  @NonNull
  public final HeightListView rvExchange;

  /**
   * A nested binding over the included title layout rather than a View, so the title bar's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvTitle;

  private ActivityPointConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView ivIntegralRule,
      @NonNull HeightListView rvExchange, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvMyIntegral, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.ivIntegralRule = ivIntegralRule;
    this.rvExchange = rvExchange;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvMyIntegral = tvMyIntegral;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root and never the parent.
    // The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_point_conversion, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointConversionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_1;
      missingId = "cl1";
      // findViewById searches rootView and all of its descendants. The lookups run in field order,
      // so a missing later view is only reported once every earlier one has been found.
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv_integral_rule;
      missingId = "ivIntegralRule";
      ImageView ivIntegralRule = rootView.findViewById(id);
      if (ivIntegralRule == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      missingId = "rvExchange";
      HeightListView rvExchange = rootView.findViewById(id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      // Kept as a plain View because IncludeTitleBinding.bind is given the included root and
      // resolves the title bar's own children itself.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_description;
      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      missingId = "tvDescriptionTitle";
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      missingId = "tvMyIntegral";
      TextView tvMyIntegral = rootView.findViewById(id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and returning here skips the throw below. The
      // cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityPointConversionBinding((ConstraintLayout) rootView, cl1, ivIntegralRule,
          rvExchange, binding_toolbar, tvDescription, tvDescriptionTitle, tvMyIntegral, tvTitle);
    }
    // missingId holds the field name, not the resource name. For example, if cl_1 is found but
    // iv_integral_rule is not, the message ends in ivIntegralRule.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
