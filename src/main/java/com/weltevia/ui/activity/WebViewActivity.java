/*
 * Hosts an AgentWeb page inside the layout and connects it to the native toolbar, sharing and
 * payment. Page titles from the chrome client decide which toolbar buttons appear and how back
 * navigation behaves. Each share entry point fills the sharePath, shareTitle and shareDes fields
 * and asks the presenter for points. The share sheet opens only when shareIntegral reports
 * success. Payment dialogs send an order to the presenter. Its reply in buyCourse or buyCourse_wx
 * either finishes at once or starts Alipay or WxPay. The WxPay outcome arrives later through the
 * registered broadcast receiver.
 */
package com.weltevia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseBean;
import com.weltevia.bean.PayBean;
import com.weltevia.bean.TravelBean;
import com.weltevia.databinding.ActivityWebViewBinding;
import com.weltevia.mvp.contract.WebViewContract;
import com.weltevia.mvp.presenter.WebViewPresenter;
import com.weltevia.net.req.AudioBookPayReq;
import com.weltevia.net.req.ShareReq;
import com.weltevia.net.req.TravelReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.widgets.AndroidInterface;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.ToastManager;

public class WebViewActivity extends BaseActivity implements WebViewContract.IView {
    private ActivityWebViewBinding binding;
    private AgentWeb mAgentWeb;
    private WebView mWebView;
    private String url;
    /**
     * mTitle keeps the first real page title, skipping the two placeholder titles, and mTitle2 the
     * latest one. Back handling compares them to tell whether the user has moved away from the
     * entry page.
     */
    private String mTitle, mTitle2;
    private WebViewPresenter mPresenter;
    private PayDialogFragment fragment;
    private MyBroadCastReceiver receiver;
    /**
     * Read from the "title" extra. When non-empty it replaces the page title in the toolbar and
     * can enable the share icon.
     */
    private String details = "";
    /**
     * Shared share state: every share entry point overwrites these before the points request, and
     * shareIntegral reads them when the reply arrives, so a second share started before the reply
     * replaces the first one's values.
     */
    private String sharePath = "";
    private String shareTitle = "";
    private String shareDes = "";
    /**
     * Every outcome toast is delayed 800 ms through RxTimerUtil rather than shown right away, and
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 分享成功");
            new RxTimerUtil().timer(800, number -> ToastManager.showToast(getString(R.string.share_success)));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError: 分享失败");
            new RxTimerUtil().timer(800, number -> ToastManager.showToast(getString(R.string.share_error)));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel: 分享取消");
            new RxTimerUtil().timer(800, number -> ToastManager.showToast(getString(R.string.share_cancel)));
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        // Both values come from the bundle passed in. initView uses url both to start loading and
        // for the toolbar marker check.
        url = savedInstanceState.getString("url");
        details = savedInstanceState.getString("title");
        Log.d(TAG, "initParam: " + url);

    }

    @Override
    protected View getLayoutId() {
        // The presenter is created and attached here, alongside inflating the binding, and
        // detached again in onDestroy.
        mPresenter = new WebViewPresenter();
        mPresenter.attachView(this);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        receiver = new MyBroadCastReceiver();
        // Receives the WxPay result broadcast. RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out. It is unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("com.wxpay.ajt"), RECEIVER_NOT_EXPORTED);
        // The WebView is built inside binding.llLayout, filling it, with a progress indicator in
        // the app main color at height 3. It starts loading url as soon as the chain ends.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llLayout, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color),3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChormeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page,-1)//加载失败时显示的错误界面
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用页面
                .interceptUnkownUrl()  //拦截找不到相关页面的url
                .createAgentWeb()
                .ready()
                .go(url);

        // The settings below apply to the WebView that AgentWeb created, after go(url) has already
        // started the first load.
        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//去掉越界滚动效果
        mWebView.getSettings().setJavaScriptEnabled(true);//允许执行js
        // The activity itself is exposed to page script under the name "android".
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setVerticalScrollBarEnabled(false);//去掉右侧滚动条

        // Cached content is used whenever present, even if stale, and the network only on a miss.
        // onResume still reloads the page each time.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        mWebView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
        //把焦点播放到web
        mWebView.getSettings().setNeedInitialFocus(true);
        //把图片调整到适合WebView的大小
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //启用DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);

        //允许访问文件
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
        // URLs containing this fixed marker text get no toolbar. Only the separate back area is
        // shown, and it just finishes the activity.
        if (url.contains("手机号:")) {
            binding.llToolbar.setVisibility(View.GONE);
            binding.rlBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // If the current title differs from the first one, the button steps back in web history
        // and finishes only when AgentWeb has no history left. If the titles match, or no title is
        // known yet, it closes at once.
        binding.toolbar.imgLeft.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mTitle)) {
                if (!mTitle.equals(mTitle2)) {
                    if (!mAgentWeb.back()) finish();
                } else finish();
            } else finish();
        });
        binding.rlBack.setOnClickListener(v -> finish());
        binding.toolbar.imgRight.setOnClickListener(v -> {
            // The action depends on the title text shown. One fixed title opens the user's own
            // page in a new instance of this activity; every other title starts a share with its
            // own path, texts and share type.
            if (binding.toolbar.tvTitle.getText().toString().equals("许愿墙")) {
                Bundle bundle = new Bundle();
                // The URL template gets the H5 base address, the token without its first seven
                // characters, and the user id.
                bundle.putString("url", getString(R.string.my_wish_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7), AppConfig.user_id));
                startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle));
            } else {
                // The progress dialog stays until shareIntegral or showError dismisses it.
                showDialog(getString(R.string.requesting));
                if (binding.toolbar.tvTitle.getText().toString().equals("健康日历")) {//健康日历
                    sharePath = "&pagepath=healthCalendarShare";
                    shareTitle = getString(R.string.share_health_calendar_title);
                    shareDes = getString(R.string.share_description);
                    mPresenter.shareGetIntegral(new ShareReq(AppConfig.CALENDAR_SHARE));
                } else if (binding.toolbar.tvTitle.getText().toString().equals(getString(R.string.my_invite_download))) {//下载有礼
                    sharePath = getString(R.string.invite_download_url);
                    shareTitle = getString(R.string.share_download_title);
                    shareDes = getString(R.string.share_download_description);
                    mPresenter.shareGetIntegral(new ShareReq(AppConfig.INVITE_TO_DOWNLOAD_SHARE));
                } else {//邀请好友
                    // The invite path embeds the current user id as invitedUserId.
                    sharePath = "&pagepath=register&invitedUserId=" + AppConfig.user_id;
                    shareTitle = getString(R.string.share_invite_friends_title);
                    shareDes = getString(R.string.share_invite_friends_description);
                    mPresenter.shareGetIntegral(new ShareReq(AppConfig.INVITE_FRIENDS_SHARE));
                }
            }
        });
        binding.tvPublish.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "12");
            startActivity(new Intent(this, PublishActivity.class).putExtras(bundle));
        });

    }


    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//记录页面跳转，交由WebView自行加载
            Log.d(TAG, "shouldOverrideUrlLoading: " + url);
            return false;
        }
    };

    protected WebChromeClient mWebChormeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Example: titles arrive as a placeholder, then A, then B. mTitle becomes A and stays
            // A, while mTitle2 ends as B, so back goes through web history.
            if (TextUtils.isEmpty(mTitle) && !title.equals("感悟") && !title.equals("加载..."))
                mTitle = title;
            mTitle2 = title;
            // Each known title sets up its own buttons. Only the final branch hides anything, and
            // only the publish button, so a right image or text shown for an earlier page stays
            // visible after navigating.
            if (title.equals("许愿墙")) {
                binding.toolbar.imgRight.setVisibility(View.VISIBLE);
                binding.toolbar.imgRight.setImageDrawable(getResources().getDrawable(R.drawable.yonghu));
                binding.tvPublish.setVisibility(View.VISIBLE);
            } else if (title.equals("心灵甘露")) {
                binding.toolbar.tvRight.setVisibility(View.VISIBLE);
                binding.toolbar.tvRight.setText(getText(R.string.my_collect));
                // The listener is set again on every matching title event. It opens the collection
                // page in a new instance of this activity, with the same trimmed token.
                binding.toolbar.tvRight.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getString(R.string.my_collect_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                    startActivity(new Intent(WebViewActivity.this, WebViewActivity.class).putExtras(bundle));
                });
            } else if (title.equals("健康日历")) {
                binding.toolbar.imgRight.setVisibility(View.VISIBLE);
                binding.toolbar.imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
            } else {
                binding.tvPublish.setVisibility(View.GONE);
            }
            // The toolbar shows details when given, else the page title. The two invite detail
            // values also enable the share icon, which the right button click handler turns into a
            // share.
            if (TextUtils.isEmpty(details)) binding.toolbar.tvTitle.setText(title);
            else {
                binding.toolbar.tvTitle.setText(details);
                if (details.equals(getString(R.string.my_invite_friends)) //邀请好友
                        || details.equals(getString(R.string.my_invite_download)))//下载有礼
                {
                    binding.toolbar.imgRight.setVisibility(View.VISIBLE);
                    binding.toolbar.imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to UMShareAPI so the share SDK can complete its flow and report
        // back through shareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /**分享后回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown releases the share SDK, the receiver, the web cache, the AgentWeb lifecycle and
        // the WebView. It then dismisses any open pay dialog, detaches the presenter and drops the
        // binding last.
        UMShareAPI.get(this).release();
        unregisterReceiver(receiver);
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (mWebView != null) mWebView.destroy();
        if (fragment != null) {
            fragment.dismiss();
            fragment = null;
        }
        mPresenter.detachView();
        binding = null;
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        // Every return to this screen reloads the current page.
        mAgentWeb.getUrlLoader().reload();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听手机的返回键
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same rule as the toolbar back button. When history runs out it finishes and
                // returns false. Otherwise the back key is reported as handled, and other keys go
                // to the superclass.
                if (!TextUtils.isEmpty(mTitle)) {
                    if (!mTitle.equals(mTitle2)) {
                        if (!mAgentWeb.back()) {
                            finish();
                            return false;
                        }
                    } else finish();
                } else finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public void pay(String json) {//付款
        // The JSON is parsed into TravelBean. Its price fills the dialog, and its signup fields
        // and tour id build the order.
        TravelBean bean = new Gson().fromJson(json, TravelBean.class);
        fragment = new PayDialogFragment();
        fragment.setData(getString(R.string.sign_up_title), bean.getPrice());

        // PayType "chat" sends the order with the WxPay channel code and "ali" with the Alipay
        // one. Any other value sends no request.
        fragment.setActionListener((PayType, orderId) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            if (PayType.equals("chat")) {
                mPresenter.buyCourse(new TravelReq("HEALTH_TOURISM", "AJTWXPAY_APP", orderId, new TravelReq.ParamBean(bean.getSignupPhone(), bean.getSignupIdcard(), "", bean.getSignupName(), bean.getSignupSex(), bean.getTourId())));
            } else if (PayType.equals("ali")) {
                mPresenter.buyCourse(new TravelReq("HEALTH_TOURISM", "AJTALIPAY_APP", orderId, new TravelReq.ParamBean(bean.getSignupPhone(), bean.getSignupIdcard(), "", bean.getSignupName(), bean.getSignupSex(), bean.getTourId())));
            }
        });
        fragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    @Override
    public void showError(Throwable e) {
        // Only the progress dialog is dismissed; any pay dialog stays open.
        dismissDialog();
    }

    public void BookVipPay(String bookId, String bookName, String imgPath, String anchor, String originalPrice) {//VIP有声书付款
        fragment = new PayDialogFragment();
        // Same dialog flow as pay, but the order is an audio book VIP purchase priced from
        // originalPrice.
        fragment.setData(getString(R.string.audio_book_buy_tip), originalPrice);

        fragment.setActionListener((PayType, orderId) -> {
            showDialog(getString(R.string.requesting), false, false, null);
            if (PayType.equals("chat")) {
                mPresenter.buyBookCourse(new AudioBookPayReq("AJTWXPAY_APP", orderId, "AUDIOBOOK", null, null, "VIP"));
            } else if (PayType.equals("ali")) {
                mPresenter.buyBookCourse(new AudioBookPayReq("AJTALIPAY_APP", orderId, "AUDIOBOOK", null, null, "VIP"));
            }
        });
        fragment.show(getSupportFragmentManager(), "PayDialogFragment");
    }

    public void sharePage(String articleType, String articleId) {//分享
        // articleType and articleId go into the share path as query parameters.
        sharePath = "&pagepath=sharePic&articleType=" + articleType + "&articleId=" + articleId;
        shareTitle = getString(R.string.share_wishing_wall_title);
        shareDes = getString(R.string.share_description);
        showDialog(getString(R.string.requesting));
        mPresenter.shareGetIntegral(new ShareReq(AppConfig.WISHING_SHARE));
    }


    public void shareTravel(String tourId) {//健康旅游详情分享
        sharePath = "&pagepath=healthTravelDetailShare&id=" + tourId;
        shareTitle = getString(R.string.share_healthTravel_title);
        shareDes = getString(R.string.share_healthTravel_description);
        showDialog(getString(R.string.requesting));
        mPresenter.shareGetIntegral(new ShareReq(AppConfig.TRAVEL_SHARE));
    }

    public void shareSoul(String pagepath, String soulId) {//心灵甘露分享
        // Example: pagepath "detail" and soulId "9" give "&pagepath=detail&id=9".
        sharePath = "&pagepath=" + pagepath + "&id=" + soulId;
        shareTitle = getString(R.string.share_soul_title);
        shareDes = getString(R.string.share_soul_description);
        showDialog(getString(R.string.requesting));
        mPresenter.shareGetIntegral(new ShareReq(AppConfig.SOUL_SHARE));
    }

    @Override
    public void buyCourse(PayBean.Bean bean) {
        dismissDialog();
        // Code 0 means the order was accepted: the pay dialog closes, then the page finishes if
        // the order is already paid, or the returned params go to Alipay. Code 424 goes to login,
        // and any other code shows the server message.
        if (bean.getCode() == 0) {
            if (fragment != null) fragment.dismissAllowingStateLoss();
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast(getString(R.string.pay_success));
                finish();
            } else {
                // Alipay's callback decides the outcome. On error only a toast appears and the
                // activity stays open.
                new AliPay(this, new ApiCallBack() {
                    @Override
                    public void onResult(String str) {
                        ToastManager.showToast(getString(R.string.pay_success));
                        finish();
                    }

                    @Override
                    public void onError(String str) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                }).payV2(bean.getData().getParams());
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else ToastManager.showToast(bean.getMsg());
    }

    @Override
    public void buyCourse_wx(PayBean.WXBean bean) {
        dismissDialog();
        // Marks the pending payment as this travel flow, so MyBroadCastReceiver acts on the WxPay
        // result broadcast.
        AppConfig.PAY = "travel";
        if (bean.getCode() == 0) {
            if (fragment != null) fragment.dismissAllowingStateLoss();
            if (bean.getData().getOrderStatus().equals("SUCCESS")) {
                ToastManager.showToast(getString(R.string.pay_success));
                finish();
            } else {
                // The params are serialized back to JSON for WxPay. The result comes back later
                // through the broadcast, not here.
                new WxPay(this).WXConfig().WXPayV2(new Gson().toJson(bean.getData().getParams()));
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else ToastManager.showToast(bean.getMsg());
    }

    @Override
    public void shareIntegral(BaseBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            // The share sheet opens only after the points request succeeds, using the fields set
            // by whichever entry point started it.
            share(this, shareTitle, shareDes, sharePath, shareListener);
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else ToastManager.showToast(bean.getMsg());
    }

    /**
     * Handles the payment result broadcast, and ignores it unless AppConfig.PAY is "travel".
     */
    class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            if (AppConfig.PAY.equals("travel")) {
                // errorcode -2 is a cancel, and 0 is success, which closes the page. Any other
                // value, including -1 when the extra is missing, counts as failure.
                int errCode = intent.getIntExtra("errorcode", -1);
                if (errCode == -2)
                    ToastManager.showToast(getString(R.string.pay_cancel));
                else if (errCode == 0) {
                    Log.d(TAG, "onResult: ");
                    ToastManager.showToast(getString(R.string.pay_success));
                    finish();
                } else
                    ToastManager.showToast(getString(R.string.pay_fail));
            }
        }
    }
}
