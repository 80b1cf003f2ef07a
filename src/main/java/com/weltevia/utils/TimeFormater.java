package com.weltevia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats prices and dates the way the screens show them, and tells where now lies against a
 * course's start and end time.
 */
public class TimeFormater {

    /**
     * A price with two decimals: 12.5 gives "12.50", 0 gives "0.00".
     */
    public static String getFromat(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }

    /**
     * Today's date, e.g. "2024-03-18".
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 1 before the start, 2 from the start until the end, 3 after the end, 0 when either time
     * can't be read. A time of day alone ("08:00") counts for today; a full
     * "yyyy-MM-dd HH:mm[:ss]" is taken as it is.
     */
    public static int checkTime(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return 0;
        }
        Date now = new Date();
        if (now.before(start)) {
            return 1;
        } else if (!now.after(end)) {
            return 2;
        } else {
            return 3;
        }
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        if (text.length() <= 8) {
            text = getDate() + " " + text;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
