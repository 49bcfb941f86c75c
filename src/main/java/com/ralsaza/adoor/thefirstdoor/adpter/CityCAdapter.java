/*
 * Shows cities in the highlighted filter list; CityAdapter builds the rows, and this class
 * supplies each city's name as the row text.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;

import java.util.List;

/**
 * 城市列表adapter
 */
public class CityCAdapter extends CityAdapter<CityDataEntity.DataBean.CityBean> {

    public CityCAdapter(Context context, List<CityDataEntity.DataBean.CityBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(CityDataEntity.DataBean.CityBean item) {
        return item.getName();
    }
}
