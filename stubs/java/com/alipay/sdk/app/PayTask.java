/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that can't be had here). It takes no
 * money and always answers "not paid" (resultStatus 6001, cancelled by the user); only a test's
 * own call to setPaidForTest(true) makes it answer paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
