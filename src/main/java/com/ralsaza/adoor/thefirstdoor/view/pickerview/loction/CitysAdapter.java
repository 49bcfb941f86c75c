/*
 * Supplies city names to a wheel. Each wheel index reads the city at the same position in the
 * given list, and the item count is the list size, so the list must not be null.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;

import java.util.List;

/**
 * 城市适配器
 *
 */
public class CitysAdapter extends AbstractWheelTextAdapter {
    /** 城市 **/
    public List<CityDataEntity.DataBean.CityBean> mList;
    private Context mContext;

    public CitysAdapter(Context context, List<CityDataEntity.DataBean.CityBean> list) {
        super(context);
        this.mList = list;
        this.mContext = context;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // index must lie in 0 to size minus one, or List.get throws.
        CityDataEntity.DataBean.CityBean cityModel = mList.get(index);
        return cityModel.getName();
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
