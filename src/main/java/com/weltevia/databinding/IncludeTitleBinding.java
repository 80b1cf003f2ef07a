/*
 * Binds the include_title layout to typed fields for its six child views, with a LinearLayout as
 * the root. inflate builds the tree and passes its root to bind. bind looks up each child by ID in
 * a fixed order and throws on the first one it cannot find.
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

public final class IncludeTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final RelativeLayout rlActionBar;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
   @NonNull ImageView imgRight, @NonNull RelativeLayout rlActionBar, @NonNull TextView tvLeft,
   @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.rlActionBar = rlActionBar;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's root and not parent.
        // Attaching then happens by hand on the next line; if attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.include_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTitleBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run in field order, imgLeft first and tvTitle last. If img_left and tv_title are
        // both absent, only imgLeft is reported, because the first break ends the block.
        missingId: {
            missingId = "imgLeft";
            ImageView imgLeft = rootView.findViewById(R.id.img_left);
            if (imgLeft == null) {
                break missingId;
            }

            missingId = "imgRight";
            ImageView imgRight = rootView.findViewById(R.id.img_right);
            if (imgRight == null) {
                break missingId;
            }

            missingId = "rlActionBar";
            RelativeLayout rlActionBar = rootView.findViewById(R.id.rl_action_bar);
            if (rlActionBar == null) {
                break missingId;
            }

            missingId = "tvLeft";
            TextView tvLeft = rootView.findViewById(R.id.tv_left);
            if (tvLeft == null) {
                break missingId;
            }

            missingId = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point. The cast still fails with
            // ClassCastException if the root passed to bind is not a LinearLayout.
            return new IncludeTitleBinding((LinearLayout) rootView, imgLeft, imgRight, rlActionBar,
                    tvLeft, tvRight, tvTitle);
        }
        // Reached only through a break. The concatenated name is the field name (for example
        // rlActionBar), not the resource ID rl_action_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
