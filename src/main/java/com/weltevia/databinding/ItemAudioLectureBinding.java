/*
 * Binds the item_audio_lecture layout, rooted at a LinearLayout, to typed fields for ten child
 * views: one ImageView, two RelativeLayouts and seven TextViews. There are two entry points.
 * inflate builds the tree and hands its root to bind, while bind can wrap a tree built elsewhere.
 * bind looks up the ten views by ID in field order and constructs the instance only if every
 * lookup succeeds; otherwise it throws, naming the first absent view. The fields are final, so one
 * instance always refers to the same views it was built with.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ItemAudioLectureBinding implements ViewBinding {
    /**
     * Private, so callers get the root only through getRoot. It is the very view passed to bind,
     * now typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivTimeIcon;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;

    private ItemAudioLectureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTimeIcon,
   @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlPrice, @NonNull TextView tvContent,
   @NonNull TextView tvCourseTitle, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay,
   @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivTimeIcon = ivTimeIcon;
        this.rl1 = rl1;
        this.rlPrice = rlPrice;
        this.tvContent = tvContent;
        this.tvCourseTitle = tvCourseTitle;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioLectureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioLectureBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach as false returns the layout's root instead of parent, which bind
        // needs for its lookups and its cast. Attaching is done separately below and throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_audio_lecture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioLectureBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // Because missingId is set before every lookup, a null result leaves the matching field
        // name in place for the throw. Example: if tv_pay is missing, the block exits at that
        // check with missingId set to tvPay, and tvPrice, tvStatus and tvTime are left unchecked.
        missingId: {
            missingId = "ivTimeIcon";
            ImageView ivTimeIcon = rootView.findViewById(R.id.iv_time_icon);
            if (ivTimeIcon == null) {
                break missingId;
            }

            // The field name rl1 differs from the resource ID rl_1; the error message would show
            // rl1.
            missingId = "rl1";
            RelativeLayout rl1 = rootView.findViewById(R.id.rl_1);
            if (rl1 == null) {
                break missingId;
            }

            missingId = "rlPrice";
            RelativeLayout rlPrice = rootView.findViewById(R.id.rl_price);
            if (rlPrice == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvCourseTitle";
            TextView tvCourseTitle = rootView.findViewById(R.id.tv_course_title);
            if (tvCourseTitle == null) {
                break missingId;
            }

            missingId = "tvOriginalPrice";
            TextView tvOriginalPrice = rootView.findViewById(R.id.tv_original_price);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            missingId = "tvPay";
            TextView tvPay = rootView.findViewById(R.id.tv_pay);
            if (tvPay == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Runs only after all ten lookups return non-null. A root that is not a LinearLayout
            // fails this cast with ClassCastException.
            return new ItemAudioLectureBinding((LinearLayout) rootView, ivTimeIcon, rl1, rlPrice,
                    tvContent, tvCourseTitle, tvOriginalPrice, tvPay, tvPrice, tvStatus, tvTime);
        }
        // Reached only by a break, never by falling out of the block, since the block ends with a
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
