/*
 * Turns a list of home recommendation items into list rows that show a property or topic live
 * stream card. createView reuses a row and its ViewHolder through the view tag and resets each
 * widget from the item at position: visibility flags, text, the sex icon, live or replay status,
 * up to three labels and the images. It then attaches click listeners that read list.get(position)
 * again when clicked and start the share, broker detail, red packet or house detail screens,
 * casting context to Activity for the first three. MBaseAdapter supplies list and context, and
 * ButterKnife fills ViewHolder's fields through the binder class in the same package.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BNHomeRecAdapter extends MBaseAdapter<HomeRecEntity.DataBean.HomeDataBean> {

    public BNHomeRecAdapter(List<HomeRecEntity.DataBean.HomeDataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated, a new
        // ViewHolder is bound and it is stored as the tag. Otherwise the earlier tag is reused, so
        // every widget below must be reset for the new item rather than assumed to be in its
        // default state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_recommend_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The pay badge shows only when is_fee is true; both branches set visibility because a
        // recycled row may carry the previous item's state.
        if (list.get(position).isIs_fee() == true) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }

        holder.mProjectName.setText(list.get(position).getProject_name());
        // The address joins city and area with one space, e.g. city A and area B give "A B".
        holder.mTvAddress.setText(list.get(position).getCity_name() + " " + list.get(position).getArea_name());
        if (list.get(position).isIs_redpack() == true) {
            holder.mRedpack.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        // For the sex icon, exactly "female" picks the female icon, any other non-null value picks
        // the male icon, and null clears the background with resource 0.
        if (list.get(position).getSex() != null) {
            if (list.get(position).getSex().equals("female")) {
                //用户为女性
                holder.mIvSex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                //用户为男性
                holder.mIvSex.setBackgroundResource(R.mipmap.nan_new);
            }
        } else {
            holder.mIvSex.setBackgroundResource(0);
        }

        if (list.get(position).isBroker_show() == true) {
            //发起人加密
            holder.mEncryption.setVisibility(View.VISIBLE);
        } else {
            holder.mEncryption.setVisibility(View.GONE);
        }

        holder.mHouseNature.setText(list.get(position).getProperty());
        // Types 1 to 4 map to the labels new house, second-hand, rental and topic, and each passes
        // the type and mImgType to Rank; any other value sets neither.
        if (list.get(position).getHouse_type() == 1) {
            holder.mHouseType.setText("新房");
            Rank.getInstance().house_type_num(list.get(position).getHouse_type(), holder.mImgType);
        } else if (list.get(position).getHouse_type() == 2) {
            holder.mHouseType.setText("二手房");
            Rank.getInstance().house_type_num(list.get(position).getHouse_type(), holder.mImgType);
        } else if (list.get(position).getHouse_type() == 3) {
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type_num(list.get(position).getHouse_type(), holder.mImgType);
        } else if (list.get(position).getHouse_type() == 4) {
            holder.mHouseType.setText("话题");
            Rank.getInstance().house_type_num(list.get(position).getHouse_type(), holder.mImgType);
        }



        // Topic items (type 4) hide nature, address, labels, price and the label strip. Other
        // types show the last four and show nature only when property is non-empty according to
        // TextUtil.isEmpty.
        if (list.get(position).getHouse_type() == 4) {
            //话题隐藏该隐藏的
            holder.mHouseNature.setVisibility(View.GONE);
            holder.mTvAddress.setVisibility(View.GONE);
            holder.mHouseLable.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mLinearLable.setVisibility(View.GONE);
        } else {
            //地址，标签，价格，背景显示
            holder.mTvAddress.setVisibility(View.VISIBLE);
            holder.mHouseLable.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mLinearLable.setVisibility(View.VISIBLE);

            if (!TextUtil.isEmpty(list.get(position).getProperty())) {
                holder.mHouseNature.setVisibility(View.VISIBLE);
            } else {
                holder.mHouseNature.setVisibility(View.GONE);
            }

        }

        holder.mTvPrice.setText(list.get(position).getPrice());
        //是否直播中
        if (list.get(position).isIs_live() == true) {
            //是否是外部的直播间
            if (list.get(position).is_extern() == true) {
                // For a live external room, only the status_e block is shown and the watch caption
                // is emptied. The in-app live branch and the replay branch both show status
                // instead and swap the live and replay icons and captions.
                holder.mStatusE.setVisibility(View.VISIBLE);
                holder.mStatus.setVisibility(View.GONE);
                holder.mTvWatch.setText("");
            } else {
                //直播中
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mStatusE.setVisibility(View.GONE);
                holder.mTvLive.setText("直播中");
                holder.mImgLiveing.setVisibility(View.VISIBLE);
                holder.mImageLiverecordPlay.setVisibility(View.GONE);
                holder.mTvWatch.setText("正在观看");
            }

        } else {
            //非直播中
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mTvLive.setText("回放");
            holder.mImgLiveing.setVisibility(View.GONE);
            holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            //累计观看
            holder.mTvWatch.setText("已观看");
        }

        // Only the first three labels are used, each written as a middle dot, the value and two
        // spaces; e.g. values a, b, c, d give "·a  ·b  ·c  ", and an empty list gives "". The list
        // returned by getLabel must be non-null.
        List<HomeRecEntity.DataBean.HomeDataBean.LabelBean> sourceArr = list.get(position).getLabel();
        StringBuilder sb = new StringBuilder();
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }
        holder.mHouseLable.setText(sb.toString());
        holder.mTvPeople.setText(list.get(position).getNickname());
        //用户头像
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getAvatar_url(), holder.mPortrait);
        //楼盘图片
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getProject_img(), holder.mImageProject);
        // The watch count gets the 人 suffix, e.g. 12 becomes "12人".
        holder.mTvNum.setText(list.get(position).getWatch_num() + "人");


        // Listeners are set anew on every createView, replacing those from the row's previous
        // item. Each captures the final position and looks the item up only when clicked, so it
        // uses whatever the list holds at that index then.
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String live_statue = "";
                // have_guess selects the status string "answer_liveing", otherwise an empty one.
                // It is passed as the eighth argument to ShareLiveAct.actionStart, along with id
                // and house_id converted to strings.
                if (list.get(position).isHave_guess()) {
                    live_statue = "answer_liveing";
                } else {
                    live_statue = "";
                }

                    ShareLiveAct.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getNickname()
                            , list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", "web",live_statue,list.get(position).getLive_type(),list.get(position).isBroker_show(),list.get(position).getHouse_id()+"");
            }
        });

        //经纪人姓名
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the broker detail screen for broker_uid; the cast requires context to be
                // an Activity.
                BNBorkerDetailActivity.startAction((Activity) context, list.get(position).getBroker_uid(), "");
            }
        });

        //红包
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The red packet ids choose the request: both broker and client non-zero build the
                // combined parameter, only broker builds the B form, only client builds the C
                // form, and both zero do nothing. getRed_packet_id must be non-null. The chosen
                // parameter is passed to BNRedpacket as its toString text, together with the item
                // id, name, avatar and live type.
                if (list.get(position).getRed_packet_id().getBroker() != 0 && list.get(position).getRed_packet_id().getClient() != 0) {

                    //B,C端
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketId = new GetRedPacketParam.RedPacketIdBean();
                    redPacketId.setBroker(list.get(position).getRed_packet_id().getBroker());
                    redPacketId.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketId);
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", getRedPacketParam.toString(), list.get(position).getLive_type());

                } else if (list.get(position).getRed_packet_id().getBroker() != 0) {

                    //抢B端红包
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketId = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketId.setBroker(list.get(position).getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketId);
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", getRedPacketBParam.toString(), list.get(position).getLive_type());

                } else if (list.get(position).getRed_packet_id().getClient() != 0) {
                    //抢C端红包
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketId = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketId.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketId);
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(), list.get(position).getAvatar_url(), "", getRedPacketCParam.toString(), list.get(position).getLive_type());
                }
            }
        });


        //房源详情
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every detail screen receives house_id as a string and map set to "livemanage".
                // live_type "new", "second" and "rent" pick the new, second-hand and rental
                // screens, and any other non-null value opens the topic screen. live_type must be
                // non-null, since equals is called on it.
                Bundle bundle = new Bundle();
                bundle.putString("house_id", list.get(position).getHouse_id() + "");
                bundle.putString("map", "livemanage");
                if (list.get(position).getLive_type().equals("new")) {
                    Intent intent = new Intent(context, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (list.get(position).getLive_type().equals("second")) {
                    Intent intent = new Intent(context, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (list.get(position).getLive_type().equals("rent")) {
                    Intent intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    //话题类直播
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });


        return convertView;
    }

    /**
     * Holds the row's widgets so the view lookups happen once per inflated row; the fields are
     * package-private so the binder class in this package can assign them.
     */
    static class ViewHolder {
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
        @Bind(R.id.image_project)
        BitmapImageView mImageProject;
        @Bind(R.id.img_liveing)
        ImageView mImgLiveing;
        @Bind(R.id.tv_live)
        TextView mTvLive;
        @Bind(R.id.redpack)
        ImageView mRedpack;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.img_share)
        ImageView mImgShare;
        @Bind(R.id.imageView14)
        ImageView mImageView14;
        @Bind(R.id.fenxiangjiang)
        TextView mFenxiangjiang;
        @Bind(R.id.sharecommend)
        TextView mSharecommend;
        @Bind(R.id.house_info)
        LinearLayout mHouseInfo;
        @Bind(R.id.img_type)
        ImageView mImgType;
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        @Bind(R.id.image_liverecord_play)
        ImageView mImageLiverecordPlay;
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.img_liveing_e)
        ImageView mImgLiveingE;
        @Bind(R.id.tv_live_e)
        TextView mTvLiveE;
        @Bind(R.id.status_e)
        AutoLinearLayout mStatusE;
        @Bind(R.id.status)
        AutoLinearLayout mStatus;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.linear_lable)
        AutoLinearLayout mLinearLable;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
