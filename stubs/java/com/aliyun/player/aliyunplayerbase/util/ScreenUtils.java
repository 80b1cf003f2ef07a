/*
 * Stand-in for the Aliyun player UI layer's ScreenUtils: the screen size in pixels.
 */
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;

public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
