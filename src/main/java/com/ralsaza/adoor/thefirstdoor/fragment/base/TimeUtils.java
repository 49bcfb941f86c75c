/*
 * Sorts a timestamp in seconds into one of two labels, within the last three days or older, by
 * comparing it with the current time.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_3days = seconds_of_1day * 3;

    /**
     * 显示动态、好友申请时间
     */
    public static String getTimeFriend(Long mTime) {

        // Formatting the current time and parsing it back drops its milliseconds before the
        // seconds are taken.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String dataStrNew = sdf.format(curDate);

        try {
            curDate = sdf.parse(dataStrNew);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // mTime must be in seconds. For example, a time two days ago gives 172800, which is below
        // 259200, so the result is 近三天. A future time gives a negative value and also counts as
        // recent.
        long between = (curDate.getTime() / 1000) - (mTime); // 除以1000是为了转换成秒
        int elapsedTime = (int) between;

        if (elapsedTime < seconds_of_3days) {
            return "近三天";
        } else if (elapsedTime >= seconds_of_3days) {
            return "三天前";
        }
        return "";
    }
}
