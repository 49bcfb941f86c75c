/*
 * Plays the replay of a recorded live stream and shows the broker and project details around it.
 * onCreate binds the views and posts the 1145/android request for the record id passed in the
 * "historylive" extra. When the response status matches, showData fills the header views, sets the
 * replay URL and resizes the video area, and the resize is what loads the video path. The click
 * listeners set up in initEntity stay inert until that response has set data. Sharing goes through
 * openHistoryShareBoard, which records the chosen platform so that the shared shareListener can
 * broadcast it and report the share through shareReturn.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.ralsaza.adoor.thefirstdoor.entity.HistoryVideoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.share.ShareGateway;
import com.ralsaza.adoor.thefirstdoor.share.ShareLinks;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HistoryLiveAdapter;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 回看单独的界面
 */


public class HistoryLiveActivity extends AppCompatActivity
        implements UniversalVideoView.VideoViewCallback {

    /**
     * Tag used by the Log calls in this class, the video callbacks included.
     */
    private static final String TAG = "MainActivity";
    /**
     * Bundle key under which onSaveInstanceState stores mSeekPosition and onRestoreInstanceState
     * reads it back.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    /**
     * This field and the bound fields below it are filled by ButterKnife.bind in onCreate, so
     * nothing may read them before that call.
     */
    @Bind(R.id.videoView)
    UniversalVideoView mVideoView;

    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;

    @Bind(R.id.rank3)
    ImageView mRank3;

    @Bind(R.id.info3)
    RelativeLayout mInfo3;

    @Bind(R.id.watch_num)
    TextView mWatchNum;

    @Bind(R.id.attention)
    Button mAttention;

    @Bind(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;

    @Bind(R.id.gift_con)
    LinearLayout mGiftCon;

    @Bind(R.id.textView)
    TextView mTextView;

    @Bind(R.id.shangyin_num)
    TextView mShangyinNum;
    @Bind(R.id.shangyin)
    RelativeLayout mShangyin;
    @Bind(R.id.progress_name)
    TextView mProgressName;
    @Bind(R.id.id_horizontalScrollView)
    HorizontalListView mIdHorizontalScrollView;
    @Bind(R.id.broker_id)
    TextView mBrokerId;
    @Bind(R.id.media_controller)
    UniversalMediaController mMediaController;
    @Bind(R.id.icon_finsh)
    ImageView mIconFinsh;
    @Bind(R.id.icon_share)
    ImageView mIconShare;
    @Bind(R.id.icon_link)
    ImageView mIconLink;
    @Bind(R.id.icon_gift)
    ImageView mIconGift;
    @Bind(R.id.icon_order)
    ImageView mIconOrder;
    @Bind(R.id.button_board)
    RelativeLayout mButtonBoard;
    /**
     * Built anew on each showData call from the response's client avatar list.
     */
    private HistoryLiveAdapter hListViewAdapter;
    /**
     * Empty until showData copies in the replay URL, and setVideoAreaSize passes whatever value it
     * holds to setVideoPath.
     */
    private String VIDEO_URL = "";
    /**
     * Holds one of WEIXIN, WEIXIN_CIRCLE, SINA or QQ from the board click until
     * shareListener.onResult reads it and resets it to empty.
     */
    private String sharePlatform = "";
    /**
     * Copied in openHistoryShareBoard so that onResult can report the shared record after the
     * platform returns.
     */
    private String shareLiveRecordId = "";

    /**
     * Container around the video view, whose layout params are rewritten by setVideoAreaSize and
     * onScaleChange.
     */
    View mVideoLayout;

    /**
     * Position taken in onPause only while the video is playing. It is kept across activity
     * recreation through the Bundle, and showData seeks to it when it is above zero.
     */
    private int mSeekPosition;
    private int cachedHeight;
    /**
     * Updated by onScaleChange and read by onBackPressed to decide whether back only leaves
     * fullscreen.
     */
    private boolean isFullscreen;
    /**
     * Both fields stay null until a successful 1145/android response. Every handler except the
     * close icon checks one of them before acting.
     */
    private HistoryVideoEntity mHistoryVideoEntity;
    private HistoryVideoEntity.DataBean data;


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historylive);
        // Must follow setContentView, because the binder looks up the ids in the layout that call
        // inflated.
        ButterKnife.bind(this);
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView.setMediaController(mMediaController);
        MyApplication.addActivity(this);
        mVideoView.setVideoViewCallback(this);
        // On completion the handler only logs, so playback simply stops at the end.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });
        //请求接口
        getLiveinfo(getIntent().getStringExtra("historylive"));

        // The order icon is hidden only when the caller passes type "mhistorylive". If the type
        // extra is missing or has any other value, the icon stays visible.
        if (null != getIntent().getStringExtra("type") && "mhistorylive".equals(getIntent().getStringExtra("type"))) {
            mIconOrder.setVisibility(View.GONE);
        }

        // The listeners are attached after the request has been sent. They do nothing until its
        // response sets data or mHistoryVideoEntity.
        initEntity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is captured only while the video plays, so a pause on an already paused
        // video keeps the earlier value.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    /**
     * One listener serves every share call in this class and tells the platforms apart only
     * through sharePlatform.
     */
    private final UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The action string is also the extra key. If sharePlatform matches none of the four
            // names, for example when it is empty, the intent is sent without an extra. Every
            // branch clears sharePlatform.
            Intent mIntent = new Intent("share_type");
            if ("WEIXIN".equals(sharePlatform)) {
                sharePlatform = "";
                mIntent.putExtra("share_type", "微信");
            } else if ("WEIXIN_CIRCLE".equals(sharePlatform)) {
                sharePlatform = "";
                mIntent.putExtra("share_type", "朋友圈");
            } else if ("SINA".equals(sharePlatform)) {
                sharePlatform = "";
                mIntent.putExtra("share_type", "微博");
            } else if ("QQ".equals(sharePlatform)) {
                sharePlatform = "";
                mIntent.putExtra("share_type", "QQ");
            } else {
                sharePlatform = "";
            }

            HistoryLiveActivity.this.sendBroadcast(mIntent);
            // Runs after the broadcast on every successful result, whatever the platform, and
            // reports the record id stored when the board opened.
            shareReturn(shareLiveRecordId);
        }

        // On an error or a cancel, the user only sees a toast and the share is not reported to the
        // server.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HistoryLiveActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HistoryLiveActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Registers all the click handlers once. Each handler reads data or mHistoryVideoEntity at
     * click time, so it uses whatever the latest response stored.
     */
    private void initEntity() {

        mIconOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != data) {
                    LiveRoomInfoEntity.DataBean databean = new LiveRoomInfoEntity.DataBean();
                    databean.setBroker_uid(data.getBroker_uid());
                    // Integer.valueOf throws if the "historylive" extra is null or is not a whole
                    // number, for example "12a".
                    databean.setLive_record_id(Integer.valueOf(getIntent().getStringExtra("historylive")));
                    // The project name is passed as the house name for the order screen.
                    databean.setHouse_name(data.getProject_name());
                    LiveRoomInfoEntity liveRoomInfoEntity = new LiveRoomInfoEntity();
                    liveRoomInfoEntity.setData(databean);
                    Intent intent = new Intent(HistoryLiveActivity.this, DingFangOrYuYueActivity.class);
                    intent.putExtra("liveRoomInfoEntity", liveRoomInfoEntity);
                    startActivity(intent);
                }
            }
        });
        mProgressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != data) {

                    // The type is turned into text before comparing, so the check works for either
                    // a number or a string getter. "3" opens HouseRentInfoActivity, "2" opens
                    // HouseOldInfoActivity, and any other value opens HouseNewInfoActivity.
                    if ("3".equals(String.valueOf(data.getHouse_type()))) {
                        Intent intent = new Intent(HistoryLiveActivity.this, HouseRentInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    } else if ("2".equals(String.valueOf(data.getHouse_type()))) {
                        Intent intent = new Intent(HistoryLiveActivity.this, HouseOldInfoActivity.class);
                        intent.putExtra("house_id", String.valueOf(data.getHouse_id()));
                        intent.putExtra("house_type", "live");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HistoryLiveActivity.this, HouseNewInfoActivity.class);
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
                if (null != data) {

                    Intent intent = new Intent(HistoryLiveActivity.this, ContributeTopListActivity.class);
                    intent.putExtra("come_type", "live");
                    intent.putExtra("broker_id", data.getBroker_uid());
                    startActivity(intent);
                }
            }
        });
        mIvItemPortrait3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != data) {

                    Intent intent = new Intent(HistoryLiveActivity.this, ZhiBoTouXiangActivity.class);
                    intent.putExtra("come_type", "play");
                    intent.putExtra("broker_id", data.getBroker_uid());
                    startActivity(intent);
                }
            }
        });
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != data) {
                    // Only a button reading 关注 sends an "add" follow request, and the button is
                    // hidden only if that request succeeds. Any other text hides the button at
                    // once without a request.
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
                // Requires the loaded entity, because the share title, text and thumbnail are all
                // read from it.
                if (mHistoryVideoEntity != null && mHistoryVideoEntity.getData() != null) {
                    openHistoryShareBoard();
                }
            }
        });
        mIconFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the share content from the loaded entity and opens a board with four platforms. The
     * board listener routes each click to ShareGateway.shareWeb with the URL and wording for that
     * platform.
     */
    private void openHistoryShareBoard() {

        final String liveRecordId = getIntent().getStringExtra("historylive");


        // WEIXIN and WEIXIN_CIRCLE links use the stored string uid. SINA, QQ and the board default
        // use the numeric share_uid converted to text.
        String uuidUid = PreferencesUtils.getString(HistoryLiveActivity.this, "uid");
        String numericShareUid = String.valueOf(PreferencesUtils.getInt(HistoryLiveActivity.this, "share_uid"));
        // For a project named P, text is "在P", and each content string embeds this text in its own
        // sentence.
        final String text = "在" + mHistoryVideoEntity.getData().getProject_name();
        final String title = mHistoryVideoEntity.getData().getNickname();
        final UMImage thumb = new UMImage(HistoryLiveActivity.this, mHistoryVideoEntity.getData().getBroker_thumb_avatar());


        // Stored before the board opens, so a later onResult reports this record.
        shareLiveRecordId = liveRecordId;
        ShareBoardlistener boardListener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Each branch sets sharePlatform before calling shareWeb so that onResult can map
                // the result back to the platform. A platform outside these four shares nothing
                // from this listener.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    sharePlatform = "WEIXIN";
                    final String content = "我" + text + "项目邀你来直播看房，快点加入吧！";
                    ShareGateway.shareWeb(
                            HistoryLiveActivity.this,
                            SHARE_MEDIA.WEIXIN,
                            ShareLinks.liveWeChatUrl(liveRecordId, uuidUid),
                            title,
                            content,
                            thumb,
                            content,
                            shareListener);
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    sharePlatform = "WEIXIN_CIRCLE";
                    // WEIXIN_CIRCLE uses a different sentence and puts the title and content
                    // together in the title slot, separated by a full-width comma.
                    final String content = "你与房子只有一扇门的距离" + text + "项目直播，邀请你来看房！";
                    ShareGateway.shareWeb(HistoryLiveActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                            ShareLinks.liveWeChatUrl(liveRecordId, uuidUid),
                            title + "，" + content, content, thumb,
                            content,
                            shareListener);
                } else if (share_media == SHARE_MEDIA.SINA) {
                    sharePlatform = "SINA";
                    final String content = "我" + text + "项目邀你来直播看房，快点加入吧！";
                    ShareGateway.shareWeb(
                            HistoryLiveActivity.this,
                            SHARE_MEDIA.SINA,
                            ShareLinks.liveWapUrl(liveRecordId, numericShareUid),
                            title,
                            content,
                            thumb,
                            content,
                            shareListener);
                } else if (share_media == SHARE_MEDIA.QQ) {
                    sharePlatform = "QQ";
                    final String content = "我" + text + "项目邀你来直播看房，快点加入吧！";
                    ShareGateway.shareWeb(
                            HistoryLiveActivity.this,
                            SHARE_MEDIA.QQ,
                            ShareLinks.liveWapUrl(liveRecordId, numericShareUid),
                            title,
                            content,
                            thumb,
                            content,
                            shareListener);
                }
            }
        };
        // Default content for the board itself. It matches the wording used for WEIXIN, SINA and
        // QQ.
        final String content = "我" + text + "项目邀你来直播看房，快点加入吧！";

        // The order of this array is the order of entries on the board.
        SHARE_MEDIA[] displayList = {
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
        };

        ShareGateway.openShareBoard(this,
                displayList,
                ShareLinks.liveWapUrl(liveRecordId, numericShareUid),
                title,
                content,
                thumb,
                text,
                shareListener,
                boardListener);
    }

    /**
     * Posts the record id to 1064/android after a successful share, then shows a success toast or
     * the server's msg. Network errors are ignored without a message.
     */
    private void shareReturn(String live_record_id) {


        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();

        liveRecordIdParam.setLive_record_id(live_record_id);

        //分享内容
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(HistoryLiveActivity.this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(HistoryLiveActivity.this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1064/android")
                .addParams("data", liveRecordIdParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // The status is compared as text. A missing key or malformed JSON
                            // throws, is caught below and is only printed.
                            if (dataJson.getString("status").equals("100000")) {
                                ToastMessage.showToast(HistoryLiveActivity.this, "分享成功");
                            } else {
                                ToastMessage.showToast(HistoryLiveActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs these results to deliver the outcome of a platform share to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setVideoAreaSize() {
        // Posted so that the work runs after the container has been laid out, when its layout
        // params are current.
        mVideoLayout.post(new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();

                //横竖屏
                if (cachedHeight > videoLayoutParams.height) {
                    videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                // Both branches set MATCH_PARENT for width and height, so the container always
                // fills its parent here.
                mVideoLayout.setLayoutParams(videoLayoutParams);

                // The video source is set only inside this runnable, one posted step after
                // showData calls setVideoAreaSize.
                mVideoView.setVideoPath(VIDEO_URL);
                mVideoView.requestFocus();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Logs the live position but saves mSeekPosition, which holds the value captured by the
        // last onPause while playing.
        Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // getInt returns 0 when the key is absent, and 0 makes showData skip the seek.
        mSeekPosition = outState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        }
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        // If there is no support action bar, this method does nothing.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/resume to play
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// steam start loading
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// steam end loading
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
        // In fullscreen the first back press only leaves fullscreen, and a second back press
        // finishes the activity.
        if (this.isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads the replay details for a record id. Only a response whose status matches is parsed and
     * passed to showData.
     */
    public void getLiveinfo(String live_record_id) {

        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(live_record_id);

        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(HistoryLiveActivity.this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(HistoryLiveActivity.this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1145/android")
                .addParams("data", liveRecordIdParam.toString())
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
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                // The whole response is parsed with Gson. A null data block leaves
                                // the screen unfilled, but mHistoryVideoEntity is still replaced.
                                mHistoryVideoEntity = new Gson().fromJson(response, HistoryVideoEntity.class);
                                data = mHistoryVideoEntity.getData();
                                if (data != null) {
                                    showData(data);
                                }
                            } else {
                                // Any other status shows the server's msg and keeps the earlier
                                // data values.
                                ToastMessage.showToast(HistoryLiveActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Fills the header views, sets the replay source and starts playback, then decides whether to
     * show the follow button.
     */
    private void showData(HistoryVideoEntity.DataBean data) {

        Glide.with(this)
                .load(data.getBroker_thumb_avatar())
                .into(mIvItemPortrait3);
        // Rank picks the image for the broker's level and sets it on mRank3.
        Rank.getInstance().selectRank(data.getLevel(), mRank3);
        mShangyinNum.setText(String.valueOf(data.getSilver_amount()));
        mProgressName.setText(data.getProject_name() + " >");
        mBrokerId.setText("ID:" + data.getUuid());

        // A new adapter replaces the old one on each response, so the avatar row shows only the
        // latest list.
        hListViewAdapter = new HistoryLiveAdapter(this, data.getClient_thumb_avatar());
        mIdHorizontalScrollView.setAdapter(hListViewAdapter);
        //设置回放视频地址
        VIDEO_URL = data.getReplay_url();
        setVideoAreaSize();


        // The seek runs only for a positive saved position, so a first launch starts from the
        // beginning.
        if (mSeekPosition > 0) {
            // Queued behind the posted setVideoPath, which resets any pending seek.
            mVideoLayout.post(new Runnable() {
                @Override
                public void run() {
                    mVideoView.seekTo(mSeekPosition);
                }
            });
        }
        mVideoView.start();

        // The follow button is made visible only when the stored uid differs from the broker's uid
        // and the response says the user does not follow the broker. Otherwise its layout
        // visibility is left as it is.
        if (!PreferencesUtils.getString(HistoryLiveActivity.this, "uid").equals(String.valueOf(data.getBroker_uid()))) {
            if (!data.is_follow()) {
                mAttention.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Sends the follow change for the broker as a "living" follow tied to this record, and hides
     * the button on success.
     */
    private void attention(int id, String follow_sta) {

        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(String.valueOf(id));
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type("living");
        attentionParam.setLive_record_id(getIntent().getStringExtra("historylive"));


        //关注
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(HistoryLiveActivity.this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(HistoryLiveActivity.this, "app_token"))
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
                            // On success the button is hidden, so it cannot send a second request.
                            if (dataJson.getString("status").equals("100000")) {

                                mAttention.setVisibility(View.GONE);
                            } else {
                                ToastMessage.showToast(HistoryLiveActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1, for example 1.15, makes this method reset the whole
        // configuration to defaults, which sets fontScale back to 1. Text sizes then ignore the
        // system font setting, and later calls skip the update because the check passes.
        final Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
