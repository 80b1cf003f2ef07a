/*
 * Confirms a seat booking for a course and runs its payment. The launch extras supply the course
 * details, the unit price and the chosen seats. The presenter first fetches the user's remaining
 * package (combo) count into num. On pay, that count decides whether to charge cash, deduct only
 * from the package, or mix both. Purchase replies come back as buyCourse for the Alipay SDK or the
 * package-only path, and as buyCourse_wx for WeChat Pay. WeChat's result comes back as a broadcast
 * to the receiver registered in initView. Every success ends in intentOrderInfo, which closes the
 * earlier booking screens and opens the order details.
 */
package com.weltevia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.weltevia.R;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseActivity;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.ActivityOrderConfirmationBinding;
import com.weltevia.mvp.contract.OrderConfirmationContract;
import com.weltevia.mvp.model.ChooseSeatModel;
import com.weltevia.mvp.model.RemainingModel;
import com.weltevia.mvp.presenter.OrderConfirmationPresenter;
import com.weltevia.net.req.NursingBuyReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationContract.IView {
    private ActivityOrderConfirmationBinding binding;
    private OrderConfirmationPresenter mPresenter;
    private String buy_nuit, buy_a_course, start_time, classroom, price, courseId;
    /**
     * type 2 marks an ordinary order and any other value a package order; num is the remaining
     * package count, 0 until RemainingData sets it for a package order.
     */
    private int type, num = 0;
    /**
     * seatIds holds the seat ids in the same order as the names in seat_list, and size is the
     * number of chosen seats.
     */
    private List<String> seatIds;
    private int size;
    private String seat_list;
    /**
     * The WeChat reply is kept so the broadcast receiver, which runs later, can still read its
     * order id.
     */
    private PayBean.WXBean wx_bean;
    private PayDialogFragment fragment;
    private MyBroadCastReceiver receiver;

    @Override
    protected void initParam(Bundle extras) {
        buy_nuit = extras.getString("buy_unit");
        buy_a_course = extras.getString("buy_a_course");
        start_time = extras.getString("start_time");
        classroom = extras.getString("classroom");
        price = extras.getString("price");
        type = extras.getInt("type");
        courseId = extras.getString("courseId");
        // The "seats" extra must be present; a null list would fail at size().
        List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> chooseSeats = (List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans>) extras.getSerializable("seats");
        size = chooseSeats.size();
        StringBuilder seats = new StringBuilder();
        seatIds = new ArrayList<>();
        // Builds a name list such as "A1,A2," and then cuts the trailing comma. With zero seats
        // the string is empty and substring(0, -1) throws, so at least one seat is required.
        for (int i = 0; i < chooseSeats.size(); i++) {
            seats.append(chooseSeats.get(i).getName()).append(",");
            seatIds.add(chooseSeats.get(i).getId());
        }
        seat_list = seats.toString();
        seat_list = seat_list.substring(0, seat_list.length() - 1);
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new OrderConfirmationPresenter();
        mPresenter.attachView(this);
        binding = ActivityOrderConfirmationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        mPresenter.setActionBarHeight(this, binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.order_confirmed));
        // Listens for the "com.wxpay.ajt" action that delivers the WeChat Pay result; registered
        // as not exported, and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);//动态注册一个receiver（处理支付成功之后的页跳转的信息）
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        // The pay button's choice depends on num, which stays 0 until this request's reply reaches
        // RemainingData.
        mPresenter.getRemaining();
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        binding.llPay.setOnClickListener(view -> {
            if (type == 2) {//普通订单
                // price is parsed with Double.parseDouble, so a missing or non-numeric price
                // throws here.
                showPayDialog(getString(R.string.cash_pay) + "¥" + TimeFormater.getFromat(size * Double.parseDouble(price)));
            } else {//套餐订单
                // Example: size 3, price "20". num 0 gives a cash dialog for 60, num 3 or more
                // gives the package-only dialog, and num 1 gives 1 from the package plus cash for
                // (3-1)*20 = 40.
                if (num == 0) {
                    showPayDialog(getString(R.string.cash_pay) + "¥" + TimeFormater.getFromat(size * Double.parseDouble(price)));
                } else if (num >= size) {
                    showComboDialog(num, "");
                } else {
                    showPayDialog(getString(R.string.combo_pay, num) + "\n" + getString(R.string.cash_pay) + "¥" + TimeFormater.getFromat((size - num) * Double.parseDouble(price)));
                }
            }
        });
    }

    //套餐余额足够订单
    private void showComboDialog(int combo, String msg) {
        NewMsgDialogFragment newMsgDialogFragment = new NewMsgDialogFragment();
        newMsgDialogFragment.setData(getString(R.string.nursing_hint, combo), 1);
        newMsgDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {
                showDialog(getString(R.string.requesting));
                // The package-only purchase is sent on the Alipay channel; since num >= size,
                // buyCourse then reports success without opening the payment SDK.
                mPresenter.buyCourse(new NursingBuyReq(courseId, "AJTALIPAY_APP", seatIds));
            }

            @Override
            public void negtive() {
            }
        });
        newMsgDialogFragment.show(getSupportFragmentManager(), "NewMsgDialogFragment");
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != fragment) {
            // The pay dialog is dismissed with state loss allowed because the activity is already
            // being torn down.
            fragment.dismissAllowingStateLoss();
        }
        unregisterReceiver(receiver);
        mPresenter.detachView();
        binding = null;
    }

    //支付
    private void showPayDialog(String title) {
        fragment = new PayDialogFragment();
        fragment.setData(getString(R.string.buy_class), title);
        fragment.setActionListener((positive, key) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            // The key picks the channel: "chat" sends the WeChat channel and "ali" the Alipay
            // channel; any other key sends no request.
            if (positive.equals("chat")) {
                mPresenter.buyCourse(new NursingBuyReq(courseId, "AJTWXPAY_APP", seatIds));
            } else if (positive.equals("ali")) {
                mPresenter.buyCourse(new NursingBuyReq(courseId, "AJTALIPAY_APP", seatIds));
            }

        });
        fragment.show(getSupportFragmentManager(), "GenderDialogFragment");
    }

    @Override
    public void RemainingData(RemainingModel.Bean bean) {
        dismissDialog();
        // Reply codes follow the same pattern in every handler: 0 is success, 424 sends the user
        // to login with the server message, and anything else is shown as a toast.
        if (bean.getCode() == 0) {
            binding.tvBuyUnit.setText(buy_nuit);
            binding.tvClassroom.setText(classroom);
            binding.tvStartTime.setText(start_time);
            binding.tvBuyACourse.setText(buy_a_course);
            binding.tvSeatNumber.setText(seat_list);
            if (type == 2) {//普通订单
                binding.rlOverage.setVisibility(View.GONE);
                binding.view.setVisibility(View.GONE);
                // For an ordinary order the fare is shown as count times unit price, e.g. "3*
                // ¥20".
                binding.tvTotalFare.setText(size + "* ¥" + price);
            } else {//套餐订单
                // num is set only for package orders, so for type 2 it stays 0.
                num = bean.getData();
                if (bean.getData() >= size) {//余额足够
                    binding.tvComboOverage.setText(bean.getData() + getString(R.string.number));
                    binding.tvTotalFare.setText(getString(R.string.deduction, size));
                } else {//余额不足
                    if (bean.getData() == 0) {//余额为0
                        binding.rlOverage.setVisibility(View.GONE);
                        binding.view.setVisibility(View.GONE);
                        binding.tvTotalFare.setText(size + "* ¥" + price);
                    } else {
                        binding.tvComboOverage.setText(bean.getData() + getString(R.string.number));
                        // Example: 3 seats with 1 left in the package shows a deduction of 1 and
                        // online payment of 2* ¥price.
                        int lack = size - bean.getData();
                        binding.tvTotalFare.setText(getString(R.string.deduction, bean.getData()) + " " + getString(R.string.online_pay) + lack + "* ¥" + price);
                    }
                }
            }
        } else if (bean.getCode() == 424) {//登录失效
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }

    }

    @Override
    public void buyCourse(PayBean.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            // When num >= size the package covered every seat and no payment SDK step is needed.
            if (num >= size) {
                ToastManager.showToast(getString(R.string.pay_success));
                intentOrderInfo(bean.getData().getOrderId());
            } else {
                if (null != fragment) {
                    fragment.dismissAllowingStateLoss();
                }
                // Otherwise the server's params go to the Alipay SDK, and only its success
                // callback opens the order details.
                AliPay aliPay = new AliPay(this, new ApiCallBack() {
                    @Override
                    public void onResult(String result) {
                        ToastManager.showToast(getString(R.string.pay_success));
                        intentOrderInfo(bean.getData().getOrderId());
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                });
                aliPay.payV2(bean.getData().getParams());
            }

        } else if (bean.getCode() == 424) {//登录失效
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyCourse_wx(PayBean.WXBean wxBean) {
        dismissDialog();
        // Stored before the code check so that the broadcast receiver can read the order id after
        // the WeChat app returns.
        wx_bean = wxBean;
        if (wxBean.getCode() == 0) {
            if (null != fragment) {
                fragment.dismissAllowingStateLoss();
            }
            WxPay WXPay = new WxPay(this);
            // The WeChat payment params are serialized back to JSON for WxPay.
            WXPay.WXConfig().WXPayV2(new Gson().toJson(wxBean.getData().getParams()));
        } else if (wxBean.getCode() == 424) {//登录失效
            mPresenter.goToLogin(wxBean.getMsg());
        } else {
            ToastManager.showToast(wxBean.getMsg());
        }
    }


    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // A missing "errorcode" extra defaults to -1 and therefore ends in the failure branch.
            int extra = intent.getIntExtra("errorcode", -1);
            if (extra == -2) { //取消
                ToastManager.showToast(getString(R.string.pay_cancel));
            } else if (extra == 0) {//成功
                Log.d(TAG, "onResult: ");
                ToastManager.showToast(getString(R.string.pay_success));
                // Without a stored WeChat reply there is no order id, so a success broadcast then
                // only shows the toast.
                if (null != wx_bean) {
                    intentOrderInfo(wx_bean.getData().getOrderId());
                }
            } else {//失败
                ToastManager.showToast(getString(R.string.pay_fail));
            }
        }
    }

    private void intentOrderInfo(String orderId) {
        // The earlier booking screens are closed first so that Back from the order details does
        // not return into the finished booking flow.
        AppManager.getInstance().finishActivity(ChooseSeatActivity.class);
        AppManager.getInstance().finishActivity(NursingHomeInfoActivity.class);
        AppManager.getInstance().finishActivity(NursingHomeActivity.class);
        Intent intent1 = new Intent(this, OrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent1.putExtras(bundle);
        startActivity(intent1);
        finish();
    }
}
