package com.weltevia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Screen sizes and unit conversion, the play-time text, and the app-wide font scale that
 * BaseActivity applies to its resources and base context.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on: 90 gives "01:30", 3725 gives "1:02:05".
     */
    public static String calculateTime(int time) {
        if (time < 0) {
            time = 0;
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * Gives the resources the font scale, if they don't already have it.
     */
    public static Resources getResources(Context context, Resources resources, float fontScale) {
        if (resources == null) {
            return null;
        }
        if (resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.fontScale = fontScale;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        return resources;
    }

    /**
     * The base context with the font scale; unchanged when it already has it.
     */
    public static Context attachBaseContext(Context context, float fontScale) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale == fontScale) {
            return context;
        }
        Configuration scaled = new Configuration(configuration);
        scaled.fontScale = fontScale;
        return context.createConfigurationContext(scaled);
    }

    /**
     * Rebuilds the activity so its views are inflated again with the new scale.
     */
    public static void recreate(Activity activity) {
        activity.recreate();
    }
}
