/*
 * Adapts a list of followed live entries into list rows. Each row shows a house or topic summary
 * plus either a live/replay panel or an upcoming-broadcast panel. createView reuses a row's
 * ViewHolder through the view tag, then reads the entry at position to fill text, set visibilities
 * and start the row's countdown. It also attaches click listeners for sharing, opening the broker
 * page, claiming a red packet and toggling a broadcast reminder. The list, context and mHandler
 * come from the MHBaseAdapter base. The countdown end and a successful reminder reply both post
 * message 1000 to mHandler, leaving the reaction to the handler's owner.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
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
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BNAttentionAdapter extends MHBaseAdapter<HomeAttentionEntity.DataBean> {

    /**
     * Overwritten on every createView call with the keyword of the row just bound, so it only
     * reflects the most recent row, not any particular position.
     */
    private String house_type;

    /**
     * Passes everything to MHBaseAdapter, which holds the list, context and handler that
     * createView and its listeners read; type is only forwarded.
     */
    public BNAttentionAdapter(List<HomeAttentionEntity.DataBean> list, Context context, Handler handler, int type) {
        super(list, context, handler, type);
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
        @Bind(R.id.encryption)
        ImageView mEncryption;
        @Bind(R.id.pay_look)
        ImageView mPaylook;
        @Bind(R.id.linear_lable)
        AutoLinearLayout mLinearLable;

        /**
         * ButterKnife.bind locates the binder for this class and fills every annotated field from
         * view, throwing if an id is missing or a view has the wrong type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Nearly every view touched below gets its visibility or text set on both paths, because a
     * recycled convertView still carries the previous row's state; dropping an else would leak one
     * entry's look into another. position is final so the listeners, which are reattached on every
     * bind, read this row's entry.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent. The holder is stored as the tag, so the next reuse of
            // this view finds it via getTag instead of binding again.
            convertView = LayoutInflater.from(context).inflate(R.layout.frag_attention_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mProjectName.setText(list.get(position).getHouse().getProject_name());
        // City and area are joined by one space, so city A and area B show as "A B".
        holder.mTvAddress.setText(list.get(position).getHouse().getCity_name() + " " + list.get(position).getHouse().getArea_name());

        if (list.get(position).isHas_red_packet()) {//是否有红包
            holder.mRedpack.setVisibility(View.VISIBLE);
        } else {
            holder.mRedpack.setVisibility(View.GONE);
        }
        if (list.get(position).isBroker_show()){//是否加密
            holder.mEncryption.setVisibility(View.VISIBLE);
        }else {
            holder.mEncryption.setVisibility(View.GONE);
        }
        if (list.get(position).isIs_fee()){//是否付费
            holder.mPaylook.setVisibility(View.VISIBLE);
        }else {
            holder.mPaylook.setVisibility(View.GONE);
        }


        holder.mHouseNature.setText(list.get(position).getHouse().getProperty_value());

        // house_type 1, 2 and 3 map to the new-house, second-hand and rental labels; every other
        // value falls to the topic branch. The chosen keyword is also written back into the entry
        // with setHousetype. The share and red packet listeners read it later through
        // getHousetype.
        if (list.get(position).getHouse().getHouse_type() == 1) {
            holder.mHouseType.setText("新房");
            house_type = "new";
            list.get(position).getHouse().setHousetype("new");
            holder.mTvPrice.setText(list.get(position).getHouse().getPrice_str());
            Rank.getInstance().house_type("new", holder.mImgType);
        } else if (list.get(position).getHouse().getHouse_type() == 2) {
            holder.mHouseType.setText("二手房");
            house_type = "second";
            list.get(position).getHouse().setHousetype("second");
            holder.mTvPrice.setText(list.get(position).getHouse().getPrice_str());
            Rank.getInstance().house_type("second", holder.mImgType);
        } else if (list.get(position).getHouse().getHouse_type() == 3) {
            holder.mHouseType.setText("租房");
            house_type = "rank";
            list.get(position).getHouse().setHousetype("rank");
            holder.mTvPrice.setText(list.get(position).getHouse().getPrice_str());
            Rank.getInstance().house_type("rank", holder.mImgType);
        } else {
            holder.mHouseType.setText("话题");
            house_type = "topics";
            list.get(position).getHouse().setHousetype("topics");
            holder.mTvPrice.setText(list.get(position).getHouse().getPrice_str());
            Rank.getInstance().house_type("topics", holder.mImgType);
        }
        // 话题直播 不需要显示一些信息
        if (list.get(position).getHouse().getHouse_type() == 4) {
            // Topic rows (type 4) hide property, address, label and price views. The else restores
            // them, because a recycled row may previously have shown a topic entry.
            holder.mHouseNature.setVisibility(View.GONE);
            holder.mTvAddress.setVisibility(View.GONE);
            holder.mHouseLable.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mLinearLable.setVisibility(View.GONE);
        }else{
            holder.mHouseNature.setVisibility(View.VISIBLE);
            holder.mTvAddress.setVisibility(View.VISIBLE);
            holder.mHouseLable.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mLinearLable.setVisibility(View.VISIBLE);
        }

        // Both share buttons open the same share screen with identical arguments. These are the
        // entry's id, broker nickname, house name, broker avatar, project image, the housetype
        // keyword set above, the broker_show flag and the house id as a string.
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLiveAct.actionStart((Activity) context, "" + list.get(position).getId(), list.get(position).getAppuser().getNickname(), list.get(position).getHouse_name()
                        , list.get(position).getAppuser().getAvatar(), list.get(position).getHouse().getProject_format_img(), "web", "trailer",
                        list.get(position).getHouse().getHousetype(), list.get(position).isBroker_show(),list.get(position).getHouse_id()+"");
            }
        });
        holder.mShareForeshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLiveAct.actionStart((Activity) context, "" + list.get(position).getId(), list.get(position).getAppuser().getNickname(), list.get(position).getHouse_name()
                        , list.get(position).getAppuser().getAvatar(), list.get(position).getHouse().getProject_format_img(), "web", "trailer",
                        list.get(position).getHouse().getHousetype(), list.get(position).isBroker_show(),list.get(position).getHouse_id()+"");
            }
        });

        holder.mTvPeople.setText(list.get(position).getAppuser().getNickname());
        //预告人
        holder.mTvPeopleForeshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the forecast nickname and the live nickname open the broker detail page for
                // the same broker_uid, with an empty second argument.
                BNBorkerDetailActivity.startAction((Activity) context, list.get(position).getBroker_uid(), "");
            }
        });
        //正常直播人
        holder.mTvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BNBorkerDetailActivity.startAction((Activity) context, list.get(position).getBroker_uid(), "");
            }
        });


        // data_type "live" selects the live panel, and any other value is treated as a forecast;
        // data_type must be non-null since equals is called on it. is_live false means a replay
        // and true means live now. An external live shows only the alternate badge mStatusE and
        // hides mStatus.
        if (list.get(position).getData_type().equals("live")) {
            //判断是否是直播
            if (!list.get(position).is_live()) {//判断是直播和回放
                holder.mStatusE.setVisibility(View.GONE);
                holder.mStatus.setVisibility(View.VISIBLE);
                //正常回放
                holder.mTvLive.setText("回放");
                holder.mImgLiveing.setVisibility(View.GONE);
                holder.mImageLiverecordPlay.setVisibility(View.VISIBLE);
                holder.mTvWatch.setText("已观看");
            } else {
                holder.mTvWatch.setText("");
                //判断是否是外链
                if (list.get(position).is_extern()) {
                    holder.mStatusE.setVisibility(View.VISIBLE);
                    holder.mStatus.setVisibility(View.GONE);
                } else {
                    holder.mStatusE.setVisibility(View.GONE);
                    holder.mStatus.setVisibility(View.VISIBLE);
                    holder.mTvLive.setText("直播中");
                    holder.mImgLiveing.setVisibility(View.VISIBLE);
                    holder.mImageLiverecordPlay.setVisibility(View.GONE);
                }
            }

            holder.mLive.setVisibility(View.VISIBLE);
            holder.mForeshow.setVisibility(View.GONE);
            holder.mTime.setVisibility(View.GONE);
            // Set after the inner branches, so both replay and live rows get the live badge image,
            // while forecast rows get yugao below.
            holder.mStatus.setBackgroundResource(R.mipmap.bn_rec_live);
            Rank.getInstance().sexselect(list.get(position).getAppuser().getSex(), holder.mIvSex);
        } else {

            holder.mImageLiverecordPlay.setVisibility(View.GONE);
            holder.mStatusE.setVisibility(View.GONE);
            holder.mStatus.setVisibility(View.VISIBLE);
            holder.mLive.setVisibility(View.GONE);
            holder.mForeshow.setVisibility(View.VISIBLE);
            holder.mTime.setVisibility(View.VISIBLE);
            holder.mStatus.setBackgroundResource(R.mipmap.yugao);
            holder.mTvLive.setText("预告");
            holder.mImgLiveing.setVisibility(View.GONE);
            holder.mTvPeopleForeshow.setText(list.get(position).getAppuser().getNickname());
            holder.mForeshowNum.setText("已有" + list.get(position).getAppointment_num() + "人预约");
            // A forecast row starts with the cancel-reminder text on every bind; the text only
            // changes after a reminder request succeeds.
            holder.mKaibotixingTv.setText("取消提醒");
            Rank.getInstance().sexselect(list.get(position).getAppuser().getSex(), holder.mImageSexForeshow);
        }
        // Started for every row type, including live and replay rows whose time panel is hidden.
        // premiere_at is multiplied by 1000 before being passed, so a value of 90 becomes 90000.
        holder.mCountDownTimerView.start(list.get(position).getPremiere_at() * 1000);

        // A fresh listener replaces the one left from the row's previous entry. When the countdown
        // finishes it posts what=1000 to mHandler; onTick does nothing.
        holder.mCountDownTimerView.setOnCountdownEndListener(new BNCountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(BNCountdownView cv) {
                Message msg = new Message();
                msg.what = 1000;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onTick(long remainTime) {

            }
        });
        //动态设置标签
        String sourceStr = list.get(position).getHouse().getHouse_label_value();
        // Builds the label line from the comma-separated label value, keeping at most the first
        // three entries, each prefixed with a dot and followed by two spaces. "a,b,c,d" yields "·a
        // ·b  ·c  " and "a" yields "·a  ". The label value must be non-null since split is called
        // on it directly.
        StringBuilder sb = new StringBuilder();
        String[] sourceStrArray = sourceStr.split(",");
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

        //动态添加数据
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getHouse().getProject_format_img(), holder.mImageProject);
        // Project image and broker avatar are loaded on every bind, so a reused row is pointed at
        // this entry's images rather than the previous ones.
        ImageLoaderUtil.getInstance().loadImage(list.get(position).getAppuser().getAvatar(),holder.mPortrait);
        // The watch count gets the 人 suffix, so 12 shows as "12人".
        holder.mTvNum.setText(list.get(position).getWatch_num() + "人");
        //抢红包点击事件
        holder.mRedpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the request body by which red packet ids are non-zero. Both set uses
                // GetRedPacketParam with both ids, only broker uses the B variant, and only client
                // uses the C variant. With broker 7 and client 0 the second branch runs and sends
                // only broker 7. When both are 0 no branch matches and the click does nothing.
                // BNRedpacket receives the parameter object's toString.
                if (list.get(position).getRed_packet_id().getBroker() != 0 && list.get(position).getRed_packet_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, "" + list.get(position).getId(),
                            list.get(position).getHouse().getProject_name(),
                            list.get(position).getAppuser().getThumb_avatar(),
                            "",
                            getRedPacketParam.toString(),list.get(position).getHouse().getHousetype());

                } else if (list.get(position).getRed_packet_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(list.get(position).getRed_packet_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, "" + list.get(position).getId(),
                            list.get(position).getHouse().getProject_name(),
                            list.get(position).getAppuser().getThumb_avatar(),
                            "",
                            getRedPacketBParam.toString(),list.get(position).getHouse().getHousetype());
                } else if (list.get(position).getRed_packet_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(list.get(position).getRed_packet_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart((Activity) context, "" + list.get(position).getId(),
                            list.get(position).getHouse().getProject_name(),
                            list.get(position).getAppuser().getThumb_avatar(),
                            "",
                            getRedPacketCParam.toString(),list.get(position).getHouse().getHousetype());
                }
            }
        });
//开播提醒
        final ViewHolder finalHolder = holder;
        // finalHolder is a final copy of holder, so the anonymous callback below can update this
        // row's reminder text when the reply arrives.
        holder.mKaibotixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindParam remindParam = new RemindParam();
                // The house id is sent as live_trailer_id. The same request is used both to set
                // and to cancel, and the reply's data status says which state resulted.
                remindParam.setLive_trailer_id(Integer.valueOf(list.get(position).getHouse_id()));
                // Posts to the 1208/android path with the app version code as a form field, the
                // stored app_token as a Bearer Authorization header, and the remind parameter's
                // toString as data.
                OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                        .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                        .url(Urls.WEB_SERVER_PATH + "1208/android")
                        .addParams("data", remindParam.toString()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network failure only shows a toast; the reminder text is left as it
                        // was.
                        ToastMessage.showToast(context, "网络错误，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("1208/android",s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only a top-level status of "100000" is acted on, and any other
                            // status is ignored without a message. Parsing errors from JSONObject
                            // or Gson are caught and printed, so a malformed reply also leaves the
                            // row unchanged.
                            if (jsonObject.getString("status").equals("100000")) {
                                RemindEntity remindEntity = new Gson().fromJson(s, RemindEntity.class);
                                // A data status of 1 means the reminder is now on, so the button
                                // offers cancelling; any other value switches it back to the
                                // set-reminder text.
                                if (remindEntity.getData().getStatus() == 1) {
                                    finalHolder.mKaibotixingTv.setText("取消提醒");
                                    ToastMessage.showToast(context, "设置提醒成功");
                                } else {
                                    finalHolder.mKaibotixingTv.setText("开播提醒");
                                    ToastMessage.showToast(context, "取消开播提醒");
                                }
                                // Posted after either outcome of an accepted reply; it is the same
                                // what=1000 that the countdown end sends.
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
        // Returned whether newly inflated or reused, now showing the entry at position.
        return convertView;
    }
}
