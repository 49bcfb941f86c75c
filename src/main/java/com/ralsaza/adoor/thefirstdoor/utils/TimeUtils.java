package com.ralsaza.adoor.thefirstdoor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy.MM.dd HH:mm", "yyyy-MM-dd"};

    /** True when time1 is not earlier than time2, both in the given pattern; false if either does not parse. */
    public static boolean compare(String time1, String time2, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            return !format.parse(time1).before(format.parse(time2));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Epoch milliseconds as text, formatted "yyyy-MM-dd HH:mm". */
    public static String getStrTime(String millis) {
        return date2Str(new Date(Long.parseLong(millis)), "yyyy-MM-dd HH:mm");
    }

    /** A duration in milliseconds as "HH:mm:ss", e.g. "600000" gives "00:10:00". */
    public static String dateToStamps(String millis) {
        long seconds = Math.max(0, Long.parseLong(millis) / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A server time as epoch milliseconds text. Takes a date text ("yyyy-MM-dd HH:mm:ss" and
     * shorter forms) or a number of seconds or milliseconds; "0" when it is none of these.
     */
    public static String getTime(String time) {
        if (time == null) {
            return "0";
        }
        time = time.trim();
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            return String.valueOf(time.length() <= 10 ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            try {
                return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return "0";
    }
}
