/*
 * Lists recommended users, each with an avatar, nickname, project image, project name and city,
 * plus a checkbox. The tick is stored in each item's flag, so the list itself records the chosen
 * entries and keeps them across view recycling.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RecommendAttentionEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LivePopAdapter extends MBaseAdapter<RecommendAttentionEntity.DataBean> {


    private int selectedPosition = -1;// 选中的位置


    public LivePopAdapter(List<RecommendAttentionEntity.DataBean> dataBeen, Context context) {
        super(dataBeen, context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        // A new holder is built only for a fresh row; recycled rows reuse the one stored in the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_item_pop, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        VH.tvName.setText(list.get(position).getNickname());
        // Glide loads both images asynchronously; a new request is issued on every bind, so a
        // recycled row loads the current item's images.
        Glide.with(context).load(list.get(position).getAvatar_url()).into(VH.ImgPortrait);
        Glide.with(context).load(list.get(position).getProject_img()).into(VH.progress_img);
        VH.progress_name.setText(list.get(position).getProject_name());
        VH.city_name.setText(list.get(position).getCity_name());
        // The box shows the item's flag, so a choice made before the row was recycled stays.
        VH.cbLive.setOnCheckedChangeListener(null);
        VH.cbLive.setChecked(list.get(position).isFlage());
        // This is attached after setChecked, so the restore above does not fire this listener. A
        // recycled row's earlier listener is cleared before that call.
        VH.cbLive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the tick back into the shared list, using the position captured when this
                // row was bound.
                list.get(position).setFlage(isChecked);
            }
        });
        return convertView;
    }

    /**
     * Finds each row view once in the constructor, so later binds only read the cached fields.
     */
    public static class ViewHolder {
        CircleImageView ImgPortrait;//头像
        TextView tvName;
        ImageView rank;//等级
        CheckBox cbLive;
        TextView progress_name;//楼盘名称
        TextView city_name;//楼盘地址
        ImageView progress_img;//楼盘图片

        public ViewHolder(View convertiew) {
            ImgPortrait = (CircleImageView) convertiew.findViewById(R.id.ImgPortrait);
            tvName = (TextView) convertiew.findViewById(R.id.tvName);
            rank = (ImageView) convertiew.findViewById(R.id.rank);
            cbLive = (CheckBox) convertiew.findViewById(R.id.cbLive);
            progress_name= (TextView) convertiew.findViewById(R.id.progress_name);
            city_name= (TextView) convertiew.findViewById(R.id.city_name);
            progress_img= (ImageView) convertiew.findViewById(R.id.progress_img);
        }
    }

}
