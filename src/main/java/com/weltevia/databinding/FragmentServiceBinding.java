/*
 * Binds the fragment_service layout: a LinearLayout root holding a LinearLayout, two
 * HeightListViews, a RecyclerView and two TextViews. Both inflate overloads inflate the layout and
 * call bind. bind looks up the six children in field order, stops with a NullPointerException
 * naming the first absent field, and otherwise hands all of them to the private constructor.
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
import com.weltevia.utils.HeightListView;

public final class FragmentServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final HeightListView rvSend;

    @NonNull
    public final HeightListView rvTime;

    @NonNull
    public final RecyclerView rvWeek;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvNoClass;

    /**
     * Private so that a binding exists only once all six lookups have succeeded.
     */
    private FragmentServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOrder,
                                   @NonNull HeightListView rvSend, @NonNull HeightListView rvTime,
                                   @NonNull RecyclerView rvWeek, @NonNull TextView tvClass,
                                   @NonNull TextView tvNoClass) {
        this.rootView = rootView;
        this.llOrder = llOrder;
        this.rvSend = rvSend;
        this.rvTime = rvTime;
        this.rvWeek = rvWeek;
        this.tvClass = tvClass;
        this.tvNoClass = tvNoClass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root has no container to resolve its
        // layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false. When attachToParent is true, addView attaches the root
        // instead, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        // Lookups run in the order ll_order, rv_send, rv_time, rv_week, tv_class, tv_no_class. Any
        // null result breaks out to the throw, and only a complete pass returns.
        missingId:
        {
            missingId = "llOrder";
            LinearLayout llOrder = rootView.findViewById(R.id.ll_order);
            if (llOrder == null) {
                break missingId;
            }

            missingId = "rvSend";
            // rv_send and rv_time are both cast to HeightListView, while rv_week is cast to
            // RecyclerView. A view of the wrong class under one of these IDs throws
            // ClassCastException rather than the missing-view error.
            HeightListView rvSend = rootView.findViewById(R.id.rv_send);
            if (rvSend == null) {
                break missingId;
            }

            missingId = "rvTime";
            HeightListView rvTime = rootView.findViewById(R.id.rv_time);
            if (rvTime == null) {
                break missingId;
            }

            missingId = "rvWeek";
            RecyclerView rvWeek = rootView.findViewById(R.id.rv_week);
            if (rvWeek == null) {
                break missingId;
            }

            missingId = "tvClass";
            TextView tvClass = rootView.findViewById(R.id.tv_class);
            if (tvClass == null) {
                break missingId;
            }

            missingId = "tvNoClass";
            TextView tvNoClass = rootView.findViewById(R.id.tv_no_class);
            if (tvNoClass == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentServiceBinding((LinearLayout) rootView, llOrder, rvSend, rvTime, rvWeek,
                    tvClass, tvNoClass);
        }
        // Example: a tree holding everything except tv_class passes four lookups, sets missingId
        // to "tvClass", breaks, and throws "Missing required view with ID: tvClass". tv_no_class
        // is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
