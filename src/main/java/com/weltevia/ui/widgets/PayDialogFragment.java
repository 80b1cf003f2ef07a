/*
 * Shows a bottom-anchored payment dialog with a title, a price, a choice of two payment channels
 * and an optional points rule. setData must run before the views are created, because the name
 * decides both the price format and whether points may be used. Tapping a channel row stores
 * "chat" or "ali" and swaps the check icons. The points row opens PointConversionActivity, and its
 * result sets integralRuleId and recomputes the shown price. The pay button hands the current
 * channel and rule id to the listener.
 */
package com.weltevia.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltevia.R;
import com.weltevia.mvp.model.PointConversionModel;
import com.weltevia.ui.activity.PointConversionActivity;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

public class PayDialogFragment extends AbsDialogFragment {
    private String mName, mPrice;
    private TextView tv_intrgral;
    private ActionListener mActionListener;
    /**
     * Channel value sent on pay. It starts as "chat" and changes only through the two channel
     * rows.
     */
    private String pay_type = "chat";
    /**
     * Stays empty until a rule comes back from PointConversionActivity, and is passed on as is.
     */
    private String integralRuleId = "";
    private ImageView iv_chat, iv_ali;
    private TextView tv_price;

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    public void setData(String name, String price) {
        this.mName = name;
        this.mPrice = price;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(mName);
        tv_price = (TextView) findViewById(R.id.tv_price);
        // When the title equals the buy-class string, the price is shown raw. Otherwise it gets
        // the cash-pay label and a yuan sign.
        if (mName.equals(getString(R.string.buy_class))) {
            tv_price.setText(mPrice);
        } else {
            tv_price.setText(getString(R.string.cash_pay) + "￥" + mPrice);
        }
        iv_chat = (ImageView) findViewById(R.id.iv_chat);
        iv_ali = (ImageView) findViewById(R.id.iv_ali);
        tv_intrgral = (TextView) findViewById(R.id.tv_intrgral);
        findViewById(R.id.tv_pay).setOnClickListener(view -> {
            // The listener is called only when ButtonDelayUtil.isFastClick returns true.
            if (ButtonDelayUtil.isFastClick()) {
                mActionListener.getData(pay_type, integralRuleId);
            }
        });
        findViewById(R.id.ll_chatPay).setOnClickListener(view -> {
            pay_type = "chat";
            iv_chat.setImageResource(R.mipmap.checked);
            iv_ali.setImageResource(R.mipmap.unselected);
        });
        findViewById(R.id.ll_aliPay).setOnClickListener(view -> {
            pay_type = "ali";
            iv_chat.setImageResource(R.mipmap.unselected);
            iv_ali.setImageResource(R.mipmap.checked);
        });
        findViewById(R.id.ll_jifen).setOnClickListener(view -> {
            if (ButtonDelayUtil.isFastClick()) {
                // Points cannot be applied to the buy-class purchase, so only a toast is shown.
                if (mName.equals(getString(R.string.buy_class))) {
                    ToastManager.showToast(getString(R.string.do_not_support));
                } else {
                    // Request code 999 ties this launch to the check in onActivityResult.
                    startActivityForResult(new Intent(getActivity(), PointConversionActivity.class), 999);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 999 is handled. Any other result
        // leaves the price and rule unchanged.
        if (requestCode == 999 && resultCode == 999) {
            PointConversionModel.PointConversionBean.DataBean.RuleListBean ruleBean =
                    (PointConversionModel.PointConversionBean.DataBean.RuleListBean) data.getExtras().getSerializable("integral");
            integralRuleId = ruleBean.getId();
            // The rule's label is parsed as a number and subtracted from the original mPrice. For
            // example, price "30" with label "10" shows 20 formatted by TimeFormater.getFromat,
            // and label "50" shows 0. Because the subtraction always starts from mPrice, choosing
            // another rule replaces the earlier discount instead of stacking on it.
            if (Double.valueOf(mPrice) - Double.valueOf(ruleBean.getLabel()) > 0) {
                tv_price.setText(getString(R.string.cash_pay) + "￥" + TimeFormater.getFromat((Double.valueOf(mPrice) - Double.valueOf(ruleBean.getLabel()))));
            } else {
                tv_price.setText(getString(R.string.cash_pay) + "￥0");
            }

            tv_intrgral.setText(ruleBean.getDescription());
        }
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public interface ActionListener {
        void getData(String from, String rule);
    }
}
