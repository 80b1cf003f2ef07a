/*
 * Binds the fragment_msg layout: three ConstraintLayouts, three ImageViews and an included title
 * view. The title view is not exposed directly but wrapped in its own IncludeTitleBinding. Both
 * inflate overloads end in bind, which looks up each child in field order. bind stops at the first
 * absent one with a NullPointerException naming its field, and otherwise passes everything to the
 * private constructor.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class FragmentMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final ImageView ivIcon3;

    /**
     * Holds the binding that IncludeTitleBinding.bind built from the view with ID toolbar, not
     * that view itself.
     */
    @NonNull
    public final IncludeTitleBinding toolbar;

    /**
     * Private so instances come only from bind, after all seven lookups and the nested bind have
     * completed.
     */
    private FragmentMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
                               @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
                               @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
                               @NonNull ImageView ivIcon3, @NonNull IncludeTitleBinding toolbar) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and the parent only supplies layout parameters. Attaching is
        // done by addView next, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        // The lookups run in the order cl_1, cl_2, cl_3, iv_icon1, iv_icon2, iv_icon3, toolbar.
        // Breaking out of this block skips the return and lands on the throw.
        missingId:
        {
            missingId = "cl1";
            ConstraintLayout cl1 = rootView.findViewById(R.id.cl_1);
            if (cl1 == null) {
                break missingId;
            }

            missingId = "cl2";
            ConstraintLayout cl2 = rootView.findViewById(R.id.cl_2);
            if (cl2 == null) {
                break missingId;
            }

            missingId = "cl3";
            ConstraintLayout cl3 = rootView.findViewById(R.id.cl_3);
            if (cl3 == null) {
                break missingId;
            }

            missingId = "ivIcon1";
            ImageView ivIcon1 = rootView.findViewById(R.id.iv_icon1);
            if (ivIcon1 == null) {
                break missingId;
            }

            missingId = "ivIcon2";
            ImageView ivIcon2 = rootView.findViewById(R.id.iv_icon2);
            if (ivIcon2 == null) {
                break missingId;
            }

            missingId = "ivIcon3";
            ImageView ivIcon3 = rootView.findViewById(R.id.iv_icon3);
            if (ivIcon3 == null) {
                break missingId;
            }

            missingId = "toolbar";
            // Looked up as a plain View because only its presence is checked here; the typed
            // wrapping is left to IncludeTitleBinding.bind.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only after the null check, so IncludeTitleBinding.bind is never handed null
            // from this method.
            IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentMsgBinding((ConstraintLayout) rootView, cl1, cl2, cl3, ivIcon1, ivIcon2,
                    ivIcon3, binding_toolbar);
        }
        // Example: a tree missing only iv_icon2 passes the first four lookups, sets missingId to
        // "ivIcon2", breaks, and throws "Missing required view with ID: ivIcon2". iv_icon3 and
        // toolbar are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
