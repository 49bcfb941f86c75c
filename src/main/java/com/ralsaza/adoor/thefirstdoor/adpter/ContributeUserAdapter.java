/*
 * Renders a read-only contribution ranking list, one row per item, with no click handling.
 * createView reuses each row's ViewHolder through the view tag, shows medal images for the first
 * three positions and a "NO.n" label for the rest. It fills avatar, rank image, nickname, sex
 * image, ID and diamond count from the item's appuser, or clears them when there is no data.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.ContributeTopEntity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.zhy.autolayout.AutoFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContributeUserAdapter extends MBaseAdapter<ContributeTopEntity.DataBean> {

    /**
     * The list and context are handed to MBaseAdapter; createView reads them through the inherited
     * list and context fields.
     */
    public ContributeUserAdapter(List<ContributeTopEntity.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * position indexes straight into list, so it must lie between 0 and list.size() - 1.
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated once and its holder is stored as the tag; a recycled row gets its
        // holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_contributetop_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ContributeTopEntity.DataBean listData = list.get(position);
        // Every branch sets both mTvRank and mTvRankImg, so a recycled row cannot keep the medal
        // or label from its old position.
        if (position == 0) {
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mTvRankImg.setVisibility(View.VISIBLE);
            viewHolder.mTvRankImg.setBackgroundResource(R.mipmap.bn_gold_medal);
        } else if (position == 1) {
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mTvRankImg.setVisibility(View.VISIBLE);
            viewHolder.mTvRankImg.setBackgroundResource(R.mipmap.bn_silver_medal);
        } else if (position == 2) {
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mTvRankImg.setVisibility(View.VISIBLE);
            viewHolder.mTvRankImg.setBackgroundResource(R.mipmap.bn_copper_medal);
        } else {
            // Positions from 3 upward get a text rank one higher than the index: position 3 shows
            // "NO.4".
            viewHolder.mTvRankImg.setVisibility(View.GONE);
            viewHolder.mTvRank.setVisibility(View.VISIBLE);
            viewHolder.mTvRank.setText("NO." + (position + 1));
        }
        // A null item or a null appuser skips all data binding. A recycled row then has its
        // avatar, images and text cleared.
        if (listData != null && listData.getAppuser() != null) {
            //用户头像
            Glide.with(context).load(listData.getAppuser().getAvatar()).crossFade().into(viewHolder.mIvItemPortrait);
            //用户官衔
            Rank.getInstance().selectRank(listData.getAppuser().getLevel(), viewHolder.mImgRank);
            //用户昵称
            viewHolder.mNickname.setText(listData.getAppuser().getNickname());
            //用户性别
            Rank.getInstance().sexselect(listData.getAppuser().getSex(), viewHolder.mImgSex);
            //赋值用户ID
            viewHolder.mContributeNum.setText("ID: " + listData.getAppuser().getUuid());
            //赋值贡献值
            viewHolder.mDiamondNum.setText(listData.getSilver_all() + "钻");

        } else {
            // Cancels any image load still pending for the previous item first, so a late result
            // cannot land on the cleared avatar.
            Glide.clear(viewHolder.mIvItemPortrait);
            viewHolder.mIvItemPortrait.setImageDrawable(null);
            viewHolder.mImgRank.setImageDrawable(null);
            viewHolder.mImgSex.setImageDrawable(null);
            viewHolder.mNickname.setText("");
            viewHolder.mContributeNum.setText("");
            viewHolder.mDiamondNum.setText("");
        }

        return convertView;
    }


    /**
     * Fields are set by ContributeUserAdapter$ViewHolder$$ViewBinder. The ids listed here must
     * match those it looks up.
     */
    static class ViewHolder {
        @Bind(R.id.tvRank)
        TextView mTvRank;
        @Bind(R.id.tvRank_img)
        ImageView mTvRankImg;
        @Bind(R.id.ss)
        AutoFrameLayout mSs;
        @Bind(R.id.ivItemPortrait)
        CircleImageView mIvItemPortrait;
        @Bind(R.id.imgRank)
        ImageView mImgRank;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.imgSex)
        ImageView mImgSex;
        @Bind(R.id.contribute_num)
        TextView mContributeNum;
        @Bind(R.id.diamond_num)
        TextView mDiamondNum;
        @Bind(R.id.attention_btn)
        Button mAttentionBtn;
        @Bind(R.id.has_follow)
        TextView mHasFollow;
        @Bind(R.id.right)
        ImageView mRight;

        /**
         * Runs the binder against the inflated row, so every field is filled before createView
         * reads it.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
