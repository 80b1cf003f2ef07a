/*
 * Binds the item_audio_not_expired layout, a LinearLayout holding four TextViews, to typed fields.
 * inflate creates the tree and passes its root to bind. bind looks each TextView up by ID and
 * either returns a complete binding or throws, naming the first one it could not find.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ItemAudioNotExpiredBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvWatch;

    private ItemAudioNotExpiredBinding(@NonNull LinearLayout rootView,
   @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvLanguage,
   @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLanguage = tvLanguage;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioNotExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioNotExpiredBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so root is the layout's top view and not parent. The
        // optional addView below attaches it and fails with NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.item_audio_not_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioNotExpiredBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups follow field order: tvContent, tvDate, tvLanguage, tvWatch. Example: with
        // tv_date and tv_watch both absent, the first break fires at tvDate, so the message names
        // tvDate only.
        missingId: {
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvDate";
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            missingId = "tvLanguage";
            TextView tvLanguage = rootView.findViewById(R.id.tv_language);
            if (tvLanguage == null) {
                break missingId;
            }

            missingId = "tvWatch";
            TextView tvWatch = rootView.findViewById(R.id.tv_watch);
            if (tvWatch == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; otherwise it throws
            // ClassCastException after the four lookups succeed.
            return new ItemAudioNotExpiredBinding((LinearLayout) rootView, tvContent, tvDate,
                    tvLanguage, tvWatch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
