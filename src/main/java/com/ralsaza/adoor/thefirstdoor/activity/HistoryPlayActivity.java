/*
 * Plays back a recorded live broadcast in a SurfaceView through MediaPlayer, with the broker
 * header, a timed chat replay, gift sending and a red-packet entry laid over it. The surface
 * callback drives the player: creating the surface starts a new player, and destroying it releases
 * the player and saves the position in postSize, which the next onPrepared seeks back to. While
 * flag is true, the upDateSeekBar runnable posts to mHandler once a second. The handler updates
 * the control fragment's seek bar and time labels, and moves chat entries whose time offset has
 * been reached into the shown list. Gifts picked in the popup go into a bounded queue that a
 * second runnable drains one per second, sending each through the control fragment.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.history.PlayControlFragment;
import com.ralsaza.adoor.thefirstdoor.activity.history.ProgressEntity;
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
import com.ralsaza.adoor.thefirstdoor.live.PlayHouseInfoFrg;
import com.ralsaza.adoor.thefirstdoor.live.PlayNullFragment;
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

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPlayActivity extends BaseActivity {
    /**
     * These are the pages of mAnalyzeViewpager, read by MyFragmentPagerAdapter: house info at
     * index 0, the playback controls at index 1, and an empty page at index 2. Index 1 is selected
     * at start.
     */
    private ArrayList<Fragment> arrayFragment;

    @Override
    protected int getContentViewId() {
        // Every @Bind id in this class must exist in this layout, or binding throws for the first
        // one that is missing.
        return R.layout.activity_history_play;
    }

    @Override
    protected void loadData() {
        mPromptBusy.setVisibility(View.VISIBLE);
        mLoadingLl.setVisibility(View.VISIBLE);

        // The blur transformation uses radius 25 and is followed by a centre crop, so the blurred
        // avatar fills mPromptBusy while the video prepares.
        Glide.with(this).load(getIntent().getStringExtra("broker_avatar"))
                .bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this))
                .into(mPromptBusy);

        // showPlaybackLoading and hidePlaybackLoading restart and stop this same LiveLoading
        // instance, and onDestroy stops it again.
        mliveLoading = new LiveLoading(mImgChang, mHihtTv);
        mliveLoading.start_timer();
        getLiveinfo(getIntent().getStringExtra("historylive"));

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Without this registration, onEventMainThread never receives seek-bar drags from the
        // control fragment. It is paired with the unregister call at the end of onDestroy.
        EventBus.getDefault().register(this);
        // FLAG_KEEP_SCREEN_ON keeps the display awake for the whole time this window is shown, not
        // only while the video plays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The gift catalogue is read from a cached JSON string in preferences. It is kept only
        // when the status matches. Otherwise the server message is shown; with no cache it stays unset.
        try {
            String mResult = PreferencesUtils.getString(this, "mGiftListEntity");
            JSONObject jsStatusCode = new JSONObject(mResult);
            if (jsStatusCode.getString("status").equals("100000")) {
                Gson gson = new Gson();
                mGiftListEntity = gson.fromJson(mResult, GiftListEntity.class);

            } else {
                ToastMessage.showToast(HistoryPlayActivity.this, jsStatusCode.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentFilter myIntentFilter;
        myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("mSeekbar_touch");
        myIntentFilter.addAction("stopOrstart");
        // onDestroy unregisters this receiver inside a try block.
        this.registerReceiver(mBroadcastReceiver, myIntentFilter);
        // init needs both the bound views and the gift catalogue read above, so it comes last.
        init();


    }


    /**
     * The receiver is registered without a handler, so onReceive runs on the main thread and may
     * touch the player and views directly.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();//区分不同的广播
            BroadcastReceiverdispose(action, intent);


        }
    };

    private void BroadcastReceiverdispose(String action, Intent mIntent) {
        // Only the "stopOrstart" action does anything; it toggles the player exactly like the
        // on-screen button.
        switch (action) {
            case "stopOrstart":
                togglePlayback();
                break;
        }
    }

    /**
     * EventBus delivers drags from the control fragment's seek bar here on the main thread. The
     * bar position is mapped to milliseconds as progress times duration divided by max. For
     * example, progress 250 of max 1000 on a 600000 ms video seeks to 150000 ms.
     */
    public void onEventMainThread(ProgressEntity mProgressEntity) {


        // Seeking is ignored until the player is prepared, and when max is 0 to avoid dividing by
        // zero. The product is computed as a long so long videos cannot overflow an int.
        if (playerPrepared && mediaPlayer != null && mProgressEntity.getMax() > 0) {
            int duration = (int) ((long) mProgressEntity.getProgress() *
                    mediaPlayer.getDuration() / mProgressEntity.getMax());
            mediaPlayer.seekTo(duration);
        }
    }

    @Override
    protected void initEvents() {
        mLoadingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the loading cover retries playback with the current holder.
                // startPlayback returns at once if a player already exists or the surface is
                // invalid, so repeated taps never create a second player.
                startPlayback(playbackHolder);
            }
        });
        mIconOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data stays null until the replay-info request succeeds, so taps made before that
                // are ignored.
                if (data != null) {
                    LiveRoomInfoEntity.DataBean mDataBean = new LiveRoomInfoEntity.DataBean();
                    mDataBean.setBroker_uid(data.getBroker_uid());
                    // The "historylive" extra must be numeric here; otherwise Integer.valueOf
                    // throws NumberFormatException.
                    mDataBean.setLive_record_id(Integer.valueOf(getIntent().getStringExtra("historylive")));
                    mDataBean.setHouse_name(data.getProject_name());
                    LiveRoomInfoEntity mLiveRoomInfoEntity = new LiveRoomInfoEntity();
                    mLiveRoomInfoEntity.setData(mDataBean);
                    Intent mIntent = new Intent(HistoryPlayActivity.this, DingFangOrYuYueActivity.class);
                    mIntent.putExtra("liveRoomInfoEntity", mLiveRoomInfoEntity);
                    startActivity(mIntent);
                }
            }
        });
        mProgressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (data != null) {
                    // House type is compared through String.valueOf, so a value of 3 opens the
                    // rental screen, 2 opens the resale screen, and anything else opens the
                    // new-house screen. All three are passed house_type "live".
                    if ("3".equals(String.valueOf(data.getHouse_type()))) {
                        //租房
                        Intent intent = new Intent(HistoryPlayActivity.this, HouseRentInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    } else if ("2".equals(String.valueOf(data.getHouse_type()))) {
                        //老房
                        Intent intent = new Intent(HistoryPlayActivity.this, HouseOldInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    } else {
                        //新房
                        Intent intent = new Intent(HistoryPlayActivity.this, HouseNewInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    }


                }
            }
        });


        mShangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    // Opens the contribution ranking for this broker, tagged with come_type
                    // "history_replay".
                    Intent mIntent = new Intent(HistoryPlayActivity.this, ContributeTopListActivity.class);
                    mIntent.putExtra("broker_id", data.getBroker_uid());
                    mIntent.putExtra("come_type", "history_replay");

                    startActivity(mIntent);
                }

            }
        });

        mIvItemPortrait3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    Intent mIntent = new Intent(HistoryPlayActivity.this, ZhiBoTouXiangActivity.class);
                    mIntent.putExtra("broker_id", data.getBroker_uid());
                    mIntent.putExtra("come_type", "play");
                    startActivity(mIntent);
                }

            }
        });


        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data != null) {
                    // Only the exact label "关注" sends a follow request. Any other label just hides
                    // the button without a network call.
                    if ("关注".equals(mAttention.getText().toString())) {
                        attention(data.getBroker_uid(), "add");
                    } else {
                        mAttention.setVisibility(View.GONE);
                    }
                }

            }
        });

        mIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHistoryVideoEntity.getData() != null)
                    ShareLiveAct.actionStart(HistoryPlayActivity.this,
                            getIntent().getStringExtra("historylive") + "",
                            mHistoryVideoEntity.getData().getNickname(),
                            mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(),
                            "", "web", "", house_type, mHistoryVideoEntity.getData().isBroker_show(),
                            mHistoryVideoEntity.getData().getHouse_id() + "");
            }
        });
        mCloseLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initFinish reports the close to the server, and every callback then finishes the
                // activity.
                initFinish();
            }
        });
        mTurnButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            // This is the same toggle the "stopOrstart" broadcast triggers, and it does nothing
            // until the player is prepared.
            togglePlayback();
            }
        });


        mIconGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the gift catalogue was not loaded from the cache, the popup has nothing to
                // show.
                if (mGiftListEntity == null) {
                    return;
                }
                // While the popup is open, the button board is hidden and the chat list is
                // removed. The popup's dismiss listener brings both back.
                showPopupWindow(mMSurfaceView, mGiftListEntity.getData());
                mButtonBoard.setVisibility(View.INVISIBLE);
                mLiveChatlist.setVisibility(View.GONE);
            }
        });


        mRedBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ids come from getLiveinfo, where 0 means no packet. If both are set, a
                // combined parameter is sent. If only one is set, the broker-only or client-only
                // parameter shape is used. For example, broker 12 with client 0 builds a
                // GetRedPacketBParam carrying broker 12. If both are 0, the tap does nothing.
                if (packet_broker_id != 0 && packet_client_id != 0) {
                    GetRedPacketParam mRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean mRedPacketId = new GetRedPacketParam.RedPacketIdBean();
                    mRedPacketId.setBroker(packet_broker_id);
                    mRedPacketId.setClient(packet_client_id);
                    mRedPacketParam.setRed_packet_id(mRedPacketId);
                    BNRedpacket.actionStart(HistoryPlayActivity.this, getIntent().getStringExtra("historylive"),
                            mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(),
                            "", mRedPacketParam.toString(), house_type);
                } else if (packet_broker_id != 0) {
                    GetRedPacketBParam mRedPacketParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean mRedPacketId = new GetRedPacketBParam.RedPacketIdBean();
                    mRedPacketId.setBroker(packet_broker_id);
                    mRedPacketParam.setRed_packet_id(mRedPacketId);
                    BNRedpacket.actionStart(HistoryPlayActivity.this, getIntent().getStringExtra("historylive"),
                            mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(),
                            "", mRedPacketParam.toString(), house_type);
                } else if (packet_client_id != 0) {
                    GetRedPacketCParam mRedPacketParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean mRedPacketId = new GetRedPacketCParam.RedPacketIdBean();
                    mRedPacketId.setClient(packet_client_id);
                    mRedPacketParam.setRed_packet_id(mRedPacketId);
                    BNRedpacket.actionStart(HistoryPlayActivity.this, getIntent().getStringExtra("historylive"),
                            mHistoryVideoEntity.getData().getProject_name(), mHistoryVideoEntity.getData().getBroker_thumb_avatar(),
                            "", mRedPacketParam.toString(), house_type);
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * This is the replay stream address. init reads it from the "replay_url" extra, and
     * startPlayback checks it before use.
     */
    private String url;

    private void init() {
        // Builds the pager and playback state, attaches the surface callback, sets up the time
        // formatter, chat adapter and gift managers, and starts the gift-queue loop.
        arrayFragment = new ArrayList<Fragment>();
        mPlayContorlFragment = new PlayControlFragment();
        Bundle bundles = new Bundle();
        // The house info fragment starts with house id "0". Once the replay info arrives,
        // getHouse_info is called with the real id.
        bundles.putString("house_id", "0");
        // This reads the "live_record_id" extra, not "historylive". If that extra is absent, the
        // string concatenation stores the text "null".
        bundles.putString("live_record_id", "" + getIntent().getStringExtra("live_record_id"));
        mPlayHouseInfoFrg.setArguments(bundles);

        arrayFragment.add(mPlayHouseInfoFrg);
        arrayFragment.add(mPlayContorlFragment);
        arrayFragment.add(mPlayNullFragment);


        mAnalyzeViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // Page 1 is the playback control fragment, whose seek bar and labels mHandler updates.
        mAnalyzeViewpager.setCurrentItem(1);
        url = getIntent().getStringExtra("replay_url");
        postSize = 0;
        mPb.setVisibility(View.GONE);
        // update is created before the surface callback is added, so any path from surfaceCreated
        // to onPrepared finds a runnable to post.
        update = new upDateSeekBar();

        mMSurfaceView.getHolder().setKeepScreenOn(true);
        // From here on, surface creation and destruction decide when a player exists.
        mMSurfaceView.getHolder().addCallback(new surFaceView()); // 回调接口
        mFormatBuilder = new StringBuilder();
        // mFormatter writes into mFormatBuilder. stringForTime clears the builder before each
        // format so earlier text does not accumulate.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mHistoryPlayChatAdapter = new HistoryPlayChatAdapter(mShowDataBeanList, this);
        mLiveChatlist.setAdapter(mHistoryPlayChatAdapter);

        // mGiftListEntity may still be null here if the cached catalogue could not be read.
        giftManger = new GiftShowManager(this, mGiftCon, mGiftListEntity);
        mGifAnimManager = new GifAnimManager(this, mLlGiftShow);
        mGifAnimManager.showGift();
        //礼物播放
        giftManger.showGift();
        // Starts the one-second gift-queue poll after a 2 s delay. onDestroy removes it.
        handler.postDelayed(runnable, 2000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on, so the base class starts as it would on a fresh
        // launch.
        super.onCreate(null);
        ButterKnife.bind(this);

    }

    private HistoryVideoEntity mHistoryVideoEntity;
    private HistoryVideoEntity.DataBean data;
    /**
     * The queue is capped at 100 gifts. offer returns false and drops the gift once it is full.
     */
    private LinkedBlockingQueue<GiftSaveEntity> mGiftSaveEntities = new LinkedBlockingQueue<>(100);
    /**
     * This handler only runs the gift-queue runnable; playback progress uses mHandler.
     */
    private Handler handler = new Handler();
    private GiftShowManager giftManger;
    private GifAnimManager mGifAnimManager;
    /**
     * The current player, or null when none exists. Listener callbacks compare their player with
     * this field to ignore events from one that has already been released.
     */
    public MediaPlayer mediaPlayer;
    private SurfaceHolder playbackHolder;
    /**
     * Resume position in milliseconds. releasePlayback(true) saves it; onPrepared seeks to it and
     * then resets it to 0.
     */
    private int postSize;
    /**
     * True only between onPrepared and the next release. Seeking, toggling and progress ticks are
     * all gated on it.
     */
    private boolean playerPrepared;
    /**
     * Set once in onDestroy. After that, startPlayback and onPrepared refuse to go on.
     */
    private boolean playbackDestroyed;
    private upDateSeekBar update;
    /**
     * Keeps the progress loop running: upDateSeekBar reposts itself only while this is true.
     */
    private boolean flag;
    private HistoryPlayChatAdapter mHistoryPlayChatAdapter;
    private HistoryLiveAdapter hListViewAdapter;
    private HistoryLiveChatEntity mHistoryLiveChatEntity;
    private List<HistoryLiveChatEntity.DataBean> mDataBeanList = new ArrayList<>();
    private List<HistoryLiveChatEntity.DataBean> mShowDataBeanList = new ArrayList<>();
    /**
     * Set false for the length of the chat catch-up loop in mHandler and restored afterwards.
     */
    private boolean traverse = true;
    /**
     * Set when the recharge screen is opened from the gift popup, so onResume reloads the balance
     * exactly once.
     */
    private boolean zhifu = false;

    private String house_type;
    private LiveLoading mliveLoading;
    /**
     * Diamond balance as text. It is set from the room info, after each sent gift and after a
     * recharge, and shown in the gift popup.
     */
    private String diamond;
    /**
     * The balance label inside the gift popup. It is null until the popup has been opened at least
     * once.
     */
    TextView diamond_num;
    StringBuilder mFormatBuilder;
    Formatter mFormatter;
    /**
     * Red-packet ids taken from the replay info, where 0 means none. The mRedBao click uses them
     * to pick the parameter shape.
     */
    private int packet_broker_id = 0;
    private int packet_client_id = 0;

    PlayHouseInfoFrg mPlayHouseInfoFrg = new PlayHouseInfoFrg();

    PlayNullFragment mPlayNullFragment = new PlayNullFragment();
    PlayControlFragment mPlayContorlFragment;
    @Bind(R.id.mSurfaceView)
    SurfaceView mMSurfaceView;
    @Bind(R.id.pb)
    ProgressBar mPb;
    @Bind(R.id.ll_gift_show)
    LinearLayout mLlGiftShow;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;//主播照片
    @Bind(R.id.rank3)
    ImageView mRank3;//主播等级
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.broker_name_tv)
    TextView mBrokerNameTv;
    @Bind(R.id.watch_num)
    TextView mWatchNum;//观看人数
    @Bind(R.id.broker_lin)
    LinearLayout mBrokerLin;

    @Bind(R.id.attention)
    Button mAttention;
    @Bind(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;

    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.shangyin_num)
    TextView mShangyinNum;//打赏值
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
    @Bind(R.id.background)
    RelativeLayout mBackground;
    @Bind(R.id.turn_button)
    ImageButton mTurnButton;
    @Bind(R.id.scale_button)
    ImageButton mScaleButton;
    @Bind(R.id.has_played)
    TextView mHasPlayed;
    @Bind(R.id.xiegang)
    TextView mXiegang;
    @Bind(R.id.duration)
    TextView mDuration;
    @Bind(R.id.control_layout)
    RelativeLayout mControlLayout;
    @Bind(R.id.advert_image)
    ImageView mAdvertImage;
    @Bind(R.id.invite_broker)
    Button invite_broker;
    @Bind(R.id.icon_share)
    ImageView mIconShare;
    @Bind(R.id.icon_link)
    ImageView mIconLink;
    @Bind(R.id.icon_gift)
    ImageView mIconGift;
    @Bind(R.id.icon_order)
    ImageView mIconOrder;
    @Bind(R.id.button_board)
    LinearLayout mButtonBoard;
    @Bind(R.id.red_bao)
    ImageButton mRedBao;
    @Bind(R.id.prompt_busy)
    ImageView mPromptBusy;
    @Bind(R.id.img_chang)
    ImageView mImgChang;
    @Bind(R.id.hiht_tv)
    TextView mHihtTv;
    @Bind(R.id.loading_ll)
    LinearLayout mLoadingLl;
    @Bind(R.id.icon_message)
    ImageView iconMessage;
    @Bind(R.id.icon_phone)
    ImageView iconPhone;
    @Bind(R.id.analyze_viewpager)
    ViewPager mAnalyzeViewpager;


    /**
     * startPlayback obtains every player through this method.
     */
    MediaPlayer createMediaPlayer() {
        return new MediaPlayer();
    }


    private void startPlayback(SurfaceHolder holder) {
        // No new player after destroy, never a second one while one exists, and only on a surface
        // that is currently valid.
        if (playbackDestroyed || mediaPlayer != null || holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }

        showPlaybackLoading();
        final MediaPlayer player = createMediaPlayer();
        // The player is made current before any listener can fire, so the identity checks in the
        // callbacks recognise it as the live one.
        mediaPlayer = player;
        playerPrepared = false;

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ignores callbacks from a player that has since been replaced, or that arrive
                // after destroy or after the surface is gone.
                if (mp != mediaPlayer || playbackDestroyed || playbackHolder == null) {
                    return;
                }
                // The surface became invalid during preparation, so the player is dropped without
                // saving a position; it never played.
                if (!playbackHolder.getSurface().isValid()) {
                    releasePlayback(false);
                    return;
                }
                playerPrepared = true;
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // Resumes a position saved when the surface was destroyed. For example, a player
                // released at 83 s resumes at 83000 ms. Resetting postSize afterwards makes the
                // next fresh prepare start at 0.
                if (postSize > 0) {
                    mp.seekTo(postSize);
                }
                postSize = 0;
                mp.start();
                hidePlaybackLoading();
                setPlaybackButtons(true);
                // The progress loop starts only after start, because the handler skips ticks while
                // the player is not playing.
                startProgressUpdates();
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Errors from an older player are consumed. Returning true also keeps MediaPlayer
                // from going on to call the completion listener.
                if (mp != mediaPlayer) {
                    return true;
                }
                Log.e("HistoryPlayback", "MediaPlayer error " + what + "/" + extra);
                playbackFailed();
                return true;
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                // Playback stops the progress loop and shows the play icon but keeps the player. A
                // later toggle calls start, which replays from the beginning.
                flag = false;
                mHandler.removeCallbacks(update);
                setPlaybackButtons(false);
            }
        });

        try {
            // A blank URL is treated as a failure instead of being handed to setDataSource.
            if (url == null || url.trim().length() == 0) {
                throw new IllegalArgumentException("Missing replay URL");
            }
            player.setDataSource(url);
            player.setDisplay(holder);
            // Preparation is asynchronous; the outcome arrives in onPrepared or onError.
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("HistoryPlayback", "Prepare failed: " + e.getClass().getSimpleName());
            playbackFailed();
        }
    }

    private void releasePlayback(boolean keepPosition) {
        // Stops the progress loop and clears every pending callback and message on mHandler,
        // including update.
        flag = false;
        mHandler.removeCallbacksAndMessages(null);

        MediaPlayer player = mediaPlayer;
        boolean prepared = playerPrepared;
        // The fields are cleared before release, so any late callback from this player fails the
        // mp != mediaPlayer check.
        mediaPlayer = null;
        playerPrepared = false;
        if (player != null) {
            // A position is kept only if the player was prepared; an unprepared player has no
            // meaningful position to return.
            if (keepPosition && prepared) {
                postSize = player.getCurrentPosition();
            }
            player.release();
        }
    }

    private void playbackFailed() {
        // Drops the player without saving a position. The loading cover stays up with the retry
        // text, and tapping it calls startPlayback again.
        releasePlayback(false);
        if (mliveLoading != null) {
            mliveLoading.stop_timer();
        }
        mPb.setVisibility(View.GONE);
        mImgChang.setVisibility(View.GONE);
        mLoadingLl.setVisibility(View.VISIBLE);
        mHihtTv.setText(R.string.replay_load_failed_retry);
        setPlaybackButtons(false);
    }

    private void showPlaybackLoading() {
        // Shows the blurred cover and the animated hint, and restarts the loading timer.
        mPromptBusy.setVisibility(View.VISIBLE);
        mLoadingLl.setVisibility(View.VISIBLE);
        mImgChang.setVisibility(View.VISIBLE);
        mHihtTv.setText(R.string.replay_loading);
        if (mliveLoading != null) {
            mliveLoading.start_timer();
        }
    }

    private void hidePlaybackLoading() {
        // Removes the cover once playback has started.
        if (mliveLoading != null) {
            mliveLoading.stop_timer();
        }
        mPb.setVisibility(View.GONE);
        mPromptBusy.setVisibility(View.GONE);
        mLoadingLl.setVisibility(View.GONE);
    }

    private void startProgressUpdates() {
        // Any pending update is removed before posting, so at most one tick chain runs at a time.
        flag = true;
        mHandler.removeCallbacks(update);
        mHandler.post(update);
    }

    private void togglePlayback() {
        // Does nothing until the player is prepared, or after destroy.
        if (!playerPrepared || mediaPlayer == null || playbackDestroyed) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            flag = false;
            mHandler.removeCallbacks(update);
            setPlaybackButtons(false);
        } else {
            mediaPlayer.start();
            setPlaybackButtons(true);
            startProgressUpdates();
        }
    }

    private void setPlaybackButtons(boolean playing) {
        // The stop icon shows while playing and the play icon otherwise. Both the activity's
        // button and the control fragment's button are updated; the fragment's button is null
        // until its view exists.
        int resId = playing ? R.drawable.uvv_stop_btn : R.drawable.uvv_player_player_btn;
        if (mTurnButton != null) {
            mTurnButton.setImageResource(resId);
        }
        if (mPlayContorlFragment != null && mPlayContorlFragment.mTurnButton != null) {
            mPlayContorlFragment.mTurnButton.setImageResource(resId);
        }
    }

    /**
     * Formats milliseconds as minutes and seconds with two-digit padding, and minutes are never
     * folded into hours. For example, 5000 gives "00:05", 65000 gives "01:05", 725000 gives
     * "12:05", and 3700000 gives "61:40".
     */
    public static String calculateTime(int time) {
        String calculatedTime = null;
        int seconds = time / 1000;
        if (seconds >= 60) {
            int minute = seconds / 60;
            int second = seconds % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    calculatedTime = "0" + minute + ":" + "0" + second;
                } else {
                    calculatedTime = "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    calculatedTime = minute + ":" + "0" + second;
                } else {
                    calculatedTime = minute + ":" + second;
                }
            }
        } else if (seconds < 60) {
            if (seconds >= 0 && seconds < 10) {
                calculatedTime = "00:" + "0" + seconds;
            } else {
                calculatedTime = "00:" + seconds;
            }
        }
        return calculatedTime;
    }


    /**
     * Formats milliseconds as "mm:ss", or as "h:mm:ss" once there is at least one hour. For
     * example, 90000 gives "01:30" and 3725000 gives "1:02:05". Values under one second, and any
     * formatting exception, give "".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        if (totalSeconds <= 0) {
            return "";
        }
        String formatTime = "";
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        try {
            // mFormatBuilder is shared and reset on every call, so this method must stay on the
            // main thread.
            mFormatBuilder.setLength(0);
            if (hours > 0) {
                formatTime = mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                formatTime = mFormatter.format("%02d:%02d", minutes, seconds).toString();
            }
        } catch (Exception e) {
        }
        return formatTime;

    }

    @Override
    protected void onDestroy() {
        // The flags are set before release, so a prepare still in flight returns early in
        // onPrepared instead of starting playback.
        playbackDestroyed = true;
        playbackHolder = null;
        releasePlayback(false);
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, so the call is wrapped.
            this.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        System.gc();
        giftManger.delectGift();
        if (mGifAnimManager != null) {
            mGifAnimManager.delectGift();
        }
        mliveLoading.stop_timer();
        // Stops the gift-queue poll, which otherwise reposts itself every second.
        handler.removeCallbacks(runnable);
        flag = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The surface lifecycle owns the player. surfaceCreated stores the holder and starts playback;
     * surfaceDestroyed clears the holder and releases the player while keeping its position.
     * surfaceChanged is ignored.
     */
    private class surFaceView implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            playbackHolder = holder;
            startPlayback(holder);

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            playbackHolder = null;
            // Keeping the position means a surface that comes back, for example after returning
            // from the background, resumes from postSize.
            releasePlayback(true);

        }
    }

    /**
     * Each run sends one message to mHandler and schedules itself again 1 s later. The chain ends
     * as soon as flag is false, because it is not reposted.
     */
    class upDateSeekBar implements Runnable {

        @Override
        public void run() {
            if (flag) {
                mHandler.sendMessage(Message.obtain());
                mHandler.postDelayed(update, 1000);
            }
        }

    }


    /**
     * The no-argument Handler binds to the thread that creates the activity, so ticks run on the
     * main thread alongside the player callbacks.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A tick that finds no prepared player clears flag, ending the loop.
            if (playerPrepared && mediaPlayer != null) {
                if (mediaPlayer.isPlaying() && mPlayContorlFragment != null
                        && mPlayContorlFragment.mSeekbar != null) {
                    int current = mediaPlayer.getCurrentPosition();
                    int total = mediaPlayer.getDuration();
                    int max = mPlayContorlFragment.mSeekbar.getMax();
                    // Sets the seek bar to current times max divided by total, in long arithmetic.
                    // For example, 30000 ms of 120000 ms on a 100-step bar gives 25. A duration of
                    // 0 gives 0.
                    mPlayContorlFragment.mSeekbar.setProgress(total > 0 ? (int) ((long) current * max / total) : 0);
                    // Shows the remaining time. For example, 120000 minus 30000 is 90000 ms, which
                    // displays as "01:30".
                    mPlayContorlFragment.mDuration.setText(calculateTime(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()));
                    Log.d("calculateTime", "" + (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()));
                    Log.d("calculateTime-Duration", "" + mediaPlayer.getDuration());
                    Log.d("calculateTime-Position", "" + mediaPlayer.getCurrentPosition());
                    if (mDuration != null) {
                        mPlayContorlFragment.mHasPlayed.setText(stringForTime(current));
                    }
                    // Snapshot of the shown-list size, used below to tell whether anything was
                    // added.
                    int show_num = mPlayContorlFragment.mShowDataBeanList.size();
                    mPlayContorlFragment.mAdvertImage.setVisibility(View.GONE);
                    mPlayContorlFragment.mIconShare.setVisibility(View.VISIBLE);
                    // Moves every chat entry whose time_diff in seconds is at most the current
                    // second into the shown list. The loop stops at the first entry still ahead,
                    // so the list must be ordered by time_diff. For example, at 42500 ms with
                    // entries at 10, 40 and 45, the first two move.
                    if (traverse) {
                        traverse = false;
                        for (int i = 0; i < mPlayContorlFragment.mDataBeanList.size(); i++) {
                            if (mPlayContorlFragment.mDataBeanList.get(i).getTime_diff() <= current / 1000) {
                                // Gift entries also play the fragment's gift animation. Exceptions
                                // are ignored so a bad gift code does not stop the catch-up.
                                if (mPlayContorlFragment.mDataBeanList.get(i).isIs_gift()) {


                                    try {
                                        mPlayContorlFragment.show_gift(mPlayContorlFragment.mDataBeanList.get(i).getGift_code(),
                                                mPlayContorlFragment.mDataBeanList.get(i).getNickname());
                                    }catch (Exception e){

                                    }
                                }

                                mPlayContorlFragment.mShowDataBeanList.add(mPlayContorlFragment.mDataBeanList.get(i));


                                // The index is decremented after the removal so the next loop pass
                                // reads the entry that moved into this slot.
                                mPlayContorlFragment.mDataBeanList.remove(i--);
                            } else {
                                break;
                            }
                        }
                        traverse = true;
                    }

                    // The adapter is notified only when at least one entry was moved.
                    if (mPlayContorlFragment.mShowDataBeanList.size() > show_num) {
                        mPlayContorlFragment.mHistoryPlayChatAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                flag = false;
            }
        }
    };

    /**
     * Queues one gift animation for each catalogue entry whose code matches, using that entry's
     * index as the gift type. It requires mGiftListEntity to be loaded.
     */
    private void show_gift(String Gift_code, String name) {
        int i;
        for (i = 0; i < mGiftListEntity.getData().size(); i++) {
            if (Gift_code.equals(mGiftListEntity.getData().get(i).getCode())) {
                send_gift("" + i, name, false);
            }
        }
    }

    private void send_gift(String type, String name, boolean is_big) {
        // Each gift shown gets an animation key of name plus the current time in milliseconds.
        // Large gifts also go to the full-screen animation manager.
        GiftVo vo = new GiftVo();
        vo.setName(name);
        vo.setGift_type(type);
        vo.setUserId(name + type);
        vo.setNum(1);
        vo.setUserImage(name);
        vo.setGift_anim(name + System.currentTimeMillis());
        giftManger.addGift(vo);

        if (is_big) {
            mGifAnimManager.addGift(vo);
        }
    }

    //接送礼物消息
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Takes at most one queued gift per tick and sends it through the control fragment,
            // with the popup's balance label. The runnable reposts itself every second until
            // onDestroy removes it.
            GiftSaveEntity vo = mGiftSaveEntities.poll();
            if (vo != null) {
                mPlayContorlFragment.sendgift(vo.getGift_type(), diamond_num, vo.getGift_numtype());
            }
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Sends two independent POSTs carrying the same record-id payload, app version and bearer
     * token. The first fills in the header, red packet and contact actions. The second loads the
     * chat timeline.
     */
    public void getLiveinfo(final String historylive) {


        LiveRecordIdParam mLiveRecordIdParam = new LiveRecordIdParam();
        mLiveRecordIdParam.setLive_record_id(historylive);
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1145" + "/android")
                .addParams("data", mLiveRecordIdParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.i("1145/android", e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1145/android", response);

                        try {
                            JSONObject jsStatusCode = new JSONObject(response);
                            // Only status "100000" is handled as success; any other status is left
                            // without a UI change.
                            if (jsStatusCode.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                mHistoryVideoEntity = gson.fromJson(response, HistoryVideoEntity.class);
                                data = mHistoryVideoEntity.getData();
                                if (data != null) {
                                    showData(data);
                                }
                                // The house info fragment receives the real house id here,
                                // replacing the "0" set in init.
                                mPlayHouseInfoFrg.getHouse_info(data.getHouse_id());


                                mWatchNum.setText(data.getWatch_num() + "人");
                                mBrokerNameTv.setText(data.getNickname() + "");
                                diamond = data.getMy_current_diamond() + "";
                                // This overwrites the silver amount that showData just set with
                                // getCurrent_silver.
                                mShangyinNum.setText("" + data.getCurrent_silver());
                                if (data.isHas_red_packet()) {
                                    mRedBao.setVisibility(View.VISIBLE);
                                    // Only positive ids are stored. A zero or negative id leaves
                                    // the default 0, which the red-packet click reads as absent.
                                    if (data.getRed_packet_id().getBroker() > 0) {
                                        packet_broker_id = data.getRed_packet_id().getBroker();
                                    }
                                    if (data.getRed_packet_id().getClient() > 0) {
                                        packet_client_id = data.getRed_packet_id().getClient();
                                    }
                                } else {
                                    mRedBao.setVisibility(View.GONE);
                                }
                                // house_type goes to the share and red-packet screens. Any
                                // house_type other than 1 or 2 gives "".
                                if ("1".equals(String.valueOf(mHistoryVideoEntity.getData().getHouse_type()))) {
                                    house_type = "new";
                                } else if ("2".equals(String.valueOf(mHistoryVideoEntity.getData().getHouse_type()))) {
                                    house_type = "second";
                                } else {
                                    house_type = "";
                                }
                                String mobile = PreferencesUtils.getString(HistoryPlayActivity.this, "mobile", "");
                                // The viewer is recognised as the broker by comparing the stored
                                // "mobile" preference. In that case the invite, gift, message and
                                // phone actions are hidden.
                                if (data.getMobile().equals(mobile)) {
                                    invite_broker.setVisibility(View.GONE);
                                    mIconGift.setVisibility(View.GONE);
                                    iconMessage.setVisibility(View.GONE);
                                    iconPhone.setVisibility(View.GONE);
                                } else {
                                    invite_broker.setVisibility(View.VISIBLE);
                                    mIconGift.setVisibility(View.VISIBLE);
                                    iconMessage.setVisibility(View.VISIBLE);
                                    iconPhone.setVisibility(View.VISIBLE);
                                }

                                // These listeners are attached here rather than in initEvents
                                // because they read data, which only exists once this response
                                // arrives.
                                iconPhone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RingUp.getInstance().call(HistoryPlayActivity.this, "tel:" + data.getMobile(), data.getMobile(), "");
                                    }
                                });

                                iconMessage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The chat library's user cache is refreshed with the
                                        // broker's uid, nickname and avatar before the private
                                        // chat opens, so the chat shows that identity.
                                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(data.getBroker_uid()), data.getNickname(), Uri.parse(data.getBroker_thumb_avatar())));
                                        RongIM.getInstance().startPrivateChat(HistoryPlayActivity.this, String.valueOf(data.getBroker_uid()), data.getNickname());
                                    }
                                });

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))

                .url(Urls.WEB_SERVER_PATH + "1182" + "/android")
                .addParams("data", mLiveRecordIdParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1182/android", e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1182/android", response);

                        try {
                            JSONObject jsStatusCode = new JSONObject(response);
                            if (jsStatusCode.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                mHistoryLiveChatEntity = gson.fromJson(response, HistoryLiveChatEntity.class);
                                // The whole list is replaced by the server's timeline.
                                mDataBeanList = mHistoryLiveChatEntity.getData();
                                Log.d("mHistoryLiveChatEntity", mHistoryLiveChatEntity.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Fills the header with the avatar, rank icon, silver amount, project name and the strip of
     * viewer avatars. The follow button is made visible only for another broker's replay that the
     * viewer does not yet follow, and made invisible on the viewer's own replay. An
     * already-followed broker leaves the button as it was.
     */
    private void showData(HistoryVideoEntity.DataBean data) {


        Glide.with(this).load(data.getBroker_thumb_avatar()).into(mIvItemPortrait3);
        Rank.getInstance().selectRank(data.getLevel(), mRank3);
        mShangyinNum.setText(String.valueOf(data.getSilver_amount()));
        mProgressName.setText(data.getProject_name());
        hListViewAdapter = new HistoryLiveAdapter(this, data.getClient_thumb_avatar());
        mIdHorizontalScrollView.setAdapter(hListViewAdapter);
        if (!PreferencesUtils.getString(this, "uid").equals(String.valueOf(data.getBroker_uid()))) {
            if (!data.is_follow()) {
                mAttention.setVisibility(View.VISIBLE);
            }
        } else {
            mAttention.setVisibility(View.INVISIBLE);
        }
    }

    private void attention(int id, String follow_sta) {
        // Sends a follow request of type "living", tied to this record id. On success the follow
        // button is hidden; on failure the server message is shown.
        AttentionParam mAttentionParam = new AttentionParam();
        mAttentionParam.setBroker_uid(id + "");
        mAttentionParam.setFollow_sta(follow_sta);
        mAttentionParam.setFollow_type("living");
        mAttentionParam.setLive_record_id(getIntent().getStringExtra("historylive"));
        Log.i("AttentionParam", mAttentionParam.toString());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))

                .url(Urls.WEB_SERVER_PATH + "1085" + "/android")
                .addParams("data", mAttentionParam.toString())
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
                            JSONObject jsStatusCode = new JSONObject(response);
                            if (jsStatusCode.getString("status").equals("100000")) {
                                mAttention.setVisibility(View.GONE);
                            } else {
                                ToastMessage.showToast(HistoryPlayActivity.this, jsStatusCode.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    GiftListEntity mGiftListEntity;


    /**
     * Pages come straight from arrayFragment, so the list must be filled before setAdapter.
     * Fragments created here are kept in the fragment manager.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            return arrayFragment.get(position);
        }

        @Override
        public int getCount() {

            return arrayFragment.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a recharge launched from the gift popup, the balance is reread from the
        // "accpintNum" preference and the flag is cleared.
        if (zhifu) {
            if (diamond_num != null) {
                diamond = PreferencesUtils.getString(this, "accpintNum");
                diamond_num.setText(PreferencesUtils.getString(this, "accpintNum"));
            }
            zhifu = false;
        }
    }


    /**
     * The current popup selection: the gift code, its type and its silver price. Dismissing the
     * popup clears the code and type but leaves the price.
     */
    protected String giftType, giftPosition, giftDiamond;

    /**
     * PopupWindow
     */
    private void showPopupWindow(View parent, List<GiftListEntity.DataBean> mListEntity) {
        // This local list hides the field of the same name. Entries are copied with flage false,
        // so every popup opens with nothing selected and the cached catalogue is left unchanged.
        List<GiftListEntity.DataBean> mGiftListEntity = new ArrayList<GiftListEntity.DataBean>();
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
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_live_gift, null);
        CustomGridView mGridView = (CustomGridView) contentView.findViewById(R.id.gridview_radio);
        RelativeLayout congzhi = (RelativeLayout) contentView.findViewById(R.id.congzhi);
        // diamond_num is replaced by the new popup's label on every open; the gift-queue runnable
        // and onResume use the most recent one.
        diamond_num = (TextView) contentView.findViewById(R.id.diamond_num);
        Button send_diamond = (Button) contentView.findViewById(R.id.send_diamond);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        diamond_num.setText(diamond);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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
        // The popup is anchored to the bottom centre of the window containing the surface view.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        final GIftAdapter mGiftAdapter = new GIftAdapter(HistoryPlayActivity.this, mGiftListEntity);
        mGridView.setAdapter(mGiftAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                mGiftAdapter.changeState(position);
                // The selection is kept as type, code and price, read when the send button is
                // tapped.
                giftPosition = "" + mGiftListEntity.get(position).getType();
                giftType = mGiftListEntity.get(position).getCode();
                giftDiamond = mGiftListEntity.get(position).getSilver();

            }
        });
        congzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开充值页面
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isBroker", PreferencesUtils.getBoolean(HistoryPlayActivity.this, "isBroker"));
                openActivity(MyZhanghuNewActivity.class, mBundle);
                // Marks that onResume should refresh the balance when the recharge screen returns.
                zhifu = true;
            }
        });
        send_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //发送礼物
                if (!TextUtils.isEmpty(giftDiamond)) {
                    if (Double.valueOf(diamond_num.getText().toString()).intValue() >= Integer.parseInt(giftDiamond)) {

                        if (!TextUtil.isEmpty(giftPosition)) {
                            mGiftSaveEntities.offer(new GiftSaveEntity(giftType, giftPosition));
                        } else {
                            ToastMessage.showToast(HistoryPlayActivity.this, "请选择礼物~~");
                        }

                    } else {
                        ToastMessage.showToast(HistoryPlayActivity.this, "余额不足,请充值");

                    }
                }
            }
        });
    }

    protected void sendgift(String gift_code, final TextView diamond_num, final String gift_numtype) {

        SendGiftParam mSendGiftParam = new SendGiftParam();
        mSendGiftParam.setType(2);
        mSendGiftParam.setLive_record_id(Integer.valueOf(getIntent().getStringExtra("historylive")));
        mSendGiftParam.setAccept_uid(mHistoryVideoEntity.getData().getBroker_uid());
        mSendGiftParam.setGift_code(gift_code);
        Log.d("HISTORY_EXCEPTIONAL", mSendGiftParam.toString());
        getData("2049/android", mSendGiftParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2049/android", e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2049/android", response);


                try {
                    JSONObject jsStatusCode = new JSONObject(response);
                    if (jsStatusCode.getString("status").equals("100000")) {

                        sendAll(response, gift_numtype);

                    } else {
                        ToastMessage.showToast(HistoryPlayActivity.this, jsStatusCode.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        new Runnable() {
            @Override
            public void run() {
                GiftSaveEntity vo = mGiftSaveEntities.poll();
                if (vo != null) {
                    sendgift(vo.getGift_type(), diamond_num, vo.getGift_numtype());
                }
                handler.postDelayed(this, 1000);
            }
        };
    }

    /**
     * Shows the viewer's own gift using the stored "RIM_nickname" and "avatar". Gift types "4",
     * "5" and "6" also play the full-screen animation. Afterwards the remaining diamonds and total
     * silver are read from the response.
     */
    private void sendAll(String response, String gift_numtype) {
        GiftMessage giftMessage = new GiftMessage(gift_numtype, PreferencesUtils.getString(HistoryPlayActivity.this, "avatar"));
        GiftVo vo = new GiftVo();
        vo.setUserId(PreferencesUtils.getString(HistoryPlayActivity.this, "RIM_nickname") + gift_numtype);
        vo.setName(PreferencesUtils.getString(HistoryPlayActivity.this, "RIM_nickname"));
        vo.setNum(1);
        vo.setGift_type(gift_numtype);
        vo.setUserImage(PreferencesUtils.getString(HistoryPlayActivity.this, "avatar"));
        giftManger.addGift(vo);

        if ("4".equals(gift_numtype)
                || "5".equals(gift_numtype)
                || "6".equals(gift_numtype)) {
            mGifAnimManager.addGift(vo);
        }

        HIstory_ExceptionalEntity hIstory_exceptionalEntity = new Gson().fromJson(response, HIstory_ExceptionalEntity.class);
        //刷新余额
        diamond = String.valueOf(hIstory_exceptionalEntity.getData().getRemain_diamonds());
        diamond_num.setText(String.valueOf(hIstory_exceptionalEntity.getData().getRemain_diamonds()));
        mShangyinNum.setText(String.valueOf(hIstory_exceptionalEntity.getData().getTotal_silver()));
    }

    private void invite_live() {
        // Asks the broker to go live for this house. On success it shows the server's message,
        // opens the waiting screen with the broker's details and the new record id, and finishes
        // this activity.
        InviteBrokerLiveParam mInviteBrokerLiveParam = new InviteBrokerLiveParam();
        mInviteBrokerLiveParam.setBroker_uid(mHistoryVideoEntity.getData().getBroker_uid() + "");
        mInviteBrokerLiveParam.setHouse_id(mHistoryVideoEntity.getData().getHouse_id() + "");
        getData("1168/android", mInviteBrokerLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1168/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1168/android", response);

                try {
                    JSONObject jsStatusCode = new JSONObject(response);
                    if (jsStatusCode.getString("status").equals("100000")) {
                        InviteBrokerLiveEntity mInviteBrokerLiveEntity = new Gson().fromJson(response, InviteBrokerLiveEntity.class);
                        ToastMessage.showToast(HistoryPlayActivity.this, mInviteBrokerLiveEntity.getData().getMessage() + "");
                        WaitingLiveactivity.actionStart(HistoryPlayActivity.this,
                                mHistoryVideoEntity.getData().getBroker_uid(),
                                mHistoryVideoEntity.getData().getNickname(),
                                mHistoryVideoEntity.getData().getBroker_thumb_avatar(),
                                mHistoryVideoEntity.getData().getLevel(),
                                String.valueOf(mInviteBrokerLiveEntity.getData().getLive_record_id()), "history",
                                mHistoryVideoEntity.getData().getProperty(),
                                mHistoryVideoEntity.getData().getProject_name(),
                                mHistoryVideoEntity.getData().getSex(),
                                "");
                        finish();
                    } else {
                        ToastMessage.showToast(HistoryPlayActivity.this, jsStatusCode.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void brokerIsLive() {
        // Checks whether the broker is live now. If so, a popup offers that live record; otherwise
        // an invite is sent.
        BrokerUidParam mBrokerUidParam = new BrokerUidParam();
        mBrokerUidParam.setBroker_uid(mHistoryVideoEntity.getData().getBroker_uid());
        getData("1268/android", mBrokerUidParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1268/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1268/android", response);
                try {
                    JSONObject jsStatusCode = new JSONObject(response);
                    if (jsStatusCode.getString("status").equals("100000")) {
                        BrokerIsLiveEntity mBrokerIsLiveEntity = new Gson().fromJson(response, BrokerIsLiveEntity.class);
                        if (mBrokerIsLiveEntity.getData().isIs_live()) {
                            InviteIsLivePop.onStartAction(HistoryPlayActivity.this, mBrokerIsLiveEntity.getData().getLive_record_id() + "",
                                    mBrokerIsLiveEntity.getData().getNickname(),
                                    mBrokerIsLiveEntity.getData().getProject_name());
                        } else {
                            invite_live();
                        }
                    } else {
                        ToastMessage.showToast(HistoryPlayActivity.this, jsStatusCode.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //点击x后的请求
    public void initFinish() {
        // Posts the record id to the close endpoint. Every outcome, success, error or exception,
        // dismisses the dialog and finishes, so leaving never waits on the server's answer.
        initProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("live_record_id", getIntent().getStringExtra("historylive"));
        NetUtils.request("8903/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
                finish();
            }

            @Override
            public void onE(Exception e) {
                dissmissProgress();
                finish();
            }

            @Override
            public void onSucess(String data) {
                dissmissProgress();
                finish();

            }
        });
    }

    private void PlayControl(HistoryVideoEntity.DataBean data) {
        // Rebuilds the pager the same way init does, but hands the house info fragment the
        // replay's real house id. Control is selected again as page 1.
        arrayFragment = new ArrayList<Fragment>();
        Bundle bundles = new Bundle();
        bundles.putString("house_id", data.getHouse_id() + "");
        bundles.putString("live_record_id", "" + getIntent().getStringExtra("live_record_id"));
        mPlayHouseInfoFrg.setArguments(bundles);

        arrayFragment.add(mPlayHouseInfoFrg);
        arrayFragment.add(mPlayContorlFragment);
        arrayFragment.add(mPlayNullFragment);


        mAnalyzeViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        mAnalyzeViewpager.setCurrentItem(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the close request, and the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initFinish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
