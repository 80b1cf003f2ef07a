/*
 * Binds the activity_publish_info layout, made up of the included title bar and a ViewPager, to
 * typed fields. inflate creates the tree and delegates to bind, which looks up the toolbar first
 * and then the pager. If either is absent, bind throws a NullPointerException naming it.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltevia.R;

public final class ActivityPublishInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included title layout, giving typed access to its children.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final ViewPager vp;

  private ActivityPublishInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding toolbar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root, and attaching is left
    // to the step below.
    View root = inflater.inflate(R.layout.activity_publish_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound before the pager lookup, so the ViewPager is only checked after this
      // call returns.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.vp;
      missingId = "vp";
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if the given root is of another
      // type.
      return new ActivityPublishInfoBinding((LinearLayout) rootView, binding_toolbar, vp);
    }
    // For example, a tree with R.id.toolbar but no R.id.vp yields a message ending in vp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
