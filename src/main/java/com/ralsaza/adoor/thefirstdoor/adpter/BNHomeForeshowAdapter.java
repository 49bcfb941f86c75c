/*
 * Fills each row of a list of upcoming broadcast previews from the items held by the base adapter,
 * and wires the row's share, red packet and reminder actions. createView reuses a recycled row and
 * its holder when it is given one. It then sets texts, images and visibilities from the item at
 * that position, so state from the row's previous item is overwritten wherever both branches are
 * set. Clicks either open other activities with the item's details or post a reminder request. The
 * reply to that request updates the item's joined flag and, if the row still shows that item, its
 * label. A countdown ending and a reminder reply each send a message with what 1000 to the handler
 * passed in at construction.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.ForesShowEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BNHomeForeshowAdapter extends MHBaseAdapter<ForesShowEntity.DataBean> {
    private String house_type;
    Activity mActivity;

    /**
     * The list, context, handler and type are handed to MHBaseAdapter; createView later reads
     * list, context and mHandler from there.
     */
    public BNHomeForeshowAdapter(List<ForesShowEntity.DataBean> list, Context context, Handler mHandler, int mType) {
        super(list, context, mHandler, mType);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates the layout and builds a holder. The holder is stored as the
        // view's tag, so a recycled view hands back the same bound fields without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bn_foreshow_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibilities below are set in both branches because a recycled row still carries the
        // previous item's state.
        if (list.get(position).isIs_fee()) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }

        final ForesShowEntity.DataBean item = list.get(position);
        holder.mHouseNature.setText(item.getProperty());//小区内房源属性
        holder.mTvPeople.setText(item.getNickname());
        holder.mForeshowNum.setText("已有" + item.getAppointment_num() + "人预约");
        holder.mProjectName.setText(item.getProject_name());
        // A null or empty sex hides the icon but keeps its space (INVISIBLE); otherwise Rank picks
        // the icon from the value.
        if (item.getSex() == null || item.getSex().equals("")) {
            holder.mImageSex.setVisibility(View.INVISIBLE);
        } else {
            Rank.getInstance().sexselect(item.getSex(), holder.mImageSex);
            holder.mImageSex.setVisibility(View.VISIBLE);
        }
        holder.mTvAddress.setText(item.getCity_name() + " " + item.getArea_name());
        holder.mTvPrice.setText(item.getPrice());
        // Types 1 to 4 map to the strings new, second, rank and topics. Each branch also writes
        // the string to the item, because the share and red packet clicks read it back through
        // getHousetype. For example, house_type 2 shows the second-hand label and stores "second".
        if (item.getHouse_type() == 1) {
            house_type = "new";
            holder.mHouseType.setText("新房");
            item.setHousetype("new");
            Rank.getInstance().house_type("new", holder.mImgType);
        } else if (item.getHouse_type() == 2) {
            house_type = "second";
            holder.mHouseType.setText("二手房");
            item.setHousetype("second");
            Rank.getInstance().house_type("second", holder.mImgType);
        } else if (item.getHouse_type() == 3) {
            house_type = "rank";
            item.setHousetype("rank");
            holder.mHouseType.setText("租房");
            Rank.getInstance().house_type("rank", holder.mImgType);
        } else if (item.getHouse_type() == 4) {
            house_type = "topics";
            item.setHousetype("topics");
            holder.mHouseType.setText("话题");
            Rank.getInstance().house_type("topics", holder.mImgType);
        }
        // Type 4 (topics) hides the property, address, labels, price and label row; every other
        // type shows them again.
        if (item.getHouse_type() == 4) {
            holder.mHouseNature.setVisibility(View.GONE);
            holder.mTvAddress.setVisibility(View.GONE);
            holder.mHouseLable.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mLinearLable.setVisibility(View.GONE);
        } else {
            holder.mHouseNature.setVisibility(View.VISIBLE);
            holder.mTvAddress.setVisibility(View.VISIBLE);
            holder.mHouseLable.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mLinearLable.setVisibility(View.VISIBLE);
        }
        // Tagging the label with the item lets the reminder callback check that this row still
        // displays the same item when the reply arrives.
        holder.mKaibotixingTv.setTag(item);
        if (item.is_join()) {
            holder.mKaibotixingTv.setText("取消提醒");
        } else {
            holder.mKaibotixingTv.setText("开播提醒");
        }
        // The reminder button is hidden for the current user's own preview.
        if (item.is_me()) {
            holder.mKaibotixing.setVisibility(View.GONE);

        } else {
            holder.mKaibotixing.setVisibility(View.VISIBLE);
        }
        if (item.isBroker_show()) {
            holder.mEncryption.setVisibility(View.VISIBLE);
        } else {
            holder.mEncryption.setVisibility(View.GONE);
        }
        // At most three labels are joined. Labels A, B, C, D give "· A  · B  · C  ". Two labels A,
        // B use two spaces after the dot and give "·  A  ·  B  ". An empty list leaves the text
        // empty.
        StringBuilder sb = new StringBuilder();
        if (item.getLabel().size() < 3) {
            for (int i = 0; i < item.getLabel().size(); i++) {
                sb.append("·  " + item.getLabel().get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("· " + item.getLabel().get(i).getProperty_value() + "  ");
            }
        }
        holder.mHouseLable.setText(sb.toString());

        ImageLoaderUtil.getInstance().loadImage(item.getAvatar_url(), holder.mPortrait);//经纪人头像
        ImageLoaderUtil.getInstance().loadImage(item.getProject_img(), holder.mImageProject);//房源图片
        // The premiere time is multiplied by 1000 before the countdown starts, so 90 starts it at
        // 90000. A recycled row restarts it with the new item's value.
        holder.mCountDownTimerView.start(item.getPremiere_at() * 1000);
        // Setting the listener on every bind replaces the one left by the row's previous item.
        holder.mCountDownTimerView.setOnCountdownEndListener(new BNCountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(BNCountdownView countdownView) {
                Message msg = new Message();
                msg.what = 1000;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onTick(long l) {
            }
        });
        // The share click passes the item's trailer id as a string, the nickname, project, avatar
        // and stored house type string. It also passes broker_show and the house id, read again
        // from list at this position.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("house_type", item.getHousetype());
                ShareLiveAct.actionStart((Activity) context, item.getLive_trailer_id() + "", item.getNickname(), item.getProject_name(), item.getAvatar_url(), "", "web", "trailer", item.getHousetype(), list.get(position).isBroker_show(), list.get(position).getHouse_id());


            }
        });
        if (item.isIs_redpack()) {
            holder.mRedpackerImg.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpackerImg.setVisibility(View.GONE);
        }
        //点击红包
        holder.mRedpackerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If both ids are nonzero, the click sends a parameter carrying both. If only the
                // broker or only the client id is nonzero, it sends a parameter carrying just that
                // id. If both are zero, the click does nothing. Each case hands the parameter's
                // string form to BNRedpacket along with the stored house type.
                if (item.getRed_packet_id().getBroker() != 0 && item.getRed_packet_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(item.getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(item.getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, item.getLive_trailer_id() + "", item.getProject_name(), item.getAvatar_url(), "trailer",
                            getRedPacketParam.toString(), item.getHousetype());
                } else if (item.getRed_packet_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(item.getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, item.getLive_trailer_id() + "", item.getProject_name(), item.getAvatar_url(), "trailer",
                            getRedPacketBParam.toString(), item.getHousetype());
                } else if (item.getRed_packet_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(item.getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, item.getLive_trailer_id() + "", item.getProject_name(), item.getAvatar_url(), "trailer",
                            getRedPacketCParam.toString(), item.getHousetype());
                }
            }
        });
        // A final copy of the holder lets the anonymous callback reach the row's label.
        final ViewHolder holderForCallback = holder;
        holder.mKaibotixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click posts the trailer id with the app version and a bearer token read
                // from preferences. The server's reply, not the current label, decides whether the
                // reminder ends up set or cleared.
                RemindParam remindParam = new RemindParam();
                remindParam.setLive_trailer_id(item.getLive_trailer_id());
                OkHttpUtils
                        .post()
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
                                    JSONObject json = new JSONObject(response);
                                    // Nothing changes unless the top-level status equals the
                                    // string checked here. A body that is not JSON, or that lacks
                                    // a status, throws and is only printed below.
                                    String status = json.getString("status");
                                    if (status.equals("100000")) {
                                        RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);
                                        // The check compares identity against the tag. If the row
                                        // was recycled for another item in the meantime, its label
                                        // is left alone. The item's is_join is still updated, so
                                        // the next bind shows the right text.
                                        boolean stillBound = holderForCallback.mKaibotixingTv.getTag() == item;
                                        // An inner status of 1 marks the reminder as set; any
                                        // other value marks it as cleared.
                                        if (remindEntity.getData().getStatus() == 1) {
                                            if (stillBound) holderForCallback.mKaibotixingTv.setText("取消提醒");
                                            item.setIs_join(true);
                                            ToastMessage.showToast(context, "设置提醒成功");
                                        } else {
                                            if (stillBound) holderForCallback.mKaibotixingTv.setText("开播提醒");
                                            item.setIs_join(false);
                                            ToastMessage.showToast(context, "取消开播提醒");
                                        }
                                        // After either outcome the handler receives the same
                                        // message that the countdown end sends.
                                        Message msg = new Message();
                                        msg.what = 1000;
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        return convertView;
    }


    /**
     * Holds one row's views. The constructor fills every field through ButterKnife.bind, which
     * runs the binder for this type.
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
        @Bind(R.id.redpacker_img)
        ImageView mRedpackerImg;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.image_Sex)
        ImageView mImageSex;
        @Bind(R.id.share)
        ImageView mShare;
        @Bind(R.id.linear_live)
        LinearLayout mLinearLive;
        @Bind(R.id.start_remind)
        TextView mStartRemind;
        @Bind(R.id.count_down_timer_view)
        BNCountdownView mCountDownTimerView;
        @Bind(R.id.foreshow_num)
        TextView mForeshowNum;
        @Bind(R.id.clock)
        ImageView mClock;
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.kaibotixing_tv)
        TextView mKaibotixingTv;
        @Bind(R.id.kaibotixing)
        LinearLayout mKaibotixing;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.linear_lable)
        AutoLinearLayout mLinearLable;

        /**
         * Called once per inflated row; the fields stay set for the row's lifetime, since nothing
         * here unbinds them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void getRemind(String id) {

    }


}
