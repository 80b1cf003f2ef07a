/*
 * Hosts a web page inside an AgentWeb view and adapts the native toolbar and status bar to
 * whichever page is showing. initView sizes the header views, loads the comprehension URL with the
 * stored token, configures WebView settings and exposes JavaScript objects under "android";
 * initData reloads the page and, when no token is stored, offers a login dialog. The chrome
 * client's title callback chooses between the root-page layout and a sub-page layout with the back
 * toolbar, reporting a mode number to the host's NavigationStatusListener. Back presses and the
 * toolbar back icon walk the web history, and pause, resume and destroy are forwarded to
 * AgentWeb's lifecycle.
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
import android.widget.RelativeLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseApplication;
import com.weltevia.base.BaseBean;
import com.weltevia.databinding.FragmentShopBinding;
import com.weltevia.mvp.contract.ComprehensionContract;
import com.weltevia.mvp.presenter.ComprehensionPresenter;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.widgets.AndroidInterface;
import com.weltevia.ui.widgets.BackHandleFragment;
import com.weltevia.ui.widgets.NavigationStatusListener;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.utils.StatusBarUtil;

public class ShopFragment extends BackHandleFragment implements ComprehensionContract.IView {
    private FragmentShopBinding binding;
    //webView
    public AgentWeb mAgentWeb;
    private WebView mWebView;
    private ComprehensionPresenter mPresenter;
    //状态栏监听器
    private NavigationStatusListener listener;
    /**
     * Shared layout params for viewTop, created in initView with match-parent width and
     * wrap-content height, then given a new height on each title change.
     */
    private RelativeLayout.LayoutParams lp;

    /**
     * 绑定布局ID
     */
    @Override
    public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        mPresenter = new ComprehensionPresenter();
        mPresenter.attachView(this);
        binding = FragmentShopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.shopView.getLayoutParams();
        // shopView's height is half the status bar height plus 30; for example a 96-pixel status
        // bar gives 78.
        params.height = (StatusBarUtil.getStatusBarHeight(getActivity()) / 2 + 30);
        binding.shopView.setLayoutParams(params);

        mPresenter.setActionBarHeight(getActivity(), binding.toolbar.rlActionBar);
        //顶部占位视图的布局参数
        lp = new RelativeLayout.LayoutParams(-1, -2);
        //加载webView库
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llLayout, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的scheme
                .createAgentWeb()
                .ready()
                .go(getString(R.string.comprehension_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" :
                        AppConfig.TOKEN.substring(7)));
        //webView参数设置
        mWebView = mAgentWeb.getWebCreator().getWebView();
        //是否具有跳过滚动的样式【若不设置，在跳到底部时会出现阴影】
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // JavaScript is enabled so the page can call the objects registered under the name
        // "android" below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //注册JS接口
        mWebView.addJavascriptInterface(this, "android");
        //设置是否显示垂直的滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        //优先使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //自适应屏幕,设置单列显示页面
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setNeedInitialFocus(true);
        //支持viewport
        mWebView.getSettings().setUseWideViewPort(true);
        //缩放至页面加载屏幕范围满屏即可
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //开启DOM存储
        mWebView.getSettings().setDomStorageEnabled(true);
        //支持https和http共存
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置可以访问文件
        mWebView.getSettings().setAllowFileAccess(true);
        //禁止file协议的页面访问其他文件
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //禁止file协议的页面跨域访问
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The host activity must implement NavigationStatusListener; the title callback and the
        // login dialog's negative action call it without a null check.
        listener = (NavigationStatusListener) getActivity();
        //AgentWeb js交互接口
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, getActivity()));
    }

    @Override
    protected void initData() {
        //重新加载页面
        mAgentWeb.getUrlLoader().reload();
        // With no token stored, a dialog offers login: positive starts LoginActivity as a new task
        // from the application context and then finishes all activities, while negative reports
        // status mode 3 to the host.
        if (TextUtils.isEmpty(AppConfig.TOKEN)) {
            NewMsgDialogFragment dialog = new NewMsgDialogFragment();
            dialog.setData(getString(R.string.tip_comprehension), 0);
            dialog.setActionListener(new NewMsgDialogFragment.ActionListener() {
                @Override
                public void positive() {
                    Intent intent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.applicationContext.startActivity(intent);
                    AppManager.getInstance().finishAllActivity();
                }

                @Override
                public void negtive() {
                    //设置状态栏
                    listener.getStatusListener(3);
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "NotTokenDialogFragment");
        }
    }

    @Override
    protected void initListener() {
        //返回上一层
        binding.toolbar.imgLeft.setOnClickListener(v -> {
            // back() returns false when there is no earlier page in the web history; the toolbar
            // row ll1 is then hidden instead.
            if (!mAgentWeb.back()) {
                binding.ll1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // AgentWeb's lifecycle is destroyed before super.onDestroy; the presenter detach and
        // binding reset follow.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading URL: " + url);
            // Returning false lets the WebView load every URL itself; this override only logs.
            return false;
        }
    };
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title can arrive after onDestroyView has nulled binding, so the callback returns
            // early then.
            if (binding == null) {
                return;
            }
            binding.toolbar.tvTitle.setText(title);
            // A title equal to the comprehension string marks the root page: mode 1, ll1 hidden,
            // and viewTop given half the status bar height plus 15 when that height is at least
            // 70, else 1; for example 80 gives 55. Any other title is a sub-page: mode 2, ll1
            // shown, viewTop height 1.
            if (title.equals(getString(R.string.comprehension))) {
                listener.getStatusListener(1);
                binding.ll1.setVisibility(View.GONE);
                if (StatusBarUtil.getStatusBarHeight(getActivity()) >= 70) {
                    lp.height = (StatusBarUtil.getStatusBarHeight(getActivity()) / 2) + 15;
                    binding.viewTop.setLayoutParams(lp);
                } else {
                    lp.height = 1;
                    binding.viewTop.setLayoutParams(lp);
                }
            } else {
                listener.getStatusListener(2);
                binding.ll1.setVisibility(View.VISIBLE);
                lp.height = 1;
                binding.viewTop.setLayoutParams(lp);
            }
        }
    };

    /**
     * 点击返回键的动作
     */
    @Override
    public boolean onBackPressed() {
        //webView 返回上一层
        if (mAgentWeb != null) {
            // true means an earlier web page was shown and the press is consumed; false leaves the
            // press to the host.
            return mAgentWeb.back() ? true : false;
        }
        return false;
    }

    /**
     * 请求失败
     *
     * @param error 异常值
     */
    @Override
    public void showError(Throwable error) {
        // Only the progress dialog is closed; no message is shown.
        dismissDialog();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // Pause is forwarded to the web view before the fragment's own onPause.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            // Resume reaches the web view before the fragment's own onResume.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Left empty, so the contract's shareIntegral callback has no effect in this fragment.
     */
    @Override
    public void shareIntegral(BaseBean clickBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared here as well as in onDestroy, and mWebChromeClient checks for null
        // before using it.
        binding = null;
    }

    /**
     * Left empty; this fragment does nothing when reported invisible or asked to prepare.
     */
    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initPrepare() {

    }
}
