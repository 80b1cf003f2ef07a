/*
 * Binds the fragment_shop layout: a ConstraintLayout root with two LinearLayouts, two plain Views
 * and an included title view wrapped in its own IncludeTitleBinding. inflate builds the tree and
 * bind looks the five children up in field order, throwing NullPointerException on the first
 * absent one. The nested toolbar binding is created in the middle of that sequence, before the
 * last lookup.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class FragmentShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout llLayout;

    /**
     * Typed as View, so any view class with ID shop_view is accepted without a cast failure;
     * viewTop works the same way.
     */
    @NonNull
    public final View shopView;

    /**
     * Holds the binding built by IncludeTitleBinding.bind from the view with ID toolbar, not that
     * view itself.
     */
    @NonNull
    public final IncludeTitleBinding toolbar;

    @NonNull
    public final View viewTop;

    private FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
                                @NonNull LinearLayout llLayout, @NonNull View shopView,
                                @NonNull IncludeTitleBinding toolbar, @NonNull View viewTop) {
        this.rootView = rootView;
        this.ll1 = ll1;
        this.llLayout = llLayout;
        this.shopView = shopView;
        this.toolbar = toolbar;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        // Lookups run in the order ll_1, ll_layout, shop_view, toolbar, view_top. A break skips
        // the return and lands on the throw.
        missingId:
        {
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

            missingId = "shopView";
            View shopView = rootView.findViewById(R.id.shop_view);
            if (shopView == null) {
                break missingId;
            }

            missingId = "toolbar";
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the view_top lookup. If view_top is then missing, this nested binding
            // has already been built and is discarded when the exception is thrown.
            IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

            missingId = "viewTop";
            View viewTop = rootView.findViewById(R.id.view_top);
            if (viewTop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentShopBinding((ConstraintLayout) rootView, ll1, llLayout, shopView,
                    binding_toolbar, viewTop);
        }
        // Example: a tree lacking only view_top reaches here with missingId set to "viewTop", so
        // the message names viewTop, not toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
