/*
 * Reuses SideBar with a fixed index of two labels followed by A to Z, and renames its overlay and
 * touch callbacks. The overlay is passed on through setTextView. The listener wrapper forwards
 * each touched string unchanged, so callers receive 定位 or 热门 as well as single letters.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.view.SideBar;

/**
 * City index bar: 定位, 热门 and A to Z; the touched letter is reported and shown in the overlay.
 */
public class SideLetterBar extends SideBar {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Replaces the letters array after the super constructor has run, giving 28 entries: 定位,
        // 热门, then A to Z.
        letters = new String[]{"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    public void setOverlay(TextView overlay) {
        setTextView(overlay);
    }

    public void setOnLetterChangedListener(final OnLetterChangedListener listener) {
        // A null listener is passed through as null instead of being wrapped, so passing null
        // clears the callback.
        setOnTouchingLetterChangedListener(listener == null ? null : new OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                listener.onLetterChanged(s);
            }
        });
    }
}
