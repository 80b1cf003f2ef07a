/*
 * Binds the comprehension_fragment layout, whose root is a RelativeLayout, and exposes two linear
 * layouts, a text view, two plain views and a nested binding for an included title bar. bind
 * resolves each child in order. The toolbar child is turned into its own IncludeTitleBinding
 * before the remaining lookups continue. Callers reach nested views through toolbar instead of
 * searching the tree.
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

public final class ComprehensionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Holds a second binding object, wrapped around the included view found under R.id.toolbar,
   * rather than a raw view.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed as plain View, so any widget class under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Also a plain View; only its presence is checked, not its class.
   */
  @NonNull
  public final View viewTop;

  private ComprehensionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llLayout,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvPublish, @NonNull View view,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.llLayout = llLayout;
    this.toolbar = toolbar;
    this.tvPublish = tvPublish;
    this.view = view;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprehensionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprehensionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RelativeLayout root itself even when a
    // parent supplies layout params.
    View root = inflater.inflate(R.layout.comprehension_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprehensionFragmentBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ll1";
      LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
      if (ll1 == null) {
        break missingId;
      }

      missingId = "llLayout";
      LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The included layout is located first as a plain View so the nested bind can receive it.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind. Whatever that call throws propagates out of
      // this method before tvPublish, view and viewTop are looked up.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvPublish";
      TextView tvPublish = rootView.findViewById(R.id.tv_publish);
      if (tvPublish == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "viewTop";
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // The nested binding is stored in place of the raw toolbar view, and the root must be a
      // RelativeLayout for the cast to succeed.
      return new ComprehensionFragmentBinding((RelativeLayout) rootView, ll1, llLayout,
          binding_toolbar, tvPublish, view, viewTop);
    }
    // For example, if ll_1 and ll_layout exist but no view has ID toolbar, the message ends in
    // toolbar, and the nested bind is never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
