/*
 * Binds the item_mine layout, a LinearLayout root holding an icon, a plain View and a title
 * TextView, to typed fields. inflate builds the tree and passes its root to bind. bind finds the
 * three children by ID in order and throws, naming the first one missing.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ItemMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Declared as plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvMineTitle;

    private ItemMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
   @NonNull View line, @NonNull TextView tvMineTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.line = line;
        this.tvMineTitle = tvMineTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation makes the call return the inflated root rather than
        // parent. The addView after it handles attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // Example: if iv_icon exists but line does not, missingId is line at the break, and
        // tv_mine_title is never looked up.
        missingId: {
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            missingId = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "tvMineTitle";
            TextView tvMineTitle = rootView.findViewById(R.id.tv_mine_title);
            if (tvMineTitle == null) {
                break missingId;
            }

            // Reached only when all three views exist. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemMineBinding((LinearLayout) rootView, ivIcon, line, tvMineTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
