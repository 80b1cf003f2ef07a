/*
 * Shows a package-purchase summary dialog sized to 70% of screen width and 35% of screen height.
 * setData must be called before the views are created, because onActivityCreated formats the
 * stored counts with the number suffix and the price with a yuan sign. The close icon only
 * dismisses. The buy row calls the listener's getData and then dismisses.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weltevia.R;
import com.weltevia.utils.DisplayUtils;

public class PackagePurchaseDialogFragment extends AbsDialogFragment {
    /**
     * num fills the total row, normalNum the frequency row and sendNum the send-frequency row.
     */
    private Integer num, normalNum, sendNum;
    private Double price;
    private ActionListener mActionListener;

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_purchasing;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080 by 1920 screen gives a 756 by 672 window; the int cast drops any
        // fraction.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(getActivity()) * 0.7);
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(getActivity()) * 0.35);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * The boxed values are concatenated into text, so a null value is shown as the word "null".
     */
    public void setData(Integer num, Integer normalNum, Integer sendNum, Double price) {
        this.num = num;
        this.normalNum = normalNum;
        this.sendNum = sendNum;
        this.price = price;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) findViewById(R.id.tv_normal_title)).setText(getString(R.string.frequency));
        ((TextView) findViewById(R.id.tv_normal)).setText(normalNum + getString(R.string.number));
        ((TextView) findViewById(R.id.tv_send_title)).setText(getString(R.string.send_frequency));
        ((TextView) findViewById(R.id.tv_send)).setText(sendNum + getString(R.string.number));
        ((TextView) findViewById(R.id.tv_total_title)).setText(getString(R.string.total_frequency));
        ((TextView) findViewById(R.id.tv_total)).setText(num + getString(R.string.number));
        ((TextView) findViewById(R.id.tv_price_title)).setText(getString(R.string.price));
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + price);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        findViewById(R.id.ll_buy).setOnClickListener(view -> {
            // The listener is notified before the dialog is dismissed.
            mActionListener.getData();
            dismissAllowingStateLoss();
        });
    }

    public void setOnclickListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public interface ActionListener {
        void getData();
    }
}
