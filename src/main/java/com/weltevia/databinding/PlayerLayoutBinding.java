/*
 * Binds the player_layout layout, which holds a nested LinearLayout, four images for icon,
 * previous, next and play, and two texts, all under a LinearLayout root. inflate creates the tree
 * from the resource and passes its root to bind. bind looks up the seven views in declaration
 * order and either builds the binding with all of them or throws a NullPointerException naming the
 * first that is absent. The public fields are final, so a binding always points at the same views.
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

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private PlayerLayoutBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps none of its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching is manual. Passing attachToParent true
    // with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The checks run in field order, so the first absent view decides the message. If ivMusicIcon
    // and tvTitle are both absent, only "ivMusicIcon" is reported.
    missingId: {
      missingId = "clMusicPlayer";
      // findViewById also tests the view it is called on. If the root itself carried
      // cl_music_player, this field would be the same object as the root.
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
      // The lookup is typed, so a view under iv_music_play that is not an ImageView throws
      // ClassCastException here.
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
      // A LinearLayout root with a differently typed child under tv_title would fail here and not
      // at the final cast.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views are present at this point. The root still has to be a LinearLayout, or the
      // cast throws ClassCastException.
      return new PlayerLayoutBinding((LinearLayout) rootView, clMusicPlayer, ivMusicIcon,
          ivMusicLastSong, ivMusicNextSong, ivMusicPlay, tvContent, tvTitle);
    }
    // Reached only by a break, with missingId naming a field such as "tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
