/*
 * Implements WheelViewAdapter by building one centered TextView per row from a subclass's text and
 * count, using the size and color held here. Data changes are broadcast through a
 * DataSetObservable. The wheel registers an observer that drops its cached rows, so subclasses
 * call notifyDataChangedEvent after changing their data.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are centered TextViews; subclasses give the count and each item's text.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    private int textSize = 18;
    private int textColor = 0xFF585858;
    private final DataSetObservable mObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns null, and the wheel skips null rows when drawing.
        if (index < 0 || index >= getItemsCount()) return null;
        // A TextView passed in is restyled and reused. The wheel always passes null, so each row
        // it caches is a new view.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp of vertical padding, e.g. 24 px at density 3. Together with the text size this sets
        // the height the wheel compares with its 40 dp default row.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        CharSequence text = getItemText(index);
        // A null text shows as an empty row.
        tv.setText(text == null ? "" : text);
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    /** Tells the wheels showing this adapter that its items changed. */
    protected void notifyDataChangedEvent() {
        mObservable.notifyChanged();
    }
}
