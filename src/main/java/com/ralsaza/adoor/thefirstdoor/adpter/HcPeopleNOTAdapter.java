/*
 * Supplies one list row per entry, using the same row layout as the other adapters here plus a
 * badge view, mZhiboo. Here appuser, house and watch_num sit directly on each entry rather than
 * under living. getView tolerates a missing appuser or house: it either fills each group of views
 * from the entry or clears the group explicitly. The is_live flag chooses which of two mipmap
 * images the badge shows. Rows are recycled through convertView, with the ViewHolder kept in the
 * view's tag.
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
import com.ralsaza.adoor.thefirstdoor.entity.HcPeopleNOTEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HcPeopleNOTAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is stored by reference and read on every call. It must not be null, since getCount
     * calls size on it, and no element may be null, since getView calls methods on each one.
     */
    private List<HcPeopleNOTEntity.DataBean.HouseListBean> mHouseListBeen;

    public HcPeopleNOTAdapter(Context context, List<HcPeopleNOTEntity.DataBean.HouseListBean> houseListBeen) {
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
        // The position serves as the id, so ids move when entries are inserted or removed ahead of
        // an entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Only a new row is inflated and bound. A recycled row reuses the holder found in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_people_liveitem, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the badge, so a recycled row never keeps the image chosen for an
        // earlier entry.
        if (mHouseListBeen.get(position).isIs_live()) {
            Glide.with(mContext).load(R.mipmap.zhibozi).into(mViewHolder.mZhiboo);
        } else {
            Glide.with(mContext).load(R.mipmap.huifang).into(mViewHolder.mZhiboo);
        }

        // When house is null, these three views are cleared.
        if (mHouseListBeen.get(position).getHouse() != null) {
            mViewHolder.mProgressName.setText(mHouseListBeen.get(position).getHouse().getProject_name());
            mViewHolder.mCityName.setText(mHouseListBeen.get(position).getHouse().getPro_name());
            Glide.with(mContext).load(mHouseListBeen.get(position).getHouse().getProject_format_img()).into(mViewHolder.mBackground);
        } else {
            mViewHolder.mProgressName.setText("");
            mViewHolder.mCityName.setText("");
            // load is overloaded, so a bare null would not compile; the String cast selects one
            // overload. The call still goes through into(), which replaces whatever request the
            // recycled view held.
            Glide.with(mContext).load((String) null).into(mViewHolder.mBackground);
        }
     // Avatar, rank, name and watch count are all set only when appuser is present, and cleared
     // otherwise. watch_num is read from the item itself, not from appuser.
     if (mHouseListBeen.get(position).getAppuser()!=null){
         Glide.with(mContext).load(mHouseListBeen.get(position).getAppuser().getAvatar()).into(mViewHolder.mImgPortrait);
         Rank.getInstance().selectRank(mHouseListBeen.get(position).getAppuser().getLevel(), mViewHolder.mRank);
         mViewHolder.mTvName.setText(mHouseListBeen.get(position).getAppuser().getNickname());
         // Example: a watch_num of 5 gives "5人在看".
         mViewHolder.mTvCount.setText(mHouseListBeen.get(position).getWatch_num() + "人在看");
     } else {
         Glide.with(mContext).load((String) null).into(mViewHolder.mImgPortrait);
         // selectRank is skipped in this branch, so the badge drawable is removed directly.
         // Otherwise a recycled row would keep the previous entry's rank image.
         mViewHolder.mRank.setImageDrawable(null);
         mViewHolder.mTvName.setText("");
         mViewHolder.mTvCount.setText("");
     }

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
        @Bind(R.id.zhibo)
        ImageView mZhiboo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
