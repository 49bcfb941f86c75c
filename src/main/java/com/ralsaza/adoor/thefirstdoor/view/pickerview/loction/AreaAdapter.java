/*
 * Supplies area names to a wheel. Each wheel index reads the area at the same position in the
 * given list, and the item count is the list size.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;

import java.util.List;

public class AreaAdapter extends AbstractWheelTextAdapter {
    /** 区 **/
    private List<CityDataEntity.DataBean.CityBean.AreaBean> mList;
    private Context mContext;

    public AreaAdapter(Context context, List<CityDataEntity.DataBean.CityBean.AreaBean> list) {
        super(context);
        this.mList = list;
        this.mContext = context;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // index must lie in 0 to size minus one, or List.get throws.
        CityDataEntity.DataBean.CityBean.AreaBean districtModel = mList.get(index);
        return districtModel.getName();
    }

    @Override
    public int getItemsCount() {
        // The list must not be null, since its size is read directly.
        return mList.size();
    }
}
