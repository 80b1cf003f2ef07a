/*
 * Lets the user gift a course to another registered user: it loads the list of giftable courses,
 * looks up the recipient by phone number, then opens a payment dialog and sends a gift order
 * through the presenter. Presenter callbacks fill the shared fields beanList, mUserId and
 * mDataBean, which submitGift checks before any payment starts. initView uses the presenter and
 * binding built in getLayoutId, and initListener uses the adapter built in initView. A finished
 * order either closes the screen at once, starts an Alipay payment with a callback, or hands off
 * to WeChat Pay, whose result returns later as a broadcast.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.ActivityPayForAnotherBinding;
import com.weltevia.mvp.contract.PayForAnotherContract;
import com.weltevia.mvp.model.PayForAnotherModel;
import com.weltevia.mvp.presenter.PayForAnotherPresenter;
import com.weltevia.net.req.GetCodeReq;
import com.weltevia.net.req.GiftReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.adapter.GiftCourseAdapter;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class PayForAnotherActivity extends BaseActivity implements PayForAnotherContract.IView {

    private ActivityPayForAnotherBinding binding;
    private PayForAnotherPresenter mPresenter;

    /**
     * The adapter holds this same list instance, so videoChargeList clears and refills it in place
     * instead of replacing it.
     */
    private List<PayForAnotherModel.videoChargeList.DataBean> beanList = new ArrayList<>();

    private GiftCourseAdapter adapter;

    /**
     * Read from the launch bundle and passed unchanged to getVideoChargeList.
     */
    private String isFree;

    /**
     * An empty value means no recipient has been found, and submitGift refuses to continue. It is
     * cleared at the start of every search and again when a lookup fails.
     */
    private String mUserId = "";

    /**
     * The phone number of the most recent search. mUserId belongs to this number only.
     */
    private String mSearchedPhone = "";

    /**
     * Stays null until a course is tapped; submitGift rejects the gift while it is null.
     */
    private PayForAnotherModel.videoChargeList.DataBean mDataBean;

    /**
     * Kept so the buy callbacks can dismiss the payment dialog once the order is accepted.
     */
    private PayDialogFragment fragment;

    private MyBroadCastReceiver receiver;

    @Override
    protected void initParam(Bundle bundle) {
        isFree = bundle.getString("isFree");
    }

    @Override
    protected View getLayoutId() {
        // The presenter is attached here because initView and initData call it right after the
        // layout is built.
        mPresenter = new PayForAnotherPresenter();
        mPresenter.attachView(this);
        binding = ActivityPayForAnotherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this,binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.gift_course));

        //给RecycleView绑定适配器
        adapter = new GiftCourseAdapter(beanList, this,-1);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.rvCourse.setLayoutManager(manager);
        binding.rvCourse.setAdapter(adapter);
        // 设置Item增加、移除动画
        binding.rvCourse.setItemAnimator(new DefaultItemAnimator());

        //微信支付结果通知广播
        IntentFilter filter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside this app. The receiver
        // is unregistered in onDestroy.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        //请求视频赠送列表
        mPresenter.getVideoChargeList(isFree);
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view->{
            finish();
        });

        adapter.setOnItemClickListener((bean, position) -> {
            // Marks the tapped row as checked and remembers its bean as the course to gift.
            adapter.updateCheckStatus(position);
            mDataBean = bean;
        });

        //搜索
        binding.btnSearch.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                ToastManager.showToast("请输入被赠送人的手机号");
                return;
            }
            showDialog(getString(R.string.requesting));

            // The old id is cleared before the request, so a failed or unanswered lookup cannot
            // leave a previous recipient usable. The phone searched is recorded so submitGift can
            // tell whether the field was edited afterwards.
            mUserId = "";
            mSearchedPhone = binding.etPhone.getText().toString();
            mPresenter.getUserInfo(new GetCodeReq(binding.etPhone.getText().toString()));
        });

        // 提交
        binding.btnSubmit.setOnClickListener(view -> submitGift());
    }

    /**
     * Checks run in order: phone entered, recipient found, phone unchanged since the search, list
     * not empty, course chosen. The payment dialog opens only when all of them pass.
     */
    private void submitGift() {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastManager.showToast("请先输入被赠送人手机号");
            return;
        }

        if (TextUtils.isEmpty(mUserId)) {
            ToastManager.showToast("请先通知对方注册阿吉泰APP");
            return;
        }

        // Example: a search for 111 sets mUserId. If the field is then changed to 222 without
        // searching again, the gift is rejected here, so the order never goes to the wrong
        // account.
        if (!binding.etPhone.getText().toString().equals(mSearchedPhone)) {
            ToastManager.showToast("请重新搜索被赠送人");
            return;
        }

        if (beanList.size() == 0) {
            ToastManager.showToast("当前无可赠送课程");
            return;
        }

        if (mDataBean == null) {
            ToastManager.showToast("请选择赠送课程");
            return;
        }
        showPayDialog(mDataBean.getCourseName(), mDataBean.getPrice(), mDataBean.getId());
    }

    /**
     * 支付选择窗口
     */
    private void showPayDialog(String courseName, Double price, final String courseId) {
        fragment = new PayDialogFragment();
        // The price is formatted with TimeFormater.getFromat before the dialog shows it.
        fragment.setData(courseName, TimeFormater.getFromat(price));
        fragment.setActionListener((channel, payPass) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            // Channel "chat" orders with the WeChat code and "ali" with the Alipay code. Any other
            // channel sends no request. Both orders carry the course id, the recipient id and the
            // entered payPass.
            if (channel.equals("chat")) {
                mPresenter.buyCourse(new GiftReq(courseId, "VIDEO_SEND", "AJTWXPAY_APP", mUserId, payPass));
            } else if (channel.equals("ali")) {
                mPresenter.buyCourse(new GiftReq(courseId, "VIDEO_SEND", "AJTALIPAY_APP", mUserId, payPass));
            }
        });
        fragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    @Override
    public void showError(Throwable e) {
        // Only closes the loading dialog; no message is shown.
        dismissDialog();
    }

    // 课程列表
    @Override
    public void videoChargeList(PayForAnotherModel.videoChargeList videoChargeList) {
        dismissDialog();
        // Code 0 is success, and 424 hands the message to goToLogin. Any other code shows the
        // server message as a toast.
        if (videoChargeList.getCode() == 0) {
            // An empty list leaves the items already shown in place and only shows a toast.
            if (videoChargeList.getData().size() != 0) {
                beanList.clear();
                beanList.addAll(videoChargeList.getData());
                adapter.notifyDataSetChanged();
            }else{
                ToastManager.showToast("当前无可赠送课程");
            }
        } else if (videoChargeList.getCode() == 424) {
            mPresenter.goToLogin(videoChargeList.getMsg());
        } else {
            ToastManager.showToast(videoChargeList.getMsg());
        }
    }

    // 搜索
    @Override
    public void userInfo(PayForAnotherModel.UserInfo userInfo) {
        dismissDialog();
        if (userInfo.getCode() == 0) {
            // Stores the recipient id that submitGift requires and shows the nickname.
            mUserId = userInfo.getData().getUserId();
            binding.tvBePresentedWith.setText("受赠人：" + userInfo.getData().getNickname());
        } else if (userInfo.getCode() == 424) {
            mPresenter.goToLogin(userInfo.getMsg());
        } else {
            mUserId = "";
            ToastManager.showToast(userInfo.getMsg());
            binding.tvBePresentedWith.setText("受赠人：" );
        }
    }

    @Override
    public void buyCourse(PayBean.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }

            // An orderStatus of "SUCCESS" means the order is already paid, so the screen closes at
            // once. Otherwise the returned params go to AliPay.payV2, and its callback reports
            // success or failure.
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast("积分支付成功");
                finish();
            } else {
                // 阿里支付
                new AliPay(this, new ApiCallBack() {
                    @Override
                    public void onResult(String result) {
                        ToastManager.showToast("赠送成功");
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                }).payV2(bean.getData().getParams());

            }

        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyCourse_wx(PayBean.WXBean bean) {
        dismissDialog();
        //设置标志为赠送课程
        AppConfig.PAY = "sendCourse";

        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }

            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast("积分支付成功");
                finish();
            } else {
                // 微信支付
                new WxPay(PayForAnotherActivity.this).
                        WXConfig().
                        WXPayV2(new Gson().toJson(bean.getData().getParams()));

            }


        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        binding = null;
        // Pairs with the registration in initView.
        unregisterReceiver(receiver);
    }

    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // Broadcasts are ignored unless buyCourse_wx set the flag to "sendCourse".
            if (AppConfig.PAY.equals("sendCourse")){
                // 微信支付回调
            int errorCode = intent.getIntExtra("errorcode", -1);
                switch (errorCode) {
                    case 0:
                        Log.d(TAG, "onResult: ");
                        ToastManager.showToast("赠送成功");
                        finish();
                        break;
                    case -2:
                        ToastManager.showToast(getString(R.string.pay_cancel));
                        break;
                    default:
                        ToastManager.showToast(getString(R.string.pay_fail));
                        break;
                }
            }
        }
    }
}
