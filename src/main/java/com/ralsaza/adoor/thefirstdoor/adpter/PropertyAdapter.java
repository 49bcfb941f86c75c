/*
 * Shows property types or price ranges in the highlighted filter list by giving CityAdapter each
 * entry's type string as the row text.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.PropertyEntity;

import java.util.List;

/**
 * 物业类型/价格列表adapter
 */
public class PropertyAdapter extends CityAdapter<PropertyEntity> {

    public PropertyAdapter(Context context, List<PropertyEntity> list) {
        super(context, list);
    }

    @Override
    protected String getName(PropertyEntity item) {
        return item.getType();
    }
}
