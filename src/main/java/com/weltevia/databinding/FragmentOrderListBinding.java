/*
 * Binds the fragment_order_list layout: a LinearLayout root with a CustomSwipeRefresh, a
 * RecyclerView and two TextViews. inflate builds the tree and passes it to bind. bind looks the
 * four children up in field order, throws NullPointerException naming the first one absent, and
 * otherwise returns a binding whose fields are all set.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;

public final class FragmentOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomSwipeRefresh refreshLayout;

    @NonNull
    public final RecyclerView rvOrderList;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so instances exist only after bind has found every child.
     */
    private FragmentOrderListBinding(@NonNull LinearLayout rootView,
                                     @NonNull CustomSwipeRefresh refreshLayout,
                                     @NonNull RecyclerView rvOrderList, @NonNull TextView tvNoData,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvOrderList = rvOrderList;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only supplies layout parameters, and addView below
        // does the attaching, throwing NullPointerException if attachToParent is true but parent
        // is null.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        // Lookups run in the order refreshLayout, rv_order_list, tv_noData, tv_title. A break
        // jumps past the return to the throw.
        missingId:
        {
            missingId = "refreshLayout";
            // Each assignment casts the found view to the variable's type, so a view of another
            // class under one of these IDs throws ClassCastException instead of the missing-view
            // error.
            CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rvOrderList";
            RecyclerView rvOrderList = rootView.findViewById(R.id.rv_order_list);
            if (rvOrderList == null) {
                break missingId;
            }

            missingId = "tvNoData";
            TextView tvNoData = rootView.findViewById(R.id.tv_noData);
            if (tvNoData == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws.
            return new FragmentOrderListBinding((LinearLayout) rootView, refreshLayout, rvOrderList,
                    tvNoData, tvTitle);
        }
        // Example: a tree with refreshLayout and rv_order_list but no tv_noData leaves missingId
        // at "tvNoData". tv_title is never looked up, and the message names tvNoData.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
