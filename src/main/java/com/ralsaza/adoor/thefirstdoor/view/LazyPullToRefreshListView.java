/*
 * A PullToRefreshSwipeMenuListView subclass that records where each press starts and hands every
 * touch event unchanged to the superclass, so pull and swipe-menu handling stay as in the base
 * view. It declares OnMyScrollListener, the callback type that LazyListView also accepts, and
 * stores one listener through setOnMyScrollListener.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;

public class LazyPullToRefreshListView extends PullToRefreshSwipeMenuListView {
    public LazyPullToRefreshListView(Context context) {
        super(context);
    }

    public LazyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyPullToRefreshListView(Context context, AttributeSet attributeSet , int defStyle) {
        super(context, attributeSet, defStyle);
    }
    /**
     * Y coordinate of the latest press, overwritten on each ACTION_DOWN.
     */
    private float downY;

    private OnMyScrollListener onMyScrollListener;
    private boolean isup=false;
    private int sureHeight=100;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY(); //手指按下时的按下的Y坐标
                break;
            case MotionEvent.ACTION_MOVE:
                ev.getY();
                break;
        }

        // The superclass result is returned, so its handling of events is unchanged.
        return super.onTouchEvent(ev);

    }
    /*********************回调接口*********************/
    public interface OnMyScrollListener {
        /**
         * Single-method callback. LazyListView passes true for an upward drag and false for a
         * downward one.
         */
        void myScroll(boolean isUp);
    }

    public void setOnMyScrollListener(OnMyScrollListener onMyScrollListener) {
        this.onMyScrollListener = onMyScrollListener;
    }
}
