/*
 * Splits the view's height into equal cells, one per letter, and draws each letter centered in its
 * cell, the chosen one in blue. A touch maps its y position to a cell; on a new valid cell the
 * listener gets that letter and the overlay TextView shows it. Lifting or cancelling clears the
 * choice and hides the overlay.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of letters; touching or dragging over it reports the letter under the finger and
 * shows it in an optional overlay TextView.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Twenty-seven entries; protected so a subclass can supply another list, which drawing and
     * touch both use.
     */
    protected String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mDialog;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 12sp in pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView dialog) {
        mDialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Equal height per letter, e.g. 540px over 27 letters gives 20px cells.
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.GRAY);
            // Half of descent plus ascent is negative, so subtracting it moves the baseline down
            // until the glyphs sit centered in the cell.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With 20px cells, y=45 gives 2.25, truncated to 2 ("C"); touches below the bottom give 27
        // or more and are rejected below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice lets the next touch on the same letter report it again.
                mChoose = -1;
                if (mDialog != null) mDialog.setVisibility(INVISIBLE);
                break;
            default:
                // Reports only on entering a new cell, so a drag within one letter fires once.
                if (index != mChoose && index >= 0 && index < letters.length) {
                    mChoose = index;
                    if (mListener != null) mListener.onTouchingLetterChanged(letters[index]);
                    if (mDialog != null) {
                        mDialog.setText(letters[index]);
                        mDialog.setVisibility(VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Consuming every event keeps move events coming for the whole drag.
        return true;
    }
}
