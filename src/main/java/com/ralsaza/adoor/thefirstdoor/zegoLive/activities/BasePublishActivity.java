/*
 * Runs the anchor side of a live broadcast on top of BaseLiveActivity. It starts the camera
 * preview and publishing through the Zego room, joins the RongIM chat room, and drives the chat
 * list, gift displays, audience avatars, red packets, the two co-host (link mic) panels, external
 * camera sources and screen recording. Setup flows from onCreate through initExtraData and
 * initViews, which start chat listening, build the widgets, fetch the room info, attach the click
 * listeners and register the broadcast receivers. After that, work arrives by three routes: RongIM
 * messages sorted by liveroom_messageorder, local broadcasts sorted by OrderChange, and the view
 * listeners set in initListen. Server calls go through getData and proceed only on a JSON status
 * of "100000"; shared flags such as isForeground, is_dialog_link, is_inviteable, conceal and
 * mHaveBeenCalled carry state between these routes and the lifecycle callbacks, and onDestroy and
 * logout release receivers, services, timers and streams.
 */
package com.ralsaza.adoor.thefirstdoor.zegoLive.activities;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.longdo.mjpegviewer.MjpegView;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNTripartiteAct;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LiveMessageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiang_CustomerActivity;
import com.ralsaza.adoor.thefirstdoor.engine.EndLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CloseOuterLinkParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.Extent_ready;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LinkEndParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LinkHttpParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OpenOuterLink;
import com.ralsaza.adoor.thefirstdoor.entitty.param.StreamIDParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.Switch_TypeParam;
import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.Switch_Type;
import com.ralsaza.adoor.thefirstdoor.entity.VideoSaveEntity;
import com.ralsaza.adoor.thefirstdoor.live.LiveHeadMessage;
import com.ralsaza.adoor.thefirstdoor.live.LiveSilverMessage;
import com.ralsaza.adoor.thefirstdoor.live.RongIM;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.live.ShowVideoService;
import com.ralsaza.adoor.thefirstdoor.live.adapter.LiveChatListAdapter;
import com.ralsaza.adoor.thefirstdoor.live.animation.ExternalLoading;
import com.ralsaza.adoor.thefirstdoor.live.animation.HeartLayout;
import com.ralsaza.adoor.thefirstdoor.live.animation.PrepareLoading;
import com.ralsaza.adoor.thefirstdoor.live.gift.GifAnimManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftShowManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftTran;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftTranManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftVo;
import com.ralsaza.adoor.thefirstdoor.live.model.BusEvent;
import com.ralsaza.adoor.thefirstdoor.live.model.LiveClient;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseChildMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseParentMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ComeLiveMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveQuitMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.RedPacketMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ReservationMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.SystemMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherInviteDenyMessage;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.pop.ExtrapositionLivePop;
import com.ralsaza.adoor.thefirstdoor.pop.ForesShowPop;
import com.ralsaza.adoor.thefirstdoor.pop.PopCollectVideo;
import com.ralsaza.adoor.thefirstdoor.pop.PopRedPacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedPacketBrokerLookAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNSendRedPacketAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ThreadUtils;
import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;
import com.ralsaza.adoor.thefirstdoor.service.NetworkConnectChangedReceiver;
import com.ralsaza.adoor.thefirstdoor.service.RecordService;
import com.ralsaza.adoor.thefirstdoor.utils.ActivityUtil;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPermissionRules;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.StatusBarCompat;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListViewAdapter;
import com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager;
import com.ralsaza.adoor.thefirstdoor.zegoLive.utils.LiveQualityLogger;
import com.ralsaza.adoor.thefirstdoor.zegoLive.utils.PreferenceUtil;
import com.ralsaza.adoor.thefirstdoor.zegoLive.utils.WindowManagerUtils;
import com.ralsaza.adoor.thefirstdoor.zegoLive.widgets.ViewLive;
import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioReverbMode;
import com.zego.zegoavkit2.camera.ZegoCamera;
import com.zego.zegoavkit2.camera.ZegoCameraExposureMode;
import com.zego.zegoavkit2.camera.ZegoCameraFocusMode;
import com.zego.zegoavkit2.mixstream.ZegoCompleteMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

/**
 * Abstract, so a concrete subclass is what runs. mListViewLive, which onCreate starts with
 * mVlBigView, is read as slot 0 for the anchor's own view and slots 1 and 2 for co-host streams.
 * mChildShow1/mChildShow2 and mCloseLineIn1/mCloseLineIn2 follow those slot numbers.
 */
public abstract class BasePublishActivity extends BaseLiveActivity {

    /**
     * RECORD_REQUEST_CODE tags the screen-capture intent and is matched in onActivityResult.
     * STORAGE_REQUEST_CODE tags the permission request made in initBroadcast, and
     * onRequestPermissionsResult treats it and AUDIO_REQUEST_CODE alike.
     */
    protected static final int AUDIO_REQUEST_CODE = 103;
    protected static final int RECORD_REQUEST_CODE = 101;
    protected static final int STORAGE_REQUEST_CODE = 102;
    /* 与 Context.RECEIVER_NOT_EXPORTED 取值相同，仅接收本应用发出的广播 */
    private static final int RECEIVER_FLAG_NOT_EXPORTED = 0x4;

    protected String Chatroom_id;

    // 聊天相关//////
    /*消息列表的适配器*/
    protected LiveChatListAdapter liveChatListAdapter;
    /*新消息监听*/
    protected NewMessageHint newMessage;
    /**
     * Hint text handed, together with mImgChang, to ExternalLoading in gcomeChatroom; it belongs
     * to the loading cover shown while an external device starts.
     */
    @Bind(R.id.hiht_tv)
    TextView mHihtTv;
    /*消息管理类*/
    protected LiveClient liveClient;
    /*播放声音*/
    protected MediaPlayer mPlayer = null;
    /**
     * Strip of audience avatars. hListViewAdapter reads watch_head, so a tap at position n opens
     * the profile whose id is watch_head.get(n).getId().
     */
    @Bind(R.id.id_horizontalScrollView)
    HorizontalListView mIdHorizontalScrollView;
    /*直播间的详情*/
    protected LiveRoomInfoEntity liveRoomInfoEntity;
    /**
     * Reject button of the incoming link request panel; mAnswer beside it accepts. show() hides
     * both for outgoing invites, and live:together:apply shows them again.
     */
    @Bind(R.id.hangup)
    ImageView mHangup;
    /**
     * Screen-capture token built in onActivityResult from the user's consent and then handed to
     * recordService before recording starts.
     */
    protected MediaProjection mediaProjection;
    /**
     * Fetched in InitMPManager at the end of initViews. The start-record button asks it for the
     * screen-capture intent.
     */
    protected MediaProjectionManager projectionManager;
    /**
     * Null until the bound RecordService connects in connection.onServiceConnected. The
     * start-record button stays disabled until then, and the stop button shows only after a start.
     */
    protected RecordService recordService;

    @Bind(R.id.camera_tv)
    TextView mCameraTv;
    /**
     * Root used as the anchor for PopCollectVideo. It is also the view whose layout changes
     * mLayoutChangeListener watches to detect the soft keyboard.
     */
    @Bind(R.id.coordinatorLayout)
    LinearLayout mCoordinatorLayout;

    //布局控件
    @Bind(R.id.framLayout)
    RelativeLayout mFramLayout;
    @Bind(R.id.background)
    RelativeLayout mBackground;
    @Bind(R.id.come_liveroom)
    AutoLinearLayout mComeLiveroom;
    @Bind(R.id.message_heard)
    CircleImageView mMessageHeard;
    @Bind(R.id.dengji)
    ImageView mDengji;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.message_content)
    TextView mMessageContent;
    @Bind(R.id.mjpegview1)
    MjpegView mMjpegview1;
    /**
     * Camera source menu. mIconOverturn shows it; the source buttons, recording mode, taps on the
     * video area or chat list, and the back key hide it.
     */
    @Bind(R.id.camera_change)
    AutoLinearLayout mCameraChange;
    /**
     * External source button. Its tag becomes "stream_id" after COPYLINKEXTERNALDEVICES or
     * "openouterlink" after OPENOUTERLINK, but the click handler decides by externalEquipmentType
     * and is_camera_extraposition.
     */
    @Bind(R.id.camera_w)
    AutoLinearLayout mCameraW;
    /**
     * Source button that turns the Zego capture to the rear camera through setFrontCam(false).
     */
    @Bind(R.id.camera_d)
    AutoLinearLayout mCameraD;
    /**
     * Source button that turns the Zego capture to the front camera through setFrontCam(true).
     */
    @Bind(R.id.camera_b)
    AutoLinearLayout mCameraB;
    /**
     * Tapping copies the external publish URL held in mSwitch_type to the clipboard. It therefore
     * needs a successful switch_type reply first.
     */
    @Bind(R.id.external_equipment)
    AutoLinearLayout mExternalEquipment;
    /**
     * Shows the external publish URL once COPYLINKEXTERNALDEVICES arrives.
     */
    @Bind(R.id.link_tv)
    TextView mLinkTv;
    /**
     * Visible while an external device is starting. The camera source buttons refuse to switch
     * while it shows, and setVideoSizeChanged hides it again.
     */
    @Bind(R.id.loading_ll)
    AutoLinearLayout mLoadingLl;
    /**
     * Holds a blurred copy of the broker avatar (set in initliveroominfo), shown over the video
     * while an external device loads.
     */
    @Bind(R.id.prompt_busy)
    ImageView mPromptBusy;
    @Bind(R.id.img_chang)
    ImageView mImgChang;

    @Bind(R.id.relativeLayout)
    AutoRelativeLayout mRelativeLayout;
    @Bind(R.id.rlytVideoGroup)
    RelativeLayout mRlytVideoGroup;
    @Bind(R.id.autolin)
    AutoLinearLayout mAutolin;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.btn_push)
    Button mBtnPush;
    @Bind(R.id.input_board)
    LinearLayout mInputBoard;
    @Bind(R.id.content_linkawait2)
    TextView mContentLinkawait2;
    @Bind(R.id.link_name2)
    TextView mLinkName2;
    @Bind(R.id.link_sex2)
    ImageView mLinkSex2;
    @Bind(R.id.rank2)
    ImageView mRank2;
    @Bind(R.id.ivItemPortrait2)
    CircleImageView mIvItemPortrait2;
    @Bind(R.id.answer2)
    ImageView mAnswer2;
    @Bind(R.id.hangup2)
    ImageView mHangup2;
    /**
     * Link panel used first. It holds incoming requests from live:together:apply and the first
     * outgoing invite from show(). Its tag is the uid shown, as an Integer, and 0 when free;
     * gcomeChatroom seeds the 0 so the (int) casts in conceal and invite_live work. When this
     * panel is filled, the code writes into the unsuffixed widgets (mLinkName, mIvItemPortrait,
     * mRank, mLinkSex, mContentLinkawait).
     */
    @Bind(R.id.link_await2)
    LinearLayout mLinkAwait2;
    @Bind(R.id.content_linkawait)
    TextView mContentLinkawait;
    @Bind(R.id.link_name)
    TextView mLinkName;
    @Bind(R.id.link_sex)
    ImageView mLinkSex;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.answer)
    ImageView mAnswer;
    /**
     * Second link panel with the same tag rule. show() fills it, through the widgets ending in 2,
     * when mLinkAwait2 is already visible.
     */
    @Bind(R.id.link_await)
    LinearLayout mLinkAwait;
    /**
     * Shows "ID:" plus the broker uuid. It is hidden while a co-host stream plays and shown again
     * when live:close:child arrives.
     */
    @Bind(R.id.broker_id)
    TextView mBrokerId;
    @Bind(R.id.gift_con)
    LinearLayout mGiftCon;
    @Bind(R.id.heart_layout)
    HeartLayout mHeartLayout;
    @Bind(R.id.ll_gift_show)
    LinearLayout mLlGiftShow;
    @Bind(R.id.gift_tran_ll)
    LinearLayout mGiftTranLl;
    /**
     * mCountDown, mCountTitle and mCountDownBg go to PrepareLoading, whose countdown gcomeChatroom
     * starts.
     */
    @Bind(R.id.count_down)
    ImageView mCountDown;
    @Bind(R.id.live_up)
    Button mLiveUp;
    @Bind(R.id.button_board)
    AutoRelativeLayout mButtonBoard;
    @Bind(R.id.count_title)
    TextView mCountTitle;
    @Bind(R.id.ll_viewlist)
    LinearLayout mLlViewlist;

    /**
     * Started from the elapsed-realtime base when recording begins. Its text at the moment of Save
     * is sent with the upload as the recorded length.
     */
    @Bind(R.id.timer)
    Chronometer mChronometerTimer;
    @Bind(R.id.record_tishi)
    ImageView mRecordTishi;
    @Bind(R.id.video_save)
    ImageView mVideoSave;
    @Bind(R.id.video_collect)
    TextView mVideoCollect;

    @Bind(R.id.video_rubbish)
    ImageView mVideoRubbish;
    /**
     * Chat list. gcomeChatroom adds a fixed header row before setting liveChatListAdapter, and
     * NewMessageHint watches its scroll position.
     */
    @Bind(R.id.live_chatlist)
    ListView mLiveChatlist;
    @Bind(R.id.count_down_bg)
    AutoLinearLayout mCountDownBg;
    /**
     * Audience count shown as the number followed by "人", updated by join and quit messages.
     */
    @Bind(R.id.watch_num)
    TextView mWatchNum;
    @Bind(R.id.shangyin)
    AutoRelativeLayout mShangyin;
    /**
     * Silver total, taken first from the room info and then replaced by each live:update:silver
     * message.
     */
    @Bind(R.id.shangyin_num)
    TextView mShangyinNum;
    @Bind(R.id.close_live_btn)
    ImageButton mCloseLiveBtn;
    @Bind(R.id.icon_record)
    ImageView mIconRecord;
    @Bind(R.id.icon_share)
    ImageView mIconShare;

    @Bind(R.id.icon_finsh)
    ImageView mIconFinsh;
    @Bind(R.id.icon_input)
    AutoLinearLayout mIconInput;
    /**
     * Red packet button. Its clicks are throttled and routed by is_send_redpacket and the packet
     * ids.
     */
    @Bind(R.id.red_bao)
    ImageButton mRedBao;
    /**
     * Its tag holds the beauty on/off state as a Boolean, seeded false in gcomeChatroom before the
     * click handler can cast it.
     */
    @Bind(R.id.icon_beauty)
    ImageView mIconBeauty;
    @Bind(R.id.icon_invite)
    ImageView mIconInvite;
    @Bind(R.id.icon_overturn)
    ImageView mIconOverturn;
    /**
     * Local preview and publish view. onCreate gives it the Zego room and puts it at index 0 of
     * mListViewLive.
     */
    @Bind(R.id.vl_big_view)
    ViewLive mVlBigView;
    /**
     * View for an external device's stream, played by startPlay_W or startPlay_link. openOuterLink
     * and closeOuterLink swap its visibility with mVlBigView.
     */
    @Bind(R.id.vl_big_view_extern)
    ViewLive mVlBigViewExtern;
    @Bind(R.id.main_content)
    FrameLayout mMainContent;
    @Bind(R.id.info2)
    RelativeLayout mInfo2;
    /**
     * Close button for co-host slot 2. Its tag is that slot's stream id, read as a String when
     * tapped.
     */
    @Bind(R.id.close_line_in2)
    ImageView mCloseLineIn2;
    /**
     * Overlay for co-host slot 2 (mListViewLive index 2), shown by child2_show and hidden by
     * child2_close, live:close:child or releaseViewAndRemoteViewIndex.
     */
    @Bind(R.id.child_show2)
    AutoRelativeLayout mChildShow2;
    @Bind(R.id.info)
    RelativeLayout mInfo;
    /**
     * Close button for co-host slot 1. Its tag is that slot's stream id, read as a String when
     * tapped.
     */
    @Bind(R.id.close_line_in1)
    ImageView mCloseLineIn1;
    /**
     * Overlay for co-host slot 1 (mListViewLive index 1), shown by child1_show and hidden by
     * child1_close, live:close:child or releaseViewAndRemoteViewIndex.
     */
    @Bind(R.id.child_show1)
    AutoRelativeLayout mChildShow1;
    @Bind(R.id.info3)
    AutoRelativeLayout mInfo3;
    @Bind(R.id.icon_stop_record)
    ImageView mIconStopRecord;
    @Bind(R.id.icon_start_record)
    ImageView mIconStartRecord;
    /**
     * Hint driven by NewMessageHint; initViews looks it up again by id after ButterKnife has bound
     * it.
     */
    @Bind(R.id.new_message)
    TextView mNewMessage;
    /**
     * Badge for AppConstant.unReadCount, the unread private message count. It is hidden when the
     * count is not above 0.
     */
    @Bind(R.id.red_point)
    TextView mRedPoint;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.tv_publish_control)
    TextView mTvPublishControl;
    // 布局控件完
    GiftListEntity mGiftListEntity;
    // 跟麦相关参数
    protected String mChannel;
    protected String live_record_id;
    /**
     * Stream id of the current co-host or external device. Invite agree, together begin,
     * switch_type and COPYLINKEXTERNALDEVICES set it, and live:close:child empties it; anchor_come
     * replays it when it is not empty.
     */
    protected String mChildStreamID;
    /**
     * request_link_live_record_id and request_link_appuid are taken from the live:together:apply
     * broadcast and sent back by the answer and hang-up buttons through link_http.
     */
    protected String request_link_live_record_id;
    protected String request_link_appuid;

    // 跟麦相关参数完

    //礼物相关
    private GiftTranManager giftTranManger;
    /**
     * giftManger shows gift messages, giftTranManger shows the bullet-screen rows from
     * bullet_screen, and mGifAnimManager plays animated gifts. onDestroy clears all three when
     * they exist.
     */
    private GiftShowManager giftManger;
    private GifAnimManager mGifAnimManager;

    //礼物相关结束

    private List<LiveHeadMessage.AvatarBean> data = new ArrayList<>();

    /**
     * Source of the random heart colours and images for RC:StarMsg.
     */
    private Random random = new Random();

    /**
     * Intent for ShowVideoService, created when recording stops. Discard, save, onStop, endlive,
     * live:close:parent, foresshowpop:close_live and onDestroy stop it when it is set.
     */
    Intent showVideoServiceIntent;

    /**
     * Set false before this screen opens another screen or popup, so that the return is not read
     * as a return from Home. onResume and onRestart set it back to true without calling
     * anchor_come. While it is false, received chat messages are dropped by onEventMainThread.
     */
    protected boolean isForeground = true;
    protected boolean live_zhubo_message = true;
    protected HorizontalListViewAdapter hListViewAdapter;
    /**
     * Once true, the red packet button opens the packet viewer instead of the send screen. Room
     * info with a packet or Living:SendRedPacketMessage sets it.
     */
    protected boolean is_send_redpacket = false;
    protected PopRedPacket mPopRedPacket;
    protected List<LiveHeadMessage.AvatarBean> watch_head = new ArrayList<>();
    /**
     * Red packet ids, where 0 means no packet of that kind. Example: broker 12 and client 0 build
     * a GetRedPacketBParam holding only the broker id.
     */
    protected int packet_broker_id = 0;
    protected int packet_client_id = 0;

    /**
     * Gates the invite button. It is set from could_link_mic in link messages and broadcasts, and
     * turned false when an invite list of two or more friends is sent.
     */
    protected boolean is_inviteable = true;
    /**
     * True when the link panel may take a new incoming request. live:together:apply sets it false
     * as it fills the panel; answering, hanging up, closing a child and every conceal() call set
     * it true again.
     */
    protected boolean is_dialog_link = true;
    /**
     * Created with the Activity on the main thread, so runnables posted from message callbacks
     * change views on that thread.
     */
    private Handler handler = new Handler();


    /**
     * Stream URL from the OPENOUTERLINK broadcast. startPlay_link plays it and openOuterLink sends
     * it to the server.
     */
    protected String cameraUrls = "";
    protected boolean extrapositionToAnchor = false;
    /**
     * Makes extent_ready start the child stream on its first successful reply only.
     */
    protected boolean isFirstRequest = true;
    protected boolean isAnswer = false;
    protected boolean isExtern = false;
    /**
     * External source kind: "none" at start, "uav" after COPYLINKEXTERNALDEVICES, "camera" after
     * OPENOUTERLINK. The camera source buttons choose between the outer-link calls and the stream
     * path by this value.
     */
    protected String externalEquipmentType = "none";



    /**
     * True while an external source stands in for the camera. The rear camera button clears it in
     * uav mode. A method with the same name, conceal(int), finds link panels.
     */
    protected boolean conceal = false;
    /**
     * Set once an external device has been configured. The external button then reuses that device
     * instead of asking the server again through switch_type.
     */
    protected boolean is_camera_extraposition = false;

    PopCollectVideo mPopCollectVideo;
    /**
     * Reply of switch_type. COPYLINKEXTERNALDEVICES and mExternalEquipment read it, so those need
     * a successful switch first.
     */
    protected Switch_Type mSwitch_type = null;

    protected ExternalLoading mExternalLoading = null;

    /**
     * User ids allowed to join through handleJoinLiveRequest, held without duplicates and removed
     * when their stream is deleted.
     */
    protected ArrayList<String> hasJoinedUsers = new ArrayList<>();

    private PrepareLoading mPrepareLoading;

    /**
     * Set on a Home press, when anchor_busy is sent. onRestart or onResume clears it and sends
     * anchor_come.
     */
    protected boolean mHaveBeenCalled = false;

    /**
     * Click handler for PopCollectVideo. Sharing needs mVideoSaveEntity, which is set only when
     * the upload started by the save button returns success; before that the popup just closes.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        //实现onClick方法
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share_video:
                    if (mVideoSaveEntity != null) {
                        isForeground = false;
                        ShareLiveAct.actionStart(BasePublishActivity.this, "" + mVideoSaveEntity.getData().getUrl(), liveRoomInfoEntity.getData().getBroker_nickname(), liveRoomInfoEntity.getData().getHouse_name(), liveRoomInfoEntity.getData().getBroker_avatar() , "", "video", "", house_type, liveRoomInfoEntity.getData().isBroker_show() , liveRoomInfoEntity.getData().getHouse_id() + "");
                    }
                    mPopCollectVideo.dismiss();
                    break;
                case R.id.save_video:
                    mPopCollectVideo.changetext();
                    mPopCollectVideo.dismiss();
                    break;
                default:
                    mPopCollectVideo.dismiss();
                    break;
             }
        }
    };
     /**
      * Upload result of the saved recording. The share button sends its URL.
      */
     VideoSaveEntity mVideoSaveEntity;


  /**
   * Largest audience count seen in quit messages, kept as text. Example: "0", then a quit message
   * with 12 gives "12", then one with 9 leaves "12".
   */
  private String peoplenum="0";

    /**
     * 混流
     */

    private ZegoStreamMixer mStreamMixer = new ZegoStreamMixer();
    /**
     * Sequence number passed with each mixStream request, starting at 1 and increased after each
     * request.
     */
    private int mixStreamRequestSeq = 1;
    /**
     * House kind sent when sharing: house_type 1 gives "new", 2 gives "second", and any other
     * value gives "rank".
     */
    protected String house_type;
    RelativeLayout rlytSmallVideo_e;
    RelativeLayout rlytBigVideo_e;
    /**
     * close1_line_in and close2_line_in track whether the slot 1 and slot 2 overlays are shown.
     */
    private boolean close1_line_in;
    private boolean close2_line_in;

    /**
     * Called from initViews; the projection manager has to exist before the start-record button is
     * tapped.
     */
    private void InitMPManager() {
        projectionManager = (MediaProjectionManager)getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }
    /**
     * Attaches the view listeners. It runs from loginClient during initViews, after gcomeChatroom
     * has seeded the tags that the beauty and panel handlers cast. Many handlers read
     * liveRoomInfoEntity, which stays null until liveroominfo's request succeeds.
     */
    private void initListen(){
        mIconRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Record mode: the normal button bar, share and finish icons give way to the start
                // button, mLiveUp, the hint and the collect label.
                mIconStartRecord.setVisibility(View.VISIBLE);
                mButtonBoard.setVisibility(View.GONE);
                mIconFinsh.setVisibility(View.GONE);
                mIconShare.setVisibility(View.GONE);
                mLiveUp.setVisibility(View.VISIBLE);
                mRecordTishi.setVisibility(View.VISIBLE);
                mVideoCollect.setVisibility(View.VISIBLE);
                mCameraChange.setVisibility(View.GONE);
                mRedPoint.setVisibility(View.GONE);
            }
        });
        // Kept disabled until connection.onServiceConnected has set recordService.
        mIconStartRecord.setEnabled(false);
        mIconStartRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {
                try{
                    // The user's answer arrives in onActivityResult under RECORD_REQUEST_CODE.
                    Intent captureIntent = projectionManager.createScreenCaptureIntent();
                    startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                }catch (Exception e){
                }
            }
        });
        mIconStopRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops recording, then shows the save and discard buttons. The file path stored
                // under the "video" preference is copied to "path" and handed to ShowVideoService.
                recordService.stopRecord();
                mIconStartRecord.setVisibility(View.GONE);
                mIconStopRecord.setVisibility(View.GONE);
                mVideoSave.setVisibility(View.VISIBLE);
                mVideoRubbish.setVisibility(View.VISIBLE);
                mChronometerTimer.setVisibility(View.GONE);
                String path = PreferencesUtils.getString(BasePublishActivity.this, "video", "");
                PreferencesUtils.putString(BasePublishActivity.this, "path", path);
                 showVideoServiceIntent = new Intent(BasePublishActivity.this, ShowVideoService.class);
                showVideoServiceIntent.putExtra("path", path);
                // From API 26 a service started while the app may be in the background has to be
                // started as a foreground service.
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(showVideoServiceIntent);
                } else {
                    startService(showVideoServiceIntent);
                }
                mChronometerTimer.stop();
            }
        });
        // Discard: restores the live button bar and badge and stops the preview service.
        mVideoRubbish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mButtonBoard.setVisibility(View.VISIBLE);
                mLiveUp.setVisibility(View.GONE);
                mIconFinsh.setVisibility(View.VISIBLE);
                mIconShare.setVisibility(View.VISIBLE);
                mRedPoint.setVisibility(View.VISIBLE);
                mVideoSave.setVisibility(View.GONE);
                mCameraChange.setVisibility(View.GONE);
                mVideoRubbish.setVisibility(View.GONE);
                if(showVideoServiceIntent != null){
                    stopService(showVideoServiceIntent);
                }
            }
        });
        // Save: restores the bar, stops the preview, uploads the file with is_last "true" and
        // opens the collect popup. The upload is asynchronous, so the popup can show before
        // mVideoSaveEntity is set.
        mVideoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mButtonBoard.setVisibility(View.VISIBLE);
                mLiveUp.setVisibility(View.GONE);
                mRedPoint.setVisibility(View.VISIBLE);
                mIconFinsh.setVisibility(View.VISIBLE);
                mIconShare.setVisibility(View.VISIBLE);
                mVideoSave.setVisibility(View.GONE);
                mCameraChange.setVisibility(View.GONE);
                mVideoRubbish.setVisibility(View.GONE);
                if(showVideoServiceIntent != null){
                    stopService(showVideoServiceIntent);
                }
                String videoPath = PreferencesUtils.getString(BasePublishActivity.this, "video", "");
                // Integer.valueOf needs the live_record_id extra to be a decimal string. The
                // chronometer text goes up as the recorded length.
                setVideoView(videoPath ,"true", Integer.valueOf(getIntent().getStringExtra("live_record_id")), mChronometerTimer.getText().toString());
                mPopCollectVideo = new PopCollectVideo(BasePublishActivity.this, itemsOnClick);
                mPopCollectVideo.showAtLocation(mCoordinatorLayout, Gravity.BOTTOM, 0, 0);
            }
        });
        // A tap on the video area closes the input board and keyboard and hides both camera menus.
        mMainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputBoard.getVisibility() == View.VISIBLE) {
                    mButtonBoard.setVisibility(View.VISIBLE);
                    mInputBoard.setVisibility(View.GONE);
                    hideInput();
                }
                mCameraChange.setVisibility(View.GONE);
                mExternalEquipment.setVisibility(View.GONE);
            }
        });
        // A tap on a chat row does the same as a tap on the video area.
        mLiveChatlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mInputBoard.getVisibility() == View.VISIBLE) {
                    mButtonBoard.setVisibility(View.VISIBLE);
                    mInputBoard.setVisibility(View.GONE);
                    hideInput();
                }
                mCameraChange.setVisibility(View.GONE);
                mExternalEquipment.setVisibility(View.GONE);
            }
        });
        // position indexes watch_head, the list the adapter shows, so the id of the tapped avatar
        // is sent.
        mIdHorizontalScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isForeground = false;
                Intent intent = new Intent(BasePublishActivity.this, ZhiBoTouXiang_CustomerActivity.class);
                intent.putExtra("broker_id", watch_head.get(position).getId());
                intent.putExtra("live_record_id", Integer.valueOf(getIntent().getStringExtra("live_record_id")));
                intent.putExtra("come_type","zu");
                startActivity(intent);
            }
        });
        // Sends the typed text as a ChatRoomMessage to the chat room in the targetId extra,
        // carrying the user's nickname, level, avatar and id from the room info. Blank text is
        // refused with a toast.
        mBtnPush.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastMessage.showToast(BasePublishActivity.this, "输入内容不能为空");
                } else {
                    Log.i("targetId", getIntent().getStringExtra("targetId"));
                    // 实例化消息
                    ChatRoomMessage content = new ChatRoomMessage("" + mEtContent.getText().toString(), "" + liveRoomInfoEntity.getData().getUser_nickname(),
                            Integer.valueOf(liveRoomInfoEntity.getData().getUser_level()), liveRoomInfoEntity.getData().getUser_avatar(), String.valueOf(liveRoomInfoEntity.getData().getUser_id()), "YES");
                    Message msg = Message.obtain(getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                    RongIM.getInstance().sendMessage(msg, false);
                    mEtContent.setText("");
                }
            }
        });
        // Opens the input board and keyboard only while the board is hidden. The button bar goes
        // INVISIBLE, so it keeps its layout space.
        mIconInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputBoard.getVisibility() == View.GONE) {
                    mButtonBoard.setVisibility(View.INVISIBLE);
                    mInputBoard.setVisibility(View.VISIBLE);
                    mCameraChange.setVisibility(View.GONE);
                    mEtContent.requestFocus();
                    initListener();

                }
            }
        });
        mCloseLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        mShangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForeground = false;
                Intent intent = new Intent(BasePublishActivity.this, ContributeTopListActivity.class);
                intent.putExtra("broker_id", liveRoomInfoEntity.getData().getBroker_uid());
                intent.putExtra("come_type", "broker_live");
                startActivity(intent);
            }
        });
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // double tap opens one screen. With a packet sent, the viewer gets a parameter built from
        // whichever ids are non-zero; with neither id set, isForeground is reset because no screen
        // opens.
        RxView.clicks(mRedBao).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        isForeground = false;
                        if(is_send_redpacket){
                            if(packet_broker_id!=0&&packet_client_id!=0){
                                GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                                GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                                redPacketIdBean.setBroker(packet_broker_id);
                                redPacketIdBean.setClient(packet_client_id);
                                getRedPacketParam.setRed_packet_id(redPacketIdBean);
                                BNRedPacketBrokerLookAct.actionStart(BasePublishActivity.this, getRedPacketParam.toString());
                            }else if(packet_broker_id!=0){
                                GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                                GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                                redPacketIdBean.setBroker(packet_broker_id);
                                getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                                BNRedPacketBrokerLookAct.actionStart(BasePublishActivity.this, getRedPacketBParam.toString());
                            }else if(packet_client_id!=0){
                                GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                                GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                                redPacketIdBean.setClient(packet_client_id);
                                getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                                BNRedPacketBrokerLookAct.actionStart(BasePublishActivity.this, getRedPacketCParam.toString());
                            }else{
                                isForeground = true;
                            }
                        }else{
                            // No packet yet: opens the send screen with the publish stream id, the
                            // house id and the record id.
                            BNSendRedPacketAct.actionStart(BasePublishActivity.this, mPublishStreamID, liveRoomInfoEntity.getData().getHouse_id(),"live", getIntent().getStringExtra("live_record_id"));
                        }
                    }
                });
        // Shares the live page using the room info; isForeground goes false because the share
        // screen covers this one.
        mIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForeground = false;
                ShareLiveAct.actionStart(BasePublishActivity.this, "" + liveRoomInfoEntity.getData().getLive_record_id(), liveRoomInfoEntity.getData().getBroker_nickname(), liveRoomInfoEntity.getData().getHouse_name(), liveRoomInfoEntity.getData().getBroker_avatar(), "", "web", "liveing", house_type, liveRoomInfoEntity.getData().isBroker_show() , liveRoomInfoEntity.getData().getHouse_id() + "");
            }
        });
        mIconBeauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the current beauty state; level 3 turns beautifying on and 0 turns it
                // off through ZegoAVKitUtil.
                if ((boolean)mIconBeauty.getTag() == false) {
                    mZegoLiveRoom.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(3));
                    mIconBeauty.setTag(true);
                } else {
                    mZegoLiveRoom.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(0));
                    mIconBeauty.setTag(false);
                }
            }
        });

        mIconOverturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraChange.setVisibility(View.VISIBLE);
                mExternalEquipment.setVisibility(View.GONE);
            }
        });
        // Front camera: refused while an external device is loading. In camera mode the outer link
        // is closed first, and its success republishes from the camera.
        mCameraB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraChange.setVisibility(View.GONE);
                if (mLoadingLl.getVisibility() == View.VISIBLE) {
                    ToastMessage.showToast(BasePublishActivity.this, "外置开启中，请等待...");
                } else {
                    if (externalEquipmentType.equals("camera")) {
                        closeOuterLink();
                    } else if (externalEquipmentType.equals("uav")) {
                    }
                    mZegoLiveRoom.setFrontCam(true);
                }
            }
        });
        // Rear camera: refused while loading, closes the outer link in camera mode and clears
        // conceal in uav mode.
        mCameraD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraChange.setVisibility(View.GONE);
                if (mLoadingLl.getVisibility() == View.VISIBLE) {
                    ToastMessage.showToast(BasePublishActivity.this, "外置开启中，请等待...");
                } else {
                    if (externalEquipmentType.equals("camera")) {
                        closeOuterLink();
                    } else if (externalEquipmentType.equals("uav")) {
                        if (conceal) {
                            conceal = false;
                        }
                    }
                    mZegoLiveRoom.setFrontCam(false);
                }
            }
        });
        // External source. Once configured, camera mode reopens the outer link, and uav mode sends
        // extent_ready the first time and marks conceal and extrapositionToAnchor. Before any
        // configuration, a confirmation dialog asks the server to switch on with the streamID
        // extra.
        mCameraW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadingLl.getVisibility() == View.VISIBLE) {
                    ToastMessage.showToast(BasePublishActivity.this, "外置开启中，请等待...");
                } else {
                    if (is_camera_extraposition) {
                        if (externalEquipmentType.equals("camera")) {
                            openOuterLink();
                        } else if (externalEquipmentType.equals("uav")) {
                            if (!conceal) {
                                extent_ready();
                                conceal = true;
                                extrapositionToAnchor = true;
                            }
                            // Setting the same layout params again asks for a new layout of the
                            // external view.
                            AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mVlBigViewExtern.getLayoutParams();
                            mVlBigViewExtern.setLayoutParams(layoutParams);
                        }
                    } else {
                        // 第三方设备

                        if(liveRoomInfoEntity != null){
                            // Skipped while the room info is missing, since switch_type reads the
                            // house id from it.
                            new android.app.AlertDialog.Builder(BasePublishActivity.this).setTitle("确定开启外置").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    switch_type("on", getIntent().getStringExtra("streamID"));
                                }
                            }).setNegativeButton("取消", null).create().show();
                        }
                    }
                }
                mCameraChange.setVisibility(View.GONE);
            }
        });
        // Copies the external publish URL so it can be pasted into the external device.
        mExternalEquipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mSwitch_type.getData().getExtern_publish_url());
                Toast.makeText(BasePublishActivity.this, "复制成功，粘贴到外置设备。", Toast.LENGTH_LONG).show();
            }
        });

        // Throttled to one click per second; it opens the invite screen only while is_inviteable
        // is true.
        RxView.clicks(mIconInvite).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(is_inviteable){
                            isForeground = false;
                            BNTripartiteAct.actionStart(BasePublishActivity.this, Integer.valueOf(getIntent().getStringExtra("live_record_id")));
                        }
                    }
                });

        // The tag, set when slot 1 starts showing, is that slot's stream id. setClose_line_in asks
        // the server to close it and hides the overlay on success.
        mCloseLineIn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClose_line_in((String) mCloseLineIn1.getTag(), 1);
            }
        });
        // Same as slot 1, for slot 2 with index 2.
        mCloseLineIn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClose_line_in((String) mCloseLineIn2.getTag(), 2);
            }
        });
        // Accept: frees the panel for later requests, releases the ringing player and answers
        // true.
        mAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_dialog_link = true;
                if(mPlayer!=null){
                    mPlayer.release();
                }
                //接通
                mLinkAwait2.setVisibility(View.GONE);

                link_http(request_link_live_record_id, true, request_link_appuid);
            }
        });
        // Reject: frees the panel, releases the ringing player and answers false.
        mHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_dialog_link = true;
                if(mPlayer!=null){
                    mPlayer.release();
                }
                mLinkAwait2.setVisibility(View.GONE);
                link_http(request_link_live_record_id, false, request_link_appuid);
            }
        });
    }
    /**
     * Asks the server to open the outer link for cameraUrls. On status "100000" the external view
     * replaces the anchor view and conceal is set; other statuses show the reply's msg.
     */
    protected void openOuterLink() {
        OpenOuterLink mOpenOuterLink = new OpenOuterLink();
        mOpenOuterLink.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        mOpenOuterLink.setExtern_url(cameraUrls);
        getData("2080/android", mOpenOuterLink.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2080/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2080/android", response.toString());
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mVlBigView.setVisibility(View.GONE);
                        mVlBigViewExtern.setVisibility(View.VISIBLE);
                        conceal = true;
                    }else{
                        ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Tells the server the live ended. On success it clears COMEINLIVE, stops the preview service,
     * the streams and the heartbeat, then opens the end screen with the totals from the reply and
     * names from the room info. CLEAR_TOP and finish close this screen.
     */
    private void endlive() {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1147/android", liveLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                To.toast("当前网络状态不佳");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        AppConstant.COMEINLIVE = false;
                        // 退出直播间
                        if(showVideoServiceIntent != null){
                            stopService(showVideoServiceIntent);
                        }
                        stopAllStream();
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        EndLiveEntity mEndLiveEntity = new Gson().fromJson(response, EndLiveEntity.class);
                        Intent mIntent = new Intent(BasePublishActivity.this, ZhiBoJieShuActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.putExtra("total_silver", mEndLiveEntity.getTotal_silver());
                        mIntent.putExtra("total_audience", mEndLiveEntity.getTotal_audience());
                        mIntent.putExtra("live_record_id", liveRoomInfoEntity.getData().getLive_record_id());
                        mIntent.putExtra("share_head", liveRoomInfoEntity.getData().getBroker_avatar());
                        mIntent.putExtra("share_xiangmu", liveRoomInfoEntity.getData().getHouse_name());
                        mIntent.putExtra("share_uid", liveRoomInfoEntity.getData().getBroker_uid());
                        mIntent.putExtra("broker_name", liveRoomInfoEntity.getData().getBroker_nickname());
                        startActivity(mIntent);
                        finish();

                    } else {
                        ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    private Timer mTimer;
    /**
     * Heartbeat: calls lindhttp every 10 s, first after 10 s (10*1000 ms), on the Timer's own
     * thread. A previous timer is cancelled first so one timer runs at a time.
     */
    public void setTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                lindhttp();
            }
        }, 10*1000, 10*1000);

    }
    /**
     * 停止直播的心跳计时
     */
    protected void cancelLiveHeartbeat() {

        // Nulling the field makes later null checks skip the cancel.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }
    /**
     * Heartbeat request carrying the record id. The reply is ignored, and a failure shows a
     * network toast.
     */
    private void lindhttp() {
        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1152/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                To.toast("当前网络状态不佳");
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
    /**
     * Sent from the Home key receiver; the reply is logged and nothing else.
     */
    protected void anchor_busy(int live_record_id) {
        LinkEndParam liveRecordIdParam = new LinkEndParam();
        liveRecordIdParam.setLive_record_id(live_record_id);
        Log.i("liveRecordIdParam", liveRecordIdParam.toString());
        getData("1159/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1159/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1159/android", response);
            }
        });
    }
    /**
     * Sent when the anchor comes back after Home. Whatever the reply, a non-empty mChildStreamID
     * plays again: on the external view with setVideoSizeChanged when an external device is
     * configured, otherwise as a normal child stream.
     */
    protected void anchor_come(int live_record_id) {
        LinkEndParam liveRecordIdParam = new LinkEndParam();
        liveRecordIdParam.setLive_record_id(live_record_id);
        Log.i("liveRecordIdParam", liveRecordIdParam.toString());
        getData("1160/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1160/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1160/android", response);
                if (!TextUtil.isEmpty(mChildStreamID)) {
                    if (is_camera_extraposition) {
                        startPlay_W(mChildStreamID);
                        setVideoSizeChanged();
                    } else {
                        startPlay(mChildStreamID);
                    }
                }
            }
        });
    }
    /**
     * anchor_come goes out only when the return follows a Home press (mHaveBeenCalled) and not a
     * screen this activity opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isForeground){
            if(mHaveBeenCalled){
                mHaveBeenCalled = false;
                anchor_come(Integer.valueOf(getIntent().getStringExtra("live_record_id")));
            }
        }else{
            isForeground = true;
        }
    }

    /**
     * onRestart runs before onResume, so whichever sees mHaveBeenCalled first clears it and
     * anchor_come is sent once per return. A return from an own screen resets isForeground here,
     * and onResume then sends anchor_come if mHaveBeenCalled is still set.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(isForeground){
            if(mHaveBeenCalled){
                mHaveBeenCalled = false;
                anchor_come(Integer.valueOf(getIntent().getStringExtra("live_record_id")));
            }
        }else{
            isForeground = true;
        }
    }

    /**
     * Stops the recording preview service when the screen leaves view.
     */
    @Override
    protected void onStop() {
        if (showVideoServiceIntent != null) {
            stopService(showVideoServiceIntent);
        }
        super.onStop();
    }

    /**
     * Refreshes the unread badge, which may have changed while another screen was on top.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mRedPoint != null) {
            if (AppConstant.unReadCount > 0) {
                mRedPoint.setVisibility(View.VISIBLE);
                mRedPoint.setText("" + AppConstant.unReadCount);
            } else {
                mRedPoint.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the first hidden link panel with an outgoing invite, with answer and hang-up hidden,
     * and tags it with the friend's uid. It returns null when both panels are visible and does not
     * show the panel itself. Example: with both panels hidden, invite_live's two calls both land
     * on mLinkAwait2, which is still hidden after the first, so it is filled twice and then shown.
     */
    private LinearLayout show(FriendListEntity.DataBean bean, String forPoppopWindows) {
        LinearLayout mRl_call_you = null;
        if (mLinkAwait2.getVisibility() == View.GONE) {
            mLinkAwait2.setTag(bean.getFriend_uid());
            // 为了避免歧义，这里把邀请人成功的那个布局重命名
            mRl_call_you = mLinkAwait2;
            Glide.with(this).load(bean.getAvatar_image()).into(mIvItemPortrait);
            Rank.getInstance().selectRank(bean.getLevel(), mRank);
            mLinkName.setText(bean.getNickname());
            mContentLinkawait.setText(forPoppopWindows);
            mAnswer.setVisibility(View.GONE);
            mHangup.setVisibility(View.GONE);
            if(bean.getSex()!=null){
                Rank.getInstance().sexselect(bean.getSex(), mLinkSex);
            }
        } else if (mLinkAwait.getVisibility() == View.GONE) {
            mLinkAwait.setTag(bean.getFriend_uid());
            mRl_call_you = mLinkAwait;
            Glide.with(this).load(bean.getAvatar_image()).into(mIvItemPortrait2);
            Rank.getInstance().selectRank(bean.getLevel(), mRank2);
            mLinkName2.setText(bean.getNickname());
            mAnswer2.setVisibility(View.GONE);
            mContentLinkawait2.setText(forPoppopWindows);
            mHangup2.setVisibility(View.GONE);
            if(bean.getSex()!=null){
                Rank.getInstance().sexselect(bean.getSex(), mLinkSex2);
            }
        }

        return mRl_call_you;
    }

    /**
     * Returns the link panel whose tag equals watcher_id, or null when neither matches. It also
     * sets is_dialog_link true on every call. Callers hide the returned panel and reset its tag to
     * 0 to free it.
     */
    private LinearLayout conceal(int watcher_id) {
        LinearLayout mRl_call_you = null;
        is_dialog_link = true;
        if ((int) mLinkAwait2.getTag() == watcher_id) {
            // 为了避免歧义，这里把邀请人成功的那个布局重命名
            mRl_call_you = mLinkAwait2;
        } else if ((int) mLinkAwait.getTag() == watcher_id) {
            mRl_call_you = mLinkAwait;
        }

        return mRl_call_you;
    }

    /**
     * Asks the server to switch external mode ("on" from the external button). On success, while
     * no external device is configured, it keeps the reply, sets the child stream to the external
     * alias and opens ExtrapositionLivePop with the publish URL.
     */
    protected void switch_type(String is_type, String streamId) {
        Switch_TypeParam switch_typeParam = new Switch_TypeParam();
        switch_typeParam.setChannel_id(mChannel);
        switch_typeParam.setHouse_id(liveRoomInfoEntity.getData().getHouse_id());
        switch_typeParam.setStream_id(streamId);
        switch_typeParam.setSwitch_type(is_type);
        getData("2069/android", switch_typeParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2069/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (!is_camera_extraposition) {
                            mSwitch_type = new Gson().fromJson(response, Switch_Type.class);
                            isExtern = true;
                            mChildStreamID = mSwitch_type.getData().getExtern_stream_alias();
                            isForeground = false;
                            ExtrapositionLivePop.onStartAction(BasePublishActivity.this, mSwitch_type.getData().getExtern_publish_url(), getIntent().getStringExtra("live_record_id"));
                        }
                    } else {
                        ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reports the external stream ready, using the streamID extra. The first successful reply
     * plays mChildStreamID.
     */
    protected void extent_ready() {
        Extent_ready mExtent_ready = new Extent_ready();
        mExtent_ready.setStream_id(getIntent().getStringExtra("streamID"));
        getData("2076/android", mExtent_ready.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2076/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    Log.i("2076/android", response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (isFirstRequest) {
                            isFirstRequest = false;
                            startPlay(mChildStreamID);
                        }
                    } else {
                        ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Closes the outer link. On success it publishes again and puts the anchor view back in place
     * of the external view.
     */
    protected void closeOuterLink() {
        CloseOuterLinkParam closeOuterLinkParam = new CloseOuterLinkParam();
        closeOuterLinkParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("2081/android", closeOuterLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2081/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        startPublish();
                        mVlBigView.setVisibility(View.VISIBLE);
                        mVlBigViewExtern.setVisibility(View.GONE);
                    } else {
                        ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 在外置视图上播放外置设备的流
     */
    protected void startPlay_W(String streamID) {


        // Posts the record id through NetUtils; a successful reply calls stopAllStream.
        Map<String, String> pamras = new HashMap<>();
        pamras.put("live_record_id", getIntent().getStringExtra("live_record_id"));
        NetUtils.request("2844/android", pamras, new CustomStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                stopAllStream();
            }
        });
        ViewLive freeViewLive = mVlBigViewExtern;
        if (freeViewLive == null) {
            return;
        }

        // The view records the stream id and play mode, then the stream is drawn on its
        // TextureView with view mode 0.
        freeViewLive.setStreamID(streamID);
        freeViewLive.setPlayView(true);

        initPlayConfigs(freeViewLive, streamID);
        recordLog("MySelf: start playing " + streamID);
        mZegoLiveRoom.startPlayingStream(streamID, freeViewLive.getTextureView());
        mZegoLiveRoom.setViewMode(0, streamID);
    }

    /**
     * 通过 rtmp 地址在外置视图上播放
     */
    public void startPlay_link(String streamRtmp) {
        stopStream();
        ZegoStreamExtraPlayInfo info = new ZegoStreamExtraPlayInfo();
        info.params = "";

        info.rtmpUrls = new String[]{streamRtmp};
        {
            mVlBigViewExtern.setVisibility(View.VISIBLE);

            ViewLive freeViewLive = mVlBigViewExtern;
            if (freeViewLive == null) {
                return;
            }
            // The Zego stream id is the current time in milliseconds as text, for example 1234567
            // gives "1234567", so each call plays under a new id.
            String stream_ID = System.currentTimeMillis() + "";
            freeViewLive.setStreamID(stream_ID);
            freeViewLive.setPlayView(true);

            initPlayConfigs(freeViewLive, stream_ID);
            mZegoLiveRoom.startPlayingStream("" + stream_ID, freeViewLive.getTextureView(), info);
            mZegoLiveRoom.setViewMode(0, stream_ID);
        }
    }

    /**
     * Answers an incoming link request with agree true or false. Any reply hides the request
     * panel.
     */
    protected void link_http(String Live_record_id, boolean Is_agree, String App_uid) {
        LinkHttpParam linkHttpParam = new LinkHttpParam();
        linkHttpParam.setLive_record_id(Live_record_id);
        linkHttpParam.setIs_agree(Is_agree);
        linkHttpParam.setApp_uid(App_uid);
        getData("1124/android", linkHttpParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1124/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1124/android", response);
                mLinkAwait2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the stream id and logs the reply. The status is parsed, but neither branch acts on it.
     */
    protected void cutCamera(String streamID) {
        StreamIDParam steamIDParam = new StreamIDParam();
        steamIDParam.setStream_id(streamID);
        getData("2082/android", steamIDParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2082/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2082/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                    } else {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * childIndex picks the child panel, 1 or 2. Other values send the request but change nothing here. On
     * success the stored "mChildStreamID" preference is cleared.
     */
    protected void setClose_line_in(String streamID, int childIndex) {
        StreamIDParam steamIDParam = new StreamIDParam();
        steamIDParam.setStream_id(streamID);
        getData("2046/android", steamIDParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2046/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2046/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (childIndex == 1) {
                            child1_close();
                        }else if(childIndex == 2){
                            child2_close();
                        }
                    } else {
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }
    /**
     * Fetches the room info. On success it is stored in liveRoomInfoEntity, which many click
     * handlers and the end screen read, and shown through initliveroominfo.
     */
    protected void liveroominfo(){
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
                        liveRoomInfoEntity =  new Gson().fromJson(response, LiveRoomInfoEntity.class);
                        if(liveRoomInfoEntity!=null){
                            initliveroominfo(liveRoomInfoEntity);
                        }
                    } else {
                        ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }
    /**
     * Shows the silver total and broker id and copies red packet state only when the room has a
     * packet, so a packet recorded earlier by the broadcast is not reset. It maps the house type,
     * blurs the broker avatar with radius 25 for the loading cover, and stores avatar, broker uuid
     * and diamonds in preferences.
     */
    private void initliveroominfo(LiveRoomInfoEntity liveRoomInfoEntity) {
        mShangyinNum.setText(String.valueOf(liveRoomInfoEntity.getData().getBroker_silver()));
        mBrokerId.setText("ID:" + liveRoomInfoEntity.getData().getBroker_uuid());
        if(liveRoomInfoEntity.getData().isHas_red_packet()){
            is_send_redpacket = liveRoomInfoEntity.getData().isHas_red_packet();
            packet_broker_id = liveRoomInfoEntity.getData().getRed_packet_broker_id();
            packet_client_id = liveRoomInfoEntity.getData().getRed_packet_client_id();
        }
        if(liveRoomInfoEntity.getData().getHouse_type()==1){
            house_type = "new";
        }else if(liveRoomInfoEntity.getData().getHouse_type()==2){
            house_type = "second";
        }else{
            house_type = "rank";
        }
        Glide.with(this).load(liveRoomInfoEntity.getData().getBroker_avatar()).bitmapTransform(new BlurTransformation(this,25),new CenterCrop(this)).into(mPromptBusy);
        PreferencesUtils.putString(this,"thumb_avatar",liveRoomInfoEntity.getData().getBroker_avatar());
        PreferencesUtils.putString(this,"live_zhubo",liveRoomInfoEntity.getData().getBroker_uuid());
        PreferencesUtils.putString(this,"accpintNum",liveRoomInfoEntity.getData().getUser_diamonds()+"");
    }


    /**
     * Hides the keyboard using the decor view's window token; nothing happens without an input
     * manager.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    /**
     * Adds a bullet-screen row. The level is parsed only when it is not empty, and the nickname
     * serves as both user id and name.
     */
    private void bullet_screen (String level,String IoconUrl,String nickName,String content){
        GiftTran mGiftTranCome = new GiftTran();
        if (!TextUtil.isEmpty(level))
        mGiftTranCome.setUserrank(Integer.valueOf(level));
        mGiftTranCome.setUser_head(IoconUrl);
        mGiftTranCome.setUserId(nickName);
        mGiftTranCome.setName(nickName);
        mGiftTranCome.setMessage_content(content);
        giftTranManger.addGift(mGiftTranCome);
    }

    /**
     * Default greenrobot EventBus, registered in onCreate. It delivers the BusEvent posts to the
     * onEventMainThread methods.
     */
    EventBus eventBus;

    /**
     * Runs on the main thread. While another screen is in front (isForeground false), the message
     * is dropped, not queued.
     */
    public void onEventMainThread(BusEvent.MessageReceived event) {
        Log.d("TAG", "BusEvent.MessageReceived left = " + event.left);
        if (isForeground){
            Message msg = event.message;
            mComeLiveroom.setVisibility(View.GONE);
            liveChatListAdapter.addMessage(msg);
            liveChatListAdapter.notifyDataSetChanged();
            newMessage.messageArrived();
        }

    }

    /**
     * Code 0 means the send succeeded and the message joins the list. Any other code shows a
     * centred failure toast.
     */
    public void onEventMainThread(BusEvent.MessageSent event) {
        Log.d("TAG", "BusEvent.MessageSent");
        Message msg = event.message;
        int errorCode = event.code;

        if (errorCode == 0) {
            mComeLiveroom.setVisibility(View.GONE);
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
     * Replaces the app-wide RongIM receive listener for the life of this screen; onDestroy puts
     * RongMessageUtil.RECEIVER back. Private messages raise the unread count shown on the badge.
     * Every message then goes to liveroom_messageorder and to RongMessageUtil.
     */
    private void chatRoomListen() {
        io.rong.imkit.RongIM.getInstance().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int left) {
                if (message.getConversationType().toString().equals("PRIVATE")) {
                    if(message.getObjectName().equals("live:together:no-reply")){

                        Log.d("bbb", "onReceived left = " + left + "、、" + message.getObjectName() + "------" + message.getContent().toString()+"======"+message.toString());
                    }

                    AppConstant.unReadCount++;
                    // The badge is a view, so its update runs on the main thread.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRedPoint != null) {
                                if (AppConstant.unReadCount > 0) {
                                    mRedPoint.setVisibility(View.VISIBLE);
                                    mRedPoint.setText("" + AppConstant.unReadCount);
                                } else {
                                    mRedPoint.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                }

                liveroom_messageorder(message.getObjectName(),message,left);
                RongMessageUtil.setMessageReceived(message.getObjectName(), message, left);

                return false;
            }
        });

    }

    /**
     * Sorts received messages by object name. Chat-list messages are posted to eventBus as
     * MessageReceived, and view changes are posted to handler or a view because this runs inside
     * the receive callback.
     */
    private void liveroom_messageorder(String MessageName, Message message , int left) {



        switch (MessageName) {
            case "RC:InfoNtf":
                eventBus.post(new BusEvent.MessageReceived(message, left));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mComeLiveroom.setVisibility(View.GONE);//来看房了
                    }
                });
                break;

            // Text messages count only for the chat room in the targetId extra; others are
            // ignored.
            case "RC:TxtMsg":
                if (getIntent().getStringExtra("targetId").equals(message.getTargetId())) {
                    eventBus.post(new BusEvent.MessageReceived(message, left));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mComeLiveroom.setVisibility(View.GONE);//来看房了
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                break;
            case "Living:SystemNewsMessage":

                eventBus.post(new BusEvent.MessageReceived(message, left));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mComeLiveroom.setVisibility(View.GONE);//来看房了
                    }
                });
                break;
            case "Living:ChatRoomMsg":

                eventBus.post(new BusEvent.MessageReceived(message, left));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mComeLiveroom.setVisibility(View.GONE);//来看房了
                    }
                });
                break;
            // A gift goes to the chat list and to giftManger, keyed by sender name plus gift type:
            // name "abc" with type "4" gives "abc4". Types "4", "5" and "6" also play as an
            // animation.
            case "RC:GiftMsg":
                eventBus.post(new BusEvent.MessageReceived(message, left));
                GiftMessage giftMessage = (GiftMessage) message.getContent();
                GiftVo vo = new GiftVo();
                vo.setName(giftMessage.getUserInfo().getName());
                vo.setGift_type(giftMessage.getType());
                vo.setUserId(giftMessage.getUserInfo().getName() + giftMessage.getType());
                vo.setNum(1);
                vo.setUserImage(giftMessage.getThumb_avatar());
                giftManger.addGift(vo);
                if ("4".equals(giftMessage.getType()) || "5".equals(giftMessage.getType()) || "6".equals(giftMessage.getType())) {
                    mGifAnimManager.addGift(vo);
                }
                break;
            // A co-host left: the slot 1 and 2 overlays are hidden if the list has those slots,
            // the child stream stops, the broker id shows again and inviting is allowed.
            case "live:close:child":
                final CloseChildMessage closeChild = (CloseChildMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        is_dialog_link = true;
                        mChildStreamID = "";
                        int size = mListViewLive.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 1) {
                                mChildShow1.setVisibility(View.GONE);
                            } else if (i == 2) {
                                mChildShow2.setVisibility(View.GONE);
                            }
                        }

                        stopPlay(closeChild.getChild_stream_id());
                        mBrokerId.setVisibility(View.VISIBLE);
                        is_inviteable = true;
                        mIconInvite.setBackgroundResource(R.mipmap.bn_live_invite);

                    }
                });
                break;
            // The server closed the live. COMEINLIVE keeps this from running twice. The end screen
            // opens with the message's totals, an empty mix request goes out for mMixStreamID, and
            // streams, callbacks, room login and audio and camera settings are torn down.
            case "live:close:parent":

                if (AppConstant.COMEINLIVE) {
                    AppConstant.COMEINLIVE = false;
                    CloseParentMessage closeParentMessage = (CloseParentMessage) message.getContent();
                    // 退出直播间
                    if(showVideoServiceIntent != null){
                        stopService(showVideoServiceIntent);
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    Intent mIntent = new Intent(BasePublishActivity.this, ZhiBoJieShuActivity.class);

                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.putExtra("total_silver", closeParentMessage.getTotal_silver());
                    mIntent.putExtra("total_audience", closeParentMessage.getTotal_audience());
                    mIntent.putExtra("live_record_id", liveRoomInfoEntity.getData().getLive_record_id());
                    mIntent.putExtra("share_head", liveRoomInfoEntity.getData().getBroker_avatar());
                    mIntent.putExtra("share_xiangmu", liveRoomInfoEntity.getData().getHouse_name());
                    mIntent.putExtra("share_uid", liveRoomInfoEntity.getData().getBroker_uid());
                    mIntent.putExtra("broker_name", liveRoomInfoEntity.getData().getBroker_nickname());
                    startActivity(mIntent);
                    finish();
                    // An empty input list is sent as the mix request for the mixed output stream.
                    ZegoMixStreamInfo[] inputStreamList = new ZegoMixStreamInfo[0];
                    ZegoCompleteMixStreamInfo mixStreamConfig = new ZegoCompleteMixStreamInfo();
                    mixStreamConfig.inputStreamList = inputStreamList;
                    mixStreamConfig.outputStreamId = mMixStreamID;
                    mixStreamConfig.outputIsUrl = false;
                    mixStreamConfig.outputWidth = ZegoApiManager.getInstance().getZegoAvConfig().getVideoCaptureResolutionWidth();
                    mixStreamConfig.outputHeight = ZegoApiManager.getInstance().getZegoAvConfig().getVideoCaptureResolutionHeight();
                    mixStreamConfig.outputFps = 15;
                    mixStreamConfig.outputBitrate = 600000;
                    mixStreamConfig.outputBackgroundColor = 0xC8C8C800;

                    mStreamMixer.mixStream(mixStreamConfig, mixStreamRequestSeq++);
                    stopAllStream();
                    mZegoLiveRoom.setZegoLivePublisherCallback(null);
                    mZegoLiveRoom.setZegoLivePlayerCallback(null);
                    mZegoLiveRoom.setZegoRoomCallback(null);
                    mZegoLiveRoom.setZegoIMCallback(null);
                    mZegoLiveRoom.logoutRoom();

                    LiveQualityLogger.close();

                    // 重置状态
                    mZegoLiveRoom.setFrontCam(mEnableFrontCam);

                    mEnableLoopback = false;
                    mZegoLiveRoom.enableLoopback(false);
                    mEnableVirtualStereo = false;
                    ZegoAudioProcessing.enableVirtualStereo(false, 0);
                    mEnableReverb = false;
                    ZegoAudioProcessing.enableReverb(false, ZegoAudioReverbMode.LARGE_AUDITORIUM);
                    mEnableCustomFocus = false;
                    ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.CONTINUOUS_VIDEO, 0);
                    mEnableCustomExposure = false;
                    ZegoCamera.setCamExposureMode(ZegoCameraExposureMode.AUTO, 0);
                    mZegoLiveRoom.enableSpeaker(true);
                    ZegoSoundLevelMonitor.getInstance().stop();
                }
                break;
            // Audience left. The count only rises (see peoplenum), and every avatar with the
            // leaving user's id is removed from watch_head.
            case "live:quit:audience":
                LiveQuitMessage liveQuitMessage =(LiveQuitMessage) message.getContent();
                Log.i("/", "liveHeadMessage:" + liveQuitMessage.getAvatar());
                // 观众退出
                if (liveQuitMessage.getAudience()>Integer.parseInt(peoplenum)){
                    peoplenum=String.valueOf(liveQuitMessage.getAudience());
                }else{
                    peoplenum = peoplenum;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWatchNum != null) {
                            mWatchNum.setText(peoplenum + "人");
                            for (int i=0;i<watch_head.size();i++){
                                if (watch_head.get(i).getId()==liveQuitMessage.getAvatar().getId()){
                                    watch_head.remove(i);
                                    // Stepping i back rechecks the same index after a removal, so
                                    // adjacent matches are not skipped: ids [5,5,7] with 5 leaving
                                    // end as [7].
                                    i--;
                                }
                            }
                            hListViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;

            // Audience joined: the count comes straight from the message, and the avatar goes to
            // the front of the strip.
            case "live:join:audience":
                LiveHeadMessage liveHeadMessage = (LiveHeadMessage) message.getContent();
                Log.i("live:update:audience", "liveHeadMessage:" + liveHeadMessage.getAvatar());
                // 观众加入
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWatchNum != null) {
                            mWatchNum.setText(String.valueOf(liveHeadMessage.getAudience()) + "人");

                            watch_head.add(0,liveHeadMessage.getAvatar());

                            hListViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            // The silver total from the message replaces the shown one.
            case "live:update:silver":
                LiveSilverMessage liveSilverMessage = (LiveSilverMessage) message.getContent();
                Log.i("mShangyinNum", "" + liveSilverMessage.getSilver());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mShangyinNum.setText(String.valueOf(liveSilverMessage.getSilver()));
                    }
                });
                break;

            // Shows the "came to view" banner with the visitor's level, avatar and name. A level
            // that is not a number falls back to rank 1.
            case "Living:TipMessage":
                final ComeLiveMessage clientComeMessage = (ComeLiveMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mComeLiveroom.setVisibility(View.VISIBLE);
                        try {
                            Rank.getInstance().selectRank(Integer.valueOf(clientComeMessage.getLevel()), mDengji);
                        } catch (Exception e) {
                            Rank.getInstance().selectRank(1, mDengji);
                        }
                        Glide.with(MyApplication.mContext).load(clientComeMessage.getIconUrl())
                                .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                .crossFade(1000)
                                .into(mMessageHeard);
                        mMessageContent.setText("：来看房了!");
                        mName.setText(clientComeMessage.getNickName());
                    }
                });
                break;

            // An invite was declined; could_link_mic decides whether inviting stays allowed.
            case "live:together:invite:deny":

                TogetherInviteDenyMessage togetherInvitedenyMessage = (TogetherInviteDenyMessage) message.getContent();
                if (togetherInvitedenyMessage.isCould_link_mic()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            mIconInvite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = false;
                            mIconInvite.setBackgroundResource(R.mipmap.bn_uninvite);
                        }
                    });

                }
                break;
            case "live:quizgame:notice":
                isAnswer = true;
                break;
            // Five hearts in one random colour. nextInt(255) gives 0 to 254 for each channel, and
            // headImg gets an index from 0 to 2.
            case "RC:StarMsg":
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int rgb = Color.rgb(random.nextInt(255),
                                random.nextInt(255),
                                random.nextInt(255));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3)));

                    }
                });
                break;

            // A follow shows as a bullet-screen row and in the chat list.
            case "Living:FollowMessage":
                SystemMessage systemMessage = (SystemMessage) message.getContent();
                bullet_screen(systemMessage.getLevel(), systemMessage.getUser_avatar(), systemMessage.getNickName(), systemMessage.getBullet_content());
                eventBus.post(new BusEvent.MessageReceived(message, left));
                break;

            // A booking goes to the chat list and plays the order animation keyed by nickname plus
            // "7". It also shows a bullet-screen row.
            case "Living:OrderMessage":
                eventBus.post(new BusEvent.MessageReceived(message, left));
                ReservationMessage reservationMessage = (ReservationMessage) message.getContent();
                GiftVo vo1 = new GiftVo();
                vo1.setName(reservationMessage.getNickName());
                vo1.setGift_type("OrderMessage");
                vo1.setUserId(reservationMessage.getNickName() + "7");
                vo1.setNum(1);
                mGifAnimManager.addGift(vo1);
                // The order sound plays once on a player of its own, released when it ends, so
                // mPlayer keeps a link request's ring for the answer and hang-up buttons.
                RongMessageUtil.playSound(this, R.raw.haveaorder);
                bullet_screen(reservationMessage.getLevel(), reservationMessage.getUser_avatar(), reservationMessage.getNickName(), reservationMessage.getBullet_content());
                break;

        }
    }
    /**
     * Posts the live id as an int. The reply is logged, and its status is not acted on.
     */
    public void liveAnswerOnline() {
        LiveParam comeLiveRoomParam = new LiveParam();
        comeLiveRoomParam.setLive_id(Integer.valueOf(getIntent().getStringExtra("live_record_id")));
        getData("2819/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2819/android", "==========" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2819/android", "==========" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {

                    } else {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Opens the live message screen; isForeground goes false so the return is not taken as a Home
     * return.
     */
    @OnClick(R.id.shangyin)
    public void close() {
        isForeground = false;
        Intent intent = new Intent(BasePublishActivity.this, LiveMessageActivity.class);
        intent.putExtra("is_message", true);
        intent.putExtra("live_zhubo_message", true);
        intent.putExtra("where", "brokerLive");
        startActivity(intent);
        live_zhubo_message = true;
    }




    /**
     * Back first resets the recording controls. With the input board open it just closes the board
     * and returns false; otherwise the logout confirmation shows and the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mButtonBoard.setVisibility(View.VISIBLE);
            mLiveUp.setVisibility(View.GONE);
            mIconFinsh.setVisibility(View.VISIBLE);
            mIconShare.setVisibility(View.VISIBLE);
            mCameraChange.setVisibility(View.GONE);
            mVideoSave.setVisibility(View.GONE);
            mVideoRubbish.setVisibility(View.GONE);
            if (mInputBoard.getVisibility() == View.VISIBLE) {
                    mButtonBoard.setVisibility(View.VISIBLE);
                    mInputBoard.setVisibility(View.GONE);
                    return false;
            } else {
                logout();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the content draws under a transparent status bar; KitKat gets a
            // translucent status bar instead.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        eventBus = EventBus.getDefault();
        // The chat room's messages reach the chat list as BusEvent.MessageReceived / MessageSent.
        eventBus.register(this);
        mVlBigView = (ViewLive) findViewById(R.id.vl_big_view);
        if (mVlBigView != null) {
            mVlBigView.setActivityHost(this);
            mVlBigView.setZegoLiveRoom(mZegoLiveRoom);
            mVlBigView.setShareToQQCallback(new ViewLive.IShareToQQCallback() {
                @Override
                public String getRoomID() {
                    return mRoomID;
                }
            });
            mListViewLive.add(mVlBigView);
        }
        initViewList(mVlBigView);
        // 开启自定义对焦时，按下的位置作为对焦点
        mVlBigView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are consumed only while custom focus is on. A press sets the focus point
                // from focusPointNormalize and switches to auto focus.
                if (!mEnableCustomFocus) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        List<Float> point = focusPointNormalize(event.getX(), event.getY());
                        ZegoCamera.setCamFocusPoint(point.get(0), point.get(1), 0);
                        ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.AUTO, 0);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_publish;
    }


    /**
     * Intent extras are read only on a fresh start; on recreation these fields are left to
     * super.initExtraData.
     */
    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // 获取Intent传递过来的参数
            Intent intent = getIntent();
            mPublishTitle = intent.getStringExtra("PUBLISH_TITLE");
            mEnableFrontCam = intent.getBooleanExtra("ENABLE_FRONT_CAM", false);
            mEnableTorch = intent.getBooleanExtra("ENABLE_TORCH", false);
            mSelectedBeauty = intent.getIntExtra("SELECTED_BEAUTY", 0);
            mSelectedFilter = intent.getIntExtra("SELECTED_FILTER", 0);
            mAppOrientation = intent.getIntExtra("APP_ORIENTATION", 0);
        }

        super.initExtraData(savedInstanceState);
    }

    /**
     * Sets the orientation, starts the preview and reads the cached gift list, then runs setup in
     * order: chat listening, widgets and gift managers, room info request, chat room join with
     * listeners, receivers and service binding, and the projection manager. gcomeChatroom has to
     * follow the gift cache read, and initView has to follow gcomeChatroom for the tag casts.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarCompat.compensateMarginTop(mBackground, 20);
        // Marks the room as open; endlive and live:close:parent clear it.
        AppConstant.COMEINLIVE = true;
        ViewLive freeViewLive = getFreeViewLive();
        if (freeViewLive != null) {
            // mAppOrientation 0 gives portrait, 2 sensor portrait, 1 landscape, and any other
            // value sensor landscape.
            if (mAppOrientation != 0 && mAppOrientation != 2) {
                setRequestedOrientation(mAppOrientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(mAppOrientation != 0 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mZegoLiveRoom.setPreviewView(freeViewLive);
            mZegoLiveRoom.startPreview();
        }
        // 读取缓存的礼物列表
        try {
            // The gift list comes from preferences under "mGiftListEntity" and is used only when
            // its status is "100000". Otherwise (none cached either) mGiftListEntity stays null
            // when it is passed to GiftShowManager.
            String response = PreferencesUtils.getString(this, "mGiftListEntity", "");
            JSONObject dataJson = new JSONObject(response);
            if (dataJson.getString("status").equals("100000")) {
                mGiftListEntity = new Gson().fromJson(response, GiftListEntity.class);
            } else {
                ToastMessage.showToast(this, dataJson.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatRoomListen();
        gcomeChatroom();
        liveroominfo();
        initView();
        initBroadcast();
        InitMPManager();
        mNewMessage = (TextView) findViewById(R.id.new_message);
    }

    /**
     * Users of deleted streams leave hasJoinedUsers before the base class handles the deletion.
     */
    @Override
    protected void handleStreamDeleted(ZegoStreamInfo[] listStream, String roomID) {
        if (listStream != null && listStream.length > 0) {
            for (int i = 0; i < listStream.length; i++) {
                hasJoinedUsers.remove(listStream[i].userID);
            }
        }
        super.handleStreamDeleted(listStream, roomID);
    }

    /**
     * Publishes under the streamID extra once the room login succeeds.
     */
    protected void handleAnchorLoginRoomSuccess(ZegoStreamInfo[] zegoStreamInfos) {
        mPublishTitle = PreferenceUtil.getInstance().getUserName() + " is coming";
        mPublishStreamID = getIntent().getStringExtra("streamID");
        startPublish();
        recordLog("MySelf: onLoginRoom success(" + mRoomID + "), streamCounts:" + zegoStreamInfos.length);
    }

    protected void handleAnchorLoginRoomFail(int errorCode) {
        recordLog("MySelf: onLoginRoom fail(" + mRoomID + "), errorCode:" + errorCode);
    }

    /**
     * A dialog that cannot be cancelled forces a choice: allow (response 0, user kept in
     * hasJoinedUsers) or deny (response 1).
     */
    protected void handleJoinLiveRequest(final int seq, final String fromUserID, String fromUserName, String roomID) {
        recordLog(getString(R.string.someone_is_requesting_to_broadcast, fromUserName));
        mDialogHandleRequestPublish = new AlertDialog.Builder(this).setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.someone_is_requesting_to_broadcast_allow, fromUserName))
                .setPositiveButton(getString(R.string.Allow), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!hasJoinedUsers.contains(fromUserID)) {
                            hasJoinedUsers.add(fromUserID);
                        }
                        Log.e("fromUserID:", fromUserID);
                        mZegoLiveRoom.respondJoinLiveReq(seq, 0);
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.Deny), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mZegoLiveRoom.respondJoinLiveReq(seq, 1);
                        dialog.dismiss();
                    }
                }).create();
        mDialogHandleRequestPublish.setCancelable(false);
        mDialogHandleRequestPublish.show();
    }

    /**
     * Needs at least two share URLs. The first is sent as "Hls" and the second as "rtmp" in JSON
     * stream extra info, together with "first":"true".
     */
    protected void handlePublishSucc(String streamID, HashMap<String, Object> info) {
        ViewLive viewLivePublish = getViewLiveByStreamID(streamID);
        List<String> listUrls = getShareUrlList(info);
        if (viewLivePublish != null && listUrls.size() >= 2) {
            viewLivePublish.setListShareUrls(listUrls);
            Map<String, String> mapUrls = new HashMap<>();
            mapUrls.put("first", String.valueOf(true));
            mapUrls.put("Hls", listUrls.get(0));
            mapUrls.put("rtmp", listUrls.get(1));
            Gson gson = new Gson();
            String json = gson.toJson(mapUrls);
            mZegoLiveRoom.updateStreamExtraInfo(json);
        }
        super.handlePublishSucc(streamID);
    }

    /**
     * Mixed publishing skips the share URLs.
     */
    protected void handlePublishSuccMix(String streamID, HashMap<String, Object> info) {
        super.handlePublishSucc(streamID);
    }

    /**
     * Uploads the recorded file under the name "company.mp4" with is_last, record id and duration;
     * success stores mVideoSaveEntity. An exception while building the request is caught and
     * ignored.
     */
    protected void setVideoView(String Imagepath, String is_last, int live_record_id, String timer) {
        try {
            File file = new File(Imagepath);
            getData("1238/android", "company.mp4", file, is_last, live_record_id, timer, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("1238/android", "==========" + e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("1238/android", "==========" + response);
                    try {
                        JSONObject dataJson = new JSONObject(response);
                        if (dataJson.getString("status").equals("100000")) {
                            mVideoSaveEntity = new Gson().fromJson(response, VideoSaveEntity.class);
                        } else {
                            ToastMessage.showToast(BasePublishActivity.this, dataJson.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * Joins the chat room and attaches the view listeners through loginClient.
     */
    public void initView() {
        loginClient();
    }


    /**
     * Registers the actions handled by OrderChange. It also registers network and Home key
     * receivers, binds RecordService (the start button is enabled on connect) and, on API 23+,
     * asks for recording permissions after showing their purpose.
     */
    public void initBroadcast() {
        //动态注册广播接收器
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("live:together:apply");
        myIntentFilter.addAction("live:together:begin");
        myIntentFilter.addAction("live:close:child");
        myIntentFilter.addAction("ZhiBoTouXiangActivity");
        myIntentFilter.addAction("onlyonelogin");
        myIntentFilter.addAction("drc.xxx.yyy.baseActivity");
        myIntentFilter.addAction("Living:SendRedPacketMessage");
        myIntentFilter.addAction("live:together:invite:agree");
        myIntentFilter.addAction("live:together:invite:deny");
        myIntentFilter.addAction("invite_live");
        myIntentFilter.addAction("live:together:no-reply");
        myIntentFilter.addAction("live:together:judgeInvite");
        myIntentFilter.addAction("forecast:broker:advance");
        myIntentFilter.addAction("forecast:broker:now");
        myIntentFilter.addAction("foresshowpop:close_live");
        myIntentFilter.addAction("COPYLINKEXTERNALDEVICES");
        myIntentFilter.addAction("OPENOUTERLINK");
        myIntentFilter.addAction("CLOSELINKEXTERNALDEVICES");

        //注册广播
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the receiver is registered with the not-exported flag.
            registerReceiver(mBroadcastReceiver, myIntentFilter, RECEIVER_FLAG_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
        // 监听网络状态变化
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mRecevier = new NetworkConnectChangedReceiver();
        registerReceiver(mRecevier, mFilter);


        // 监听HOME键
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        Intent intent = new Intent(this,RecordService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        if (Build.VERSION.SDK_INT >= 23 && !PermissionUtil.hasPermissions(this, MediaPermissionRules.RECORD_PERMISSIONS)) {
            PermissionPurpose.show(this, "用于直播录制与本地保存");
            ActivityCompat.requestPermissions(this, MediaPermissionRules.RECORD_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }
    private NetworkConnectChangedReceiver mRecevier;
    /**
     *
     * 行播监听广播。
     *
     * @param order intent action
     * @param intent 传值
     *
     */


    private void OrderChange(String order, final Intent intent) {
        switch (order) {
            case "Living:SendRedPacketMessage":

                // Announces the packet to the chat room with both ids as text; missing extras
                // count as 0. The button then opens the viewer for these ids.
                RedPacketMessage redPacketMessage = new RedPacketMessage(String.valueOf(intent.getIntExtra("packet_broker_id", 0)), String.valueOf(intent.getIntExtra("packet_client_id", 0)));


                Message msg = Message.obtain(getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, redPacketMessage);

                RongIM.getInstance().sendMessage(msg, false);

                mRedBao.setVisibility(View.VISIBLE);
                is_send_redpacket = true;
                packet_broker_id = intent.getIntExtra("packet_broker_id", 0);
                packet_client_id = intent.getIntExtra("packet_client_id", 0);
                break;
            // Forced sign-out: Zego callbacks are cleared, the room is left, each ViewLive in
            // mListViewLive is destroyed, and the login screen opens with log "main".
            case "drc.xxx.yyy.baseActivity":
                mZegoLiveRoom.setZegoLivePublisherCallback(null);
                mZegoLiveRoom.setZegoLivePlayerCallback(null);
                mZegoLiveRoom.setZegoRoomCallback(null);
                mZegoLiveRoom.setZegoIMCallback(null);
                mZegoLiveRoom.logoutRoom();

                LiveQualityLogger.close();

                for (ViewLive viewLive : mListViewLive) {
                    viewLive.destroy();
                }

                finish();
                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra("log", "main");
                startActivity(loginIntent);
                break;
            // Stops the streams and the heartbeat but keeps the screen open.
            case "onlyonelogin":
                stopAllStream();
                if (mTimer != null) {
                    mTimer.cancel();
                }
                break;
            // Opens the input board with the broker name pre-filled.
            case "ZhiBoTouXiangActivity":
                if (mInputBoard.getVisibility() == View.GONE) {
                    mButtonBoard.setVisibility(View.INVISIBLE);
                    mInputBoard.setVisibility(View.VISIBLE);
                }
                mEtContent.setText(intent.getStringExtra("brokername"));
                break;
            case "live:together:begin":
                //主持人点击开始跟麦。
                is_dialog_link = true;
                // Slots from index 1 up are checked for the child stream, so a stream already
                // playing is not started twice.
                boolean occupy = false;
                if (mListViewLive.size() > 1) {
                    int size = mListViewLive.size();
                    for (int i = 1; i < size; i++) {
                        String playStreamID = mListViewLive.get(i).getStreamID();
                        if (intent.getStringExtra("child_stream_id").equals(playStreamID)) {
                            occupy = true;
                        }
                    }
                }
                if (!occupy) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            startPlay(intent.getStringExtra("child_stream_id"));
                            mChildStreamID = intent.getStringExtra("child_stream_id");
                            com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil.getInstance().setStringValue("mChildStreamID", intent.getStringExtra("child_stream_id"));
                        }
                    });
                }
                // Posted after the startPlay runnable on the same handler, so it runs after it and
                // sees the new slot. Slots holding a stream id get their close overlay and tag.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int size = mListViewLive.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 1 ) {
                                if(mListViewLive.get(1).getStreamID()!=null){
                                    child1_show();
                                    mCloseLineIn1.setTag(mListViewLive.get(1).getStreamID());
                                }
                            } else if (i == 2) {
                                if(mListViewLive.get(2).getStreamID()!=null) {
                                    child2_show();
                                    mCloseLineIn2.setTag(mListViewLive.get(2).getStreamID());
                                }
                            }
                        }
                    }
                });
                // could_link_mic counts as true when the extra is missing.
                if (intent.getBooleanExtra("could_link_mic", true)) {
                    mIconInvite.setBackgroundResource(R.mipmap.bn_live_invite);
                    is_inviteable = true;
                } else {
                    mIconInvite.setBackgroundResource(R.mipmap.bn_uninvite);
                    is_inviteable = false;
                }
                mBrokerId.setVisibility(View.GONE);
                break;
            // Incoming link request. The looping ring starts either way, but the panel is filled
            // only when is_dialog_link allows; the uid tag, record id and uid are kept for answer
            // and hang-up.
            case "live:together:apply":
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = MediaPlayer.create(this, R.raw.classicbel_iiwek);
                mPlayer.setLooping(true);//设置循环播放
                mPlayer.start();     //开始播放
                if(is_dialog_link){
                    is_dialog_link = false;
                    mLinkAwait2.setVisibility(View.VISIBLE);
                    mLinkAwait2.setTag(Integer.valueOf(intent.getStringExtra("app_uid")));
                    mContentLinkawait.setText("邀请与您连麦");
                    request_link_live_record_id = intent.getStringExtra("live_record_id");
                    request_link_appuid = intent.getStringExtra("app_uid");
                    Glide.with(this).load(intent.getStringExtra("avatar")).into(mIvItemPortrait);
                    if (!TextUtil.isEmpty(intent.getStringExtra("level")))
                        Rank.getInstance().selectRank(Integer.valueOf(intent.getStringExtra("level")), mRank);
                    mLinkName.setText(intent.getStringExtra("nickname"));
                    mAnswer.setVisibility(View.VISIBLE);
                    mHangup.setVisibility(View.VISIBLE);
                    Rank.getInstance().sexselect(intent.getStringExtra("sex"),mLinkSex);
                }
                break;
            // The watcher accepted: their stream plays and is remembered, and the invite panel
            // that showed them is freed.
            case "live:together:invite:agree":
                is_dialog_link = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(intent.getStringExtra("stream_id"));
                        com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil.getInstance().setStringValue("mChildStreamID", intent.getStringExtra("stream_id"));
                        mChildStreamID = intent.getStringExtra("stream_id");
                    }
                });
                mBrokerId.setVisibility(View.GONE);
                // conceal() runs again for each step. Each call finds the same panel until the
                // last call resets its tag to 0.
                if (conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))) != null) {
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setVisibility(View.GONE);
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setTag(0);
                }
                break;
            case "live:together:invite:deny":
                if (conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))) != null) {
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setVisibility(View.GONE);
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setTag(0);
                }
                break;
            // Friends already tagged on a panel are skipped, and each remaining friend not linked
            // yet gets a panel if one is hidden.
            case "invite_live":
                List<FriendListEntity.DataBean> data = intent.getParcelableArrayListExtra("data");
                for (FriendListEntity.DataBean bean : data) {

                    if((int)mLinkAwait2.getTag()==bean.getFriend_uid()||(int)mLinkAwait.getTag()==bean.getFriend_uid()){

                    }else{
                        if (!bean.isLink_with_me()) {

                            if (show(bean, "您正在邀请" + bean.getNickname() + "加入直播") != null) {
                                show(bean, "您正在邀请" + bean.getNickname() + "加入直播").setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                // A list of two or more friends turns inviting off; a shorter list turns it on.
                if (data.size() >= 2) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mIconInvite.setBackgroundResource(R.mipmap.bn_uninvite);
                            is_inviteable = false;
                        }
                    });

                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            mIconInvite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });

                }
                break;
            // No reply from an invitee: their panel is freed and inviting follows could_link_mic.
            case "live:together:no-reply":
                if (conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))) != null) {
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setVisibility(View.GONE);
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setTag(0);
                }
                if (intent.getBooleanExtra("could_link_mic", true)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            mIconInvite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mIconInvite.setBackgroundResource(R.mipmap.bn_uninvite);
                            is_inviteable = false;
                        }
                    });
                }
                break;
            case "live:together:judgeInvite":
                if (intent.getBooleanExtra("could_link_mic", true)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            mIconInvite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mIconInvite.setBackgroundResource(R.mipmap.bn_uninvite);
                            is_inviteable = false;
                        }
                    });

                }
                break;
            // "present_twenty" when the forecast is for this room's house, otherwise
            // "other_twenty"; house_id counts as 0 when missing.
            case "forecast:broker:advance":
                isForeground = false;
                if (intent.getIntExtra("house_id",0)==liveRoomInfoEntity.getData().getHouse_id()){
                    ForesShowPop.actionStart(BasePublishActivity.this,"present_twenty",intent.getStringExtra("project_name"));
                }else{
                    ForesShowPop.actionStart(BasePublishActivity.this,"other_twenty",intent.getStringExtra("project_name"));
                }
                break;
            // "present" or "other" by the same house test, with the trailer id (0 when missing).
            case "forecast:broker:now":
                isForeground = false;
                if (intent.getIntExtra("house_id",0)==liveRoomInfoEntity.getData().getHouse_id()){
                    ForesShowPop.actionStart(BasePublishActivity.this,"present",intent.getStringExtra("project_name"),intent.getIntExtra("live_trailer_id",0));
                }else{
                    ForesShowPop.actionStart(BasePublishActivity.this,"other",intent.getStringExtra("project_name"),intent.getIntExtra("live_trailer_id",0));
                }
                break;
            // Ends the live through the server and stops the preview service at once.
            case "foresshowpop:close_live":
                endlive();

                if(showVideoServiceIntent != null){
                    stopService(showVideoServiceIntent);
                }
                break;
            // uav mode: plays the external alias on the external view and shows the loading cover
            // until setVideoSizeChanged. It needs mSwitch_type from a successful switch_type.
            case "COPYLINKEXTERNALDEVICES" :
                externalEquipmentType = "uav";
                mChildStreamID = mSwitch_type.getData().getExtern_stream_alias();
                mLinkTv.setText(mSwitch_type.getData().getExtern_publish_url());
                startPlay_W(mChildStreamID);
                mLoadingLl.setVisibility(View.VISIBLE);
                mPromptBusy.setVisibility(View.VISIBLE);
                mExternalLoading.start_timer();
                is_camera_extraposition = true;
                mCameraW.setTag("stream_id");
                conceal = true;
                break;
            // camera mode: keeps the URL for openOuterLink and plays it on the external view.
            case "OPENOUTERLINK":
                externalEquipmentType = "camera";
                is_camera_extraposition = true;
                cameraUrls = intent.getStringExtra("stringopenouterlink");
                mCameraW.setTag("openouterlink");
                conceal = true;
                startPlay_link(cameraUrls);
                break;
            case "CLOSELINKEXTERNALDEVICES" :
                closeOuterLink();
                break;
            default:
                break;

        }
    }

    /**
     * The screen finishes unless every recording permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_REQUEST_CODE ||
                requestCode == AUDIO_REQUEST_CODE) {
            PermissionPurpose.dismiss(BasePublishActivity.this);

            if (!MediaPermissionRules.isFullyGranted(MediaPermissionRules.RECORD_PERMISSIONS, permissions, grantResults)) {
                finish();
            }
        }
    }

    /**
     * The answer to the screen-capture intent of the start-record button: with the user's consent the
     * bound RecordService records the screen, and the stop button and the timer show while it runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
            recordService.setMediaProject(mediaProjection);
            if (recordService.startRecord()) {
                mIconStartRecord.setVisibility(View.GONE);
                mVideoCollect.setVisibility(View.GONE);
                mRecordTishi.setVisibility(View.GONE);
                mIconStopRecord.setVisibility(View.VISIBLE);
                mChronometerTimer.setVisibility(View.VISIBLE);
                mChronometerTimer.setBase(android.os.SystemClock.elapsedRealtime());
                mChronometerTimer.start();
            }
        }
    }

    private void initListener(){
        showInputManager(mEtContent);
    }

    /**
     * Makes the field focusable, asks for focus and shows the keyboard.
     */
    private void showInputManager(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        mBtnPush.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The layout listener is removed before it is added, so repeated openings keep a single
        // registration.
        mCoordinatorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        mCoordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

/**
 * Keyboard watcher. The covered height is the screen height minus the visible frame's bottom, or
 * minus the frame's height on notched screens.
 */
ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDifference;
            // 状态栏高度+内容的高度
            if (ActivityUtil.hasNotchInScreen(BasePublishActivity.this)) {
                heightDifference = WindowManagerUtils.getScreenHight() - (r.bottom - r.top);
            } else {
                heightDifference = WindowManagerUtils.getScreenHight() - r.bottom;
            }
            // Above a third of the screen, the input and gift views move up by that height at
            // once; otherwise they slide back. Example: screen 1920 and bottom 1100 give 820 >
            // 640, so the views rise 820.
            boolean isKeyboardShowing = heightDifference > WindowManagerUtils.getScreenHight()/3;
            if (isKeyboardShowing) {
                mInputBoard.animate().translationY(-heightDifference).setDuration(0).start();
                mAutolin.animate().translationY(-heightDifference).setDuration(0).start();
                mLlGiftShow.animate().translationY(-heightDifference).setDuration(0).start();
                mGiftCon.animate().translationY(-heightDifference).setDuration(0).start();
                mGiftTranLl.animate().translationY(-heightDifference).setDuration(0).start();

            } else {
                mInputBoard.animate().translationY(0).start();
                mAutolin.animate().translationY(0).start();
                mLlGiftShow.animate().translationY(0).start();
                mGiftCon.animate().translationY(0).start();
                mGiftTranLl.animate().translationY(0).start();
            }

        }
    };

    /**
     * 退出直播间时释放广播、服务、流等资源。
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mRecevier);

        if(giftManger!=null)
        {
            giftManger.delectGift();
        }
        if(giftTranManger!=null)
        {
            giftTranManger.delectGift();
        }
        if(mGifAnimManager!=null)
        {
            mGifAnimManager.delectGift();
        }

        unregisterReceiver(mHomeKeyEventReceiver);
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Stops the phone state listener from the base class.
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if(mTimer!=null){
            mTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        tuichu();
        if(showVideoServiceIntent != null){
            stopService(showVideoServiceIntent);
        }
        // Unbinds the RecordService bound in initBroadcast.
        unbindService(connection);
        stopAllStream();
        // The app's own receive listener again (as MyApplication sets it), instead of this room's.
        io.rong.imkit.RongIM.setOnReceiveMessageListener(RongMessageUtil.RECEIVER);
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        eventBus.unregister(this);
        //每次退出的时候清空
        MyApplication.isHalfScreen = false;
    }

    /**
     * Leaves the chat room in the targetId extra; both outcomes are ignored.
     */
    protected void tuichu() {
        // 退出聊天室
        if (liveClient != null) {
            liveClient.quitChatRoom(getIntent().getStringExtra("targetId"), new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * Called when the external stream's video shows: hides the loading cover and menus and stops
     * the external loading timer.
     */
    public void setVideoSizeChanged() {
        mLoadingLl.setVisibility(View.GONE);
        mPromptBusy.setVisibility(View.GONE);
        mCameraChange.setVisibility(View.GONE);
        mExternalEquipment.setVisibility(View.GONE);
        mExternalLoading.stop_timer();
    }

    /**
     * Confirmation before leaving. On confirm: an empty mix request, Zego callbacks cleared, room
     * logout, then endlive, whose success opens the end screen and finishes; audio and camera
     * settings go back to their defaults. Touches outside the dialog do not close it.
     */
    @Override
    protected void logout() {
        final AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage("确定要退出直播页面吗").setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ZegoMixStreamInfo[] inputStreamList = new ZegoMixStreamInfo[0];
                        ZegoCompleteMixStreamInfo mixStreamConfig = new ZegoCompleteMixStreamInfo();
                        mixStreamConfig.inputStreamList = inputStreamList;
                        mixStreamConfig.outputStreamId = mMixStreamID;
                        mixStreamConfig.outputIsUrl = false;
                        mixStreamConfig.outputWidth = ZegoApiManager.getInstance().getZegoAvConfig().getVideoCaptureResolutionWidth();
                        mixStreamConfig.outputHeight = ZegoApiManager.getInstance().getZegoAvConfig().getVideoCaptureResolutionHeight();
                        mixStreamConfig.outputFps = 15;
                        mixStreamConfig.outputBitrate = 600000;
                        mixStreamConfig.outputBackgroundColor = 0xC8C8C800;

                        mStreamMixer.mixStream(mixStreamConfig, mixStreamRequestSeq++);
                        mZegoLiveRoom.setZegoLivePublisherCallback(null);
                        mZegoLiveRoom.setZegoLivePlayerCallback(null);
                        mZegoLiveRoom.setZegoRoomCallback(null);
                        mZegoLiveRoom.setZegoIMCallback(null);
                        mZegoLiveRoom.logoutRoom();
                        endlive();

                        dialog.dismiss();

                        // 重置状态
                        mZegoLiveRoom.setFrontCam(mEnableFrontCam);
                        mEnableLoopback = false;
                        mZegoLiveRoom.enableLoopback(false);
                        mEnableVirtualStereo = false;
                        ZegoAudioProcessing.enableVirtualStereo(false, 0);
                        mEnableReverb = false;
                        ZegoAudioProcessing.enableReverb(false, ZegoAudioReverbMode.LARGE_AUDITORIUM);
                        mEnableCustomFocus = false;
                        ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.CONTINUOUS_VIDEO, 0);
                        mEnableCustomExposure = false;
                        ZegoCamera.setCamExposureMode(ZegoCameraExposureMode.AUTO, 0);
                        mZegoLiveRoom.enableSpeaker(true);
                        ZegoSoundLevelMonitor.getInstance().stop();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();//创建对话框
        builder.setCanceledOnTouchOutside(false);// 使除了dialog以外的地方不能被点击
        builder.show();
    }

    /**
     * Hides the slot 1 overlay and clears the stored child stream id.
     */
    private void child1_close() {
        close1_line_in = false;
        mChildShow1.setVisibility(View.GONE);
        PreferenceUtil.getInstance().setStringValue("mChildStreamID", "");
    }

    /**
     * Hides the slot 2 overlay and clears the stored child stream id.
     */
    private void child2_close() {
        close2_line_in = false;
        mChildShow2.setVisibility(View.GONE);
        PreferenceUtil.getInstance().setStringValue("mChildStreamID", "");
    }



    /**
     * Shows the slot 1 close overlay; callers set mCloseLineIn1's tag.
     */
    public void child1_show(){
        close1_line_in = true;
        mChildShow1.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the slot 2 close overlay; callers set mCloseLineIn2's tag.
     */
    public void child2_show(){
        close2_line_in = true;
        mChildShow2.setVisibility(View.VISIBLE);
    }

    /**
     * 释放play view
     *
     * @param streamID 正在使用此view的StreamID
     */
    protected void releaseViewAndRemoteViewIndex(String streamID) {
        int size = mListViewLive.size();
        for (int i = 0; i < size; i++) {
            RelativeLayout rlytView = mListViewLive.get(i);
            // Tags have the form "index&streamID". The matching view gets "-1&NONE" and its slot
            // overlay is hidden: tag "1&abc" with streamID "abc" frees slot 1.
            String tag = (String) rlytView.getTag();
            String playStreamID = getPlayStreamIDFromTag(tag);

            if (playStreamID.equals(streamID)) {
                rlytView.setTag("-1&NONE");
                if (i == 1) {
                    mChildShow1.setVisibility(View.GONE);
                }else if(i == 2){
                    mChildShow2.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * 从 "索引&StreamID" 形式的 tag 中取出 StreamID
     */
    protected String getPlayStreamIDFromTag(String tag) {
        String playStreamID = null;
        if (tag != null) {
            String[] arr = tag.split("&");
            if (arr != null) {
                // Expects a '&' in the tag: "2&s1" gives "s1".
                playStreamID = arr[1];
            }
        }
        return playStreamID;
    }

    /**
     * 监听home键返回。
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    if(!mHaveBeenCalled){
                        mHaveBeenCalled = true;
                    }
                    anchor_busy(Integer.valueOf(getIntent().getStringExtra("live_record_id")));
                    //表示按了home键,程序到了后台
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长按home键,显示最近使用的程序列表
                }
            }
        }
    };
    /**
     * 广播接收器
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            OrderChange(action, intent);
        }
    };

    /**
     * On connect, the service is configured with the screen width, height and density and the
     * start button is enabled. A recording already running shows the stop button instead.
     */
    private ServiceConnection connection =
            new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    //获取到Service实例
                    RecordService.RecordBinder mBinder = (RecordService.RecordBinder) service;
                    recordService = mBinder.getRecordService();
                    recordService.setConfig(metrics.widthPixels, metrics.heightPixels,
                            metrics.densityDpi);
                    mIconStartRecord.setEnabled(true);
                    mIconStartRecord.setEnabled(true);
                    if (recordService.isRunning()) {
                        mIconStopRecord.setVisibility(View.VISIBLE);
                        mIconStartRecord.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName arg0) {
                }
            };


    /**
     * simple EventBus handler for tag "child1". It shows the slot 1 overlay tagged with slot 1's
     * stream id, so mListViewLive needs at least two entries.
     */
    @Subscriber(tag = "child1")
    private
    void commentchild1(String id) {
        child1_show();
        mCloseLineIn1.setTag(mListViewLive.get(1).getStreamID());
    }

    /**
     * Handler for tag "child2"; it needs at least three entries in mListViewLive.
     */
    @Subscriber(tag = "child2")
    private
    void commentchild2(String id) {
        child2_show();
        mCloseLineIn2.setTag(mListViewLive.get(2).getStreamID());
    }

    /**
     * Handler for tag "live_zhubo_message"; it tells the server the anchor is back through
     * anchor_come.
     */
    @Subscriber(tag = "live_zhubo_message")
    private
    void live_zhubo_message(boolean live_zhubo_message) {
        anchor_come(Integer.valueOf(getIntent().getStringExtra("live_record_id")));

    }

    /**
     * 聊天室登录
     */
    protected void loginClient() {

        // Sets the Zego user from the cached "zego_uuid" and "zego_nickname" when a publish stream
        // id exists, joins the chat room in the targetId extra, then attaches the view listeners.
        if(!TextUtil.isEmpty(mPublishStreamID)) {
            String userid = PreferencesUtils.getString(BasePublishActivity.this, "zego_uuid");
            String username = PreferencesUtils.getString(BasePublishActivity.this, "zego_nickname");
            ZegoLiveRoom.setUser(userid, username);
        }
        liveClient = new LiveClient();
        liveClient.joinLiveChatRoom(getIntent().getStringExtra("targetId"), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        initListen();
    }

    /**
     * Seeds the tags that later casts rely on (beauty false, panels 0) and builds the chat list
     * with its header. It also creates the red packet popup, the three gift managers, the
     * countdown and external loaders, and the avatar strip over watch_head.
     */
    private void gcomeChatroom() {

        mIconBeauty.setTag(false);
        mLinkAwait2.setTag(0);
        mLinkAwait.setTag(0);
        mInputBoard = (LinearLayout) findViewById(R.id.input_board);
        liveChatListAdapter = new LiveChatListAdapter("zhibo");


        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.message_header_bg);
        textView.setPadding(10, 10, 10, 10);
        textView.setTextSize(13);
        textView.setText(Html.fromHtml("<font color='#ff7711'>直播消息：</font>" + "<font color='#ffffff'>你与房子只有一扇门的距离，" + "随时随地了解新房、租房、二手房，为您节约最宝贵的时间！</font>"));
        mLiveChatlist.addHeaderView(textView);
        mLiveChatlist.setAdapter(liveChatListAdapter);
        newMessage = new NewMessageHint(this, mLiveChatlist);

        mPopRedPacket = new PopRedPacket(this, getWindow());

        // 礼物相关
        giftManger = new GiftShowManager(this, mGiftCon,mGiftListEntity);
        giftManger.showGift();
        giftTranManger = new GiftTranManager(this, mGiftTranLl);
        mGifAnimManager = new GifAnimManager(this, mLlGiftShow);
        mGifAnimManager.showGift();
        giftTranManger.showGift();
        mPrepareLoading = new PrepareLoading(mCountDown,mCountTitle,mCountDownBg,mLiveChatlist);
        mPrepareLoading.start_timer();
        mExternalLoading = new ExternalLoading(mImgChang,mHihtTv);
        mButtonBoard.setVisibility(View.VISIBLE);
        mInputBoard.setVisibility(View.GONE);
        mEtContent.setText("");
        hideInput();





        hListViewAdapter = new HorizontalListViewAdapter(this, watch_head);
        mIdHorizontalScrollView.setAdapter(hListViewAdapter);


    }

    /**
     * Shows mNewMessage when a message arrives while the list is not scrolled to its end. Tapping
     * the hint jumps to the last row.
     */
    private class NewMessageHint {
        private boolean isActive;
        private ListView listView;

        public NewMessageHint(AppCompatActivity root, final ListView bondView) {
            this.listView = bondView;
            mNewMessage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listView.setSelection(listView.getCount() - 1);
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The list is at its end when the visible rows reach the last row: first 5
                    // plus 10 visible equals 15 total.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        mNewMessage.setVisibility(View.GONE);
                        isActive = false;
                    } else {
                        isActive = true;
                    }
                }
            });
        }

        /**
         * Called after each message joins the list; it uses the scroll state from the last
         * onScroll.
         */
        public void messageArrived() {
            if (isActive) {
                mNewMessage.setVisibility(View.VISIBLE);
            }
        }
    }
}
