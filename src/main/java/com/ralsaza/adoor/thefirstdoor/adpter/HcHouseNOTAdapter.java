/*
 * Fills each row of a list of live house entries from HouseListBean items, recycling row views
 * through a tag-stored ViewHolder. getView shows a live or replay badge. It fills the project
 * name, place name and background image from the entry's house, and the avatar, rank, nickname and
 * watch count from its appuser. When either nested object is null, the views it would fill are
 * cleared instead, so a recycled row never shows another entry's data.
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
import com.ralsaza.adoor.thefirstdoor.entity.HcHouseNOTEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HcHouseNOTAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy. It must be non-null, because getCount calls
     * size() on it.
     */
    private List<HcHouseNOTEntity.DataBean.HouseListBean> mHouseListBeenList;
    private Context mContext;


    public HcHouseNOTAdapter(Context context, List<HcHouseNOTEntity.DataBean.HouseListBean> houseListBeen) {
        mContext = context;
        this.mHouseListBeenList = houseListBeen;
    }

    @Override
    public int getCount() {
        return mHouseListBeenList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHouseListBeenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_people_liveitem, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The badge follows is_live: zhibozi while live, huifang otherwise.
        if (mHouseListBeenList.get(position).isIs_live()) {
            Glide.with(mContext).load(R.mipmap.zhibozi).into(vh.mZhiboo);
        } else {
            Glide.with(mContext).load(R.mipmap.huifang).into(vh.mZhiboo);
        }
        // A null house clears the two text views and loads a null source into the background, so
        // the image from the row's previous entry is not left showing.
        if (mHouseListBeenList.get(position).getHouse() != null) {
            vh.mProgressName.setText(mHouseListBeenList.get(position).getHouse().getProject_name());
            vh.mCityName.setText(mHouseListBeenList.get(position).getHouse().getPro_name());
            Glide.with(mContext).load(mHouseListBeenList.get(position).getHouse().getProject_format_img()).into(vh.mBackground);
        } else {
            vh.mProgressName.setText("");
            vh.mCityName.setText("");
            // The cast to String chooses Glide's load(String) overload for the null argument.
            Glide.with(mContext).load((String) null).into(vh.mBackground);
        }
        // The watch count is shown only together with the appuser. For example, watch_num 8 reads
        // "8人在看", and a null appuser leaves the count empty.
        if (mHouseListBeenList.get(position).getAppuser() != null) {
            Glide.with(mContext).load(mHouseListBeenList.get(position).getAppuser().getAvatar()).into(vh.mImgPortrait);
            Rank.getInstance().selectRank(mHouseListBeenList.get(position).getAppuser().getLevel(), vh.mRank);
            vh.mTvName.setText(mHouseListBeenList.get(position).getAppuser().getNickname());
            vh.mTvCount.setText(mHouseListBeenList.get(position).getWatch_num() + "人在看");
        } else {
            Glide.with(mContext).load((String) null).into(vh.mImgPortrait);
            // Clearing the drawable removes the previous row's rank icon, since Rank is not called
            // on this path.
            vh.mRank.setImageDrawable(null);
            vh.mTvName.setText("");
            vh.mTvCount.setText("");
        }
        return convertView;
    }

    /**
     * The constructor fills the nine fields through the matching ViewBinder. The holder then lives
     * in the row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.zhibo)
        ImageView mZhiboo;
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
        @Bind(R.id.background)
        ImageView mBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
