/*
 * Runs the broadcaster side of a live room, and serves as the base for linked-broadcaster screens:
 * it publishes the local camera through ZegoAVKit, plays linked guest streams in two small slots,
 * and drives the chat, gift, audience and link-request overlays from chat-room messages and local
 * broadcasts. The three video slots are tracked by a string tag on each slot view of the form
 * "ordinal&streamID". The ordinal is 100 for the published stream, a remote-view index code for a
 * played stream, and -1 for a free slot. mMapFreeZegoRemoteViewIndex records which stream holds
 * each of the three remote-view indexes. initVariables must run before initViews, because
 * initViews calls into mZegoAVKit. onPause saves the state to PreferenceUtil and initExtraData
 * reads it back on recreation, while subclasses supply setPublishControlText and
 * doLiveBusinessAfterLoginChannel.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNTripartiteAct;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LiveMessageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiang_CustomerActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LinkEndParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LinkHttpParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.StreamIDParam;
import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.WatchHeadEntity;
import com.ralsaza.adoor.thefirstdoor.live.adapter.LiveChatListAdapter;
import com.ralsaza.adoor.thefirstdoor.live.animation.HeartLayout;
import com.ralsaza.adoor.thefirstdoor.live.animation.PrepareLoading;
import com.ralsaza.adoor.thefirstdoor.live.base.AbsShowActivity;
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
import com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.pop.PopRedPacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNSendRedPacketAct;
import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;
import com.ralsaza.adoor.thefirstdoor.service.NetworkConnectChangedReceiver;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ShareUitls;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListViewAdapter;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;
import com.zhy.autolayout.AutoLinearLayout;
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
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 主播端与连麦主播端使用的Activity
 */

public abstract class BasePublish_lowversionActivity extends AbsShowActivity {

    /**
     * 标识中间的大显示版
     */
    public static final int BIG_VIDEO_ORDINAL = 100;

    /**
     * 标识独立播放流还是已经被占有
     */

    public static final int FREE_VIEW_ORDINAL = -1;

    /**
     * Preference keys under which onPause writes the publishing state and initExtraData reads it
     * back when the activity is recreated; each key is paired with exactly one field of the same
     * meaning, so adding a persisted field needs a key here and a line in both methods.
     */
    public static final String KEY_ENABLE_CAM = "KEY_ENABLE_CAM";
    public static final String KEY_ENABLE_FRONT_CAM = "KEY_ENABLE_FRONT_CAM";
    public static final String KEY_ENABLE_MIC = "KEY_ENABLE_MIC";
    public static final String KEY_ENABLE_SPEAKER = "KEY_ENABLE_SPEAKER";
    public static final String KEY_ENABLE_TORCH = "KEY_ENABLE_TORCH";
    public static final String KEY_HAD_BEEN_LOGINNED = "KEY_HAD_BEEN_LOGINNED";
    public static final String KEY_IS_PUBLISHING = "KEY_IS_PUBLISHING";
    public static final String KEY_LIST_LOG = "KEY_LIST_LOG";
    public static final String KEY_LIST_MAGIC_NUM = "KEY_LIST_MAGIC_NUM";
    public static final String KEY_LIST_ORDINAL_AND_STREAM_ID = "KEY_LIST_ORDINAL_AND_STREAM_ID";
    public static final String KEY_LIVE_CHANNEL = "KEY_LIVE_CHANNEL";
    public static final String KEY_LIVE_COUNT = "KEY_LIVE_COUNT";
    public static final String KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX = "KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX";
    public static final String KEY_PUBLISH_STREAM_ID = "KEY_PUBLISH_STREAM_ID";
    public static final String KEY_PUBLISH_TITLE = "KEY_PUBLISH_TITLE";
    public static final String KEY_SELECTED_BEAUTY = "KEY_SELECTED_BEAUTY";
    public static final String KEY_SELECTED_FILTER = "KEY_SELECTED_FILTER";

    /**
     * 通用标识
     */
    public static final String SEPARATOR = "&";
    /**
     * Evaluates to "-1&NONE", so getPlayStreamOrdinalFromTag returns FREE_VIEW_ORDINAL for it and
     * getPlayStreamIDFromTag returns NONE_STREAM_ID; getFreeView treats any slot carrying this tag
     * as available.
     */
    public static final String TAG_VIEW_IS_FREE = FREE_VIEW_ORDINAL + SEPARATOR + "NONE";

    /**
     * 标识为空的StreamID
     */
    public static final String NONE_STREAM_ID = "NONE";

    /**
     * 我自己
     */
    public static final String MY_SELF = "MySelf";

    /**
     * Engine instance taken from ZegoApiManager in initVariables; every login, preview, publish
     * and play call goes through it, so no slot or callback code may run before initVariables has
     * assigned it.
     */
    protected ZegoAVKit mZegoAVKit;

    /**
     * The two lists are filled in parallel by initViews: index 0 is the big slot and indexes 1 and
     * 2 are the small guest slots. getFreeView and releaseViewAndRemoteViewIndex rely on indexes 1
     * and 2 to pick child_show1 or child_show2.
     */
    protected List<RelativeLayout> mListVideoView = new ArrayList<>();
    protected List<RelativeLayout> mListViewParent = new ArrayList<>();
    /**
     * Both values are the layout params generated when the inflated slot views were added to their
     * parents; exchangeViewSize swaps them between two slot views so the big frame keeps the big
     * size after the content moves.
     */
    protected RelativeLayout.LayoutParams mParamsBig;
    protected RelativeLayout.LayoutParams mParamsSmall;

    public FrameLayout mFlytMainContent;
    public CoordinatorLayout coordinatorLayout;
    protected RelativeLayout mRlytBigVideoParent;
    protected LinearLayout mInputBoard;
    protected RelativeLayout buttonBoard;

    @Bind(R.id.ll_gift_show)
    LinearLayout mLlGiftShow;

    protected TextView broker_id;
    TextView video_collect;
    protected ImageView video_save;
    protected ImageView video_rubbish;
    protected ImageView icon_record;
    protected ImageView icon_start_record;
    protected ImageView icon_stop_record;
    protected Button live_up;
    protected ImageView icon_overturn;
    protected ImageView record_tishi;
    protected ListView mLivechatList;
    protected Button mBtnPush;
    protected EditText mEtContent;
    protected LinearLayout mIconInput;
    protected RelativeLayout shangyin;
    protected ImageView icon_order;
    protected TextView shangyin_num;
    protected Chronometer timer;
    protected ImageView icon_share;
    protected ImageView icon_beauty;

    protected TextView watch_num;
    HorizontalListView hListView;

    protected HorizontalListViewAdapter hListViewAdapter;
    protected ImageView mIcongift;
    protected ImageView mIconlink;
    protected ImageView icon_invite;
    private ImageView close_live_btn;
    protected LiveChatListAdapter liveChatListAdapter;
    /**
     * Watches the chat list scroll position and shows the new-message hint only while the user has
     * scrolled away from the bottom.
     */
    protected NewMessageHint newMessage;
    protected LiveClient liveClient;
    protected PopRedPacket mPopRedPacket;
    protected ImageView icon_finsh;
    PopupWindow popupWindow;
    View view;

    protected String mChannel;
    protected String mPublishTitle;
    protected String mPublishStreamID;

    /**
     * Set true by onPublishSucc and false by onPublishStop; startPublish does nothing while it is
     * true, so a second publish cannot start on top of a running one.
     */
    protected boolean mIsPublishing = false;
    protected boolean mEnableFrontCam = true;
    protected boolean mEnableTorch = false;
    protected boolean mEnableSpeaker = true;
    protected boolean mEnableMic = true;
    protected boolean mEnableCam = true;
    /**
     * Guards onLoginChannel so that only the first successful login after a reset starts
     * publishing. It is cleared whenever the channel is left for a ringing call or an onPause in
     * the foreground, so the next login publishes again.
     */
    protected boolean mHadBeenLoginned = false;

    /**
     * Holds 0 or 5, as set by the beauty toggles; startPublish maps it through
     * ZegoAVKitUtil.getZegoBeauty, and onPause persists it.
     */
    protected int mSelectedBeauty = 0;
    protected int mSelectedFilter = 0;
    protected int mLiveCount = 0;

    /**
     * Maps each of the three ZegoRemoteViewIndex values to the stream shown in it, or to
     * NONE_STREAM_ID when the index is free. A fresh start fills all three with NONE. startPlay
     * writes a stream ID and releaseViewAndRemoteViewIndex writes NONE back.
     */
    protected Map<ZegoAVKitCommon.ZegoRemoteViewIndex, String> mMapFreeZegoRemoteViewIndex = new HashMap<>();
    /**
     * Snapshot of the tag of the view at position 0 in each slot parent, taken in onPause in
     * parent order; restorePublishAndPlay walks it to republish or replay what each slot was
     * showing.
     */
    protected List<String> mListOrdinalAndStreamID = new ArrayList<>();
    protected List<String> mListMagicNum = new ArrayList<>();
    /**
     * Newest-first event log: recordLog adds each entry at the head, and the whole list is
     * persisted in onPause.
     */
    protected LinkedList<String> mListLog = new LinkedList<>();
    /**
     * Set when the room is left because of a ringing call or an onPause in the foreground.
     * Whichever comes first, onResume or the call returning to idle, clears it and logs back into
     * mChannel, so the channel is rejoined only once.
     */
    protected boolean mHaveBeenCalled = false;
    protected boolean isphone = false;
    /**
     * True while the incoming link-request panel may take a new request. The apply broadcast
     * clears it when it fills the panel. Answering, hanging up, a child close or a successful
     * linemess set it back.
     */
    private boolean is_dialog_link = true;

    /**
     * Created when the activity is constructed, so posted runnables run on the main thread; the
     * chat-room receive path and several broadcast branches use it to touch views.
     */
    private Handler handler = new Handler();
    protected LiveRoomInfoEntity liveRoomInfoEntity;

    private PrepareLoading mPrepareLoading;

    private String Child_record_id;
    private TextView count_title;
    private ImageView count_down;
    private AutoLinearLayout count_down_bg;
    private Timer mTimer;
    private HeartLayout mHeartLayout;
    private GifAnimManager mGifAnimManager;
    private LinearLayout link_await1;
    private LinearLayout link_await2;
    private CircleImageView mCircleImageView1;
    private TextView link_name1;
    private ImageView link_sex1;
    private TextView content_linkawait1;
    private ImageView rank1;
    private ImageView answer1;
    private ImageView hangup1;
    private CircleImageView mCircleImageView2;
    private TextView link_name2;
    private ImageView link_sex2;
    private TextView content_linkawait2;
    private ImageView rank2;
    private ImageView answer2;
    private ImageView hangup2;
    private LinearLayout giftCon;
    private LinearLayout gift_tran_ll;
    private GiftShowManager giftManger;
    private GiftTranManager giftTranManger;
    private RelativeLayout child_show1;
    private RelativeLayout child_show2;
    /**
     * True while guest overlay 1 is shown; the first small slot swaps with the big one on tap only
     * while this is set. close2_line_in does the same for the second slot.
     */
    private boolean close1_line_in;
    private boolean close2_line_in;
    private ImageView close_line_in1;
    private ImageView close_line_in2;
    private ImageView red_packet;
    /**
     * Latest audience count from a join or quit message, kept as a string so the posted runnable
     * can append the unit suffix.
     */
    private String peoplenum;
    private List<LiveHeadMessage.AvatarBean> data = new ArrayList<>();
    private Random random = new Random();
    /**
     * Live record ID and user ID from the most recent link apply broadcast; answer1 and hangup1
     * send them back through link_http with the decision.
     */
    private String request_link_live_record_id;
    private String request_link_appuid;
    /**
     * Looping ringtone that plays while a link request waits. Each apply releases any previous
     * player before it creates a new one, and answering, hanging up or onDestroy release it.
     */
    private MediaPlayer mPlayer = null;
    /**
     * True while this screen is in front. Code that opens another screen of the app clears it
     * first, so onPause can tell in-app navigation apart from leaving the app. Only the latter
     * marks the broadcaster busy and leaves the channel, and onResume sets it back to true.
     */
    private boolean isForeground = true;
    AlertDialog dialog_link;
    private boolean isfirst = true;
    Intent showVideoServiceIntent;
    /**
     * Whether a red packet exists for this room. When it is set, tapping red_packet opens the
     * existing packet; otherwise the tap opens the send screen.
     */
    private boolean is_send_redpacket = false;
    private List<LiveHeadMessage.AvatarBean> watch_head = new ArrayList<>();
    /**
     * Broker and client packet IDs, with 0 meaning none. The red packet click picks one of three
     * request parameter types from the combination of these two values.
     */
    private int packet_broker_id = 0;
    private int packet_client_id = 0;
    /**
     * Gate for the invite button. Every branch that changes it also swaps icon_invite between the
     * enabled and disabled artwork, so the two stay in step.
     */
    private boolean is_inviteable = true;
    protected boolean is_beauty = false;
    protected boolean is_overturn = false;
    private AlertDialog dialog;
    EventBus eventBus;
    protected PhoneStateListener mPhoneStateListener;
    protected int ii;
    private NetworkConnectChangedReceiver mRecevier;

    /**
     * Layout that the base activity inflates for this screen; every view looked up below comes
     * from it.
     */
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_publish;
    }

    /**
     * On a fresh start only the three remote-view indexes are seeded as free. On recreation every
     * persisted field is read back, and collections missing from storage are replaced by empty
     * ones. Booleans missing from storage read as false, so the camera, microphone and speaker
     * flags default to off after a restore, not to their field initialisers.
     */
    @Override
    protected void initExtraData(Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            mMapFreeZegoRemoteViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.First, NONE_STREAM_ID);
            mMapFreeZegoRemoteViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Second, NONE_STREAM_ID);
            mMapFreeZegoRemoteViewIndex.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Third, NONE_STREAM_ID);
        } else {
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

            // getObjectFromString returns what setObjectToString stored in onPause, or null when
            // nothing was stored; the cast is unchecked, so the stored value must have been
            // written from the same field type.
            mMapFreeZegoRemoteViewIndex = (Map<ZegoAVKitCommon.ZegoRemoteViewIndex, String>) PreferenceUtil.getInstance().getObjectFromString(KEY_MAP_FREE_ZEGO_REMOTE_VIEW_INDEX);
            if (mMapFreeZegoRemoteViewIndex == null) {
                mMapFreeZegoRemoteViewIndex = new HashMap<>();
            }

            mListOrdinalAndStreamID = (List<String>) PreferenceUtil.getInstance().getObjectFromString(KEY_LIST_ORDINAL_AND_STREAM_ID);
            if (mListOrdinalAndStreamID == null) {
                mListOrdinalAndStreamID = new ArrayList<>();
            }

            mListLog = (LinkedList<String>) PreferenceUtil.getInstance().getObjectFromString(KEY_LIST_LOG);
            if (mListLog == null) {
                mListLog = new LinkedList<>();
            }
            mListMagicNum = (List<String>) PreferenceUtil.getInstance().getObjectFromString(KEY_LIST_MAGIC_NUM);
        }

    }

    /**
     * Takes the shared engine, forces the front camera, and installs the engine callbacks, the
     * phone-state listener and the chat-room receive listener. It then registers two broadcast
     * receivers, which onDestroy unregisters. Everything later that calls mZegoAVKit depends on
     * this running first.
     */
    @Override
    protected void initVariables(Bundle savedInstanceState) {

        mZegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();
        mZegoAVKit.setFrontCam(true);

        eventBus = EventBus.getDefault();

        initCallback();
        initPhoneCallingListener();
        installReceiveListener();
        // Every action added here is dispatched by mBroadcastReceiver to OrderChange; an action
        // that OrderChange handles must also be listed here, or it never arrives.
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

        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }

        //监听网络状态
        IntentFilter mFilter = new IntentFilter();
        // Connectivity and Wi-Fi state changes go to NetworkConnectChangedReceiver; onDestroy
        // unregisters this receiver first.
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mRecevier = new NetworkConnectChangedReceiver();
        registerReceiver(mRecevier, mFilter);
    }

    /**
     * Builds the three video slots by inflating view_show into the big parent and two small
     * parents, registering each in the parallel lists with the free tag. It then binds the chat
     * and link views, starts the room-info request and wires the recording controls. Slots must be
     * added in big, small 1, small 2 order, because the index-based logic elsewhere assumes it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        mFlytMainContent = (FrameLayout) findViewById(R.id.main_content);

        // Called before the views below are looked up; the engine callbacks call it again whenever
        // publishing starts or stops, so the subclass can refresh its controls.
        setPublishControlText();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // A tap on the main area closes an open input board: it clears the draft, hides the
        // keyboard and brings the button board back. The chat list item click repeats the same
        // steps.
        mFlytMainContent.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mInputBoard.getVisibility() == View.VISIBLE) {
                                                        buttonBoard.setVisibility(View.VISIBLE);
                                                        mInputBoard.setVisibility(View.GONE);
                                                        mEtContent.setText("");
                                                        hideInput();
                                                    }
                                                }
                                            }

        );
        // Global flag that is true while a live room is open; it is set false when a
        // live:close:parent message ends the room.
        AppConstant.COMEINLIVE = true;
        icon_beauty = (ImageView) findViewById(R.id.icon_beauty);

        mHeartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        mRlytBigVideoParent = (RelativeLayout) findViewById(R.id.rlyt_big_video_parent);
        // Inflated without a parent and then added, so addView gives it RelativeLayout params
        // generated by the parent; that is why the getLayoutParams cast below is valid.
        RelativeLayout rlytBigVideo = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_show, null);
        mRlytBigVideoParent.addView(rlytBigVideo);

        mParamsBig = (RelativeLayout.LayoutParams) rlytBigVideo.getLayoutParams();
        // Index 0 of both lists is the big slot; getFreeView scans from index 0, so on a fresh
        // start the published stream takes the big slot.
        mListViewParent.add(mRlytBigVideoParent);
        mListVideoView.add(rlytBigVideo);

        rlytBigVideo.setTag(TAG_VIEW_IS_FREE);

        RelativeLayout rlytSmallVideoParent1;
        // Each small slot exists twice in the layout; API levels above 17 use parent1 and hide
        // parent2, and level 17 or lower use parent2 and hide parent1, so exactly one copy is
        // shown.
        if (Build.VERSION.SDK_INT > 17) {
            rlytSmallVideoParent1 = (RelativeLayout) findViewById(R.id.rlyt_small_video_parent1);
            findViewById(R.id.rlyt_small_video_parent2).setVisibility(View.GONE);
        } else {
            rlytSmallVideoParent1 = (RelativeLayout) findViewById(R.id.rlyt_small_video_parent2);
            findViewById(R.id.rlyt_small_video_parent1).setVisibility(View.GONE);
        }
        RelativeLayout rlytSmallVideo1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_show, null);
        rlytSmallVideoParent1.addView(rlytSmallVideo1);

        mParamsSmall = (RelativeLayout.LayoutParams) rlytSmallVideo1.getLayoutParams();
        // Tapping the first small slot swaps its video with the big one, but only while guest
        // overlay 1 is shown, so an empty slot never swaps.
        rlytSmallVideoParent1.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (close1_line_in) {
                                                             exchangeViewSize((RelativeLayout) v);
                                                         }
                                                     }
                                                 }

        );


        // Registered as index 1, which getFreeView and releaseViewAndRemoteViewIndex tie to
        // child_show1 and close_line_in1.
        mListViewParent.add(rlytSmallVideoParent1);

        mListVideoView.add(rlytSmallVideo1);
        rlytSmallVideo1.setTag(TAG_VIEW_IS_FREE);

        RelativeLayout rlytSmallVideoParent2;
        if (Build.VERSION.SDK_INT > 17) {
            rlytSmallVideoParent2 = (RelativeLayout) findViewById(R.id.rlyt_small_video_parent3);
            findViewById(R.id.rlyt_small_video_parent4).setVisibility(View.GONE);
        } else {
            rlytSmallVideoParent2 = (RelativeLayout) findViewById(R.id.rlyt_small_video_parent4);
            findViewById(R.id.rlyt_small_video_parent3).setVisibility(View.GONE);
        }
        RelativeLayout rlytSmallVideo2 = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_show, null);
        rlytSmallVideoParent2.addView(rlytSmallVideo2);
        // Same swap as the first small slot, gated by the second guest overlay's flag.
        rlytSmallVideoParent2.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (close2_line_in) {
                                                             exchangeViewSize((RelativeLayout) v);
                                                         }
                                                     }
                                                 }

        );

        // Registered as index 2, tied to child_show2 and close_line_in2.
        mListViewParent.add(rlytSmallVideoParent2);

        mListVideoView.add(rlytSmallVideo2);
        rlytSmallVideo2.setTag(TAG_VIEW_IS_FREE);

        // The speaker setting is applied once here from mEnableSpeaker, which a restore may have
        // set to false.
        mZegoAVKit.enableSpeaker(mEnableSpeaker);

        // Binds the chat, link and gift views before liveroominfo starts, because the room-info
        // response writes into shangyin_num and broker_id, which are bound there.
        gcomeChatroom();

        liveroominfo();

        icon_record = (ImageView) findViewById(R.id.icon_record);
        video_rubbish = (ImageView) findViewById(R.id.video_rubbish);
        video_save = (ImageView) findViewById(R.id.video_save);
        icon_start_record = (ImageView) findViewById(R.id.icon_start_record);
        icon_stop_record = (ImageView) findViewById(R.id.icon_stop_record);
        record_tishi = (ImageView) findViewById(R.id.record_tishi);
        icon_finsh = (ImageView) findViewById(R.id.icon_finsh);
        live_up = (Button) findViewById(R.id.live_up);
        video_collect = (TextView) findViewById(R.id.video_collect);
        timer = (Chronometer) findViewById(R.id.timer);

        // Entering record mode hides the button board, finish and share icons and shows the
        // recording controls; video_rubbish and the back key reverse this.
        icon_record.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                icon_start_record.setVisibility(View.VISIBLE);
                buttonBoard.setVisibility(View.GONE);
                icon_finsh.setVisibility(View.GONE);
                icon_share.setVisibility(View.GONE);
                live_up.setVisibility(View.VISIBLE);
                record_tishi.setVisibility(View.VISIBLE);
                video_collect.setVisibility(View.VISIBLE);
            }
        });
        icon_start_record.setEnabled(false);

        // Leaving record mode restores the normal controls and, when showVideoServiceIntent is
        // set, stops that service.
        video_rubbish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                buttonBoard.setVisibility(View.VISIBLE);
                live_up.setVisibility(View.GONE);
                icon_finsh.setVisibility(View.VISIBLE);
                icon_share.setVisibility(View.VISIBLE);
                video_save.setVisibility(View.GONE);
                video_rubbish.setVisibility(View.GONE);
                if (showVideoServiceIntent != null) {
                    stopService(showVideoServiceIntent);
                }
            }
        });

    }

    /**
     * Stops the service behind showVideoServiceIntent when one is referenced, before the base
     * class handles onStop.
     */
    @Override
    protected void onStop() {
        if (showVideoServiceIntent != null) {
            stopService(showVideoServiceIntent);
        }
        super.onStop();
    }

    /**
     * Binds the two link panels, the guest overlays, the chat list with its header, and the gift
     * managers, then wires the chat, share, red packet, invite and link-answer controls.
     * link_await1 is bound to the view with id link_await2 and link_await2 to link_await; the rest
     * of the code only uses the fields.
     */
    private void gcomeChatroom() {
        link_await1 = (LinearLayout) findViewById(R.id.link_await2);
        mCircleImageView1 = (CircleImageView) findViewById(R.id.ivItemPortrait);
        rank1 = (ImageView) findViewById(R.id.rank);
        link_name1 = (TextView) findViewById(R.id.link_name);
        link_sex1 = (ImageView) findViewById(R.id.link_sex);
        content_linkawait1 = (TextView) findViewById(R.id.content_linkawait);
        answer1 = (ImageView) findViewById(R.id.answer);
        hangup1 = (ImageView) findViewById(R.id.hangup);

        link_await2 = (LinearLayout) findViewById(R.id.link_await);
        mCircleImageView2 = (CircleImageView) findViewById(R.id.ivItemPortrait2);
        rank2 = (ImageView) findViewById(R.id.rank2);
        link_name2 = (TextView) findViewById(R.id.link_name2);
        link_sex2 = (ImageView) findViewById(R.id.link_sex2);
        content_linkawait2 = (TextView) findViewById(R.id.content_linkawait2);
        answer2 = (ImageView) findViewById(R.id.answer2);
        hangup2 = (ImageView) findViewById(R.id.hangup2);
        // Each panel's tag holds the uid of the user it shows, with 0 meaning empty; conceal and
        // the invite_live branch unbox these tags as Integer and compare them with int uids.
        link_await1.setTag(0);
        link_await2.setTag(0);

        child_show1 = (RelativeLayout) findViewById(R.id.child_show1);
        child_show2 = (RelativeLayout) findViewById(R.id.child_show2);
        close_line_in1 = (ImageView) findViewById(R.id.close_line_in1);
        close_line_in2 = (ImageView) findViewById(R.id.close_line_in2);

        count_down_bg = (AutoLinearLayout) findViewById(R.id.count_down_bg);
        count_title = (TextView) findViewById(R.id.count_title);
        count_down = (ImageView) findViewById(R.id.count_down);
        icon_invite = (ImageView) findViewById(R.id.icon_invite);
        icon_overturn = (ImageView) findViewById(R.id.icon_overturn);

        mIconInput = (LinearLayout) findViewById(R.id.icon_input);
        mInputBoard = (LinearLayout) findViewById(R.id.input_board);
        buttonBoard = (RelativeLayout) findViewById(R.id.button_board);
        liveChatListAdapter = new LiveChatListAdapter("zhibo");
        mLivechatList = (ListView) findViewById(R.id.live_chatlist);
        red_packet = (ImageView) findViewById(R.id.red_bao);

        // The fixed welcome header is added before setAdapter, which older ListView versions
        // require for header views.
        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.message_header_bg);
        textView.setPadding(10, 10, 10, 10);
        textView.setTextSize(13);
        textView.setText(Html.fromHtml("<font color='#ff7711'>直播消息：</font><font color='#ffffff'>你与房子只有一扇门的距离，随时随地了解新房、租房、二手房，为您节约最宝贵的时间！</font>"));
        mLivechatList.addHeaderView(textView);

        mLivechatList.setAdapter(liveChatListAdapter);

        // Installs its own scroll listener on the chat list, so no other scroll listener should be
        // set on mLivechatList.
        newMessage = new NewMessageHint(this, mLivechatList);
        mBtnPush = (Button) findViewById(R.id.btn_push);
        mEtContent = (EditText) findViewById(R.id.et_content);
        hListView = (HorizontalListView) findViewById(R.id.id_horizontalScrollView);
        mIconlink = (ImageView) findViewById(R.id.icon_link);
        shangyin_num = (TextView) findViewById(R.id.shangyin_num);
        shangyin = (RelativeLayout) findViewById(R.id.shangyin);
        close_live_btn = (ImageView) findViewById(R.id.close_live_btn);
        broker_id = (TextView) findViewById(R.id.broker_id);

        icon_order = (ImageView) findViewById(R.id.icon_order);
        icon_share = (ImageView) findViewById(R.id.icon_share);

        watch_num = (TextView) findViewById(R.id.watch_num);
        giftCon = (LinearLayout) findViewById(R.id.gift_con);
        gift_tran_ll = (LinearLayout) findViewById(R.id.gift_tran_ll);
        mPopRedPacket = new PopRedPacket(this, getWindow());

        // Three overlays run side by side. giftManger shows gift rows in giftCon, giftTranManger
        // shows bullet entries in gift_tran_ll, and mGifAnimManager plays animated gifts; each is
        // started with showGift before items are added.
        giftManger = new GiftShowManager(this, giftCon, null);
        giftManger.showGift();
        giftTranManger = new GiftTranManager(this, gift_tran_ll);

        mGifAnimManager = new GifAnimManager(this, mLlGiftShow);
        mGifAnimManager.showGift();

        giftTranManger.showGift();


        // The countdown overlay starts right away, independent of the channel login.
        mPrepareLoading = new PrepareLoading(count_down, count_title, count_down_bg, mLivechatList);
        mPrepareLoading.start_timer();
        mLivechatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                     if (mInputBoard.getVisibility() == View.VISIBLE) {
                                                         buttonBoard.setVisibility(View.VISIBLE);
                                                         mInputBoard.setVisibility(View.GONE);
                                                         mEtContent.setText("");
                                                         hideInput();
                                                     }
                                                 }
                                             }

        );

        // The adapter shares the watch_head list itself, so join and quit messages and getWatchNum
        // change that list and then call notifyDataSetChanged.
        hListViewAdapter = new HorizontalListViewAdapter(this, watch_head);

        hListView.setAdapter(hListViewAdapter);
        // Opening a viewer's profile clears isForeground first, so the following onPause does not
        // take the broadcaster off the channel.
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isForeground = false;
                Intent intent = new Intent(BasePublish_lowversionActivity.this, ZhiBoTouXiang_CustomerActivity.class);
                intent.putExtra("broker_id", watch_head.get(position).getId());
                intent.putExtra("live_record_id", Integer.valueOf(getIntent().getStringExtra("live_record_id")));
                intent.putExtra("come_type", "zu");
                startActivity(intent);
            }
        });


        // Empty input only shows a toast. Without room info nothing is sent, because the sender
        // name, level and avatar come from liveRoomInfoEntity. Otherwise a ChatRoomMessage goes to
        // the chat room named by the targetId extra and the input is cleared.
        mBtnPush.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                            ToastMessage.showToast(BasePublish_lowversionActivity.this, "输入内容不能为空");
                        } else if (hasRoomInfo()) {
                            Log.i("targetId", getIntent().getStringExtra("targetId"));
                            ChatRoomMessage content = new ChatRoomMessage(mEtContent.getText().toString(),
                                    liveRoomInfoEntity.getData().getUser_nickname(),
                                    liveRoomInfoEntity.getData().getUser_level(),
                                    liveRoomInfoEntity.getData().getUser_avatar(),
                                    String.valueOf(liveRoomInfoEntity.getData().getUser_id()));
                            Message msg = Message.obtain(getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                            RongIM.getInstance().sendMessage(msg, false);
                            mEtContent.setText("");
                        }
                    }
                }
        );

        // Opens the input board only when it is hidden; the button board becomes INVISIBLE rather
        // than GONE, so the layout does not shift, and the soft keyboard is toggled for the
        // focused field.
        mIconInput.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInputBoard.getVisibility() == View.GONE) {
                            buttonBoard.setVisibility(View.INVISIBLE);
                            mInputBoard.setVisibility(View.VISIBLE);
                            mEtContent.requestFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) mEtContent.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
        );
        close_live_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the contribution ranking for the broker from room info, with isForeground cleared
        // so the channel is kept.
        shangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForeground = false;
                Intent intent = new Intent(BasePublish_lowversionActivity.this, ContributeTopListActivity.class);
                intent.putExtra("broker_id", liveRoomInfoEntity.getData().getBroker_uid());
                startActivity(intent);
            }
        });
        // Needs room info. With an existing packet, both IDs non-zero build GetRedPacketParam, a
        // broker ID alone builds the B variant and a client ID alone builds the C variant. With
        // neither, isForeground is set back because no screen opens. For example, broker 12 and
        // client 0 send a B param with broker 12. House type 1 maps to new, 2 to second, anything
        // else to rank.
        red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasRoomInfo()) {
                    return;
                }
                isForeground = false;
                if (is_send_redpacket) {
                    if (packet_broker_id != 0 && packet_client_id != 0) {
                        GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                        GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                        redPacketIdBean.setBroker(packet_broker_id);
                        redPacketIdBean.setClient(packet_client_id);
                        getRedPacketParam.setRed_packet_id(redPacketIdBean);
                        BNRedpacket.actionStart(BasePublish_lowversionActivity.this, getIntent().getStringExtra("live_record_id"), liveRoomInfoEntity.getData().getHouse_name(), liveRoomInfoEntity.getData().getBroker_avatar(), "", getRedPacketParam.toString(), liveRoomInfoEntity.getData().getHouse_type() == 1 ? "new" : liveRoomInfoEntity.getData().getHouse_type() == 2 ? "second" : "rank");
                    } else if (packet_broker_id != 0) {
                        GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                        GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                        redPacketIdBean.setBroker(packet_broker_id);
                        getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                        BNRedpacket.actionStart(BasePublish_lowversionActivity.this, getIntent().getStringExtra("live_record_id"), liveRoomInfoEntity.getData().getHouse_name(), liveRoomInfoEntity.getData().getBroker_avatar(), "", getRedPacketBParam.toString(), liveRoomInfoEntity.getData().getHouse_type() == 1 ? "new" : liveRoomInfoEntity.getData().getHouse_type() == 2 ? "second" : "rank");
                    } else if (packet_client_id != 0) {
                        GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                        GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                        redPacketIdBean.setClient(packet_client_id);
                        getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                        BNRedpacket.actionStart(BasePublish_lowversionActivity.this, getIntent().getStringExtra("live_record_id"), liveRoomInfoEntity.getData().getHouse_name(), liveRoomInfoEntity.getData().getBroker_avatar(), "", getRedPacketCParam.toString(), liveRoomInfoEntity.getData().getHouse_type() == 1 ? "new" : liveRoomInfoEntity.getData().getHouse_type() == 2 ? "second" : "rank");
                    } else {
                        isForeground = true;
                    }
                } else {
                    // Without an existing packet the send screen opens; when sending completes,
                    // the Living:SendRedPacketMessage broadcast returns the new IDs to
                    // OrderChange.
                    BNSendRedPacketAct.actionStart(BasePublish_lowversionActivity.this, getIntent().getStringExtra("streamID"), liveRoomInfoEntity.getData().getHouse_id(), "live", getIntent().getStringExtra("live_record_id"));
                }
            }
        });
        // Needs room info; it forwards the record ID, broker, house and house-type label to the
        // share screen, with the same 1, 2 and other mapping as the red packet.
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasRoomInfo()) {
                    return;
                }
                isForeground = false;
                ShareLiveAct.actionStart(BasePublish_lowversionActivity.this, liveRoomInfoEntity.getData().getLive_record_id() + "", liveRoomInfoEntity.getData().getBroker_nickname(), liveRoomInfoEntity.getData().getHouse_name(), liveRoomInfoEntity.getData().getBroker_avatar(), "", "web", "", liveRoomInfoEntity.getData().getHouse_type() == 1 ? "new" : liveRoomInfoEntity.getData().getHouse_type() == 2 ? "second" : "rank", liveRoomInfoEntity.getData().isBroker_show(), liveRoomInfoEntity.getData().getHouse_id() + "");
            }
        });

        // Toggles beautifying between level 5 and 0 and mirrors the value into mSelectedBeauty, so
        // onPause persists it; is_beauty holds the toggle state.
        icon_beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_beauty) {
                    mSelectedBeauty = 5;
                    mZegoAVKit.enableBeautifying(5);
                    is_beauty = true;
                } else {
                    mSelectedBeauty = 0;
                    mZegoAVKit.enableBeautifying(0);
                    is_beauty = false;
                }
            }
        });
        // Flips between the rear and front camera; the current side is tracked only in
        // is_overturn.
        icon_overturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_overturn) {
                    mZegoAVKit.setFrontCam(false);
                    is_overturn = true;
                } else {
                    mZegoAVKit.setFrontCam(true);
                    is_overturn = false;
                }
            }
        });
        // Opens the invite screen only while is_inviteable is set; the broadcasts and messages
        // handled elsewhere keep that flag current.
        icon_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_inviteable) {
                    isForeground = false;
                    BNTripartiteAct.actionStart(BasePublish_lowversionActivity.this, Integer.valueOf(getIntent().getStringExtra("live_record_id")));
                }
            }
        });
        // The close button's tag holds the guest stream ID stored by getFreeView(String);
        // setClose_line_in sends it to the server and hides overlay 1 only on a success status.
        close_line_in1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClose_line_in((String) close_line_in1.getTag(), 1);
            }
        });
        close_line_in2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClose_line_in((String) close_line_in2.getTag(), 2);
            }
        });
        // Answering re-opens the request panel for later requests, stops the ringtone and reports
        // agreement for the stored request.
        answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_dialog_link = true;
                if (mPlayer != null) {
                    mPlayer.release();
                }
                link_http(request_link_live_record_id, true, request_link_appuid);
            }
        });
        // Hanging up does the same as answering but reports refusal; link_http hides the panel
        // once the server responds.
        hangup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_dialog_link = true;
                mPlayer.release();
                link_http(request_link_live_record_id, false, request_link_appuid);
            }
        });

    }


    /**
     * Saves every publishing field and rebuilds the slot snapshot from the first child of each
     * slot parent. If the screen is being left while isForeground is still true, meaning not
     * through in-app navigation, it reports the broadcaster busy and tears down preview, publish
     * and the channel.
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

        // A new list is built on each pause; reading the parents rather than mListVideoView
        // records where each stream sits after any exchangeViewSize swaps.
        mListOrdinalAndStreamID = new ArrayList<>();
        int size = mListViewParent.size();
        for (int i = 0; i < size; ++i) {
            // Every slot parent keeps its slot view at position 0, and exchangeViewSize preserves
            // that, so getChildAt(0) is always a tagged slot view.
            mListOrdinalAndStreamID.add((String) mListViewParent.get(i).getChildAt(0).getTag());
        }
        PreferenceUtil.getInstance().setObjectToString(KEY_LIST_ORDINAL_AND_STREAM_ID, mListOrdinalAndStreamID);
        PreferenceUtil.getInstance().setObjectToString(KEY_LIST_LOG, mListLog);
        PreferenceUtil.getInstance().setObjectToString(KEY_LIST_MAGIC_NUM, mListMagicNum);
        Log.d("dadianhua", "dadianhua" + isForeground);
        // isForeground is cleared here, so a second onPause before onResume does not repeat the
        // teardown.
        if (isForeground) {
            if (!mHaveBeenCalled) {
                mHaveBeenCalled = true;
            }
            isForeground = false;
            anchor_busy(Integer.valueOf(getIntent().getStringExtra("live_record_id")));
            // Clearing this makes the next successful login publish again through onLoginChannel.
            mHadBeenLoginned = false;
            mZegoAVKit.stopPreview();
            mZegoAVKit.stopPublish();
            mZegoAVKit.setLocalView(null);
            mZegoAVKit.logoutChannel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * After a teardown in onPause or a ringing call, mHaveBeenCalled is set; logging back into
     * mChannel here triggers onLoginChannel, which republishes because mHadBeenLoginned was
     * cleared, and anchor_come tells the server the broadcaster is back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        Log.d("dadianhua", "isfirst:" + isfirst + "/isForeground:" + isForeground + "/mHaveBeenCalled" + mHaveBeenCalled);
        Log.d("dadianhua", "dadianhuaonRestart" + isForeground);
        if (isForeground) {
            if (mHaveBeenCalled) {
                mHaveBeenCalled = false;
                String userid = PreferencesUtils.getString(this, "zego_uuid");
                String user_name = PreferencesUtils.getString(this, "zego_nickname");
                ZegoUser zegoUser = new ZegoUser(userid, user_name);
                mZegoAVKit.loginChannel(zegoUser, mChannel);
                anchor_come(Integer.valueOf(getIntent().getStringExtra("live_record_id"))); //刚回来
            }
        } else {
            isForeground = true;
        }
    }

    /**
     * Unregisters both receivers and the phone listener, stops the heartbeat timer and ringtone,
     * leaves the chat room and stops the video service before the base class is destroyed.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mRecevier);
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // LISTEN_NONE detaches the listener from TelephonyManager; the field is then cleared.
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mPhoneStateListener = null;

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);

        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        tuichu();

        if (showVideoServiceIntent != null) {
            stopService(showVideoServiceIntent);
        }
        super.onDestroy();
    }

    /**
     * Replays the saved slot snapshot. Ordinals 0 to 2 replay the stream through startPlay,
     * ordinal 100 republishes, and free slots (-1) are skipped. For example, "1&abc" calls
     * startPlay("abc") and "100&xyz" calls startPublish.
     */
    protected void restorePublishAndPlay() {
        int size = mListOrdinalAndStreamID.size();

        for (int i = 0; i < size; ++i) {
            int playStreamOrdinal = getPlayStreamOrdinalFromTag(mListOrdinalAndStreamID.get(i));
            String playStreamID = getPlayStreamIDFromTag(mListOrdinalAndStreamID.get(i));

            switch (playStreamOrdinal) {
                case 0:
                case 1:
                case 2:
                    startPlay(playStreamID);
                    break;

                case BIG_VIDEO_ORDINAL:
                    startPublish();
                    break;
            }
        }
    }

    /**
     * Returns the first free slot in list order (big, small 1, small 2) and makes its SurfaceView
     * visible, or null when all three are taken.
     */
    protected RelativeLayout getFreeView() {
        RelativeLayout rlytFreeView = null;
        int size = mListVideoView.size();

        for (int i = 0; i < size; ++i) {
            RelativeLayout rlytView = mListVideoView.get(i);

            if (getPlayStreamOrdinalFromTag((String) rlytView.getTag()) == FREE_VIEW_ORDINAL) {
                rlytFreeView = rlytView;
                (getSurfaceView(rlytView)).setVisibility(View.VISIBLE);
                break;

            }
        }
        return rlytFreeView;
    }

    /**
     * Same scan as getFreeView, but a free slot at index 1 or 2 also shows that guest's overlay
     * and stores the stream ID on its close button, so the close tap knows which stream to end. A
     * free big slot gets no overlay.
     */
    protected RelativeLayout getFreeView(String Stream_id) {
        RelativeLayout rlytFreeView = null;
        int size = mListVideoView.size();

        for (int i = 0; i < size; ++i) {
            RelativeLayout rlytView = mListVideoView.get(i);

            if (getPlayStreamOrdinalFromTag((String) rlytView.getTag()) == FREE_VIEW_ORDINAL) {
                rlytFreeView = rlytView;
                getSurfaceView(rlytView).setVisibility(View.VISIBLE);
                if (i == 1) {
                    child1_show();
                    close_line_in1.setTag(Stream_id);

                } else if (i == 2) {
                    child2_show();
                    close_line_in2.setTag(Stream_id);
                }
                break;
            }
        }
        return rlytFreeView;
    }

    /**
     * First frees the slot whose tag names the stream: it sets the free tag, hides the surface and
     * hides the guest overlay for index 1 or 2. Then it returns the matching remote-view index to
     * NONE. Each loop stops at its first match.
     */
    protected void releaseViewAndRemoteViewIndex(String streamID) {
        int size = mListVideoView.size();
        for (int i = 0; i < size; ++i) {
            RelativeLayout rlytView = mListVideoView.get(i);

            String tag = (String) rlytView.getTag();

            if (getPlayStreamIDFromTag(tag).equals(streamID)) {
                rlytView.setTag(TAG_VIEW_IS_FREE);
                getSurfaceView(rlytView).setVisibility(View.GONE);
                if (i == 1) {
                    child_show1.setVisibility(View.GONE);
                } else if (i == 2) {
                    child_show2.setVisibility(View.GONE);
                }
                break;
            }
        }

        Set<ZegoAVKitCommon.ZegoRemoteViewIndex> zegoRemoteViewIndexs = mMapFreeZegoRemoteViewIndex.keySet();
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : zegoRemoteViewIndexs) {
            if (mMapFreeZegoRemoteViewIndex.get(index).equals(streamID)) {
                mMapFreeZegoRemoteViewIndex.put(index, NONE_STREAM_ID);
                break;
            }
        }
    }

    /**
     * Registers the engine callbacks. Login success runs the subclass hook and publishes once per
     * reset. Publish success starts the heartbeat timer, publish stop frees the big slot and
     * cancels it, and play stop frees the guest slot; the remaining callbacks do nothing.
     */
    protected void initCallback() {
        mZegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {
            @Override
            public void onLoginChannel(String liveChannel, int errorCode) {

                // Zero means success; any other code is only logged, and nothing is published.
                if (errorCode == 0) {
                    recordLog("MySelf: login channel(" + liveChannel + ") success");

                    Log.i("login channel", ": login channel(" + liveChannel + ") success");
                    doLiveBusinessAfterLoginChannel();

                    // Only the first success after a reset publishes, so repeated login callbacks
                    // cannot start a second publish.
                    if (!mHadBeenLoginned) {
                        mHadBeenLoginned = true;
                        startPublish();
                    }

                } else {
                    recordLog("MySelf: login channel(" + liveChannel + ") fail --errCode:" + errorCode);
                }
            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

            // Marks publishing, refreshes the subclass controls and starts a new Timer whose task
            // calls lindhttp every 10 seconds.
            @Override
            public void onPublishSucc(String streamID, String channel, HashMap<String, Object> stringObjectHashMap) {
                mIsPublishing = true;
                Log.i("publish stream", ": publish stream(" + streamID + ") success");
                setPublishControlText();
                mTimer = new Timer();
                setTimerTask();

            }

            // The published stream's slot carries mPublishStreamID in its tag, so
            // releaseViewAndRemoteViewIndex frees the big slot; the heartbeat timer is cancelled
            // when one exists.
            @Override
            public void onPublishStop(int errorCode, String streamID, String channel) {
                mIsPublishing = false;
                mZegoAVKit.stopPreview();
                releaseViewAndRemoteViewIndex(streamID);
                recordLog("MySelf: publish stream(" + streamID + ") stop --errCode:" + errorCode);
                setPublishControlText();
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }

            @Override
            public void onPlaySucc(String streamID, String channel) {
                recordLog("MySelf: play stream(" + streamID + ") success");
                Log.i("play stream", ": play stream(" + streamID + ") success");
            }

            // A stopped guest stream gives back its slot, overlay and remote-view index.
            @Override
            public void onPlayStop(int errorCode, String streamID, String channel) {
                Log.i("play stream", ": play stream(" + streamID + ") stop --errCode:" + errorCode);
                releaseViewAndRemoteViewIndex(streamID);
            }

            @Override
            public void onVideoSizeChanged(String streamID, int width, int height) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onCaptureVideoSize(int width, int height) {

            }

            @Override
            public void onPlayQualityUpdate(String s, int i, double v, double v1) {

            }

            @Override
            public void onPublishQulityUpdate(String s, int i, double v, double v1) {

            }

            @Override
            public AuxData onAuxCallback(int i) {
                return null;
            }
        });
    }

    /**
     * Ringing marks the broadcaster busy, clears mHadBeenLoginned and stops preview, publish and
     * the channel. Returning to idle after that logs back in, reports the broadcaster back and
     * reloads the viewer avatars. Off-hook only sets isphone.
     */
    protected void initPhoneCallingListener() {
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.i("TestPhoneState", "挂断");
                        if (mHaveBeenCalled) {
                            mHaveBeenCalled = false;
                            String userid = PreferencesUtils.getString(BasePublish_lowversionActivity.this, "zego_uuid");
                            String user_name = PreferencesUtils.getString(BasePublish_lowversionActivity.this, "zego_nickname");
                            ZegoUser zegoUser = new ZegoUser(userid, user_name);
                            mZegoAVKit.loginChannel(zegoUser, mChannel);
                            anchor_come(Integer.valueOf(getIntent().getStringExtra("live_record_id"))); //刚回来
                            getWatchNum();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.i("TestPhoneState", "响铃:来电号码" + incomingNumber);
                        isphone = true;
                        // This is the same flag that onPause sets, so whichever of onResume or the
                        // idle state comes first performs the single re-login.
                        if (!mHaveBeenCalled) {
                            mHaveBeenCalled = true;
                        }
                        anchor_busy(Integer.valueOf(getIntent().getStringExtra("live_record_id"))); //接电话

                        mHadBeenLoginned = false;
                        mZegoAVKit.stopPreview();
                        mZegoAVKit.stopPublish();
                        mZegoAVKit.setLocalView(null);
                        mZegoAVKit.logoutChannel();
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.i("TestPhoneState", "接听");
                        isphone = true;
                        break;
                    default:
                        break;
                }
            }
        };
        // onDestroy detaches this listener with LISTEN_NONE.
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Returns the first SurfaceView child of the slot view, or null when there is none or the
     * group is null; the engine renders into it.
     */
    protected SurfaceView getSurfaceView(RelativeLayout viewGroup) {
        SurfaceView surfaceView = null;

        if (viewGroup != null) {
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
     * Moves the small slot's view into the big parent and the big view into the small parent,
     * swapping their layout params. Tags travel with the views, so each stream keeps its identity
     * and only its position and size change.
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
     * Maps ordinals 0, 1 and 2 to First, Second and Third, and anything else to null;
     * stopAllStream uses it to turn a played slot's tag ordinal back into the remote-view index to
     * detach.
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
     * Returns any index mapped to NONE_STREAM_ID, or null when all three are in use. The map is a
     * HashMap, so the order in which free indexes are chosen is not fixed to First, Second, Third.
     */
    protected ZegoAVKitCommon.ZegoRemoteViewIndex getFreeZegoReoteViewIndex() {
        ZegoAVKitCommon.ZegoRemoteViewIndex freeIndex = null;

        Set<ZegoAVKitCommon.ZegoRemoteViewIndex> zegoRemoteViewIndexs = mMapFreeZegoRemoteViewIndex.keySet();
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : zegoRemoteViewIndexs) {
            if (NONE_STREAM_ID.equals(mMapFreeZegoRemoteViewIndex.get(index))) {
                freeIndex = index;
                break;
            }
        }
        return freeIndex;

    }

    /**
     * Prepends, so the newest entry is first; nothing trims the list.
     */
    protected void recordLog(String msg) {
        mListLog.addFirst(msg);
    }

    /**
     * Does nothing while publishing or when no slot is free. Otherwise it claims the first free
     * slot with ordinal 100 and applies the saved beauty and filter. It then attaches the slot's
     * surface as the local view and starts preview and publish under mPublishTitle and
     * mPublishStreamID, applying camera, torch and mic last.
     */
    protected void startPublish() {
        if (!mIsPublishing) {
            final RelativeLayout rlytFreeView = getFreeView();

            if (rlytFreeView != null) {
                rlytFreeView.setTag(BIG_VIDEO_ORDINAL + SEPARATOR + mPublishStreamID);

                recordLog("MySelf: start publishing " + mPublishStreamID);

                mZegoAVKit.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(mSelectedBeauty));
                mZegoAVKit.setFilter(ZegoAVKitUtil.getZegoFilter(mSelectedFilter));

                // 如果推流的界面是VideoView／GLSurfaceView， 一定要延迟设置显示本地view的时候，否则会被渲染层执行的clear命令给冲掉。
                // 如果要使用特殊的SurfaceView，则一开始就要getSurfaceView(mRlytBigVideoParent).setVisibility(View.VISIBLE)
                mHandler.postDelayed(new Runnable() {
                    // Runs 200 ms later to show the slot's parent and raise it above sibling
                    // views.
                    @Override
                    public void run() {
                        ((RelativeLayout) rlytFreeView.getParent()).setVisibility(View.VISIBLE);
                        ((RelativeLayout) rlytFreeView.getParent()).bringToFront();
                    }
                }, 200);

                // Preview and publish use the surface that getFreeView has just made visible.
                mZegoAVKit.setLocalView(getSurfaceView(rlytFreeView));
                mZegoAVKit.setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
                mZegoAVKit.startPreview();
                mZegoAVKit.startPublish(mPublishTitle, mPublishStreamID);


                mZegoAVKit.setFrontCam(mEnableFrontCam);
                mZegoAVKit.enableTorch(mEnableTorch);
                mZegoAVKit.enableMic(mEnableMic);
            }
        }
    }


    /**
     * Stops local capture and output and detaches the local view; the slot is freed by
     * onPublishStop, not here.
     */
    protected void stopPublish() {
        mZegoAVKit.stopPreview();
        mZegoAVKit.stopPublish();
        mZegoAVKit.setLocalView(null);
    }

    /**
     * Plays a stream only when both a free slot and a free remote-view index exist. Both are
     * recorded together: the map entry holds the stream ID and the tag is "code&streamID". The
     * parent is shown after 500 ms, and then the view mode, surface and play request are passed to
     * the engine.
     */
    protected void startPlay(String streamID) {
        final RelativeLayout rlytFreeView = getFreeView(streamID);
        ZegoAVKitCommon.ZegoRemoteViewIndex freeRemoteViewIndex = getFreeZegoReoteViewIndex();

        if (rlytFreeView != null && freeRemoteViewIndex != null) {
            mMapFreeZegoRemoteViewIndex.put(freeRemoteViewIndex, streamID);
            rlytFreeView.setTag(freeRemoteViewIndex.code + SEPARATOR + streamID);

            Log.i("SEPARATOR:" + freeRemoteViewIndex.code, streamID);
            recordLog("MySelf: start playing " + streamID);

            // 如果拉流的界面是VideoView／GLSurfaceView， 一定要延迟设置显示本地view的时候，否则会被渲染层执行的clear命令给冲掉。
            // 如果要使用特殊的SurfaceView，则一开始就要getSurfaceView(mRlytBigVideoParent).setVisibility(View.VISIBLE)
            mHandler.postDelayed(new Runnable() {
                // Runs 500 ms after the play request to show the slot's parent and bring it to the
                // front.
                @Override
                public void run() {
                    ((RelativeLayout) rlytFreeView.getParent()).setVisibility(View.VISIBLE);
                    ((RelativeLayout) rlytFreeView.getParent()).bringToFront();
                }
            }, 500);
            mZegoAVKit.setRemoteViewMode(freeRemoteViewIndex, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
            mZegoAVKit.setRemoteView(freeRemoteViewIndex, getSurfaceView(rlytFreeView));
            mZegoAVKit.startPlayStream(streamID, freeRemoteViewIndex);

        }
    }

    /**
     * Stops the stream only when the map shows it playing and detaches its remote view; the map
     * entry and slot are released later through onPlayStop.
     */
    protected void stopPlay(String streamID) {
        Set<ZegoAVKitCommon.ZegoRemoteViewIndex> zegoRemoteViewIndexs = mMapFreeZegoRemoteViewIndex.keySet();
        for (ZegoAVKitCommon.ZegoRemoteViewIndex index : zegoRemoteViewIndexs) {
            if (mMapFreeZegoRemoteViewIndex.get(index).equals(streamID)) {
                mZegoAVKit.stopPlayStream(streamID);
                mZegoAVKit.setRemoteView(index, null);
                break;
            }
        }
    }

    /**
     * Returns the number before the first "&", or -1 for a null tag. For example, "100&abc" gives
     * 100, "-1&NONE" gives -1 and "1&abc" gives 1.
     */
    protected int getPlayStreamOrdinalFromTag(String tag) {
        int ordinal = FREE_VIEW_ORDINAL;

        if (tag != null) {
            String[] arr = tag.split(SEPARATOR);

            if (arr != null) {
                ordinal = Integer.valueOf(arr[0]);
            }
        }
        return ordinal;
    }

    /**
     * Returns the text after the first "&", or null for a null tag; for example, "1&abc" gives
     * "abc" and the free tag gives "NONE".
     */
    protected String getPlayStreamIDFromTag(String tag) {
        String playStreamID = null;

        if (tag != null) {
            String[] arr = tag.split(SEPARATOR);
            if (arr != null) {
                playStreamID = arr[1];
            }
        }
        return playStreamID;
    }

    /**
     * Asks for confirmation before ending the live session. Confirming calls endlive and stops the
     * video service when one is referenced; the dialog cannot be dismissed by touching outside it.
     */
    protected void logout() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("确定要退出直播页面吗")//提示消息
                .setTitle("提示")//提示标题
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        endlive();
                        dialog.dismiss();
                        if (showVideoServiceIntent != null) {
                            stopService(showVideoServiceIntent);
                        }
                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Goes through each slot's tag: played streams are stopped and their remote view detached, the
     * published stream goes through stopPublish, and free slots are skipped. Finally it leaves the
     * channel.
     */
    protected void stopAllStream() {
        final int size = mListVideoView.size();

        for (int i = 0; i < size; ++i) {
            int playStreamOrdinal = getPlayStreamOrdinalFromTag((String) mListVideoView.get(i).getTag());
            String playStreamID = getPlayStreamIDFromTag((String) mListVideoView.get(i).getTag());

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
     * Lets the subclass refresh its publish controls; it is called while the views are set up and
     * again from the publish start and stop callbacks.
     */
    protected abstract void setPublishControlText();

    /**
     * Subclass work run after each successful channel login, before the first publish of a reset.
     */
    protected abstract void doLiveBusinessAfterLoginChannel();

    /**
     * Opens the message screen in broadcaster mode, with isForeground cleared so the channel stays
     * up.
     */
    @OnClick(R.id.close_live_btn)
    public void close() {
        isForeground = false;
        Intent intent = new Intent(this, LiveMessageActivity.class);
        intent.putExtra("is_message", true);
        intent.putExtra("live_zhubo_message", true);
        startActivity(intent);
    }

    /**
     * Back first stops the video service and restores the normal, non-recording controls. If the
     * input board is open it is closed and false is returned; otherwise the confirm-exit dialog
     * shows and the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            if (showVideoServiceIntent != null) {
                stopService(showVideoServiceIntent);
            }
            buttonBoard.setVisibility(View.VISIBLE);
            live_up.setVisibility(View.GONE);
            icon_finsh.setVisibility(View.VISIBLE);
            icon_share.setVisibility(View.VISIBLE);
            video_save.setVisibility(View.GONE);
            video_rubbish.setVisibility(View.GONE);


            if (mInputBoard.getVisibility() == View.VISIBLE) {
                buttonBoard.setVisibility(View.VISIBLE);
                mInputBoard.setVisibility(View.GONE);
                return false;
            }

            logout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All registered actions go to OrderChange; the receiver does no filtering of its own.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();


            OrderChange(action, intent);

        }
    };

    /**
     * EventBus delivers this on the main thread. Incoming chat messages are added only while
     * isForeground is true; messages that arrive while another screen is in front are not added.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BusEvent.MessageReceived event) {
        Log.d("TAG", "BusEvent.MessageReceived left = " + event.left);
        if (isForeground) {
            Message msg = event.message;
            liveChatListAdapter.addMessage(msg);
            liveChatListAdapter.notifyDataSetChanged();
            newMessage.messageArrived();
        }
    }

    /**
     * A zero code appends the sent message and updates the hint; any other code shows a centred
     * send-failed toast.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BusEvent.MessageSent event) {
        Log.d("TAG", "BusEvent.MessageSent");
        Message msg = event.message;
        int errorCode = event.code;

        if (errorCode == 0) {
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
     * Keeps the chat list pinned to the bottom until the user scrolls up, and offers a hint to
     * jump back down while they are away.
     */
    private class NewMessageHint {
        private TextView hint;
        private ListView listView;
        private boolean isActive;

        public NewMessageHint(AppCompatActivity root, ListView bondView) {
            listView = bondView;
            hint = (TextView) root.findViewById(R.id.new_message);
            hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to the last row, which scrolls back to the bottom; onScroll then hides
                    // the hint.
                    listView.setSelection(listView.getCount() - 1);
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // At the bottom the hint hides and TRANSCRIPT_MODE_ALWAYS_SCROLL follows new
                    // rows. Elsewhere the list stops auto-scrolling: for example, 20 rows with row
                    // 10 first and 8 visible give 18, which is not 20, so the hint is armed.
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
         * Shows the hint only while the user is scrolled away from the bottom.
         */
        public void messageArrived() {
            if (isActive) {
                hint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the process-wide receive listener with one that routes every message by object
     * name; returning false leaves the message to any further handling by the library.
     */
    private void installReceiveListener() {
        RongIMClient.getInstance();
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                Log.d("ppp", "onReceived left = " + left);
                liveroom_messageorder(message.getObjectName(), message, left);
                return false;
            }
        });
    }

    /**
     * Message types that belong in the chat list are posted to EventBus. Reservations, follows and
     * gifts also feed the overlays. Audience, silver, link and invite messages change views
     * through posted runnables, and a close-parent message ends the room. Unknown names are
     * ignored.
     */
    private void liveroom_messageorder(String messagename, Message message, int left) {
        switch (messagename) {
            case "RC:InfoNtf":
                eventBus.post(new BusEvent.MessageReceived(message, left));
                break;
            case "Living:ChatRoomMsg"://聊天信息
                eventBus.post(new BusEvent.MessageReceived(message, left));
                break;
            // A reservation shows in chat, plays an animation of gift type 7 with a user key of
            // nickname plus "7", plays the order sound and adds a bullet entry.
            case "Living:OrderMessage"://预约信息
                eventBus.post(new BusEvent.MessageReceived(message, left));
                ReservationMessage reservationMessage = (ReservationMessage) message.getContent();
                GiftVo vo = new GiftVo();
                vo.setName(reservationMessage.getNickName());
                vo.setGift_type("7");
                vo.setUserId(reservationMessage.getNickName() + "7");
                vo.setNum(1);
                mGifAnimManager.addGift(vo);
                RongMessageUtil.playSound(this, R.raw.haveaorder);
                bullet_screen(reservationMessage.getLevel(), reservationMessage.getUser_avatar(), reservationMessage.getNickName(), reservationMessage.getBullet_content());
                break;
            case "Living:FollowMessage"://关注
                SystemMessage systemMessage = (SystemMessage) message.getContent();
                bullet_screen(systemMessage.getLevel(), systemMessage.getUser_avatar(), systemMessage.getNickName(), systemMessage.getBullet_content());
                eventBus.post(new BusEvent.MessageReceived(message, left));
                break;
            // Every gift adds a row keyed by sender name plus gift type; types "4", "5" and "6"
            // also play the full animation.
            case "RC:GiftMsg"://礼物
                eventBus.post(new BusEvent.MessageReceived(message, left));
                GiftMessage giftMessage = (GiftMessage) message.getContent();
                GiftVo vo1 = new GiftVo();
                vo1.setName(giftMessage.getUserInfo().getName());
                vo1.setGift_type(giftMessage.getType());
                vo1.setUserId(giftMessage.getUserInfo().getName() + giftMessage.getType());
                vo1.setNum(1);
                vo1.setUserImage(giftMessage.getThumb_avatar());
                giftManger.addGift(vo1);
                if ("4".equals(giftMessage.getType()) || "5".equals(giftMessage.getType()) || "6".equals(giftMessage.getType())) {
                    mGifAnimManager.addGift(vo1);
                }
                break;
            case "Living:SystemNewsMessage"://系统信息
                eventBus.post(new BusEvent.MessageReceived(message, left));
                break;
            // Updates the audience count and puts the new viewer's avatar at the front of the
            // shared avatar list.
            case "live:join:audience"://进入直播间
                final LiveHeadMessage liveHeadMessage = (LiveHeadMessage) message.getContent();
                peoplenum = String.valueOf(liveHeadMessage.getAudience());
                Log.i("live:update:audience", "liveHeadMessage:" + liveHeadMessage.getAvatar());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (watch_num != null) {
                            watch_num.setText(peoplenum + "人");
                            watch_head.add(0, liveHeadMessage.getAvatar());
                            hListViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            // Removes every avatar with the leaving viewer's ID; decrementing i after a removal
            // re-checks the item that moved into that index. For example, IDs [3,5,3] with 3
            // leaving end as [5].
            case "live:quit:audience"://断开直播间
                final LiveQuitMessage liveQuitMessage = (LiveQuitMessage) message.getContent();
                peoplenum = String.valueOf(liveQuitMessage.getAudience());
                Log.i("/", "liveHeadMessage:" + liveQuitMessage.getAvatar());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (watch_num != null) {
                            watch_num.setText(peoplenum + "人");
                            for (int i = 0; i < watch_head.size(); i++) {
                                if (watch_head.get(i).getId() == liveQuitMessage.getAvatar().getId()) {
                                    watch_head.remove(i);
                                    i--;
                                }
                            }
                            hListViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            // Plain text is shown only when it belongs to this room's targetId; for other targets
            // only an empty runnable is posted.
            case "RC:TxtMsg":
                if (getIntent().getStringExtra("targetId").equals(message.getTargetId())) {
                    eventBus.post(new BusEvent.MessageReceived(message, left));
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                break;
            // Adds five hearts sharing one random colour, each channel in 0 to 254, with images
            // picked from three head images.
            case "RC:StarMsg":
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        mHeartLayout.addHeart(rgb, Rank.getInstance().headImg(random.nextInt(3)), Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb, Rank.getInstance().headImg(random.nextInt(3)), Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb, Rank.getInstance().headImg(random.nextInt(3)), Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb, Rank.getInstance().headImg(random.nextInt(3)), Rank.getInstance().headImg(random.nextInt(3)));
                        mHeartLayout.addHeart(rgb, Rank.getInstance().headImg(random.nextInt(3)), Rank.getInstance().headImg(random.nextInt(3)));
                    }
                });
                break;
            case "live:update:silver"://更新商银
                final LiveSilverMessage liveSilverMessage = (LiveSilverMessage) message.getContent();
                Log.i("shangyin_num", "" + liveSilverMessage.getSilver());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        shangyin_num.setText(String.valueOf(liveSilverMessage.getSilver()));
                    }
                });
                break;
            // A closed guest link re-opens the request panel, frees the guest's slot and remote
            // index, and shows broker_id again.
            case "live:close:child"://关闭连麦
                final CloseChildMessage closeChild = (CloseChildMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        is_dialog_link = true;
                        releaseViewAndRemoteViewIndex(closeChild.getChild_stream_id());
                        broker_id.setVisibility(View.VISIBLE);
                    }
                });
                break;
            // The room has ended: the end screen opens with the totals from the message and the
            // broker data from room info, the global in-live flag is cleared and this screen
            // finishes.
            case "live:close:parent"://直播结束
                CloseParentMessage closeParentMessage = (CloseParentMessage) message.getContent();
                Log.i("total_silver", String.valueOf(closeParentMessage.getParent_stream_id()));
                Intent intent1 = new Intent(BasePublish_lowversionActivity.this, ZhiBoJieShuActivity.class);
                intent1.putExtra("total_silver", closeParentMessage.getTotal_silver());
                intent1.putExtra("total_audience", closeParentMessage.getTotal_audience());
                intent1.putExtra("live_record_id", liveRoomInfoEntity.getData().getLive_record_id());
                intent1.putExtra("share_head", liveRoomInfoEntity.getData().getBroker_avatar());
                intent1.putExtra("share_xiangmu", liveRoomInfoEntity.getData().getHouse_name());
                intent1.putExtra("share_uid", liveRoomInfoEntity.getData().getBroker_uid());
                intent1.putExtra("broker_name", liveRoomInfoEntity.getData().getBroker_nickname());
                startActivity(intent1);
                AppConstant.COMEINLIVE = false;
                finish();
                break;
            // Sets the invite gate from could_link_mic and swaps the icon to match.
            case "live:together:invite:deny":
                if (((TogetherInviteDenyMessage) message.getContent()).isCould_link_mic()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            icon_invite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = false;
                            icon_invite.setBackgroundResource(R.mipmap.bn_uninvite);
                        }
                    });
                }
                break;
            case "Living:TipMessage"://进入直播间提示
                ComeLiveMessage content1 = (ComeLiveMessage) message.getContent();
                eventBus.post(new BusEvent.MessageReceived(message, left));
                break;
        }
    }

    /**
     * Plays into a caller-chosen view when a remote-view index is free; without a free index
     * nothing happens.
     */
    protected void playStreamInView(RelativeLayout rlytVideoView, String etStreamID) {
        ZegoAVKitCommon.ZegoRemoteViewIndex freeRemoteViewIndex = getFreeZegoReoteViewIndex();
        if (freeRemoteViewIndex != null) {
            startPlay(rlytVideoView, freeRemoteViewIndex, etStreamID);
        }
    }

    /**
     * Unlike startPlay(String), it does not look for a free slot: the caller's view is claimed as
     * is, tagged with the index code and stream, shown after 500 ms and bound to the engine.
     */
    protected void startPlay(final RelativeLayout rlytVideo, ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex, String streamID) {
        mMapFreeZegoRemoteViewIndex.put(zegoRemoteViewIndex, streamID);
        rlytVideo.setTag(zegoRemoteViewIndex.code + SEPARATOR + streamID);

        Log.i(streamID, "Play starting:" + streamID);
        // 如果拉流的界面是VideoView／GLSurfaceView， 一定要延迟设置显示本地view的时候，否则会被渲染层执行的clear命令给冲掉。
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((RelativeLayout) rlytVideo.getParent()).setVisibility(View.VISIBLE);
                ((RelativeLayout) rlytVideo.getParent()).bringToFront();
            }
        }, 500);

        mZegoAVKit.setRemoteViewMode(zegoRemoteViewIndex, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
        mZegoAVKit.setRemoteView(zegoRemoteViewIndex, getSurfaceView(rlytVideo));
        mZegoAVKit.startPlayStream(streamID, zegoRemoteViewIndex);
    }

    /**
     * Handles the actions registered in initVariables. They cover red packets, forced logout, a
     * second login elsewhere, prefilling a reply, link start, link requests, invite results and
     * invite-gate updates. Unknown actions are ignored.
     */
    private void OrderChange(String letter, Intent intent) {
        switch (letter) {
            // Announces the new packet in the chat room with both IDs as strings, where a missing
            // extra becomes "0". It then shows the red packet icon and keeps the IDs for the next
            // tap.
            case "Living:SendRedPacketMessage":
                RedPacketMessage content = new RedPacketMessage(String.valueOf(intent.getIntExtra("packet_broker_id", 0)), String.valueOf(intent.getIntExtra("packet_client_id", 0)));
                Message msg = Message.obtain(getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                RongIM.getInstance().sendMessage(msg, false);
                red_packet.setVisibility(View.VISIBLE);
                is_send_redpacket = true;
                packet_broker_id = intent.getIntExtra("packet_broker_id", 0);
                packet_client_id = intent.getIntExtra("packet_client_id", 0);
                break;
            // Leaves the channel, closes this screen and opens the login screen with the log extra
            // set to main.
            case "drc.xxx.yyy.baseActivity":
                mZegoAVKit.logoutChannel();
                finish();
                Intent intent1 = new Intent(this, LoginActivity.class);
                intent1.putExtra("log", "main");
                startActivity(intent1);
                break;
            // Stops every slot and the heartbeat timer but leaves the screen open.
            case "onlyonelogin":
                stopAllStream();
                if (mTimer != null) {
                    mTimer.cancel();
                }

                break;
            // Opens the input board when hidden and prefills it with the broker name from the
            // broadcast.
            case "ZhiBoTouXiangActivity":
                if (mInputBoard.getVisibility() == View.GONE) {
                    buttonBoard.setVisibility(View.INVISIBLE);
                    mInputBoard.setVisibility(View.VISIBLE);
                }
                mEtContent.setText(intent.getStringExtra("brokername"));
                break;
            // Starts the linked guest's stream in the next free slot and hides broker_id. The
            // invite gate follows could_link_mic, which defaults to true when the extra is absent.
            case "live:together:begin"://连麦
                is_dialog_link = false;
                startPlay(intent.getStringExtra("child_stream_id"));
                if (intent.getBooleanExtra("could_link_mic", true)) {
                    icon_invite.setBackgroundResource(R.mipmap.bn_live_invite);
                    is_inviteable = true;
                } else {
                    icon_invite.setBackgroundResource(R.mipmap.bn_uninvite);
                    is_inviteable = false;
                }
                broker_id.setVisibility(View.GONE);
                break;
            // The ringtone restarts on every apply, but the panel is filled only while
            // is_dialog_link is true. A second apply that arrives before the first is answered
            // therefore rings without replacing the details shown. The level is parsed only when
            // it is non-empty.
            case "live:together:apply":
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = MediaPlayer.create(this, R.raw.classicbel_iiwek);
                mPlayer.setLooping(true);
                mPlayer.start();
                if (is_dialog_link) {
                    is_dialog_link = false;
                    link_await1.setVisibility(View.VISIBLE);
                    request_link_live_record_id = intent.getStringExtra("live_record_id");
                    request_link_appuid = intent.getStringExtra("app_uid");
                    Glide.with(this).load(intent.getStringExtra("avatar")).into(mCircleImageView1);
                    if (!TextUtil.isEmpty(intent.getStringExtra("level"))) {
                        Rank.getInstance().selectRank(Integer.valueOf(intent.getStringExtra("level")), rank1);
                    }
                    link_name1.setText(intent.getStringExtra("nickname"));
                    answer1.setVisibility(View.VISIBLE);
                    hangup1.setVisibility(View.VISIBLE);

                    Rank.getInstance().sexselect(intent.getStringExtra("sex"), link_sex1);
                }
                break;
            // Plays the accepted guest's stream, hides broker_id, and clears and resets the panel
            // that showed the invite to that watcher.
            case "live:together:invite:agree":
                is_dialog_link = false;
                startPlay(intent.getStringExtra("stream_id"));
                broker_id.setVisibility(View.GONE);
                if (conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))) != null) {
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setVisibility(View.GONE);
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setTag(0);
                }
                break;
            // Shows a toast and clears the panel that was waiting on this watcher, resetting its
            // tag to 0.
            case "live:together:invite:deny":
                ToastMessage.showToast(this, "");
                if (conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))) != null) {
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setVisibility(View.GONE);
                    conceal(Integer.valueOf(intent.getStringExtra("watcher_id"))).setTag(0);
                }
                break;
            // Places each invited friend not already in a panel into the first hidden panel. With
            // two or more invited the invite button is disabled, and with fewer it stays enabled.
            // For example, one friend keeps inviting possible.
            case "invite_live":
                List<FriendListEntity.DataBean> data = intent.getParcelableArrayListExtra("data");
                for (FriendListEntity.DataBean t : data) {
                    if ((Integer) link_await1.getTag() == t.getFriend_uid()) {
                        continue;
                    }
                    if ((Integer) link_await2.getTag() == t.getFriend_uid()) {
                        continue;
                    }
                    if (show(t) != null) {
                        show(t).setVisibility(View.VISIBLE);
                    }
                }
                if (data.size() >= 2) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            icon_invite.setBackgroundResource(R.mipmap.bn_uninvite);
                            is_inviteable = false;
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            icon_invite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });

                }
                break;
            // Clears the waiting panel for the watcher who did not answer, then sets the invite
            // gate from could_link_mic.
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
                            icon_invite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            icon_invite.setBackgroundResource(R.mipmap.bn_uninvite);
                            is_inviteable = false;
                        }
                    });

                }
                break;
            // Only updates the invite gate and icon from could_link_mic, which defaults to true.
            case "live:together:judgeInvite":
                if (intent.getBooleanExtra("could_link_mic", true)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            is_inviteable = true;
                            icon_invite.setBackgroundResource(R.mipmap.bn_live_invite);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            icon_invite.setBackgroundResource(R.mipmap.bn_uninvite);
                            is_inviteable = false;
                        }
                    });

                }
                break;
        }
    }

    /**
     * Fills the first hidden panel with the friend's avatar, rank, name and sex and tags it with
     * the friend's uid. Answer and hang-up stay hidden, since the invite was sent by this side. It
     * returns null when both panels are visible and never shows the panel itself, so two calls
     * before the caller shows it fill the same panel.
     */
    private LinearLayout show(FriendListEntity.DataBean t) {
        LinearLayout link;
        if (link_await1.getVisibility() == View.GONE) {

            link_await1.setTag(t.getFriend_uid());
            link = link_await1;
            Glide.with(this).load(t.getAvatar_image()).into(mCircleImageView1);
            Rank.getInstance().selectRank(t.getLevel(), rank1);
            link_name1.setText(t.getNickname());
            answer1.setVisibility(View.GONE);
            hangup1.setVisibility(View.GONE);
            Rank.getInstance().sexselect(t.getSex(), link_sex1);
        } else if (link_await2.getVisibility() == View.GONE) {

            link_await2.setTag(t.getFriend_uid());
            link = link_await2;
            Glide.with(this).load(t.getAvatar_image()).into(mCircleImageView2);
            Rank.getInstance().selectRank(t.getLevel(), rank2);
            link_name2.setText(t.getNickname());
            answer2.setVisibility(View.GONE);
            hangup2.setVisibility(View.GONE);
            Rank.getInstance().sexselect(t.getSex(), link_sex2);
        } else {
            link = null;
        }
        return link;
    }

    /**
     * Returns the panel whose uid tag equals watcher_id, checking the first panel before the
     * second, or null when neither matches.
     */
    private LinearLayout conceal(int watcher_id) {
        LinearLayout link = null;
        if ((Integer) link_await1.getTag() == watcher_id) {
            link = link_await1;
        } else if ((Integer) link_await2.getTag() == watcher_id) {
            link = link_await2;
        }
        return link;
    }


    /**
     * Sends the answer to a link request through getData. Any response hides the request panel
     * whatever its status, while an error is only logged.
     */
    private void link_http(String Live_record_id, boolean Is_agree, String App_uid) {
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
                link_await1.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Inflates pop_setting on first use only, then shows it at the top gravity with the parent's
     * screen x and a y offset by the popup's height. The four check-box listeners are installed
     * again each time it shows.
     */
    private void showPopupWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 获取自定义布局文件pop_setting.xml的视图
            view = layoutInflater.inflate(R.layout.pop_setting, null);
            LinearLayout lvGroup = (LinearLayout) view.findViewById(R.id.lvGroup);
            // 创建PopupWindow实例，宽高自适应内容
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        // 获取parent在窗体的坐标，以决定pop的出现位置
        parent.getLocationOnScreen(location);
        // 在特定coordinates显示浮动窗
        popupWindow.showAtLocation(parent, Gravity.TOP, location[0],
                location[1] - popupWindow.getHeight());
        // 在自定义布局中查看、修改控件的状态、内容
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.share);
        final CheckBox torchCheckBox = (CheckBox) view.findViewById(R.id.shanguang);
        final CheckBox rearCameraCheckBox = (CheckBox) view.findViewById(R.id.fanzhuan);
        final CheckBox beautyCheckBox = (CheckBox) view.findViewById(R.id.meiyan);

        // Checking the share box passes the house, broker, live record and user details to
        // ShareUitls, then unchecks the box and closes the popup.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                if (isChecked) {

                    ShareUitls.getInstance().share(BasePublish_lowversionActivity.this, "在" + liveRoomInfoEntity.getData().getHouse_name(), "你与房子只有一扇门的距离", liveRoomInfoEntity.getData().getBroker_nickname(), "http://wap.example/#/direct/" + getIntent().getStringExtra("live_record_id") + "?uid=" + liveRoomInfoEntity.getData().getUser_id(), liveRoomInfoEntity.getData().getUser_avatar(), getIntent().getStringExtra("live_record_id"), PreferencesUtils.getString(BasePublish_lowversionActivity.this, "uid"));
                    checkBox.setChecked(false);
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(BasePublish_lowversionActivity.this, "quxiaofenxiang", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Turns the torch on or off directly through the engine.
        torchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                if (isChecked) {
                    mZegoAVKit.enableTorch(true);
                } else {
                    mZegoAVKit.enableTorch(false);
                }
            }
        });
        // Checked selects the rear camera, unchecked the front.
        rearCameraCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                if (isChecked) {
                    mZegoAVKit.setFrontCam(false);
                } else {
                    mZegoAVKit.setFrontCam(true);
                }
            }
        });
        // Same 5 or 0 beautifying choice as icon_beauty, mirrored into mSelectedBeauty.
        beautyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean
                    isChecked) {
                if (isChecked) {
                    mSelectedBeauty = 5;
                    mZegoAVKit.enableBeautifying(5);
                } else {
                    mSelectedBeauty = 0;
                    mZegoAVKit.enableBeautifying(0);
                }
            }
        });
    }

    /**
     * Until this response succeeds, hasRoomInfo is false, so chat sending, the red packet and
     * sharing do nothing. A success status is parsed with Gson into liveRoomInfoEntity and shown;
     * any other status shows the server's msg, and parse errors are only printed.
     */
    protected void liveroominfo() {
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
                        liveRoomInfoEntity = new Gson().fromJson(response, LiveRoomInfoEntity.class);
                        if (liveRoomInfoEntity != null) {
                            initliveroominfo(liveRoomInfoEntity);
                        }
                    } else {
                        ToastMessage.showToast(BasePublish_lowversionActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the broker's silver and uuid. The red packet state is taken from room info only when
     * it reports a packet, so a packet announced earlier by broadcast is not cleared. The avatar,
     * uuid and diamond count are stored in preferences.
     */
    private void initliveroominfo(LiveRoomInfoEntity liveRoomInfoEntity) {
        shangyin_num.setText(String.valueOf(liveRoomInfoEntity.getData().getBroker_silver()));
        broker_id.setText("ID:" + liveRoomInfoEntity.getData().getBroker_uuid());
        if (liveRoomInfoEntity.getData().isHas_red_packet()) {
            is_send_redpacket = liveRoomInfoEntity.getData().isHas_red_packet();
            packet_broker_id = liveRoomInfoEntity.getData().getRed_packet_broker_id();
            packet_client_id = liveRoomInfoEntity.getData().getRed_packet_client_id();
        }
        PreferencesUtils.putString(this, "thumb_avatar", liveRoomInfoEntity.getData().getBroker_avatar());
        PreferencesUtils.putString(this, "live_zhubo", liveRoomInfoEntity.getData().getBroker_uuid());
        PreferencesUtils.putString(this, "accpintNum", "" + liveRoomInfoEntity.getData().getUser_diamonds());
    }

    /**
     * 结束直播
     */
    private void endlive() {
        // A success status stops every stream and the heartbeat timer; a failure shows the
        // server's msg, and a network error shows a toast.
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1147/android", liveLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastMessage.showToast(BasePublish_lowversionActivity.this, "当前网络状态不佳");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        stopAllStream();
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                    } else {
                        ToastMessage.showToast(BasePublish_lowversionActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 每10秒请求一次lindhttp
     */
    private void setTimerTask() {
        // The first call is 10 seconds after scheduling and then every 10 seconds on the Timer's
        // own thread, which is why lindhttp only makes a network request and touches no views.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                lindhttp();
            }
        }, 10000, 10000);
    }

    private void lindhttp() {
        // Heartbeat request for the live record; its response and errors are ignored.
        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1152/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * 自己忙碌中
     *
     * @param live_record_id
     */
    protected void anchor_busy(int live_record_id) {
        // Sent whenever the broadcaster leaves the channel for a call or the background, before
        // the engine is torn down.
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
     * 取消忙碌
     *
     * @param live_record_id
     */
    protected void anchor_come(int live_record_id) {
        // Sent on return from a call or the background, right after the channel login is
        // requested.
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
            }
        });
    }

    /**
     * 取消连麦
     *
     * @param live_record_id
     */
    private void linemess(String live_record_id) {
        // Builds the request directly with OkHttpUtils: the app version code as a parameter, a
        // Bearer header from the stored app_token, and the payload under data. A success status
        // re-opens the request panel.
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(live_record_id);
        Log.i("AttentionParam", liveLinkParam.toString());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1163/android")
                .addParams("data", liveLinkParam.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1163/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1163/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        is_dialog_link = true;
                        ToastMessage.showToast(BasePublish_lowversionActivity.this, "取消连麦成功");
                    } else {
                        ToastMessage.showToast(BasePublish_lowversionActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 退出融云聊天室
     */
    protected void tuichu() {
        // Leaves the chat room named by the targetId extra; the success and error results are
        // ignored.
        liveClient.quitChatRoom(getIntent().getStringExtra("targetId"), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 看直播头像数量
     */
    protected void getWatchNum() {
        // A success status appends the returned avatars to the shared list, skipping a null list,
        // and refreshes the strip; other statuses show the server's msg.
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1108/android", liveLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1108/android", e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1108/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        WatchHeadEntity mWatch = new Gson().fromJson(response, WatchHeadEntity.class);
                        List<LiveHeadMessage.AvatarBean> avatars = mWatch.getData();
                        if (avatars != null) {
                            watch_head.addAll(avatars);
                        }
                        hListViewAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(BasePublish_lowversionActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reports CONNECTED, and false when the service or its
        // network list is unavailable.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] net_info = cm.getAllNetworkInfo();
            if (net_info != null) {
                for (int i = 0; i < net_info.length; i++) {
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void hideInput() {
        // Hides the soft keyboard using the decor view's window token, so it works whichever view
        // holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private boolean hasRoomInfo() {
        // Room info counts as loaded only when both the entity and its data are present.
        return liveRoomInfoEntity != null && liveRoomInfoEntity.getData() != null;
    }

    private void setClose_line_in(String streamID, final int i) {
        // i selects which guest overlay to close, 1 or 2; the overlay hides only on a success
        // status, while other responses and errors are only logged.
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
                        if (i == 1) {
                            child1_close();
                        } else if (i == 2) {
                            child2_close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bullet_screen(String level, String IoconUrl, String nickName, String content) {
        // The level is parsed only when non-empty, so a missing level leaves the rank at its
        // default; the nickname serves as both the user key and the display name.
        GiftTran mGiftTranCome = new GiftTran();
        if (!TextUtil.isEmpty(level)) {
            mGiftTranCome.setUserrank(Integer.valueOf(level));
        }
        mGiftTranCome.setUser_head(IoconUrl);
        mGiftTranCome.setUserId(nickName);
        mGiftTranCome.setName(nickName);
        mGiftTranCome.setMessage_content(content);
        giftTranManger.addGift(mGiftTranCome);
    }

    private void child1_close() {
        // Keeps the swap gate and the overlay in step; the show and close methods for each slot
        // change the two together.
        close1_line_in = false;
        child_show1.setVisibility(View.GONE);
    }

    private void child2_close() {
        close2_line_in = false;
        child_show2.setVisibility(View.GONE);
    }

    private void child1_show() {
        close1_line_in = true;
        child_show1.setVisibility(View.VISIBLE);
    }

    private void child2_show() {
        close2_line_in = true;
        child_show2.setVisibility(View.VISIBLE);
    }
}
