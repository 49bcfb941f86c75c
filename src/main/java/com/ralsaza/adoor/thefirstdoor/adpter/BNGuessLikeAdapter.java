/*
 * Fills the rows of a list of home-attention entries, each shown as a house or topic card with
 * live or replay status, the broker's name and sex icon, up to three tags and optional red-packet,
 * encryption and pay badges. createView inflates a row once, keeps its widgets in a ViewHolder
 * stored as the view's tag, and on every call rewrites the widgets from the entry at that
 * position. The house-type code picks the type label and icon, the type string handed to the share
 * and red-packet screens, and the detail activity opened on tap. The codes are 1, 2, 3, with any
 * other value treated as a topic. Click listeners are replaced on each bind and capture that row's
 * entry.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicDetailsActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * The list of DataBean entries and the context used below both come from MBaseAdapter through the
 * constructor.
 */
public class BNGuessLikeAdapter extends MBaseAdapter<HomeAttentionEntity.DataBean> {
    /**
     * This is shared by all rows and holds the type string of whichever row was bound last.
     */
    private String house_type;

    /**
     * The context must be an Activity, because the name, share and red-packet click handlers cast
     * it to Activity when they start screens.
     */
    public BNGuessLikeAdapter(List<HomeAttentionEntity.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * position indexes the adapter's list. The method returns either a freshly inflated row or the
     * recycled convertView with all of its content rewritten.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row pays for inflation and the view lookups in the ViewHolder constructor. A
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_recommend_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // item is final so the anonymous listeners created below keep pointing at this entry after
        // createView returns.
        final HomeAttentionEntity.DataBean item = list.get(position);

        //项目名称
        holder.mProjectName.setText(item.getHouse_name());
        //小区地址
        holder.mTvAddress.setText(item.getHouse().getCity_name() + " " + item.getHouse().getArea_name());

        // Rank chooses the sex icon for the broker's avatar row from the user's sex value.
        Rank.getInstance().sexselect(item.getAppuser().getSex(), holder.mIvSex);

        // Each badge is set to both VISIBLE and GONE in its two branches, so a recycled row never
        // keeps a badge from the entry it showed before.
        if (item.isHas_red_packet()) {
            holder.mRedpack.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        if (list.get(position).isBroker_show()) {
            holder.mEncryption.setVisibility(View.VISIBLE);
        } else {
            holder.mEncryption.setVisibility(View.GONE);
        }
        if (list.get(position).isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        holder.mTvPeople.setText(item.getAppuser().getNickname());
        // A new listener replaces the previous row's one on every bind. Tapping the nickname opens
        // the broker detail screen for this entry's broker_uid, with an empty second argument.
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BNBorkerDetailActivity.startAction((Activity) context,item.getBroker_uid(),"");
            }
        });
        holder.mHouseNature.setText(item.getHouse().getProperty_value());
        // Example: house_type 2 gives the second-hand label, the type string "second", the price
        // text and the matching icon. A value such as 0 or 4 falls through to the topic branch,
        // which still sets the price text.
        if (item.getHouse().getHouse_type() == 1) {
            holder.mHouseType.setText("新房");
            house_type = "new";
            holder.mTvPrice.setText(item.getHouse().getPrice_str());
            Rank.getInstance().house_type("new", holder.mImgType);
        } else if (item.getHouse().getHouse_type() == 2) {
            holder.mHouseType.setText("二手房");
            house_type = "second";
            holder.mTvPrice.setText(item.getHouse().getPrice_str());
            Rank.getInstance().house_type("second", holder.mImgType);
        } else if (item.getHouse().getHouse_type() == 3) {
            holder.mHouseType.setText("租房");
            house_type = "rank";
            holder.mTvPrice.setText(item.getHouse().getPrice_str());
            Rank.getInstance().house_type("rank", holder.mImgType);
        } else {
            holder.mHouseType.setText("话题");
            house_type = "topics";
            holder.mTvPrice.setText(item.getHouse().getPrice_str());
            Rank.getInstance().house_type("topics", holder.mImgType);
        }
        // the field is overwritten by every row, so the click handlers keep this row's value
        final String rowHouseType = house_type;

        // The id and house_id are turned into strings by appending "". isBroker_show is read from
        // the list at tap time using the captured position.
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareLiveAct.actionStart((Activity) context, item.getId() + "",
                        item.getAppuser().getNickname(),
                        item.getHouse_name(),
                        item.getAppuser().getAvatar(),
                        item.getHouse().getProject_format_img(), "web", "", rowHouseType,
                        list.get(position).isBroker_show(), item.getHouse_id() + "");
            }
        });

        // Live rows put back mWatchDefault, the layout's original watch text, because replay rows
        // overwrite it with their own text. External live entries swap to the alternate status
        // container mStatusE instead of the normal one.
        if (item.is_live()) {//显示直播中布局
            holder.mTvWatch.setText(holder.mWatchDefault);
            if (item.is_extern()) {
                holder.mStatus.setVisibility(View.GONE);
                holder.mStatusE.setVisibility(View.VISIBLE);
            } else {
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mStatusE.setVisibility(View.GONE);
                holder.mTvLive.setText("直播中");
                holder.mImgLiveing.setVisibility(View.VISIBLE);
            }
        } else {//显示回放布局
            // The replay branch hides mStatusE and the live indicator, undoing whatever a recycled
            // live row left behind.
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mTvLive.setText("回放");
            holder.mImgLiveing.setVisibility(View.GONE);
            holder.mTvWatch.setText("已观看");
        }

        // The tag string is split on commas, and at most its first three parts are shown, each
        // prefixed with "·" and followed by two spaces. Example: "a,b,c,d" becomes "·a  ·b  ·c  ".
        String sourceStr = item.getHouse().getHouse_label_value();
        StringBuilder sb = new StringBuilder();
        String sourceStrArray[] = sourceStr.split(",");
        // The two branches cap the loop at the smaller of the part count and 3, so a four-part
        // string never reaches index 3.
        if (sourceStrArray.length < 3) {
            for (int i = 0; i < sourceStrArray.length; i++) {
                sb.append("·" + sourceStrArray[i] + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("·" + sourceStrArray[i] + "  ");
            }
        }

        holder.mHouseLable.setText(sb.toString());
        // Both images load through the shared ImageLoaderUtil instance, into the project image and
        // the broker's portrait.
        ImageLoaderUtil.getInstance().loadImage(item.getHouse().getProject_format_img(), holder.mImageProject);
        ImageLoaderUtil.getInstance().loadImage(item.getAppuser().getAvatar(), holder.mPortrait);
        // This shows the watch count followed by the person counter character, for example 12
        // becomes "12人".
        holder.mTvNum.setText(item.getWatch_num() + "人");


        // The request built here depends on which red-packet ids are nonzero: both, broker only,
        // or client only. Each case is serialised with toString and passed to BNRedpacket together
        // with this row's type string.
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both broker and client ids are nonzero, so the combined parameter carries both
                // ids.
                if (item.getRed_packet_id().getBroker() != 0 && item.getRed_packet_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(item.getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(item.getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, item.getId() + "", item.getHouse().getProject_name(),
                            item.getAppuser().getThumb_avatar(), "",
                            getRedPacketParam.toString(), rowHouseType);
                } else if (item.getRed_packet_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(item.getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, item.getId() + "", item.getHouse().getProject_name(),
                            item.getAppuser().getThumb_avatar(), "",
                            getRedPacketBParam.toString(), rowHouseType);
                } else if (item.getRed_packet_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(item.getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, item.getId() + "", item.getHouse().getProject_name(),
                            item.getAppuser().getThumb_avatar(), "",
                            getRedPacketCParam.toString(), rowHouseType);
                }
            }
        });

        // Tapping the info block passes house_id and the fixed map value "livemanage" to a detail
        // screen.
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("house_id", item.getHouse_id() + "");
                bundle.putString("map", "livemanage");
                // The type is read again from the entry at tap time. Code 1 opens the new-house
                // screen, 2 the second-hand screen, 3 the rental screen, and anything else the
                // topic screen, the same split as the label above.
                if (item.getHouse().getHouse_type() == 1) {
                    Intent intent = new Intent(context, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getHouse().getHouse_type() == 2) {
                    Intent intent = new Intent(context, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getHouse().getHouse_type() == 3) {
                    Intent intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        // The same view is returned whether it was inflated or recycled, so the list can hand it
        // back on a later call.
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_type)
        ImageView mImgType;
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
        @Bind(R.id.house_info)
        LinearLayout mHouseInfo;
        @Bind(R.id.image_project)
        BitmapImageView mImageProject;
        @Bind(R.id.image_liverecord_play)
        ImageView mImageLiverecordPlay;
        @Bind(R.id.img_liveing)
        ImageView mImgLiveing;
        @Bind(R.id.tv_live)
        TextView mTvLive;
        @Bind(R.id.status)
        AutoLinearLayout mStatus;
        @Bind(R.id.redpack)
        ImageView mRedpack;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.img_share)
        ImageView mImgShare;
        @Bind(R.id.live)
        AutoRelativeLayout mLive;
        @Bind(R.id.tv_people_foreshow)
        TextView mTvPeopleForeshow;
        @Bind(R.id.image_Sex_foreshow)
        ImageView mImageSexForeshow;
        @Bind(R.id.share_foreshow)
        ImageView mShareForeshow;
        @Bind(R.id.foreshow)
        AutoRelativeLayout mForeshow;
        @Bind(R.id.imageView14)
        ImageView mImageView14;
        @Bind(R.id.fenxiangjiang)
        TextView mFenxiangjiang;
        @Bind(R.id.sharecommend)
        TextView mSharecommend;
        @Bind(R.id.left_money)
        TextView mLeftMoney;
        @Bind(R.id.dh_history)
        Button mDhHistory;
        @Bind(R.id.three)
        AutoRelativeLayout mThree;
        @Bind(R.id.start_remind)
        TextView mStartRemind;
        @Bind(R.id.count_down_timer_view)
        BNCountdownView mCountDownTimerView;
        @Bind(R.id.foreshow_num)
        TextView mForeshowNum;
        @Bind(R.id.clock)
        ImageView mClock;
        @Bind(R.id.kaibotixing_tv)
        TextView mKaibotixingTv;
        @Bind(R.id.kaibotixing)
        LinearLayout mKaibotixing;
        @Bind(R.id.time)
        RelativeLayout mTime;
        @Bind(R.id.clickLayout)
        AutoLinearLayout mClickLayout;
        @Bind(R.id.img_liveing_e)
        ImageView mImgLiveingE;
        @Bind(R.id.tv_live_e)
        TextView mTvLiveE;
        @Bind(R.id.status_e)
        AutoLinearLayout mStatusE;
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        /**
         * This holds the watch text as the layout defined it, captured before createView ever
         * changes it, so live rows can restore it after a replay row overwrote it.
         */
        CharSequence mWatchDefault;

        ViewHolder(View view) {
            // The binding has to come first, because mTvWatch is null until ButterKnife.bind has
            // run.
            ButterKnife.bind(this, view);
            mWatchDefault = mTvWatch.getText();
        }
    }
}
