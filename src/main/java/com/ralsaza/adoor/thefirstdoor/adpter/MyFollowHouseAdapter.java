/*
 * Fills list rows for followed houses. Each row shows an avatar, sex and level icons, a nickname,
 * a project name, a creation time, up to three project thumbnails and a count of all project
 * images. createView reuses a recycled row when one is passed in, recovering its ViewHolder from
 * the view's tag. Otherwise it inflates item_myfollow_house and attaches a new holder. Either way
 * it then rewrites every displayed widget from the DataBean at that position in the list and
 * context inherited from MBaseAdapter.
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
import com.ralsaza.adoor.thefirstdoor.entity.MyFollowHouseEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyFollowHouseAdapter extends MBaseAdapter<MyFollowHouseEntity.DataBean> {

    public MyFollowHouseAdapter(List<MyFollowHouseEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myfollow_house, null);
            mViewHolder = new ViewHolder(convertView);
            // The tag carries the holder so a recycled row skips the view lookups. The else branch
            // relies on every convertView having been created and tagged here.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final MyFollowHouseEntity.DataBean item = list.get(position);
        Glide.with(context)
                .load(item.getThumb_avatar())
                .centerCrop()
                .crossFade()
                .into(mViewHolder.mPortrait);
        // The Rank singleton sets the sex icon from the item's sex and the level icon from its
        // level, so that mapping is not in this adapter.
        Rank.getInstance().sexselect(item.getSex(), mViewHolder.mImageSex);

        Rank.getInstance().selectRank(item.getLevel(), mViewHolder.mLevel);
        mViewHolder.mTvNickname.setText(item.getNickname());
        mViewHolder.mTvProjectname.setText(item.getProject_name());
        mViewHolder.mTvTime.setText(item.getCreated_at());


        // Every branch sets all three thumbnail visibilities, not only the ones it loads, because
        // a recycled row may still hold the previous item's images. INVISIBLE keeps the empty
        // slots' space, so loaded thumbnails stay in their places. For example, 2 images fill
        // slots 0 and 1 and hide slot 2, while 5 images fill the three slots with the first three.
        if(item.getProject_img().size()>=3){
            mViewHolder.mHouseImage.setVisibility(View.VISIBLE);
            mViewHolder.mHouseImage1.setVisibility(View.VISIBLE);
            mViewHolder.mHouseImage2.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getProject_img().get(0))
                    .centerCrop()
                    .crossFade()
                    .into(mViewHolder.mHouseImage);
            Glide.with(context)
                    .load(item.getProject_img().get(1))
                    .centerCrop()
                    .crossFade()
                    .into(mViewHolder.mHouseImage1);
            Glide.with(context)
                    .load(item.getProject_img().get(2))
                    .centerCrop()
                    .crossFade()
                    .into(mViewHolder.mHouseImage2);
        }else if(item.getProject_img().size()==2){
            mViewHolder.mHouseImage.setVisibility(View.VISIBLE);
            mViewHolder.mHouseImage1.setVisibility(View.VISIBLE);
            mViewHolder.mHouseImage2.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(item.getProject_img().get(0))
                    .centerCrop()
                    .crossFade()
                    .into(mViewHolder.mHouseImage);
            Glide.with(context)
                    .load(item.getProject_img().get(1))
                    .centerCrop()
                    .crossFade()
                    .into(mViewHolder.mHouseImage1);
        }else if(item.getProject_img().size()==1){
            mViewHolder.mHouseImage.setVisibility(View.VISIBLE);
            mViewHolder.mHouseImage1.setVisibility(View.INVISIBLE);
            mViewHolder.mHouseImage2.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(item.getProject_img().get(0))
                    .centerCrop()
                    .crossFade()
                    .into(mViewHolder.mHouseImage);

        }else{
            mViewHolder.mHouseImage.setVisibility(View.INVISIBLE);
            mViewHolder.mHouseImage1.setVisibility(View.INVISIBLE);
            mViewHolder.mHouseImage2.setVisibility(View.INVISIBLE);
        }

        // The count uses the full list size, not the number of thumbnails shown. With 5 images the
        // row shows three pictures but reads 共5张, and an empty list reads 共0张.
        mViewHolder.mTvNum.setText("共"+item.getProject_img().size()+"张");

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.portrait)
        CircleImageView mPortrait;
        @Bind(R.id.tv_nickname)
        TextView mTvNickname;
        @Bind(R.id.image_sex)
        ImageView mImageSex;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_projectname)
        TextView mTvProjectname;

        @Bind(R.id.house_image)
        ImageView mHouseImage;
        @Bind(R.id.house_image1)
        ImageView mHouseImage1;
        @Bind(R.id.house_image2)
        ImageView mHouseImage2;
        @Bind(R.id.tv_num)
        TextView mTvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
