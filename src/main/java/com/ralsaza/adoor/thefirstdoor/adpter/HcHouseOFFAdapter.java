/*
 * Supplies one list row per house entry. Each row shows the appuser's avatar, level badge and
 * nickname, a watch count, the house's project and pro names, and a cover image. getView inflates
 * a row only when no recycled view is offered, stores its ViewHolder in the view's tag, and then
 * fills every displayed view from the entry at that position. All data comes through the chain
 * entry, living, then appuser or house, so every entry must have non-null living, appuser and
 * house links.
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
import com.ralsaza.adoor.thefirstdoor.entity.HcHouseOFFEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HcHouseOFFAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is stored by reference and read on every call, so the caller's later changes to it
     * show up here. It must not be null, because getCount calls size on it.
     */
    private List<HcHouseOFFEntity.DataBean.HouseListBean> mHouseListBeen;

    public HcHouseOFFAdapter(Context context, List<HcHouseOFFEntity.DataBean.HouseListBean> houseListBeen) {
        mContext = context;
        mHouseListBeen = houseListBeen;
    }

    @Override
    public int getCount() {
        return mHouseListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mHouseListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id shifts whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A recycled row already carries its holder in the tag. Inflating the layout and binding
        // views by id therefore happens only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_people_liveitem, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Each displayed view is written on every call, because a recycled row keeps whatever the
        // previous entry put there. Skipping a view would show stale data. The level and the rank
        // ImageView are passed to Rank's shared instance.
        Glide.with(mContext).load(mHouseListBeen.get(position).getLiving().getAppuser().getAvatar()).into(mViewHolder.mImgPortrait);
        Rank.getInstance().selectRank(mHouseListBeen.get(position).getLiving().getAppuser().getLevel(), mViewHolder.mRank);
        mViewHolder.mTvName.setText(mHouseListBeen.get(position).getLiving().getAppuser().getNickname());
        // The count is joined to a fixed suffix; for example, a watch_num of 12 gives "12人在看".
        mViewHolder.mTvCount.setText(mHouseListBeen.get(position).getLiving().getWatch_num() + "人在看");
        mViewHolder.mProgressName.setText(mHouseListBeen.get(position).getLiving().getHouse().getProject_name());
        mViewHolder.mCityName.setText(mHouseListBeen.get(position).getLiving().getHouse().getPro_name());
        Glide.with(mContext).load(mHouseListBeen.get(position).getLiving().getHouse().getProject_format_img()).into(mViewHolder.mBackground);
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
