package com.ralsaza.adoor.thefirstdoor.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ralsaza.adoor.thefirstdoor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BN_ChooseType {
    private Activity mContext;
    private TextView view;

    public BN_ChooseType(Activity context, TextView view){
        this.mContext = context;
        this.view = view;
    }

    public BN_ChooseType(Activity context){
        this.mContext = context;
    }

    /**
     * Shows a date-and-minute picker whose range runs from now to a fixed end date. The chosen
     * value is written into the TextView passed to the two-argument constructor; the one-argument
     * constructor has none, so there the pick is not written anywhere.
     */
    public void initTimeChoose() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 2 means the third month.
        endDate.set(2027, 2, 28);
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (view != null) view.setText(getTime(date));
            }
        }).setRangDate(startDate, endDate).setSubmitColor(mContext.getResources().getColor(R.color.orange))
                .setCancelColor(mContext.getResources().getColor(R.color.orange))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();

        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // HH is the 24-hour clock, so 2 PM prints as 14, and seconds are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
