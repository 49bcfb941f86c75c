package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

/**
 * 滚动监听
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束
     */
    void onScrollingFinished(WheelView wheel);
}
