/*
 * Holds typed references to the views of the activity_web_view layout: a RelativeLayout root with
 * two LinearLayouts, a nested RelativeLayout, the included title bar and a TextView. inflate
 * builds the tree and delegates to bind, and bind can also be used on an existing tree. bind looks
 * up each view in field order and throws a NullPointerException naming the first view it cannot
 * find. The fields are final and set once.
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

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. rlBack shares this type but is a separate view inside the
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * A nested IncludeTitleBinding giving typed access to the title bar's children.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvPublish;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout rlBack,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llToolbar = llToolbar;
    this.rlBack = rlBack;
    this.toolbar = toolbar;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_layout;
      missingId = "llLayout";
      // Each lookup searches rootView's subtree. Since ll_layout is checked first, its absence is
      // the one reported even when other views are missing too.
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      missingId = "llToolbar";
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rl_back;
      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound between the rl_back and tv_publish checks.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_publish;
      missingId = "tvPublish";
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if the given root has another type.
      return new ActivityWebViewBinding((RelativeLayout) rootView, llLayout, llToolbar, rlBack,
          binding_toolbar, tvPublish);
    }
    // For example, if everything up to the toolbar is found but tv_publish is not, the message
    // ends in tvPublish.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
