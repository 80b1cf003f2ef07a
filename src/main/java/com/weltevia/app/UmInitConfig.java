package com.weltevia.app;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.weltevia.BuildConfig;

/**
 * Starts the Umeng share SDK. Only called once the user has accepted the privacy policy.
 */
public class UmInitConfig {
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public void UMinit(Context context) {
        UMConfigure.init(context, UMENG_APP_KEY, BuildConfig.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
