/*
 * Wraps the activity_combo layout, rooted at a LinearLayout, in an object that holds seven
 * required child views found by ID beneath that root. inflate creates the tree and defers to bind.
 * bind checks each ID in turn and either returns a fully filled binding or throws, naming the
 * first field it could not find. The toolbar include becomes its own IncludeTitleBinding, while
 * rvCombo is looked up as a HeightListView.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;
import com.weltevia.utils.HeightListView;

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * tree it was built from.
 */
public final class ActivityComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRecipientId;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RadioButton rbListen;

  @NonNull
  public final RadioButton rbScheduled;

  @NonNull
  public final RadioGroup rgComboGroup;

  @NonNull
  public final HeightListView rvCombo;

  @NonNull
  public final IncludeTitleBinding toolbar;

  private ActivityComboBinding(@NonNull LinearLayout rootView, @NonNull EditText etRecipientId,
      @NonNull LinearLayout ll1, @NonNull RadioButton rbListen, @NonNull RadioButton rbScheduled,
      @NonNull RadioGroup rgComboGroup, @NonNull HeightListView rvCombo,
      @NonNull IncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.etRecipientId = etRecipientId;
    this.ll1 = ll1;
    this.rbListen = rbListen;
    this.rbScheduled = rbScheduled;
    this.rgComboGroup = rgComboGroup;
    this.rvCombo = rvCombo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return parent instead of
    // the new view; attaching by hand keeps root as the inflated layout for bind.
    View root = inflater.inflate(R.layout.activity_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    // Lookups follow field order, so if both rb_listen and rg_combo_group were absent the
    // exception would name "rbListen".
    missingId: {
      missingId = "etRecipientId";
      EditText etRecipientId = rootView.findViewById(R.id.et_recipient_id);
      if (etRecipientId == null) {
        break missingId;
      }

      missingId = "ll1";
      LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
      if (ll1 == null) {
        break missingId;
      }

      missingId = "rbListen";
      RadioButton rbListen = rootView.findViewById(R.id.rb_listen);
      if (rbListen == null) {
        break missingId;
      }

      missingId = "rbScheduled";
      RadioButton rbScheduled = rootView.findViewById(R.id.rb_scheduled);
      if (rbScheduled == null) {
        break missingId;
      }

      missingId = "rgComboGroup";
      RadioGroup rgComboGroup = rootView.findViewById(R.id.rg_combo_group);
      if (rgComboGroup == null) {
        break missingId;
      }

      missingId = "rvCombo";
      // findViewById takes its type from the assignment, so a view with this ID that is not a
      // HeightListView throws ClassCastException here rather than yielding null.
      HeightListView rvCombo = rootView.findViewById(R.id.rv_combo);
      if (rvCombo == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityComboBinding((LinearLayout) rootView, etRecipientId, ll1, rbListen,
          rbScheduled, rgComboGroup, rvCombo, binding_toolbar);
    }
    // Reached only through a break, with missingId holding the name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
