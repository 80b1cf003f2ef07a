/*
 * Hosts a web page inside AgentWeb, bridges that page to native code, and lets the user share an
 * entry in return for points. getLayoutId creates and attaches the presenter and inflates the
 * binding. initView builds the web view and loads the page, and initData reloads it and asks the
 * user to log in when AppConfig.TOKEN is empty. Titles reported by the chrome client switch the
 * toolbar, publish button and top spacer between the main page and other pages, and report that
 * state to the host activity. A share request arrives on the RxBus tag "share_comprehension", is
 * kept in shareParameter and sent to the presenter, and shareIntegral builds the share link once
 * the server answers.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseApplication;
import com.weltevia.base.BaseBean;
import com.weltevia.databinding.ComprehensionFragmentBinding;
import com.weltevia.mvp.contract.ComprehensionContract;
import com.weltevia.mvp.presenter.ComprehensionPresenter;
import com.weltevia.net.req.ShareReq;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.PublishActivity;
import com.weltevia.ui.widgets.AndroidInterface;
import com.weltevia.ui.widgets.BackHandleFragment;
import com.weltevia.ui.widgets.NavigationStatusListener;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.utils.RxTimerUtil;
import com.weltevia.utils.StatusBarUtil;
import com.weltevia.utils.ToastManager;

public class ComprehensionFragment extends BackHandleFragment implements ComprehensionContract.IView {

    /**
     * Host activity, cast in initView; it receives 1 when the page title matches
     * R.string.comprehension, 2 for any other title, and 3 when the login prompt is declined.
     */
    private NavigationStatusListener listener;

    private ComprehensionFragmentBinding binding;

    private ComprehensionPresenter mPresenter;

    /**
     * One params object reused for viewTop; only its height changes, in onReceivedTitle.
     */
    private LinearLayout.LayoutParams lp;

    public AgentWeb mAgentWeb;

    /**
     * Payload of the last "share_comprehension" event; shareIntegral splits it on "&&" into
     * article type and article id.
     */
    private String shareParameter;

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        mPresenter = new ComprehensionPresenter();
        mPresenter.attachView(this);
        binding = ComprehensionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registering lets sharePage receive bus events; onDestroy unregisters.
        RxBus.get().register(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.view.getLayoutParams();
        // The spacer is half the status bar height plus 30 px, so a 72 px status bar gives 36 + 30
        // = 66.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity()) / 2 + 30;
        binding.view.setLayoutParams(layoutParams);
        mPresenter.setActionBarHeight(getActivity(), binding.toolbar.rlActionBar);

        lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The page address is filled from the H5 address and the token without its first seven
        // characters, or an empty string when no token is set; the clients defined further down
        // receive navigation and title callbacks.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.llLayout,
                -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)//传入WebChromeClient
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getString(R.string.comprehension_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7)));

        WebView mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消WebView滚动到边缘时的发光效果
        mWebView.getSettings().setJavaScriptEnabled(true);
        // This fragment is exposed to page scripts as "android"; the same name is registered again
        // below with an AndroidInterface object through AgentWeb's holder.
        mWebView.addJavascriptInterface(this, "android");//添加js监听 这样html就能调用客户端
        mWebView.setVerticalScrollBarEnabled(false);
        // Cached resources are used even when expired, and the network only when nothing is
        // cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);//加载图片
        mWebView.getSettings().setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        mWebView.getSettings().setUseWideViewPort(true);//调整到适合webview大小
        mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebView.getSettings().setDomStorageEnabled(true);//打开本地DOM存储
        // Mixed content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0起https页面中不加载http脚本
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);//不允许file页面中的Js访问其他file
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);//不允许file页面跨域请求

        // The host activity must implement NavigationStatusListener, or this cast throws.
        listener = (NavigationStatusListener) getActivity();
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, getActivity()));
    }

    @Override
    protected void initData() {
        mAgentWeb.getUrlLoader().reload();
        // With no token the page cannot be personalised, so a dialog offers a login.
        if (TextUtils.isEmpty(AppConfig.TOKEN)) {
            final NewMsgDialogFragment fragment = new NewMsgDialogFragment();
            fragment.setData(getString(R.string.tip_comprehension), 0);
            fragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                @Override
                public void positive() {
                    // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an
                    // activity, starts LoginActivity; all other activities are then finished.
                    Intent intent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.applicationContext.startActivity(intent);
                    AppManager.getInstance().finishAllActivity();
                }

                @Override
                public void negtive() {
                    listener.getStatusListener(3);
                }
            });
            fragment.show(getActivity().getSupportFragmentManager(), "NotTokenDialogFragment");
        }
    }

    @Override
    protected void initListener() {
        // The back arrow first steps back in the web history; only when there is none is ll1
        // hidden.
        binding.toolbar.imgLeft.setOnClickListener((v) ->  {
            if(!mAgentWeb.back()){
                binding.ll1.setVisibility(View.GONE);
            }
        });
        binding.tvPublish.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            // PublishActivity receives type "3" for posts made from this page.
            bundle.putString("type", "3");
            startActivity(new Intent(getActivity(), PublishActivity.class).putExtras(bundle));
        });

    }

    /**
     * Delivered on the main thread, so the progress dialog can be shown directly.
     */
    @Subscribe(
            tags = {
                    @Tag("share_comprehension")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void sharePage(String shareParameter){
        this.shareParameter = shareParameter;
        showDialog(getString(R.string.requesting));
        // The server answer arrives in shareIntegral, or in showError on failure, and both close
        // the dialog.
        mPresenter.shareGetIntegral(new ShareReq(AppConfig.COMPREHENSION_SHARE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so a failed unregister does not skip the presenter detach and web teardown
        // below.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.detachView();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        this.binding = null;
    }

    /**
     * Returns true when the web view went back a page, so the host can treat the back press as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        if (mAgentWeb != null) {
            return mAgentWeb.back();
        }
        return false;
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void shareIntegral(BaseBean bean) {
        dismissDialog();
        // Code 0 shares the page: "2&&58" becomes "&pagepath=sharePic&articleType=2&articleId=58".
        // Code 424 goes to login with the server message, and any other code shows that message as
        // a toast.
        if (bean.getCode() == 0) {
            String[] split = shareParameter.split("&&");
            MainActivity mainActivity = ((MainActivity) getActivity());
            if (mainActivity != null) {
                mainActivity.share(getActivity(),
                        getString(R.string.share_comprehension_title),
                        getString(R.string.share_comprehension_description),
                        "&pagepath=sharePic&" + "articleType=" + split[0] + "&articleId=" + split[1],
                        shareListener);
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading URL: "+url);
            // Returning false lets the WebView load the URL itself; the override only logs it.
            return false;
        }

    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The binding is null after onDestroyView, and titles can still arrive then.
            if (binding != null) {
                binding.toolbar.tvTitle.setText(title);
                // The main page title shows the publish button and hides ll1; any other title does
                // the reverse and collapses the spacer.
                if (title.equals(getString(R.string.comprehension))) {
                    binding.ll1.setVisibility(View.GONE);
                    listener.getStatusListener(1);
                    binding.tvPublish.setVisibility(View.VISIBLE);
                    // Tall status bars get a spacer of half their height plus 30, e.g. 80 gives
                    // 70; shorter ones get 1 px.
                    if (StatusBarUtil.getStatusBarHeight(getActivity()) >= 70) {
                        lp.height = StatusBarUtil.getStatusBarHeight(getActivity()) / 2 + 30;
                        binding.viewTop.setLayoutParams(lp);
                    } else {
                        lp.height = 1;
                        binding.viewTop.setLayoutParams(lp);
                    }

                } else {
                    listener.getStatusListener(2);
                    binding.ll1.setVisibility(View.VISIBLE);

                    binding.tvPublish.setVisibility(View.GONE);
                    lp.height = 1;
                    binding.viewTop.setLayoutParams(lp);
                }
            }
        }

    };

    /**
     * Each share outcome is logged and shown as a toast 800 ms later through RxTimerUtil.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: 分享成功");
            new RxTimerUtil().timer(800L, l->{
                ToastManager.showToast(getString(R.string.share_success));
            });
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError: 分享失败");
            new RxTimerUtil().timer(800L, l->{
                ToastManager.showToast(getString(R.string.share_error));
            });
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel: 分享取消");
            new RxTimerUtil().timer(800L, l->{
                ToastManager.showToast(getString(R.string.share_cancel));
            });
        }
    };
    /**
     * The web view is paused before the fragment and resumed before it in onResume.
     */
    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding makes onReceivedTitle skip its view updates from here on.
        binding = null;
    }
}
