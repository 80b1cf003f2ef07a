/*
 * Gathers the views of the activity_mine_info_modify layout into final fields: five text views,
 * seven image views, a gender text and the included title bar. Both inflate overloads end in bind.
 * bind resolves each id in field order and throws at the first absent view; otherwise it builds
 * the instance through the private constructor. Callers use the fields directly and call getRoot
 * for the top view, which bind requires to be a LinearLayout.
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

public final class ActivityMineInfoModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView despite the et prefix, so any TextView subclass with id et_id_card passes the
   * lookup, EditText included; callers needing EditText methods must cast.
   */
  @NonNull
  public final TextView etIdCard;

  @NonNull
  public final TextView etMail;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etNickName;

  @NonNull
  public final TextView etPhone;

  /**
   * iv1 to iv6 map to ids iv_1 to iv_6 in matching order, and all six are looked up before
   * ivPhoto.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final IncludeTitleBinding toolbar;

  @NonNull
  public final TextView tvGender;

  /**
   * Private and called only from bind, once all fourteen lookups have returned a view, so no field
   * is null.
   */
  private ActivityMineInfoModifyBinding(@NonNull LinearLayout rootView, @NonNull TextView etIdCard,
      @NonNull TextView etMail, @NonNull TextView etName, @NonNull TextView etNickName,
      @NonNull TextView etPhone, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView ivPhoto, @NonNull IncludeTitleBinding toolbar,
      @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etMail = etMail;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etPhone = etPhone;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself instead of parent; addView
    // attaches it afterwards, so bind always gets the root it casts. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mine_info_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoModifyBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.et_id_card;
      missingName = "etIdCard";
      // The generic findViewById casts at this assignment, so a view with this id that is not a
      // TextView throws ClassCastException here instead of being reported as missing.
      TextView etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mail;
      missingName = "etMail";
      TextView etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      missingName = "etName";
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      missingName = "etNickName";
      TextView etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      missingName = "etPhone";
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_1;
      missingName = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      missingName = "iv2";
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      missingName = "iv3";
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      missingName = "iv4";
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      missingName = "iv5";
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      missingName = "iv6";
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      missingName = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingName = "toolbar";
      // Read as a plain View and passed to IncludeTitleBinding.bind; any exception from that call
      // leaves this method before the gender lookup.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_toolbar = IncludeTitleBinding.bind(toolbar);

      id = R.id.tv_gender;
      missingName = "tvGender";
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when all
      // fourteen views were found.
      return new ActivityMineInfoModifyBinding((LinearLayout) rootView, etIdCard, etMail, etName,
          etNickName, etPhone, iv1, iv2, iv3, iv4, iv5, iv6, ivPhoto, binding_toolbar, tvGender);
    }
    // With et_mail and iv_3 both absent, the lookup stops at et_mail and the message reads
    // "Missing required view with ID: etMail", naming the field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
