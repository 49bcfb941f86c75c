/*
 * Supplies one list row per entry, in the same layout used by the other adapters here. Each
 * entry's appuser is read directly, while the watch count and the house come through living.
 * getView inflates a row only when no recycled view is given, keeps the ViewHolder in the tag, and
 * rewrites every displayed view from the entry at that position. There are no null checks, so
 * appuser, living and living's house must all be present for every entry.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.HcPeopleOFFEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HcPeopleOFFAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This field is package-private, unlike the list fields of the other adapters, so other
     * classes in this package can reach the list. It is the caller's list itself, read on every
     * call, and it must not be null.
     */
    List<HcPeopleOFFEntity.DataBean.HouseListBean> mHouseListBeendata;

    public HcPeopleOFFAdapter(Context context, List<HcPeopleOFFEntity.DataBean.HouseListBean> houseListBeendata) {
        mContext = context;
        mHouseListBeendata = houseListBeendata;
    }

    @Override
    public int getCount() {
        return mHouseListBeendata.size();
    }

    @Override
    public Object getItem(int position) {
        return mHouseListBeendata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflating and binding happen only for new rows; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_people_liveitem, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Every displayed view is written on each call, because a recycled row still shows the
        // last entry's data until it is overwritten.
        Glide.with(mContext).load(mHouseListBeendata.get(position).getAppuser().getAvatar()).into(mViewHolder.mImgPortrait);
        Rank.getInstance().selectRank(mHouseListBeendata.get(position).getAppuser().getLevel(), mViewHolder.mRank);
        mViewHolder.mTvName.setText(mHouseListBeendata.get(position).getAppuser().getNickname());
        // watch_num comes from living, not from the entry. For example, a value of 30 gives
        // "30人在看".
        mViewHolder.mTvCount.setText(mHouseListBeendata.get(position).getLiving().getWatch_num() + "人在看");
        mViewHolder.mProgressName.setText(mHouseListBeendata.get(position).getLiving().getHouse().getProject_name());
        mViewHolder.mCityName.setText(mHouseListBeendata.get(position).getLiving().getHouse().getPro_name());
        Glide.with(mContext).load(mHouseListBeendata.get(position).getLiving().getHouse().getProject_format_img()).into(mViewHolder.mBackground);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.background)
        ImageView mBackground;
        @Bind(R.id.ImgPortrait)
        CircleImageView mImgPortrait;
        @Bind(R.id.rank)
        ImageView mRank;
        @Bind(R.id.rl)
        RelativeLayout mRl;
        @Bind(R.id.tvName)
        TextView mTvName;
        @Bind(R.id.tvCount)
        TextView mTvCount;
        @Bind(R.id.progress_name)
        TextView mProgressName;
        @Bind(R.id.city_name)
        TextView mCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
