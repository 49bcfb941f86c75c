package com.ralsaza.adoor.thefirstdoor.view.pickerview.lib;

/**
 * 当前滚轮改变的监听器
 */
public interface OnWheelChangedListener {
    /**
     * 当前项目改变时调用
     *
     * @param wheel 滚轮更改项
     * @param oldValue 最后当前项的值（旧值项
     * @param newValue 当前项的值（新项值）
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
