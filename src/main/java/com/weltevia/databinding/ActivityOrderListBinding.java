/*
 * Binds the activity_order_list layout: a SlidingTabLayout, an included toolbar binding and a
 * ViewPager, under a private LinearLayout root. inflate builds the tree and calls bind. bind
 * resolves the three views by id in order and throws at the first missing one, so a built instance
 * has no null field.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.weltevia.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final ViewPager vp;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tab,
      @NonNull IncludeTitleBinding toolbar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // Only the first gap is named: if the tab and the last view are both absent, the message ends
    // in tab and the toolbar and later lookups never run.
    missingId: {
      missingId = "tab";
      SlidingTabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ActivityOrderListBinding((LinearLayout) rootView, tab, binding_toolbar, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
