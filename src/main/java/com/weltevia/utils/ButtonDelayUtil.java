/*
 * Throttles clicks across the app with one shared static timestamp. isFastClick returns true and
 * records the time only when at least 1500 ms have passed since the last accepted click.
 */
package com.weltevia.utils;

/**
 * 按钮延迟点击工具类
 */
public class ButtonDelayUtil {
    private static long  lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1500;//时间表示

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();//返回当前系统的时间戳
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {//当前时间差大于预设的时间间隔
            lastClickTime = currentClickTime;//时间赋值
            flag = true;//前后两次点击的时间差大于规定时间间隔，不是快速点击
        } else {//否则为快速点击
            flag = false;
        }
        return flag;//true：非快速点击      false：快速点击
    }
}
