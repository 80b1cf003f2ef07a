/*
 * Shows health-talk courses in two tabs, paid (mTitle "0") and free ("1"), fetched through
 * HealthTalkPresenter and shown by HealthTalkListAdapter. Tapping an item opens the payment
 * dialog, shows a tip about its live status, or starts VideoPlayActivity, depending on the tab,
 * purchase state and status. A purchase finishes either in the AliPay callback or in
 * MyBroadCastReceiver for WeChat, and every success reloads the current tab so item state is
 * refetched. Sharing first asks the server for share points through shareGetIntegral, and only on
 * success opens the share with shareListener. mTitle is the shared state read by every reload and
 * by the click logic.
 */
package com.weltevia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.ActivityHealthTalkBinding;
import com.weltevia.mvp.contract.HealthTalkContract;
import com.weltevia.mvp.model.HealthTalkModel;
import com.weltevia.mvp.presenter.HealthTalkPresenter;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.net.req.GetHealthTalkReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.adapter.HealthTalkListAdapter;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class HealthTalkActivity extends BaseActivity implements HealthTalkContract.IView, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Single-column grid, so items are laid out as a plain vertical list.
     */
    private GridLayoutManager mLayoutManager;
    private final int PAGE_SIZE = 20;
    private int lastVisibleItem;
    private int mCurrentPage = 1;
    private HealthTalkPresenter mPresenter;
    private ActivityHealthTalkBinding binding;
    /**
     * Main-thread handler used only to stop the refresh spinner one second after a pull.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * List shared with the adapter. HealthTalkData refills it in place and notifies, so the
     * reference must not be replaced.
     */
    private List<HealthTalkModel.Bean.DataBean> beanList = new ArrayList<>();
    private HealthTalkListAdapter adapter;
    /**
     * Current tab, "0" for paid and "1" for free. It is sent as the list request parameter, passed
     * as "status" to the player and passed as "isFree" to PayForAnotherActivity.
     */
    private String mTitle = "0";
    /**
     * The last pay dialog, kept so purchase responses and onDestroy can close it; showTipDialog
     * uses its own local dialog instead.
     */
    private PayDialogFragment fragment;
    private MyBroadCastReceiver receiver;
    /**
     * Id of the item whose share was tapped. It is held across the points request so shareIntegral
     * can build the share path.
     */
    private String id = "";

    @Override
    protected void initParam(Bundle bundle) {

    }

    @Override
    protected View getLayoutId() {
        // The presenter and binding are created here, and the other setup methods use both, so
        // they must not run before this method.
        mPresenter = new HealthTalkPresenter();
        mPresenter.attachView(this);
        binding = ActivityHealthTalkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this,binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.health_talk));
        IntentFilter filter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        // Listens for the payment-result broadcast on this action, limited to this app by
        // RECEIVER_NOT_EXPORTED. onDestroy unregisters it.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        initRecyclerView();
    }

    public void initRecyclerView() {
        // beanList is still empty here, so the third argument is false when the adapter is
        // created.
        adapter = new HealthTalkListAdapter(beanList, this, beanList.size() > 0);
        mLayoutManager = new GridLayoutManager(this, 1);
        binding.rvHealthTalk.setLayoutManager(mLayoutManager);
        binding.rvHealthTalk.setAdapter(adapter);
        binding.rvHealthTalk.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new HealthTalkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HealthTalkModel.Bean.DataBean bean) {
                // On the paid tab, an unbought item (isBuy "0") opens the pay dialog. A bought
                // item is routed by live status: "1" shows a not-started tip with the start time,
                // "2" opens the player, "3" shows an ended tip, and any other status does nothing.
                if (mTitle.equals("0")) {
                    if (bean.getIsBuy().equals("0")) {
                        showPayDialog(bean.getCourseName(), bean.getPrice(), bean.getId());
                    } else {
                        switch (bean.getLiveStatus()) {
                            case "1":
                                // 未开始
                                showTipDialog(getString(R.string.live_not_started, bean.getStartTime()));
                                break;
                            case "2":
                                // 直播中
                                Bundle bundle=new Bundle();
                                bundle.putString("id", bean.getId());
                                bundle.putString("title", bean.getCourseName());
                                bundle.putString("status", mTitle);
                                startActivity(new Intent(HealthTalkActivity.this, VideoPlayActivity.class).putExtras(bundle));
                                break;
                            case "3":
                                // 已完结
                                showTipDialog(getString(R.string.live_end));
                                break;
                        }
                    }
                } else {
                    // On the free tab every item opens the player directly, with no purchase or
                    // status check.
                    Bundle bundle=new Bundle();
                    bundle.putString("id", bean.getId());
                    bundle.putString("title", bean.getCourseName());
                    bundle.putString("status", mTitle);
                    startActivity(new Intent(HealthTalkActivity.this, VideoPlayActivity.class).putExtras(bundle));
                }
            }

            @Override
            public void noData() {
                // Called by the adapter when it has nothing to show; swaps the list for the
                // empty-state text.
                binding.rvHealthTalk.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShareClick(HealthTalkModel.Bean.DataBean bean) {
                // The id is stored before the request because shareIntegral receives only the
                // response, not the item.
                id  =bean.getId();
                showDialog(getString(R.string.requesting));
                mPresenter.shareGetIntegral(new ShareReq(AppConfig.HEALTH_TALK_SHARE));
            }
        });
    }

    private void showTipDialog(String tip) {
        NewMsgDialogFragment fragment = new NewMsgDialogFragment();
        // Both listener methods are empty, so the dialog only displays the text.
        fragment.setData(tip, 1);
        fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
            @Override
            public void positive() {
            }

            @Override
            public void negtive() {

            }
        });
        fragment.show(getSupportFragmentManager(), "NewMsgDialogFragment");

    }

    private void showPayDialog(String title, Double price, String courseId) {
        fragment = new PayDialogFragment();
        fragment.setData(title, TimeFormater.getFromat(price));
        fragment.setActionListener((channel, note) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            // "chat" sends AJTWXPAY_APP and "ali" sends AJTALIPAY_APP, with the VIDEO kind and the
            // note. Unlike the package purchase, no recipient is sent.
            if (channel.equals("chat")) {
                mPresenter.buyCourse(new BuyCourseReq(courseId, "AJTWXPAY_APP", "VIDEO", note));
            } else if (channel.equals("ali")) {
                mPresenter.buyCourse(new BuyCourseReq(courseId, "AJTALIPAY_APP", "VIDEO", note));
            }
        });
        fragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
        // Switching tabs sets mTitle, moves the highlight and indicator, and empties the adapter
        // before requesting the new tab. No loading dialog is shown for this request.
        binding.llPay.setOnClickListener(view -> {
            mTitle = "0";
            binding.tvPay.setTextColor(getResources().getColor(R.color.app_main_color));
            binding.payIndicator.setVisibility(View.VISIBLE);
            binding.tvFree.setTextColor(getResources().getColor(R.color.item_text_color));
            binding.freeIndicator.setVisibility(View.INVISIBLE);
            adapter.clearDataList();
            mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
        });

        binding.llFree.setOnClickListener(view -> {
            mTitle = "1";
            binding.tvPay.setTextColor(getResources().getColor(R.color.item_text_color));
            binding.payIndicator.setVisibility(View.INVISIBLE);
            binding.tvFree.setTextColor(getResources().getColor(R.color.app_main_color));
            binding.freeIndicator.setVisibility(View.VISIBLE);
            adapter.clearDataList();
            mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
        });

        binding.tvPayForAnother.setOnClickListener(view->{PayForAnother();});

    }

    private void PayForAnother() {
        // Passes the current tab as "isFree", so the other screen opens with the same paid or free
        // choice.
        Intent intent = new Intent(this, PayForAnotherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("isFree", mTitle);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showError(Throwable e) {
        // Only hides the loading dialog; the list keeps whatever it showed before.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // DialogFragment.dismiss can throw once the activity state is saved, so the call is
        // wrapped and teardown continues either way.
        try {
            if (fragment != null)
                fragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pairs with registerReceiver in initView. Nulling the binding is what the delayed refresh
        // runnable checks for.
        unregisterReceiver(receiver);
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void onRefresh() {
        // The spinner stops after 1000 ms whatever the response. The null check covers the
        // activity being destroyed during that second, since onDestroy sets binding to null.
        binding.refreshLayout.setRefreshing(true);
        mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
        mHandler.postDelayed(() -> {
            if (binding != null && binding.refreshLayout != null)
                binding.refreshLayout.setRefreshing(false);
        }, 1000);
    }


    @Override
    public void HealthTalkData(HealthTalkModel.Bean bean) {
        dismissDialog();
        if(bean.getCode()== 0) {
            // An empty success result only hides the list and shows the empty text; beanList is
            // replaced only when data arrives. Code 424 goes to goToLogin with the server message,
            // and any other code shows that message.
            if (bean.getData().size() == 0) {
                binding.rvHealthTalk.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                binding.rvHealthTalk.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.GONE);
                beanList.clear();
                beanList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }else if(bean.getCode()== 424){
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
                fragment.dismiss();
            }
            //支付成功
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                // SUCCESS is treated as already paid, and the current tab is reloaded so the
                // item's isBuy state is refetched. Any other status sends the params to AliPay,
                // whose success callback does the same reload.
                ToastManager.showToast(getString(R.string.pay_success));
                showDialog(getString(R.string.requesting));
                mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
            } else {
                new AliPay(HealthTalkActivity.this, new ApiCallBack() {
                    @Override
                    public void onResult(String result) {
                        ToastManager.showToast(getString(R.string.pay_success));
                        showDialog(getString(R.string.requesting));
                        mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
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
        if (bean.getCode() == 0) {
            if (fragment != null) {
                fragment.dismiss();
            }
            // Same SUCCESS handling as buyCourse. Otherwise WeChat payment starts with the params
            // serialised to JSON by Gson, and its outcome comes back through MyBroadCastReceiver.
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast(getString(R.string.pay_success));
                showDialog(getString(R.string.requesting));
                mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
            } else {
                new WxPay(HealthTalkActivity.this).WXConfig()
                        .WXPayV2(new Gson().toJson(bean.getData().getParams()));
            }
        } else if(bean.getCode()== 424){
            mPresenter.goToLogin(bean.getMsg());
        }else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void shareIntegral(BaseBean bean) {
        dismissDialog();
        // Only a code 0 points response opens the share. The path passed to share() carries
        // articleType=21 and the id stored when the share button was tapped.
        if(bean.getCode()==0){

            share(HealthTalkActivity.this,getString(R.string.share_health_title),getString(R.string.share_health_description),
                    "&pagepath=sharePic&articleType=21&articleId=" + id,shareListener);
        }else if(bean.getCode()== 424){
            mPresenter.goToLogin(bean.getMsg());
        }else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // Unlike the package screen, this receiver does not check AppConfig.PAY, so it reacts
            // to every broadcast on the action while registered. An errorcode of -2 is a cancel,
            // and 0 reloads the current tab. Any other value, including the -1 default for a
            // missing extra, is a failure.
            int code = intent.getIntExtra("errorcode", -1);
            if (code == -2) {
                ToastManager.showToast(getString(R.string.pay_cancel));
            } else if (code == 0) {
                Log.d(TAG, "onResult: ");
                ToastManager.showToast(getString(R.string.pay_success));
                showDialog(getString(R.string.requesting));
                mPresenter.getHealthTalkData(new GetHealthTalkReq(mTitle));
            } else {
                ToastManager.showToast(getString(R.string.pay_fail));
            }
        }
    }

    /**
     * Each share result is logged and its toast is shown 800 ms later through a new RxTimerUtil;
     * onStart does nothing.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d(TAG, "onResult: 分享成功");
            RxTimerUtil timerUtil=new RxTimerUtil();
            timerUtil.timer(800L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    ToastManager.showToast(getString(R.string.share_success));
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError: 分享失败");
            RxTimerUtil timerUtil=new RxTimerUtil();
            timerUtil.timer(800L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    ToastManager.showToast(getString(R.string.share_error));
                }
            });

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel: 分享取消");
            RxTimerUtil timerUtil=new RxTimerUtil();
            timerUtil.timer(800L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    ToastManager.showToast(getString(R.string.share_cancel));
                }
            });

        }
    };
}
