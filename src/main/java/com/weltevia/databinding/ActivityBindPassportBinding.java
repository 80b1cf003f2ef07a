/*
 * Binds the activity_bind_passport layout, rooted in a ConstraintLayout, to fifteen non-null
 * fields: a button, an image, two nested ConstraintLayouts, three EditTexts, seven TextViews and
 * the toolbar binding. inflate creates the tree and forwards its root to bind. bind resolves each
 * id in declaration order and wraps the toolbar view in an IncludeTitleBinding. At the first id it
 * cannot find, it throws a NullPointerException with that field's name. Instances only hold
 * references; they add no listeners and change no view state.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityBindPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final IncludeTitleBinding toolbar;

  /**
   * Despite the tv prefix, this field and the next two are typed as EditText, not TextView, and
   * bind's assignments check the found views against that type.
   */
  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final EditText tvIdCard;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * The sixteen parameters are positional. Seven share the TextView type and three the EditText
   * type, so reordering arguments within either group still compiles but binds the wrong view to a
   * field.
   */
  private ActivityBindPassportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView ivAvatar,
      @NonNull IncludeTitleBinding toolbar, @NonNull EditText tvAddress, @NonNull EditText tvIdCard,
      @NonNull EditText tvName, @NonNull TextView tvNationality, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvNumber = tvNumber;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done below, so bind
    // receives the layout's own root in both overloads.
    View root = inflater.inflate(R.layout.activity_bind_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPassportBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // Each step stores the field name before searching, so a break reports the view that just
    // failed. For example, with tv_title3 absent, the twelve lookups from btnBind through tvTitle2
    // succeed, the thirteenth breaks with missingId set to tvTitle3, and tvTitle4 and tvTitle5 are
    // never searched.
    missingId: {
      id = R.id.btn_bind;
      missingId = "btnBind";
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.cl_1;
      missingId = "cl1";
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      missingId = "cl2";
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the remaining lookups run; an exception thrown inside
      // IncludeTitleBinding.bind would propagate as it is, without going through missingId.
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_address;
      missingId = "tvAddress";
      EditText tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      missingId = "tvIdCard";
      EditText tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      missingId = "tvNationality";
      TextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_number;
      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      missingId = "tvTitle1";
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      missingId = "tvTitle3";
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      missingId = "tvTitle4";
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      missingId = "tvTitle5";
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The root is cast, not looked up: a layout whose root is not a ConstraintLayout passes
      // every findViewById check and then fails here with ClassCastException.
      return new ActivityBindPassportBinding((ConstraintLayout) rootView, btnBind, cl1, cl2,
          ivAvatar, binding_toolbar, tvAddress, tvIdCard, tvName, tvNationality, tvNumber, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
