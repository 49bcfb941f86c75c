/*
 * Supplies one list row per search result item, in the order of the list it was given. getView
 * reuses a recycled row and its cached holder when one is passed in; otherwise it inflates
 * bn_latest_item and binds a new holder. It then loads the project and avatar images with Glide,
 * sets the rank icon and the text fields, and picks a house type label from live_type. Finally it
 * shows either live or replay state and the red packet icon. The list is kept by reference, so
 * every call reads the caller's current list.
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
import com.ralsaza.adoor.thefirstdoor.entity.SearchDataEntiy;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ForYouRecommedAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held exactly as passed in; getCount, getItem and getView all index this list directly.
     */
    private List<SearchDataEntiy.DataBean> mDataBeen;

    public ForYouRecommedAdapter(Context mContext, List<SearchDataEntiy.DataBean> dataBeen) {
        this.mContext = mContext;
        this.mDataBeen=dataBeen;
    }


    @Override
    public int getCount() {
        // The row count is simply the list size, so an empty list shows no rows.
        return  mDataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow positions rather than items.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row. The new holder is stored as the row's
        // tag so that later recycled calls get it back with getTag instead of finding the views
        // again.
        if (convertView == null) {
            // Because the root is null, the row is inflated without parent layout params, and it
            // is not attached here; the list attaches the returned view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bn_latest_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both images are requested on every call, so a recycled row gets the current item's
        // pictures rather than keeping the previous ones.
        Glide.with(mContext).load(mDataBeen.get(position).getProject_img()).into(  viewHolder.mImageProject);
        Glide.with(mContext).load(mDataBeen.get(position).getAvatar_url()).into(  viewHolder.mPortrait);
        Rank.getInstance().selectRank(mDataBeen.get(position).getLevel(),viewHolder.mLevel);

        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // passing null to setText.
        viewHolder.mTvPeople.setText(""+mDataBeen.get(position).getNickname());
        viewHolder.mHouseNature.setText(mDataBeen.get(position).getProperty());
        viewHolder.mTvAddress.setText(mDataBeen.get(position).getArea_name());
        viewHolder.mTvProject.setText(mDataBeen.get(position).getProject_name());
        viewHolder.mTvPrice.setText(mDataBeen.get(position).getPrice());

        // A live_type of "new" or "second" each selects its own fixed label, and any other value
        // gets the third label. A null live_type throws here, because equals is called on it.
        if (mDataBeen.get(position).getLive_type().equals("new")){
            viewHolder.mHouseType.setText("新房");
        }else if (mDataBeen.get(position).getLive_type().equals("second")){
            viewHolder.mHouseType.setText("二手房");
        }else {
            viewHolder.mHouseType.setText("租房");
        }

        // Both branches set both play icons, the state text and the watch count, so a recycled row
        // never keeps the previous item's state. For example, watch_num 12 shows "12人" while the
        // item is live and "12人观看" for a replay.
        if (mDataBeen.get(position).isIs_live()){
            viewHolder.mImageLiverecordPlay.setVisibility(View.GONE);
            viewHolder.mImagePlay.setVisibility(View.VISIBLE);
            viewHolder.mTvIsLive.setText("直播中");
            viewHolder.mWatchNum.setText(mDataBeen.get(position).getWatch_num()+"人");
        }else {
            viewHolder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            viewHolder.mImagePlay.setVisibility(View.GONE);
            viewHolder.mTvIsLive.setText("回放");
            viewHolder.mWatchNum.setText(mDataBeen.get(position).getWatch_num()+"人观看");
        }

        // The icon is set in both branches for the same recycling reason.
        if (mDataBeen.get(position).isIs_redpack()){
            viewHolder.mImageRedPacket.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mImageRedPacket.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches one row's views so that getView can skip view lookups. ButterKnife.bind fills the
     * fields once for each inflated row.
     */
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
