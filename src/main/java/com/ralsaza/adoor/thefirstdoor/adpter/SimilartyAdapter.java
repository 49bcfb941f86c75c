/*
 * Lists similar live-stream listings, one bn_latest_item row per SimilartyEntity.DataBean. The
 * count, item and id methods read the constructor's list directly. getView recycles rows through a
 * tagged ViewHolder, loads the project image and broker avatar with Glide, and then sets every
 * text and visibility from the item. The live state, red-packet flag and live type each choose
 * between fixed branches. Each branch sets the same views, so a recycled row shows only the
 * current item's state.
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
import com.ralsaza.adoor.thefirstdoor.entity.SimilartyEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SimilartyAdapter extends BaseAdapter {

    private Context mContext;
    private List<SimilartyEntity.DataBean> mDataBeanList;

    public SimilartyAdapter(Context context, List<SimilartyEntity.DataBean> dataBeanList) {
        mContext = context;
        mDataBeanList = dataBeanList;
    }


    @Override
    public int getCount() {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bn_latest_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SimilartyEntity.DataBean dataBean = mDataBeanList.get(position);

        //项目图片
        Glide.with(mContext).load(dataBean.getProject_img()).into(viewHolder.mImageProject);
        //经纪人头像
        Glide.with(mContext).load(dataBean.getAvatar_url()).into(viewHolder.mPortrait);
        //经纪人昵称
        viewHolder.mTvPeople.setText(dataBean.getNickname());
        // A live item shows the play icon and the live label and hides the replay icon; a finished
        // one does the reverse. Only the watch-count suffix differs, so a count of 120 reads
        // "120人观看" for a replay and "120人" while live.
        if (dataBean.isIs_live() == false) {
            viewHolder.mImagePlay.setVisibility(View.GONE);
            viewHolder.mTvIsLive.setText("回放");
            viewHolder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            viewHolder.mWatchNum.setText(dataBean.getWatch_num()+"人观看");
        } else {
            viewHolder.mImagePlay.setVisibility(View.VISIBLE);
            viewHolder.mTvIsLive.setText("直播中");
            viewHolder.mImageLiverecordPlay.setVisibility(View.GONE);
            viewHolder.mWatchNum.setText(dataBean.getWatch_num()+"人");

        }
        // Both branches set the red-packet icon explicitly; without the GONE branch, a recycled
        // row could keep the icon from an earlier item.
        if (dataBean.isIs_redpack() == true) {
            viewHolder.mImageRedPacket.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mImageRedPacket.setVisibility(View.GONE);
        }
        // getLive_type() is dereferenced directly, so a null live type throws here. "new" and
        // "second" get their own labels, and any other value, such as an empty string, is shown as
        // the rental label.
        if(dataBean.getLive_type().equals("new")) {
            viewHolder.mHouseType.setText("新房");
        }else if(dataBean.getLive_type().equals("second")){
            viewHolder.mHouseType.setText("二手房");
        }else {
            viewHolder.mHouseType.setText("租房");
        }
        viewHolder.mHouseNature.setText(dataBean.getProperty());
        // City and area are joined with one space; a null part is printed as the text "null",
        // since this is string concatenation.
        viewHolder.mTvAddress.setText(dataBean.getCity_name() + " " + dataBean.getArea_name());
        viewHolder.mTvProject.setText(dataBean.getProject_name());
        viewHolder.mTvPrice.setText(dataBean.getPrice());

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
