/*
 * Binds the set_pwd_layout, giving fields for two EditTexts and a title TextView under a
 * LinearLayout root. inflate builds the view tree and calls bind, which resolves et_password,
 * et_password_again and tv_code_pwd_title in order. It builds the binding only when all are found.
 * Reading or comparing the entered text is left to the caller; this class only holds the
 * references.
 */
package com.weltevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltevia.R;

public final class SetPwdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TextView tvCodePwdTitle;

  private SetPwdLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull TextView tvCodePwdTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.tvCodePwdTitle = tvCodePwdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; attachment, if
    // requested, happens separately and fails on a null parent.
    View root = inflater.inflate(R.layout.set_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPwdLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.et_password;
      missingName = "etPassword";
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // This lookup runs only when et_password was found. A layout lacking both fields is reported
      // as missing "etPassword".
      id = R.id.et_password_again;
      missingName = "etPasswordAgain";
      EditText etPasswordAgain = rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_code_pwd_title;
      missingName = "tvCodePwdTitle";
      TextView tvCodePwdTitle = rootView.findViewById(id);
      if (tvCodePwdTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SetPwdLayoutBinding((LinearLayout) rootView, etPassword, etPasswordAgain,
          tvCodePwdTitle);
    }
    // Reached only through a break; the message carries the field name held in missingName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
