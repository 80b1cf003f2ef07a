/*
 * Binds the fragment_news layout: a LinearLayout root holding a RecyclerView with ID rv_news and a
 * TextView with ID tv_noData. inflate creates the tree and bind checks both children in that
 * order. bind throws NullPointerException naming the first absent field, or returns a binding with
 * both views set.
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

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvNews;

    @NonNull
    public final TextView tvNoData;

    private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNews,
                                @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.rvNews = rvNews;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView does it when asked, and throws NullPointerException if
        // parent is null at that point.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        // A failed check breaks to the throw after this block. Only a full pass reaches the
        // return.
        missingId:
        {
            missingId = "rvNews";
            RecyclerView rvNews = rootView.findViewById(R.id.rv_news);
            if (rvNews == null) {
                break missingId;
            }

            missingId = "tvNoData";
            // The resource name keeps its mixed case, tv_noData, while the field is tvNoData. The
            // message uses the field name.
            TextView tvNoData = rootView.findViewById(R.id.tv_noData);
            if (tvNoData == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            return new FragmentNewsBinding((LinearLayout) rootView, rvNews, tvNoData);
        }
        // Example: a tree with rv_news but no tv_noData leaves missingId at "tvNoData", so that
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
