/*
 * Fills similar-house rows through the static bindRow, which both this adapter and
 * RentSimHouseAdapter call with fields taken from their own item types. bindRow inflates a row
 * when none is recycled, loads the picture through Glide and builds the address text. For example,
 * province "P", city "P" and area "A" give "P  A", and a null province gives city and area alone.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.AttendNewHouseEntity;

import java.util.List;

/**
 * 相似楼盘adapter (新房/二手房): picture, project name and address of each similar house.
 */
public class SimHouseAdapter extends MBaseAdapter<AttendNewHouseEntity.DataBean.SimilarHousesBean> {

    public SimHouseAdapter(List<AttendNewHouseEntity.DataBean.SimilarHousesBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        AttendNewHouseEntity.DataBean.SimilarHousesBean item = list.get(position);
        return bindRow(context, convertView, parent, item.project_format_thumb_img, item.project_name,
                item.pro_name, item.city_name, item.area_name);
    }

    /** Fills one item_sim_house_adapter row; RentSimHouseAdapter shares it. */
    static View bindRow(Context context, View convertView, ViewGroup parent, String img, String name,
                        String pro, String city, String area) {
        // bindRow is static, so it builds its inflater from the context instead of using the
        // inherited one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sim_house_adapter, parent, false);
        }
        // Glide replaces the picture a recycled row was showing with this item's image.
        Glide.with(context).load(img).centerCrop().into((ImageView) convertView.findViewById(R.id.iv_image));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        // The city is left out when it repeats the province, as on the detail screens.
        String address = pro == null ? city + "  " + area
                : pro.equals(city) ? pro + "  " + area : pro + "  " + city + "  " + area;
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(address);
        // The same row is returned whether it was recycled or freshly inflated, ready for the list
        // to display.
        return convertView;
    }
}
