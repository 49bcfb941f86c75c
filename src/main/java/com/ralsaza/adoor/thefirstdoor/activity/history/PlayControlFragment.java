/*
 * Runs the control and social layer drawn over a recorded live video. It loads the recording's
 * details and chat log, moves the seek bar, and replays chat lines and gifts at their recorded
 * times. It also lets the viewer follow, chat with, call, tip or invite the broker. mediaPlayer is
 * never assigned here; once upDateSeekBar() and update() are called, a one-second loop on mHandler
 * reads it and refreshes the bar, time labels and chat list. Seek requests leave as an EventBus
 * ProgressEntity and play/pause as a "stopOrstart" broadcast, while gifts picked in the popup are
 * queued and sent one per second by a Handler loop started in loadData.
 */
package com.ralsaza.adoor.thefirstdoor.activity.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangOrYuYueActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiangActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.GIftAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.HistoryPlayChatAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUidParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteBrokerLiveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SendGiftParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GiftSaveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HIstory_ExceptionalEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HistoryLiveChatEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HistoryVideoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.live.animation.LiveLoading;
import com.ralsaza.adoor.thefirstdoor.live.gift.GifAnimManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftShowManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftVo;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.StatusBarCompat;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HistoryLiveAdapter;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound view fields stay package-private or public because the generated binder in the same
 * package assigns them directly.
 */
public class PlayControlFragment extends BaseFaragment {


    @Bind(R.id.ll_gift_show)
    LinearLayout mLlGiftShow;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.broker_name_tv)
    TextView mBrokerNameTv;
    @Bind(R.id.watch_num)
    TextView mWatchNum;
    @Bind(R.id.broker_lin)
    LinearLayout mBrokerLin;
    @Bind(R.id.attention)
    Button mAttention;
    @Bind(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.shangyin_num)
    TextView mShangyinNum;
    @Bind(R.id.shangyin)
    RelativeLayout mShangyin;
    @Bind(R.id.left_arrow)
    ImageView mLeftArrow;
    @Bind(R.id.progress_name)
    TextView mProgressName;
    @Bind(R.id.progress_name_rl)
    RelativeLayout mProgressNameRl;
    @Bind(R.id.close_live_btn)
    ImageButton mCloseLiveBtn;
    @Bind(R.id.id_horizontalScrollView)
    HorizontalListView mIdHorizontalScrollView;
    @Bind(R.id.live_chatlist)
    ListView mLiveChatlist;
    @Bind(R.id.gift_con)
    LinearLayout mGiftCon;
    @Bind(R.id.gift_tran_ll)
    LinearLayout mGiftTranLl;
    @Bind(R.id.red_bao)
    ImageButton mRedBao;
    @Bind(R.id.background)
    RelativeLayout mBackground;
    @Bind(R.id.scale_button)
    ImageButton mScaleButton;
    @Bind(R.id.turn_button)
    public ImageButton mTurnButton;
    @Bind(R.id.has_played)
    public TextView mHasPlayed;
    @Bind(R.id.seekbar)
    public SeekBar mSeekbar;
    @Bind(R.id.duration)
    public TextView mDuration;
    @Bind(R.id.control_layout)
    RelativeLayout mControlLayout;
    @Bind(R.id.advert_image)
    public ImageView mAdvertImage;
    @Bind(R.id.invite_broker)
    Button invite_broker;
    @Bind(R.id.icon_link)
    ImageView mIconLink;
    @Bind(R.id.icon_gift)
    ImageView mIconGift;
    @Bind(R.id.icon_message)
    ImageView iconMessage;
    @Bind(R.id.icon_phone)
    ImageView iconPhone;
    @Bind(R.id.icon_order)
    ImageView mIconOrder;
    @Bind(R.id.icon_share)
    public ImageView mIconShare;
    @Bind(R.id.button_board)
    LinearLayout mButtonBoard;


    /**
     * Runnable behind the seek-bar loop. It is null until upDateSeekBar() creates it, and update()
     * starts it on a fresh thread.
     */
    private upDateSeekBar update;

    private LiveLoading mliveLoading;
    private HistoryVideoEntity mHistoryVideoEntity;

    /**
     * Read by mHandler on every tick and never assigned in this class. When a tick finds it null,
     * flag is cleared and the loop stops reposting.
     */
    public MediaPlayer mediaPlayer;
    private String house_type;
    /**
     * Red packet ids from the 1145 response, where 0 means that side has no packet. Only positive
     * ids overwrite them.
     */
    private int packet_broker_id = 0;
    private int packet_client_id = 0;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化所有的控件
        ButterKnife.bind(this, view);


        this.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position of a drag is published. ProgressEntity carries both
                // progress and max so a subscriber can scale them, for example progress 25 of max
                // 100 is a quarter of the video.
                ProgressEntity progress = new ProgressEntity();
                progress.setProgress(mSeekbar.getProgress());
                progress.setMax(mSeekbar.getMax());
                EventBus.getDefault().post(progress);
            }
        });

        //邀请经纪人
        invite_broker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button does nothing until the 1145 response has filled mHistoryVideoEntity,
                // because brokerIsLive reads the broker id from it.
                if (mHistoryVideoEntity != null) {
                    brokerIsLive();
                }

            }
        });

        //预约
        mIconOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    LiveRoomInfoEntity.DataBean dataBean = new LiveRoomInfoEntity.DataBean();
                    dataBean.setBroker_uid(data.getBroker_uid());
                    // The historylive intent extra must parse as an integer, or Integer.valueOf
                    // throws NumberFormatException.
                    dataBean.setLive_record_id(Integer.valueOf(getActivity().getIntent().getStringExtra("historylive")));
                    dataBean.setHouse_name(data.getProject_name());
                    LiveRoomInfoEntity liveRoomInfoEntity = new LiveRoomInfoEntity();
                    liveRoomInfoEntity.setData(dataBean);
                    Intent intent = new Intent(getActivity(), DingFangOrYuYueActivity.class);
                    intent.putExtra("liveRoomInfoEntity", liveRoomInfoEntity);
                    startActivity(intent);
                }

            }
        });


        //跳转到楼盘
        mProgressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    // House type is compared as text. 3 opens the rent page, 2 opens the
                    // second-hand page, and every other value, including 1 and 4, opens the
                    // new-house page. Each of these passes house_type "live", not the mapped
                    // house_type field.
                    if ("3".equals(String.valueOf(data.getHouse_type()))) {
                        Intent intent = new Intent(getActivity(), HouseRentInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    } else if ("2".equals(String.valueOf(data.getHouse_type()))) {
                        Intent intent = new Intent(getActivity(), HouseOldInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), HouseNewInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    }
                }


            }
        });

        //商印
        mShangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    Intent intent = new Intent(getActivity(), ContributeTopListActivity.class);
                    // The contributor list gets the broker uid and the "history_replay" origin.
                    intent.putExtra("broker_id", data.getBroker_uid());
                    intent.putExtra("come_type", "history_replay");
                    startActivity(intent);
                }

            }
        });

        //跳转头像
        mIvItemPortrait3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    Intent intent = new Intent(getActivity(), ZhiBoTouXiangActivity.class);
                    intent.putExtra("broker_id", data.getBroker_uid());
                    intent.putExtra("come_type", "play");
                    startActivity(intent);
                }

            }
        });


        //关注
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    String attention = mAttention.getText().toString();
                    // A follow request is sent only while the label still equals the literal
                    // checked here. Any other label just hides the button, and attention() hides
                    // it too once the server accepts.
                    if ("关注".equals(attention)) {
                        attention(data.getBroker_uid(), "add");
                    } else {
                        mAttention.setVisibility(View.GONE);
                    }
                }

            }
        });

        //分享
        mIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHistoryVideoEntity.getData() != null) {
                    // Sharing passes house_type, which is set in the 1145 response handler.
                    ShareLiveAct.actionStart(getActivity(), getActivity().getIntent().getStringExtra("historylive") + "", mHistoryVideoEntity.getData().getNickname(), mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(), "", "web", "", house_type, mHistoryVideoEntity.getData().isBroker_show(), mHistoryVideoEntity.getData().getHouse_id() + "");
                }

            }
        });

        //退出结束
        mCloseLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // initFinish() finishes the activity whether the 8903 request succeeds or fails.
                initFinish();

            }
        });

        //播放暂停
        mTurnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Play and pause are not handled here; the fragment only broadcasts the
                // stopOrstart action to any receiver of it.
                Intent intent = new Intent("stopOrstart");
                getActivity().sendBroadcast(intent);

            }
        });

        mIconGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mGiftListEntity comes only from the cache read in initViews, so without a usable
                // cache the gift panel never opens.
                if (mGiftListEntity == null) {
                    return;
                }
                showPopupWindow(mIconGift, mGiftListEntity.getData());
                // The board goes INVISIBLE rather than GONE because the popup's dismiss listener
                // restores it, and the chat list, only when it is exactly INVISIBLE.
                mButtonBoard.setVisibility(View.INVISIBLE);
                mLiveChatlist.setVisibility(View.GONE);

            }
        });

        //红包
        mRedBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The param class depends on which ids are non-zero. Broker 12 with client 5 sends
                // both ids, broker 12 with client 0 sends only the broker id, and 0 with 0 does
                // nothing. Each variant's toString() is handed to BNRedpacket.
                if (packet_broker_id != 0 && packet_client_id != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(packet_broker_id);
                    redPacketIdBean.setClient(packet_client_id);
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(getActivity(), getActivity().getIntent().getStringExtra("historylive"), mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(), "", getRedPacketParam.toString(), house_type);
                } else if (packet_broker_id != 0) {
                    GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(packet_broker_id);
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(getActivity(), getActivity().getIntent().getStringExtra("historylive"), mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(), "", getRedPacketBParam.toString(), house_type);
                } else if (packet_client_id != 0) {
                    GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(packet_client_id);
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(getActivity(), getActivity().getIntent().getStringExtra("historylive"), mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(), "", getRedPacketCParam.toString(), house_type);
                }


            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_play;
    }


    @Override
    protected void loadData() {
        //获取数据
        getLiveinfo(getActivity().getIntent().getStringExtra("historylive"));
        // The formatter writes into mFormatBuilder, which stringForTime clears before each use.
        // Until this runs, stringForTime returns an empty string.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // The adapter holds mShowDataBeanList itself, so handleMessage can append to that same
        // list and just call notifyDataSetChanged.
        mHistoryPlayChatAdapter = new HistoryPlayChatAdapter(mShowDataBeanList, getActivity());
        mLiveChatlist.setAdapter(mHistoryPlayChatAdapter);

        //直播间送礼物

        giftManger = new GiftShowManager(getActivity(), mGiftCon, mGiftListEntity);
        mGifAnimManager = new GifAnimManager(getActivity(), mLlGiftShow);
        mGifAnimManager.showGift();
        giftManger.showGift();
        // Starts draining the gift queue two seconds after load. The runnable then reposts itself
        // every second until onDestroy removes it.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void initViews() {
        try {
            // Only a cached list with status "100000" is parsed. Otherwise the server message is
            // toasted and mGiftListEntity stays unset, as it does when nothing is cached.
            String data = PreferencesUtils.getString(getActivity(), "mGiftListEntity");
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("status");
            if (code.equals("100000")) {
                mGiftListEntity = new Gson().fromJson(data, GiftListEntity.class);
            } else {
                ToastMessage.showToast(getActivity(), jsonObject.getString("msg"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void update() {

        // Each call starts a thread that runs one tick. Later ticks run on the looper mHandler was
        // created on, through postDelayed, so two calls create two interleaved chains. If
        // upDateSeekBar() has not run, update is null and the thread does nothing.
        new Thread(update).start();
    }

    public void surfaceCreated(int postSize, int mMax) {
        int i = mSeekbar.getMax();
        // Scales a position onto the bar with long math so large millisecond values don't overflow
        // int. For example, postSize 30000 of mMax 120000 with a bar max of 100 gives 25. mMax
        // must be non-zero.
        mSeekbar.setProgress((int) ((long) postSize * i / mMax));
    }

    public int max() {
        return mSeekbar.getMax();
    }

    public void upDateSeekBar() {
        // Must run before update(), which otherwise starts a thread with no task.
        update = new upDateSeekBar();
    }

    /**
     * Fires two independent POSTs with the same live_record_id payload: 1145 for the recording's
     * details and 1182 for its chat log. Their responses can arrive in either order, and each one
     * updates only its own state.
     */
    public void getLiveinfo(String live_record_id) {

        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(live_record_id);
        // Both requests send the app version code as a form param and the stored app_token as a
        // Bearer header.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity())))//
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token"))//
                .url(Urls.WEB_SERVER_PATH + "1145/android")//
                .addParams("data", liveRecordIdParam.toString())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1145/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1145/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("status");
                            // Only status 100000 takes the success path; any other status is
                            // ignored here without a message.
                            if (code.equals("100000")) {
                                mHistoryVideoEntity = new Gson().fromJson(response, HistoryVideoEntity.class);
                                // Most click handlers check data for null, so their buttons stay
                                // inert until this assignment runs.
                                data = mHistoryVideoEntity.getData();


                                if (data != null) {
                                    showData(data);
                                }

                                // Setting flag lets the seek loop keep reposting itself; it is
                                // cleared only when a tick finds mediaPlayer null.
                                flag = true;
                                mWatchNum.setText(data.getWatch_num() + "人");
                                mBrokerNameTv.setText(data.getNickname() + "");
                                // diamond caches the viewer's balance as text. The gift popup
                                // shows it when opened, and the send button parses it back for the
                                // price check.
                                diamond = data.getMy_current_diamond() + "";
                                mShangyinNum.setText(data.getCurrent_silver() + "");
                                // With a red packet the button is shown and positive ids are kept.
                                // For example, broker 7 and client 0 sets only packet_broker_id
                                // and leaves packet_client_id as it was.
                                if (data.isHas_red_packet()) {
                                    mRedBao.setVisibility(View.VISIBLE);
                                    if (data.getRed_packet_id().getBroker() > 0) {
                                        packet_broker_id = data.getRed_packet_id().getBroker();
                                    }

                                    if (data.getRed_packet_id().getClient() > 0) {
                                        packet_client_id = data.getRed_packet_id().getClient();
                                    }


                                } else {
                                    mRedBao.setVisibility(View.GONE);

                                }


                                // Maps the house type to the house_type string passed to sharing and red
                                // packets: 1 gives "new", 2 gives "second" and anything else gives
                                // an empty string.
                                if (mHistoryVideoEntity.getData().getHouse_type() == 1) {
                                    house_type = "new";
                                } else if (mHistoryVideoEntity.getData().getHouse_type() == 2) {
                                    house_type = "second";
                                } else {
                                    house_type = "";
                                }


                                String phone = PreferencesUtils.getString(getActivity(), "mobile", "");
                                //如果是自己的直播间
                                if (data.getMobile().equals(phone)) {
                                    invite_broker.setVisibility(View.GONE);
                                    mIconGift.setVisibility(View.GONE);
                                    iconMessage.setVisibility(View.GONE);
                                    iconPhone.setVisibility(View.GONE);
                                    mIconOrder.setVisibility(View.GONE);
                                } else {
                                    invite_broker.setVisibility(View.VISIBLE);
                                    mIconGift.setVisibility(View.VISIBLE);
                                    iconMessage.setVisibility(View.VISIBLE);
                                    iconPhone.setVisibility(View.VISIBLE);
                                    mIconOrder.setVisibility(View.VISIBLE);
                                    // House type 4 gives the order icon a different image and
                                    // disables it.
                                    if (data.getHouse_type() == 4) {
                                        mIconOrder.setBackgroundResource(R.mipmap.icon_reserve);
                                        mIconOrder.setEnabled(false);
                                    } else {
                                        mIconOrder.setBackgroundResource(R.mipmap.bn_live_room_reservation);
                                        mIconOrder.setEnabled(true);

                                    }
                                }

                                //打电话
                                iconPhone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RingUp.getInstance().call(getActivity(), "tel:" + data.getMobile(), data.getMobile(), "");
                                    }
                                });

                                //聊天
                                iconMessage.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        // Refreshes RongIM's cached user info with the broker's
                                        // id, nickname and avatar before opening the private chat
                                        // with that id.
                                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(data.getBroker_uid()), data.getNickname(), Uri.parse(data.getBroker_thumb_avatar())));
                                        RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(data.getBroker_uid()), data.getNickname());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity())))//
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token"))//
                .url(Urls.WEB_SERVER_PATH + "1182/android")//
                .addParams("data", liveRecordIdParam.toString())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1182/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1182/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("status");
                            if (code.equals("100000")) {
                                mHistoryLiveChatEntity = new Gson().fromJson(response, HistoryLiveChatEntity.class);
                                // Replaces the pending chat list. handleMessage stops at the first
                                // entry later than the playback second, so an entry out of time
                                // order waits until every entry before it is due.
                                mDataBeanList = mHistoryLiveChatEntity.getData();
                                Log.d("mHistoryLiveChatEntity",mHistoryLiveChatEntity.toString());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private HistoryLiveAdapter hListViewAdapter;
    /**
     * Shortcut to mHistoryVideoEntity.getData(); null until the 1145 response arrives.
     */
    private HistoryVideoEntity.DataBean data;

    /**
     * Fills the header: the avatar via Glide, the level badge via Rank, the project name and the
     * strip of client avatars. The follow button shows only on someone else's recording that the
     * viewer does not follow yet.
     */
    private void showData(HistoryVideoEntity.DataBean data) {

        Glide.with(getActivity()).load(data.getBroker_thumb_avatar()).into(mIvItemPortrait3);
        Rank.getInstance().selectRank(data.getLevel(), mRank3);
        // The caller sets mShangyinNum again to current_silver right after showData returns, so
        // that later value is what stays.
        mShangyinNum.setText(String.valueOf(data.getSilver_amount()));
        mProgressName.setText(data.getProject_name());
        hListViewAdapter = new HistoryLiveAdapter(getActivity(), data.getClient_thumb_avatar());
        mIdHorizontalScrollView.setAdapter(hListViewAdapter);


        String phone = PreferencesUtils.getString(getActivity(), "mobile", "");
        //如果不是自己的直播间
        if (!data.getMobile().equals(phone)) {

            if (!data.is_follow()) {
                mAttention.setVisibility(View.VISIBLE);
            } else {
                mAttention.setVisibility(View.GONE);
            }
        } else {
            mAttention.setVisibility(View.GONE);
        }


    }

    /**
     * Sends one gift to the broker for this recording, as type 2, through endpoint 2049. On status
     * 100000, sendAll animates the gift and refreshes the balance in diamond_num; otherwise the
     * server message is toasted. The queue runnable is what calls this.
     */
    public void sendgift(final String gift_code, final TextView diamond_num, final String gift_numtype) {

        SendGiftParam param = new SendGiftParam();
        param.setType(2);
        param.setLive_record_id(Integer.valueOf(getActivity().getIntent().getStringExtra("historylive")));
        // The broker id comes from mHistoryVideoEntity, so gifts can only go out after the 1145
        // response.
        param.setAccept_uid(mHistoryVideoEntity.getData().getBroker_uid());
        param.setGift_code(gift_code);

        Log.d("HISTORY_EXCEPTIONAL", param.toString());
        getData("2049/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2049/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2049/android", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("status");
                    if (code.equals("100000")) {
                        sendAll(response, gift_numtype);

                    } else {
                        ToastMessage.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        Runnable runnable = new Runnable() {
            @Override
            public void run() {


                GiftSaveEntity gift = mGiftSaveEntities.poll();
                if (gift != null) {
                    sendgift(gift.getGift_type(), diamond_num, gift.getGift_numtype());
                }
                handler.postDelayed(this, 1000);
            }
        };


    }

    private void sendAll(String response, String gift_numtype) {
        new GiftMessage(gift_numtype, PreferencesUtils.getString(getActivity(), "avatar"));
        GiftVo giftVo = new GiftVo();
        // The user id joins the stored nickname with the gift type, so every gift of one type from
        // this viewer shares an id. The name and avatar also come from preferences.
        giftVo.setUserId(PreferencesUtils.getString(getActivity(), "RIM_nickname") + gift_numtype);
        giftVo.setName(PreferencesUtils.getString(getActivity(), "RIM_nickname"));
        giftVo.setNum(1);
        giftVo.setGift_type(gift_numtype);
        giftVo.setUserImage(PreferencesUtils.getString(getActivity(), "avatar"));
        giftManger.addGift(giftVo);

        // Types 4, 5 and 6 also go to mGifAnimManager, which shows in mLlGiftShow; all other types
        // only reach giftManger.
        if ("4".equals(gift_numtype) || "5".equals(gift_numtype) || "6".equals(gift_numtype)) {
            mGifAnimManager.addGift(giftVo);
        }


        HIstory_ExceptionalEntity gIstory_exceptionalEntity = new Gson().fromJson(response, HIstory_ExceptionalEntity.class);
        // The cached balance is updated as well, so a reopened popup shows the amount left after
        // this gift. total_silver refreshes the header counter.
        diamond = String.valueOf(gIstory_exceptionalEntity.getData().getRemain_diamonds());
        diamond_num.setText("" + gIstory_exceptionalEntity.getData().getRemain_diamonds());
        mShangyinNum.setText("" + gIstory_exceptionalEntity.getData().getTotal_silver());

    }

    /**
     * Handler on the creating thread for the gift-queue loop; onDestroy removes runnable from it.
     */
    private Handler handler = new Handler();
    /**
     * Holds gifts picked in the popup. Its capacity is 100, and offer silently drops a gift once
     * the queue is full.
     */
    private LinkedBlockingQueue<GiftSaveEntity> mGiftSaveEntities = new LinkedBlockingQueue<>(100);
    /**
     * Polls at most one gift per run and reposts itself a second later, so rapid taps go out one
     * per second in the order they were tapped. Each send uses diamond_num, the balance view of
     * the latest popup.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            GiftSaveEntity gift = mGiftSaveEntities.poll();
            if (gift != null) {
                sendgift(gift.getGift_type(), diamond_num, gift.getGift_numtype());
            }
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Asks endpoint 1168 to invite the broker to go live on this house. On success it toasts the
     * server message, opens the waiting screen with the new live record id and finishes this
     * activity; otherwise it toasts the error.
     */
    private void invite_live() {
        InviteBrokerLiveParam inviteBrokerLiveParam = new InviteBrokerLiveParam();
        inviteBrokerLiveParam.setBroker_uid(String.valueOf(mHistoryVideoEntity.getData().getBroker_uid()));
        inviteBrokerLiveParam.setHouse_id(mHistoryVideoEntity.getData().getHouse_id() + "");
        getData("1168/android", inviteBrokerLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1168/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1168/android", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("status");
                    if (code.equals("100000")) {
                        InviteBrokerLiveEntity inviteBrokerLiveEntity = new Gson().fromJson(response, InviteBrokerLiveEntity.class);
                        ToastMessage.showToast(getActivity(), inviteBrokerLiveEntity.getData().getMessage() + "");

                        WaitingLiveactivity.actionStart(getActivity(), mHistoryVideoEntity.getData().getBroker_uid(), mHistoryVideoEntity.getData().getNickname(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(), mHistoryVideoEntity.getData().getLevel(), String.valueOf(inviteBrokerLiveEntity.getData().getLive_record_id()), "history", mHistoryVideoEntity.getData().getProperty(), mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getSex(), "");
                        getActivity().finish();

                    } else {
                        ToastMessage.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Asks endpoint 1268 whether the broker is live now. If so, InviteIsLivePop offers the running
     * room; if not, the flow continues to invite_live. A parse error is only printed.
     */
    public void brokerIsLive() {
        BrokerUidParam brokerUidParam = new BrokerUidParam();
        brokerUidParam.setBroker_uid(mHistoryVideoEntity.getData().getBroker_uid());
        getData("1268/android", brokerUidParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1268/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1268/android", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("status");
                    if (code.equals("100000")) {
                        BrokerIsLiveEntity brokerIsLiveEntity = new Gson().fromJson(response, BrokerIsLiveEntity.class);
                        if (brokerIsLiveEntity.getData().isIs_live()) {
                            InviteIsLivePop.onStartAction(getActivity(), brokerIsLiveEntity.getData().getLive_record_id() + "", brokerIsLiveEntity.getData().getNickname(), brokerIsLiveEntity.getData().getProject_name());

                        } else {
                            invite_live();
                        }

                    } else {
                        ToastMessage.showToast(getActivity(), jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Copies each gift with flag false into a new list, so selection marks set through the adapter
     * never touch the cached catalogue; the local name shadows that field.
     */
    private void showPopupWindow(View parent, List<GiftListEntity.DataBean> mListEntity) {
        final List<GiftListEntity.DataBean> mGiftListEntity = new ArrayList<GiftListEntity.DataBean>();
        mGiftListEntity.clear();

        for (int i = 0; i < mListEntity.size(); i++) {
            GiftListEntity.DataBean mDataBean = new GiftListEntity.DataBean();
            mDataBean.setCode(mListEntity.get(i).getCode());
            mDataBean.setFlage(false);
            mDataBean.setGift(mListEntity.get(i).getGift());
            mDataBean.setImage_url(mListEntity.get(i).getImage_url());
            mDataBean.setName(mListEntity.get(i).getName());
            mDataBean.setSilver(mListEntity.get(i).getSilver());
            mDataBean.setType(mListEntity.get(i).getType());
            mGiftListEntity.add(mDataBean);
        }

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_live_gift, null);
        CustomGridView mGridView = (CustomGridView) view.findViewById(R.id.gridview_radio);

        RelativeLayout congzhi = (RelativeLayout) view.findViewById(R.id.congzhi);

        // Kept in a field so the queue runnable and onResume can update this popup's balance after
        // it is shown. Each new popup replaces it.
        diamond_num = (TextView) view.findViewById(R.id.diamond_num);
        Button send_diamond = (Button) view.findViewById(R.id.send_diamond);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable with a background drawable lets a tap outside the
        // popup or the back key dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        diamond_num.setText(diamond);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mButtonBoard.getVisibility() == View.INVISIBLE) {
                    mButtonBoard.setVisibility(View.VISIBLE);
                    mLiveChatlist.setVisibility(View.VISIBLE);
                }
                // The selection is cleared on dismiss, but giftDiamond keeps the last price. In a
                // new popup with nothing picked, Send passes the price check against that old
                // price and then asks for a selection.
                giftType = "";
                giftPosition = "";
            }
        });

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        final GIftAdapter mGiftAdapter = new GIftAdapter(getActivity(), mGiftListEntity);
        mGridView.setAdapter(mGiftAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Marks the tapped cell and records its type, code and silver price; a later tap
                // overwrites all three.
                mGiftAdapter.changeState(position);
                giftPosition = "" + mGiftListEntity.get(position).getType();
                giftType = mGiftListEntity.get(position).getCode();
                giftDiamond = mGiftListEntity.get(position).getSilver();
            }
        });

        //充值
        congzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBroker", PreferencesUtils.getBoolean(getActivity(), "isBroker"));
                openActivity(MyZhanghuNewActivity.class, bundle);
                // zhifu tells onResume to reload the balance from preferences once the recharge
                // screen returns.
                zhifu = true;
            }
        });

        //送礼物
        send_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no gift picked, Send does nothing. The balance text is parsed as a double,
                // truncated, then compared with the price. Balance 12.9 with price 13 gives 12 <
                // 13 and shows the recharge toast, while balance 20 with price 13 queues the gift.
                // Non-numeric balance text throws NumberFormatException.
                if (!TextUtils.isEmpty(giftDiamond)) {
                    if (Double.valueOf(diamond_num.getText().toString()).intValue() < Integer
                            .parseInt(giftDiamond)) {
                        ToastMessage.showToast(getActivity(), "余额不足,请充值");
                    } else {
                        if (!TextUtil.isEmpty(giftPosition)) {
                            // Only queues the code and type. The request is made later by the
                            // runnable, so the shown balance drops only when that response
                            // arrives.
                            mGiftSaveEntities.offer(new GiftSaveEntity(giftType, giftPosition));
                        } else {
                            ToastMessage.showToast(getActivity(), "请选择礼物~~");
                        }
                    }
                }
            }
        });

    }


    /**
     * Posts the broker id, follow_sta (only "add" from this fragment), follow_type living and this
     * recording's id to 1085. On success the follow button is hidden; otherwise the server message
     * is toasted.
     */
    private void attention(int id, String follow_sta) {

        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(String.valueOf(id));
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type("living");
        attentionParam.setLive_record_id(getActivity().getIntent().getStringExtra("historylive"));

        Log.i("AttentionParam", attentionParam.toString());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity())))//
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token"))//
                .url(Urls.WEB_SERVER_PATH + "1085/android")//
                .addParams("data", attentionParam.toString())//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1085/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1085/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("status");
                            if (code.equals("100000")) {
                                mAttention.setVisibility(View.GONE);
                            } else {
                                ToastMessage.showToast(getActivity(), jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Replays a recorded gift. Each catalogue entry whose code matches calls send_gift with that
     * entry's index as the type, so the type here is a list position, not the server type used by
     * sendAll. A catalogue that never loaded makes this throw, and handleMessage swallows the
     * exception.
     */
    public void show_gift(String Gift_code, String name) {
        for (int i = 0; i < mGiftListEntity.getData().size(); i++) {
            if (Gift_code.equals(mGiftListEntity.getData().get(i).getCode())) {
                send_gift(i + "", name, false);
            }
        }
    }


    private void send_gift(String type, String name, boolean is_big) {
        GiftVo giftVo = new GiftVo();
        giftVo.setName(name);
        giftVo.setGift_type(type);
        giftVo.setUserId(name + type);
        giftVo.setNum(1);
        giftVo.setUserImage(name);
        // gift_anim joins the name with the current time, so two replays of the same gift carry
        // different values.
        giftVo.setGift_anim(name + System.currentTimeMillis());
        giftManger.addGift(giftVo);
        if (is_big) {
            mGifAnimManager.addGift(giftVo);
        }
    }


    /**
     * Shared by stringForTime and created in loadData.
     */
    StringBuilder mFormatBuilder;
    Formatter mFormatter;

    /**
     * Formats the elapsed time for mHasPlayed. 45000 gives 00:45 and 3725000 gives 1:02:05, while
     * anything under one second gives an empty string.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        if (totalSeconds <= 0) {
            return "";
        }
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        String toString;
        try {
            // Formatter appends to its builder, so clearing the builder first keeps earlier
            // results out of the returned text. A null builder before loadData lands in the catch
            // and gives an empty string.
            mFormatBuilder.setLength(0);
            if (hours > 0) {
                toString = mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                toString = mFormatter.format("%02d:%02d", minutes, seconds).toString();
            }
        } catch (Exception e) {
            toString = "";
        }

        return toString;
    }

    /**
     * The argument is in milliseconds. Minutes are never folded into hours:
     * 125000 gives "02:05", 5000 gives "00:05" and 3725000 gives "62:05".
     */
    public static String calculateTime(int millis) {
        int totalSeconds = millis / 1000;
        int minute;
        int second;
        String str;

        // Under a minute only the seconds are padded: 7000 gives 00:07 and 42000 gives 00:42.
        if (totalSeconds >= 60) {
            minute = totalSeconds / 60;
            second = totalSeconds % 60;
            // 分钟在0~9
            if (minute >= 0 && minute < 10) {
                // 判断秒
                if (second >= 0 && second < 10) {
                    str = "0" + minute  + ":0" + second;
                } else {
                    str = "0" + minute  + ":" + second;
                }
            } else {
                // 分钟不小于10再判断秒
                if (second >= 0 && second < 10) {
                    str = minute  + ":0" + second;
                } else {
                    str = minute + ":" + second;
                }
            }
        } else {
            second = totalSeconds;
            if (second >= 0 && second < 10) {
                str = "00:0" + second;
            } else {
                str = "00:" + second;
            }
        }
        return str;
    }


    /**
     * One tick posts an empty message so handleMessage runs on mHandler's looper, then reposts the
     * current update runnable a second later while flag is true. Once flag is false the chain
     * ends, and only another update() call starts one again.
     */
    class upDateSeekBar implements Runnable {

        @Override
        public void run() {
            mHandler.sendMessage(Message.obtain());
            if (flag) {
                mHandler.postDelayed(update, 1000);
            }
        }
    }

    /**
     * Created without a Looper argument, so it is tied to the thread that constructs the fragment,
     * and every tick's view work runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (mediaPlayer == null) {
                flag = false;
                return;
            }
            // A paused player leaves flag and the views unchanged, so the loop keeps ticking and
            // resumes updating when playback restarts.
            if (mediaPlayer.isPlaying()) {
                flag = true;
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                int seekBarMax = mSeekbar.getMax();
                // Long math avoids overflow. Position 45000 of duration 180000 on a bar with max
                // 100 gives 25, the remaining 135000 then shows as 02:15, and the elapsed time as
                // 00:45.
                mSeekbar.setProgress((int) ((long) position * seekBarMax / duration));
                mDuration.setText(calculateTime(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()));
                if (mDuration != null) {
                    mHasPlayed.setText(stringForTime(position));
                }


                //聊天
                int show_num = mShowDataBeanList.size();

                mAdvertImage.setVisibility(View.GONE);
                mIconShare.setVisibility(View.VISIBLE);

                if (traverse) {
                    traverse = false;
                    // Moves every chat entry whose time_diff in seconds is at or before the
                    // current second into the shown list, stopping at the first later entry. At 45
                    // seconds, entries at 10, 40 and 50 move the first two. Moves are one-way, so
                    // seeking back keeps lines already shown.
                    for (int i = 0; i < mDataBeanList.size(); i++) {
                        if (mDataBeanList.get(i).getTime_diff() <= position / 1000) {
                            if (mDataBeanList.get(i).isIs_gift()) {

                                try {
                                    // A failed gift replay is ignored so that the chat line is
                                    // still moved.
                                    show_gift(mDataBeanList.get(i).getGift_code(), mDataBeanList.get(i).getNickname());
                                } catch (Exception e) {
                                }

                            }
                            mShowDataBeanList.add(mDataBeanList.get(i));
                            mDataBeanList.remove(i);
                            // Removing shifts the next entry into index i, so i steps back to read
                            // it.
                            i--;
                        } else {
                            break;
                        }
                    }
                    traverse = true;
                }


                //refresh chat list;
                if (mShowDataBeanList.size() > show_num) {
                    mHistoryPlayChatAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Balance as text, set from the 1145 response, from each successful gift, and by onResume
     * after a recharge.
     */
    private String diamond;
    /**
     * Keeps the seek loop reposting; cleared only when a tick sees a null mediaPlayer.
     */
    private boolean flag = true;
    /**
     * Chat lines not yet reached, in the order the server returned them.
     */
    public List<HistoryLiveChatEntity.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Chat lines already reached; the same list object backs mHistoryPlayChatAdapter.
     */
    public List<HistoryLiveChatEntity.DataBean> mShowDataBeanList = new ArrayList<>();
    private boolean traverse = true;
    private HistoryLiveChatEntity mHistoryLiveChatEntity;
    private GiftShowManager giftManger;
    public HistoryPlayChatAdapter mHistoryPlayChatAdapter;
    private GifAnimManager mGifAnimManager;
    /**
     * Balance view of the latest gift popup; null before the first popup opens.
     */
    TextView diamond_num;

    /**
     * Shows a progress dialog, reports the recording id to 8903 and finishes the activity from
     * every callback, so closing does not depend on the request succeeding.
     */
    public void initFinish() {
        initProgressDialog();

        HashMap<String, String> map1 = new HashMap<>();
        map1.clear();

        map1.put("live_record_id", getActivity().getIntent().getStringExtra("historylive"));


        NetUtils.request("8903/android", map1, new CustomStringCallBack() {
            @Override
            public void onE(Exception e) {
                dissmissProgress();
                getActivity().finish();
            }

            @Override
            public void onError() {
                dissmissProgress();
                getActivity().finish();
            }

            @Override
            public void onSucess(String data) {
                dissmissProgress();
                getActivity().finish();
            }
        });
    }

    private boolean zhifu = false;

    @Override
    public void onResume() {
        super.onResume();
        if (zhifu) {
            // Only a popup opened at least once has a view to refresh. zhifu is reset either way,
            // so the reload happens once per recharge visit.
            if (diamond_num != null) {
                diamond = PreferencesUtils.getString(getActivity(), "accpintNum");
                diamond_num.setText(PreferencesUtils.getString(getActivity(), "accpintNum"));
            }
            zhifu = false;
        }

    }


    /**
     * Current popup selection as strings: giftType is the gift code, giftPosition its type and
     * giftDiamond its silver price.
     */
    protected String giftType;
    protected String giftPosition;
    protected String giftDiamond;

    /**
     * Gift catalogue read from the cache in initViews; null when the cache is missing or its
     * status is not 100000.
     */
    GiftListEntity mGiftListEntity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bind here assigns the fields again, and mBackground must be bound before the
        // status-bar padding below is applied.
        ButterKnife.bind(this, rootView);
        // 设置Padding
        StatusBarCompat.compensatePaddingTop(mBackground, 20);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // After the unbind below, every bound view field is null again.
        super.onDestroyView();
        // Butterknife - unbinder
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both gift managers and removes the queue runnable, so no further gift requests are
        // posted after destruction.
        giftManger.delectGift();
        if (mGifAnimManager != null) {
            mGifAnimManager.delectGift();
        }
        handler.removeCallbacks(runnable);
    }
}
