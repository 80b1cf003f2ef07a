/*
 * Shows the page whose address comes in the "url" argument inside an AgentWeb view, loading
 * without the cache. initView reads the argument, builds the web view and sets its options. The
 * page reloads each time the fragment is shown again after being hidden, and the web view follows
 * the fragment's pause, resume and view destruction.
 */
package com.weltevia.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.weltevia.R;
import com.weltevia.base.BaseFragment;
import com.weltevia.databinding.FragmentConsultBinding;

/*
  资讯
 */
public class ConsultFragment extends BaseFragment {

    private FragmentConsultBinding binding;
    private String url;
    private AgentWeb mAgentWeb;
    private WebView mWebView;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentConsultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initPrepare() {}

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, url is still null when it is passed to go below.
            url = bundle.getString("url");
            Log.d(TAG, "initView: "+url);
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llWeb, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_main_color), 3)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);

        mWebView = mAgentWeb.getWebCreator().getWebView();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消回弹
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        // Every load goes to the network, so each reload fetches fresh content.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);//加载图片
        mWebView.getSettings().setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        mWebView.getSettings().setUseWideViewPort(true);//调整到适合webview大小
        mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebView.getSettings().setDomStorageEnabled(true);//打开本地DOM存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0起https页面中不加载http脚本
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);//不允许file页面中的Js访问其他file
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);//不允许file页面跨域请求
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onInvisible() {

    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ConsultFragment", "shouldOverrideUrlLoading: "+url);
            // Each link is loaded in this same web view, and returning true stops the default
            // handling, so navigation stays inside the fragment.
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        //判断是否隐藏了
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not recreate the view, so the page is refreshed here
        // whenever the fragment becomes visible again.
        if (!hidden) {
            //重新显示时刷新页面
            mAgentWeb.getUrlLoader().reload();
        }
    }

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
        //释放资源
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mWebView != null) mWebView.destroy();
        binding = null;
    }
}
