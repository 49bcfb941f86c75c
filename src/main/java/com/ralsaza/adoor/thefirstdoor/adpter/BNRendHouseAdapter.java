/*
 * Fills each row of a list of live-streamed house listings, one DataBean per position, from the
 * list and context inherited from MBaseAdapter. createView inflates bn_rendhouse_item only when no
 * row can be reused, and keeps a ViewHolder in the view's tag. It then copies the bean's texts,
 * sets visibility and captions from its flags, loads the avatar and project images, and attaches
 * click handlers. Those handlers open the share screen, the broker detail screen, a house detail
 * screen chosen by live_type, or the red-packet screen with an id parameter built from the bean.
 * Three handlers cast the context to Activity, so it must be one.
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
import com.ralsaza.adoor.thefirstdoor.entity.NewRendHouseEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BNRendHouseAdapter extends MBaseAdapter<NewRendHouseEntity.DataBeanX.DataBean> {


    public BNRendHouseAdapter(List<NewRendHouseEntity.DataBeanX.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and binds a new row only when nothing can be reused. The holder stored in the
        // tag saves the id lookups on later binds of the same row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_rendhouse_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each visibility toggle below sets the view in both branches, because a recycled row
        // would otherwise keep the state left by its previous item.
        if (list.get(position).isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        holder.mTvPeople.setText(list.get(position).getNickname());
        holder.mProjectName.setText(list.get(position).project_name);

        holder.mTvAddress.setText(list.get(position).city_name + " " + list.get(position).area_name);
        if (list.get(position).is_live) {//是否是直播状态：true-直播中 false-非直播状态
            // A live item with is_extern shows only the status_e container. Otherwise linear_point
            // shows the live caption, the point marker in place of the play icon, and the watching
            // caption.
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
            // Replay state shows the play icon and hides the point marker. It also hides status_e,
            // in case the row last showed an extern live item.
            holder.mLinearPoint.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mIsLive.setText("回放");
            holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            holder.mPoint.setVisibility(View.GONE);
            holder.mTvWatch.setText("已观看");
        }
        // A null sex clears the icon, so no background from a previous binding of a recycled
        // row stays.
        if (list.get(position).getSex() != null) {
            // Any non-null sex other than "female" gets the male icon.
            if (list.get(position).getSex().equals("female")) {
                holder.mIvSex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                holder.mIvSex.setBackgroundResource(R.mipmap.nan_new);
            }
        } else {
            holder.mIvSex.setBackgroundResource(0);
        }
        if (list.get(position).is_redpack()) {
            holder.mRedpack.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        if (list.get(position).isBroker_show()) {
            holder.mEncryption.setVisibility(View.VISIBLE);
        } else {
            holder.mEncryption.setVisibility(View.GONE);
        }
        holder.mHouseNature.setText(list.get(position).property);
        // house_type 1 gives the new-house caption and 2 the second-hand caption. Any other value,
        // including 0, falls through to the rental caption. Each branch passes the raw type and
        // mImgType to Rank.house_type_num.
        if (list.get(position).house_type == 1) {
            holder.mHouseType.setText("新房");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        } else if (list.get(position).house_type == 2) {
            holder.mHouseType.setText("二手房");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        } else {
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        }
        holder.mTvPrice.setText(list.get(position).price);
        // Listeners read list.get(position) when clicked, not when bound, so they see whatever
        // bean is at that index at that moment. Setting a listener on every bind replaces the one
        // left by the row's previous item. The share call passes the id and house_id as strings, a
        // fixed "web", an empty string, the live_type and the broker_show flag.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLiveAct.actionStart((Activity) context,
                        list.get(position).getId() + "",
                        list.get(position).getNickname(),
                        list.get(position).getProject_name(),
                        list.get(position).getAvatar_url(),
                        list.get(position).getProject_img(),
                        "web", "", list.get(position).getLive_type(), list.get(position).isBroker_show(),
                        list.get(position).getHouse_id() + "");
            }
        });
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BNBorkerDetailActivity.startAction((Activity) context, list.get(position).getBroker_uid(), "");
            }
        });
        // Joins at most three labels. For labels A and B the text is "·  A  ·  B  ". For A, B, C
        // and D only the first three are used, each after a bullet followed by one space. An empty
        // list leaves the text empty.
        List<NewRendHouseEntity.DataBeanX.DataBean.LabelBean> sourceArr = list.get(position).label;
        StringBuilder label = new StringBuilder();
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                label.append("·  " + sourceArr.get(i).property_value + "  ");
            }
        } else {
            for (int i = 0; i < 3; ++i) {
                label.append("· " + sourceArr.get(i).property_value + "  ");
            }
        }
        holder.mHouseLable.setText(label.toString());
        ImageLoaderUtil.getInstance().loadImage(list.get(position).avatar_url, holder.mPortrait);
        ImageLoaderUtil.getInstance().loadImage(list.get(position).project_img, holder.mImageProject);
        // Adds a people suffix to the count, so watch_num 12 gives "12人".
        holder.mTvNum.setText(list.get(position).watch_num + "人");
        // live_type chooses the detail screen: "new" opens HouseNewInfoActivity, "second" opens
        // HouseOldInfoActivity, and any other string opens HouseRentInfoActivity. Each gets the
        // same bundle, with house_id as a string and map set to "livemanage".
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The red-packet id has a broker part and a client part, and a part equal to 0 counts as
        // missing. If both parts are 0, the tap does nothing. Otherwise the chosen parameter
        // object reaches BNRedpacket as its toString() text, together with the id, project name,
        // avatar, an empty string and the live_type.
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The both-nonzero check must come first. Otherwise a bean with both parts would
                // be sent by the next branch with only its broker part.
                if (list.get(position).getRed_packet_id().getBroker() != 0 && list.get(position).getRed_packet_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context,
                            list.get(position).getId() + "",
                            list.get(position).getProject_name(),
                            list.get(position).getAvatar_url(),
                            "",
                            getRedPacketParam.toString(), list.get(position).getLive_type());
                } else if (list.get(position).getRed_packet_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context,
                            list.get(position).getId() + "",
                            list.get(position).getProject_name(),
                            list.get(position).getAvatar_url(),
                            "",
                            getRedPacketBParam.toString(), list.get(position).getLive_type());
                } else if (list.get(position).getRed_packet_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context,
                            list.get(position).getId() + "",
                            list.get(position).getProject_name(),
                            list.get(position).getAvatar_url(),
                            "",
                            getRedPacketCParam.toString(), list.get(position).getLive_type());
                }
            }
        });
        // The nature text was already set above. This hides the view when TextUtil.isEmpty reports
        // the property empty, and as GONE it takes no space in the row.
        if (!TextUtil.isEmpty(list.get(position).getProperty())) {
            holder.mHouseNature.setVisibility(View.VISIBLE);
        } else {
            holder.mHouseNature.setVisibility(View.GONE);
        }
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
        @Bind(R.id.linear_point)
        LinearLayout mLinearPoint;
        @Bind(R.id.image_project)
        BitmapImageView mImageProject;
        @Bind(R.id.image_liverecord_play)
        ImageView mImageLiverecordPlay;
        @Bind(R.id.point)
        ImageView mPoint;
        @Bind(R.id.is_live)
        TextView mIsLive;
        @Bind(R.id.img_liveing_e)
        ImageView mImgLiveingE;
        @Bind(R.id.tv_live_e)
        TextView mTvLiveE;
        @Bind(R.id.status_e)
        AutoLinearLayout mStatusE;
        @Bind(R.id.redpack)
        ImageView mRedpack;//红包
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;//直播人昵称
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.share)
        ImageView mShare;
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
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.pay_look)
        ImageView mPaylook;

        /**
         * Runs once per inflated row, in createView's new-row branch. Reused rows get their holder
         * from the view tag instead.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
