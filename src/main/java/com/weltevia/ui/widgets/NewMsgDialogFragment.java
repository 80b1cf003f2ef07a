/*
 * Shows a centred, full-width message dialog. Its text and buttons come from setData, which must
 * run before the views are created, and button taps go to an ActionListener. onActivityCreated
 * reads the stored content and status, hides the negative button and divider for status 1 or 2,
 * and wires the clicks. With status 2 a positive tap leaves the dialog open, so setUpdateInfo and
 * setFail can later change the text and show or hide the positive button. Those two methods use
 * views looked up in onActivityCreated, so they only work after it has run.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.weltevia.R;

public class NewMsgDialogFragment extends AbsDialogFragment {
    private TextView tv_content;
    private Button negtive;
    private Button positive;
    private View column_line;
    private String mContent;
    /**
     * Status 0 shows both buttons. Status 1 shows only the positive button, which closes the
     * dialog. Status 2 shows only the positive button and keeps the dialog open after a tap.
     */
    private int mStatus = 0;
    private ActionListener mActionListener;

    public void setData(String mContent, int mStatus) {
        this.mContent = mContent;
        this.mStatus = mStatus;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_msg;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_content = (TextView) findViewById(R.id.tv_content);
        negtive = (Button) findViewById(R.id.negtive);
        column_line = findViewById(R.id.column_line);
        // A null or empty content keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(mContent);
        }
        if (mStatus == 1 || mStatus == 2) {
            negtive.setVisibility(View.GONE);
            column_line.setVisibility(View.GONE);
        }
        negtive.setOnClickListener(view -> {
            mActionListener.negtive();
            dismiss();
        });
        positive = (Button) findViewById(R.id.positive);
        positive.setOnClickListener(view -> {
            mActionListener.positive();
            // Under status 2 the dialog stays up, so setUpdateInfo and setFail can keep rewriting
            // its text.
            if (mStatus != 2) {
                dismiss();
            }
        });
    }

    public void setUpdateInfo(boolean isDownloading, String downloadRatio) {
        // While downloading, the positive button is hidden and the text becomes the downloading
        // label, " : " and the given ratio. Otherwise the button returns and the update text is
        // shown.
        if (isDownloading) {
            positive.setVisibility(View.GONE);
            tv_content.setText(getString(R.string.download_downloading) + " : " + downloadRatio);
        } else {
            positive.setVisibility(View.VISIBLE);
            tv_content.setText(getString(R.string.update_content));
        }
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    /**
     * Makes the positive button visible again and replaces the text with the failure string.
     */
    public void setFail() {
        positive.setVisibility(View.VISIBLE);
        tv_content.setText(getString(R.string.alivc_player_cache_fail));
    }

    public interface ActionListener {
        void negtive();

        void positive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The state-loss variant dismisses without the check that throws once the host's state has
        // been saved.
        dismissAllowingStateLoss();
    }
}
