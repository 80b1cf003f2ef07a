/*
 * Receives WeChat's callback intent, lets the SDK dispatch it to onReq or onResp, and forwards
 * only pay results before closing.
 */
package com.weltevia.ajt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltevia.pay.WxPay;

/**
 * WeChat opens this screen with the pay result; it passes the result on to the paying screen as
 * the "com.wxpay.ajt" broadcast and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before handle runs, since handleIntent needs this instance bound to the app id.
        api = WXAPIFactory.createWXAPI(this, WxPay.APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this callback, not the first
        // one.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // False means the SDK could not take the intent, so no callback will come to close the
        // screen.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPay.sendResult(this, resp.errCode);
        }
        // Closes for every response type, pay or not.
        finish();
    }
}
