/*
 * Builds a row of wheels for year, month and day, plus hour and minute when time is wanted, and
 * inserts it as the first child of the given view. The year wheel covers the start year and the
 * ten years after it, so its index plus startYear gives the year. A shared listener on the year
 * and month wheels rebuilds the day wheel for that month's length and keeps the chosen day inside
 * it.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.OnWheelChangedListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time wheels (year, month, day and, with hasSelectTime, hour and minute) placed at the top
 * of the given picker view. The day wheel follows the length of the chosen month.
 */
public class WheelMain {
    /**
     * Years after the start year, giving eleven entries from year to year + 10.
     */
    private static final int YEARS = 10;
    /** Screen height in pixels; the wheels take a quarter of it when set. */
    public int screenheight;
    private final View view;
    private final boolean hasSelectTime;
    private WheelView wvYear, wvMonth, wvDay, wvHour, wvMinute;
    private int startYear;

    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /** month is zero-based, as Calendar gives it. */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        // Saved so the listener can turn the year wheel's index back into a year.
        startYear = year;
        LinearLayout row = new LinearLayout(view.getContext());
        // A quarter of the screen when screenheight is set, e.g. 480px for 1920px; otherwise wrap
        // content.
        int height = screenheight > 0 ? screenheight / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        wvYear = wheel(row, new NumericWheelAdapter(year, year + YEARS, "%d年"), 0, height);
        // Index 0 shows "1月", so the zero-based month is used as the index directly.
        wvMonth = wheel(row, new NumericWheelAdapter(1, 12, "%d月"), month, height);
        // Days start at 1, so day 15 is index 14.
        wvDay = wheel(row, dayAdapter(year, month), day - 1, height);
        if (hasSelectTime) {
            wvHour = wheel(row, new NumericWheelAdapter(0, 23, "%02d时"), hour, height);
            wvMinute = wheel(row, new NumericWheelAdapter(0, 59, "%02d分"), minute, height);
        }
        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView wheel, int oldValue, int newValue) {
                // Holds the day index so it can be kept after the adapter is replaced.
                int current = wvDay.getCurrentItem();
                wvDay.setAdapter(dayAdapter(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem()));
                // Clamps to the new length: the 31st (index 30) becomes index 27 when February of
                // a common year is chosen.
                wvDay.setCurrentItem(Math.min(current, wvDay.getAdapter().getItemsCount() - 1));
            }
        };
        wvYear.addChangingListener(dateListener);
        wvMonth.addChangingListener(dateListener);
        // Index 0 places the wheels above whatever the view already holds.
        if (view instanceof ViewGroup) ((ViewGroup) view).addView(row, 0);
    }

    private WheelView wheel(LinearLayout row, WheelAdapter adapter, int current, int height) {
        WheelView wheel = new WheelView(view.getContext());
        wheel.setAdapter(adapter);
        wheel.setCurrentItem(current);
        row.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        return wheel;
    }

    private static NumericWheelAdapter dayAdapter(int year, int month) {
        // Clearing first, then setting day 1, makes the result depend only on year and zero-based
        // month: February 2024 gives 29.
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.clear();
        c.set(year, month, 1);
        return new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "%d日");
    }
}
