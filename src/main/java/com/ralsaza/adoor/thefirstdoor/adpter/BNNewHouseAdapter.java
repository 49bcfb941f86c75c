/*
 * Fills one list row for each live-stream listing entry, reusing recycled rows through a holder
 * kept in the row's tag. createView inflates bn_newhouse_item only when no row is passed in, then
 * sets the row's texts, icons and visibilities from the entry at position. It also attaches click
 * handlers that open sharing, the broker detail page, a house or topic detail screen chosen by
 * live_type, and a red-packet screen. The backing list and context come from MBaseAdapter, and
 * most click paths cast that context to Activity.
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
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseList2Entity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class BNNewHouseAdapter extends MBaseAdapter<NewHouseList2Entity.DataBeanX.DataBean> {


    /**
     * Hands the backing list and the context to MBaseAdapter. createView later reads them there as
     * list and context.
     */
    public BNNewHouseAdapter(List<NewHouseList2Entity.DataBeanX.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * Caches one row's widgets so the id lookups run once per inflated row instead of on every
     * createView call.
     */
    static class ViewHolder {


        @Bind(R.id.dh_history)
        Button mDhHistory;


        @Bind(R.id.fenxiangjiang)
        TextView mFenxiangjiang;
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.redpack)
        ImageView mRedpack;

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
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.image_Sex)
        ImageView mImageSex;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_watch)
        TextView mTvWatch;
        @Bind(R.id.linear_wacth_num)
        LinearLayout mLinearWacthNum;
        @Bind(R.id.share)
        ImageView mShare;
        @Bind(R.id.relave_share)
        RelativeLayout mRelaveShare;
        @Bind(R.id.imageView14)
        ImageView mImageView14;
        @Bind(R.id.sharecommend)
        TextView mSharecommend;
        @Bind(R.id.three)
        RelativeLayout mThree;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.project_names)
        TextView mProjectNames;
        @Bind(R.id.img_liveing_e)
        ImageView mImgLiveingE;
        @Bind(R.id.tv_live_e)
        TextView mTvLiveE;
        @Bind(R.id.status_e)
        AutoLinearLayout mStatusE;
        @Bind(R.id.left_money)
        TextView mLeftMoney;
        @Bind(R.id.tv_watch_num)
        TextView mTvWatchNum;

        /**
         * Binding runs inside the constructor, so a holder is complete as soon as it is built. The
         * row layout must contain every bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * position indexes list. It is final because the click handlers below capture it and call
     * list.get(position) when the click happens, not when the row is bound.
     */
    @Override
    public View createView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // The layout is inflated with a null parent, so the root view's layout params are not
            // resolved against viewGroup.
            view = LayoutInflater.from(context).inflate(R.layout.bn_newhouse_item, null);
            holder = new ViewHolder(view);
            // The holder is stored in the tag so that the else branch can get it back from a
            // recycled row without binding again.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Each flag sets both VISIBLE and GONE, so a recycled row does not keep the previous
        // entry's visibility for this widget.
        if (list.get(position).isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        // Both name views get the same text. The house_type check further down decides which of
        // the two is shown.
        holder.mProjectName.setText(list.get(position).project_name);
        holder.mProjectNames.setText(list.get(position).project_name);
        // City and area are joined with a single space. For example, city "A" and area "B" give "A
        // B".
        holder.mTvAddress.setText(list.get(position).city_name + " " + list.get(position).area_name);

        ///直播 状态
        if (list.get(position).is_live) {

            // External live entries show the status_e block instead of linear_point. This path
            // does not set the live badge texts or the point icon.
            if (list.get(position).is_extern()) {
                holder.mStatusE.setVisibility(View.VISIBLE);
                holder.mLinearPoint.setVisibility(View.GONE);
            } else {


                // Internal live entry: shows the point indicator, hides the replay play icon, and
                // sets the live texts.
                holder.mLinearPoint.setVisibility(View.VISIBLE);
                holder.mStatusE.setVisibility(View.GONE);
                holder.mIsLive.setText("直播中");
                holder.mImageLiverecordPlay.setVisibility(View.GONE);
                holder.mPoint.setVisibility(View.VISIBLE);
                holder.mTvWatch.setText("正在观看");
            }
        } else {
            // Not live: the same widgets show the replay variant. The play icon replaces the point
            // indicator and the watch text changes.
            holder.mLinearPoint.setVisibility(View.VISIBLE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mIsLive.setText("回放");
            holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
            holder.mPoint.setVisibility(View.GONE);
            holder.mTvWatch.setText("已观看");
        }
        // The broker_show flag alone decides whether the encryption icon is shown.
        if (list.get(position).isBroker_show()) {
            holder.mEncryption.setVisibility(View.VISIBLE);
        } else {
            holder.mEncryption.setVisibility(View.GONE);
        }


        //红包 状态
        if (list.get(position).is_redpack()) {
            holder.mRedpack.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        //性别
        if (list.get(position).getSex() != null) {
            // Only the exact string "female" selects nv_new. Any other non-null value selects
            // nan_new, and a null sex clears the background with resource 0.
            if (list.get(position).getSex().equals("female")) {
                holder.mImageSex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                holder.mImageSex.setBackgroundResource(R.mipmap.nan_new);
            }
        } else {
            holder.mImageSex.setBackgroundResource(0);
        }
        //直播 分享
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the entry id and the house id as strings, plus the fixed "web" and empty
                // arguments. The cast requires context to be an Activity, or the click throws.
                ShareLiveAct.actionStart((Activity) context,
                        list.get(position).getId() + "",
                        list.get(position).getNickname(), list.get(position).getProject_name(),
                        list.get(position).getAvatar_url(),
                        list.get(position).getProject_img(), "web", "", list.get(position).getLive_type(), list.get(position).isBroker_show(), list.get(position).getHouse_id() + "");

            }
        });



        //经纪人详情
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the broker page by broker_uid with an empty second argument. Like sharing,
                // it needs an Activity context.
                BNBorkerDetailActivity.startAction((Activity) context, list.get(position).getBroker_uid(), "");
            }
        });
        //新房、二手房
        holder.mHouseNature.setText(list.get(position).property);
        //经济人
        holder.mTvPeople.setText(list.get(position).getNickname());
        //房源类型
        if (list.get(position).house_type == (1)) {
            // Only house_type 1 to 4 set a label and an icon through Rank. Any other value sets
            // neither.
            holder.mHouseType.setText("新房");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        } else if (list.get(position).house_type == (2)) {
            holder.mHouseType.setText("二手房");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        } else if (list.get(position).house_type == (3)) {
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        } else if (list.get(position).house_type == (4)) {
            holder.mHouseType.setText("话题");
            Rank.getInstance().house_type_num(list.get(position).house_type, holder.mImgType);
        }

        // Type 4 rows hide the nature, address, label and price views and show project_names in
        // place of project_name. Every other type shows them again, and shows the nature view only
        // when property is non-empty.
        if (list.get(position).house_type == (4)) {
            holder.mHouseNature.setVisibility(View.GONE);
            holder.mTvAddress.setVisibility(View.GONE);
            holder.mHouseLable.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mProjectName.setVisibility(View.GONE);
            holder.mProjectNames.setVisibility(View.VISIBLE);
        } else {
            if (!(TextUtil.isEmpty(list.get(position).getProperty()))) {
                holder.mHouseNature.setVisibility(View.VISIBLE);
            } else {
                holder.mHouseNature.setVisibility(View.GONE);

            }
            holder.mTvAddress.setVisibility(View.VISIBLE);
            holder.mHouseLable.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mProjectName.setVisibility(View.VISIBLE);
            holder.mProjectNames.setVisibility(View.GONE);
        }

        //价格
        holder.mTvPrice.setText(list.get(position).price);
        //特色
        List<NewHouseList2Entity.DataBeanX.DataBean.LabelBean> sourceArr = list.get(position).label;
        // Appends at most three labels. With fewer than three, each gets a two-space bullet
        // prefix. With three or more, only the first three are used, each with a one-space prefix.
        // For example, labels X and Y give "·  X  ·  Y  ".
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


        //图片
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getProject_img(), holder.mImageProject);
        // The project image and the avatar load through the shared loader into the two
        // BitmapImageView fields.
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getAvatar_url(), holder.mPortrait);
        //观看量
        holder.mTvNum.setText(list.get(position).watch_num + "人");

        //跳转到详情
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries house_id as a string and the fixed map value "livemanage".
                // live_type then picks the screen: "new", "second", "rent" or "topics". Any other
                // value opens nothing.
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
                } else if (list.get(position).live_type.equals("rent")) {
                    Intent intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (list.get(position).live_type.equals("topics")) {
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });


        //拆红包
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //判断BC否存在
                if (list.get(position).getRed_packet_id().getBroker() != 0 && list.get(position).getRed_packet_id().getClient() != 0) {
                    //都有
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    // A zero id means that side has no red packet. When both the broker id and the
                    // client id are non-zero, both are packed into one GetRedPacketParam.
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());


                    getRedPacketParam.setRed_packet_id(redPacketIdBean);

                    // The param is passed in its toString form, along with the entry id, project
                    // name, avatar and live_type. An Activity context is required.
                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(),
                            list.get(position).getAvatar_url(), "", getRedPacketParam.toString(), list.get(position).getLive_type());


                } else if (list.get(position).getRed_packet_id().getBroker() != 0) {
                    // Only the broker id is non-zero, so GetRedPacketBParam carries just that id.
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());

                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);

                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(),
                            list.get(position).getAvatar_url(), "", getRedPacketBParam.toString(), list.get(position).getLive_type());
                } else if (list.get(position).getRed_packet_id().getClient() != 0) {
                    // Only the client id is non-zero, so GetRedPacketCParam carries just that id.
                    // When both ids are zero, no branch runs and the click does nothing.
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());

                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);

                    BNRedpacket.actionStart((Activity) context, list.get(position).getId() + "", list.get(position).getProject_name(),
                            list.get(position).getAvatar_url(), "", getRedPacketCParam.toString(), list.get(position).getLive_type());
                }


            }
        });
        // Returns the same row view, whether it was newly inflated or recycled, now filled for
        // this position.
        return view;
    }


}
