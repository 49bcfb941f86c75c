// Replacement for the unserved Android-PickerView library: a bottom dialog of number wheels that picks a date and time within a range.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /**
     * The library offers further types, such as YEAR_MONTH_DAY and HOURS_MINS; only this one
     * exists here.
     */
    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE);

        final int[] fields;

        Type(int... fields) {
            this.fields = fields;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar startDate, endDate;
        private int submitColor, cancelColor;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Takes a color value (ARGB), as the library does; 0 keeps the default. */
        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder b;
    private final Dialog dialog;
    private final NumberPicker[] pickers;
    private final Calendar current = Calendar.getInstance();

    private TimePickerView(final Builder builder) {
        b = builder;
        Context ctx = b.context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        TextView cancel = button(ctx, "取消", b.cancelColor);
        TextView submit = button(ctx, "确定", b.submitColor);
        View space = new View(ctx);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setGravity(Gravity.CENTER);
        pickers = new NumberPicker[b.type.fields.length];
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(ctx);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readPickers();
                }
            });
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The view argument is always null here, whereas the library passes the view given
                // to show(View).
                if (b.listener != null) b.listener.onTimeSelect(current.getTime(), null);
            }
        });
        setDate(Calendar.getInstance());
    }

    private static TextView button(Context ctx, String text, int color) {
        TextView tv = new TextView(ctx);
        int pad = Math.round(12 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setText(text);
        tv.setTextSize(16);
        if (color != 0) tv.setTextColor(color);
        return tv;
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        updatePickers();
    }

    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void readPickers() {
        Calendar c = (Calendar) current.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int day = current.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < pickers.length; i++) {
            int field = b.type.fields[i], v = pickers[i].getValue();
            if (field == Calendar.DAY_OF_MONTH) day = v;
            else c.set(field, field == Calendar.MONTH ? v - 1 : v);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.setTimeInMillis(c.getTimeInMillis());
        updatePickers();
    }

    private void updatePickers() {
        if (b.startDate != null && current.before(b.startDate)) current.setTimeInMillis(b.startDate.getTimeInMillis());
        if (b.endDate != null && current.after(b.endDate)) current.setTimeInMillis(b.endDate.getTimeInMillis());
        for (int i = 0; i < pickers.length; i++) {
            int field = b.type.fields[i], min, max, value = current.get(field);
            if (field == Calendar.YEAR) {
                min = b.startDate != null ? b.startDate.get(Calendar.YEAR) : value - 100;
                max = b.endDate != null ? b.endDate.get(Calendar.YEAR) : value + 100;
            } else if (field == Calendar.MONTH) {
                min = 1;
                max = 12;
                value++;
            } else {
                min = current.getActualMinimum(field);
                max = current.getActualMaximum(field);
            }
            pickers[i].setMinValue(Math.min(min, pickers[i].getMinValue()));
            pickers[i].setMaxValue(max);
            pickers[i].setMinValue(min);
            pickers[i].setValue(value);
        }
    }
}
