package com.ralsaza.adoor.thefirstdoor.base;

/**
 * 倒计时接口
 */
public interface OnCountDownTimerListener {
    /**
     * 倒计时计时结束的时候调用
     */
    void onFinish();
}
