/*
 * Binds the item_audio_mongolian layout to typed fields for eight child views under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up each child by ID in
 * field order and builds the instance only when all are found. A missing view stops the lookups at
 * once, and the exception names that view's field.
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

public final class ItemAudioMongolianBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBtn;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPrice;

    private ItemAudioMongolianBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtn,
   @NonNull ImageView ivContent, @NonNull ImageView ivStatus, @NonNull ImageView ivTime,
   @NonNull RelativeLayout rlPrice, @NonNull TextView tv1, @NonNull TextView tvOriginalPrice,
   @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivBtn = ivBtn;
        this.ivContent = ivContent;
        this.ivStatus = ivStatus;
        this.ivTime = ivTime;
        this.rlPrice = rlPrice;
        this.tv1 = tv1;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioMongolianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioMongolianBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root. When attachToParent
        // is true, the root is added to parent on the next line, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_audio_mongolian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioMongolianBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // The labeled block turns each failed lookup into a jump to the throw after it. Example:
        // if iv_btn resolves but iv_content does not, missingId is ivContent at the break, and the
        // six views after it are never looked up.
        missingId: {
            missingId = "ivBtn";
            ImageView ivBtn = rootView.findViewById(R.id.iv_btn);
            if (ivBtn == null) {
                break missingId;
            }

            missingId = "ivContent";
            ImageView ivContent = rootView.findViewById(R.id.iv_content);
            if (ivContent == null) {
                break missingId;
            }

            missingId = "ivStatus";
            ImageView ivStatus = rootView.findViewById(R.id.iv_status);
            if (ivStatus == null) {
                break missingId;
            }

            missingId = "ivTime";
            ImageView ivTime = rootView.findViewById(R.id.iv_time);
            if (ivTime == null) {
                break missingId;
            }

            missingId = "rlPrice";
            RelativeLayout rlPrice = rootView.findViewById(R.id.rl_price);
            if (rlPrice == null) {
                break missingId;
            }

            // Here the field name and the resource ID are both tv1, so the message text matches
            // the ID exactly. For the other views the message shows the field name, such as
            // rlPrice for rl_price.
            missingId = "tv1";
            TextView tv1 = rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tvOriginalPrice";
            TextView tvOriginalPrice = rootView.findViewById(R.id.tv_original_price);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            // All eight lookups succeeded. The cast then requires a LinearLayout root and throws
            // ClassCastException for any other type.
            return new ItemAudioMongolianBinding((LinearLayout) rootView, ivBtn, ivContent, ivStatus,
                    ivTime, rlPrice, tv1, tvOriginalPrice, tvPrice);
        }
        // Only a break leads here, so missingId holds the single field whose lookup returned null
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
