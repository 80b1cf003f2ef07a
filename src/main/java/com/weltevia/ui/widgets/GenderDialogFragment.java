/*
 * Centered two-choice dialog that returns "1" or "2" to a listener. setData supplies a title and
 * the two row texts before the dialog is shown. onActivityCreated fills the views, hides the title
 * when it is empty and hides the cancel row when the title matches the profile-picture string.
 * Tapping a row reports its code and dismisses; cancel only dismisses.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.utils.DisplayUtils;

public class GenderDialogFragment extends AbsDialogFragment {

    private String mTitle;
    private String mText1;
    private String mText2;
    private ActionListener mActionListener;

    public void setData(String title,String text1,String text2){
        mTitle = title;
        mText1 = text1;
        mText2 = text2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 70% of the screen width, truncated to int: a 1080-pixel screen gives 756.
        params.width = (int) (0.7*DisplayUtils.getScreenWidth(getActivity()));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (TextUtils.isEmpty(mTitle)){
            findViewById(R.id.tv_title).setVisibility(View.GONE);
        }else{
            TextView tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText(mTitle);
        }

        // Compares against the localized select_profile_picture string, so the title must come
        // from that same resource for ll_cancel and view2 to be hidden.
        if (!TextUtils.isEmpty(mTitle)&&mTitle.equals(getString(R.string.select_profile_picture))){
            findViewById(R.id.ll_cancel).setVisibility(View.GONE);
            findViewById(R.id.view2).setVisibility(View.GONE);
        }

        TextView tv_text1 = (TextView) findViewById(R.id.tv_text1);
        tv_text1.setText(mText1);
        TextView tv_text2 = (TextView) findViewById(R.id.tv_text2);
        tv_text2.setText(mText2);


        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        findViewById(R.id.ll_1).setOnClickListener(v -> {
            // setActionListener must have been called before a row is tapped, because the listener
            // is called without a null check.
            mActionListener.getData("1");
            dismissAllowingStateLoss();
        });
        findViewById(R.id.ll_2).setOnClickListener(v -> {
            mActionListener.getData("2");
            dismissAllowingStateLoss();
        });
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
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
