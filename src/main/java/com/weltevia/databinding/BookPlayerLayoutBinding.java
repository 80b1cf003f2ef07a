/*
 * Wraps the book_player_layout tree, whose root and first child are LinearLayouts, and exposes a
 * row of four image views and two text views. Callers get a binding from inflate, which creates
 * and optionally attaches the tree, or from bind, which takes a tree that already exists. bind
 * checks the seven required children one after another in field order and builds the immutable
 * holder only when every lookup succeeds. Any missing child ends construction with a
 * NullPointerException that names the field.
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

public final class BookPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout located by ID inside the root; it is a different object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout clMusicPlayer;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final ImageView ivMusicLastSong;

  @NonNull
  public final ImageView ivMusicNextSong;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BookPlayerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMusicPlayer, @NonNull ImageView ivMusicIcon,
      @NonNull ImageView ivMusicLastSong, @NonNull ImageView ivMusicNextSong,
      @NonNull ImageView ivMusicPlay, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMusicPlayer = clMusicPlayer;
    this.ivMusicIcon = ivMusicIcon;
    this.ivMusicLastSong = ivMusicLastSong;
    this.ivMusicNextSong = ivMusicNextSong;
    this.ivMusicPlay = ivMusicPlay;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the inherited View return type to LinearLayout, so callers can use LinearLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static BookPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with a null parent and false, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root while
    // still taking layout params from a non-null parent. Attaching is deferred to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.book_player_layout, parent, false);
    // Attaching happens only when requested, and a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPlayerLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "clMusicPlayer";
      // The declared type of the local drives the unchecked generic cast of findViewById. A view
      // found under this ID that is not a LinearLayout throws ClassCastException on assignment
      // instead of breaking out of the block.
      LinearLayout clMusicPlayer = rootView.findViewById(R.id.cl_music_player);
      if (clMusicPlayer == null) {
        break missingId;
      }

      missingId = "ivMusicIcon";
      ImageView ivMusicIcon = rootView.findViewById(R.id.iv_music_icon);
      if (ivMusicIcon == null) {
        break missingId;
      }

      missingId = "ivMusicLastSong";
      ImageView ivMusicLastSong = rootView.findViewById(R.id.iv_music_last_song);
      if (ivMusicLastSong == null) {
        break missingId;
      }

      missingId = "ivMusicNextSong";
      ImageView ivMusicNextSong = rootView.findViewById(R.id.iv_music_next_song);
      if (ivMusicNextSong == null) {
        break missingId;
      }

      missingId = "ivMusicPlay";
      ImageView ivMusicPlay = rootView.findViewById(R.id.iv_music_play);
      if (ivMusicPlay == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views; the root must also be a
      // LinearLayout or the cast throws.
      return new BookPlayerLayoutBinding((LinearLayout) rootView, clMusicPlayer, ivMusicIcon,
          ivMusicLastSong, ivMusicNextSong, ivMusicPlay, tvContent, tvTitle);
    }
    // Lookups stop at the first absence. If the first five views resolve but tv_content does not,
    // the message ends in tvContent and tv_title is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
