/*
 * Lists houses by project name, with an address joined from pro_name, city_name and area_name. The
 * holder is filled by ButterKnife once per inflated row and reused from the tag.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseListEntity;

import java.util.List;

public class ManagerNewHouseAdapter extends MBaseAdapter<NewHouseListEntity.DataBean> {


    public ManagerNewHouseAdapter(List<NewHouseListEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        if (convertView == null) {
            // Inflation and binding happen only when no row is recycled.
            convertView = inflater.inflate(R.layout.manager_new_house_item, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        NewHouseListEntity.DataBean listData = list.get(position);
        VH.mTvName.setText(listData.project_name);
        // When pro_name equals city_name, the city is dropped so the same name does not appear
        // twice: pro_name "A", city_name "A", area_name "B" gives "AB", while city_name "C" gives
        // "ACB".
        if (listData.pro_name.equals(listData.city_name)) {
            VH.mTvAddress.setText(listData.pro_name + listData.area_name);
        } else
                VH.mTvAddress.setText(listData.pro_name + listData.city_name + listData.area_name);
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.tvName)
        TextView mTvName;
        @Bind(R.id.tvAddress)
        TextView mTvAddress;

        /**
         * ButterKnife fills mTvName and mTvAddress here, and fails if either id is missing from
         * the layout.
         */
        public ViewHolder(View convertiew) {
            ButterKnife.bind(this, convertiew);
        }
    }
}
