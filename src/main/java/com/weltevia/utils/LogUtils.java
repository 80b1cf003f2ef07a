package com.weltevia.utils;

import android.util.Log;

import com.weltevia.app.AppConstants;
import com.weltevia.base.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug logging, switched by AppConstants.APP_DEBUG, and a log file for player errors in the
 * cache folder AppConstants.CACHE_DIR_NAME.
 */
public class LogUtils {

    public static void dTag(String tag, String msg) {
        if (AppConstants.APP_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Appends one timestamped line to log.txt and also writes it to the debug log.
     */
    public static void file(String msg) {
        dTag(AppConstants.TAG_NAME, msg);
        File dir = new File(BaseApplication.applicationContext.getCacheDir(), AppConstants.CACHE_DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(AppConstants.TAG_NAME, "file: " + e.getMessage());
        }
    }
}
