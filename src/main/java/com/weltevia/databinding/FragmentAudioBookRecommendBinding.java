/*
 * Wraps a view tree inflated from fragment_audio_book_recommend and exposes seven of its children
 * as typed, final fields: a Banner, a CustomSwipeRefresh, a HeightListView, a RecyclerView and
 * three TextViews. Both inflate overloads end in bind. bind looks up every child by ID, throws on
 * the first one it cannot find, and otherwise builds the object through the private constructor.
 * As a result, an existing instance always has every field set.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;
import com.weltevia.utils.HeightListView;

/**
 * Holds view references only, and they are final, so a different view tree needs a new binding
 * from bind.
 */
public final class FragmentAudioBookRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CustomSwipeRefresh refreshLayout;

    @NonNull
    public final HeightListView rvHottest;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle3;

    /**
     * Private so that the only way to get an instance is through bind, after all seven lookups
     * have succeeded.
     */
    private FragmentAudioBookRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
                                              @NonNull CustomSwipeRefresh refreshLayout,
                                              @NonNull HeightListView rvHottest,
                                              @NonNull RecyclerView rvRecommend, @NonNull TextView tvMore,
                                              @NonNull TextView tvTitle1, @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.rvHottest = rvHottest;
        this.rvRecommend = rvRecommend;
        this.tvMore = tvMore;
        this.tvTitle1 = tvTitle1;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, already cast to ConstraintLayout there.
        return this.rootView;
    }

    @NonNull
    public static FragmentAudioBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root view is not given layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioBookRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false, so the parent only supplies layout parameters. Attaching
        // happens next through addView, and attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_audio_book_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioBookRecommendBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        // A failed lookup breaks out of this block to the throw below. Only the return leaves it
        // normally. Lookups run in field order, so the first absent view is the one reported.
        missingId:
        {
            missingId = "banner";
            // findViewById infers its return type from the variable, so a view with this ID but of
            // another class throws ClassCastException here instead of being reported as missing.
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rvHottest";
            HeightListView rvHottest = rootView.findViewById(R.id.rv_hottest);
            if (rvHottest == null) {
                break missingId;
            }

            missingId = "rvRecommend";
            RecyclerView rvRecommend = rootView.findViewById(R.id.rv_recommend);
            if (rvRecommend == null) {
                break missingId;
            }

            missingId = "tvMore";
            TextView tvMore = rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            missingId = "tvTitle1";
            TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
            if (tvTitle1 == null) {
                break missingId;
            }

            missingId = "tvTitle3";
            TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
            if (tvTitle3 == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new FragmentAudioBookRecommendBinding((ConstraintLayout) rootView, banner, refreshLayout,
                    rvHottest, rvRecommend, tvMore, tvTitle1, tvTitle3);
        }
        // Example: a tree with banner and refreshLayout but no rv_hottest leaves missingId at
        // "rvHottest". The message then reads "Missing required view with ID: rvHottest", which is
        // the field name, not the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
