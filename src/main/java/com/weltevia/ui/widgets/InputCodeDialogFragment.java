/*
 * Dialog with a fixed title, a number label and a text field whose text is passed to a listener on
 * confirm. setData picks the label: "2" shows the code label, any other value the passport-number
 * label. setData must run before onActivityCreated, and setActionListener before confirm is
 * tapped, since neither value is null-checked.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.utils.DisplayUtils;

/**
 * 输入证件信息对话框
 */

public class InputCodeDialogFragment extends AbsDialogFragment {

    private ActionListener mActionListener;
    private String type;

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)(0.7* DisplayUtils.getScreenWidth(getActivity()));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        EditText et_content = (EditText) findViewById(R.id.et_content);
        TextView tv_num_title = (TextView) findViewById(R.id.tv_num_title);
        tv_title.setText(getString(R.string.input_hint));
        // type is dereferenced directly, so a null type throws here. "2" selects R.string.code;
        // every other value selects R.string.passport_number.
        if (type.equals("2")){
            tv_num_title.setText(getString(R.string.code));
        }else{
            tv_num_title.setText(getString(R.string.passport_number));
        }


        findViewById(R.id.ll_determine).setOnClickListener(v -> {
            // Sends the raw field text, which may be empty, then dismisses; this dialog performs
            // no validation.
            mActionListener.getData(et_content.getText().toString());
            dismissAllowingStateLoss();
        });

        // Cancel dismisses without calling the listener.
        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismissAllowingStateLoss());

    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_code;
    }
    public void setData(String type) {
        this.type = type;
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
