/*
 * Holds direct references to the views of the audio book activity layout, found once by id so
 * callers avoid repeated lookups. inflate builds the layout and passes it to bind. bind looks up
 * each required child and wraps the included toolbar in its own IncludeTitleBinding. If any child
 * is missing, bind throws instead of returning a partly filled object.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.weltevia.R;

public final class ActivityAudioBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View play;

  @NonNull
  public final SlidingTabLayout tab;

  /**
   * Typed binding for the included title bar rather than a plain View; its inner views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final ViewPager vp;

  private ActivityAudioBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull LinearLayout llTitle, @NonNull View play,
      @NonNull SlidingTabLayout tab, @NonNull IncludeTitleBinding toolbar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.llTitle = llTitle;
    this.play = play;
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so bind always
    // receives the layout root itself. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_audio_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBookBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: each failed lookup records its field name and breaks out to the throw below.
    // The first missing view in this order is the one reported; for example, a layout without cl_2
    // gives a message ending in cl2.
    missingId: {
      id = R.id.cl_2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        missingId = "cl2";
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }

      id = R.id.play;
      View play = rootView.findViewById(id);
      if (play == null) {
        missingId = "play";
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        missingId = "tab";
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        missingId = "vp";
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityAudioBookBinding((ConstraintLayout) rootView, cl2, llTitle, play, tab,
          binding_toolbar, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
