/*
 * Shows each province entry's name in a wheel; a null list gives zero rows, so no name is ever
 * looked up.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;

import java.util.List;

/**
 * Wheel adapter over the province list, showing each province's name.
 */
public class ProvinceAdapter extends AbstractWheelTextAdapter {
    private List<CityDataEntity.DataBean> mList;

    public ProvinceAdapter(Context context, List<CityDataEntity.DataBean> list) {
        super(context);
        mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Reached only through the base getItem, which rejects indexes outside 0 to
        // getItemsCount-1.
        return mList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return mList == null ? 0 : mList.size();
    }
}
