package com.ralsaza.adoor.thefirstdoor.utils.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a second click within one second of the last one it passed on.
 */
public abstract class NoDoubleItemClickListener implements AdapterView.OnItemClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            NoDoubleItemClickListener(view, position, id);
        }
    }

    public abstract void NoDoubleItemClickListener(View v, int position, long id);
}
