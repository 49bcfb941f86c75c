/*
 * Presents a closed integer range as formatted wheel items, mapping index i to the value min + i.
 */
package com.ralsaza.adoor.thefirstdoor.view;

/**
 * WheelAdapter over the numbers min to max, each written with a format such as "%02d时".
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int mMin, mMax;
    private final String mFormat;

    public NumericWheelAdapter(int min, int max, String format) {
        mMin = min;
        mMax = max;
        mFormat = format;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so 0 to 59 gives 60 items.
        return mMax - mMin + 1;
    }

    @Override
    public String getItem(int index) {
        // Indexes outside the range yield null rather than a string.
        return index < 0 || index >= getItemsCount() ? null : String.format(mFormat, mMin + index);
    }

    @Override
    public int getMaximumLength() {
        // Takes the longer of the first and last items, e.g. "1月" and "12月" for 1 to 12.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }

    public int getValue(int index) {
        return mMin + index;
    }
}
