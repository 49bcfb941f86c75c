/*
 * Fills list rows for followed users. Each row shows an avatar, sex and level icons, a nickname,
 * either a time description or a live indicator, a watch count and the user's ID. createView
 * reuses a recycled row through the holder stored in its tag, or inflates item_myfollow_user and
 * tags a new holder. It then resets the widgets from the DataBean at that position in the
 * inherited list.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.MyFollowUserEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyFollowUserAdapter extends MBaseAdapter<MyFollowUserEntity.DataBean> {


    public MyFollowUserAdapter(List<MyFollowUserEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myfollow_user, null);
            mViewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets later calls with this convertView skip the view
            // lookups. The cast in the else branch assumes the row came from here.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        MyFollowUserEntity.DataBean item = list.get(position);
        Glide.with(context).load(item.getThumb_avatar()).into(mViewHolder.mPortrait);
        Rank.getInstance().sexselect(item.getSex(),mViewHolder.mImageSex);
        Rank.getInstance().selectRank(item.getLevel(), mViewHolder.mLevel);

        mViewHolder.mTvNickname.setText(item.getNickname());

        // When the description equals the fixed text 正在直播, mTvTime is hidden with GONE so it takes
        // no space, and mTvTimeNow shows instead. Any other description is written into mTvTime.
        // Both branches set both visibilities so a recycled row does not keep the last item's
        // state. getTime_describe() must not be null, since equals is called on it.
        if(item.getTime_describe().equals("正在直播")){
            mViewHolder.mTvTime.setVisibility(View.GONE);
            mViewHolder.mTvTimeNow.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.mTvTime.setVisibility(View.VISIBLE);
            mViewHolder.mTvTimeNow.setVisibility(View.GONE);
            mViewHolder.mTvTime.setText(item.getTime_describe());
        }


        mViewHolder.mTvWacthnum.setText(item.getWatch_num());
        // Prefixes the uuid with the label ID and a full-width colon, so a uuid of 1024 shows as
        // ID：1024.
        mViewHolder.mTvUuid.setText("ID："+item.getUuid());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.portrait)
        CircleImageView mPortrait;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.image_sex)
        ImageView mImageSex;
        @Bind(R.id.tv_uuid)
        TextView mTvUuid;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_wacthnum)
        TextView mTvWacthnum;
        @Bind(R.id.tv_time_now)
        TextView mTvTimeNow;
        @Bind(R.id.image_right)
        ImageView mImageRight;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
