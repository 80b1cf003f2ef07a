/*
 * Builds a holder for the audio_book_info_item layout with its chapter title, chapter description
 * and price text views. Inflation and binding follow one path: inflate creates the view tree,
 * optionally adds it to a parent, then hands it to bind. bind resolves the three views and
 * constructs the immutable holder only when all of them exist.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class AudioBookInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChapterDescription;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvPrice;

  private AudioBookInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChapterDescription, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvChapterDescription = tvChapterDescription;
    this.tvChapterTitle = tvChapterTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioBookInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root keeps only the layout params
    // its own XML implies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioBookInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params; inflating with attachToRoot true would
    // return the parent, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.audio_book_info_item, parent, false);
    // addView runs only on request, and a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioBookInfoItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvChapterDescription";
      // The first lookup that returns null ends the block. For example, a missing
      // tv_chapter_description skips the tv_chapter_title and tv_price lookups entirely.
      TextView tvChapterDescription = rootView.findViewById(R.id.tv_chapter_description);
      if (tvChapterDescription == null) {
        break missingId;
      }

      missingId = "tvChapterTitle";
      TextView tvChapterTitle = rootView.findViewById(R.id.tv_chapter_title);
      if (tvChapterTitle == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout fails this cast with ClassCastException.
      return new AudioBookInfoItemBinding((ConstraintLayout) rootView, tvChapterDescription,
          tvChapterTitle, tvPrice);
    }
    // The message carries the Java field name, such as tvPrice, not the resource ID name tv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
