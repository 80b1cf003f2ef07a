package com.weltevia.ui.widgets;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.hwangjr.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
import com.weltevia.app.AppConfig;
import com.weltevia.ui.activity.WebViewActivity;

/**
 * The "android" object the H5 pages call. Calls arrive on the bridge thread and run on the main
 * thread: pay and share calls go to the hosting WebViewActivity; a share from a page in the main
 * tabs goes to the comprehension tab over RxBus (AppConfig.SHARE, "articleType&&articleId").
 */
public class AndroidInterface {
    private final Activity mActivity;

    /**
     * agentWeb is the web view holder this object is added to; the calls only need the activity.
     */
    public AndroidInterface(AgentWeb agentWeb, Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void sharePage(String articleType, String articleId) {
        mActivity.runOnUiThread(() -> {
            if (mActivity instanceof WebViewActivity) {
                ((WebViewActivity) mActivity).sharePage(articleType, articleId);
            } else {
                RxBus.get().post(AppConfig.SHARE, articleType + "&&" + articleId);
            }
        });
    }

    @JavascriptInterface
    public void shareTravel(String tourId) {
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(() -> ((WebViewActivity) mActivity).shareTravel(tourId));
        }
    }

    @JavascriptInterface
    public void shareSoul(String pagepath, String soulId) {
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(() -> ((WebViewActivity) mActivity).shareSoul(pagepath, soulId));
        }
    }

    /**
     * json is the tour sign-up form (TravelBean).
     */
    @JavascriptInterface
    public void pay(String json) {
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(() -> ((WebViewActivity) mActivity).pay(json));
        }
    }

    @JavascriptInterface
    public void BookVipPay(String bookId, String bookName, String imgPath, String anchor, String originalPrice) {
        if (mActivity instanceof WebViewActivity) {
            mActivity.runOnUiThread(() -> ((WebViewActivity) mActivity).BookVipPay(bookId, bookName, imgPath, anchor, originalPrice));
        }
    }
}
