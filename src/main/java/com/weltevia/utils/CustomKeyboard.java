package com.weltevia.utils;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;

import com.weltevia.ui.widgets.MyKeyboardView;

/**
 * Connects the keypad to a field: keys are typed at the cursor (over the selection), delete
 * removes the selection or the character before the cursor.
 */
public class CustomKeyboard {
    private final EditText mEditText;

    public CustomKeyboard(Activity activity, MyKeyboardView keyboardView, EditText editText) {
        mEditText = editText;
        keyboardView.setOnKeyListener(this::onKey);
    }

    private void onKey(String key) {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        int start = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        if (MyKeyboardView.KEY_DELETE.equals(key)) {
            if (start != end) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            editable.replace(start, end, key);
        }
    }
}
