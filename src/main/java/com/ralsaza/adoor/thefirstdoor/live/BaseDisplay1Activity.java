/*
 * Runs the viewer side of a Zego live room, with its whole layout built in code instead of from a
 * layout resource. onCreate builds the views. initViews fills the pager and registers one receiver
 * for the room's action strings. onRoomBroadcast turns each action into stream work: playing,
 * publishing as co-host, ending a link, showing an outside MJPEG camera, muting, or leaving. The
 * link state lives in isLink, is_childpublish, mPublishStreamID and live_record_id; an invite or
 * agreement sets it, and endLink clears the two flags. Leaving and destruction both go through
 * stopAllStream, which also frees the outside-device view.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.longdo.mjpegviewer.MjpegView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LinkEndParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.live.model.LiveClient;
import com.ralsaza.adoor.thefirstdoor.pop.BNPopLink;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.zegoLive.activities.BaseLiveActivity;
import com.ralsaza.adoor.thefirstdoor.zegoLive.widgets.ViewLive;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Base of the viewer's live room (Zego). Its views are built in code: the big stream view, two
 * small ones for co-hosts, a view for an outside device's stream, an MJPEG view for an outside
 * camera and, over them, a pager with the house info, the room's overlay (PlayViewFragment,
 * opened first) and an empty page. The overlay drives the streams through broadcasts ("startPlay",
 * "linkend", "leaveroom", ...), which this class carries out.
 */
public abstract class BaseDisplay1Activity extends BaseLiveActivity {

    protected String ChannelID = "";
    /**
     * The co-host stream last announced by startPlay, startPlay_extern or an invite.
     */
    protected String ChildStreamId = "";
    /**
     * True while this viewer publishes as co-host. releaseViewAndRemoteViewIndex uses it to tell
     * this viewer's own stream apart from other streams.
     */
    protected boolean is_childpublish = false;
    /**
     * Decides whether logout ends the link or leaves the room.
     */
    protected boolean isLink = false;
    /** The live the viewer is linked to (its own when invited as co-host). */
    protected int live_record_id;
    /** Set while an outside camera shows for a viewer who is not linked: the big view stays hidden. */
    protected boolean visiblePalyCustomer = false;
    protected LiveClient liveClient = new LiveClient();
    /**
     * Filled with the streams already in the room when the login succeeds.
     */
    protected List<ZegoStreamInfo> mListStreamOfRoom = new ArrayList<>();
    /** The co-hosts' streams to play with the anchor's. */
    protected List<String> mChildStreamIds = new ArrayList<>();
    protected ViewLive mVlBigView;
    protected ViewLive mVlExternView;
    protected MjpegView mjpegview1;
    protected PlayViewFragment mPlayViewFragment;
    protected ViewPager mViewPager;

    /**
     * Kept so the advert video can be added over everything and removed again.
     */
    private FrameLayout mRoot;
    private AlertDialog mLogoutDialog;
    /** Set while the room is muted because the anchor is away. */
    private boolean mAnchorAway = false;

    /** The viewer's publish control: stops publishing, or asks to join the live. */
    protected abstract void doPublish();

    @Override
    protected int getContentViewLayout() {
        // No layout resource is used; onCreate sets the view built by buildContentView.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buildContentView uses the base's mZegoLiveRoom and mListViewLive, so it runs after
        // super.onCreate.
        setContentView(buildContentView());
    }

    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        // Read before the base's setup runs. A missing or non-numeric extra gives 0.
        live_record_id = parseInt(getIntent().getStringExtra("live_record_id"), 0);
        super.initExtraData(savedInstanceState);
    }

    /**
     * Children are added in drawing order: big stream, outside-device stream, MJPEG camera, the
     * two co-host slots, and the pager last, so the overlay pages sit on top of all video.
     */
    private View buildContentView() {
        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(Color.BLACK);
        mVlBigView = new ViewLive(this);
        mVlBigView.setZegoLiveRoom(mZegoLiveRoom);
        mVlBigView.setActivityHost(this);
        mRoot.addView(mVlBigView, matchParent());
        // Registers the big view in the base's list of stream views, which endLink walks when it
        // switches back to the mix.
        mListViewLive.add(mVlBigView);
        mVlExternView = new ViewLive(this);
        mVlExternView.setZegoLiveRoom(mZegoLiveRoom);
        mVlExternView.setVisibility(View.GONE);
        mRoot.addView(mVlExternView, matchParent());
        mjpegview1 = new MjpegView(this);
        mjpegview1.setVisibility(View.GONE);
        mRoot.addView(mjpegview1, matchParent());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Each small slot is a quarter of the screen width at a 9:16 portrait shape. For example,
        // a 1080 px wide screen gives 270 by 480 px.
        int width = metrics.widthPixels / 4, height = width * 16 / 9;
        LinearLayout smalls = new LinearLayout(this);
        smalls.setOrientation(LinearLayout.VERTICAL);
        // Two slots, stacked at the right edge and centred vertically.
        for (int i = 0; i < 2; i++) {
            FrameLayout slot = new FrameLayout(this);
            smalls.addView(slot, new LinearLayout.LayoutParams(width, height));
            addViewLive(slot, true);
        }
        mRoot.addView(smalls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mViewPager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments using the pager's id, so the pager must have
        // one.
        mViewPager.setId(R.id.viewpager);
        mRoot.addView(mViewPager, matchParent());
        return mRoot;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Bundle args = new Bundle();
        // house_id arrives as an int extra but is passed on as text; a missing extra becomes "0".
        args.putString("house_id", String.valueOf(getIntent().getIntExtra("house_id", 0)));
        args.putString("live_record_id", getIntent().getStringExtra("live_record_id"));
        PlayHouseInfoFrg houseInfo = new PlayHouseInfoFrg();
        houseInfo.setArguments(args);
        mPlayViewFragment = new PlayViewFragment();
        // Page 0 is the house info, page 1 the overlay, page 2 empty. The list is fixed, so
        // getItem always hands back these same instances.
        final List<Fragment> pages = Arrays.asList(houseInfo, mPlayViewFragment, new PlayNullFragment());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Opens on the overlay; "comelivehouseinfo" later moves to page 0.
        mViewPager.setCurrentItem(1);

        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"linkend", "comelivehouseinfo", "tuichu", "Overturn_Camers", "startPlay",
                "startPlay_extern", "leaveroom", "releaseViewAndRemoteViewIndex", "VISIBLE_PALY",
                "VISIBLE_PALY_CUSTOMER", "GONE_PALY", "GONE_PALY_CUSTOMER", "enableSpeaker", "is_enableSpeaker",
                "live:quizgame:video", "broker_invite", "live:together:agree", "live:open:extra:location"}) {
            filter.addAction(action);
        }
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from sending these
        // actions to the receiver. Older versions use the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRoomBroadcast(intent.getAction(), intent);
        }
    };

    private void onRoomBroadcast(String action, Intent intent) {
        // Read for every action, although only startPlay and startPlay_extern use it.
        String agreedChild = PreferencesUtils.getString(this, "live:together:agree:ChildStreamId");
        switch (action) {
            case "linkend":
                linkend(live_record_id);
                break;
            case "comelivehouseinfo":
                mViewPager.setCurrentItem(0);
                break;
            case "tuichu":
                logout();
                break;
            case "Overturn_Camers":
                // the overlay sends its state from before the tap: false on the first tap, from the front camera
                mEnableFrontCam = intent.getBooleanExtra("isChecked_camera", false);
                mZegoLiveRoom.setFrontCam(mEnableFrontCam);
                break;
            case "startPlay":
                // a co-host joined: this viewer, who then publishes, or another one, played unless the mix shows it
                ChildStreamId = agreedChild;
                if (mPlayViewFragment != null && mPlayViewFragment.isMyslefLink()) {
                    // Publishing under the agreed id also sets the flags that logout and
                    // releaseViewAndRemoteViewIndex check.
                    mPublishStreamID = agreedChild;
                    isLink = true;
                    is_childpublish = true;
                    startPublish();
                } else if (getViewLiveByStreamID(mMixStreamID) == null) {
                    startPlay(agreedChild);
                }
                break;
            case "startPlay_extern":
                ChildStreamId = agreedChild;
                isLink = true;
                startPlay_W(agreedChild);
                break;
            case "leaveroom":
                leaveroom();
                break;
            case "releaseViewAndRemoteViewIndex":
                String closed = intent.getStringExtra("releaseViewAndRemoteViewIndex");
                // Only this viewer's own co-host stream ends the link; any other id goes to
                // stopPlay.
                if (is_childpublish && closed != null && closed.equals(mPublishStreamID)) {
                    endLink();
                } else {
                    stopPlay(closed);
                }
                break;
            case "VISIBLE_PALY":
                showOutsideCamera(intent.getStringExtra("stringopenouterlink"));
                break;
            case "VISIBLE_PALY_CUSTOMER":
                // A viewer who is not linked sees only the outside camera, and the big view stays
                // hidden until one of the GONE actions.
                visiblePalyCustomer = true;
                mVlBigView.setVisibility(View.GONE);
                showOutsideCamera(intent.getStringExtra("stringopenouterlink"));
                break;
            case "GONE_PALY":
            // Both hide actions clear the flag, stop the camera and show the big view again,
            // whichever show action came before.
            case "GONE_PALY_CUSTOMER":
                visiblePalyCustomer = false;
                mjpegview1.stopStream();
                mjpegview1.setVisibility(View.GONE);
                mVlBigView.setVisibility(View.VISIBLE);
                break;
            case "enableSpeaker":
                // the anchor is away: the room is muted until "is_enableSpeaker"
                mAnchorAway = true;
                mZegoLiveRoom.enableSpeaker(false);
                break;
            case "is_enableSpeaker":
                mAnchorAway = false;
                mZegoLiveRoom.enableSpeaker(true);
                break;
            case "live:quizgame:video":
                playAdvertVideo(intent.getStringExtra("Adver_video"));
                break;
            case "live:together:agree":
                // the anchor agreed to this viewer's request to co-host (BNPopLink): as invited
                intent.putExtra("Stream_id", intent.getStringExtra("stream_id"));
                // fall through
            case "broker_invite":
                // invited by the anchor: publish as co-host and play the anchor's streams
                mPublishStreamID = ChildStreamId = intent.getStringExtra("Stream_id");
                // Keeps the current live_record_id when the extra is missing or not a number.
                live_record_id = parseInt(intent.getStringExtra("live_record_id"), live_record_id);
                isLink = true;
                is_childpublish = true;
                startPublish();
                // Plays each parent stream, then the outside-device stream. startPlay_W ignores an
                // empty id, so a missing extra plays nothing.
                ArrayList<String> parents = intent.getStringArrayListExtra("parent_stream_id");
                if (parents != null) {
                    for (String parent : parents) {
                        startPlay(parent);
                    }
                }
                startPlay_W(intent.getStringExtra("extern_stream_id"));
                break;
            case "live:open:extra:location":
                startPlay_W(intent.getStringExtra("extern_stream_id"));
                break;
            default:
                break;
        }
    }

    /** Plays an outside device's stream over the big view. */
    protected void startPlay_W(String streamID) {
        // Ignores an empty id, or the one already playing there, so a repeated broadcast does not
        // restart the stream.
        if (TextUtils.isEmpty(streamID) || streamID.equals(mVlExternView.getStreamID())) {
            return;
        }
        mVlExternView.setStreamID(streamID);
        mVlExternView.setPlayView(true);
        mVlExternView.setVisibility(View.VISIBLE);
        initPlayConfigs(mVlExternView, streamID);
        recordLog(MY_SELF + ": start playing " + streamID + " (outside device)");
        mZegoLiveRoom.startPlayingStream(streamID, mVlExternView.getTextureView());
        mZegoLiveRoom.setViewMode(VIEW_MODE_ASPECT_FIT, streamID);
    }

    @Override
    protected void stopAllStream() {
        // Stops and hides the outside-device view, if it holds a stream, before the base's own
        // cleanup.
        if (!mVlExternView.isFree()) {
            mZegoLiveRoom.stopPlayingStream(mVlExternView.getStreamID());
            mVlExternView.setFree();
            mVlExternView.setVisibility(View.GONE);
        }
        super.stopAllStream();
    }

    private void showOutsideCamera(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Stopping first lets a new URL replace one that is already streaming.
        mjpegview1.stopStream();
        mjpegview1.setUrl(url);
        mjpegview1.setVisibility(View.VISIBLE);
        mjpegview1.startStream();
    }

    /** Shows the quiz's advert video over the room, with the room muted, until it ends. */
    private void playAdvertVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final VideoView video = new VideoView(this);
        // Added last, so it draws over the pager and every stream view.
        mRoot.addView(video, matchParent());
        mZegoLiveRoom.enableSpeaker(false);
        final Runnable done = new Runnable() {
            @Override
            public void run() {
                mRoot.removeView(video);
                // Turns sound back on only if the anchor is not away, so an enableSpeaker action
                // that arrived during the video still holds.
                mZegoLiveRoom.enableSpeaker(!mAnchorAway);
            }
        };
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                done.run();
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the completion listener is not called. The cleanup therefore runs here
                // instead.
                done.run();
                return true;
            }
        });
        video.setVideoURI(Uri.parse(url));
        video.start();
    }

    protected void handleAudienceLoginRoomSuccessMix(ZegoStreamInfo[] listStream) {
        mHadBeenLoginned = true;
        recordLog(MY_SELF + ": onLoginRoom success(" + mRoomID + "), streamCounts:" + listStream.length);
        mListStreamOfRoom.addAll(Arrays.asList(listStream));
        doLiveBusinessAfterLoginChannel(listStream);
    }

    protected void handleAudienceLoginRoomFail(int errorCode) {
        recordLog(MY_SELF + ": onLoginRoom fail(" + mRoomID + "), errorCode:" + errorCode);
        finish();
    }

    /** After the room login, with the streams already in it. */
    protected void doLiveBusinessAfterLoginChannel(ZegoStreamInfo[] listStream) {
        // Subclasses may override either form. This one drops the stream list and calls the
        // no-argument form.
        doLiveBusinessAfterLoginChannel();
    }

    protected void doLiveBusinessAfterLoginChannel() {
    }

    protected void handlePublishSuccMix(String streamID, HashMap<String, Object> info) {
        ViewLive viewLive = getViewLiveByStreamID(streamID);
        if (viewLive != null) {
            // A stream with no view in this activity skips the share URLs but is still handled by
            // handlePublishSucc.
            viewLive.setListShareUrls(getShareUrlList(info));
        }
        handlePublishSucc(streamID);
    }

    /** The anchor ended this viewer's link. */
    protected void handleEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
        recordLog("%s ended the link in %s", fromUserName, roomID);
        endLink();
    }

    protected void handleDisconnect(int errorCode, String roomID) {
        recordLog(MY_SELF + ": disconnected from " + roomID + ", errorCode:" + errorCode);
        ToastMessage.showToast(this, "直播连接已断开");
        stopAllStream();
        finish();
    }

    /** Asks the anchor for a link (the request popup). */
    protected void requestJoinLive() {
        BNPopLink.actionStart(this, getIntent().getStringExtra("live_record_id"));
    }

    /** Stops publishing and goes back to watching: the mix again, when the room has one. */
    protected void endLink() {
        // While publishing, the subclass's doPublish is expected to stop it; otherwise stopPublish
        // is called anyway.
        if (mIsPublishing) {
            doPublish();
        } else {
            stopPublish();
        }
        isLink = false;
        is_childpublish = false;
        // Only when the room has a mix stream and no view is playing it: every playing view is
        // stopped, then the mix is played. This happens, for example, after an invite that played
        // each parent stream in its own view.
        if (!TextUtils.isEmpty(mMixStreamID) && getViewLiveByStreamID(mMixStreamID) == null) {
            for (ViewLive viewLive : mListViewLive) {
                if (!viewLive.isFree() && viewLive.isPlayView()) {
                    stopPlay(viewLive.getStreamID());
                }
            }
            startPlay(mMixStreamID);
        }
    }

    private void linkend(int liveRecordID) {
        LinkEndParam param = new LinkEndParam();
        param.setLive_record_id(liveRecordID);
        // endLink runs on any answer, whatever its content. On a network error the viewer stays
        // linked and sees a toast.
        getData("1153/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                recordLog("1153/android: " + e);
                ToastMessage.showToast(BaseDisplay1Activity.this, "退出连麦失败");
            }

            @Override
            public void onResponse(String response, int id) {
                endLink();
            }
        });
    }

    /** Tells the server the viewer left, then closes the room. */
    protected void leaveroom() {
        LiveLinkParam param = new LiveLinkParam();
        param.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        // The reply is not waited for: the streams stop and the activity finishes straight away.
        getData("1107/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                recordLog("1107/android: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
        stopAllStream();
        finish();
    }

    @Override
    protected void logout() {
        // Captured when the dialog opens, so the confirm button acts on this state even if a
        // broadcast changes isLink in the meantime.
        final boolean link = isLink;
        mLogoutDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(link ? "确定要退出连麦" : "确定要退出直播间吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (link) {
                            linkend(live_record_id);
                        } else {
                            leaveroom();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        // A tap outside the dialog does not close it.
        mLogoutDialog.setCanceledOnTouchOutside(false);
        mLogoutDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no room broadcast is handled while the streams are being torn
        // down.
        unregisterReceiver(mReceiver);
        if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
            mLogoutDialog.dismiss();
        }
        mjpegview1.stopStream();
        // Leaves the chat room named by the targetId extra; both results are ignored.
        liveClient.quitChatRoom(getIntent().getStringExtra("targetId"), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        stopAllStream();
        super.onDestroy();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well, so a missing extra also
     * gives the fallback.
     */
    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
