/*
 * Binds the fragment_official layout, a LinearLayout root that must contain a RecyclerView with ID
 * rv_official, exposed as rvOfficial. Both inflate overloads inflate the layout and call bind,
 * which throws NullPointerException when the RecyclerView is absent and otherwise builds the
 * binding.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class FragmentOfficialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvOfficial;

    private FragmentOfficialBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView rvOfficial) {
        this.rootView = rootView;
        this.rvOfficial = rvOfficial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, if given, only provides layout
        // parameters. Attaching is done afterwards by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_official, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfficialBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        missingId:
        {
            missingId = "rvOfficial";
            // A view with this ID that is not a RecyclerView makes this assignment throw
            // ClassCastException.
            RecyclerView rvOfficial = rootView.findViewById(R.id.rv_official);
            if (rvOfficial == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new FragmentOfficialBinding((LinearLayout) rootView, rvOfficial);
        }
        // Only one lookup can fail, so the message always ends in "rvOfficial".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
