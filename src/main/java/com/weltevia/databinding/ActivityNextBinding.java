/*
 * Gathers the views of the activity_next layout into one object: a check box, three text views and
 * three nested bindings for included layouts. inflate builds the view tree and passes it to bind.
 * bind looks each view up by id in a fixed order and either returns a fully filled instance or
 * throws, so a returned object holds no null field. The root stays private and is reached through
 * getRoot.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final InputLayoutBinding view1;

  @NonNull
  public final SetPwdLayoutBinding view2;

  private ActivityNextBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull IncludeTitleBinding toolbar, @NonNull TextView tvAgreement, @NonNull TextView tvNext,
      @NonNull TextView tvProtocol, @NonNull InputLayoutBinding view1,
      @NonNull SetPwdLayoutBinding view2) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvNext = tvNext;
    this.tvProtocol = tvProtocol;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout parameters and the addView
    // below does the attaching; attachToParent true with a null parent therefore throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNextBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is absent.
    String missingId;
    // Each step sets missingId before its lookup, so a null result breaks out naming that view.
    // For example, with cb_protocol and toolbar present but tv_agreement absent, the message ends
    // in tvAgreement, which is the field name rather than the id.
    missingId: {
      missingId = "cbProtocol";
      CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
      if (cbProtocol == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, so if a later lookup fails this nested binding
      // is simply dropped.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }
      InputLayoutBinding binding_view1 = InputLayoutBinding.bind(view1);

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }
      SetPwdLayoutBinding binding_view2 = SetPwdLayoutBinding.bind(view2);

      // Needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityNextBinding((ConstraintLayout) rootView, cbProtocol, binding_toolbar,
          tvAgreement, tvNext, tvProtocol, binding_view1, binding_view2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
