/*
 * Feeds an AdapterView one row per recommended listing, reading ReCommendBean.DataBean items from
 * the list it was given. getView inflates bn_recommend_item only when no recycled row is offered,
 * and keeps the holder in the row's tag. It then fills text, visibility and images from the item
 * at that position, and sets click handlers that open a share screen, a broker page, or a house
 * detail screen picked by live_type. Rows are reused, so most states set here are set on both
 * branches; a one-sided set would carry the previous item's state into the row.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.ralsaza.adoor.thefirstdoor.entity.ReCommendBean;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MyRecommendAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because the share and broker click handlers cast it to Activity.
     */
    private Context mContext;
    /**
     * Kept as passed, not copied, so the adapter reads the caller's list directly. getCount
     * dereferences it, so it must not be null.
     */
    private List<ReCommendBean.DataBean> mDataBeen;

    public MyRecommendAdapter(Context context, List<ReCommendBean.DataBean> dataBeen) {
        this.mContext = context;
        this.mDataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        return mDataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the index and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows use BNHomeRecAdapter's holder type, and its fields are the ones read below, so the
        // inflated layout must satisfy that holder's bindings.
        BNHomeRecAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bn_recommend_item, null);
            holder = new BNHomeRecAdapter.ViewHolder(convertView);
            // Stores the layout's own tv_watch text in that view's tag before any item changes it.
            // A live item can then restore that text after a replay item has overwritten it.
            holder.mTvWatch.setTag(holder.mTvWatch.getText());
            convertView.setTag(holder);
        } else {
            holder = (BNHomeRecAdapter.ViewHolder) convertView.getTag();
        }

        // Both branches set visibility, so a row recycled from a paid item does not keep showing
        // the pay mark.
        if (mDataBeen.get(position).isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        holder.mProjectName.setText(mDataBeen.get(position).getProject_name());

        if (mDataBeen.get(position) != null) {
            // Equal province and city names switch the address to city plus area, so the name is
            // not shown twice. For example, pro "A", city "A", area "B" gives "A B", while pro
            // "P", city "C" gives "P C". A null pro_name throws here.
            if (mDataBeen.get(position).getPro_name().equals(mDataBeen.get(position).getCity_name())) {
                holder.mTvAddress.setText(mDataBeen.get(position).getCity_name() + " " + mDataBeen.get(position).getArea_name());
            } else {
                holder.mTvAddress.setText(mDataBeen.get(position).getPro_name() + " " + mDataBeen.get(position).getCity_name());
            }
            /** 是否有优惠 **/
            if (mDataBeen.get(position).isIs_redpack()) {
                holder.mRedpack.setVisibility(View.VISIBLE);
            } else {
                holder.mRedpack.setVisibility(View.GONE);
            }
            // A null sex sets nothing, so the row keeps whatever background the icon had from its
            // previous item.
            if (mDataBeen.get(position).getSex() != null) {
                if (mDataBeen.get(position).getSex().equals("female")) {
                    holder.mIvSex.setBackgroundResource(R.mipmap.nv_new);
                } else {
                    holder.mIvSex.setBackgroundResource(R.mipmap.nan_new);
                }
            }
            holder.mHouseNature.setText(mDataBeen.get(position).getProperty());
            // live_type picks the type label: "new" and "second" have their own texts, and any
            // other value falls to the rent text. Rank sets the matching icon in mImgType. A null
            // live_type throws here.
            if (mDataBeen.get(position).getLive_type().equals("new")) {
                holder.mHouseType.setText("新房");
                Rank.getInstance().house_type(mDataBeen.get(position).getLive_type(),holder.mImgType);
            } else if (mDataBeen.get(position).getLive_type().equals("second")) {
                holder.mHouseType.setText("二手房");
                Rank.getInstance().house_type(mDataBeen.get(position).getLive_type(),holder.mImgType);
            } else {
                holder.mHouseType.setText("租房");
                Rank.getInstance().house_type(mDataBeen.get(position).getLive_type(),holder.mImgType);
            }

            Rank.getInstance().house_type(mDataBeen.get(position).getLive_type(), holder.mImgType);
            holder.mTvPrice.setText(mDataBeen.get(position).getPrice());
            // Live items restore the tv_watch text saved in its tag at inflation, and show the
            // live icon. Other items hide the icon and show fixed texts instead.
            if (mDataBeen.get(position).isIs_live()) {
                holder.mTvLive.setText("直播中");
                holder.mImgLiveing.setVisibility(View.VISIBLE);
                holder.mTvWatch.setText((CharSequence) holder.mTvWatch.getTag());
            } else {
                holder.mTvLive.setText("回放");
                holder.mImgLiveing.setVisibility(View.GONE);
                holder.mTvWatch.setText("已观看");
            }
        }
        // Joins at most the first three labels, each written as a dot, the value, and two spaces.
        // For example, labels a, b, c, d give "·a  ·b  ·c  " with a trailing gap, and an empty
        // list gives an empty text. A null label list throws.
        List<ReCommendBean.DataBean.LabelBean> sourceArr = mDataBeen.get(position).getLabel();
        StringBuilder sb = new StringBuilder();
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }
        holder.mHouseLable.setText(sb.toString());
        holder.mTvPeople.setText(mDataBeen.get(position).getNickname());
        /** 经纪人头像 **/
        ImageLoaderUtil.getInstance().loadImage(mDataBeen.get(position).getAvatar_url(), holder.mPortrait);
        /** 楼盘图片头像 **/
        ImageLoaderUtil.getInstance().loadImage(mDataBeen.get(position).getProject_img(), holder.mImageProject);

        holder.mTvNum.setText(mDataBeen.get(position).getWatch_num() + "人");
        // Listeners are set again on every bind, replacing the ones left from the item the
        // recycled row showed before. Each captures the final position and reads the list only
        // when clicked, so it acts on whatever item sits at that index at click time. The share
        // handler passes the item's avatar and house id as strings, along with its nickname,
        // project name, avatar url and live_type, plus fixed values.
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 分享直播 **/
                ShareLiveAct.actionStart((Activity) mContext,
                        "" + mDataBeen.get(position).getAvatar(),
                        mDataBeen.get(position).getNickname(),
                        mDataBeen.get(position).getProject_name(), /** 楼盘名字 **/
                        mDataBeen.get(position).getAvatar_url(), /** 经纪人头像 **/
                        "",
                        "web",
                        "",
                        mDataBeen.get(position).getLive_type(), /** 类型 **/
                        false,
                        "" + mDataBeen.get(position).getHouse_id());
            }
        });
        /** 跳转到经纪人空间（个人详情）**/
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the broker's page by broker uid. This cast is why mContext must be an
                // Activity.
                BNBorkerDetailActivity.startAction((Activity) mContext, mDataBeen.get(position).getBroker_uid(),"");
            }
        });
        /** 房源详情 **/
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extras are strings: the house id is turned into text by concatenation, and
                // "map" always carries the same fixed value.
                Bundle bundle = new Bundle();
                bundle.putString("house_id", "" + mDataBeen.get(position).getHouse_id());
                bundle.putString("map", "livemanage");
                Log.i("detailed", "house_id: " + mDataBeen.get(position).getHouse_id());
                Log.i("detailed", "live_type: " + mDataBeen.get(position).getLive_type());
                // Uses the same live_type mapping as the row label: "new" and "second" each open
                // their own screen, and every other value opens the rent screen. A null live_type
                // throws before any screen starts.
                if (mDataBeen.get(position).getLive_type().equals("new")) {
                    Intent intent = new Intent(mContext,
                            HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (mDataBeen.get(position).getLive_type().equals("second")) {
                    Intent intent = new Intent(mContext,
                            HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext,
                            HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Holder for a recommend row. MyRecommendAdapter$ViewHolder$$ViewBinder fills its fields when
     * the constructor runs.
     */
    static class ViewHolder {
        @Bind(R.id.project_name)
        TextView mProjectName;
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
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.linear_lable)
        AutoLinearLayout mLinearLable;


        /**
         * Binds once per inflated row, so a missing or mistyped view in the layout fails at
         * construction.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
