/*
 * Fills a list of nearby house broadcasts, where each row is either live or a replay. For each
 * item it loads the project image and the host avatar with Glide. It then shows live or replay
 * state with a watch count, a red-packet marker, a house-type label, and the property, address,
 * project name and price. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.NearHouseEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyGoodHouseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is kept as given, and getCount and getView read it directly.
     */
    private List<NearHouseEntity.DataBean> mDataBeanList;

    public NearbyGoodHouseAdapter(Context mContext, List<NearHouseEntity.DataBean> mDataBeanList) {
        this.mContext = mContext;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // There is no placeholder, so an empty list gives zero rows.
        return mDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only one layout is ever inflated, so any recycled view already carries a ViewHolder in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bn_latest_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        NearHouseEntity.DataBean item = mDataBeanList.get(position);

        Glide.with(mContext).load(item.getProject_img()).into(vh.mImageProject);

        Glide.with(mContext).load(item.getAvatar_url()).into(vh.mPortrait);

        vh.mTvPeople.setText(item.getNickname());

        // A replay shows the record-play icon and a count such as "12人观看". A live item shows the
        // play icon, the "直播中" label and "12人". Each branch sets all four views, so a recycled row
        // shows no stale state.
        if (item.isIs_live() == false) {//isLive 为false表示回放
            //当前状态为回放时
            vh.mImagePlay.setVisibility(View.GONE);
            vh.mTvIsLive.setText("回放");
            vh.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            vh.mWatchNum.setText(item.getWatch_num() + "人观看");
        } else {
            vh.mImagePlay.setVisibility(View.VISIBLE);
            vh.mTvIsLive.setText("直播中");
            vh.mImageLiverecordPlay.setVisibility(View.GONE);
            vh.mWatchNum.setText(item.getWatch_num() + "人");
        }
        //是否有红包，false为没有，true为有
        if (item.isIs_redpack()) {
            vh.mImageRedPacket.setVisibility(View.VISIBLE);
        } else {
            vh.mImageRedPacket.setVisibility(View.GONE);
        }

        // "new" gives the new-house label and "second" the second-hand label. Any other live_type
        // value is labeled as rental.
        if (item.getLive_type().equals("new")) {
            vh.mHouseType.setText("新房");
        } else if (item.getLive_type().equals("second")) {
            vh.mHouseType.setText("二手房");
        } else {
            vh.mHouseType.setText("租房");
        }

        vh.mHouseNature.setText(item.getProperty());
        // City and area are joined by a single space, so city "A" and area "B" show as "A B".
        vh.mTvAddress.setText(item.getCity_name()+" "+item.getArea_name());
        vh.mTvProject.setText(item.getProject_name());
        // The price is shown exactly as the server's string, with no formatting.
        vh.mTvPrice.setText(item.getPrice());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.image_project)
        ImageView mImageProject;
        @Bind(R.id.image_liverecord_play)
        ImageView mImageLiverecordPlay;
        @Bind(R.id.portrait)
        CircleImageView mPortrait;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.image_play)
        ImageView mImagePlay;
        @Bind(R.id.tv_is_live)
        TextView mTvIsLive;
        @Bind(R.id.layout_live)
        LinearLayout mLayoutLive;
        @Bind(R.id.watch_num)
        TextView mWatchNum;
        @Bind(R.id.image_red_packet)
        ImageView mImageRedPacket;
        @Bind(R.id.house_type)
        TextView mHouseType;
        @Bind(R.id.house_nature)
        TextView mHouseNature;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.layout_up)
        RelativeLayout mLayoutUp;
        @Bind(R.id.tv_project)
        TextView mTvProject;
        @Bind(R.id.tv_price)
        TextView mTvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
