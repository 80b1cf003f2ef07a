/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a small wrapper over android.webkit.WebView. It puts
 * the WebView into the given parent, hands the page and chrome clients on, shows a progress line and the
 * main-frame error layout the screen names, keeps links to other apps from leaving the page, and exposes
 * the WebView, reload, back, the JS-interface holder and the life-cycle calls.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final Builder builder;
    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private View errorView;
    private boolean mainFrameError;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp = -1;
        private android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient();
        private android.webkit.WebChromeClient webChromeClient = new android.webkit.WebChromeClient();
        private int errorLayout = -1;
        private int errorClickViewId = -1;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        /** The layout shown over the page when the main frame fails; a click on clickViewId (-1: anywhere) reloads. */
        public Builder setMainFrameErrorView(int layoutId, int clickViewId) {
            errorLayout = layoutId;
            errorClickViewId = clickViewId;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            interceptUnknownUrl = true;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Builder b) {
        builder = b;
        Activity activity = b.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.errorLayout != -1) {
            errorView = LayoutInflater.from(activity).inflate(b.errorLayout, container, false);
            errorView.setVisibility(View.GONE);
            View click = b.errorClickViewId == -1 ? errorView : errorView.findViewById(b.errorClickViewId);
            if (click != null) {
                click.setOnClickListener(v -> webView.reload());
            }
            container.addView(errorView);
        }
        if (b.indicatorHeightDp > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            int height = (int) (b.indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }
        webView.setWebViewClient(new ForwardingClient());
        webView.setWebChromeClient(new ForwardingChrome());
        if (b.parent != null) {
            ViewGroup.LayoutParams lp = b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1);
            b.parent.addView(container, b.index, lp);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
        return this;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class UrlLoader {
        public void reload() {
            webView.reload();
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
            webView.destroy();
        }
    }

    public class JsInterfaceHolder {
        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    private boolean isWebScheme(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("file") || scheme.equals("javascript") || scheme.equals("blob");
    }

    private void showError(boolean show) {
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Hands every call to the screen's client, then applies the wrapper's own link and error handling. */
    private class ForwardingClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (builder.webViewClient.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
            return builder.interceptUnknownUrl && !isWebScheme(request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (builder.webViewClient.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return builder.interceptUnknownUrl && !isWebScheme(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mainFrameError = false;
            builder.webViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showError(mainFrameError);
            builder.webViewClient.onPageFinished(view, url);
        }

        /**
         * Only onReceivedError, onPageStarted, onPageFinished and both shouldOverrideUrlLoading
         * forms reach the screen's client here. Any other WebViewClient call, such as an SSL error
         * or a request intercept, gets the platform's default, while AgentWeb passes each call on
         * to the client it was given.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                mainFrameError = true;
                showError(true);
            }
            builder.webViewClient.onReceivedError(view, request, error);
        }
    }

    /**
     * Only onProgressChanged, onReceivedTitle and onShowFileChooser reach the screen's chrome
     * client in this stub. Other calls, such as JavaScript dialogs or geolocation prompts, get the
     * platform's default, while AgentWeb hands them on to the client it was given.
     */
    private class ForwardingChrome extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            builder.webChromeClient.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            builder.webChromeClient.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            return builder.webChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
