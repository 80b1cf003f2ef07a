/*
 * Bottom-anchored, full-width dialog that hosts a MyKeyboardView, which a CustomKeyboard drives
 * for a given EditText. setView must supply the field before onActivityCreated, where the view and
 * the field are joined.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.utils.CustomKeyboard;

/**
 * 键盘
 */

public class KeyboardDialogFragment extends AbsDialogFragment {

    private CustomKeyboard customKeyboard;
    /**
     * Target field. A reused instance keeps it until setView is called again.
     */
    private EditText et_content;

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Clears the dim flag so the content behind the keyboard is not darkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setView(EditText et_content){
        this.et_content = et_content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyKeyboardView keyboardView = (MyKeyboardView) findViewById(R.id.customKeyboard);
        // A new CustomKeyboard is built each time the views are recreated, linking the keyboard
        // view to the current field.
        customKeyboard = new CustomKeyboard(getActivity(), keyboardView, et_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.keyboard_fragment;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
