/*
 * Shows a year-to-minute picker as soon as it is constructed and writes the chosen time into the
 * given TextView. The constructor records the current time, then initTimeChoose builds the picker
 * with a range from now to a fixed end, preselects the current moment and shows it. The select
 * callback compares the choice with the recorded time and, if the choice is later, formats it with
 * getTime.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.TimeData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeChoose {
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Activity mContext;
    private TextView view;
    private WheelMain wheelMain;
    private long currentTime;
    private TimeData timeData;

    public TimeChoose(Activity context, TextView view) {
        mContext = context;
        this.view = view;
        // This moment is taken before the picker is built and is the cutoff the select callback
        // checks against. A choice equal to or earlier than it leaves the TextView unchanged.
        currentTime = System.currentTimeMillis();
        initTimeChoose();
    }

    /**
     * 初始化并弹出时间选择器
     */
    public void initTimeChoose() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument here is one less than the calendar
        // month it stands for.
        endDate.set(2027, 2, 28);
//时间选择器
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long time = date.getTime();
                // 只接受晚于创建时刻的时间
                if (time > currentTime) {
                    view.setText(getTime(date));
                }
            }

        }).setRangDate(startDate, endDate).setSubmitColor(mContext.getResources().getColor(R.color.orange)).setCancelColor(mContext.getResources().getColor(R.color.orange))
                /**显示年月日时分*/
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();

        pvCustomTime.setDate(Calendar.getInstance());// 弹出前把选中时间设为当前时间
        pvCustomTime.show();

    }

    /**
     * 将日期格式化为显示用的字符串
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        // Dots separate year, month and day, so this text differs from the dash pattern of the
        // dateFormat field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }
}
