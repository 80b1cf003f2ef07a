/*
 * Binds the views of the activity_audio_language layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind finds each required view by id, wraps the toolbar view in an
 * IncludeTitleBinding and builds the instance. A missing view ends the search with a
 * NullPointerException that names the field.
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
import com.weltevia.utils.HeightListView;

public final class ActivityAudioLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChineseLanguage;

  @NonNull
  public final LinearLayout llMengLanguage;

  @NonNull
  public final HeightListView rvNotExpiredList;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvChineseDate;

  @NonNull
  public final TextView tvMengDate;

  /**
   * Private, so bind is the only creator; bind passes a view only after its null check, so every
   * field here is non-null for the whole life of the binding.
   */
  private ActivityAudioLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChineseLanguage, @NonNull LinearLayout llMengLanguage,
      @NonNull HeightListView rvNotExpiredList, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvChineseDate, @NonNull TextView tvMengDate) {
    this.rootView = rootView;
    this.llChineseLanguage = llChineseLanguage;
    this.llMengLanguage = llMengLanguage;
    this.rvNotExpiredList = rvNotExpiredList;
    this.toolbar = toolbar;
    this.tvChineseDate = tvChineseDate;
    this.tvMengDate = tvMengDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent, and bind
    // would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_audio_language, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // The labeled block is a single exit: a break skips the constructor and falls to the throw,
    // which reports whatever name missingId held last. Lookups run in field order, so if both
    // ll_meng_language and tv_meng_date are absent the message names llMengLanguage and
    // tv_meng_date is never searched.
    missingId: {
      id = R.id.ll_chinese_language;
      missingId = "llChineseLanguage";
      LinearLayout llChineseLanguage = rootView.findViewById(id);
      if (llChineseLanguage == null) {
        break missingId;
      }

      id = R.id.ll_meng_language;
      missingId = "llMengLanguage";
      LinearLayout llMengLanguage = rootView.findViewById(id);
      if (llMengLanguage == null) {
        break missingId;
      }

      id = R.id.rv_not_expired_list;
      missingId = "rvNotExpiredList";
      HeightListView rvNotExpiredList = rootView.findViewById(id);
      if (rvNotExpiredList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_chinese_date;
      missingId = "tvChineseDate";
      TextView tvChineseDate = rootView.findViewById(id);
      if (tvChineseDate == null) {
        break missingId;
      }

      id = R.id.tv_meng_date;
      missingId = "tvMengDate";
      TextView tvMengDate = rootView.findViewById(id);
      if (tvMengDate == null) {
        break missingId;
      }

      return new ActivityAudioLanguageBinding((LinearLayout) rootView, llChineseLanguage,
          llMengLanguage, rvNotExpiredList, binding_toolbar, tvChineseDate, tvMengDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
