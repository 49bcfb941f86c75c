/*
 * Fills each row of a list of live-broadcast trailer entries and wires up the row's taps.
 * createView recycles a row view through a ViewHolder kept in the view's tag. It writes house,
 * presenter, booking-count and countdown data from the row's DataBean, then replaces the click
 * listeners so they act on that bean. Taps open the sharing, red-packet, house-detail or
 * trailer-detail screens, picking the screen from the house type code, or send a reminder toggle
 * request. The reply to that request updates the bean's booking count and, if the row still shows
 * that bean, the row's text. The house_type field is overwritten on every bind, so each row copies
 * it into a local before its listeners use it.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ForeNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicDetailsActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicInfoActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.MyYuGaoEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Rows are MyYuGaoEntity.DataBean items, and the list and context fields inherited from
 * MBaseAdapter are read directly here. The context is cast to Activity when sharing or opening a
 * red packet, so those taps need the adapter to be built with an Activity context.
 */
public class MyForeshowAdapter extends MBaseAdapter<MyYuGaoEntity.DataBean> {
    /**
     * Holds the house type string from the latest createView call: new, second, rank, topics, or
     * null when the row has no house. All rows share this field, so the listeners read the per-row
     * copy rowHouseType instead.
     */
    private String house_type;
    Activity mActivity;

    /**
     * Hands the rows and the context to the base adapter, which keeps them as list and context.
     */
    public MyForeshowAdapter(List<MyYuGaoEntity.DataBean> list, Context context) {
        super(list, context);
    }

    /**
     * Binds one row. A recycled view still carries the previous row's text, visibility and
     * listeners, so every branch below sets each of these again rather than relying on defaults.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated with no parent and gets a fresh holder stored as its tag. A
        // recycled view reuses the holder already in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_foreshow_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows the paid marker only for fee-based trailers. GONE also removes the marker's space
        // from the layout.
        if (list.get(position).getLive_trailer().isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        final MyYuGaoEntity.DataBean item = list.get(position);
        // A row may have no house. In that case the else branch blanks the house fields and hides
        // the project image, so no values remain from the row that used this view before.
        if (item.getLive_trailer().getHouse() != null) {
            holder.mHouseNature.setText(item.getLive_trailer().getHouse().getProperty_value());
            holder.mProjectName.setText(item.getLive_trailer().getHouse().getProject_name());
            // When the province and city names match, the province adds nothing, so the area is
            // shown instead. Province X, city X, area Y gives "X Y". Province P, city C gives "P
            // C".
            if (item.getLive_trailer().getHouse().getPro_name().equals(item.getLive_trailer().getHouse().getCity_name())) {
                holder.mTvAddress.setText(item.getLive_trailer().getHouse().getCity_name() + " " + item.getLive_trailer().getHouse().getArea_name());
            } else {
                holder.mTvAddress.setText(item.getLive_trailer().getHouse().getPro_name() + " " + item.getLive_trailer().getHouse().getCity_name());
            }
            holder.mTvPrice.setText(item.getLive_trailer().getHouse().getPrice_value());
            // Type codes are 1 for new, 2 for second-hand and 3 for rental; any other value is
            // labelled as a topic. The chosen string also selects the type icon through Rank and
            // is passed on by the share and red-packet taps.
            if (item.getLive_trailer().getHouse().getHouse_type() == 1) {
                holder.mHouseType.setText("新房");
                house_type = "new";
                Rank.getInstance().house_type("new", holder.mImgType);
            } else if (item.getLive_trailer().getHouse().getHouse_type() == 2) {
                holder.mHouseType.setText("二手房");
                house_type = "second";
                Rank.getInstance().house_type("second", holder.mImgType);
            } else if (item.getLive_trailer().getHouse().getHouse_type() == 3){
                holder.mHouseType.setText("租房");
                house_type = "rank";
                Rank.getInstance().house_type("rank", holder.mImgType);
            }else{
                holder.mHouseType.setText("话题");
                house_type = "topics";
                Rank.getInstance().house_type("topics", holder.mImgType);
            }
            // Only code 4 hides the nature, address, label and price views. Any other unlisted
            // code gets the topic label but keeps these views visible.
            if(item.getLive_trailer().getHouse().getHouse_type() == 4){
                holder.mHouseNature.setVisibility(View.GONE);
                holder.mTvAddress.setVisibility(View.GONE);
                holder.mHouseLable.setVisibility(View.GONE);
                holder.mTvPrice.setVisibility(View.GONE);
            }else{
                holder.mHouseNature.setVisibility(View.VISIBLE);
                holder.mTvAddress.setVisibility(View.VISIBLE);
                holder.mHouseLable.setVisibility(View.VISIBLE);
                holder.mTvPrice.setVisibility(View.VISIBLE);
            }

            // Joins at most the first three labels. With fewer than three labels, each dot is
            // followed by two spaces; with three or more, by one. [A, B] gives "·  A  ·  B  ", and
            // [A, B, C, D] gives "· A  · B  · C  ".
            StringBuilder sb = new StringBuilder();
            if (item.getLive_trailer().getHouse().getHouse_label_value().size() < 3) {
                for (int i = 0; i < item.getLive_trailer().getHouse().getHouse_label_value().size(); i++) {
                    sb.append("·  " + item.getLive_trailer().getHouse().getHouse_label_value().get(i) + "  ");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    sb.append("· " + item.getLive_trailer().getHouse().getHouse_label_value().get(i) + "  ");
                }
            }
            holder.mHouseLable.setText(sb.toString());
            // The project image is made visible again because an earlier row with no house may
            // have hidden it on this recycled view.
            ImageLoaderUtil.getInstance().loadImage(item.getLive_trailer().getHouse().getProject_format_img(), holder.mImageProject);
            holder.mImageProject.setVisibility(View.VISIBLE);
        } else {
            // This null reaches rowHouseType. The share tap returns before using it, but the
            // red-packet tap passes null as the type.
            house_type = null;
            holder.mHouseNature.setText("");
            holder.mProjectName.setText("");
            holder.mTvAddress.setText("");
            holder.mTvPrice.setText("");
            holder.mHouseType.setText("");
            holder.mHouseLable.setText("");
            holder.mImgType.setImageDrawable(null);
            holder.mImageProject.setVisibility(View.GONE);
        }
        // Snapshot of this row's type for the listeners below. By the time a tap happens, the
        // shared field may hold a later row's value.
        final String rowHouseType = house_type;
        holder.mTvPeople.setText(item.getLive_trailer().getAppuser().getNickname());
        holder.mForeshowNum.setText("已有" + item.getLive_trailer().getAppointment_num() + "人预约");
        Rank.getInstance().sexselect(item.getLive_trailer().getAppuser().getSex(), holder.mImageSex);
        // Every row's label starts as the cancel text, and only a reminder reply changes it. The
        // tag records which bean this holder shows, so that reply can tell whether the view has
        // since been recycled.
        holder.mKaibotixingTv.setText("取消提醒");
        holder.mKaibotixingTv.setTag(item);

        ImageLoaderUtil.getInstance().loadImage(item.getLive_trailer().getAppuser().getThumb_avatar(), holder.mPortrait);
        Log.e("time", item.getLive_trailer().getAppointment_num() + "");
        // The countdown takes milliseconds, converted from the bean's seconds; for example, 90
        // seconds becomes 90000.
        holder.mCountDownTimerView.start(item.getLive_trailer().getPremiere_at_seconds() * 1000);
        // Sharing needs the project name, so rows without a house ignore the tap.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getLive_trailer().getHouse() == null) return;
                ShareLiveAct.actionStart((Activity) context, item.getLive_trailer().getId() + "", item.getLive_trailer().getAppuser().getNickname(), item.getLive_trailer().getHouse().getProject_name(), item.getLive_trailer().getAppuser().getThumb_avatar(), "", "web", "trailer", rowHouseType, false, item.getLive_trailer().getHouse_id() + "");
            }
        });
        if (item.getLive_trailer().isHas_red_packet()) {
            holder.mRedpackerImg.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpackerImg.setVisibility(View.GONE);
        }
        // Chooses the request form from which red-packet ids are non-zero. Both non-zero builds
        // GetRedPacketParam with both ids, broker only builds the B form, and client only builds
        // the C form. If both are zero, the tap does nothing. The chosen parameter is passed on as
        // its toString text, and the project name is empty when there is no house.
        holder.mRedpackerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String projectName = item.getLive_trailer().getHouse() == null ? "" : item.getLive_trailer().getHouse().getProject_name();
                if (item.getLive_trailer().getRed_packets_id().getBroker() != 0 && item.getLive_trailer().getRed_packets_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean red_packet_id = new GetRedPacketParam.RedPacketIdBean();
                    red_packet_id.setBroker(item.getLive_trailer().getRed_packets_id().getBroker());
                    red_packet_id.setClient(item.getLive_trailer().getRed_packets_id().getClient());
                    getRedPacketParam.setRed_packet_id(red_packet_id);
                    BNRedpacket.actionStart((Activity) context, item.getLive_trailer_id() + "", projectName, item.getLive_trailer().getAppuser().getThumb_avatar(),
                            "", getRedPacketParam.toString(), rowHouseType);
                } else if (item.getLive_trailer().getRed_packets_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean red_packet_id = new GetRedPacketBParam.RedPacketIdBean();
                    red_packet_id.setBroker(item.getLive_trailer().getRed_packets_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(red_packet_id);
                    BNRedpacket.actionStart((Activity) context, item.getLive_trailer_id() + "", projectName, item.getLive_trailer().getAppuser().getThumb_avatar(),
                            "", getRedPacketBParam.toString(), rowHouseType);
                } else if (item.getLive_trailer().getRed_packets_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean red_packet_id = new GetRedPacketCParam.RedPacketIdBean();
                    red_packet_id.setClient(item.getLive_trailer().getRed_packets_id().getClient());
                    getRedPacketCParam.setRed_packet_id(red_packet_id);
                    BNRedpacket.actionStart((Activity) context, item.getLive_trailer_id() + "", projectName, item.getLive_trailer().getAppuser().getThumb_avatar(),
                            "", getRedPacketCParam.toString(), rowHouseType);
                }
            }
        });
        // A final alias so the asynchronous reminder callback can reach this row's views.
        final ViewHolder holder1 = holder;
        // Each tap posts the trailer id together with the app version and the stored bearer token.
        // The server's reply, not this code, decides whether the reminder is now on or off.
        holder.mKaibotixing.setOnClickListener(new View.OnClickListener() { //开播提醒
            @Override
            public void onClick(View view) {
                RemindParam remindParam = new RemindParam();
                remindParam.setLive_trailer_id(Integer.valueOf(item.getLive_trailer().getId()));
                OkHttpUtils.post()
                        .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                        .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                        .url(Urls.WEB_SERVER_PATH + "1208/android")
                        .addParams("data", remindParam.toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.i("1208/android", response);
                                try {
                                    // Only a top-level status of "100000" counts as success. Any
                                    // other reply leaves the row unchanged, and parse failures are
                                    // printed by the catch below.
                                    if (new JSONObject(response).getString("status").equals("100000")) {
                                        RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);
                                        // The holder may have been recycled for another bean
                                        // before the reply arrived. The bean's count is updated
                                        // either way, but the views change only if their tag is
                                        // still this bean.
                                        boolean sameRow = holder1.mKaibotixingTv.getTag() == item;
                                        // Status 1 means the reminder is now set: the button
                                        // offers cancelling, and the count rises by one, for
                                        // example from 5 to 6. Any other status means the reminder
                                        // was cleared, and the count drops by one.
                                        if (remindEntity.getData().getStatus() == 1) {
                                            if (sameRow) holder1.mKaibotixingTv.setText("取消提醒");
                                            item.getLive_trailer().setAppointment_num(item.getLive_trailer().getAppointment_num() + 1);
                                            if (sameRow) holder1.mForeshowNum.setText("已有" + item.getLive_trailer().getAppointment_num() + "人预约");
                                            ToastMessage.showToast(context, "设置提醒成功");
                                        } else {
                                            if (sameRow) holder1.mKaibotixingTv.setText("开播提醒");
                                            item.getLive_trailer().setAppointment_num(item.getLive_trailer().getAppointment_num() - 1);
                                            if (sameRow) holder1.mForeshowNum.setText("已有" + item.getLive_trailer().getAppointment_num() + "人预约");
                                            ToastMessage.showToast(context, "取消开播提醒");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        // Opens the trailer detail screen that matches the house type, keyed by the trailer id.
        // Codes outside 1 to 3 go to the topic screen, and rows with no house ignore the tap.
        holder.mLinearLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getLive_trailer().getHouse() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("Live_trailer_id", item.getLive_trailer().getId() + "");
                bundle.putString("map", "livemanage");
                if (item.getLive_trailer().getHouse().getHouse_type() == 1) { //新房
                    Intent intent = new Intent(context, ForeNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getLive_trailer().getHouse().getHouse_type() == 2) { //二手房
                    Intent intent = new Intent(context, ForeOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getLive_trailer().getHouse().getHouse_type() == 3) { //租房
                    Intent intent = new Intent(context, ForeRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else{ //话题
                    Intent intent = new Intent(context, TopicInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        // Uses the same routing as the tap above, but opens the house detail screens and keys them
        // by house_id instead of the trailer id.
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getLive_trailer().getHouse() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("house_id", item.getLive_trailer().getHouse_id() + "");
                bundle.putString("map", "livemanage");
                if (item.getLive_trailer().getHouse().getHouse_type() == 1) {  //新房
                    Intent intent = new Intent(context, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getLive_trailer().getHouse().getHouse_type() == 2) { //二手房
                    Intent intent = new Intent(context, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getLive_trailer().getHouse().getHouse_type() == 3) {//租房
                    Intent intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }



    public void getRemind(String id) {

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
        @Bind(R.id.redpacker_img)
        ImageView mRedpackerImg;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.image_Sex)
        ImageView mImageSex;
        @Bind(R.id.start_remind)
        TextView mStartRemind;
        @Bind(R.id.share)
        ImageView mShare;
        @Bind(R.id.linear_live)
        LinearLayout mLinearLive;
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
        @Bind(R.id.pay_look)
        ImageView mPaylook;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
