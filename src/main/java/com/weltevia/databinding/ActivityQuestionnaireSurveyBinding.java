/*
 * Binds the activity_questionnaire_survey layout, whose root is a ConstraintLayout holding a
 * RecyclerView list and the included title bar, to typed fields. inflate creates the view tree and
 * delegates to bind. bind looks up the list and then the toolbar, and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.weltevia.R;

public final class ActivityQuestionnaireSurveyBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind requires the root it is given to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for the included title layout, not a View itself.
   */
  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityQuestionnaireSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_questionnaire_survey, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireSurveyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_list;
      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      // Looked up as a plain View and handed to IncludeTitleBinding.bind, which resolves the
      // include's own children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // Casting to ConstraintLayout throws a ClassCastException if the given root is of another
      // type.
      return new ActivityQuestionnaireSurveyBinding((ConstraintLayout) rootView, rvList,
          binding_toolbar);
    }
    // For example, if rv_list is missing the message ends in rvList, and the toolbar is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
