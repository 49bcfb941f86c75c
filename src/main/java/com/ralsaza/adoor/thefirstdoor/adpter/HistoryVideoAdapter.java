/*
 * Builds each replay row by reusing a view holder kept as the convert view's tag. It fills the
 * picture, name, address, time and watch count from the item and its nested house. When the house
 * is null, the address is left blank and Glide is given a null source for the picture.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;

import java.util.List;

/**
 * 直播回放列表adapter: house picture, house name, address, time and watch count of each replay.
 */
public class HistoryVideoAdapter extends MBaseAdapter<HisLiveEntity.DataBean.HistoryListBean> {

    public HistoryVideoAdapter(List<HisLiveEntity.DataBean.HistoryListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated and its child views are looked up once; a recycled row gets its
        // holder back from the tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_history_video_adapter, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        HisLiveEntity.DataBean.HistoryListBean item = list.get(position);
        HisLiveEntity.DataBean.HistoryListBean.HouseBean house = item.house;
        Glide.with(context).load(house == null ? null : house.project_format_thumb_img).centerCrop().into(vh.image);
        vh.name.setText(item.house_name);
        // City and area are joined with two spaces, e.g. city "A" and area "B" give "A  B".
        vh.address.setText(house == null ? "" : house.city_name + "  " + house.area_name);
        vh.time.setText(item.created_at);
        // Concatenating with an empty string turns the count into text, so setText receives a
        // string.
        vh.num.setText(item.watch_num + "");
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name, address, time, num;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.iv_image);
            name = (TextView) view.findViewById(R.id.tv_name);
            address = (TextView) view.findViewById(R.id.tv_address);
            time = (TextView) view.findViewById(R.id.tv_time);
            num = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
