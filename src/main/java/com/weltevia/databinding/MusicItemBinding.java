/*
 * Binds the music_item layout to four typed fields under a ConstraintLayout root: a cover image
 * and three texts for name, date and collect. inflate builds the tree from the resource and passes
 * it to bind. bind resolves each view by ID in a fixed order and fails on the first one that is
 * absent. A bound instance therefore always has all four fields filled.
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

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMusicCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvMusicName;

  private MusicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMusicCover,
      @NonNull TextView tvDate, @NonNull TextView tvMusicCollect, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivMusicCover = ivMusicCover;
    this.tvDate = tvDate;
    this.tvMusicCollect = tvMusicCollect;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so any layout params on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent while attaching stays manual. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      // missingId is reassigned before each lookup. For example, if only tv_music_collect is
      // absent, the first two checks pass and the message names "tvMusicCollect".
      missingId = "ivMusicCover";
      ImageView ivMusicCover = rootView.findViewById(R.id.iv_music_cover);
      if (ivMusicCover == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvMusicCollect";
      TextView tvMusicCollect = rootView.findViewById(R.id.tv_music_collect);
      if (tvMusicCollect == null) {
        break missingId;
      }

      missingId = "tvMusicName";
      TextView tvMusicName = rootView.findViewById(R.id.tv_music_name);
      if (tvMusicName == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast still requires the passed view to be a
      // ConstraintLayout.
      return new MusicItemBinding((ConstraintLayout) rootView, ivMusicCover, tvDate,
          tvMusicCollect, tvMusicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
