/*
 * Full-width, centered dialog that shows one rounded image loaded from the string set by setData,
 * plus a close button. Tapping the image calls positive(), tapping close calls negtive(), and both
 * taps then dismiss the dialog. setActionListener must be called before either tap, since the
 * listener is not null-checked here.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.utils.GlideUtils;

/**
 * 新人活动
 */

public class NewActiveDialogFragment extends AbsDialogFragment {


    private ActionListener mActionListener;
    private String mContent;
    private ImageView iv_active_img;
    private ImageView iv_close;

    public void setData(String content) {
        mContent = content;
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

        iv_active_img = (ImageView) findViewById(R.id.iv_active_img);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        // The content string goes straight to the image loader with no empty check, unlike
        // BuyVideoDialogFragment, which skips an empty URL.
        GlideUtils.loadRoundImage(getActivity(), iv_active_img, mContent);

        iv_close.setOnClickListener(v -> {
            mActionListener.negtive();
            dismiss();
        });

        iv_active_img.setOnClickListener(v -> {
            mActionListener.positive();
            dismiss();
        });

    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses once more during destruction, with state loss allowed.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_active_msg;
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
