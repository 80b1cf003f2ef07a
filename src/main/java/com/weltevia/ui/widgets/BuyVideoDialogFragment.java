/*
 * Full-width, centered dialog that shows an optional rounded image with two buttons and reports
 * taps to an optional listener. setData and setActionListener only store the URL and the listener.
 * onActivityCreated then loads the image and wires the clicks. Tapping the image or the positive
 * button calls positive(), the negative button calls negtive(), and every tap dismisses the
 * dialog.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.utils.GlideUtils;

/**
 * 购买视频对话框
 */

public class BuyVideoDialogFragment extends AbsDialogFragment {


    private ActionListener mActionListener;
    private String imageUrl;
    private ImageView iv_bg;

    public void setData(String url) {
        this.imageUrl = url;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        iv_bg = (ImageView) findViewById(R.id.iv_bg);

        // A null or empty URL skips the load, and iv_bg is left untouched.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadCornerRoundImage(getActivity(), iv_bg, imageUrl);
        }
        // The image acts as a second positive button, with the same callback and the same
        // dismissal.
        iv_bg.setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.positive();
            }
            dismissAllowingStateLoss();
        });
        // The listener is only called when set; after recreation it may be missing, and a tap just
        // dismisses.
        findViewById(R.id.negtive).setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.negtive();
            }
            dismissAllowingStateLoss();
        });
        findViewById(R.id.positive).setOnClickListener(v -> {
            if (mActionListener != null) {
                mActionListener.positive();
            }
            dismissAllowingStateLoss();
        });
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses again while being destroyed, with state loss allowed, so this call does not
        // throw after the state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_video;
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
        void negtive();

        void positive();
    }
}
