/*
 * Adapts a WheelAdapter to the loction wheel. setAdapter wraps it in an AbstractWheelTextAdapter
 * that reads item text and count from the given adapter on every call. It also keeps the original
 * adapter so getAdapter can return it.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.AbstractWheelTextAdapter;

/**
 * Picker wheel fed by a WheelAdapter of strings (the scrolling is the loction wheel's).
 */
public class WheelView extends com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView {
    private WheelAdapter mWheelAdapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final WheelAdapter adapter) {
        mWheelAdapter = adapter;
        // Text is fetched only when the wheel builds a row, and the wheel caches rows it has
        // built. Changes in the WheelAdapter's data therefore show only after setAdapter is called
        // again.
        setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return adapter.getItem(index);
            }

            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }
        });
    }

    public WheelAdapter getAdapter() {
        return mWheelAdapter;
    }
}
