/*
 * Shows the developer's pictures, one per cell. Each image URL is loaded through Glide with center
 * cropping into a recycled or newly inflated cell.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseInfoEntity;

import java.util.List;

/**
 * 开发商图片adapter: one image per grid column.
 */
public class HouseInfoDeveloperAdapter extends MBaseAdapter<LiveHouseInfoEntity.DataBean.ImageFromDeveloperBean> {

    public HouseInfoDeveloperAdapter(Context context, List<LiveHouseInfoEntity.DataBean.ImageFromDeveloperBean> list) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_info_developer_adapter, parent, false);
        }
        // The image view is looked up on every call because no holder is kept. Glide replaces
        // whatever picture a recycled cell showed before.
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_image);
        Glide.with(context).load(list.get(position).getProject_format_img()).centerCrop().into(iv);
        return convertView;
    }
}
