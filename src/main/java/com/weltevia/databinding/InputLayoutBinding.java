/*
 * Binds the input_layout layout, rooted at a LinearLayout, to typed fields for two EditTexts and
 * two TextViews. inflate builds the tree and passes its root to bind. bind finds each child by ID
 * and returns an instance only when all four are present.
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

public final class InputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvCodePwdTitle;
    @NonNull
    public final TextView tvGetCode;

    private InputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
   @NonNull EditText etPhone, @NonNull TextView tvCodePwdTitle, @NonNull TextView tvGetCode) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvCodePwdTitle = tvCodePwdTitle;
        this.tvGetCode = tvGetCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false keeps root pointing at the layout's own top view. The manual
        // addView that follows then does the attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputLayoutBinding bind(@NonNull View rootView) {
        // Holds the binding field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each missing view breaks out of this block to the throw below. Example: a tree with
        // et_code but no et_phone stops at the second lookup and reports etPhone, and
        // tvCodePwdTitle and tvGetCode are never looked up.
        missingId: {
            missingId = "etCode";
            EditText etCode = rootView.findViewById(R.id.et_code);
            if (etCode == null) {
                break missingId;
            }

            missingId = "etPhone";
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            missingId = "tvCodePwdTitle";
            TextView tvCodePwdTitle = rootView.findViewById(R.id.tv_code_pwd_title);
            if (tvCodePwdTitle == null) {
                break missingId;
            }

            missingId = "tvGetCode";
            TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
            if (tvGetCode == null) {
                break missingId;
            }

            // The cast expects the root of the given tree to be a LinearLayout; any other type
            // raises ClassCastException.
            return new InputLayoutBinding((LinearLayout) rootView, etCode, etPhone, tvCodePwdTitle,
                    tvGetCode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
