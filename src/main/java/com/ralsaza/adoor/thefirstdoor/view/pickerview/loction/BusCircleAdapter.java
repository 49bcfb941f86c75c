/*
 * Shows each business circle entry's name in a wheel. The list is read live, and a null list gives
 * zero items.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.AddBusCircleEntity;

import java.util.List;

/**
 * Wheel adapter over the business circles of an area, showing each circle's name.
 */
public class BusCircleAdapter extends AbstractWheelTextAdapter {
    private List<AddBusCircleEntity.DataBean> mList;

    public BusCircleAdapter(Context context, List<AddBusCircleEntity.DataBean> list) {
        super(context);
        mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Called only through the base getItem, which first checks that the index is in range.
        return mList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return mList == null ? 0 : mList.size();
    }
}
