/*
 * Lets the user buy a course package for a recipient account. It loads packages of the selected
 * course type into a two-column grid and opens a payment dialog when one is tapped. The purchase
 * request then goes through ComboPresenter for the chosen channel, and the presenter answers
 * through the ComboContract.IView callbacks. A SUCCESS order status finishes the screen at once;
 * otherwise the Alipay response is handed to AliPay and the WeChat response to WxPay. WeChat
 * results come back as a broadcast, which MyBroadCastReceiver acts on only while the shared
 * AppConfig.PAY holds "Combo".
 */
package com.weltevia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.ActivityComboBinding;
import com.weltevia.mvp.contract.ComboContract;
import com.weltevia.mvp.model.ComboModel;
import com.weltevia.mvp.presenter.ComboPresenter;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.ComboListReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.adapter.SendComboAdapter;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class ComboActivity extends BaseActivity implements ComboContract.IView {
    private ActivityComboBinding binding;
    private ComboPresenter mPresenter;
    private List<ComboModel.Bean.DataBean> mSendDatas = new ArrayList<>();
    private SendComboAdapter mSendAdapter;
    /**
     * Read from the launch extras in initParam. "1" fills the recipient field from the stored
     * account and locks it; any other value leaves the field for the user to type.
     */
    private String type;
    private MyBroadCastReceiver receiver;
    /**
     * Course type sent with every list request. The first load and the rb_listen button use "0";
     * rb_scheduled uses "4".
     */
    private String courseType = "0";
    /**
     * The last pay dialog opened, kept so a purchase response or onDestroy can close it.
     */
    private PayDialogFragment fragment;

    @Override
    protected void initParam(Bundle bundle) {
        type =bundle.getString("type");
    }

    @Override
    protected View getLayoutId() {
        // The presenter and binding are created here, and the other setup methods use both, so
        // they must not run before this method.
        mPresenter = new ComboPresenter();
        mPresenter.attachView(this);
        binding = ActivityComboBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.click_buy_combo));
        IntentFilter filter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        // Listens for the payment-result broadcast on this action. RECEIVER_NOT_EXPORTED limits it
        // to broadcasts from this app, and onDestroy unregisters it.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        /*type=1: the recipient is fixed to the user's own account*/
        if(type.equals("1")){
            final SPUtils spUtils = SPUtils.getInstance(this);
            String sMobile = spUtils.get("user_account");
            binding.etRecipientId.setText(sMobile);
            // Disabling the field and removing both kinds of focus keeps the pre-filled account
            // from being changed by touch or keyboard.
            binding.etRecipientId.setEnabled(false);
            binding.etRecipientId.setFocusable(false);
            binding.etRecipientId.setFocusableInTouchMode(false);
        }
        // The adapter holds mSendDatas itself, so ComboList refreshes the grid by changing this
        // list in place and notifying, never by replacing the reference.
        mSendAdapter = new SendComboAdapter(this, mSendDatas);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        binding.rvCombo.setLayoutManager(mLayoutManager);
        binding.rvCombo.setAdapter(mSendAdapter);
        binding.rvCombo.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getComboList(new ComboListReq(courseType));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        mSendAdapter.setOnItemClickListener((bean, position) -> {
            // A recipient is required before payment. An empty field only shows the hint toast,
            // and the pay dialog stays closed.
            if(TextUtils.isEmpty(binding.etRecipientId.getText().toString())){
                ToastManager.showToast(getString(R.string.recipient_id_hint));
            }else {
                showPayDialog(bean.getPrice(),bean.getId());
            }
        });
        binding.rgComboGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each button sets the type, shows the loading dialog and reloads. The grid
                // changes only when ComboList gets a non-empty success result.
                if(i == R.id.rb_listen){
                    showDialog(getString(R.string.requesting));
                    courseType = "0";
                    mPresenter.getComboList(new ComboListReq(courseType));
                }else if(i == R.id.rb_scheduled){
                    showDialog(getString(R.string.requesting));
                    courseType = "4";
                    mPresenter.getComboList(new ComboListReq(courseType));
                }
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        // Only hides the loading dialog; a failed request shows no message.
        dismissDialog();
    }

    private void showPayDialog(Double price, String courseId) {
        fragment = new PayDialogFragment();
        // The title is left empty, so the dialog shows only the price formatted by
        // TimeFormater.getFromat.
        fragment.setData("", TimeFormater.getFromat(price));
        fragment.setActionListener((channel, note) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            // "chat" sends AJTWXPAY_APP and "ali" sends AJTALIPAY_APP. Both send the package id,
            // the COURSEGIVE kind, the recipient text read at the moment of paying, and the note
            // from the dialog.
            if (channel.equals("chat")) {
                mPresenter.buyCourse(new BuyCourseReq(courseId, "AJTWXPAY_APP", "COURSEGIVE",
                        binding.etRecipientId.getText().toString(), note));
            } else if (channel.equals("ali")) {
                mPresenter.buyCourse(new BuyCourseReq(courseId, "AJTALIPAY_APP", "COURSEGIVE",
                        binding.etRecipientId.getText().toString(), note));
            }
        });
        fragment.show(getSupportFragmentManager(), "GenderDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(fragment != null){
            fragment.dismissAllowingStateLoss();
        }
        // Pairs with registerReceiver in initView. Detaching the presenter and nulling the binding
        // then release this screen's view.
        unregisterReceiver(receiver);
        mPresenter.detachView();
        binding = null;
    }


    @Override
    public void ComboList(ComboModel.Bean bean) {
        dismissDialog();
        // Code 0 replaces the grid contents, but an empty list leaves the current grid as it was.
        // Code 424 hands the server message to goToLogin, and any other code shows that message as
        // a toast.
        if(bean.getCode()== 0) {
            if (bean.getData().size() != 0) {
                mSendDatas.clear();
                mSendDatas.addAll(bean.getData());
                mSendAdapter.notifyDataSetChanged();
            }
        }else if(bean.getCode()==424){
            mPresenter.goToLogin(bean.getMsg());
        }else{
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyCourse(PayBean.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            //支付成功
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast(getString(R.string.pay_success));
                finish();
            } else {
                new AliPay(ComboActivity.this, new ApiCallBack() {
                    @Override
                    public void onResult(String result) {
                        ToastManager.showToast(getString(R.string.pay_success));
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                }).payV2(bean.getData().getParams());
            }
        } else if(bean.getCode()== 424){
            mPresenter.goToLogin(bean.getMsg());
        }else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyCourse_wx(PayBean.WXBean bean) {
        dismissDialog();
        // Set before the code check, so the next payment broadcast is taken as belonging to this
        // screen. WxPay.WXPayV2 receives the params serialised to JSON by Gson, and its outcome
        // arrives later in MyBroadCastReceiver, not here.
        AppConfig.PAY="Combo";
        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast(getString(R.string.pay_success));
                finish();
            } else {
                new WxPay(ComboActivity.this).WXConfig()
                        .WXPayV2(new Gson().toJson(bean.getData().getParams()));
            }
        } else if(bean.getCode()== 424){
            mPresenter.goToLogin(bean.getMsg());
        }else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // AppConfig.PAY is shared app-wide, so this check keeps the receiver silent for
            // results marked for another screen. An errorcode of -2 is a cancel and 0 a success,
            // which closes the screen. Any other value is a failure, including the -1 default when
            // the extra is missing.
            if(AppConfig.PAY.equals("Combo")){
                int code = intent.getIntExtra("errorcode", -1);
                if (code == -2) {
                    ToastManager.showToast(getString(R.string.pay_cancel));
                } else if (code == 0) {
                    Log.d(TAG, "onResult: ");
                    ToastManager.showToast(getString(R.string.pay_success));
                    finish();
                } else {
                    ToastManager.showToast(getString(R.string.pay_fail));
                }
            }
        }
    }
}
