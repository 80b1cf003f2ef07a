package com.weltevia.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands the server's signed order string to the Alipay SDK off the main thread. Status 9000 is
 * paid and goes to onResult; any other status or a failure goes to onError.
 */
public class AliPay {
    private static final String PAID = "9000";

    private final Activity activity;
    private final ApiCallBack callBack;

    public AliPay(Activity activity, ApiCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void payV2(String params) {
        Observable.fromCallable(() -> new PayTask(activity).payV2(params, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (PAID.equals(result.get("resultStatus"))) {
                        callBack.onResult(result.get("result"));
                    } else {
                        callBack.onError(result.get("memo"));
                    }
                }, e -> callBack.onError(e.getMessage()));
    }
}
