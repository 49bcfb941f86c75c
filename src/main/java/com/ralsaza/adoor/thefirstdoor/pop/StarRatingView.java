/*
 * Draws five star paths side by side and fills the first mRate of them. setRate clamps the value
 * and redraws but never notifies anyone. Touches change the rating only when a listener is set,
 * and the listener is called only when the value really changes. onMeasure asks for five 24dp
 * squares, and onDraw scales each star to fit whatever size the layout grants.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5. With an OnRateChangeListener set, touching a star sets
 * the rating to it and reports the new value.
 */
public class StarRatingView extends View {
    private static final int COUNT = 5;

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private OnRateChangeListener mListener;
    /**
     * Number of filled stars, kept within 0..COUNT by setRate.
     */
    private int mRate;

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(int rate) {
        // Out-of-range values are clamped, e.g. 7 becomes 5 and -2 becomes 0.
        mRate = Math.max(0, Math.min(COUNT, rate));
        invalidate();
    }

    public int getRate() {
        return mRate;
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One star cell is 24dp, so at density 2.0 the view asks for 240x48 px, and resolveSize
        // lets the parent's spec override either side.
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * COUNT, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / COUNT;
        // Radius is 45% of the smaller of cell width and height, so each star fits inside its cell
        // with a margin.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            mStar.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points 36 degrees apart, starting straight up; even k are outer tips at r,
                // odd k inner corners at 0.4r, and y is subtracted because screen y grows
                // downward.
                double a = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
                if (k == 0) mStar.moveTo(x, y);
                else mStar.lineTo(x, y);
            }
            mStar.close();
            mPaint.setColor(i < mRate ? 0xFFFF9800 : 0xFFDDDDDD);
            canvas.drawPath(mStar, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) return super.onTouchEvent(event);
        // Width 250 and x 120 give 120/250*5 = 2.4, truncated to 2, plus 1 = rate 3.
        int rate = (int) (event.getX() / getWidth() * COUNT) + 1;
        // Touches left of or beyond the view still land on the first or last star, so touch can
        // never set the rating to 0.
        rate = Math.max(1, Math.min(COUNT, rate));
        if (rate != mRate) {
            setRate(rate);
            mListener.onRateChange(rate);
        }
        // Consuming every event, including the first down, keeps move events coming, so dragging
        // across the stars updates the rating.
        return true;
    }
}
