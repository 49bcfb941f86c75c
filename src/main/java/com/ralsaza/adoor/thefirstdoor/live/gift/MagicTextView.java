/*
 * onDraw paints the text twice with the same Paint: first as a stroke in STROKE_COLOR, then as a
 * fill in the view's own colors on top, which leaves the outline around it. The mDrawing flag
 * turns invalidate into a no-op for that time, since both setTextColor calls would otherwise ask
 * for a redraw.
 */
package com.ralsaza.adoor.thefirstdoor.live.gift;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text has a dark outline, so gift counts stay readable over the video.
 */
public class MagicTextView extends TextView {
    private static final int STROKE_COLOR = 0xFF7A2E00;
    private boolean mDrawing;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mDrawing = true;
        ColorStateList colors = getTextColors();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // 3 dp converted to pixels; for example, density 2 gives a 6 px stroke.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setTextColor(STROKE_COLOR);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Restores the saved ColorStateList rather than a single color, so state-dependent text
        // colors keep working.
        setTextColor(colors);
        super.onDraw(canvas);
        mDrawing = false;
    }

    /** Changing the color while drawing must not schedule another frame. */
    @Override
    public void invalidate() {
        if (!mDrawing) super.invalidate();
    }
}
