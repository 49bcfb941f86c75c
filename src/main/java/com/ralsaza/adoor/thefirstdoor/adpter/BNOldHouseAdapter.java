/*
 * Adapter that shows one list row per `DataBean` of a house or live-stream listing. It reuses rows
 * through a tagged `ViewHolder` and copies the bean's text, flags and images into the row. It also
 * wires click listeners that open the share, broker-detail, house-detail and red-packet screens.
 * The `list` and `context` fields come from `MBaseAdapter`. `context` must be an `Activity`,
 * because several listeners cast it. Listeners read `list.get(position)` when clicked, not when
 * bound, so the list should not change while rows are on screen.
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
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNUsedHouseEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BNOldHouseAdapter extends MBaseAdapter<BNUsedHouseEntity.DataBeanX.DataBean> {
    /**
     * Hands the bean list and context to the base adapter, which keeps them as the `list` and
     * `context` fields used by `createView`.
     */
    public BNOldHouseAdapter(List<BNUsedHouseEntity.DataBeanX.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * Builds or refreshes the row for `position`. A reused row still carries the state of whatever
     * bean it showed before, which is why nearly every visibility below is set in both branches.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's `layout_*` attributes are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_oldhouse_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag set at creation holds the holder, so reused rows skip the id lookups.
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        holder.mTvPeople.setText(list.get(position).getNickname());
        holder.mProjectName.setText(list.get(position).project_name);
        holder.mTvAddress.setText(list.get(position).city_name + " " + list.get(position).area_name);
        // There are three cases. A live stream with `is_extern` shows `mStatusE` and hides
        // `mLinearPoint`. A live stream without it shows the point icon, the "直播中" text and no
        // play icon. A finished stream shows "回放", the play icon and no point.
        if (list.get(position).is_live) {
            if (list.get(position).is_extern()) {
                holder.mStatusE.setVisibility(View.VISIBLE);
                holder.mLinearPoint.setVisibility(View.GONE);
            } else {
                holder.mLinearPoint.setVisibility(View.VISIBLE);
                holder.mStatusE.setVisibility(View.GONE);
                holder.mIsLive.setText("直播中");
                holder.mImageLiverecordPlay.setVisibility(View.GONE);
                holder.mPoint.setVisibility(View.VISIBLE);
                holder.mTvWatch.setText("正在观看");
            }
        } else {
            holder.mLinearPoint.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mIsLive.setText("回放");
            holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            holder.mPoint.setVisibility(View.GONE);
            holder.mTvWatch.setText("已观看");
        }
        if (list.get(position).is_redpack()) {
            holder.mRedpack.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        // Any non-null value other than "female" gets the male icon. A null value clears the icon.
        if (list.get(position).getSex() != null) {
            if (list.get(position).getSex().equals("female")) {
                holder.mIvSex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                holder.mIvSex.setBackgroundResource(R.mipmap.nan_new);
            }
        } else {
            holder.mIvSex.setBackgroundResource(0);
        }
        if (list.get(position).isBroker_show()) {
            holder.mEncryption.setVisibility(View.VISIBLE);
        } else {
            holder.mEncryption.setVisibility(View.GONE);
        }
        holder.mHouseNature.setText(list.get(position).property);
        // For example, `house_type` 1 gives "新房" and 2 gives "二手房". Any other value, such as 0 or
        // 3, falls through to "租房".
        if (list.get(position).house_type == 1) {
            holder.mHouseType.setText("新房");
        } else if (list.get(position).house_type == 2) {
            holder.mHouseType.setText("二手房");
        } else {
            holder.mHouseType.setText("租房");
        }
        // The type icon is keyed on `live_type`, while the text above is keyed on `house_type`;
        // the two fields are read independently.
        Rank.getInstance().house_type(list.get(position).live_type, holder.mImgType);
        holder.mTvPrice.setText(list.get(position).price);
        // A new listener is set on each bind and replaces the one a recycled row had, so clicks
        // use this call's `position`. The numeric id and `house_id` are passed as strings by
        // concatenating with an empty string.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareLiveAct.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getNickname(), list.get(position).getProject_name(), list.get(position).getAvatar_url(), list.get(position).getProject_img(),
                        "web", "", list.get(position).getLive_type(), list.get(position).isBroker_show(), list.get(position).getHouse_id() + "");
            }
        });
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the broker screen for this row's `broker_uid`; the second argument is
                // always passed empty here.
                BNBorkerDetailActivity.startAction((Activity) context, list.get(position).getBroker_uid(), "");
            }
        });
        // Joins at most the first three labels. For example, labels A and B give "·  A  ·  B  "
        // with two spaces after each dot. Four labels A to D give "· A  · B  · C  ", with one
        // space after each dot and D dropped. An empty list leaves the text empty.
        List<BNUsedHouseEntity.DataBeanX.DataBean.LabelBean> sourceArr = list.get(position).label;
        StringBuilder sb = new StringBuilder();
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·  " + sourceArr.get(i).property_value + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("· " + sourceArr.get(i).property_value + "  ");
            }
        }
        holder.mHouseLable.setText(sb.toString());


        // Both images load through the shared loader, so a recycled row's old picture is replaced
        // once the new load runs.
        ImageLoaderUtil.getInstance().loadImage(list.get(position).avatar_url, holder.mPortrait);
        ImageLoaderUtil.getInstance().loadImage(list.get(position).project_img, holder.mImageProject);
        // Appends the counter suffix, so a `watch_num` of 12 shows as "12人".
        holder.mTvNum.setText(list.get(position).watch_num + "人");
        // The detail screen is chosen by `live_type`: "new" opens the new-house activity, "second"
        // the used-house one, and any other value the rent one. Each gets `house_id` as a string
        // plus the fixed `map` value "livemanage".
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("house_id", list.get(position).getHouse_id() + "");
                bundle.putString("map", "livemanage");
                if (list.get(position).live_type.equals("new")) {
                    Intent intent = new Intent(context, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (list.get(position).live_type.equals("second")) {
                    Intent intent = new Intent(context, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        // The call is chosen by which red-packet ids are nonzero. Broker 5 and client 7 build the
        // combined param with both ids. Broker 5 and client 0 build the broker-only param, and
        // broker 0 and client 7 the client-only one. When both are 0, the click does nothing. The
        // param's `toString()` text is what the red-packet screen receives.
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getRed_packet_id().getBroker() != 0 && list.get(position).getRed_packet_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", getRedPacketParam.toString(), list.get(position).getLive_type());
                } else if (list.get(position).getRed_packet_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", getRedPacketBParam.toString(), list.get(position).getLive_type());
                } else if (list.get(position).getRed_packet_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", getRedPacketCParam.toString(), list.get(position).getLive_type());
                }
            }
        });
        // The text was set earlier from `property`; here the same value decides whether the view
        // is shown, so an empty property collapses the space.
        if (!TextUtil.isEmpty(list.get(position).getProperty())) {
            holder.mHouseNature.setVisibility(View.VISIBLE);
        } else {
            holder.mHouseNature.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's views so each bind skips the lookups. The field names must match the names
     * the binder assigns, and each type must fit the view the layout declares for that id.
     */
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
        @Bind(R.id.point)
        ImageView mPoint;
        @Bind(R.id.is_live)
        TextView mIsLive;
        @Bind(R.id.linear_point)
        LinearLayout mLinearPoint;
        @Bind(R.id.img_liveing_e)
        ImageView mImgLiveingE;
        @Bind(R.id.tv_live_e)
        TextView mTvLiveE;
        @Bind(R.id.status_e)
        AutoLinearLayout mStatusE;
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
        @Bind(R.id.share)
        ImageView mShare;
        @Bind(R.id.encryption)
        ImageView mEncryption;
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
        RelativeLayout mThree;
        @Bind(R.id.pay_look)
        ImageView mPaylook;

        /**
         * Binding happens once, when the row is first inflated. If `bn_oldhouse_item` lacks any of
         * the ids above, construction throws.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
