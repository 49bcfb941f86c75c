/*
 * Supplies wheel items from a plain string array: getItemText returns the element at the given
 * index and getItemsCount returns the array length, so indexes must lie between 0 and length minus
 * one.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;

public class MonthAdapter extends AbstractWheelTextAdapter {
    public String[] mList;
    private Context mContext;

    // 构造函数
    public MonthAdapter(Context context, String[] list) {
        super(context);

        // The caller's array is stored itself, not a copy.
        this.mList = list;
        this.mContext = context;
    }

    // 获取列表项
    @Override
    protected String getItemText(int index) {
        String cityModel = mList[index];
        return cityModel;
    }

    // 列表项个数
    @Override
    public int getItemsCount() {
        return mList.length;
    }
}
