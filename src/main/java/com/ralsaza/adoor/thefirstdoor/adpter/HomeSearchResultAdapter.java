/*
 * Fills the rows of a home search-result list from SearchDataEntiy.DataBean items, with one
 * bn_recommend_item layout per row. createView reuses a recycled row through the ViewHolder kept
 * in its tag. It copies the item's name, property, price, anchor nickname and watch count into the
 * holder's views, toggles the red-pack and live indicators, and starts image loads for the avatar
 * and the project picture. Tapping the anchor name opens the broker detail screen. Tapping the
 * house-info block opens one of three house detail screens, chosen by live_type.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.entity.SearchDataEntiy;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

import java.util.List;

public class HomeSearchResultAdapter extends MBaseAdapter<SearchDataEntiy.DataBean> {

    /**
     * Holds whichever item was bound most recently. It is overwritten on every createView call, so
     * it matches the row being built only during that call.
     */
    private  SearchDataEntiy.DataBean  mItem;
    public HomeSearchResultAdapter(List<SearchDataEntiy.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * Every call sets the listeners again, replacing the ones a recycled row got for its previous
     * item, so a row never acts on stale data.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        HomeSearchResultAdapter.ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root element's layout parameters from the XML
            // are not applied by a parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_recommend_item, null);
            holder = new HomeSearchResultAdapter.ViewHolder(convertView);
            // Storing the holder as the tag lets later calls for a recycled row skip the id
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (HomeSearchResultAdapter.ViewHolder) convertView.getTag();
        }
        mItem= list.get(position);
        // the click listeners below need this row's item, not the last bound one
        final SearchDataEntiy.DataBean item = mItem;

//        楼盘名字
        holder.mProjectName .setText(mItem.getProject_name());

        // Visibility is set in both branches because a recycled row may still carry the red-pack
        // state of an earlier item.
        if (mItem.isIs_redpack()){
            holder.mRedpack.setVisibility(View.VISIBLE);
        }else{
            holder.mRedpack.setVisibility(View.GONE);
        }
//        房源性质
        holder.mHouseNature.setText(mItem.getProperty());
//        房源类型
        if (mItem.getLive_type().equals("new")){
            holder.mHouseType.setText("新房");
            Rank.getInstance().house_type(mItem.getLive_type(),holder.mImgType);
        }else if (mItem.getLive_type().equals("second")){
            holder.mHouseType.setText("二手房");

            Rank.getInstance().house_type(mItem.getLive_type(),holder.mImgType);
        }else {
            // Reached for every live_type other than "new" and "second", so an empty or unknown
            // type gets the rent label and icon.
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type(mItem.getLive_type(),holder.mImgType);
        }

        Rank.getInstance().house_type(mItem.getLive_type(),holder.mImgType);

//        房源价格
        holder.mTvPrice.setText(mItem.getPrice());

//        是否直播中
        if (mItem.isIs_live()){
            holder.mTvLive.setText("直播中");
            holder.mImgLiveing.setVisibility(View.VISIBLE);
            // mWatchText is the text the layout gave tv_watch, captured when the holder was built.
            // Restoring it here undoes the replay text that a recycled row may have received from
            // a non-live item.
            holder.mTvWatch.setText(holder.mWatchText);
        }else {
            holder.mTvLive.setText("回放");
            holder.mImgLiveing.setVisibility(View.GONE);
            holder.mTvWatch.setText("已观看");
        }

//        主播的昵称
        holder.mTvPeople.setText(mItem.getNickname());
//     头像
        ImageLoaderUtil.getInstance().loadImage(mItem.getAvatar_url(), holder.mPortrait);
//       楼盘图片
        ImageLoaderUtil.getInstance().loadImage(mItem.getProject_img(), holder.mImageProject);
//        观看次数
        holder.mTvNum.setText(mItem.getWatch_num() + "人");

//      分享点击事件
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

//        跳转个人主页的点击事件
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity, so this click works only when the adapter was built
                // with an Activity context. The broker uid comes from this row's captured item.
                BNBorkerDetailActivity.startAction((Activity) context,item.getBroker_uid(),"");
            }
        });
//        跳转楼盘详情的点击事件
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                Bundle bundle = new Bundle();
                // The id is sent as a string, so an id of 42 becomes "42". map is fixed to
                // "livemanage" for all three target screens.
                bundle.putString("house_id", item.getHouse_id() + "");
                bundle.putString("map", "livemanage");
                // Same three-way split on live_type as the type label, so a row labelled as rent
                // opens the rent detail screen.
                if (item.getLive_type().equals("new")) {
                    intent = new Intent(context, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getLive_type().equals("second")) {
                    intent = new Intent(context, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }


    /**
     * Field names and types must match the ids and casts used by the binder, because ButterKnife
     * fills them by view id.
     */
    static class ViewHolder {
        @Bind(R.id.project_name)
        TextView  mProjectName;
        @Bind(R.id.house_nature)
        TextView mHouseNature;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.house_type)
        TextView mHouseType;
        @Bind(R.id.house_lable)
        TextView mHouseLable;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.image_project)
        BitmapImageView mImageProject;
        @Bind(R.id.img_liveing)
        ImageView mImgLiveing;
        @Bind(R.id.tv_live)
        TextView mTvLive;
        @Bind(R.id.redpack)
        ImageView mRedpack;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.img_share)
        ImageView mImgShare;
        @Bind(R.id.imageView14)
        ImageView mImageView14;
        @Bind(R.id.fenxiangjiang)
        TextView mFenxiangjiang;
        @Bind(R.id.sharecommend)
        TextView mSharecommend;
        @Bind(R.id.house_info)
        LinearLayout mHouseInfo;
        @Bind(R.id.img_type)
        ImageView mImgType;
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        /**
         * Holds the text tv_watch had in the inflated layout; createView puts it back for live
         * items.
         */
        CharSequence mWatchText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, because mTvWatch is still null before it.
            mWatchText = mTvWatch.getText();
        }

    }
}
