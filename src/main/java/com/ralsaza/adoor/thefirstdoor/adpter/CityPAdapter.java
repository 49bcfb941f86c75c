/*
 * Shows provinces in the highlighted filter list by giving CityAdapter each province's name, while
 * CityAdapter builds the rows and marks the picked one.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;

import java.util.List;

/**
 * 省份列表adapter
 */
public class CityPAdapter extends CityAdapter<CityDataEntity.DataBean> {

    public CityPAdapter(Context context, List<CityDataEntity.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(CityDataEntity.DataBean item) {
        return item.getName();
    }
}
