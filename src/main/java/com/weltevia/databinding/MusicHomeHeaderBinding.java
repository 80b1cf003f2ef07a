/*
 * Binds the music_home_header layout: a ConstraintLayout root holding a Banner and a RecyclerView.
 * Both inflate overloads build the tree and pass its root to bind. bind finds the two children or
 * throws, naming the first one that is absent.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.weltevia.R;

public final class MusicHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvClassification;

  private MusicHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvClassification) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvClassification = rvClassification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the header is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.music_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Banner is checked before rvClassification, so when both are absent the message names
    // "banner".
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "rvClassification";
      RecyclerView rvClassification = rootView.findViewById(R.id.rv_classification);
      if (rvClassification == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new MusicHomeHeaderBinding((ConstraintLayout) rootView, banner, rvClassification);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
