/*
 * Inflates or wraps the audio_book_info_header layout and keeps direct references to its cover
 * image and two text views. Both inflate overloads end in bind, which looks up each view once by
 * ID and stops at the first one that is absent. After construction every field is final, so
 * callers read the public fields instead of searching the tree again.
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
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class AudioBookInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookName;

  private AudioBookInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookDescription,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookDescription = tvBookDescription;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioBookInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply to the root, and the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioBookInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given. The parent only supplies layout
    // params here, and attaching happens below, because inflate with attachToRoot true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.audio_book_info_header, parent, false);
    // If the flag is true and parent is null, parent.addView throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioBookInfoHeaderBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivBookCover";
      // findViewById checks rootView and every descendant, so the view may sit at any depth.
      ImageView ivBookCover = rootView.findViewById(R.id.iv_book_cover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "tvBookDescription";
      TextView tvBookDescription = rootView.findViewById(R.id.tv_book_description);
      if (tvBookDescription == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tv_book_name);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here, even when all three children were found.
      return new AudioBookInfoHeaderBinding((ConstraintLayout) rootView, ivBookCover,
          tvBookDescription, tvBookName);
    }
    // Reached only by a break. Checks run in field order, so only the first absent view is named:
    // if iv_book_cover and tv_book_description resolve but tv_book_name does not, the message ends
    // in tvBookName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
