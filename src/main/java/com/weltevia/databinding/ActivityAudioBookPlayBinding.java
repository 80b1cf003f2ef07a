/*
 * Holds typed references to the nineteen child views of the audio book play layout: four
 * ConstraintLayout groups, a FrameLayout, five ImageViews, a LinearLayout, a seek bar, six
 * TextViews and the included toolbar. inflate creates the layout root and hands it to bind, which
 * resolves the children by id in a fixed order. Each lookup must succeed before the next one runs.
 * The first absent view stops bind with a NullPointerException naming that field, so a returned
 * binding never holds a null field.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityAudioBookPlayBinding implements ViewBinding {
  /**
   * The top-level view, kept private and exposed only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ConstraintLayout clSeekBar;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivNextChapter;

  @NonNull
  public final ImageView ivPlayChapter;

  @NonNull
  public final ImageView ivPreviousChapter;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout ll1;

  /**
   * An AppCompatSeekBar subtype, so the seek_bar view in the layout must be that class or bind
   * fails with ClassCastException at this lookup.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * A nested binding, not a View; the toolbar's own children are reached through its fields.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvBookChapterName;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Named without a tv prefix but still typed TextView. A missing-view message shows the field
   * name, not the type.
   */
  @NonNull
  public final TextView vipContent;

  /**
   * Twenty parameters in the same order as the fields. The constructor is private, so instances
   * come only from bind.
   */
  private ActivityAudioBookPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControl, @NonNull ConstraintLayout clPlay,
      @NonNull ConstraintLayout clSeekBar, @NonNull ConstraintLayout clVip,
      @NonNull FrameLayout flFrame, @NonNull ImageView ivBookCover, @NonNull ImageView ivNextChapter,
      @NonNull ImageView ivPlayChapter, @NonNull ImageView ivPreviousChapter,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout ll1, @NonNull AppCompatSeekBar seekBar,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvBookChapterName,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull TextView tvVipStatus, @NonNull TextView vipContent) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.clPlay = clPlay;
    this.clSeekBar = clSeekBar;
    this.clVip = clVip;
    this.flFrame = flFrame;
    this.ivBookCover = ivBookCover;
    this.ivNextChapter = ivNextChapter;
    this.ivPlayChapter = ivPlayChapter;
    this.ivPreviousChapter = ivPreviousChapter;
    this.ivVipIcon = ivVipIcon;
    this.ll1 = ll1;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvBookChapterName = tvBookChapterName;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvVipStatus = tvVipStatus;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBookPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBookPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params for the root without
    // attaching it; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_audio_book_play, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBookPlayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id to the resource being sought. On failure it sets missingId to the field
    // name and leaves the block. For example, a layout lacking iv_vip_icon passes the first nine
    // checks and stops at the tenth with missingId set to ivVipIcon.
    missingId: {
      id = R.id.cl_control;
      ConstraintLayout clControl = rootView.findViewById(id);
      if (clControl == null) {
        missingId = "clControl";
        break missingId;
      }

      id = R.id.cl_play;
      ConstraintLayout clPlay = rootView.findViewById(id);
      if (clPlay == null) {
        missingId = "clPlay";
        break missingId;
      }

      // This resource id uses the mixed-case form cl_seekBar, unlike seek_bar used for the bar
      // itself below; any rename in the layout must match exactly.
      id = R.id.cl_seekBar;
      ConstraintLayout clSeekBar = rootView.findViewById(id);
      if (clSeekBar == null) {
        missingId = "clSeekBar";
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = rootView.findViewById(id);
      if (clVip == null) {
        missingId = "clVip";
        break missingId;
      }

      id = R.id.fl_frame;
      FrameLayout flFrame = rootView.findViewById(id);
      if (flFrame == null) {
        missingId = "flFrame";
        break missingId;
      }

      id = R.id.iv_book_cover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        missingId = "ivBookCover";
        break missingId;
      }

      id = R.id.iv_next_chapter;
      ImageView ivNextChapter = rootView.findViewById(id);
      if (ivNextChapter == null) {
        missingId = "ivNextChapter";
        break missingId;
      }

      id = R.id.iv_play_chapter;
      ImageView ivPlayChapter = rootView.findViewById(id);
      if (ivPlayChapter == null) {
        missingId = "ivPlayChapter";
        break missingId;
      }

      id = R.id.iv_previous_chapter;
      ImageView ivPreviousChapter = rootView.findViewById(id);
      if (ivPreviousChapter == null) {
        missingId = "ivPreviousChapter";
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        missingId = "ivVipIcon";
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        missingId = "ll1";
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        missingId = "seekBar";
        break missingId;
      }

      // The toolbar is fetched as a plain View and converted by IncludeTitleBinding.bind before
      // the remaining text views are checked. It is therefore bound even if a later lookup then
      // fails.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_book_chapter_name;
      TextView tvBookChapterName = rootView.findViewById(id);
      if (tvBookChapterName == null) {
        missingId = "tvBookChapterName";
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        missingId = "tvCurrentTime";
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        missingId = "tvDuration";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = rootView.findViewById(id);
      if (tvVipStatus == null) {
        missingId = "tvVipStatus";
        break missingId;
      }

      id = R.id.vip_content;
      TextView vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        missingId = "vipContent";
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast assumes the layout's top
      // view is a ConstraintLayout.
      return new ActivityAudioBookPlayBinding((ConstraintLayout) rootView, clControl, clPlay,
          clSeekBar, clVip, flFrame, ivBookCover, ivNextChapter, ivPlayChapter, ivPreviousChapter,
          ivVipIcon, ll1, seekBar, binding_toolbar, tvBookChapterName, tvCurrentTime, tvDuration,
          tvTitle, tvVipStatus, vipContent);
    }
    // Runs only after a break, so missingId is always assigned here. The message is the fixed
    // prefix joined with the field name, for example ending in seekBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
