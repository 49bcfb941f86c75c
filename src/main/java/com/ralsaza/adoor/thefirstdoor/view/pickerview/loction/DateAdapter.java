/*
 * Wheel text adapter over a String array. Each index shows the array element as it is, and the
 * item count is the array length.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;

public class DateAdapter extends AbstractWheelTextAdapter {
    /** 日期 **/
    public String[] mList;
    private Context mContext;

    public DateAdapter(Context context, String[] list) {
        super(context);
        this.mList = list;
        this.mContext = context;
    }

    @Override
    protected String getItemText(int index) {
        String cityModel = mList[index];
        return cityModel;
    }

    @Override
    public int getItemsCount() {
        return mList.length;
    }
}
