/*
 * Gives rubber-band overscroll by shifting the first child with translationY instead of scrolling.
 * dispatchTouchEvent records where the gesture began. onTouchEvent then works out per-move and
 * total distances and reports the total to the listener. While the content is stretched or at an
 * edge, it moves the child by half the finger movement, and release animates the child back.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that lets its content be pulled past the top or bottom and springs back on release.
 * While dragging it reports how far the finger moved up (onTouchTop) or down (onTouchBottom); on
 * release it reports the scroll position (onScrollChanged).
 */
public class BounceScrollView extends ScrollView {

    public interface onTouchs {
        void onTouchTop(int mReats);

        void onTouchBottom(int mReats);

        void onScrollChanged(int y);
    }

    private onTouchs mListener;
    /**
     * mDownY is where the gesture started; mLastY is the previous event's y.
     */
    private float mDownY, mLastY;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTouch(onTouchs listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The start is recorded here because onTouchEvent may not see ACTION_DOWN when a child
        // handles it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = mLastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // Total distance since down, positive when the finger moved up: down at 500 and
                // now at 420 gives onTouchTop(80).
                int moved = (int) (mDownY - ev.getY());
                if (mListener != null) {
                    if (moved > 0) mListener.onTouchTop(moved);
                    else if (moved < 0) mListener.onTouchBottom(-moved);
                }
                if (inner != null && (inner.getTranslationY() != 0
                        || (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1)))) {
                    float translation = inner.getTranslationY() + dy / 2;
                    // If the half step crosses zero, the child stops at rest instead of stretching
                    // the other way.
                    if (inner.getTranslationY() * translation < 0) translation = 0;
                    inner.setTranslationY(translation);
                    // The event is consumed so the ScrollView does not scroll while the content is
                    // stretched.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inner != null && inner.getTranslationY() != 0) inner.animate().translationY(0).setDuration(250).start();
                if (mListener != null) mListener.onScrollChanged(getScrollY());
                break;
        }
        return super.onTouchEvent(ev);
    }
}
