package com.weltevia.pay;

/**
 * Result of an Alipay payment, reported on the main thread.
 */
public interface ApiCallBack {
    void onResult(String result);

    void onError(String error);
}
