/*
 * Runs the audience-side overlay of a live room: chat, gift animations, floating hearts, the
 * viewer avatar strip, link-mic invitations, red packets, quiz prompts and sharing. initViews
 * registers with the event buses, installs a RongIM receive listener, loads room info and calls
 * gcomeChatroom, which builds the chat list and gift managers and wires every button. Incoming IM
 * messages go through RongImDispose. Chat-type messages are reposted as BusEvent.MessageReceived
 * and added to the list by onEventMainThread; other message types update views through handler or
 * start server calls. Server requests pass an endpoint path and a JSON string to getData, and each
 * callback branches on the returned "status" field. liveRoomInfoEntity arrives asynchronously and
 * is read by many handlers, and playback or link changes are requested by broadcasting named
 * intents.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AnswerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangOrYuYueActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LiveMessageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity;
import com.ralsaza.adoor.thefirstdoor.activity.OpenRedPaketCustomerNoneActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RedPacketKaiActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RedPacketNoneActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShu_CustomerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiangActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.GIftAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CustomerRespondParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetAanswer;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PutQuestionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RedPacketStateParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SendGiftParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNLiveInviteEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerRespondEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetAnswer;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GiftSaveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PutQuestionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketStateEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SendGiftEntity;
import com.ralsaza.adoor.thefirstdoor.entity.WatchHeadEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.live.adapter.LiveChatListAdapter;
import com.ralsaza.adoor.thefirstdoor.live.animation.HeartLayout;
import com.ralsaza.adoor.thefirstdoor.live.animation.LiveLoading;
import com.ralsaza.adoor.thefirstdoor.live.gift.GifAnimManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftShowManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftTran;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftTranManager;
import com.ralsaza.adoor.thefirstdoor.live.gift.GiftVo;
import com.ralsaza.adoor.thefirstdoor.live.model.BusEvent;
import com.ralsaza.adoor.thefirstdoor.live.template.AwatingLinkMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseChildMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseParentMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ComeLiveMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveQuitMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveResultMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.OpenExtrapositionMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.RedPacketMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.ReservationMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.StartMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.SystemMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherDenyMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.VideoMessage;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerCodeActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerFinishActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.PopLiveAnswerFinish;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerFinishEntity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerReadyEntity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopComeLate;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveAnswerShare;
import com.ralsaza.adoor.thefirstdoor.pop.BNPopLink;
import com.ralsaza.adoor.thefirstdoor.pop.PopLink;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ThreadUtils;
import com.ralsaza.adoor.thefirstdoor.rong.LiveAnswerMessage;
import com.ralsaza.adoor.thefirstdoor.rong.LiveQuestionMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.share.WebPageUrl;
import com.ralsaza.adoor.thefirstdoor.utils.ActivityUtil;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.StatusBarCompat;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.CustomGridView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListViewAdapter;
import com.ralsaza.adoor.thefirstdoor.zegoLive.utils.WindowManagerUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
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
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

/**
 * Most fields below are ButterKnife bindings from fragment_playview. After onDestroyView unbinds
 * them they are null, which is why several runnables posted to handler test a view for null before
 * touching it.
 */
public class PlayViewFragment extends BaseFaragment {

    @Bind(R.id.close_line_out)
    ImageView mCloseLineOut;
    @Bind(R.id.child_show_look)
    RelativeLayout mChildShowLook;
    @Bind(R.id.autolin)
    AutoLinearLayout autolin;
    @Bind(R.id.message_heard)
    CircleImageView mMessageHeard;
    @Bind(R.id.message_content)
    TextView mMessageContent;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.come_liveroom)
    AutoLinearLayout mComeLiveroom;
    @Bind(R.id.hangup1)
    ImageView mHangup1;
    @Bind(R.id.answer1)
    ImageView mAnswer1;
    @Bind(R.id.info1)
    RelativeLayout mInfo1;
    @Bind(R.id.rank1)
    ImageView mRank1;
    @Bind(R.id.link_sex1)
    ImageView mLinkSex1;
    @Bind(R.id.link_name1)
    TextView mLinkName1;
    @Bind(R.id.content_linkawait1)
    TextView mContentLinkawait1;
    @Bind(R.id.ivItemPortrait1)
    CircleImageView mIvItemPortrait1;
    @Bind(R.id.link_await1)
    LinearLayout mLinkAwait1;
    @Bind(R.id.close_line_in2)
    ImageView mCloseLineIn2;
    @Bind(R.id.child_show2)
    RelativeLayout mChildShow2;
    @Bind(R.id.close_line_in)
    ImageView mCloseLineIn;
    @Bind(R.id.child_show)
    RelativeLayout mChildShow;
    @Bind(R.id.hangup2)
    ImageView mHangup2;
    @Bind(R.id.answer2)
    ImageView mAnswer2;
    @Bind(R.id.info)
    RelativeLayout mInfo;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.link_sex)
    ImageView mLinkSex;
    @Bind(R.id.link_name)
    TextView mLinkName;
    @Bind(R.id.content_linkawait)
    TextView mContentLinkawait;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.link_await)
    LinearLayout mLinkAwait;
    @Bind(R.id.shangyin_num)
    TextView mShangyinNum;
    @Bind(R.id.progress_name)
    TextView mProgressName;
    @Bind(R.id.btn_push)
    Button mBtnPush;
    @Bind(R.id.resurgence_num)
    TextView resurgenceNum;
    @Bind(R.id.img_chang)
    ImageView mImgChang;
    @Bind(R.id.hiht_tv)
    TextView mHihtTv;
    @Bind(R.id.loading_ll)
    LinearLayout mLoadingLl;
    @Bind(R.id.watch_num)
    TextView mWatchNum;
    @Bind(R.id.broker_id)
    TextView mBrokerId;
    @Bind(R.id.broker_busy_image)
    ImageView mBrokerBusyImage;
    @Bind(R.id.broker_busy_hint)
    TextView mBrokerBusyHint;
    @Bind(R.id.broker_lin)
    LinearLayout mBrokerLin;
    @Bind(R.id.gift_tran_ll)
    LinearLayout mGiftTran;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.gift_con)
    LinearLayout mGiftCon;
    @Bind(R.id.ll_gift_show)
    LinearLayout mLlGiftShow;
    @Bind(R.id.heart_layout)
    HeartLayout mHeartLayout;
    @Bind(R.id.id_horizontalScrollView)
    HorizontalListView mIdHorizontalScrollView;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.dengji)
    ImageView mDengji;
    @Bind(R.id.broker_name_tv)
    TextView mBrokerNameTv;
    @Bind(R.id.attention)
    Button mAttention;
    @Bind(R.id.resurgence)
    RelativeLayout resurgence;
    @Bind(R.id.answercode)
    RelativeLayout  answercode;
    @Bind(R.id.background)
    RelativeLayout mBackground;
    @Bind(R.id.background_view)
    View mBackgroundView;
    @Bind(R.id.guanggao)
    ImageView mGuanggao;
    @Bind(R.id.prompt)
    ImageButton mPrompt;
    @Bind(R.id.main_content)
    FrameLayout mMainContent;
    @Bind(R.id.input_board)
    LinearLayout mInputBoard;
    @Bind(R.id.button_board)
    RelativeLayout mButtonBoard;
    @Bind(R.id.icon_input)
    LinearLayout mIconInput;
    @Bind(R.id.icon_gift)
    ImageView mIconGift;
    @Bind(R.id.icon_order)
    ImageView mIconOrder;
    @Bind(R.id.icon_share)
    ImageView mIconShare;
    @Bind(R.id.close_live_btn)
    ImageButton mCloseLiveBtn;
    @Bind(R.id.live_chatlist)
    ListView mLiveChatlist;
    @Bind(R.id.coordinatorLayout)
    LinearLayout mCoordinatorLayout;
    @Bind(R.id.icon_finsh)
    ImageView mIconFinsh;
    @Bind(R.id.overturn_camera)
    ImageView mOverturnCamera;
    @Bind(R.id.left_arrow)
    ImageView mLeftArrow;
    @Bind(R.id.prompt_busy)
    ImageView mPromptBusy;
    @Bind(R.id.red_bao)
    ImageButton mRedBao;
    @Bind(R.id.shangyin)
    RelativeLayout mShangyin;
    @Bind(R.id.new_message)
    TextView mNewMessage;
    @Bind(R.id.icon_link)
    ImageView mIconLink;
    @Bind(R.id.framLayout)
    FrameLayout mFramLayout;
    @Bind(R.id.rl_ii)
    RelativeLayout rlIi;
    @Bind(R.id.red_point)
    TextView red_point;
    @Bind(R.id.x_icon)
    TextView xIcon;
    @Bind(R.id.icon_life)
    ImageView iconLife;
    @Bind(R.id.textView)
    TextView mTextView;

    /**
     * Not bound from the layout. showPopupWindow reassigns it from the gift popup each time the
     * popup opens, so it is null until the popup has been shown once. sendAll, onResume and the
     * GiftManager built in getLiveRoomInfo use whatever reference it holds at that moment.
     */
    TextView diamond_num;

    @Bind(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.progress_name_rl)
    RelativeLayout mProgressNameRl;

    private BaseDisplay1Activity mBaseDisplay1Activity;
    private List<LiveHeadMessage.AvatarBean> data = new ArrayList<>();
    /**
     * The viewer count is kept as a decimal string because it is shown with a " 人" suffix. It
     * starts from the watch_num preference. Join messages can only raise it, and quit messages
     * overwrite it with the server's count.
     */
    private String peoplenum = "0";
    /**
     * IM callbacks post their view work to this handler. The same handler also drives the
     * one-second gift-send loop in runnable.
     */
    private Handler handler = new Handler();
    private boolean is_link = false;
    private boolean is_show = false;
    /**
     * Step of the tap-through prompt button: steps 1 and 2 swap in the next background image and
     * step 3 hides the button. The value never goes back down.
     */
    private int prompt_mun = 1;
    private Random random = new Random();
    /**
     * A two-second countdown whose onFinish sets start_message again. A burst of taps therefore
     * sends one StartMessage, and the next one can go out only two seconds after that send.
     */
    TimeCount time = new TimeCount(2000, 1000);
    private boolean start_message = true;
    /**
     * Set when the booking screen is opened from mIconOrder. onStart clears it when the user comes
     * back, and only if is_end_show is also set does it show the end-of-live screen.
     */
    private boolean is_Ding = false;
    private boolean is_end_show = false;
    /**
     * Set when the recharge screen is opened from the gift popup. The next onResume copies the
     * accpintNum preference into the popup's balance label and clears the flag.
     */
    private boolean zhifu = false;
    /**
     * Gifts picked in the popup wait here until runnable sends them, at most one per second.
     * Capacity is 100, and offer returns instead of blocking when the queue is full.
     */
    private LinkedBlockingQueue<GiftSaveEntity> mGiftSaveEntities = new LinkedBlockingQueue<GiftSaveEntity>(100);
    EventBus eventBus;
    String extern_stream_id;
    /**
     * The diamond balance as text for the popup label. It is seeded from user_diamonds in
     * getLiveRoomInfo and replaced by remain_diamonds after each successful send.
     */
    private String diamond;
    /**
     * Code, type and silver price of the grid item last tapped in the popup. The dismiss listener
     * blanks the code and type, so the next popup starts with no selection, while giftDiamond
     * keeps its previous value.
     */
    protected String giftType;
    protected String giftPosition;
    protected String giftDiamond;
    /**
     * Quiz activity id copied from room info. It is passed to the quiz finish screen when the
     * parent stream closes during a quiz.
     */
    protected int guess_activity_id;
    /**
     * Null until the first 1016/android response with status 100000 is parsed. Many click handlers
     * and message cases read it, so they depend on that response having arrived.
     */
    protected LiveRoomInfoEntity liveRoomInfoEntity;
    /**
     * Avatars in the horizontal viewer strip, newest first. getWatchNum appends the server list,
     * join messages insert at index 0, and quit messages remove entries by id.
     */
    private List<LiveHeadMessage.AvatarBean> watch_head = new ArrayList<>();
    private GiftShowManager giftManger;
    private GiftTranManager mGiftTranManager;
    private GifAnimManager mGifAnimManager;
    private GiftManager mGiftManager;
    private boolean isAttention;
    protected NewMessageHint newMessage;
    protected LiveChatListAdapter liveChatListAdapter;
    /**
     * Marks an external-stream link. It is set by room info or by a join message for this user's
     * own external link. The next close-child message consumes it and then skips releasing a child
     * view.
     */
    private boolean is_extern = false;
    private String red_packet_id;
    private int live_record_id;
    /**
     * Whether this viewer is the one linked with the anchor. It selects which broadcast names the
     * join and extern messages use, and any close-child message resets it to false.
     */
    protected boolean isMyslefLink;
    /**
     * Red packet ids from room info or from the latest SendRedPacketMessage; 0 means that side has
     * no packet. The mRedBao click chooses the request shape from which of the two are non-zero.
     */
    private int packet_broker_id;
    private int packet_client_id;
    /**
     * Set to "new" for house type 1, "second" for 2 and "rank" for any other value. It is passed
     * to the share and red-packet screens.
     */
    private String house_type;
    /**
     * The last external play URL announced. An open message repeating the same URL is ignored, and
     * a close message resets the field to empty so the same URL can be opened again later.
     */
    protected String urlPlayExt = "";
    LiveLoading mliveLoading = null;
    private boolean isChecked_camera = false;
    private boolean isChecked_changeshow = false;
    private CloseParentMessage closeParentMessage;
    private AlertDialog dialog;
    private PopLink mPopLink;
    PopComeLate popComeLate;
    /**
     * Set when a quiz question or answer arrives. The delayed late-comer popup in getLiveRoomInfo
     * checks it; if it is set, the popup is skipped and the flag cleared.
     */
    private boolean isPopShow = false;
    /**
     * Id of the last quiz question fetched, starting at 0. A repeated question message with the
     * same id does not open the question screen again.
     */
    private int questionumber = 0;


    public boolean isMyslefLink() {
        return isMyslefLink;
    }

    public void setMyslefLink(boolean myslefLink) {
        isMyslefLink = myslefLink;
    }

    public boolean is_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public boolean is_link() {
        return is_link;
    }

    public void setIs_link(boolean is_link) {
        this.is_link = is_link;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        butterknife.ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playview;
    }

    /**
     * Empty. Room data is requested instead from initViews through liveroominfo and from
     * gcomeChatroom through getWatchNum.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Order matters here. installReceiveListener installs the receive listener first. The gift list is parsed from
     * preferences before gcomeChatroom builds the gift managers with it. If nothing is stored or
     * the stored status is not 100000, mGiftListEntity stays null and the gift popup cannot open.
     */
    @Override
    protected void initViews() {
        eventBus = EventBus.getDefault();
        // Registers with the bus returned by RongIM.getInstance() and with the simple EventBus,
        // whose @Subscriber(tag = "quality") marks getQuality. onDestroy unregisters the default
        // greenrobot and simple buses, and onDestroyView unregisters the default io.rong bus.
        RongIM.getInstance().getEventBus().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        // The cast requires the host to be a BaseDisplay1Activity; any other host throws
        // ClassCastException here.
        mBaseDisplay1Activity = (BaseDisplay1Activity) getActivity();
        installReceiveListener();
        // Defaults to "0" so that Integer.parseInt in the audience-join handler always has a
        // number to start from.
        peoplenum = PreferencesUtils.getString(getContext(), "watch_num", "0");
        mWatchNum.setText(peoplenum + " 人");
        try {
            String response = PreferencesUtils.getString(getActivity(), "mGiftListEntity");
            JSONObject dataJson = new JSONObject(response);
            if (dataJson.getString("status").equals("100000")) {
                mGiftListEntity = new Gson().fromJson(response, GiftListEntity.class);
            } else {
                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing true makes a successful response also fill the views through getLiveRoomInfo.
        // The request is asynchronous, so gcomeChatroom runs before liveRoomInfoEntity exists.
        liveroominfo(true);
        gcomeChatroom();

    }

    /**
     * Does the same work as closeInputBoard, exposed with protected access.
     */
    protected void goneedit() {
     closeInputBoard();
    }

    /**
     * Undoes the greenrobot and simple bus registrations. The RongIM receive listener and the
     * io.rong bus are released earlier, in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Sets up everything that does not need room info: the chat list, gift managers, avatar strip,
     * loading animation and every click listener. Handlers that dereference liveRoomInfoEntity
     * rely on the 1016/android response having arrived before they are tapped.
     */
    private void gcomeChatroom() {
        // Tag 0 lets a tap open the link request popup until room info or link messages change it.
        // The tag values are 0 from link_canapply, 1 from link_forbid and 2 from link_ing.
        mIconLink.setTag(0);
        // Starts the gift-send loop after two seconds. runnable then reposts itself every second
        // until onDetach removes it.
        handler.postDelayed(runnable, 2000);
        // Loads a cached advert image whose file name is the advert_rand_id extra, or 1 when that
        // extra is missing. imageGone hides it later.
        Glide.with(getActivity()).load(Environment.getExternalStorageDirectory() + "/cache/" + getActivity().getIntent().getIntExtra("advert_rand_id", 1)).into(mGuanggao);
        getWatchNum();
        // A boolean tag read by the three close-line buttons and broadcast as isOverReturn. It
        // starts as false.
        mChildShow.setTag(false);
        final TextView textView = new TextView(getActivity());
        textView.setPadding(20, 10, 10, 10);
        textView.setTextSize(14);
        textView.setShadowLayer(1, 2, 2, R.color.black);
        textView.setText(Html.fromHtml("<font color='#ff7711'>直播消息：</font>" +
                "<font color='#ffffff'>你与房子只有一扇门的距离，随时随地了解新房、租房、二手房，" +
                "为您节约最宝贵的时间！</font>"));
        // The welcome line is a header row rather than an adapter item. It is added before
        // setAdapter because older ListView versions reject headers added after an adapter is set.
        mLiveChatlist.addHeaderView(textView);
        liveChatListAdapter = new LiveChatListAdapter("kehu");
        mLiveChatlist.setAdapter(liveChatListAdapter);
        mLiveChatlist.setVisibility(View.VISIBLE);
        // Must exist before any onEventMainThread call, since those calls invoke
        // newMessage.messageArrived.
        newMessage = new NewMessageHint((AppCompatActivity) getActivity(), mLiveChatlist);
        // Any touch on the chat closes an open input board, may broadcast a StartMessage and
        // floats a heart. Returning false leaves scrolling and item clicks to the list.
        mLiveChatlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mInputBoard != null && mInputBoard.getVisibility() == View.VISIBLE) {
                   closeInputBoard();
                }

                // The StartMessage goes to the chat room named by the targetId extra. Further
                // touches within the TimeCount window only add hearts.
                if (start_message) {
                    time.start();
                    StartMessage content = new StartMessage(1);
                    Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                    RongIM.getInstance().sendMessage(msg, true);
                    start_message = false;
                }

                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each colour channel comes from random.nextInt(255), so 0 to 254. Each of
                        // the two head images is picked with index 0, 1 or 2.
                        int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3))
                        );
                    }
                });


                return false;
            }
        });


        // An anchor_status of 1 in the launching intent shows the busy hint immediately, before
        // any live:anchor:busy message arrives.
        if (getActivity().getIntent().getIntExtra("anchor_status", 0) == 1) {
            mBrokerBusyHint.setVisibility(View.VISIBLE);
        }
        // A non-empty invite_stream_id hides the broker id and blocks link requests from the
        // start.
        if (!TextUtil.isEmpty(getActivity().getIntent().getStringExtra("invite_stream_id"))) {
            mBrokerId.setVisibility(View.GONE);
            link_forbid();
        }

        // Built with whatever mGiftListEntity initViews parsed, which may be null. Each manager's
        // showGift is started right after construction.
        giftManger = new GiftShowManager(getActivity(), mGiftCon, mGiftListEntity);
        mGifAnimManager = new GifAnimManager(getActivity(), mLlGiftShow);
        mGiftTranManager = new GiftTranManager(getActivity(), mGiftTran);
        // The adapter is given watch_head. Join messages, quit messages and getWatchNum edit that
        // list and then call notifyDataSetChanged on this adapter.
        hListViewAdapter = new HorizontalListViewAdapter(getActivity(), watch_head);
        mIdHorizontalScrollView.setAdapter(hListViewAdapter);
        mGifAnimManager.showGift();
        giftManger.showGift();
        mGiftTranManager.showGift();
        // The blurred broker avatar (radius 25, centre-cropped) fills both the placeholder behind
        // the loading view and the busy overlay.
        Glide.with(this)
                .load(getActivity().getIntent().getStringExtra("broker_avatar"))
                .bitmapTransform(new BlurTransformation(getActivity(), 25), new CenterCrop(getActivity()))
                .into(mPromptBusy);
        Glide.with(this)
                .load(getActivity().getIntent().getStringExtra("broker_avatar"))
                .bitmapTransform(new BlurTransformation(getActivity(), 25), new CenterCrop(getActivity()))
                .into(mBrokerBusyImage);
        // Runs the loading animation on mImgChang and mHihtTv; imageGone stops its timer.
        mliveLoading = new LiveLoading(mImgChang, mHihtTv);
        mliveLoading.start_timer();
        mBtnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a truly empty field is rejected. The send path then strips every space, not
                // only leading and trailing ones, before building the ChatRoomMessage.
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastMessage.showToast(getActivity(), "输入内容不能为空");
                } else {
                    Log.i("targetId", getActivity().getIntent().getStringExtra("targetId"));
                    // The nickname, level, avatar and user id come from room info, so sending
                    // waits for it. The user_level must parse as an integer.
                    if (liveRoomInfoEntity != null) {
                        ChatRoomMessage content = new ChatRoomMessage(mEtContent.getText().toString().replaceAll(" ", ""),
                                liveRoomInfoEntity.getData().getUser_nickname(),
                                Integer.valueOf(liveRoomInfoEntity.getData().getUser_level()),
                                liveRoomInfoEntity.getData().getUser_avatar(), String.valueOf(liveRoomInfoEntity.getData().getUser_id()), "NO");
                        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                        RongIM.getInstance().sendMessage(msg, false);
                        mEtContent.setText("");
                        mEtContent.setImeOptions(R.mipmap.send_invite_bg);
                        is_show = false;
                    } else {
                        ToastMessage.showToast(getActivity(), "数据加载中");
                    }


                }
            }
        });
        mIconInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only from GONE. The button board becomes INVISIBLE rather than GONE, so it
                // keeps its place in the layout.
                if (mInputBoard.getVisibility() == View.GONE) {
                    mButtonBoard.setVisibility(View.INVISIBLE);
                    mInputBoard.setVisibility(View.VISIBLE);
                    is_show = true;
                    // initListener focuses the field, shows the keyboard and attaches
                    // mLayoutChangeListener, which lifts the boards above the keyboard.
                    initListener();
                }
            }
        });
        mIconLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 opens the link request popup for this live record, tag 2 asks before
                // leaving an active link, and tag 1 does nothing.
                switch ((int) mIconLink.getTag()) {
                    case 0:
                        BNPopLink.actionStart(getActivity(), getActivity().getIntent().getStringExtra("live_record_id"));
                        break;
                    case 2:
                        dialog = new AlertDialog.Builder(getActivity())
                                .setMessage("确定要退出连麦")
                                .setTitle("提示")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Broadcasts linkend, then resets the icon to tag 0 at
                                        // once without waiting for any reply.
                                        Intent mIntent = new Intent("linkend");
                                        getActivity().sendBroadcast(mIntent);
                                        link_canapply();

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        // Outside taps do not dismiss the dialog, so the user must choose one of
                        // its two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        answercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LiveAnswerCodeActivity.class));
            }
        });
        mIconGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a parsed gift list there is no popup, and the buttons stay as they are.
                if (mGiftListEntity == null) {
                    return;
                }
                // The button board and chat list are hidden while the popup is open; the popup's
                // dismiss listener restores both.
                mButtonBoard.setVisibility(View.INVISIBLE);
                mLiveChatlist.setVisibility(View.GONE);
                showPopupWindow(mMainContent, mGiftListEntity.getData());
            }
        });
        mIconOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking opens only when the room has no quiz, and it needs room info to be
                // loaded. is_Ding marks the trip for onStart.
                if (!liveRoomInfoEntity.getData().isHave_guess()) {
                    is_Ding = true;
                    Intent intent = new Intent(getActivity(), DingFangOrYuYueActivity.class);
                    intent.putExtra("liveRoomInfoEntity", liveRoomInfoEntity);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            }
        });
        // Requests the house info view through the comelivehouseinfo broadcast, passing no data.
        mProgressNameRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("comelivehouseinfo");
                getActivity().sendBroadcast(intent);

            }
        });
        mShangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contribution ranking for the broker uid, with come_type set to
                // look_live.
                Intent intent = new Intent(getActivity(), ContributeTopListActivity.class);
                intent.putExtra("broker_id", liveRoomInfoEntity.getData().getBroker_uid());
                intent.putExtra("come_type", "look_live");
                startActivity(intent);
            }
        });
        mIvItemPortrait3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the broker profile with come_type set to play when the room data object is
                // present.
                if (liveRoomInfoEntity.getData() != null) {
                    Intent intent = new Intent(getActivity(), ZhiBoTouXiangActivity.class);
                    intent.putExtra("broker_id", liveRoomInfoEntity.getData().getBroker_uid());
                    intent.putExtra("come_type", "play");
                    startActivity(intent);
                }

            }
        });
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a button reading 关注 sends the follow request. The button is hidden at once,
                // before the server answers.
                if ("关注".equals(mAttention.getText().toString())) {
                    mAttention.setVisibility(View.GONE);
                    if (liveRoomInfoEntity != null) {
                        attention(liveRoomInfoEntity.getData().getBroker_uid(), "add");
                    }
                }

            }
        });
        mIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveRoomInfoEntity != null && liveRoomInfoEntity.getData() != null) {
                    // Quiz rooms share as answer_liveing and other rooms as liveing; every other
                    // argument is the same in both branches.
                    if (liveRoomInfoEntity.getData().isHave_guess()) {
                        ShareLiveAct.actionStart(getActivity(), "" + liveRoomInfoEntity.getData().getLive_record_id(),
                                liveRoomInfoEntity.getData().getBroker_nickname(), liveRoomInfoEntity.getData().getHouse_name(),
                                liveRoomInfoEntity.getData().getBroker_avatar(), "",
                                "web", "answer_liveing", house_type, liveRoomInfoEntity.getData().isBroker_show(),
                                "" + liveRoomInfoEntity.getData().getHouse_id());
                    } else {
                        ShareLiveAct.actionStart(getActivity(), "" + liveRoomInfoEntity.getData().getLive_record_id(),
                                liveRoomInfoEntity.getData().getBroker_nickname(), liveRoomInfoEntity.getData().getHouse_name(),
                                liveRoomInfoEntity.getData().getBroker_avatar(), "",
                                "web", "liveing", house_type, liveRoomInfoEntity.getData().isBroker_show(),
                                "" + liveRoomInfoEntity.getData().getHouse_id());
                    }
                } else {
                    ToastMessage.showToast(getActivity(), "数据加载中");
                }

            }
        });
        mIconFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message screen in audience mode (is_kanke_message true, where set to
                // clientLive) with the current room info.
                Intent intent = new Intent(getActivity(), LiveMessageActivity.class);
                intent.putExtra("is_kanke_message", true);
                intent.putExtra("liveRoomInfoEntity", liveRoomInfoEntity);
                intent.putExtra("where", "clientLive");
                startActivity(intent);
            }
        });
        mPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (prompt_mun) {
                    case 1:
                        mPrompt.setBackgroundResource(R.mipmap.live_prompt1);
                        prompt_mun = 2;
                        break;
                    case 2:
                        mPrompt.setBackgroundResource(R.mipmap.live_prompt2);
                        prompt_mun = 3;
                        break;
                    case 3:
                        mPrompt.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Same heart and StartMessage behaviour as the chat touch listener, but without closing
        // the input board.
        mHeartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (start_message) {
                    time.start();
                    StartMessage content = new StartMessage(1);
                    Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                    RongIM.getInstance().sendMessage(msg, true);
                    start_message = false;
                }

                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3))
                        );
                    }
                });
            }
        });

        // Only shows a warning; setup continues when no network reports as connected.
        if (!isNetworkAvailable(getActivity())) {
            ToastMessage.showToast(getActivity(), "网络连接失败！");
        }
        mCloseLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送广播 退出前台
                Intent mIntent = new Intent("tuichu");
                // Exit is requested through the tuichu broadcast; this fragment does not finish
                // the activity itself.
                getActivity().sendBroadcast(mIntent);
            }
        });
        // Taps on the gift container close the input board and then act like a heart tap.
        mGiftCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputBoard.getVisibility() == View.VISIBLE) {
                  closeInputBoard();
                }
                if (start_message) {
                    time.start();
                    StartMessage content = new StartMessage(1);
                    Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                    RongIM.getInstance().sendMessage(msg, true);
                    start_message = false;
                }

                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        mHeartLayout.addHeart(rgb,
                                Rank.getInstance().headImg(random.nextInt(3)),
                                Rank.getInstance().headImg(random.nextInt(3))
                        );
                    }
                });
            }

        });
        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap opens the red-packet screen once. If both ids are non-zero, both are sent. If only
        // one is non-zero, only that one is sent. If both are zero, nothing happens. Example:
        // broker 7 and client 0 builds a GetRedPacketBParam holding broker 7.
        RxView.clicks(mRedBao)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (packet_broker_id != 0 && packet_client_id != 0) {
                            GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                            GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                            redPacketIdBean.setBroker(packet_broker_id);
                            redPacketIdBean.setClient(packet_client_id);
                            getRedPacketParam.setRed_packet_id(redPacketIdBean);
                            BNRedpacket.actionStart(getActivity(),
                                    getActivity().getIntent().getStringExtra("live_record_id"),
                                    liveRoomInfoEntity.getData().getHouse_name(),
                                    liveRoomInfoEntity.getData().getBroker_avatar(),
                                    "", getRedPacketParam.toString(), house_type);
                        } else if (packet_broker_id != 0) {
                            GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                            GetRedPacketBParam.RedPacketIdBean redPacketIdBean = new GetRedPacketBParam.RedPacketIdBean();
                            redPacketIdBean.setBroker(packet_broker_id);
                            getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                            BNRedpacket.actionStart(getActivity(),
                                    getActivity().getIntent().getStringExtra("live_record_id"),
                                    liveRoomInfoEntity.getData().getHouse_name(),
                                    liveRoomInfoEntity.getData().getBroker_avatar(),
                                    "", getRedPacketBParam.toString(), house_type);
                        } else if (packet_client_id != 0) {
                            GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                            GetRedPacketCParam.RedPacketIdBean redPacketIdBean = new GetRedPacketCParam.RedPacketIdBean();
                            redPacketIdBean.setClient(packet_client_id);
                            getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                            BNRedpacket.actionStart(getActivity(),
                                    getActivity().getIntent().getStringExtra("live_record_id"),
                                    liveRoomInfoEntity.getData().getHouse_name(),
                                    liveRoomInfoEntity.getData().getBroker_avatar(),
                                    "", getRedPacketCParam.toString(), house_type);
                        }
                    }
                });
        mOverturnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast carries the value from before the flip. The first tap sends false
                // and leaves the flag true; the second sends true and leaves it false. The
                // break_link_child methods reset it to false.
                if (isChecked_camera) {
                    Intent mIntent = new Intent("Overturn_Camers");
                    mIntent.putExtra("isChecked_camera", isChecked_camera);
                    getActivity().sendBroadcast(mIntent);
                    isChecked_camera = false;
                } else {
                    Intent mIntent = new Intent("Overturn_Camers");
                    mIntent.putExtra("isChecked_camera", isChecked_camera);
                    getActivity().sendBroadcast(mIntent);
                    isChecked_camera = true;
                }
            }
        });
        // The empty listener makes the view clickable, so taps on the child window are consumed
        // there instead of reaching the views beneath.
        mChildShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCloseLineIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the first child window: broadcasts linkend with the isOverReturn tag and
                // child stream 1, then hides the window and its flip controls.
                Intent mIntent = new Intent("linkend");
                mIntent.putExtra("isOverReturn", (boolean) mChildShow.getTag());
                mIntent.putExtra("childStream", 1);
                getActivity().sendBroadcast(mIntent);
                break_link_child();
            }
        });
        mCloseLineIn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same for the second child window, sent with child stream "2".
                Intent mIntent = new Intent("linkend");
                mIntent.putExtra("isOverReturn", (boolean) mChildShow.getTag());
                mIntent.putExtra("childStream", "2");
                getActivity().sendBroadcast(mIntent);
                break_link_child2();
            }
        });
        // The outer close button appears in the flipped layout made by childlinkOverturn. It
        // broadcasts linkend without a childStream extra and hides the first window.
        mCloseLineOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭子码流
                Intent mIntent = new Intent("linkend");
                mIntent.putExtra("isOverReturn", (boolean) mChildShow.getTag());
                getActivity().sendBroadcast(mIntent);
                break_link_child();
            }
        });
        mAnswer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept for the card in mLinkAwait (the one with mAnswer2). respond runs in the
                // background while the card is hidden immediately; reject below works the same
                // way.
                respond(true);
                linkAwait2Gone();
            }
        });
        resurgence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the share popup, whose items go to itemsOnClick. A completed share then
                // refreshes the life-card count through umShareListener.
                PopLiveAnswerShare mPopLiveAnswerShare = new PopLiveAnswerShare(getActivity(), itemsOnClick);
                mPopLiveAnswerShare.showAtLocation(rlIi, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        mHangup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respond(false);
                linkAwait2Gone();

            }
        });
        mAnswer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept and reject for the second card, mLinkAwait1, with the same flow as the
                // first pair.
                respond(true);
                linkAwait1Gone();
            }
        });
        mHangup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respond(false);
                linkAwait1Gone();

            }
        });
    }

    /**
     * Builds a listener that pads contentView by the hidden height below the visible frame.
     * Example: a screen height of 1920 with r.bottom 1100 gives bottom padding 820, and a fully
     * visible frame resets it to 0. Padding is written only when it changes, since each setPadding
     * triggers another layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - r.bottom;
                if (diff != 0) {
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    private void initListener() {
        // Only shows the keyboard for mEtContent.
        showInputManager(mEtContent);
    }

    private void showInputManager(final EditText editText) {
        // Focus must be enabled and requested before showSoftInput, which works on the focused
        // view. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Attaches the keyboard listener to mCoordinatorLayout's tree observer; it then runs on
        // every layout pass.
        mCoordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
        InputMethodManager inputManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 1);
    }

    /**
     * Treats the keyboard as open when the hidden part of the screen exceeds a third of its
     * height. Example: on a 1920 screen the threshold is 640, so r.bottom 1100 gives 820 and the
     * views rise by 820, while r.bottom 1920 gives 0 and they return.
     */
    ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onGlobalLayout() {
            Rect r = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDifference;
            // Notched screens measure the visible height, r.bottom minus r.top, so the top inset
            // also counts. Example: r.top 80 and r.bottom 1100 on a 1920 screen give 900.
            if (ActivityUtil.hasNotchInScreen(mContext)) {
                heightDifference = WindowManagerUtils.getScreenHight() - (r.bottom - r.top);

            } else {
                heightDifference = WindowManagerUtils.getScreenHight() - r.bottom;
            }
            boolean isKeyboardShowing = false;
            if (heightDifference > WindowManagerUtils.getScreenHight() / 3) {
                isKeyboardShowing = true;
            }
            if (isKeyboardShowing) {
                // A duration of 0 moves mInputBoard, autolin and mLlGiftShow instantly, so they
                // follow the keyboard without lag.
                mInputBoard.animate().translationY(-heightDifference).setDuration(0).start();
                autolin.animate().translationY(-heightDifference).setDuration(0).start();
                mLlGiftShow.animate().translationY(-heightDifference).setDuration(0).start();
                // Quiz buttons move by fixed amounts, 50 pixels on notched screens and 170
                // otherwise, rather than by the keyboard height.
                if (liveRoomInfoEntity != null && liveRoomInfoEntity.getData() != null && liveRoomInfoEntity.getData().isHave_guess()) {
                    if (ActivityUtil.hasNotchInScreen(mContext)) {
                        resurgence.animate().translationY(-50).setDuration(0).start();
                        answercode.animate().translationY(-50).setDuration(0).start();
                    } else {
                        resurgence.animate().translationY(-170).setDuration(0).start();
                        answercode.animate().translationY(-170).setDuration(0).start();
                    }

                }


                // The gift strip stays hidden while the keyboard is up and comes back when the
                // keyboard closes.
                mGiftCon.setVisibility(View.GONE);
            } else {
                // The return uses the default animation duration instead of 0, so the views slide
                // back down.
                mInputBoard.animate().translationY(0).start();
                autolin.animate().translationY(0).start();
                mLlGiftShow.animate().translationY(0).start();
                if (liveRoomInfoEntity != null && liveRoomInfoEntity.getData() != null && liveRoomInfoEntity.getData().isHave_guess()) {
                    resurgence.animate().translationY(0).start();
                    answercode.animate().translationY(0).start();
                }


                mGiftCon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the root view returned by the base class and adds a top margin of 20 to
        // mBackground through StatusBarCompat.compensateMarginTop.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        StatusBarCompat.compensateMarginTop(mBackground, 20);
        return rootView;
    }

    private void installReceiveListener() {
        // A static flag on MyApplication; onDestroyView sets it back to false.
        MyApplication.isHalfScreen = true;
        // Replaces the global receive listener, so while this view exists every incoming IM
        // message is handled here first.
        io.rong.imkit.RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int left) {
                //接收消息
                Log.d("ddd", "onReceived left = " + left + "、、" + message.getObjectName() + "------" + message.toString());

                // Private conversations bump the app-wide unread count, and the badge is redrawn
                // on the main thread. red_point is tested for null because the view may already be
                // unbound.
                if (message.getConversationType().toString().equals("PRIVATE")) {
                    AppConstant.unReadCount++;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (red_point != null) {
                                if (AppConstant.unReadCount > 0) {
                                    red_point.setVisibility(View.VISIBLE);
                                    red_point.setText("" + AppConstant.unReadCount);
                                } else {
                                    red_point.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                }
                // Every message, private or not, then goes to both RongImDispose and
                // RongMessageUtil, and the listener returns false each time.
                RongImDispose(message.getObjectName(), message, left);
                RongMessageUtil.setMessageReceived(message.getObjectName(), message, left);
                return false;
            }
        });
    }

    /**
     * Dispatches on the message's object name. A null name makes the string switch throw
     * NullPointerException, and unknown names fall to default and are ignored. Many view updates
     * are posted to handler, and several cases read liveRoomInfoEntity or intent extras, so they
     * expect room info and an attached activity.
     */
    private void RongImDispose(String ObjectName, Message message, int left) {
        switch (ObjectName) {
            case "Living:SystemNewsMessage":
                EventBus.getDefault().post(new BusEvent.MessageReceived(message, left));
                break;
            case "Living:ChatRoomMsg":
                EventBus.getDefault().post(new BusEvent.MessageReceived(message, left));
                break;
            case "RC:TxtMsg":
                // Plain text counts only when its target id matches this room's targetId extra;
                // text from other conversations is dropped.
                if (getActivity().getIntent().getStringExtra("targetId").equals(message.getTargetId())) {
                    EventBus.getDefault().post(new BusEvent.MessageReceived(message, left));
                }
                break;
            case "RC:GiftMsg":
                EventBus.getDefault().post(new BusEvent.MessageReceived(message, left));
                // Each gift shows both in the gift strip and in the animation layer. userId is the
                // nickname plus the gift type, and gift_anim is the nickname plus the current time
                // in milliseconds. Example: nickname A sending type 3 gives userId "A3".
                GiftMessage giftMessage = (GiftMessage) message.getContent();
                GiftVo vo = new GiftVo();
                vo.setName(giftMessage.getUserInfo().getName());
                vo.setGift_type(giftMessage.getType());
                vo.setUserId(giftMessage.getUserInfo().getName() + giftMessage.getType());
                vo.setNum(1);
                vo.setUserImage(giftMessage.getThumb_avatar());
                vo.setGift_anim(giftMessage.getUserInfo().getName() + System.currentTimeMillis());
                giftManger.addGift(vo);
                mGifAnimManager.addGift(vo);
                break;
            case "Living:FollowMessage":
                SystemMessage systemMessage = (SystemMessage) message.getContent();
                Log.d("SystemMessag", systemMessage.toString());
                bullet_screen(systemMessage.getLevel(), systemMessage.getUser_avatar(), systemMessage.getNickName(), systemMessage.getBullet_content());
                break;
            case "Living:OrderMessage":
                ReservationMessage reservationMessage = (ReservationMessage) message.getContent();
                Log.d("SystemMessag", reservationMessage.toString());
                // Orders and reservations share the ReservationMessage shape. Each plays a
                // one-count animation named after its message type and adds a bullet line.
                gift_anim(reservationMessage.getNickName(), "OrderMessage", 1);
                bullet_screen(reservationMessage.getLevel(), reservationMessage.getUser_avatar(), reservationMessage.getNickName(), reservationMessage.getBullet_content());
                break;
            case "Living:ReservationMessage":
                ReservationMessage reservationMessage2 = (ReservationMessage) message.getContent();
                Log.d("SystemMessag", reservationMessage2.toString());
                gift_anim(reservationMessage2.getNickName(), "ReservationMessage", 1);
                bullet_screen(reservationMessage2.getLevel(), reservationMessage2.getUser_avatar(), reservationMessage2.getNickName(), reservationMessage2.getBullet_content());
                break;
            case "Living:TipMessage":
                final ComeLiveMessage clientComeMessage = (ComeLiveMessage) message.getContent();
                // Shows the arrival banner with a rounded avatar; the next message handled by
                // either onEventMainThread hides it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mComeLiveroom != null) {
                            mComeLiveroom.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.mContext).load(clientComeMessage.getIconUrl())
                                    .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                    .crossFade(1000)
                                    .into(mMessageHeard);
                            mMessageContent.setText("：来看房了!");
                            mName.setText(clientComeMessage.getNickName());
                        }

                    }
                });
                break;
            case "live:together:join":
                final LiveMessage liveMessage = (LiveMessage) message.getContent();
                Log.d("liveMessage", liveMessage.toString());
                // The parent and child stream ids are saved under fixed preference keys before
                // deciding who starts playback.
                PreferencesUtils.putString(getActivity(), "live:together:agree:parent_stream_id", liveMessage.getParent_stream_id());
                PreferencesUtils.putString(getActivity(), "live:together:agree:ChildStreamId", liveMessage.getChild_stream_id());

                // When this user is the one linking, an external link broadcasts startPlay_extern
                // immediately and sets is_extern. Otherwise, and for every other viewer, startPlay
                // is broadcast from handler and waiting cards without answer buttons are cleared.
                if (isMyslefLink) {
                    if (liveMessage.is_extern()) {
                        Intent mIntent = new Intent("startPlay_extern");
                        getActivity().sendBroadcast(mIntent);
                        is_extern = true;
                        link_forbid();
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent mIntent = new Intent("startPlay");
                                getActivity().sendBroadcast(mIntent);
                                link_Awaiting_disappear();

                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent mIntent = new Intent("startPlay");
                            getActivity().sendBroadcast(mIntent);
                            link_Awaiting_disappear();
                        }
                    });
                }

                // Runs after the playback step. The link icon follows could_link_mic unless it is
                // in the linking state (tag 2), which stays until the link ends.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ((int) mIconLink.getTag() != 2) {
                            if (liveMessage.isCould_link_mic()) {
                                link_canapply();

                            } else {
                                link_forbid();
                            }
                        }
                    }
                });


                break;
            case "live:together:apply":
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Someone has applied, so further applications are blocked until a join,
                        // deny or close-child message sets the icon again.
                        link_forbid();
                    }
                });

                break;
            case "live:together:deny":
                // A refusal shows the broker id again, clears waiting cards and sets the icon from
                // could_link_mic.
                final TogetherDenyMessage togetherDenyMessage = (TogetherDenyMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBrokerId != null) {
                            mBrokerId.setVisibility(View.VISIBLE);
                        }
                        link_Awaiting_disappear();
                        if (togetherDenyMessage.isCould_link_mic()) {
                            link_canapply();
                        } else {
                            link_forbid();
                        }
                    }
                });
                break;
            case "live:join:audience":
                final LiveHeadMessage liveHeadMessage = (LiveHeadMessage) message.getContent();

                // The count only rises here. With peoplenum "12", a message carrying 10 keeps "12"
                // and one carrying 15 sets "15".
                if (liveHeadMessage.getAudience() > Integer.parseInt(peoplenum)) {
                    peoplenum = String.valueOf(liveHeadMessage.getAudience());
                } else {
                    peoplenum = peoplenum;
                }
                Log.i("live:update:audience", "liveHeadMessage:添加" + liveHeadMessage.getAvatar().getNickname() + "--人数:" + liveHeadMessage.getAudience() + "头像:" + liveHeadMessage.getAvatar());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWatchNum != null) {
                            mWatchNum.setText(peoplenum + " 人");
                            int i = 0;
                            boolean is_repetition = false;
                            // The duplicate check scans the whole list by avatar id, so a viewer
                            // who is already shown is not added again.
                            for (i = 0; i < watch_head.size(); i++) {
                                if (watch_head.get(i).getId() == liveHeadMessage.getAvatar().getId()) {
                                    is_repetition = true;
                                }
                            }
                            if (!is_repetition) {
                                // When the strip already holds more than 100 avatars, only the
                                // first 55 are kept before the newcomer goes to the front, so 101
                                // entries become 56.
                                if (watch_head.size() > 100) {
                                    List<LiveHeadMessage.AvatarBean> newHeads = new ArrayList<>();
                                    for (i = 0; i < 55; i++) {
                                        newHeads.add(watch_head.get(i));
                                    }
                                    watch_head.clear();
                                    watch_head.addAll(newHeads);
                                    watch_head.add(0, liveHeadMessage.getAvatar());
                                } else {
                                    watch_head.add(0, liveHeadMessage.getAvatar());
                                }
                            }

                            hListViewAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
            case "live:quit:audience":
                final LiveQuitMessage liveQuitMessage = (LiveQuitMessage) message.getContent();
                // Quit messages take the server's count as it is, so the shown number can go down
                // here.
                peoplenum = String.valueOf(liveQuitMessage.getAudience());
                Log.i("live:update:audience", "liveHeadMessage:移除" + liveQuitMessage.getAvatar().getNickname() + "--人数：" + liveQuitMessage.getAudience() + "头像:" + liveQuitMessage.getAvatar());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWatchNum != null) {
                            mWatchNum.setText(peoplenum + " 人");
                            // Removes every entry with the quitting id. The i-- re-checks the
                            // index that the next element has just shifted into.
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
            case "live:update:silver":
                final LiveSilverMessage liveSilverMessage = (LiveSilverMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mShangyinNum != null) {
                            // The running silver total from the message replaces the value that
                            // room info set.
                            mShangyinNum.setText(String.valueOf(liveSilverMessage.getSilver()));
                        }
                    }
                });
                break;
            case "live:close:parent":


                // Stored so that onStart can rebuild the end screen. The message is ignored
                // entirely until room info has loaded.
                closeParentMessage = (CloseParentMessage) message.getContent();
                if (closeParentMessage != null && liveRoomInfoEntity != null && liveRoomInfoEntity.getData() != null) {
                    // Quiz rooms go to the quiz finish screen with guess_activity_id; other rooms
                    // get the end screen with totals, follow state and share fields. Both paths
                    // then broadcast leaveroom.
                    if (liveRoomInfoEntity.getData().isHave_guess()) {
                        Intent intent = new Intent(getActivity(), LiveAnswerFinishActivity.class);
                        intent.putExtra("live_guess_activity_id", "" + guess_activity_id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ZhiBoJieShu_CustomerActivity.class);
                        intent.putExtra("total_silver", closeParentMessage.getTotal_silver());
                        intent.putExtra("total_audience", closeParentMessage.getTotal_audience());
                        // Integer.valueOf requires the live_record_id extra to be a decimal
                        // string.
                        intent.putExtra("live_record_id", Integer.valueOf(getActivity().getIntent().getStringExtra("live_record_id")));
                        intent.putExtra("broker_uid", closeParentMessage.getBroker_uid());
                        intent.putExtra("house_id", closeParentMessage.getHouse_id());
                        intent.putExtra("isAttention", isAttention);
                        intent.putExtra("share_housename", liveRoomInfoEntity.getData().getHouse_name());
                        intent.putExtra("share_brokerhead", liveRoomInfoEntity.getData().getUser_avatar());
                        startActivity(intent);
                    }
                    Intent mIntent = new Intent("leaveroom");
                    getActivity().sendBroadcast(mIntent);
                }

                break;
            case "live:close:child":
                final CloseChildMessage closeChildMessage = (CloseChildMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // is_extern is used once: the close that follows an external link only
                        // clears the flag. Any other close broadcasts the child stream id for
                        // release and hides the first visible child window.
                        if (is_extern) {
                            is_extern = false;
                        } else {
                            Intent mIntent = new Intent("releaseViewAndRemoteViewIndex");
                            mIntent.putExtra("releaseViewAndRemoteViewIndex", closeChildMessage.getChild_stream_id());
                            getActivity().sendBroadcast(mIntent);
                            breaker_link_childall();
                        }
                        // After any child close this viewer is no longer linked, and the icon
                        // follows could_link_mic.
                        isMyslefLink = false;
                        if (closeChildMessage.isCould_link_mic()) {
                            link_canapply();
                        } else {
                            link_forbid();
                        }
                    }
                });
                break;
            case "Living:SponsorMicViewNoticeMessage":
                final AwatingLinkMessage mAwatingLinkMessage = (AwatingLinkMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exceptions while filling the card, such as a level that does not parse,
                        // are swallowed, so such a message simply does not show.
                        try {
                            link_Awaiting(mAwatingLinkMessage);
                        } catch (Exception e) {

                        }

                    }
                });
                break;
            case "live:extern:open":
                final OpenExtrapositionMessage openExtrapositionMessage = (OpenExtrapositionMessage) message.getContent();
                // A repeat of the current URL does nothing. A new URL goes out as VISIBLE_PALY for
                // the linked viewer and as VISIBLE_PALY_CUSTOMER for everyone else.
                if (!openExtrapositionMessage.getExtern_url().equals(urlPlayExt)) {
                    urlPlayExt = openExtrapositionMessage.getExtern_url();
                    if (isMyslefLink) {
                        Intent mIntent = new Intent("VISIBLE_PALY");
                        mIntent.putExtra("stringopenouterlink", urlPlayExt);
                        getActivity().sendBroadcast(mIntent);
                    } else {
                        Intent mIntent = new Intent("VISIBLE_PALY_CUSTOMER");
                        mIntent.putExtra("stringopenouterlink", urlPlayExt);
                        getActivity().sendBroadcast(mIntent);
                    }
                }
                break;
            case "live:extern:close":
                // Clearing the stored URL lets a later open message with the same address take
                // effect.
                urlPlayExt = "";
                if (isMyslefLink) {
                    Intent mIntent = new Intent("GONE_PALY");
                    getActivity().sendBroadcast(mIntent);
                } else {
                    Intent mIntent = new Intent("GONE_PALY_CUSTOMER");
                    getActivity().sendBroadcast(mIntent);
                }
                break;
            case "live:anchor:busy":

                // Shows the busy overlay and broadcasts enableSpeaker. live:anchor:normal reverses
                // both, broadcasting is_enableSpeaker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBrokerBusyImage != null) {
                            mBrokerBusyImage.setVisibility(View.VISIBLE);
                            mBrokerBusyHint.setVisibility(View.VISIBLE);
                        }

                    }
                });
                Intent intentSpeaker = new Intent("enableSpeaker");
                getActivity().sendBroadcast(intentSpeaker);
                break;
            case "live:anchor:normal":
                Intent intentSpeaker1 = new Intent("is_enableSpeaker");
                getActivity().sendBroadcast(intentSpeaker1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBrokerBusyImage != null) {
                            mBrokerBusyImage.setVisibility(View.GONE);
                            mBrokerBusyHint.setVisibility(View.GONE);
                        }
                    }
                });


                break;
            case "live:quizgame:question":
                final LiveQuestionMessage liveQuestionMessage = (LiveQuestionMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any open late-comer popup is dismissed before the question is handled.
                        if (popComeLate != null) {
                            popComeLate.dismiss();
                        }
                    }
                });
                Log.d("liveQuestionMessage", liveQuestionMessage.toString());
                // Each question id is fetched once. isPopShow is set so the delayed late popup
                // from getLiveRoomInfo does not appear over the question.
                if (questionumber != liveQuestionMessage.getQuestion_id()) {
                    questionumber = liveQuestionMessage.getQuestion_id();
                    getQuestion(liveQuestionMessage.getGuess_activity_id(), liveQuestionMessage.getQuestion_id());
                    isPopShow = true;
                }
                break;
            case "live:quizgame:answer":
                final LiveAnswerMessage liveAnswerMessage = (LiveAnswerMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (popComeLate != null) {
                            popComeLate.dismiss();
                        }
                    }
                });
                Log.d("liveAnswerMessage", liveAnswerMessage.toString());
                // Answers are fetched for every answer message; there is no repeat check like the
                // one for questions.
                getAnswer(liveAnswerMessage.getAnswers_count_id());
                isPopShow = true;
                break;
            case "Living:SendRedPacketMessage":
                final RedPacketMessage redPacketMessage = (RedPacketMessage) message.getContent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the red button. Ids arrive as strings: null becomes 0 and others
                        // go through Integer.valueOf. Example: broker "12" with client null gives
                        // 12 and 0, so the next tap sends a broker-only request.
                        mRedBao.setVisibility(View.VISIBLE);
                        if (redPacketMessage.getPacket_broker_id() != null) {
                            packet_broker_id = Integer.valueOf(redPacketMessage.getPacket_broker_id());
                        } else {
                            packet_broker_id = 0;
                        }
                        if (redPacketMessage.getPacket_client_id() != null) {
                            packet_client_id = Integer.valueOf(redPacketMessage.getPacket_client_id());
                        } else {
                            packet_client_id = 0;
                        }
                    }
                });
                break;
            case "RC:InfoNtf":
                EventBus.getDefault().post(new BusEvent.MessageReceived(message, left));
                break;
            case "live:quizgame:notice":
                // Reloads room info and reapplies it to the views, which re-evaluates the quiz
                // buttons and the late popup.
                liveroominfo(true);
                break;
            case "live:quizgame:video":
                VideoMessage videoMessage = (VideoMessage) message.getContent();
                // Forwards the advert video through a broadcast whose action has the same name as
                // the message.
                Intent mIntent = new Intent("live:quizgame:video");
                mIntent.putExtra("Adver_video", videoMessage.getAdver_video());
                getActivity().sendBroadcast(mIntent);
                break;
            case "live:guess:result":
                LiveResultMessage liveResultMessage = (LiveResultMessage) message.getContent();
                // Result messages carry only the activity id; the popup content is fetched by
                // getHttpData.
                getHttpData(liveResultMessage.getGuess_activity_id());
                break;
            default:
                break;
        }
    }

    /**
     * Posts guess_activity_id to 2821/android. On status 100000 with a data object it parses
     * LiveAnswerFinishEntity and shows the finish popup at the bottom of mCoordinatorLayout.
     * Missing data shows a toast, other statuses show msg, and network errors are ignored.
     */
    public void getHttpData(int live_guess_activity_id) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("guess_activity_id", live_guess_activity_id);
        getData("2821/android", new JSONObject(mParams).toString().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }


            @Override
            public void onResponse(String response, int id) {
                Log.e("2821/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            LiveAnswerFinishEntity mLiveAnswerFinishEntity = new Gson().fromJson(response, LiveAnswerFinishEntity.class);
                            Log.d("ENDPOP", mLiveAnswerFinishEntity.toString());
                            PopLiveAnswerFinish mPopLiveTiXian = new PopLiveAnswerFinish(getActivity(), mLiveAnswerFinishEntity, getActivity().getWindow());
                            mPopLiveTiXian.showAtLocation(mCoordinatorLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends the guess activity and question ids to 2811/android. On success it updates the
     * life-card count and opens AnswerActivity in question mode with the raw response. Status
     * 600001 calls setExit, and other statuses show msg. The progress indicator is dismissed on
     * both the error and the response paths.
     */
    private void getQuestion(int guess_activity_id, int question_id) {
        GetAanswer mGetAanswer = new GetAanswer();
        mGetAanswer.setGuess_activity_id(guess_activity_id);
        mGetAanswer.setQuestion_id(question_id);
        getData("2811/android", mGetAanswer.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2811/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2811/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        GetAnswer comeLiveEntity = new Gson().fromJson(response, GetAnswer.class);
                        resurgenceNum.setText(comeLiveEntity.getData().getUser_info().getLife_card_num() + "");
                        Intent intent = new Intent(getActivity(), AnswerActivity.class);
                        intent.putExtra("type", "question");  //问题
                        intent.putExtra("context", response);
                        startActivity(intent);
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //提交问题

    private void getAnswer(int answers_count_id) {
        // Posts answers_count_id to 2813/android. Success works like getQuestion but opens
        // AnswerActivity in answers mode. Here dissmissProgress runs only on success or on a
        // network error.
        PutQuestionParam putQuestionParam = new PutQuestionParam();
        putQuestionParam.setAnswers_count_id(answers_count_id);
        getData("2813/android", putQuestionParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2813/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2813/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        PutQuestionEntity putQuestionEntity = new Gson().fromJson(response, PutQuestionEntity.class);
                        resurgenceNum.setText(putQuestionEntity.getData().getUser_info().getLife_card_num() + "");
                        dissmissProgress();
                        Intent intent = new Intent(getActivity(), AnswerActivity.class);
                        intent.putExtra("type", "answers");   //答案
                        intent.putExtra("context", response);
                        startActivity(intent);
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void hideInput() {
        // Hides the keyboard through the decor view's window token, which works whichever view
        // holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from the recharge screen, since the balance may have changed there.
        if (zhifu) {
            if (diamond_num != null) {
                diamond_num.setText(PreferencesUtils.getString(getActivity(), "accpintNum"));
            }

            zhifu = false;
        }
        // The unread count is app-wide and may change while another screen is in front, so the
        // badge is refreshed on every resume.
        if (AppConstant.unReadCount > 0) {
            red_point.setVisibility(View.VISIBLE);
            red_point.setText("" + AppConstant.unReadCount);
        } else {
            red_point.setVisibility(View.GONE);
        }

    }

    /**
     * The parsed gift catalogue. It is null when preferences held no valid list, which disables
     * the gift button.
     */
    GiftListEntity mGiftListEntity;

    private void showPopupWindow(View parent, List<GiftListEntity.DataBean> mListEntity) {
        // Copies each item with flage set to false, so every popup starts with nothing highlighted
        // and selections never change the shared catalogue. This local list shadows the field of
        // the same name.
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
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_live_gift, null);
        CustomGridView mGridView = (CustomGridView) view.findViewById(R.id.gridview_radio);
        RelativeLayout congzhi = (RelativeLayout) view.findViewById(R.id.congzhi);
        // From here on diamond_num points at this popup's label, so later balance updates go to
        // the newest popup.
        diamond_num = (TextView) view.findViewById(R.id.diamond_num);
        Button send_diamond = (Button) view.findViewById(R.id.send_diamond);
        final GIftAdapter mGiftAdapter = new GIftAdapter(getActivity(), mGiftListEntity);
        mGridView.setAdapter(mGiftAdapter);
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        diamond_num.setText(diamond);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the bars only if they are still INVISIBLE, then clears the selected
                // code and type.
                if (mButtonBoard.getVisibility() == View.INVISIBLE) {
                    mButtonBoard.setVisibility(View.VISIBLE);
                    mLiveChatlist.setVisibility(View.VISIBLE);
                }
                giftType = "";
                giftPosition = "";
            }
        });
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // A tap highlights the item and records the type, code and price used by send.
                mGiftAdapter.changeState(position);
                giftPosition = "" + mGiftListEntity.get(position).getType();
                giftType = mGiftListEntity.get(position).getCode();
                giftDiamond = mGiftListEntity.get(position).getSilver();

            }
        });
        congzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBroker", PreferencesUtils.getBoolean(getActivity(), "isBroker"));
                openActivity(MyZhanghuNewActivity.class, bundle);
                zhifu = true;
            }
        });

        send_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no price recorded nothing has been selected, so the tap does nothing.
                if (!TextUtils.isEmpty(giftDiamond)) {
                    // The balance label may hold a decimal: Double.valueOf then intValue truncates
                    // it, so "12.9" counts as 12, and with a price of 15 the user is told to
                    // recharge. Integer.parseInt requires the price to be a whole-number string.
                    if (Double.valueOf(diamond_num.getText().toString()).intValue() < Integer.parseInt(giftDiamond)) {
                        ToastMessage.showToast(getActivity(), "余额不足,请充值");
                    } else {
                        if (!TextUtil.isEmpty(giftPosition)) {
                            // The gift is animated locally at once and queued. The charge and the
                            // room broadcast happen later, when runnable sends it.
                            GiftVo vo1 = new GiftVo();
                            vo1.setUserId(liveRoomInfoEntity.getData().getUser_nickname() + giftPosition);
                            vo1.setName(liveRoomInfoEntity.getData().getUser_nickname());
                            vo1.setNum(1);
                            vo1.setGift_type(giftPosition);
                            vo1.setUserImage(liveRoomInfoEntity.getData().getUser_avatar());
                            try {
                                giftManger.addGift(vo1);
                                mGifAnimManager.addGift(vo1);
                                // Any exception from the managers or the queue ends the handler
                                // quietly.
                                mGiftSaveEntities.offer(new GiftSaveEntity(giftType, giftPosition));
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "请选择礼物~~");
                        }
                    }

                }
            }
        });
    }
//直播间送礼物

    protected void sendgift(String gift_code, TextView diamond_num, final String gift_numtype) {
        // Posts type 2, the live record id, the broker uid and the gift code to 1104/android. On
        // success the response and gift type go to sendAll; other statuses show msg.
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
                        sendAll(response, gift_numtype);
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void sendAll(String response, String gift_numtype) {
        // diamond_num is already set here, because gifts enter the queue only from the popup. The
        // stored and shown balance both take remain_diamonds, then the GiftMessage with type and
        // avatar goes to the room.
        GiftMessage content = new GiftMessage(gift_numtype, liveRoomInfoEntity.getData().getUser_avatar());
        SendGiftEntity sendGiftEntity = new Gson().fromJson(response, SendGiftEntity.class);
        diamond = String.valueOf(sendGiftEntity.getData().getRemain_diamonds());
        diamond_num.setText(String.valueOf(sendGiftEntity.getData().getRemain_diamonds()));
        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(msg, false);
    }

    private void shareRoomToWeChat(SHARE_MEDIA platform) {
        // Shares the link, title, description and image from room info through ShareGateway,
        // reporting to umShareListener.
        ShareGateway.shareWeb(getActivity(), platform, WebPageUrl.fromServer(liveRoomInfoEntity.getData().getShare_link()), liveRoomInfoEntity.getData().getShare_title(), liveRoomInfoEntity.getData().getShare_desc(), new UMImage(getActivity(), liveRoomInfoEntity.getData().getShare_image()), liveRoomInfoEntity.getData().getShare_desc(), umShareListener);
    }

    /**
     * Maps linear_wechat to WEIXIN and linear_group to WEIXIN_CIRCLE; other ids are ignored.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linear_wechat:
                    shareRoomToWeChat(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.linear_group:
                    shareRoomToWeChat(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                default:
                    break;
            }

        }

    };
    /**
     * Each outcome shows a toast, and only a successful share calls httpData to refresh the
     * life-card count.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), " 分享成功", Toast.LENGTH_SHORT).show();
            httpData();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * A request map shared by httpData and cleared on each call, so no keys carry over from an
     * earlier request.
     */
    private Map<String, Object> mParams = new HashMap<>();

    /**
     * Posts live_guess_activity_id to 2809/android and shows the returned life_card in
     * resurgenceNum.
     */
    public void httpData() {
        mParams.clear();
        mParams.put("live_guess_activity_id", liveRoomInfoEntity.getData().getGuess_activity_id());
        getData("2809/android", new JSONObject(mParams).toString().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }


            @Override
            public void onResponse(String response, int id) {
                Log.e("2809/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            LiveAnswerReadyEntity mLiveAnswerReadyEntity = new Gson().fromJson(response, LiveAnswerReadyEntity.class);
                            resurgenceNum.setText(mLiveAnswerReadyEntity.getData().getLife_card() + "");
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fetches room info for the live_record_id extra. When flage is true the result is also pushed
     * into the views through getLiveRoomInfo; when false only the entity is refreshed. Errors are
     * only logged.
     */
    protected void liveroominfo(final boolean flage) {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getActivity().getIntent().getStringExtra("live_record_id"));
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
                        if (liveRoomInfoEntity != null && flage) {
                            getLiveRoomInfo(liveRoomInfoEntity);
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies room info to the views and fields. It runs each time liveroominfo(true) succeeds,
     * including after quiz notices, so it must be repeatable, and it builds a new GiftManager
     * every time.
     */
    protected void getLiveRoomInfo(LiveRoomInfoEntity liveRoomInfoEntity) {
        Glide.with(getActivity()).load(liveRoomInfoEntity.getData().getBroker_avatar()).into(mIvItemPortrait3);
        Rank.getInstance().selectRank(liveRoomInfoEntity.getData().getBroker_level(), mRank3);
        mShangyinNum.setText(String.valueOf(liveRoomInfoEntity.getData().getBroker_silver()));
        mProgressName.setText(liveRoomInfoEntity.getData().getHouse_name());
        mBrokerId.setText("ID:" + liveRoomInfoEntity.getData().getBroker_uuid());
        diamond = String.valueOf(liveRoomInfoEntity.getData().getUser_diamonds());
        mBrokerNameTv.setText(liveRoomInfoEntity.getData().getBroker_nickname());
        PreferencesUtils.putString(getActivity(), "live_zhubo", liveRoomInfoEntity.getData().getBroker_uuid());
        PreferencesUtils.putString(getActivity(), "liveRoomInfoEntity_thumb_avatar", liveRoomInfoEntity.getData().getBroker_avatar());
        // follow_flag 0 keeps the follow button; any other value hides it and marks the broker as
        // followed.
        if (liveRoomInfoEntity.getData().getFollow_flag() == 0) { //未关注
            isAttention = false;
        } else {
            isAttention = true;
            mAttention.setVisibility(View.GONE);
        }
        red_packet_id = String.valueOf(liveRoomInfoEntity.getData().getRed_packet_id());
        // Packet ids change only when the room reports a red packet; if both ids are 0, the
        // earlier values are kept.
        if (liveRoomInfoEntity.getData().isHas_red_packet()) {
            mRedBao.setVisibility(View.VISIBLE);
            if (liveRoomInfoEntity.getData().getRed_packet_broker_id() != 0 && liveRoomInfoEntity.getData().getRed_packet_client_id() != 0) {
                packet_broker_id = liveRoomInfoEntity.getData().getRed_packet_broker_id();
                packet_client_id = liveRoomInfoEntity.getData().getRed_packet_client_id();
            } else if (liveRoomInfoEntity.getData().getRed_packet_broker_id() != 0) {
                packet_broker_id = liveRoomInfoEntity.getData().getRed_packet_broker_id();
                packet_client_id = 0;
            } else if (liveRoomInfoEntity.getData().getRed_packet_client_id() != 0) {
                packet_broker_id = 0;
                packet_client_id = liveRoomInfoEntity.getData().getRed_packet_client_id();
            }
        }
        // The GiftManager receives giftType and diamond_num as they are at this moment, which are
        // unset until the popup has been used.
        mGiftManager = new GiftManager(getActivity(), liveRoomInfoEntity, giftType, giftManger, mGifAnimManager, diamond_num, getActivity().getIntent().getStringExtra("targetId"));
        mGiftManager.showGift();
        if (liveRoomInfoEntity.getData().getHouse_type() == 1) {
            house_type = "new";
        } else if (liveRoomInfoEntity.getData().getHouse_type() == 2) {
            house_type = "second";
        } else {
            house_type = "rank";
        }
        if (liveRoomInfoEntity.getData().isCould_link_mic()) {
            link_forbid();
        }
        if (liveRoomInfoEntity.getData().is_extern()) {
            is_extern = true;

        }
        // For quiz rooms, a late flag schedules the late-comer popup three seconds later unless a
        // question or answer came first. The quiz buttons are shown, life cards and the activity
        // id are stored, and the link icon gets tag 1. Rooms without a quiz hide those buttons and
        // get tag 0.
        if (liveRoomInfoEntity.getData().isHave_guess()) {
            if (liveRoomInfoEntity.getData().isGuess_late()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPopShow) {
                            popComeLate = new PopComeLate(getActivity());
                            popComeLate.showAtLocation(mHeartLayout, Gravity.CENTER, 0, 0);
                        } else {
                            isPopShow = false;
                        }

                    }
                }, 3000);

            }
            resurgence.setVisibility(View.VISIBLE);
            answercode.setVisibility(View.VISIBLE);
            resurgenceNum.setText(liveRoomInfoEntity.getData().getLife_card_num() + "");
            guess_activity_id = liveRoomInfoEntity.getData().getGuess_activity_id();
            mIconOrder.setBackgroundResource(R.mipmap.icon_reserve);
            mIconLink.setBackgroundResource(R.mipmap.bn_bimai);
            mIconLink.setTag(1);
        } else {
            resurgence.setVisibility(View.GONE);
            answercode.setVisibility(View.GONE);
            mIconOrder.setBackgroundResource(R.mipmap.bn_live_room_reservation);
            mIconLink.setBackgroundResource(R.mipmap.maikefeng);
            mIconLink.setTag(0);
        }
        // Runs after the quiz branch. House type 4 shows icon_reserve and disables the button; any
        // other type restores the reservation icon and enables it, replacing the icon set by the
        // quiz branch.
        if (liveRoomInfoEntity.getData().getHouse_type() == 4) {
            mIconOrder.setBackgroundResource(R.mipmap.icon_reserve);
            mIconOrder.setEnabled(false);
        } else {
            mIconOrder.setBackgroundResource(R.mipmap.bn_live_room_reservation);
            mIconOrder.setEnabled(true);
        }
        // Caches user and broker fields under fixed preference keys for code that reads them
        // later.
        PreferencesUtils.putString(getActivity(), "avatar", liveRoomInfoEntity.getData().getUser_avatar());
        PreferencesUtils.putString(getActivity(), "RIM_rank", "" + liveRoomInfoEntity.getData().getUser_level());
        PreferencesUtils.putString(getActivity(), "RIM_nickname", "" + liveRoomInfoEntity.getData().getUser_nickname());
        PreferencesUtils.putString(getActivity(), "RIM_sex", "" + liveRoomInfoEntity.getData().getUser_sex());
        PreferencesUtils.putString(getActivity(), "Live_broker_name", "" + liveRoomInfoEntity.getData().getBroker_nickname());
        // A non-empty Child_stream_id list in the launching intent blocks link requests.
        if (getActivity().getIntent().getStringArrayListExtra("Child_stream_id").size() > 0) {
            link_forbid();

        }

    }

    /**
     * Loads the current viewers from 1108/android and appends them to watch_head as returned, then
     * refreshes the strip.
     */
    protected void getWatchNum() {
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(getActivity().getIntent().getStringExtra("live_record_id"));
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
                        watch_head.addAll(avatars);
                        hListViewAdapter.notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls 1085/android directly through OkHttpUtils, adding the app version code and a bearer
     * token from the app_token preference. On success it announces the follow to the room and sets
     * isAttention to true, whatever follow_sta was.
     */
    private void attention(int id, String follow_sta) {
        final AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(String.valueOf(id));  //经纪人id
        attentionParam.setFollow_sta(follow_sta);   //状态
        attentionParam.setFollow_type("living");  //类型
        attentionParam.setLive_record_id(String.valueOf(liveRoomInfoEntity.getData().getLive_record_id()));
        Log.i("AttentionParam", attentionParam.toString());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity())))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data", attentionParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1085/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1085/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                SystemMessage content = new SystemMessage("" + liveRoomInfoEntity.getData().getUser_nickname(), "关注", "" + liveRoomInfoEntity.getData().getUser_nickname(), "" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), "关注了经纪人");
                                Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
                                RongIM.getInstance().sendMessage(msg, false);
                                // The local bullet line is drawn only if the button still reads
                                // 关注, and errors while drawing it are ignored.
                                if ("关注".equals(mAttention.getText().toString())) {
                                    mAttention.setVisibility(View.GONE);
                                    try {
                                        bullet_screen(content.getLevel(), content.getUser_avatar(), content.getNickName(), content.getBullet_content());
                                    } catch (Exception e) {
                                    }

                                } else {
                                    mAttention.setText("关注");
                                }
                                isAttention = true;
                            } else {
                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void huifu(String context) {
        // Opens the input board with the given text filled in. The keyboard is not shown and
        // is_show is left unchanged.
        if (mInputBoard.getVisibility() == View.GONE) {
            mButtonBoard.setVisibility(View.INVISIBLE);
            mInputBoard.setVisibility(View.VISIBLE);
        }
        mEtContent.setText(context);
    }

    /**
     * Subscribes on the simple EventBus to tag quality, receiving an int and doing nothing with
     * it.
     */
    @Subscriber(tag = "quality")
    private void getQuality(int quality) {
    }

    public void imageGone() {

        // Stops the loading views and timer, ignoring exceptions raised when views are already
        // gone. If the advert view is still bound, it is hidden, the main content is shown, and a
        // tap on the content closes the input board and floats a heart.
        try {
            mPromptBusy.setVisibility(View.GONE);
            mLoadingLl.setVisibility(View.GONE);
            mliveLoading.stop_timer();
        } catch (Exception e) {

        }
        if (mGuanggao != null) {
            mGuanggao.setVisibility(View.GONE);
            mMainContent.setVisibility(View.VISIBLE);
            mMainContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInputBoard.getVisibility() == View.VISIBLE) {
                        mButtonBoard.setVisibility(View.VISIBLE);
                        mInputBoard.setVisibility(View.GONE);
                        is_show = false;
                       hideInput();
                    }

                    mHeartLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            int rgb = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                            mHeartLayout.addHeart(rgb,
                                    Rank.getInstance().headImg(random.nextInt(3)),
                                    Rank.getInstance().headImg(random.nextInt(3))
                            );
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the life-card count shown in resurgenceNum.
     */
    public void showlivecord(String num) {
        resurgenceNum.setText(num);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back from booking with is_end_show set rebuilds the end screen from
        // closeParentMessage and broadcasts leaveroom.
        if (is_Ding) {
            is_Ding = false;
            if (is_end_show) {
                is_end_show = false;
                Intent intent = new Intent(getActivity(), ZhiBoJieShu_CustomerActivity.class);
                intent.putExtra("total_silver", closeParentMessage.getTotal_silver());
                intent.putExtra("total_audience", closeParentMessage.getTotal_audience());
                intent.putExtra("live_record_id", Integer.valueOf(getActivity().getIntent().getStringExtra("live_record_id")));
                intent.putExtra("broker_uid", closeParentMessage.getBroker_uid());
                intent.putExtra("house_id", closeParentMessage.getHouse_id());
                intent.putExtra("isAttention", isAttention);
                intent.putExtra("share_housename", liveRoomInfoEntity.getData().getHouse_name());
                intent.putExtra("share_brokerhead", liveRoomInfoEntity.getData().getUser_avatar());
                intent.putExtra("broker_name", liveRoomInfoEntity.getData().getBroker_nickname());
                startActivity(intent);
                Intent mIntent = new Intent("leaveroom");
                getActivity().sendBroadcast(mIntent);
            }

        }
        // Every start broadcasts is_enableSpeaker, the same action a live:anchor:normal message
        // sends.
        Intent mIntent = new Intent("is_enableSpeaker");
        getActivity().sendBroadcast(mIntent);
    }

    /**
     * The share_type methods draw the share line locally, then send a SystemMessage with the
     * platform label to the room. They differ only in their labels.
     */
    public void share_type_WEIXIN() {
        bullet_screen("" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), liveRoomInfoEntity.getData().getUser_nickname(), "分享了直播到微信");
        SystemMessage content = new SystemMessage("" + liveRoomInfoEntity.getData().getUser_nickname(), "微信", "" + liveRoomInfoEntity.getData().getUser_nickname(), "" + liveRoomInfoEntity.getData().getUser_level(), "" + liveRoomInfoEntity.getData().getUser_avatar(), "分享了直播到微信");
        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(msg, true);
    }

    public void share_type_WEIXIN_CIRCLE() {
        bullet_screen("" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), liveRoomInfoEntity.getData().getUser_nickname(), "分享了直播到朋友圈");
        SystemMessage content = new SystemMessage("" + liveRoomInfoEntity.getData().getUser_nickname(), "朋友圈", "" + liveRoomInfoEntity.getData().getUser_nickname(), "" + liveRoomInfoEntity.getData().getUser_level(), "" + liveRoomInfoEntity.getData().getUser_avatar(), "分享了直播到朋友圈");
        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(msg, true);

    }

    public void share_type_SINA() {
        bullet_screen("" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), liveRoomInfoEntity.getData().getUser_nickname(), "分享了直播到微博");
        SystemMessage content = new SystemMessage(liveRoomInfoEntity.getData().getUser_nickname(), "微博", liveRoomInfoEntity.getData().getUser_nickname(), "" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), "分享了直播到微博");
        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(msg, true);

    }

    public void share_type_QQ() {
        bullet_screen("" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), liveRoomInfoEntity.getData().getUser_nickname(), "分享了直播到QQ");
        SystemMessage content = new SystemMessage("" + liveRoomInfoEntity.getData().getUser_nickname(), "QQ", "" + liveRoomInfoEntity.getData().getUser_nickname(), "" + liveRoomInfoEntity.getData().getUser_level(), "" + liveRoomInfoEntity.getData().getUser_avatar(), "分享了直播到QQ");
        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(msg, true);

    }

    public void share_type_REDPACKET() {
        bullet_screen("" + liveRoomInfoEntity.getData().getUser_level(), liveRoomInfoEntity.getData().getUser_avatar(), liveRoomInfoEntity.getData().getUser_nickname(), "抢红包");
        SystemMessage content = new SystemMessage("" + liveRoomInfoEntity.getData().getUser_nickname(), "抢红包", ""
                + liveRoomInfoEntity.getData().getUser_nickname(), "" + liveRoomInfoEntity.getData().getUser_level(),
                "" + liveRoomInfoEntity.getData().getUser_avatar(), "抢红包");
        Message msg = Message.obtain(getActivity().getIntent().getStringExtra("targetId"), Conversation.ConversationType.CHATROOM, content);
        RongIM.getInstance().sendMessage(msg, true);
    }

    /**
     * Shows the follow button.
     */
    public void is_attention_true() {
        mAttention.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the follow button.
     */
    public void is_attention_false() {
        mAttention.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears each gift manager, then removes runnable so no queued gift is sent after
        // detaching.
        giftManger.delectGift();
        if (mGifAnimManager != null) {
            mGifAnimManager.delectGift();
        }
        if (mGiftManager != null) {
            mGiftManager.delectGift();
        }
        if (mGiftTranManager != null) {
            mGiftTranManager.delectGift();
        }
        handler.removeCallbacks(runnable);
    }


    /**
     * Clears the half-screen flag set in installReceiveListener and unbinds views, so the bound fields are null after
     * this point. Glide requests for a fragment may only be paused from the main thread, hence the
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.isHalfScreen = false;
        // installReceiveListener's listener held this page: the app's own listener again.
        io.rong.imkit.RongIM.setOnReceiveMessageListener(RongMessageUtil.RECEIVER);
        ButterKnife.unbind(this);
        // Drops the default io.rong bus registration.
        io.rong.eventbus.EventBus.getDefault().unregister(this);//解绑定
        if (Util.isOnMainThread()) {
            Glide.with(this).pauseRequests();
        }
    }

    /**
     * Queries 1187/android with red_packet_id from room info. If the packet was already got, it
     * opens OpenRedPaketCustomerNoneActivity; if it is snatched out, RedPacketNoneActivity;
     * otherwise RedPacketKaiActivity with the house name and live record id. The red_packet_id
     * must parse as an integer.
     */
    private void getRedPacket_state() {
        RedPacketStateParam mRedPacketStateParam = new RedPacketStateParam();
        mRedPacketStateParam.setRed_packet_id(Integer.valueOf(red_packet_id));
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity())))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1187/android")
                .addParams("data", mRedPacketStateParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1187/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1187/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                RedPacketStateEntity mRedPacketStateEntity = new Gson().fromJson(response, RedPacketStateEntity.class);
                                if (mRedPacketStateEntity.getData().isIs_got()) {
                                    Intent intent = new Intent(getActivity(), OpenRedPaketCustomerNoneActivity.class);
                                    intent.putExtra("red_packet_id", Integer.valueOf(red_packet_id));
                                    startActivity(intent);
                                } else if (mRedPacketStateEntity.getData().isSnatch_over()) {
                                    Intent intent = new Intent(getActivity(), RedPacketNoneActivity.class);
                                    intent.putExtra("red_packet_id", Integer.valueOf(red_packet_id));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), RedPacketKaiActivity.class);
                                    intent.putExtra("red_packet_id", Integer.valueOf(red_packet_id));
                                    intent.putExtra("housename", liveRoomInfoEntity.getData().getHouse_name());
                                    intent.putExtra("live_record_id", getActivity().getIntent().getStringExtra("live_record_id"));
                                    startActivity(intent);

                                }
                            } else {
                                ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Queues one line in the tran manager. An empty level leaves the rank unset, and the nickname
     * serves as both id and name.
     */
    private void bullet_screen(String level, String IoconUrl, String nickName, String content) {
        GiftTran mGiftTranCome = new GiftTran();
        if (!TextUtil.isEmpty(level)) {
            mGiftTranCome.setUserrank(Integer.valueOf(level));
        }
        mGiftTranCome.setUser_head(IoconUrl);
        mGiftTranCome.setUserId(nickName);
        mGiftTranCome.setName(nickName);
        mGiftTranCome.setMessage_content(content);
        mGiftTranManager.addGift(mGiftTranCome);
    }

    /**
     * Adds an animation-only entry with no avatar; its userId is the nickname plus the type.
     */
    private void gift_anim(String nickName, String type, int num) {
        GiftVo giftVo = new GiftVo();
        giftVo.setName(nickName);
        giftVo.setGift_type(type);
        giftVo.setUserId(nickName + type);
        giftVo.setNum(num);
        mGifAnimManager.addGift(giftVo);
    }

    /**
     * Returns true if any network reports CONNECTED. It returns false when there is no
     * ConnectivityManager or no network info.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The EventBus onEventMainThread naming delivers this call on the main thread. Each message
     * hides the arrival banner, is appended to the chat, and shows the hint if the user has
     * scrolled up.
     */
    public void onEventMainThread(BusEvent.MessageReceived event) {
        Log.d("TAG", "BusEvent.MessageReceived left = " + event.left);
        mComeLiveroom.setVisibility(View.GONE);
        Message msg = event.message;
        liveChatListAdapter.addMessage(msg);
        liveChatListAdapter.notifyDataSetChanged();
        newMessage.messageArrived();
    }

    /**
     * Only sends with code 0 are appended, so failed sends never appear in the chat.
     */
    public void onEventMainThread(BusEvent.MessageSent event) {
        Log.d("TAG", "BusEvent.MessageSent");
        Message msg = event.message;
        int errorCode = event.code;
        if (errorCode == 0) {
            if (mComeLiveroom != null) {
                mComeLiveroom.setVisibility(View.GONE);
            }
            liveChatListAdapter.addMessage(msg);
            liveChatListAdapter.notifyDataSetChanged();
            newMessage.messageArrived();
        }
    }

    /**
     * Shows the first child window together with its inner close button.
     */
    public void childlinkSuccess() {
        mChildShow.setVisibility(View.VISIBLE);
        mCloseLineIn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the second child window together with its inner close button.
     */
    public void childlinkSuccess2() {
        mChildShow2.setVisibility(View.VISIBLE);
        mCloseLineIn2.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the first window and the flip controls, and resets the camera flag so the next flip
     * broadcast starts from false.
     */
    public void break_link_child() {
        mChildShow.setVisibility(View.GONE);
        mOverturnCamera.setVisibility(View.GONE);
        mCloseLineOut.setVisibility(View.GONE);
        isChecked_camera = false;
    }

    /**
     * Same for the second window. It also hides the shared flip controls and resets the camera
     * flag.
     */
    public void break_link_child2() {
        mChildShow2.setVisibility(View.GONE);
        mOverturnCamera.setVisibility(View.GONE);
        mCloseLineOut.setVisibility(View.GONE);
        isChecked_camera = false;
    }

    /**
     * Closes only the first visible window, checking the first before the second, so when both are
     * visible the second stays open.
     */
    private void breaker_link_childall() {
        if (mChildShow.getVisibility() == View.VISIBLE) {

            mChildShow.setVisibility(View.GONE);
            mOverturnCamera.setVisibility(View.GONE);
            mCloseLineOut.setVisibility(View.GONE);
            isChecked_camera = false;
        } else if (mChildShow2.getVisibility() == View.VISIBLE) {
            mChildShow2.setVisibility(View.GONE);
            mOverturnCamera.setVisibility(View.GONE);
            mCloseLineOut.setVisibility(View.GONE);
            isChecked_camera = false;

        }
    }

    /**
     * Swaps the inner close button for the outer one and shows the camera flip button.
     */
    private void childlinkOverturn() {
        mCloseLineIn.setVisibility(View.GONE);
        mOverturnCamera.setVisibility(View.VISIBLE);
        mCloseLineOut.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses childlinkOverturn, showing the first window with its inner close button again.
     */
    private void childlinkReoverturn() {
        childlinkSuccess();
        mOverturnCamera.setVisibility(View.GONE);
        mCloseLineOut.setVisibility(View.GONE);
    }

    /**
     * Fills the first free card, mLinkAwait before mLinkAwait1; when both are showing, the message
     * is dropped. Any sex other than "male" gets the woman icon. No answer buttons are shown,
     * which marks the card as waiting, so link_Awaiting_disappear may clear it.
     */
    public void link_Awaiting(AwatingLinkMessage mAwatingLinkMessage) {
        if (mLinkAwait.getVisibility() == View.GONE) {
            mLinkAwait.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mAwatingLinkMessage.getUser_avatar()).into(mIvItemPortrait);
            if (!TextUtil.isEmpty(mAwatingLinkMessage.getLevel())) {
                Rank.getInstance().selectRank(Integer.valueOf(mAwatingLinkMessage.getLevel()), mRank);
            }
            mLinkName.setText(mAwatingLinkMessage.getNickName());
            mContentLinkawait.setText(mAwatingLinkMessage.getContent());
            if ("male".equals(mAwatingLinkMessage.getSex())) {
                mLinkSex.setBackgroundResource(R.mipmap.bn_man);
            } else {
                mLinkSex.setBackgroundResource(R.mipmap.bn_woman);
            }
        } else if (mLinkAwait1.getVisibility() == View.GONE) {

            mLinkAwait1.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mAwatingLinkMessage.getUser_avatar()).into(mIvItemPortrait1);
            if (!TextUtil.isEmpty(mAwatingLinkMessage.getLevel())) {
                Rank.getInstance().selectRank(Integer.valueOf(mAwatingLinkMessage.getLevel()), mRank1);
            }
            mLinkName1.setText(mAwatingLinkMessage.getNickName());
            mContentLinkawait1.setText(mAwatingLinkMessage.getContent());
            if ("male".equals(mAwatingLinkMessage.getSex())) {
                mLinkSex1.setBackgroundResource(R.mipmap.bn_man);
            } else {
                mLinkSex1.setBackgroundResource(R.mipmap.bn_woman);
            }
        }
    }

    /**
     * Hides only cards whose answer button is gone, so pending invitations survive join and deny
     * messages. Null checks are needed because posted runnables may run after unbinding.
     */
    public void link_Awaiting_disappear() {
        if (mLinkAwait != null && mLinkAwait.getVisibility() == View.VISIBLE && mAnswer2.getVisibility() == View.GONE) {
            mLinkAwait.setVisibility(View.GONE);
        }
        if (mLinkAwait1 != null && mLinkAwait1.getVisibility() == View.VISIBLE && mAnswer1.getVisibility() == View.GONE) {
            mLinkAwait1.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same two cards as link_Awaiting, but with fixed invitation text, and shows the
     * answer and hang-up buttons so the card counts as an invitation.
     */
    public void borker_invite(BNLiveInviteEntity liveinvite) {
        if (mLinkAwait.getVisibility() == View.GONE) {
            mLinkAwait.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(liveinvite.getAvatar()).into(mIvItemPortrait);
            if (!TextUtil.isEmpty(liveinvite.getLevel())) {
                Rank.getInstance().selectRank(Integer.valueOf(liveinvite.getLevel()), mRank);
            }
            mLinkName.setText(liveinvite.getNickname());
            mContentLinkawait.setText("正在邀请与您直播......");
            if ("male".equals(liveinvite.getSex())) {
                mLinkSex.setBackgroundResource(R.mipmap.bn_man);
            } else {
                mLinkSex.setBackgroundResource(R.mipmap.bn_woman);
            }
            mAnswer2.setVisibility(View.VISIBLE);
            mHangup2.setVisibility(View.VISIBLE);

        } else if (mLinkAwait1.getVisibility() == View.GONE) {

            mLinkAwait1.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(liveinvite.getAvatar()).into(mIvItemPortrait1);
            if (!TextUtil.isEmpty(liveinvite.getLevel())) {
                Rank.getInstance().selectRank(Integer.valueOf(liveinvite.getLevel()), mRank1);
            }
            mLinkName1.setText(liveinvite.getNickname());
            mContentLinkawait1.setText("正在邀请与您直播......");
            if ("male".equals(liveinvite.getSex())) {
                mLinkSex1.setBackgroundResource(R.mipmap.bn_man);
            } else {
                mLinkSex1.setBackgroundResource(R.mipmap.bn_woman);
            }
            mAnswer1.setVisibility(View.VISIBLE);
            mHangup1.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Hides whichever cards are currently showing an invitation.
     */
    public void broker_inviterefuse() {
        if (mLinkAwait.getVisibility() == View.VISIBLE && mAnswer2.getVisibility() == View.VISIBLE) {
            linkAwait2Gone();
        }
        if (mLinkAwait1.getVisibility() == View.VISIBLE && mAnswer1.getVisibility() == View.VISIBLE) {
            linkAwait1Gone();
        }
    }

    /**
     * Hides the second card and its buttons, clearing its invitation state.
     */
    protected void linkAwait1Gone() {
        mLinkAwait1.setVisibility(View.GONE);
        mAnswer1.setVisibility(View.GONE);
        mHangup1.setVisibility(View.GONE);
    }

    /**
     * Hides the first card and its buttons, clearing its invitation state.
     */
    protected void linkAwait2Gone() {
        mLinkAwait.setVisibility(View.GONE);
        mAnswer2.setVisibility(View.GONE);
        mHangup2.setVisibility(View.GONE);
    }

    /**
     * Restores the button board and hides the input board and keyboard.
     */
    public void closeInputBoard() {
        mButtonBoard.setVisibility(View.VISIBLE);
        mInputBoard.setVisibility(View.GONE);
        is_show = false;
        hideInput();
    }

    /**
     * Sends acceptance or refusal to 2045/android with the live record id and broker uid. On an
     * accepted success it broadcasts broker_invite with the stream ids from the response and sets
     * the icon to linking (tag 2). On a refused success it closes invitation cards. Other statuses
     * show msg.
     */
    private void respond(final boolean is_agree) {
        CustomerRespondParam mCustomerRespond = new CustomerRespondParam();
        mCustomerRespond.setLive_record_id(Integer.valueOf(getActivity().getIntent().getStringExtra("live_record_id")));
        mCustomerRespond.setAnchor_uid(liveRoomInfoEntity.getData().getBroker_uid());
        mCustomerRespond.setIs_agree(is_agree);
        getData("2045/android", mCustomerRespond.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2045/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2045/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (is_agree) {
                            CustomerRespondEntity customerRespondEntity = new Gson().fromJson(response, CustomerRespondEntity.class);
                            Intent mIntent = new Intent("broker_invite");
                            mIntent.putExtra("Stream_id", customerRespondEntity.getData().getStream_id());
                            mIntent.putExtra("live_record_id", customerRespondEntity.getData().getLive_record_id());
                            mIntent.putExtra("extern_stream_id", customerRespondEntity.getData().getExtern_stream_id());
                            mIntent.putExtra("stream_source", customerRespondEntity.getData().getStream_source());
                            mIntent.putStringArrayListExtra("parent_stream_id", customerRespondEntity.getData().getParent_stream_id());
                            getActivity().sendBroadcast(mIntent);
                            link_ing();
                        } else {
                            broker_inviterefuse();
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only onFinish matters: it sets start_message again. Ticks are ignored.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            start_message = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Takes at most one queued gift per run and reposts itself one second later, whether or not
     * anything was sent. Example: three queued gifts go out at about 0, 1 and 2 seconds. Sends are
     * asynchronous, so a later send can start before an earlier response arrives.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            GiftSaveEntity vo = mGiftSaveEntities.poll();
            if (vo != null) {
                sendgift(vo.getGift_type(), diamond_num, vo.getGift_numtype());
            }
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Created in gcomeChatroom and refreshed by join and quit messages and by getWatchNum.
     */
    protected HorizontalListViewAdapter hListViewAdapter;

    /**
     * Tag 0 with the microphone icon lets a tap open the link request popup. The null check covers
     * posted runnables that run after views are unbound.
     */
    protected void link_canapply() {
        if (mIconLink != null) {
            mIconLink.setTag(0);
            mIconLink.setBackgroundResource(R.mipmap.maikefeng);

        }

    }

    /**
     * Tag 1 makes the link icon ignore taps.
     */
    protected void link_forbid() {
        if (mIconLink != null) {
            mIconLink.setBackgroundResource(R.mipmap.bn_bimai);
            mIconLink.setTag(1);
        }

    }

    /**
     * Tag 2 makes the next tap ask before leaving the link.
     */
    protected void link_ing() {
        if (mIconLink != null) {
            mIconLink.setBackgroundResource(R.mipmap.bn_bimai);
            mIconLink.setTag(2);
        }
    }

    /**
     * Tracks whether the chat is scrolled to the bottom. At the bottom the hint is hidden and
     * TRANSCRIPT_MODE_ALWAYS_SCROLL follows new rows. Scrolled up, NORMAL mode keeps the position
     * and messageArrived shows the hint. Tapping the hint jumps to the last row.
     */
    private class NewMessageHint {
        private ListView listView;
        private boolean isActive;

        public NewMessageHint(AppCompatActivity root, ListView bondView) {
            listView = bondView;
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
                    // Example: first visible item 10, 5 visible and 15 in total means the end is
                    // visible. The header row is included in these counts.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        mNewMessage.setVisibility(View.GONE);
                        isActive = false;
                        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    } else {
                        isActive = true;
                        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                    }
                }
            });
        }

        public void messageArrived() {
            if (isActive) {
                mNewMessage.setVisibility(View.VISIBLE);
            }
        }
    }


}
