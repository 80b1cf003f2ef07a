package com.weltevia.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a WeChat payment from the server's pay params. WeChat answers later through
 * WXPayEntryActivity, which sends the result as the "com.wxpay.ajt" broadcast; when the request
 * cannot be sent (no WeChat app, bad params) the same broadcast reports the failure.
 */
public class WxPay {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String ACTION = "com.wxpay.ajt";
    public static final String ERROR_CODE = "errorcode";

    private final Activity activity;
    private IWXAPI api;

    public WxPay(Activity activity) {
        this.activity = activity;
    }

    public WxPay WXConfig() {
        api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        api.registerApp(APP_ID);
        return this;
    }

    public void WXPayV2(String json) {
        PayReq req = new PayReq();
        try {
            JSONObject params = new JSONObject(json);
            req.appId = params.optString("appid");
            req.partnerId = params.optString("partnerid");
            req.prepayId = params.optString("prepayid");
            req.packageValue = params.optString("package");
            req.nonceStr = params.optString("noncestr");
            req.timeStamp = params.optString("timestamp");
            req.sign = params.optString("sign");
        } catch (JSONException e) {
            sendResult(activity, BaseResp.ErrCode.ERR_COMM);
            return;
        }
        if (!api.sendReq(req)) {
            sendResult(activity, BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /**
     * Tells the paying screen WeChat's result: 0 paid, -2 cancelled, anything else failed.
     */
    public static void sendResult(Context context, int errCode) {
        context.sendBroadcast(new Intent(ACTION)
                .setPackage(context.getPackageName())
                .putExtra(ERROR_CODE, errCode));
    }
}
