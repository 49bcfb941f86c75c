/*
 * Lists areas in a popup, coloring a name orange when its bean reports itself checked and grey
 * otherwise.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LoctionEntity;

import java.util.List;

/**
 * 区域/商圈弹窗adapter: one area name per row, the checked area highlighted.
 */
public class PopLoctionAdapter extends MBaseAdapter<LoctionEntity.DataBean> {

    public PopLoctionAdapter(Context context, List<LoctionEntity.DataBean> list) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_adapter, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
        LoctionEntity.DataBean bean = list.get(position);
        tv.setText(bean.getName());
        // The highlight comes from each bean's own checked flag, not from a selected position.
        // Several rows can be orange at once, and the caller changes the flags and then redraws.
        tv.setTextColor(context.getResources().getColor(bean.isChecked() ? R.color.orange : R.color.color_767676));
        return convertView;
    }
}
