/*
 * Draws one rounded bar from the left edge whose length is the clamped percentage of the width.
 * The fill color comes from android:color in the layout or falls back to orange, and setProgress
 * redraws.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar filled from the left to progress percent (0 to 100) with rounded ends; the fill color is
 * android:color (orange by default).
 */
public class ProgressButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single-attribute array, so the color is read at index 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.color});
        mPaint.setColor(a.getColor(0, 0xFFFF8A00));
        a.recycle();
    }

    public void setProgress(int progress) {
        // Clamps out-of-range values, e.g. 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At zero nothing is drawn, since the minimum width below would otherwise show a dot.
        if (mProgress == 0) return;
        float r = getHeight() / 2f;
        // Never narrower than the height, so the ends stay round: height 20, width 200, progress 5
        // gives 10, drawn as a 20px circle.
        mRect.set(0, 0, Math.max(2 * r, getWidth() * mProgress / 100f), getHeight());
        canvas.drawRoundRect(mRect, r, r, mPaint);
    }
}
