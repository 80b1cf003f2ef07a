package com.weltevia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltevia.app.AppConstants;

/**
 * String settings of the app (token, account, consent flag, search history...) in the
 * SharedPreferences file AppConstants.SP_FILE_NAME. A key never put reads as "".
 */
public class SPUtils {
    private final SharedPreferences mSharedPreferences;

    private SPUtils(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(AppConstants.SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Cheap: the system keeps one SharedPreferences per file, so every instance reads and writes
     * the same values.
     */
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void put(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return mSharedPreferences.getString(key, "");
    }
}
