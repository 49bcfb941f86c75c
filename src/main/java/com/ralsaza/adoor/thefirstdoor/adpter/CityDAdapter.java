/*
 * Shows a city's areas in the highlighted filter list; CityAdapter draws each row and the
 * highlight, and this class only supplies each area's name as the row text.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;

import java.util.List;

/**
 * 区域列表adapter
 */
public class CityDAdapter extends CityAdapter<CityDataEntity.DataBean.CityBean.AreaBean> {

    public CityDAdapter(Context context, List<CityDataEntity.DataBean.CityBean.AreaBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(CityDataEntity.DataBean.CityBean.AreaBean item) {
        return item.getName();
    }
}
