/*
 * Callback giving a wheel's previous and new selected index.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

public interface OnWheelChangedListener {
    /**
     * 滚动回调
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
