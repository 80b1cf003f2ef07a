/*
 * Binds the fragment_consult layout, whose LinearLayout root must contain a LinearLayout with ID
 * ll_web. inflate builds the tree and hands it to bind, which throws NullPointerException when
 * that child is absent and otherwise returns a binding holding both views.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class FragmentConsultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWeb;

    private FragmentConsultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWeb) {
        this.rootView = rootView;
        this.llWeb = llWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters. Attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsultBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        missingId:
        {
            missingId = "llWeb";
            LinearLayout llWeb = rootView.findViewById(R.id.ll_web);
            if (llWeb == null) {
                break missingId;
            }

            // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentConsultBinding((LinearLayout) rootView, llWeb);
        }
        // Reached only when ll_web is missing, so the message always ends in "llWeb".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
