package com.weltevia.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weltevia.base.BaseApplication;

/**
 * Shows short toasts with the application context. A new toast replaces the one still showing;
 * calls from other threads are moved to the main thread.
 */
public class ToastManager {
    private static Toast sToast;

    public static void showToast(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseApplication.applicationContext, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
