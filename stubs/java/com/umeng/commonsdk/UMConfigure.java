/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (statistics/share SDK set-up, a service not served
 * here): records the user's privacy consent and the SDK set-up, nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static Boolean policyGranted;
    private static boolean initialized;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    /** The last consent answer, or null before any. */
    public static Boolean getPolicyGranted() {
        return policyGranted;
    }

    public static boolean isInit() {
        return initialized;
    }
}
