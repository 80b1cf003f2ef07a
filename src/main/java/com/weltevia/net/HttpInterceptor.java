/*
 * Adds a fixed set of client and device headers to every request that passes through this OkHttp
 * interceptor, then sends it on down the chain.
 */
package com.weltevia.net;

import android.text.TextUtils;

import com.weltevia.app.AppConfig;
import com.weltevia.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Phone and user id are read from AppConfig on each call, so a change there shows up on
        // the next request, and each falls back to "0" when empty. addHeader appends rather than
        // replaces, so a request that already carries one of these names sends both values.
        return chain.proceed(
                chain.request().newBuilder()
                        .addHeader("tenant_id", "1")
                        .addHeader("mobile", TextUtils.isEmpty(AppConfig.phone) ? "0" : AppConfig.phone)
                        .addHeader("grant_type", "mobile")
                        .addHeader("appVersion", "6.1.13")
                        .addHeader("appType", "Android")
                        .addHeader("deviceName", AppUtils.getDeviceBrand())
                        .addHeader("systemVersion", AppUtils.getSystemVersion())
                        .addHeader("phoneModel", AppUtils.getSystemModel())
                        .addHeader("user_id", !TextUtils.isEmpty(AppConfig.user_id) ? AppConfig.user_id : "0")
                        .addHeader("qudao", "vivo")
                        .build());
    }
}
