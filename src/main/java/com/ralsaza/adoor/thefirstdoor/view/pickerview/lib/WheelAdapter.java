package com.ralsaza.adoor.thefirstdoor.view.pickerview.lib;

/**
 * 轮适配器界面
 */
public interface WheelAdapter {
    /**
     * 获取项的数量
     */
    int getItemsCount();

    /**
     * 返回指定位置的项文本
     *
     * @param index the item index
     */
    String getItem(int index);

    /**
     * 获取项目的最大长度
     * @return the maximum length of item texts or <code>-1</code> if no reference text
     */
    int getMaximumLength();
}
