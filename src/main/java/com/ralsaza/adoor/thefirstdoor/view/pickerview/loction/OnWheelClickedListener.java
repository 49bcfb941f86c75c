/*
 * Callback giving the index of the wheel item that was clicked.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

public interface OnWheelClickedListener {
    /**
     * 点击回调
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
