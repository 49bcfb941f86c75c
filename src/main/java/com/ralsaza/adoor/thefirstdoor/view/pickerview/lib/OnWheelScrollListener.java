package com.ralsaza.adoor.thefirstdoor.view.pickerview.lib;

/**
 * 滚轮滚动开始/完成监听接口
 */
public interface OnWheelScrollListener {
    /**
     * 当滚轮滚动开始时调用
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 当滚轮滚动结束时调用
     */
    void onScrollingFinished(WheelView wheel);
}
