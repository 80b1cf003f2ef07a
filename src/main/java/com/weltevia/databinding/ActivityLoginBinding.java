/*
 * Binds the activity_login layout, rooted at a RelativeLayout, to nine required views found by
 * resource ID. inflate builds the tree and bind resolves the views in field order, throwing at the
 * first missing one with its field name. The input entry is an included layout: its root is
 * located like the others and handed to InputLayoutBinding.bind, so the resulting object holds
 * that nested binding instead of a View.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Nested binding for the included input layout; its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final InputLayoutBinding input;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull InputLayoutBinding input, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWeixinLogin, @NonNull LinearLayout llLogin,
      @NonNull TextView tvAgreement, @NonNull TextView tvCodeLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.input = input;
    this.ivLogo = ivLogo;
    this.ivWeixinLogin = ivWeixinLogin;
    this.llLogin = llLogin;
    this.tvAgreement = tvAgreement;
    this.tvCodeLogin = tvCodeLogin;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so getRoot() must then be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the new layout root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    // The first failed check decides the message, so a layout missing both cb_protocol and
    // tv_register reports only "cbProtocol".
    missingId: {
      missingId = "cbProtocol";
      CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
      if (cbProtocol == null) {
        break missingId;
      }

      missingId = "input";
      View input = rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }
      // Runs only once input is known to be non-null; a failure inside InputLayoutBinding.bind is
      // not caught here.
      InputLayoutBinding binding_input = InputLayoutBinding.bind(input);

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "ivWeixinLogin";
      ImageView ivWeixinLogin = rootView.findViewById(R.id.iv_weixin_login);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      missingId = "llLogin";
      LinearLayout llLogin = rootView.findViewById(R.id.ll_login);
      if (llLogin == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvCodeLogin";
      TextView tvCodeLogin = rootView.findViewById(R.id.tv_code_login);
      if (tvCodeLogin == null) {
        break missingId;
      }

      missingId = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException follows.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbProtocol, binding_input, ivLogo,
          ivWeixinLogin, llLogin, tvAgreement, tvCodeLogin, tvProtocol, tvRegister);
    }
    // Any break lands here; for example, with iv_logo present but iv_weixin_login absent, the
    // message ends with "ivWeixinLogin".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
