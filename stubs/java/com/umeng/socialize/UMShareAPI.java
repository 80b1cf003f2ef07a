/*
 * Stand-in for Umeng's com.umeng.socialize.UMShareAPI: the screens pass their activity results on and
 * release it; with no share apps to return from, there is nothing to deliver.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
