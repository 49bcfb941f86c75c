/*
 * Builds list rows from SiftEntity.DataBean items and starts the share screen from a row. getView
 * inflates fragment_sift_item only when no row is handed back for reuse, keeps a ViewHolder in the
 * row's tag, and then fills names, counts, level, images and the live badge from the item at that
 * position. A click on the mDashang image opens ShareAwardsActivity, with extras picked by the
 * item's share type and by the saved isBroker flag. getCount, getItem and getView all read the
 * list passed to the constructor.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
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
import com.ralsaza.adoor.thefirstdoor.activity.ShareAwardsActivity;
import com.ralsaza.adoor.thefirstdoor.entity.SiftEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HSiftAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept as the caller's reference, not copied, so getCount and getView see later changes to it;
     * it must not be null.
     */
    private List<SiftEntity.DataBean> mList;


    public HSiftAdapter(Context context, List<SiftEntity.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A fresh row is inflated and bound once, and its holder is stored as the tag. A reused
        // row only fetches that tag, so any row handed back here must have been built by this
        // method.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_sift_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.mTvName.setText(mList.get(position).getNickname());
        // The count gets a fixed suffix, e.g. a watch_num of 12 shows as 12在看.
        vh.mCount.setText(mList.get(position).getWatch_num() + "在看");
        vh.mHouseName.setText(mList.get(position).getProject_name());
        vh.mCity.setText(mList.get(position).getPro_name());
        // Level display is handed to the shared Rank instance along with the target ImageView.
        Rank.getInstance().selectRank(mList.get(position).getLevel(),vh.mLevel);

        // 圆形头像
        Glide.with(mContext).load(mList.get(position).getAvatar_url()).into(vh.mImgPortrait);
        //直播间图片
        Glide.with(mContext).load(mList.get(position).getProject_img()).into(vh.mRlImg);

        vh.mDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both branches set an image, so a reused row never keeps the badge of the item it showed
        // before.
        if (mList.get(position).is_live()) {
            //直播中
            Glide.with(mContext).load(R.mipmap.zhibozi).into(vh.mLiveType);
        } else {
            //回放
            Glide.with(mContext).load(R.mipmap.huifang).into(vh.mLiveType);
        }

        // Only release type 3 shows the share button; GONE otherwise, so it takes no space. Both
        // branches are needed because rows are reused.
        if (mList.get(position).getRelease_type() == 3) {
            vh.mDashang.setVisibility(View.VISIBLE);
        } else {
            vh.mDashang.setVisibility(View.GONE);
        }

        //点击分享/打赏
        vh.mDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareAwardsActivity.class);
                // The literal is compared first, so a null share type falls through to the last
                // branch instead of throwing.
                if ("picture".equals(mList.get(position).getShare_type())){
                    intent.putExtra("share_type", mList.get(position).getShare_type());
                    intent.putExtra("share_image", mList.get(position).getShare_image_url());
                    intent.putExtra("share_w", mList.get(position).getShare_image_width());
                    intent.putExtra("share_h", mList.get(position).getShare_image_height());
                    intent.putExtra("share_reward_id", mList.get(position).getShare_reward_id());
                    intent.putExtra("live_record_id", mList.get(position).getId());
                    intent.putExtra("broker_name",mList.get(position).getNickname());
                    // isBroker defaults to false, so when the flag was never saved the client
                    // value of share_silver is sent.
                    if(PreferencesUtils.getBoolean(mContext,"isBroker",false)){
                        intent.putExtra("share_silver", mList.get(position).getShare_silver());
                    }else{
                        intent.putExtra("share_silver", mList.get(position).getShare_silver_client());
                    }

                }else if("live".equals(mList.get(position).getShare_type())){
                    // Unlike the picture branch, no image size is sent; house_name comes from
                    // pro_name and img_url from the avatar.
                    intent.putExtra("share_type", mList.get(position).getShare_type());
                    intent.putExtra("share_image", mList.get(position).getShare_image_url());
                    intent.putExtra("live_record_id", mList.get(position).getId());
                    intent.putExtra("share_reward_id", mList.get(position).getShare_reward_id());
                    intent.putExtra("house_name", mList.get(position).getPro_name());
                    intent.putExtra("img_url", mList.get(position).getAvatar_url());
                    intent.putExtra("broker_name",mList.get(position).getNickname());
                    if(PreferencesUtils.getBoolean(mContext,"isBroker",false)){
                        intent.putExtra("share_silver", mList.get(position).getShare_silver());
                    }else{
                        intent.putExtra("share_silver", mList.get(position).getShare_silver_client());
                    }

                }else{
                    // Any other share type, null included, sends the share link instead of a share
                    // image.
                    intent.putExtra("share_type", mList.get(position).getShare_type());
                    intent.putExtra("share_url",mList.get(position).getShare_link());
                    intent.putExtra("img_url",mList.get(position).getAvatar_url());
                    intent.putExtra("house_name",mList.get(position).getPro_name());
                    intent.putExtra("share_reward_id", mList.get(position).getShare_reward_id());
                    intent.putExtra("live_record_id", mList.get(position).getId());
                    intent.putExtra("broker_name",mList.get(position).getNickname());

                    if(PreferencesUtils.getBoolean(mContext,"isBroker",false)){
                        intent.putExtra("share_silver", mList.get(position).getShare_silver());
                    }else{
                        intent.putExtra("share_silver", mList.get(position).getShare_silver_client());
                    }
                }
                // The context given to the constructor launches the share screen.
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.rl_img)
        ImageView mRlImg;
        @Bind(R.id.ImgPortrait)
        CircleImageView mImgPortrait;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.rl)
        RelativeLayout mRl;
        @Bind(R.id.tvName)
        TextView mTvName;
        @Bind(R.id.count)
        TextView mCount;
        @Bind(R.id.house_name)
        TextView mHouseName;
        @Bind(R.id.city)
        TextView mCity;
        @Bind(R.id.dashang)
        ImageView mDashang;
        @Bind(R.id.livetype)
        ImageView mLiveType;



        /**
         * Fields are bound here in the constructor, so they can be used as soon as the holder
         * exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }




}
