/*
 * A ListView that watches vertical drags and reports a change of direction to a listener, while
 * still passing every touch to ListView so normal scrolling is unchanged. A drag of more than 100
 * pixels from the press point sets or clears an up flag. The listener is called only when that
 * flag actually changes.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class LazyListView extends ListView {


    public LazyListView(Context context) {
        super(context);
    }

    public LazyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private float downY;

    /**
     * Typed as LazyPullToRefreshListView's listener interface, not the nested one declared below,
     * so callers must pass that type.
     */
    private LazyPullToRefreshListView.OnMyScrollListener onMyScrollListener;
    /**
     * Last direction reported. It starts false, so the first report can only be an upward drag.
     */
    private boolean isup=false;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY(); //手指按下时的按下的Y坐标
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("iii" ,"移动了");
                float moveY = ev.getY();
                // Example: a press at y=500 and a move to y=380 give 500-380=120 > 100, so isup
                // becomes true and myScroll(true) fires once. Later upward moves send nothing. A
                // move to y=610 gives 610-500=110 > 100, so myScroll(false) fires. downY stays 500
                // until the next press.
                if (downY-moveY>100){
                    if (onMyScrollListener != null&&!isup) {
                        isup=true;
                        onMyScrollListener.myScroll(isup);
                        Log.i("iii" ,"上拉");
                    }
                }else if (moveY-downY>100){
                    if (onMyScrollListener != null&&isup) {
                        isup=false;
                        onMyScrollListener.myScroll(isup);
                        Log.i("iii" ,"下拉");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // ListView's own result is returned, so this detection never consumes events.
        return super.onTouchEvent(ev);

    }
    /*********************回调接口*********************/
    public interface OnMyScrollListener {
        void myScroll(boolean isUp);
    }

    public void setOnMyScrollListener( LazyPullToRefreshListView.OnMyScrollListener onMyScrollListener) {
        this.onMyScrollListener = onMyScrollListener;
    }
}
