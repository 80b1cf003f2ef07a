/*
 * Single-field edit dialog whose title, hint and keyboard depend on the position set by setData.
 * Positions 1 to 3 use the system keyboard, requested 300 ms after the field takes focus. Position
 * 4 suppresses the system keyboard and shows a KeyboardDialogFragment bound to the field instead.
 * Confirm passes the field text to the listener and dismisses. setData must be called before
 * onActivityCreated, because the position is read there.
 */
package com.weltevia.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.base.BaseApplication;
import com.weltevia.utils.CustomKeyboard;
import com.weltevia.utils.DisplayUtils;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class InputDialogFragment extends AbsDialogFragment {

    /**
     * Read in onActivityCreated. 4 selects the custom keyboard, and values other than 1 to 4 set
     * no title or hint.
     */
    private int mPos;
    private ActionListener mActionListener;
    private CustomKeyboard customKeyboard;
    /**
     * Created lazily for position 4 and reused on every later tap of the field.
     */
    private KeyboardDialogFragment keyboardDialogFragment;

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)(0.7* DisplayUtils.getScreenWidth(getActivity()));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setData(int pos){
        mPos = pos;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        EditText et_content = (EditText) findViewById(R.id.et_content);
        // Focus is requested first so that the isFocused check in the position-4 branch can open
        // the custom keyboard at once.
        et_content.requestFocus();
        // Runs on a Timer thread. After 300 ms, any position except 4 asks the input method to
        // show the keyboard for the field.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (mPos != 4){
                    InputMethodManager inputManager = (InputMethodManager)et_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(et_content, 0);
                }
            }
        }, 300);

        if (mPos ==1){
            tv_title.setText(getString(R.string.change_name));
            et_content.setHint(getString(R.string.change_name));
        }else if (mPos ==2){
            tv_title.setText(getString(R.string.change_nick_name));
            et_content.setHint(getString(R.string.change_nick_name));
        }else if (mPos ==3){
            tv_title.setText(getString(R.string.change_mail));
            et_content.setHint(getString(R.string.change_mail));
        }else if (mPos ==4){
            tv_title.setText(getString(R.string.change_card));
            et_content.setHint(getString(R.string.change_card));
            // Sets the activity window's soft-input mode to always hidden while this position is
            // in use.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // 禁止系统软键盘弹出，改用自定义键盘
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                // setShowSoftInputOnFocus is looked up by name at runtime. If the lookup or the
                // invoke fails, the exception is only printed and the field keeps its default
                // focus behaviour.
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(et_content, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (keyboardDialogFragment ==null){
                keyboardDialogFragment =new KeyboardDialogFragment();
            }
            keyboardDialogFragment.setView(et_content);
            // The field normally already has focus from the request above, so the custom keyboard
            // opens immediately. Otherwise any existing instance is dismissed.
            if (et_content.isFocused()){
                keyboardDialogFragment.show(getActivity().getSupportFragmentManager(), "KeyboardDialogFragment");
            }else{
                keyboardDialogFragment.dismissAllowingStateLoss();
            }


            // Each tap reopens the custom keyboard under the same tag and hides the system
            // keyboard through the application-wide InputMethodManager.
            et_content.setOnClickListener(v -> {
                keyboardDialogFragment.show(getActivity().getSupportFragmentManager(), "KeyboardDialogFragment");
                InputMethodManager imm =(InputMethodManager) BaseApplication.applicationContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
            });

        }


        findViewById(R.id.ll_determine).setOnClickListener(v -> {
            // The listener must be set before confirm is tapped, because it is called without a
            // null check. The text is passed exactly as typed.
            mActionListener.getData(et_content.getText().toString());
            dismissAllowingStateLoss();
        });


    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
    public interface ActionListener {
        void getData(String data);
    }
}
