/*
 * Shows similar rentals in the same row layout as the similar-house list.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaza.adoor.thefirstdoor.entity.AttendRentHouseEntity;

import java.util.List;

/**
 * 相似租房adapter: picture, project name and address of each similar rental.
 */
public class RentSimHouseAdapter extends MBaseAdapter<AttendRentHouseEntity.DataBean.SimilarHousesBean> {

    public RentSimHouseAdapter(List<AttendRentHouseEntity.DataBean.SimilarHousesBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        AttendRentHouseEntity.DataBean.SimilarHousesBean item = list.get(position);
        // Rows are filled by SimHouseAdapter.bindRow, so the layout, image loading and address
        // rule match the similar-house list exactly.
        return SimHouseAdapter.bindRow(context, convertView, parent, item.project_format_thumb_img, item.project_name,
                item.pro_name, item.city_name, item.area_name);
    }
}
