/*
 * Binds the fragment_course layout: a LinearLayout root with one HeightListView child, ID
 * rv_course, exposed as rvCourse. Both inflate overloads inflate the layout and pass the result to
 * bind, which checks that the child exists before building the binding.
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
import com.weltevia.utils.HeightListView;

public final class FragmentCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeightListView rvCourse;

    private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull HeightListView rvCourse) {
        this.rootView = rootView;
        this.rvCourse = rvCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a failed lookup can report it.
        String missingId;
        missingId:
        {
            missingId = "rvCourse";
            // The assignment casts whatever view carries rv_course to HeightListView, so a view of
            // another class with that ID throws ClassCastException rather than the missing-view
            // error.
            HeightListView rvCourse = rootView.findViewById(R.id.rv_course);
            if (rvCourse == null) {
                break missingId;
            }

            // Casting the root requires the tree passed in to be topped by a LinearLayout.
            return new FragmentCourseBinding((LinearLayout) rootView, rvCourse);
        }
        // With a single lookup, the only message this can produce names "rvCourse".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
