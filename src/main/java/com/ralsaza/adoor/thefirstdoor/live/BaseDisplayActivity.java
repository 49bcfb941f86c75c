/*
 * Runs a live-room viewer screen. It keeps three video slots, one big and two small, and each
 * slot's view carries an "ordinal&streamID" tag. Remote streams are played and the local camera is
 * published into free slots through the shared ZegoAVKit instance. The screen also handles the
 * room chat, the gift popup, the follow button and the exit dialogs. Setup runs through
 * initExtraData, initVariables and initViews, and onPause writes the same settings and slot state
 * back to preferences. Most server callbacks go through getData and treat a response as successful
 * only when its "status" field equals "100000".
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangOrYuYueActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShu_CustomerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiangActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.GIftAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LinkEndParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SendGiftParam;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SendGiftEntity;
import com.ralsaza.adoor.thefirstdoor.entity.UserInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.adapter.LiveChatListAdapter;
import com.ralsaza.adoor.thefirstdoor.live.base.AbsShowActivity;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftShowManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftVo;
import com.ralsaza.adoor.thefirstdoor.live.model.BusEvent;
import com.ralsaza.adoor.thefirstdoor.live.model.LiveClient;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseChildMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseParentMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveMessage;
import com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.pop.PopLink;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListViewAdapter;
import com.umeng.socialize.UMShareAPI;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类
 */
public abstract class BaseDisplayActivity extends AbsShowActivity {
    /**
     * Prefix for log entries that describe actions taken by this device, such as "MySelf: start
     * playing abc".
     */
    public static final String MY_SELF = "MySelf";
    /**
     * Preference keys from here down to KEY_LIST_LOG. onPause writes each value under its key, and
     * initExtraData reads them back when a saved instance state exists.
     */
    public static final String KEY_LIVE_CHANNEL = "KEY_LIVE_CHANNEL";
    public static final String KEY_PUBLISH_TITLE = "KEY_PUBLISH_TITLE";
    public static final String KEY_PUBLISH_STREAM_ID = "KEY_PUBLISH_STREAM_ID";
    public static final String KEY_IS_PUBLISHING = "KEY_IS_PUBLISHING";
    public static final String KEY_ENABLE_FRONT_CAM = "KEY_ENABLE_FRONT_CAM";
    public static final String KEY_ENABLE_TORCH = "KEY_ENABLE_TORCH";
    public static final String KEY_ENABLE_SPEAKER = "KEY_ENABLE_SPEAKER";
    public static final String KEY_ENABLE_MIC = "KEY_ENABLE_MIC";
    public static final String KEY_ENABLE_CAM = "KEY_ENABLE_CAM";
    public static final String KEY_HAD_BEEN_LOGINNED = "KEY_HAD_BEEN_LOGINNED";
    public static final String KEY_SELECTED_BEAUTY = "KEY_SELECTED_BEAUTY";
    public static final String KEY_SELECTED_FILTER = "KEY_SELECTED_FILTER";
    public static final String KEY_LIVE_COUNT = "KEY_LIVE_COUNT";
    public static final String KEY_LIST_ORDINAL_AND_STREAM_ID = "KEY_LIST_ORDINAL_AND_STREAM_ID";
    public static final String KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX = "KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX";
    public static final String KEY_LIST_MAGIC_NUM = "KEY_LIST_MAGIC_NUM";
    public static final String KEY_LIST_LOG = "KEY_LIST_LOG";

    /**
     * Tag ordinal for the view showing the locally published stream. It is kept apart from the
     * play ordinals 0 to 2 and from the free ordinal -1, so restorePublishAndPlay and
     * stopAllStream can tell publishing from playing.
     */
    public static final int BIG_VIDEO_ORDINAL = 100;
    /**
     * Tag ordinal for a view that shows no stream. getFreeView picks views whose tag parses to
     * this value.
     */
    public static final int FREE_VIEW_ORDINAL = -1;

    /**
     * Splits a view tag into ordinal and stream ID, so "2&abc" reads back as ordinal 2 and stream
     * "abc". Stream IDs must not contain "&", because getPlayStreamIDFromTag keeps only the piece
     * after the first one.
     */
    public static final String SEPARATOR = "&";
    /**
     * Marks a remote view index in mMapFreeZegoRemoteViewIndex as unused. It is also the stream
     * part of a free view's tag.
     */
    public static final String NONE_STREAM_ID = "NONE";
    //没有流的TAG，结构为-1&NONE，含义为：无流
    public static final String TAG_VIEW_IS_FREE = FREE_VIEW_ORDINAL + SEPARATOR + NONE_STREAM_ID;

    /**
     * Channel joined again by the phone-state listener after a call ends.
     */
    protected String mChannel;
    /**
     * Title passed with startPublish.
     */
    protected String mPublishTitle;
    /**
     * Stream ID used by startPublish. The "live:together:agree" broadcast overwrites it with the
     * stream ID it carries.
     */
    protected String mPublishStreamID;

    /**
     * Set by onPublishSucc and cleared by onPublishStop. startPublish does nothing while it is
     * true, which keeps a second publish from starting.
     */
    protected boolean mIsPublishing = false;
    /**
     * Camera, torch and mic flags are applied in startPublish and the speaker flag in initViews.
     * On a restore, a setting missing from preferences comes back as false instead of these
     * initial values.
     */
    protected boolean mEnableFrontCam = true;
    protected boolean mEnableTorch = false;
    protected boolean mEnableSpeaker = true;
    protected boolean mEnableMic = true;
    protected boolean mEnableCam = true;
    protected boolean mHadBeenLoginned = false;
    /**
     * Indices handed to ZegoAVKitUtil to choose the beauty and filter settings when publishing.
     */
    protected int mSelectedBeauty = 0;
    protected int mSelectedFilter = 0;
    /**
     * Only saved and restored in this class.
     */
    protected int mLiveCount = 0;
    /**
     * Set when the phone rings and cleared when the call goes idle. Only a ring seen earlier makes
     * the idle state log back into the channel.
     */
    protected boolean mHaveBeenCalled = false;

    /**
     * Captured from the first inflated big view. exchangeViewSize hands it to whichever view moves
     * into the big parent.
     */
    protected RelativeLayout.LayoutParams mParamsBig;//大视频，也就是main流，其父容器mRlytBigVideoParent
    /**
     * Taken from the first small view only. exchangeViewSize gives it to the view leaving the big
     * parent.
     */
    protected RelativeLayout.LayoutParams mParamsSmall;//小视频，其父容器有多个，放在List mListViewParent里面
    /**
     * Parent of the big view. exchangeViewSize always swaps its first child with the tapped small
     * parent's child.
     */
    protected RelativeLayout mRlytBigVideoParent;//大视频的父容器
    /**
     * Used here only to quit the chat room in onDestroy.
     */
    protected LiveClient liveClient = new LiveClient();
    //显示的VideoView（有可能是大视频，有可能是小视频）
    protected List<RelativeLayout> mListVideoView = new ArrayList<>();
    //VideoViewParent（保存大视频和小视频的父容器）
    protected List<RelativeLayout> mListViewParent = new ArrayList<>();
    //保存可变数据通过内部存储，左边是序号，右边是streamID
    protected List<String> mListOrdinalAndStreamID = new ArrayList<>();
    //所有未播放的ZegoRemoteViewIndex将组成这样的一个Map，标志字符是"NONE"
    protected Map<ZegoAVKitCommon.ZegoRemoteViewIndex, String> mMapFreeZegoRemoteViewIndex = new HashMap<>();
    //保存所有魔法表情序号的地方
    protected List<String> mListMagicNum = new ArrayList<>();
    //保存日志
    protected LinkedList<String> mListLog = new LinkedList<>();

    /**
     * Root content frame. Tapping it closes the input board, and it anchors the gift popup.
     */
    public FrameLayout mFlytMainContent;

    protected String ChannelID = "";
    protected String streamID = "";
    protected String targetId = "";
    /**
     * Stream ID of the link-mic guest being played. An empty value lets the next
     * "live:together:join" message start playing, and "live:close:child" empties it again.
     */
    protected String ChildStreamId = "";
    /**
     * Identity used to build the ZegoUser when logging back into the channel after a phone call.
     */
    protected String userid = "";
    protected String username = "";

    public CoordinatorLayout coordinatorLayout;
    /**
     * 聊天窗口
     **/
    protected ListView mLivechatList;
    protected EditText mEtContent;
    protected Button mBtnPush;
    protected ImageView mIconInput;
    protected ImageView mIcongift;
    protected LinearLayout mInputBoard;
    protected RelativeLayout buttonBoard;
    protected ImageView mIconlink;
    protected TextView watch_num;
    protected CircleImageView ivItemPortrait3;
    protected ImageView rank3;
    protected TextView shangyin_num;
    protected ImageView icon_order;
    protected ImageView icon_share;
    protected RelativeLayout shangyin;
    protected TextView progress_name;
    protected TextView broker_id;
    //横向滚动列表
    protected HorizontalListView id_horizontalScrollView;
    protected HorizontalListViewAdapter hListViewAdapter;
    /**
     * Shows the new-message hint when messages arrive while the chat list is scrolled away from
     * the bottom.
     */
    protected NewMessageHint newMessage;
    /**
     * Fetched from ZegoApiManager in initVariables. That has to happen before initCallback and
     * initViews use it.
     */
    protected ZegoAVKit mZegoAVKit;
    protected PhoneStateListener mPhoneStateListener;
    protected LiveChatListAdapter liveChatListAdapter;
    protected LiveRoomInfoEntity liveRoomInfoEntity;
    protected Button attention;
    /**
     * Default EventBus, which the IM listener uses to hand messages to the onEventMainThread
     * handlers.
     */
    EventBus eventBus;
    /**
     * Grid position of the selected gift, stored as a string such as "3". sendgift reads it again
     * when the server replies, so the value at that moment goes into the outgoing message.
     */
    protected String giftType;

    /**
     * Comes from the room info follow flag and is set true after a successful follow. It is passed
     * to the end-of-live screen.
     */
    private boolean isAttention;
    /**
     * Audience count from the last "live:join:audience" message, kept as text for the posted UI
     * update.
     */
    private String peoplenum;
    /**
     * Created with the activity, so runnables posted from the IM listener run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Shows gift animations inside giftCon for both received gifts and gifts this user sends.
     */
    private GiftShowManager giftManger;
    private LinearLayout giftCon;

    /**
     * Record ID from the "live:together:agree" broadcast. linkend sends it when the link ends.
     */
    private int live_record_id;

    /**
     * Recreated on every tap of the link icon.
     */
    private PopLink mPopLink;

    /**
     * Holds the view most recently chosen by startPlay. startPlay copies it into a final local for
     * the delayed runnable.
     */
    RelativeLayout rlytFreeView;

    /**
     * Layout that holds every view looked up in initViews and gcomeChatroom.
     */
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_display;
    }

    /**
     * On a fresh start it marks all three remote view indices free. With a saved instance state it
     * restores the values onPause wrote to preferences, not values from the bundle itself.
     */
    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        // First launch: First, Second and Third all map to "NONE", so startPlay can use any of
        // them.
        if (null == savedInstanceState) {
            mMapFreeZegoRemoteViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.First, NONE_STREAM_ID);
            mMapFreeZegoRemoteViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Second, NONE_STREAM_ID);
            mMapFreeZegoRemoteViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Third, NONE_STREAM_ID);
        } else {
            // Restores each setting. When the key was never written, the default given here is
            // used, so the booleans fall back to false.
            mChannel = PreferenceUtil.getInstance().getStringValue(KEY_LIVE_CHANNEL, null);
            mPublishTitle = PreferenceUtil.getInstance().getStringValue(KEY_PUBLISH_TITLE, null);
            mPublishStreamID = PreferenceUtil.getInstance().getStringValue(KEY_PUBLISH_STREAM_ID, null);
            mIsPublishing = PreferenceUtil.getInstance().getBooleanValue(KEY_IS_PUBLISHING, false);
            mEnableFrontCam = PreferenceUtil.getInstance().getBooleanValue(KEY_ENABLE_FRONT_CAM, false);
            mEnableTorch = PreferenceUtil.getInstance().getBooleanValue(KEY_ENABLE_TORCH, false);
            mEnableSpeaker = PreferenceUtil.getInstance().getBooleanValue(KEY_ENABLE_SPEAKER, false);
            mEnableMic = PreferenceUtil.getInstance().getBooleanValue(KEY_ENABLE_MIC, false);
            mEnableCam = PreferenceUtil.getInstance().getBooleanValue(KEY_ENABLE_CAM, false);
            mHadBeenLoginned = PreferenceUtil.getInstance().getBooleanValue(KEY_HAD_BEEN_LOGINNED, false);
            mSelectedBeauty = PreferenceUtil.getInstance().getIntValue(KEY_SELECTED_BEAUTY, 0);
            mSelectedFilter = PreferenceUtil.getInstance().getIntValue(KEY_SELECTED_FILTER, 0);
            mLiveCount = PreferenceUtil.getInstance().getIntValue(KEY_LIVE_COUNT, 0);
            // The map and lists are stored as serialized objects and cast back without a type
            // check. When nothing was stored, a null result is replaced with an empty collection.
            mMapFreeZegoRemoteViewIndex = (Map<ZegoAVKitCommon.ZegoRemoteViewIndex, String>) PreferenceUtil.getInstance().getObjectFromString(KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX);
            if (null == mMapFreeZegoRemoteViewIndex) {
                mMapFreeZegoRemoteViewIndex = new HashMap<>();
            }
            mListOrdinalAndStreamID = (List<String>) PreferenceUtil.getInstance().getObjectFromString(KEY_LIST_ORDINAL_AND_STREAM_ID);
            if (null == mListOrdinalAndStreamID) {
                mListOrdinalAndStreamID = new ArrayList<>();
            }
            mListLog = (LinkedList<String>) PreferenceUtil.getInstance().getObjectFromString(KEY_LIST_LOG);
            if (null == mListLog) {
                mListLog = new LinkedList<>();
            }
            mListMagicNum = (List<String>) PreferenceUtil.getInstance().getObjectFromString(KEY_LIST_MAGIC_NUM);
        }

    }

    /**
     * Gets the video kit, then attaches the SDK callback, the phone-call listener, the IM receive
     * listener and the broadcast receiver. initCallback needs mZegoAVKit, so the kit has to be
     * fetched first.
     */
    @Override
    protected void initVariables(Bundle savedInstanceState) {
        mZegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();


        eventBus = EventBus.getDefault();
        initCallback();
        initPhoneCallingListener();
        // Replaces the app-wide IM receive listener with this screen's. onDestroy puts the app's
        // listener back.
        installReceiveListener();
        // Several actions are registered here, but onReceive only acts on "live:together:agree"
        // and "ZhiBoTouXiangActivity" and ignores the rest.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("live:together:agree");
        myIntentFilter.addAction("live:together:deny");
        myIntentFilter.addAction("live:together:begin");
        myIntentFilter.addAction("live:close:parent");
        myIntentFilter.addAction("attentionchange");
        myIntentFilter.addAction("live:close:parent");
        myIntentFilter.addAction("live:close:child");
        myIntentFilter.addAction("ZhiBoTouXiangActivity");
        // The RECEIVER_NOT_EXPORTED flag only exists from API 33. With it, broadcasts from other
        // apps do not reach the receiver, and older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    /**
     * Builds the three video slots in a fixed order: big, then small 1, then small 2. The same
     * index in mListViewParent and mListVideoView then refers to a parent and its view. It then
     * wires the chat controls and requests the room info.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mFlytMainContent = (FrameLayout) findViewById(R.id.main_content);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // A tap on the background with the input board open restores the buttons, clears the draft
        // and hides the soft keyboard.
        mFlytMainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInputBoard.getVisibility() == View.VISIBLE) {
                    buttonBoard.setVisibility(View.VISIBLE);
                    mInputBoard.setVisibility(View.GONE);
                    mEtContent.setText("");
                    hideInput();
                }
            }
        });
        RelativeLayout rlytBigVideo;
        RelativeLayout rlytSmallVideo1;
        RelativeLayout rlytSmallVideoParent1;
        RelativeLayout rlytSmallVideoParent2;
        RelativeLayout rlytSmallVideo2;


        //大视频
        mRlytBigVideoParent = (RelativeLayout) this.findViewById(R.id.rlyt_big_video_parent);
        // Inflating with a null root drops the layout's own root params. addView then gives the
        // view the parent's default params, and those are what mParamsBig captures.
        rlytBigVideo = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_show, null);
        mRlytBigVideoParent.addView(rlytBigVideo);
        mParamsBig = (RelativeLayout.LayoutParams) rlytBigVideo.getLayoutParams();
        // Index 0 of both lists is the big slot. Every view starts tagged free, as "-1&NONE".
        mListViewParent.add(mRlytBigVideoParent);
        mListVideoView.add(rlytBigVideo);
        rlytBigVideo.setTag(TAG_VIEW_IS_FREE);

        //小视频
        if (Build.VERSION.SDK_INT > 17) {
            rlytSmallVideoParent1 = (RelativeLayout) this.findViewById(R.id.rlyt_small_video_parent1);
            findViewById(R.id.rlyt_small_video_parent2).setVisibility(View.GONE);
        } else {
            rlytSmallVideoParent1 = (RelativeLayout) this.findViewById(R.id.rlyt_small_video_parent2);
            findViewById(R.id.rlyt_small_video_parent1).setVisibility(View.GONE);
        }
        rlytSmallVideo1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_show, null);
        rlytSmallVideoParent1.addView(rlytSmallVideo1);
        mParamsSmall = (RelativeLayout.LayoutParams) rlytSmallVideo1.getLayoutParams();
        // Tapping a small slot swaps its video with the big one.
        rlytSmallVideoParent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeViewSize((RelativeLayout) v);
            }
        });
        mListViewParent.add(rlytSmallVideoParent1);
        mListVideoView.add(rlytSmallVideo1);
        rlytSmallVideo1.setTag(TAG_VIEW_IS_FREE);

        //小视频
        if (Build.VERSION.SDK_INT > 17) {
            rlytSmallVideoParent2 = (RelativeLayout) this.findViewById(R.id.rlyt_small_video_parent3);
            findViewById(R.id.rlyt_small_video_parent4).setVisibility(View.GONE);
        } else {
            rlytSmallVideoParent2 = (RelativeLayout) this.findViewById(R.id.rlyt_small_video_parent4);
            findViewById(R.id.rlyt_small_video_parent3).setVisibility(View.GONE);
        }
        rlytSmallVideo2 = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_show, null);
        // mParamsSmall stays as read from the first small view. This second view keeps its own
        // params until a swap replaces them.
        rlytSmallVideoParent2.addView(rlytSmallVideo2);
        rlytSmallVideoParent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeViewSize((RelativeLayout) v);
            }
        });
        mListViewParent.add(rlytSmallVideoParent2);
        mListVideoView.add(rlytSmallVideo2);
        rlytSmallVideo2.setTag(TAG_VIEW_IS_FREE);

        // Applies the speaker setting before any stream plays.
        mZegoAVKit.enableSpeaker(mEnableSpeaker);
        // The click handlers wired in gcomeChatroom read liveRoomInfoEntity, which is set only
        // when the room info request below succeeds.
        gcomeChatroom();
        liveroominfo(true);
    }

    /**
     * Looks up the chat and control views and attaches their click handlers. It also creates the
     * chat adapter, the new-message hint and the gift display.
     */
    private void gcomeChatroom() {
        mLivechatList = (ListView) findViewById(R.id.live_chatlist);
        mIconInput = (ImageView) findViewById(R.id.icon_input);
        mIcongift = (ImageView) findViewById(R.id.icon_gift);
        mInputBoard = (LinearLayout) findViewById(R.id.input_board);
        buttonBoard = (RelativeLayout) findViewById(R.id.button_board);
        mIconlink = (ImageView) findViewById(R.id.icon_link);
        shangyin_num = (TextView) findViewById(R.id.shangyin_num);

        // Fixed notice shown as the first row of the chat list. Padding is in pixels.
        TextView headerView = new TextView(this);
        headerView.setBackgroundResource(R.drawable.message_header_bg);
        headerView.setPadding(10, 10, 10, 10);// in pixels (left, top,
        // right, bottom)
        headerView.setText(Html
                .fromHtml("<font color=red>直播消息：</font>" + "<font color='#ffffff'>"
                        + "我们提倡绿色直播,封面和直播内容含吸烟、低俗、引诱、暴露等都将会被封停帐号，网警24小时在线巡查哦!"
                        + "</font>"));
        mLivechatList.addHeaderView(headerView);
        // Chat list adapter. The onEventMainThread handlers add each received or sent message to
        // it.
        liveChatListAdapter = new LiveChatListAdapter("kehu");
        mLivechatList.setAdapter(liveChatListAdapter);
        // Links the hint view to the chat list so it can follow the scroll position.
        newMessage = new NewMessageHint(this, mLivechatList);
        mBtnPush = (Button) findViewById(R.id.btn_push);
        mEtContent = (EditText) findViewById(R.id.et_content);
        ivItemPortrait3 = (CircleImageView) findViewById(R.id.ivItemPortrait3);
        rank3 = (ImageView) findViewById(R.id.rank3);
        shangyin = (RelativeLayout) findViewById(R.id.shangyin);
        progress_name = (TextView) findViewById(R.id.progress_name);
        broker_id = (TextView) findViewById(R.id.broker_id);
        id_horizontalScrollView = (HorizontalListView) findViewById(R.id.id_horizontalScrollView);
        icon_order = (ImageView) findViewById(R.id.icon_order);
        icon_share = (ImageView) findViewById(R.id.icon_share);
        attention = (Button) findViewById(R.id.attention);
        watch_num = (TextView) findViewById(R.id.watch_num);
        giftCon = (LinearLayout) findViewById(R.id.gift_con);
        // Gift display inside giftCon. showGift is called once here, before any gift is added.
        giftManger = new GiftShowManager(this, giftCon, null);
        giftManger.showGift();
        // Empty input shows a toast. Otherwise the text goes out as a ChatRoomMessage with the
        // user's avatar and ID from the room info, to the chat room named by the "targetId" extra.
        // The field is cleared right after the send call, without waiting for a result.
        mBtnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastMessage.showToast(BaseDisplayActivity.this, "输入内容不能为空");
                } else {
                    Log.i("targetId", getIntent().getStringExtra("targetId"));
                    ChatRoomMessage content = new ChatRoomMessage(mEtContent.getText().toString(), "da", 1, liveRoomInfoEntity.getData().getUser_avatar(), String.valueOf(liveRoomInfoEntity.getData().getUser_id()));
                    Message msg = Message.obtain(getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                    RongIM.getInstance().sendMessage(msg, false);
                    mEtContent.setText("");
                }
            }
        });
        // Opens the input board. The buttons are set INVISIBLE rather than GONE, so they keep
        // their space.
        mIconInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputBoard.getVisibility() == View.GONE) {
                    buttonBoard.setVisibility(View.INVISIBLE);
                    mInputBoard.setVisibility(View.VISIBLE);
                }

            }
        });
        // Builds a new link popup for the current live record and shows it under the link icon.
        mIconlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 一些弹出式菜单
                mPopLink = new PopLink(BaseDisplayActivity.this, getWindow(), getIntent().getStringExtra("live_record_id"), mIconlink);
                mPopLink.showPopupWindow();
                mPopLink.setContent("你是否连麦");
            }
        });
        // Shows the gift popup and hides the buttons. The popup's dismiss listener brings them
        // back.
        mIcongift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(mFlytMainContent);
                buttonBoard.setVisibility(View.INVISIBLE);
            }
        });
        // Passes the whole room info entity to the booking screen.
        icon_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseDisplayActivity.this, DingFangOrYuYueActivity.class);
                intent.putExtra("liveRoomInfoEntity", liveRoomInfoEntity);
                BaseDisplayActivity.this.startActivity(intent);
            }
        });
        // House type "3" opens HouseRentInfoActivity, "2" opens HouseOldInfoActivity and any other
        // value opens HouseNewInfoActivity. Each screen gets the house ID and house_type "live".
        progress_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("3".equals(String.valueOf(liveRoomInfoEntity.getData().getHouse_type()))) {
                    Intent intent = new Intent(BaseDisplayActivity.this,
                            HouseRentInfoActivity.class);
                    intent.putExtra("house_id", String.valueOf(liveRoomInfoEntity.getData().getHouse_id()));
                    intent.putExtra("house_type", "live");
                    startActivity(intent);

                } else if ("2".equals(String.valueOf(liveRoomInfoEntity.getData().getHouse_type()))) {

                    Intent intent = new Intent(BaseDisplayActivity.this,
                            HouseOldInfoActivity.class);
                    intent.putExtra("house_id", String.valueOf(liveRoomInfoEntity.getData().getHouse_id()));
                    intent.putExtra("house_type", "live");
                    startActivity(intent);
                } else {
                    //新房
                    Intent intent = new Intent(BaseDisplayActivity.this, HouseNewInfoActivity.class);
                    intent.putExtra("house_id", String.valueOf(liveRoomInfoEntity.getData().getHouse_id()));
                    intent.putExtra("house_type", "live");
                    startActivity(intent);

                }
            }
        });
        // Opens the contribution ranking for the broker, marked as coming from "live".
        shangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseDisplayActivity.this, ContributeTopListActivity.class);
                intent.putExtra("broker_id", liveRoomInfoEntity.getData().getBroker_uid());
                intent.putExtra("come_type", "live");
                BaseDisplayActivity.this.startActivity(intent);
            }
        });
        // Opens the broker's avatar screen, marked "play". That screen can send back the
        // "ZhiBoTouXiangActivity" broadcast handled below.
        ivItemPortrait3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseDisplayActivity.this, ZhiBoTouXiangActivity.class);
                intent.putExtra("broker_id", liveRoomInfoEntity.getData().getBroker_uid());
                intent.putExtra("come_type", "play");
                BaseDisplayActivity.this.startActivity(intent);
            }
        });
        // Sends a follow request only while the button reads "关注". Any other label does nothing.
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("关注".equals(attention.getText().toString())) {
                    attention(liveRoomInfoEntity.getData().getBroker_uid(), "add");
                }
            }
        });

    }


    /**
     * Saves the same settings and collections that initExtraData restores.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PreferenceUtil.getInstance().setStringValue(KEY_LIVE_CHANNEL, mChannel);
        PreferenceUtil.getInstance().setStringValue(KEY_PUBLISH_TITLE, mPublishTitle);
        PreferenceUtil.getInstance().setStringValue(KEY_PUBLISH_STREAM_ID, mPublishStreamID);
        PreferenceUtil.getInstance().setBooleanValue(KEY_IS_PUBLISHING, mIsPublishing);
        PreferenceUtil.getInstance().setBooleanValue(KEY_ENABLE_FRONT_CAM, mEnableFrontCam);
        PreferenceUtil.getInstance().setBooleanValue(KEY_ENABLE_TORCH, mEnableTorch);
        PreferenceUtil.getInstance().setBooleanValue(KEY_ENABLE_SPEAKER, mEnableSpeaker);
        PreferenceUtil.getInstance().setBooleanValue(KEY_ENABLE_MIC, mEnableMic);
        PreferenceUtil.getInstance().setBooleanValue(KEY_ENABLE_CAM, mEnableCam);
        PreferenceUtil.getInstance().setBooleanValue(KEY_HAD_BEEN_LOGINNED, mHadBeenLoginned);
        PreferenceUtil.getInstance().setIntValue(KEY_SELECTED_BEAUTY, mSelectedBeauty);
        PreferenceUtil.getInstance().setIntValue(KEY_SELECTED_FILTER, mSelectedFilter);
        PreferenceUtil.getInstance().setIntValue(KEY_LIVE_COUNT, mLiveCount);
        PreferenceUtil.getInstance().setObjectToString(KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX, mMapFreeZegoRemoteViewIndex);
        // Slot tags are rebuilt on every pause from the first child of each parent, in parent
        // order. After a swap, index 0 holds the tag of whatever view now sits in the big parent.
        mListOrdinalAndStreamID = new ArrayList<>();
        int size = mListViewParent.size();
        for (int i = 0; i < size; ++i) {
            mListOrdinalAndStreamID.add((String) mListViewParent.get(i).getChildAt(0).getTag());
        }
        PreferenceUtil.getInstance().setObjectToString(KEY_LIST_ORDINAL_AND_STREAM_ID, mListOrdinalAndStreamID);
        PreferenceUtil.getInstance().setObjectToString(KEY_LIST_LOG, mListLog);
        PreferenceUtil.getInstance().setObjectToString(KEY_LIST_MAGIC_NUM, mListMagicNum);

    }

    /**
     * Stops phone-state updates and unregisters the receiver from initVariables. It then leaves
     * the chat room and restores the app's IM listener before the base teardown.
     */
    @Override
    protected void onDestroy() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;
        unregisterReceiver(mBroadcastReceiver);
        // The callbacks are empty, so the result of quitting the chat room is ignored.
        liveClient.quitChatRoom(getIntent().getStringExtra("targetId"), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // The app's own listener again (as MyApplication sets it), instead of this screen's.
        RongIMClient.setOnReceiveMessageListener(RongMessageUtil.RECEIVER);
        super.onDestroy();
    }

    /**
     * Replays saved slot tags. Ordinals 0 to 2 start playing their stream, 100 starts publishing
     * and -1 is skipped. For example, ["100&s1", "-1&NONE", "1&s2"] calls startPublish and then
     * startPlay("s2"). Each stream lands in whatever view and index are free at that moment, not
     * its saved slot.
     */
    protected void restorePublishAndPlay() {
        int playStreamOrdinal;
        String playStreamID;
        int size = mListOrdinalAndStreamID.size();
        for (int i = 0; i < size; ++i) {
            playStreamOrdinal = getPlayStreamOrdinalFromTag(mListOrdinalAndStreamID.get(i));
            playStreamID = getPlayStreamIDFromTag(mListOrdinalAndStreamID.get(i));
            switch (playStreamOrdinal) {
                case 0:
                case 1:
                case 2:
                    startPlay(playStreamID);
                    break;
                case BIG_VIDEO_ORDINAL:
                    startPublish();
                    break;
                case FREE_VIEW_ORDINAL:
                    break;
            }

        }
    }

    /**
     * Returns the first view, in mListVideoView order, whose tag ordinal is -1, or null when every
     * slot is busy. As a side effect it makes that view's SurfaceView visible.
     */
    protected RelativeLayout getFreeView() {
        RelativeLayout rlytFreeView = null;
        RelativeLayout rlytView;
        int size = mListVideoView.size();
        for (int i = 0; i < size; ++i) {
            rlytView = mListVideoView.get(i);
            if (getPlayStreamOrdinalFromTag((String) rlytView.getTag()) == FREE_VIEW_ORDINAL) {
                rlytFreeView = rlytView;
                getSurfaceView(rlytView).setVisibility(View.VISIBLE);
                break;
            }
        }
        return rlytFreeView;
    }

    /**
     * Frees the first view whose tag carries this stream ID by retagging it "-1&NONE" and hiding
     * its surface. It also resets the first remote view index mapped to the stream. A published
     * stream has no index entry, so only its view is freed.
     */
    protected void releaseViewAndRemoteViewIndex(String streamID) {
        RelativeLayout rlytView;
        String tag;
        int size = mListVideoView.size();
        for (int i = 0; i < size; ++i) {
            rlytView = mListVideoView.get(i);
            tag = (String) rlytView.getTag();
            if (getPlayStreamIDFromTag(tag).equals(streamID)) {
                rlytView.setTag(TAG_VIEW_IS_FREE);
                getSurfaceView(rlytView).setVisibility(View.GONE);
                break;
            }
        }
        // HashMap order is unspecified, but each stream is mapped to at most one index by
        // startPlay.
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : mMapFreeZegoRemoteViewIndex.keySet()) {
            if (mMapFreeZegoRemoteViewIndex.get(index).equals(streamID)) {
                mMapFreeZegoRemoteViewIndex.put(index, NONE_STREAM_ID);
                break;
            }
        }
    }

    /**
     * Handles SDK events that change slot and publish state. The remaining callbacks are left
     * empty.
     */
    protected void initCallback() {
        ZegoLiveCallback bindedCallback = new ZegoLiveCallback() {
            @Override
            public void onLoginChannel(String liveChannel, int errorCode) {
                // Error code 0 means the login worked. The subclass hook runs first, then the flag
                // is set.
                if (0 == errorCode) {//登陆房间成功
                    recordLog(MY_SELF + ": login channel(" + liveChannel + ") success");
                    Log.i("login channel", ": login channel(" + liveChannel + ") success");
                    doLiveBusinessAfterLoginChannel();
                    if (!mHadBeenLoginned) mHadBeenLoginned = true;
                } else {//登陆房间失败
                    recordLog(MY_SELF + ": login channel(" + liveChannel + ") fail --errCode:" + errorCode);
                }
            }

            @Override
            public void onPublishSucc(String streamID, String liveChannel, HashMap<String, Object> info) {
                // Marks publishing active, which blocks further startPublish calls.
                mIsPublishing = true;
                Log.i("publish stream", ": publish stream(" + streamID + ") success");
            }

            @Override
            public void onPublishStop(int errorCode, String streamID, String liveChannel) {
                // Stops the preview and frees the view tagged with the published stream, so a
                // later startPublish can take a slot again.
                mIsPublishing = false;
                mZegoAVKit.stopPreview();
                releaseViewAndRemoteViewIndex(streamID);
                recordLog(MY_SELF + ": publish stream(" + streamID + ") stop --errCode:" + errorCode);
            }

            @Override
            public void onPlayStop(int errorCode, String streamID, String liveChannel) {
                Log.i("play stream", ": play stream(" + streamID + ") stop --errCode:" + errorCode);
                // Frees both the view and the remote view index of the stopped stream, so
                // startPlay can reuse them.
                releaseViewAndRemoteViewIndex(streamID);
            }

            @Override
            public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info) {
            }

            @Override
            public void onPlaySucc(String streamID, String liveChannel) {
                recordLog(MY_SELF + ": play stream(" + streamID + ") success");
                Log.i("play stream", ": play stream(" + streamID + ") success");
            }

            @Override
            public void onCaptureVideoSize(int width, int height) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex remoteViewIndex) {

            }

            // Supplies no auxiliary data.
            @Override
            public AuxData onAuxCallback(int dataLen) {
                return null;
            }

            @Override
            public void onPublishQulityUpdate(String streamID, int stage, double videoFPS, double videoBitrate) {
            }

            @Override
            public void onPlayQualityUpdate(String streamID, int stage, double videoFPS, double videoKBS) {
            }

            @Override
            public void onVideoSizeChanged(String streamID, int width, int height) {
            }
        };

        // Until this call the kit has no callback from this screen, so login, publish and play
        // events are not seen.
        mZegoAVKit.setZegoLiveCallback(bindedCallback);
    }

    /**
     * Ringing stops every stream and logs out of the channel. The following idle state then logs
     * back into mChannel with userid and username. A successful re-login reaches onLoginChannel
     * and the subclass hook. Off-hook is only logged.
     */
    protected void initPhoneCallingListener() {
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE://挂断（从接听到挂断，从响铃到挂断，空状态也会调用）
                        Log.i("TestPhoneState", "挂断");
                        // Idle also comes without a prior ring, and the flag keeps those cases
                        // from logging in.
                        if (mHaveBeenCalled) {
                            mHaveBeenCalled = false;
                            ZegoUser zegoUser = new ZegoUser(userid, username);
                            mZegoAVKit.loginChannel(zegoUser, mChannel);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK://接听
                        Log.i("TestPhoneState", "接听");


                        break;
                    case TelephonyManager.CALL_STATE_RINGING://响铃状态下：来电号码
                        Log.i("TestPhoneState", "响铃:来电号码" + incomingNumber);
                        // Streams are stopped on every ringing event, while the flag is set only
                        // once.
                        if (!mHaveBeenCalled) {
                            mHaveBeenCalled = true;
                        }
                        stopAllStream();
                        break;
                }
            }
        };
        // The listener stays registered until onDestroy sets LISTEN_NONE.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Returns the first SurfaceView child of the group. It returns null for a null group or one
     * without a SurfaceView.
     */
    protected SurfaceView getSurfaceView(RelativeLayout viewGroup) {
        SurfaceView surfaceView = null;
        if (null != viewGroup) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                if (viewGroup.getChildAt(i) instanceof SurfaceView) {
                    surfaceView = (SurfaceView) viewGroup.getChildAt(i);
                    break;
                }
            }
        }
        return surfaceView;
    }

    /**
     * Swaps the first child of the tapped small parent with the first child of the big parent and
     * gives each the other's layout params. Both views are removed before either is added, because
     * a view cannot belong to two parents. Tags travel with the views, so each stream keeps its
     * tag after the swap.
     */
    protected void exchangeViewSize(RelativeLayout rlytSmallVideoParent) {
        RelativeLayout rlytSmallVideo = (RelativeLayout) rlytSmallVideoParent.getChildAt(0);
        RelativeLayout rlytBigVideo = (RelativeLayout) mRlytBigVideoParent.getChildAt(0);
        rlytSmallVideoParent.removeViewAt(0);
        mRlytBigVideoParent.removeViewAt(0);
        rlytSmallVideo.setLayoutParams(mParamsBig);
        rlytBigVideo.setLayoutParams(mParamsSmall);
        rlytSmallVideoParent.addView(rlytBigVideo);
        mRlytBigVideoParent.addView(rlytSmallVideo);
    }

    /**
     * Maps play ordinal 0, 1 or 2 to First, Second or Third. Any other ordinal, including 100 and
     * -1, gives null.
     */
    protected ZegoAVKitCommon.ZegoRemoteViewIndex getZegoRemoteViewIndex(int playStreamOrdinal) {
        ZegoAVKitCommon.ZegoRemoteViewIndex index = null;
        switch (playStreamOrdinal) {
            case 0:
                index = ZegoAVKitCommon.ZegoRemoteViewIndex.First;
                break;
            case 1:
                index = ZegoAVKitCommon.ZegoRemoteViewIndex.Second;
                break;
            case 2:
                index = ZegoAVKitCommon.ZegoRemoteViewIndex.Third;
                break;
        }
        return index;
    }

    /**
     * Returns the first index whose value is "NONE", in HashMap iteration order, or null when all
     * three are in use.
     */
    protected ZegoAVKitCommon.ZegoRemoteViewIndex getFreeZegoReoteViewIndex() {
        ZegoAVKitCommon.ZegoRemoteViewIndex freeIndex = null;
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : mMapFreeZegoRemoteViewIndex.keySet()) {
            if (NONE_STREAM_ID.equals(mMapFreeZegoRemoteViewIndex.get(index))) {
                freeIndex = index;
                break;
            }
        }
        return freeIndex;
    }

    /**
     * Adds the entry at the front of the list, so the newest entry comes first.
     */
    protected void recordLog(String msg) {
        mListLog.addFirst(msg);
    }

    /**
     * Does nothing while publishing or when no free view exists. Otherwise it tags the view,
     * applies beauty and filter, attaches the preview surface, starts preview and publish, then
     * applies the camera, torch and mic flags.
     */
    protected void startPublish() {
        if (!mIsPublishing) {
            final RelativeLayout rlytFreeView = getFreeView();
            if (null != rlytFreeView) {
                // Tags the view as the publishing view. For stream ID "abc" the tag is "100&abc".
                rlytFreeView.setTag(BIG_VIDEO_ORDINAL + SEPARATOR + mPublishStreamID);
                recordLog(MY_SELF + ": start publishing " + mPublishStreamID);
                mZegoAVKit.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(mSelectedBeauty));
                mZegoAVKit.setFilter(ZegoAVKitUtil.getZegoFilter(mSelectedFilter));
                // After 200 ms the parent is shown and raised above its siblings. The SDK calls
                // below run at once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((RelativeLayout) rlytFreeView.getParent()).setVisibility(View.VISIBLE);
                        ((RelativeLayout) rlytFreeView.getParent()).bringToFront();
                    }
                }, 200);
                mZegoAVKit.setLocalView(getSurfaceView(rlytFreeView));
                mZegoAVKit.setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
                mZegoAVKit.startPreview();
                // The result comes back in onPublishSucc or onPublishStop.
                mZegoAVKit.startPublish(mPublishTitle, mPublishStreamID);
                mZegoAVKit.setFrontCam(mEnableFrontCam);
                mZegoAVKit.enableTorch(mEnableTorch);
                mZegoAVKit.enableMic(mEnableMic);
            }
        }
    }

    /**
     * Stops preview and publishing and detaches the local surface. Tags and mIsPublishing are not
     * changed here; onPublishStop resets them.
     */
    protected void stopPublish() {
        mZegoAVKit.stopPreview();
        mZegoAVKit.stopPublish();
        mZegoAVKit.setLocalView(null);
    }

    /**
     * Needs both a free view and a free remote view index, and does nothing if either is missing.
     * It claims the index in the map, tags the view with the index code and the stream, binds the
     * surface and starts the stream. stopAllStream and restorePublishAndPlay read that code back
     * as ordinal 0, 1 or 2.
     */
    protected void startPlay(final String streamID) {
        rlytFreeView = getFreeView();
        final RelativeLayout rlytPlayView = rlytFreeView;
        ZegoAVKitCommon.ZegoRemoteViewIndex freeRemoteViewIndex = getFreeZegoReoteViewIndex();
        if (null != rlytFreeView && null != freeRemoteViewIndex) {
            mMapFreeZegoRemoteViewIndex.put(freeRemoteViewIndex, streamID);
            // For example, index code 1 and stream "s2" give the tag "1&s2".
            rlytFreeView.setTag(freeRemoteViewIndex.code + SEPARATOR + streamID);
            recordLog(MY_SELF + ": start playing " + streamID);
            // The parent is shown and raised after 500 ms, while playback starts immediately.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((RelativeLayout) rlytPlayView.getParent()).setVisibility(View.VISIBLE);
                    ((RelativeLayout) rlytPlayView.getParent()).bringToFront();
                }
            }, 500);
            mZegoAVKit.setRemoteViewMode(freeRemoteViewIndex, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
            mZegoAVKit.setRemoteView(freeRemoteViewIndex, getSurfaceView(rlytFreeView));
            mZegoAVKit.startPlayStream(streamID, freeRemoteViewIndex);
        }
    }

    /**
     * Stops the stream and detaches the surface of the index mapped to it. The view and the map
     * entry are freed later, in onPlayStop.
     */
    protected void stopPlay(String streamID) {
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : mMapFreeZegoRemoteViewIndex.keySet()) {
            if (mMapFreeZegoRemoteViewIndex.get(index).equals(streamID)) {
                mZegoAVKit.stopPlayStream(streamID);
                mZegoAVKit.setRemoteView(index, null);
                break;
            }
        }
    }

    /**
     * Returns the number before the first "&", or -1 for a null tag. For example, "2&abc" gives 2
     * and "-1&NONE" gives -1. A non-numeric first part throws NumberFormatException.
     */
    protected int getPlayStreamOrdinalFromTag(String tag) {
        int ordinal = -1;
        String[] arr;
        if (null != tag) {
            arr = tag.split(SEPARATOR);
            if (null != arr) {
                ordinal = Integer.valueOf(arr[0]);
            }
        }
        return ordinal;
    }

    /**
     * Returns the text after the first "&", or null for a null tag. For example, "2&abc" gives
     * "abc". Every tag must contain the separator, because element 1 is read without a length
     * check.
     */
    protected String getPlayStreamIDFromTag(String tag) {
        String playStreamID = null;
        String[] arr;
        if (null != tag) {
            arr = tag.split(SEPARATOR);
            if (null != arr) {
                playStreamID = arr[1];
            }
        }
        return playStreamID;
    }

    /**
     * Last exit dialog shown. leaveroom dismisses it once the server confirms.
     */
    AlertDialog dialog;

    /**
     * With a link-mic session active, the dialog offers to end the link through linkend. Otherwise
     * it offers to leave the room through leaveroom. Touches outside either dialog do not close
     * it.
     */
    protected void logout() {
        if (isLink) {
            dialog = new AlertDialog.Builder(this)
                    .setMessage("确定要退出连麦")
                    .setTitle("提示")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            linkend(live_record_id);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog = new AlertDialog.Builder(this)
                    .setMessage("确定要退出直播间吗")
                    .setTitle("提示")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            leaveroom();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    /**
     * Stops every stream by reading view tags. Ordinals 0 to 2 stop playback and detach their
     * index, 100 stops publishing and free views are skipped. It then logs out of the channel.
     * Tags are left as they are.
     */
    protected void stopAllStream() {
        int size = mListVideoView.size();
        String playStreamID;
        int playStreamOrdinal;
        for (int i = 0; i < size; ++i) {
            playStreamOrdinal = getPlayStreamOrdinalFromTag((String) mListVideoView.get(i).getTag());
            playStreamID = getPlayStreamIDFromTag((String) mListVideoView.get(i).getTag());
            switch (playStreamOrdinal) {
                case 0:
                case 1:
                case 2:
                    mZegoAVKit.stopPlayStream(playStreamID);
                    mZegoAVKit.setRemoteView(getZegoRemoteViewIndex(playStreamOrdinal), null);
                    break;
                case BIG_VIDEO_ORDINAL:
                    stopPublish();
                    break;
            }
        }
        mZegoAVKit.logoutChannel();
    }

    /**
     * Back with the input board open closes the board and returns false. Any other back press
     * opens the exit dialog and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mInputBoard.getVisibility() == View.VISIBLE) {
                buttonBoard.setVisibility(View.VISIBLE);
                mInputBoard.setVisibility(View.GONE);
                return false;
            } else {
                logout();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back arrow in the layout leads to the same exit dialog as the back key.
     */
    @OnClick(R.id.ivLiveBack)
    public void close() {
        logout();
    }

    /**
     * @param event 接收器
     */
    public void onEventMainThread(BusEvent.MessageReceived event) {
        // Adds a received message to the chat list. If the user has scrolled up, the new-message
        // hint appears.
        Log.d("TAG", "BusEvent.MessageReceived left = " + event.left);
        Message msg = event.message;
        liveChatListAdapter.addMessage(msg);
        liveChatListAdapter.notifyDataSetChanged();
        newMessage.messageArrived();
    }

    /**
     * @param event 发送器
     */
    public void onEventMainThread(final BusEvent.MessageSent event) {
        // Code 0 adds the sent message to the chat list. Any other code shows a centered failure
        // toast.
        Log.d("TAG", "BusEvent.MessageSent");
        Message msg = event.message;
        int errorCode = event.code;
        if (errorCode == 0) {
            // 发送成功，则直接加入消息队列
            liveChatListAdapter.addMessage(msg);
            liveChatListAdapter.notifyDataSetChanged();
            newMessage.messageArrived();
        } else {
            Toast toast = Toast.makeText(this, R.string.live_send_failed, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Sorts incoming IM messages by object name. View updates are posted to handler, and chat and
     * gift messages also go out as MessageReceived events.
     */
    private void installReceiveListener() {
        RongIMClient.getInstance();
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {

            @Override
            public boolean onReceived(Message message, int left) {
                Log.d("ddd", "onReceived left = " + left);
                // Only the first join while ChildStreamId is empty starts playing the guest
                // stream. Later joins are ignored until "live:close:child" clears it.
                if ("live:together:join".equals(message.getObjectName())) {
                    LiveMessage liveMessage = (LiveMessage) message.getContent();
                    if (TextUtils.isEmpty(ChildStreamId)) {
                        ChildStreamId = liveMessage.getChild_stream_id();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                startPlay(ChildStreamId);
                            }
                        });

                    }
                } else if ("live:update:silver".equals(message.getObjectName())) {
                    // Updates the broker's total on screen.
                    final LiveSilverMessage liveSilverMessage = (LiveSilverMessage) message.getContent();
                    Log.i("shangyin_num", liveSilverMessage.getSilver() + "");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            shangyin_num.setText(String.valueOf(liveSilverMessage.getSilver()));
                        }
                    });

                } else if ("live:join:audience".equals(message.getObjectName())) {
                    // Updates the on-screen audience count from the message.
                    LiveHeadMessage liveHeadMessage = (LiveHeadMessage) message.getContent();
                    peoplenum = String.valueOf(liveHeadMessage.getAudience());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            watch_num.setText(peoplenum);
                        }
                    });
                } else if (message.getObjectName().equals("live:close:parent")) {
                    // The host closed the live. The end screen opens with the totals, the record
                    // and house, and the follow state, then leaveroom runs so the server is told
                    // and this screen finishes on success.
                    CloseParentMessage closeParentMessage = (CloseParentMessage) message.getContent();
                    Log.i("total_silver", String.valueOf(closeParentMessage.getParent_stream_id()));
                    Intent intent1 = new Intent(BaseDisplayActivity.this, ZhiBoJieShu_CustomerActivity.class);
                    intent1.putExtra("total_silver", closeParentMessage.getTotal_silver());
                    intent1.putExtra("total_audience", closeParentMessage.getTotal_audience());
                    intent1.putExtra("live_record_id", closeParentMessage.getLive_record_id());
                    intent1.putExtra("broker_uid", closeParentMessage.getBroker_uid());
                    intent1.putExtra("house_id", closeParentMessage.getHouse_id());
                    intent1.putExtra("isAttention", isAttention);
                    startActivity(intent1);
                    leaveroom();
                } else if (message.getObjectName().equals("live:close:child")) {
                    // Clears ChildStreamId so a later join plays again, then frees the guest
                    // stream's view and index on the UI thread.
                    final CloseChildMessage closeChildMessage = (CloseChildMessage) message.getContent();
                    ChildStreamId = "";
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            releaseViewAndRemoteViewIndex(closeChildMessage.getChild_stream_id());
                        }
                    });

                } else if (message.getObjectName().equals("live:together:apply") || message.getObjectName().equals("live:together:deny")) {

                } else if (message.getObjectName().equals("RC:GiftMsg")) {
                    // Puts the gift in the chat list and queues an animation. The entry's user ID
                    // is the sender's name followed by the gift type.
                    eventBus.post(new BusEvent.MessageReceived(message, left));
                    GiftMessage giftMessage = (GiftMessage) message.getContent();
                    GiftVo vo = new GiftVo();
                    vo.setName(giftMessage.getUserInfo().getName());
                    vo.setGift_type(giftMessage.getType());
                    vo.setUserId(giftMessage.getUserInfo().getName() + giftMessage.getType());
                    vo.setNum(1);
                    vo.setUserImage(giftMessage.getThumb_avatar());
                    giftManger.addGift(vo);
                } else if (message.getObjectName().equals("Living:ChatRoomMsg")) {//聊天室
                    // Chat room text goes to the chat list.
                    eventBus.post(new BusEvent.MessageReceived(message, left));

                } else {//单聊

                    // Messages of any other type go to the chat list only when their target
                    // matches the "targetId" extra.
                    if (getIntent().getStringExtra("targetId").equals(message.getTargetId())) {
                        eventBus.post(new BusEvent.MessageReceived(message, left));
                    }
                }

                // Always returns false.
                return false;
            }

        });
    }

    /**
     * Tells the server this user is leaving the live record. On success it dismisses the dialog,
     * stops all streams and logs out of the channel, then finishes. A network error or parse
     * failure shows a retry toast, and another status shows the server's message.
     */
    protected void leaveroom() {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1107/android", liveLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1107/android", e.toString());
                ToastMessage.showToast(BaseDisplayActivity.this, "退出直播间失败,请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1107/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        stopAllStream();
                        finish();
                    } else {
                        ToastMessage.showToast(BaseDisplayActivity.this, dataJson.getString("msg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMessage.showToast(BaseDisplayActivity.this, "退出直播间失败,请重试");
                }
            }
        });
    }

    /**
     * Loads room info into liveRoomInfoEntity. With flage true it also fills the broker avatar,
     * level, total, house name and ID, and sets the follow state. A follow flag of 0 means not
     * followed; any other value marks followed and hides the button.
     */
    protected void liveroominfo(final boolean flage) {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1016/android", liveLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1016/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1016/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // Parsed a second time with Gson into the entity that the click handlers
                        // read.
                        liveRoomInfoEntity = new Gson().fromJson(response, LiveRoomInfoEntity.class);
                        if (liveRoomInfoEntity != null && flage) {
                            Glide.with(BaseDisplayActivity.this).load(liveRoomInfoEntity.getData().getBroker_avatar()).into(ivItemPortrait3);
                            Rank.getInstance().selectRank(liveRoomInfoEntity.getData().getBroker_level(), rank3);

                            shangyin_num.setText(String.valueOf(liveRoomInfoEntity.getData().getBroker_silver()));

                            progress_name.setText(liveRoomInfoEntity.getData().getHouse_name() + " >");

                            broker_id.setText("ID:" + liveRoomInfoEntity.getData().getBroker_uuid());

                            if (liveRoomInfoEntity.getData().getFollow_flag() == 0) {
                                isAttention = false;
                            } else {
                                isAttention = true;
                                attention.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        ToastMessage.showToast(BaseDisplayActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param parent
     * @see 弹出礼物框
     */
    private void showPopupWindow(View parent) {
        // Builds and shows the gift popup at the bottom of parent. Tapping a grid item highlights
        // it and stores its position in giftType.
        Vector<GiftListEntity.DataBean> mGiftEntity = new Vector<GiftListEntity.DataBean>();

        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_live_gift,
                null);

        GridView mGridView = (GridView) view.findViewById(R.id.gridview_radio);
        RelativeLayout congzhi = (RelativeLayout) view.findViewById(R.id.congzhi);
        final TextView diamond_num = (TextView) view.findViewById(R.id.diamond_num);
        Button send_diamond = (Button) view.findViewById(R.id.send_diamond);
        // Full width and content height. A focusable popup with a background closes on outside
        // touches.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Balance shown from the room info. sendgift updates it after each successful send.
        diamond_num.setText(String.valueOf(liveRoomInfoEntity.getData().getUser_diamonds()));
        // Brings back the buttons hidden when the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (buttonBoard.getVisibility() == View.INVISIBLE) {
                    buttonBoard.setVisibility(View.VISIBLE);
                }

            }
        });

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Anchored to the bottom center of the window with no offset.
        popupWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        final GIftAdapter mGiftAdapter = new GIftAdapter(BaseDisplayActivity.this, mGiftEntity);
        mGridView.setAdapter(mGiftAdapter);
        // The position is stored as text, so position 3 becomes "3".
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                mGiftAdapter.changeState(position);
                giftType = String.valueOf(position);
            }
        });
        // Opens the account screen, which the popup offers for topping up.
        congzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseDisplayActivity.this, MyZhanghuActivity.class));
            }
        });
        // A balance showing "0" gives a toast. No selection does nothing. Otherwise the position
        // maps to a gift code: "0" clap, "1" water, "2" coffee, "3" red, "4" apartment, "5" house,
        // "6" villa. For example, position 4 sends "apartment".
        send_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(diamond_num.getText().toString().equals("0")){
                    ToastMessage.showToast(BaseDisplayActivity.this, "余额不足,请充值");
                }else if (giftType != null) {
                    switch (giftType) {
                        case "1":
                            sendgift("water", diamond_num);
                            break;
                        case "2":
                            sendgift("coffee", diamond_num);
                            break;
                        case "3":
                            sendgift("red", diamond_num);
                            break;
                        case "4":
                            sendgift("apartment", diamond_num);
                            break;
                        case "5":
                            sendgift("house", diamond_num);
                            break;
                        case "6":
                            sendgift("villa", diamond_num);
                            break;
                        case "0":
                            sendgift("clap", diamond_num);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 送礼物
     *
     * @param gift_code
     * @param diamond_num
     */
    protected void sendgift(String gift_code, final TextView diamond_num) {
        // Sends a type-2 gift for the current live record to the broker. On success it broadcasts
        // a GiftMessage to the chat room, shows this user's own gift animation and sets the
        // balance from the reply's remain_diamonds.
        SendGiftParam sendGiftParam = new SendGiftParam();
        sendGiftParam.setType(2);
        sendGiftParam.setLive_record_id(liveRoomInfoEntity.getData().getLive_record_id());
        sendGiftParam.setAccept_uid(liveRoomInfoEntity.getData().getBroker_uid());
        sendGiftParam.setGift_code(gift_code);

        getData("1104/android", sendGiftParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1104/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1104/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // giftType is read again here, when the reply arrives.
                        GiftMessage content = new GiftMessage(giftType, liveRoomInfoEntity.getData().getUser_avatar());
                        Message msg = Message.obtain(getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                        RongIM.getInstance().sendMessage(msg, false);
                        GiftVo vo = new GiftVo();
                        vo.setUserId(liveRoomInfoEntity.getData().getUser_nickname() + giftType);
                        vo.setName(liveRoomInfoEntity.getData().getUser_nickname());
                        vo.setNum(1);
                        vo.setGift_type(giftType);
                        vo.setUserImage(liveRoomInfoEntity.getData().getUser_avatar());
                        giftManger.addGift(vo);
                        // The same reply is parsed again to get the remaining balance.
                        SendGiftEntity sendGiftParam = new Gson().fromJson(response, SendGiftEntity.class);
                        diamond_num.setText(String.valueOf(sendGiftParam.getData().getRemain_diamonds()));
                    } else {
                        ToastMessage.showToast(BaseDisplayActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param id         被关注用户id
     * @param follow_sta 操作状态 add : 添加关注
     */
    private void attention(int id, String follow_sta) {
        // Posts the follow request with OkHttpUtils instead of getData. It adds the app version
        // code and a bearer token read from the "app_token" preference. On success a button
        // reading "关注" is hidden, any other label is set to "关注", and isAttention becomes true.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(String.valueOf(id));
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type("living");
        attentionParam.setLive_record_id(String.valueOf(liveRoomInfoEntity.getData().getLive_record_id()));
        Log.i("AttentionParam", attentionParam.toString());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data", attentionParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id1) {
                        Log.i("1085/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id1) {
                        Log.i("1085/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                if ("关注".equals(attention.getText().toString())) {
                                    attention.setVisibility(View.GONE);
                                } else {
                                    attention.setText("关注");
                                }
                                isAttention = true;
                            } else {
                                ToastMessage.showToast(BaseDisplayActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs after each successful channel login, including the re-login after a phone call.
     */
    protected abstract void doLiveBusinessAfterLoginChannel();

    /**
     * Ends the link-mic session for the given record. Any response, whatever its status, stops
     * publishing and clears isLink. A network error shows a toast and leaves the link active.
     */
    private void linkend(int live_record_id) {
        LinkEndParam liveRecordIdParam = new LinkEndParam();
        liveRecordIdParam.setLive_record_id(live_record_id);

        Log.i("liveRecordIdParam", liveRecordIdParam.toString());
        getData("1153/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1153/android", e.toString());
                ToastMessage.showToast(BaseDisplayActivity.this, "退出连麦失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1153/android", response);
                stopPublish();
                isLink = false;

            }
        });
    }

    /**
     * Tracks whether the chat list is scrolled to its last row. While it is, the list follows new
     * rows and the hint stays hidden. When it is not, new messages show the hint, and tapping the
     * hint jumps to the last row.
     */
    private class NewMessageHint {
        private ListView listView;
        private TextView hint;
        private boolean isActive;

        public NewMessageHint(AppCompatActivity root, ListView bondView) {
            listView = bondView;
            hint = (TextView) root.findViewById(R.id.new_message);

            hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves to the last row, which also brings the scroll position back to the
                    // bottom.
                    listView.setSelection(listView.getCount() - 1);
                }
            });

            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // At the bottom when the visible rows reach the end. For example, first 5 with
                    // 4 visible and 9 total is at the bottom, while first 3 with 4 visible is not.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        hint.setVisibility(View.GONE);
                        isActive = false;
                        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    } else {
                        isActive = true;
                        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                    }
                }
            });

        }

        /**
         * Shows the hint only while the list is scrolled away from the bottom.
         */
        public void messageArrived() {
            if (isActive) {
                hint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * On "live:together:agree" it takes the stream ID for publishing and as ChildStreamId, parses
     * the record ID, marks the link active and starts publishing. Integer.valueOf throws on a
     * missing or non-numeric ID. On "ZhiBoTouXiangActivity" it opens the input board prefilled
     * with the broker name.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("live:together:agree")) {
                Log.i("child_stream_id", intent.getStringExtra("stream_id"));
                mPublishStreamID = intent.getStringExtra("stream_id");
                live_record_id = Integer.valueOf(intent.getStringExtra("live_record_id"));
                ChildStreamId = intent.getStringExtra("stream_id");
                isLink = true;
                startPublish();
            } else if (action.equals("ZhiBoTouXiangActivity")) {
                if (mInputBoard.getVisibility() == View.GONE) {
                    buttonBoard.setVisibility(View.INVISIBLE);
                    mInputBoard.setVisibility(View.VISIBLE);
                }
                mEtContent.setText(intent.getStringExtra("brokername"));
            }
        }
    };
    /**
     * Decides whether logout offers to end the link or to leave the room. The agree broadcast sets
     * it and linkend clears it.
     */
    private boolean isLink = false;
    private List<LiveHeadMessage.AvatarBean> data = new ArrayList<>();

    /**
     * Forwards results to the Umeng share SDK so share flows started from this screen can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the user's info and, on success, stores the avatar under "thumb_avatar" in
     * preferences.
     */
    private void getuserinfo() {

        getData("1065/android", "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1065/android", "==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1065/android", "==========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        UserInfoEntity mEntity = new Gson().fromJson(response, UserInfoEntity.class);
                        PreferencesUtils.putString(BaseDisplayActivity.this, "thumb_avatar", mEntity.getData().getAvatar());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the resource configuration with Configuration defaults on every call, which sets
     * font scale to 1, so text size ignores the system font setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
