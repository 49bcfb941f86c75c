package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚动适配器接口
 */
public interface WheelViewAdapter {
    // 获取条目数量
    int getItemsCount();

    // 获取View Item
    View getItem(int index, View view, ViewGroup parent);

    // 空View Item
    View getEmptyItem(View view, ViewGroup parent);

    // 观察者注册
    void registerDataSetObserver(DataSetObserver observer);

    // 取消观察者注册
    void unregisterDataSetObserver(DataSetObserver observer);
}
