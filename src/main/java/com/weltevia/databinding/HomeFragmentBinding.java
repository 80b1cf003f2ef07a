/*
 * Binds the home_fragment layout to typed references for its 21 child views, so callers reach them
 * through fields instead of repeated lookups. There are two ways to get an instance. inflate
 * builds the view tree and passes its root to bind, while bind alone wraps a tree that already
 * exists. bind looks up each child by ID in a fixed order and builds the instance only when all
 * are found; the first view that is not found aborts with an exception. The instance holds nothing
 * else, and its final fields never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.weltevia.R;
import com.weltevia.ui.widgets.CustomSwipeRefresh;
import com.weltevia.utils.HeightListView;

public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final Banner banner;
    /**
     * Private and reachable only through getRoot. It is the same view that was handed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cl2;
    @NonNull
    public final ConstraintLayout clActive;
    @NonNull
    public final ConstraintLayout clCalendar;
    @NonNull
    public final ConstraintLayout clComprehensionTitle;
    @NonNull
    public final ConstraintLayout clMsg;
    @NonNull
    public final HeightListView comprehensionList;
    @NonNull
    public final HeightListView homeList;
    @NonNull
    public final ImageView ivCalendarIcon;
    @NonNull
    public final ImageView ivEmptyActive;
    @NonNull
    public final ImageView ivMsgIcon;
    @NonNull
    public final ImageView ivSign;
    /**
     * Typed as plain View, so only View methods are available without a cast. The field named view
     * below is typed the same way.
     */
    @NonNull
    public final View play;
    @NonNull
    public final TextView recentTitle;
    @NonNull
    public final CustomSwipeRefresh refreshLayout;
    @NonNull
    public final RecyclerView rvRecentActive;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final TextView tvCalendar;
    @NonNull
    public final TextView tvNewMsg;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. The constructor stores them and checks nothing itself.
     */
    private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
   @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clActive,
   @NonNull ConstraintLayout clCalendar, @NonNull ConstraintLayout clComprehensionTitle,
   @NonNull ConstraintLayout clMsg, @NonNull HeightListView comprehensionList,
   @NonNull HeightListView homeList, @NonNull ImageView ivCalendarIcon,
   @NonNull ImageView ivEmptyActive, @NonNull ImageView ivMsgIcon, @NonNull ImageView ivSign,
   @NonNull View play, @NonNull TextView recentTitle, @NonNull CustomSwipeRefresh refreshLayout,
   @NonNull RecyclerView rvRecentActive, @NonNull NestedScrollView scrollview,
   @NonNull TextView tvCalendar, @NonNull TextView tvNewMsg, @NonNull TextView tvSearch,
   @NonNull View view) {
        this.rootView = rootView;
        this.banner = banner;
        this.cl2 = cl2;
        this.clActive = clActive;
        this.clCalendar = clCalendar;
        this.clComprehensionTitle = clComprehensionTitle;
        this.clMsg = clMsg;
        this.comprehensionList = comprehensionList;
        this.homeList = homeList;
        this.ivCalendarIcon = ivCalendarIcon;
        this.ivEmptyActive = ivEmptyActive;
        this.ivMsgIcon = ivMsgIcon;
        this.ivSign = ivSign;
        this.play = play;
        this.recentTitle = recentTitle;
        this.refreshLayout = refreshLayout;
        this.rvRecentActive = rvRecentActive;
        this.scrollview = scrollview;
        this.tvCalendar = tvCalendar;
        this.tvNewMsg = tvNewMsg;
        this.tvSearch = tvSearch;
        this.view = view;
    }

    /**
     * Returns the exact object that inflate built or that the caller passed to bind, never a copy
     * or a wrapper.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The root therefore gets no layout params from a
     * container, and the caller must add it somewhere.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. With
        // false, LayoutInflater returns the layout's own top view; with true it would return
        // parent, and bind would then search and cast the wrong view. parent is still passed so
        // the root receives layout params made for that container.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one from inflate. findViewById searches rootView and all of
     * its descendants, so a matching ID anywhere below the root satisfies a lookup.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // A failed lookup uses break to jump out of this labeled block straight to the throw,
        // skipping the constructor. The block never falls through normally, because its last
        // statement returns.
        missingId: {
            // missingId is assigned before each lookup, so when a lookup returns null it already
            // names that view. Example: if banner is found but cl_2 is not, the block breaks with
            // missingId set to cl2. No later lookups run, so only the first missing view is ever
            // reported.
            missingId = "banner";
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            missingId = "cl2";
            // The reported name is the field name cl2, not the resource ID cl_2.
            ConstraintLayout cl2 = rootView.findViewById(R.id.cl_2);
            if (cl2 == null) {
                break missingId;
            }

            missingId = "clActive";
            ConstraintLayout clActive = rootView.findViewById(R.id.cl_active);
            if (clActive == null) {
                break missingId;
            }

            missingId = "clCalendar";
            ConstraintLayout clCalendar = rootView.findViewById(R.id.cl_calendar);
            if (clCalendar == null) {
                break missingId;
            }

            missingId = "clComprehensionTitle";
            ConstraintLayout clComprehensionTitle = rootView.findViewById(R.id.cl_comprehension_title);
            if (clComprehensionTitle == null) {
                break missingId;
            }

            missingId = "clMsg";
            ConstraintLayout clMsg = rootView.findViewById(R.id.cl_msg);
            if (clMsg == null) {
                break missingId;
            }

            missingId = "comprehensionList";
            HeightListView comprehensionList = rootView.findViewById(R.id.comprehension_list);
            if (comprehensionList == null) {
                break missingId;
            }

            missingId = "homeList";
            HeightListView homeList = rootView.findViewById(R.id.home_list);
            if (homeList == null) {
                break missingId;
            }

            missingId = "ivCalendarIcon";
            ImageView ivCalendarIcon = rootView.findViewById(R.id.iv_calendar_icon);
            if (ivCalendarIcon == null) {
                break missingId;
            }

            missingId = "ivEmptyActive";
            ImageView ivEmptyActive = rootView.findViewById(R.id.iv_empty_active);
            if (ivEmptyActive == null) {
                break missingId;
            }

            missingId = "ivMsgIcon";
            ImageView ivMsgIcon = rootView.findViewById(R.id.iv_msg_icon);
            if (ivMsgIcon == null) {
                break missingId;
            }

            missingId = "ivSign";
            ImageView ivSign = rootView.findViewById(R.id.iv_sign);
            if (ivSign == null) {
                break missingId;
            }

            missingId = "play";
            View play = rootView.findViewById(R.id.play);
            if (play == null) {
                break missingId;
            }

            missingId = "recentTitle";
            TextView recentTitle = rootView.findViewById(R.id.recent_title);
            if (recentTitle == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            CustomSwipeRefresh refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rvRecentActive";
            RecyclerView rvRecentActive = rootView.findViewById(R.id.rv_recent_active);
            if (rvRecentActive == null) {
                break missingId;
            }

            missingId = "scrollview";
            NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
            if (scrollview == null) {
                break missingId;
            }

            missingId = "tvCalendar";
            TextView tvCalendar = rootView.findViewById(R.id.tv_calendar);
            if (tvCalendar == null) {
                break missingId;
            }

            missingId = "tvNewMsg";
            TextView tvNewMsg = rootView.findViewById(R.id.tv_new_msg);
            if (tvNewMsg == null) {
                break missingId;
            }

            missingId = "tvSearch";
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // This cast requires the tree's top view to be a ConstraintLayout. A root of any other
            // type fails here with ClassCastException, even though every lookup succeeded.
            return new HomeFragmentBinding((ConstraintLayout) rootView, banner, cl2, clActive,
                    clCalendar, clComprehensionTitle, clMsg, comprehensionList, homeList,
                    ivCalendarIcon, ivEmptyActive, ivMsgIcon, ivSign, play, recentTitle,
                    refreshLayout, rvRecentActive, scrollview, tvCalendar, tvNewMsg, tvSearch,
                    view);
        }
        // Reached only through a break, so the message names exactly one view, the first one whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
