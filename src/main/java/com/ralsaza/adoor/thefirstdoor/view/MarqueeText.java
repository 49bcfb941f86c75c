/*
 * Keeps the text on one line and scrolls it as a marquee that repeats without end (a repeat limit
 * of -1), running even when the view has no real focus.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView that scrolls its text as a marquee without needing focus.
 */
public class MarqueeText extends TextView {
    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs the marquee only for a focused view, so always answering true keeps the text
     * moving without taking input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
