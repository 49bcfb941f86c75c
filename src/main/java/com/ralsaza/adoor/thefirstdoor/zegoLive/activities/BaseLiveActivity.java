package com.ralsaza.adoor.thefirstdoor.zegoLive.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager;
import com.ralsaza.adoor.thefirstdoor.zegoLive.utils.LiveQualityLogger;
import com.ralsaza.adoor.thefirstdoor.zegoLive.widgets.ViewLive;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Base of the Zego live-room screens, the anchor's and the viewer's: the room engine, the views
 * that show streams (index 0 the big one, then the small ones), publishing and playing, and the
 * engine's events as handle* hooks. onCreate sets the layout and reads the extras; initViews and
 * doBusiness run in onPostCreate, after the subclass's onCreate has bound its views.
 */
public abstract class BaseLiveActivity extends AutoLayoutActivity {

    public static final String MY_SELF = "MySelf";
    /** Ordinal of the published stream in mListOrdinalAndStreamID; played streams have their view index. */
    public static final int PUBLISH_ORDINAL = 100;
    public static final String SEPARATOR = "&";
    protected static final int VIEW_MODE_ASPECT_FIT = 0, VIEW_MODE_ASPECT_FILL = 1;
    /** Zego publish flags: a co-host's stream, the anchor's stream that is mixed. */
    protected static final int PUBLISH_FLAG_JOIN = 0, PUBLISH_FLAG_MIX = 2;
    private static final String KEY_STREAMS = "KEY_LIST_ORDINAL_AND_STREAM_ID";

    /** The screen that last took the shared engine; only it logs the room out when it closes. */
    private static BaseLiveActivity sEngineOwner;

    protected ZegoLiveRoom mZegoLiveRoom;
    protected List<ViewLive> mListViewLive = new ArrayList<>();
    /** "ordinal&streamID" of the streams to take up again (after recreation or a phone call). */
    protected List<String> mListOrdinalAndStreamID = new ArrayList<>();
    protected LinkedList<String> mListLog = new LinkedList<>();
    protected AlertDialog mDialogHandleRequestPublish;
    protected PhoneStateListener mPhoneStateListener;

    protected String mRoomID;
    protected String mPublishTitle;
    protected String mPublishStreamID;
    protected String mMixStreamID;
    protected int mPublishFlag = PUBLISH_FLAG_JOIN;
    protected boolean mIsPublishing = false;
    protected boolean mHadBeenLoginned = false;
    protected boolean mEnableFrontCam = true;
    protected boolean mEnableTorch = false;
    protected boolean mEnableLoopback = false;
    protected boolean mEnableVirtualStereo = false;
    protected boolean mEnableReverb = false;
    protected boolean mEnableCustomFocus = false;
    protected boolean mEnableCustomExposure = false;
    /** Zego beauty feature bits (see ZegoAVKitUtil.getZegoBeauty). */
    protected int mSelectedBeauty = 0;
    protected int mSelectedFilter = 0;
    /** The display rotation the screen was opened in. */
    protected int mAppOrientation = 0;

    private boolean mStoppedByCall = false;

    protected abstract int getContentViewLayout();

    protected abstract void doBusiness(Bundle savedInstanceState);

    /** Called before the own stream is published. */
    protected abstract void initPublishConfigs();

    /** Called before a stream is played in viewLive. */
    protected abstract void initPlayConfigs(ViewLive viewLive, String streamID);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int layout = getContentViewLayout();
        if (layout != 0) {
            setContentView(layout);
        }
        sEngineOwner = this;
        mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        initExtraData(savedInstanceState);
        initPhoneCallingListener();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews(savedInstanceState);
        doBusiness(savedInstanceState);
    }

    /** Reads what to restore; subclasses read their extras first, then call this. */
    protected void initExtraData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<String> streams = savedInstanceState.getStringArrayList(KEY_STREAMS);
            if (streams != null) {
                mListOrdinalAndStreamID = streams;
            }
        }
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_STREAMS, mStoppedByCall
                ? new ArrayList<>(mListOrdinalAndStreamID) : currentStreams());
    }

    /**
     * Takes the big view and adds a small view into each of the layout's small-video panels
     * (R.id.info, R.id.info2).
     */
    protected void initViewList(ViewLive vlBigView) {
        if (vlBigView != null && !mListViewLive.contains(vlBigView)) {
            mListViewLive.add(0, vlBigView);
        }
        addViewLive((ViewGroup) findViewById(R.id.info), false);
        addViewLive((ViewGroup) findViewById(R.id.info2), false);
    }

    /** Adds a view filling parent to the list; a hideWhenFree view is only shown while in use. */
    protected ViewLive addViewLive(ViewGroup parent, boolean hideWhenFree) {
        if (parent == null) {
            return null;
        }
        ViewLive viewLive = new ViewLive(this);
        viewLive.setActivityHost(this);
        viewLive.setZegoLiveRoom(mZegoLiveRoom);
        viewLive.setHideWhenFree(hideWhenFree);
        parent.addView(viewLive, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mListViewLive.add(viewLive);
        return viewLive;
    }

    protected ViewLive getFreeViewLive() {
        for (ViewLive viewLive : mListViewLive) {
            if (viewLive.isFree()) {
                return viewLive;
            }
        }
        return null;
    }

    protected ViewLive getViewLiveByStreamID(String streamID) {
        if (TextUtils.isEmpty(streamID)) {
            return null;
        }
        for (ViewLive viewLive : mListViewLive) {
            if (streamID.equals(viewLive.getStreamID())) {
                return viewLive;
            }
        }
        return null;
    }

    /** Publishes mPublishStreamID, previewed in the view it already has or in a free one. */
    protected void startPublish() {
        if (TextUtils.isEmpty(mPublishStreamID)) {
            return;
        }
        beforePublish();
        ViewLive viewLive = getViewLiveByStreamID(mPublishStreamID);
        if (viewLive == null) {
            viewLive = getFreeViewLive();
        }
        if (viewLive == null) {
            recordLog(MY_SELF + ": no free view to publish " + mPublishStreamID);
            return;
        }
        viewLive.setStreamID(mPublishStreamID);
        viewLive.setPlayView(false);
        initPublishConfigs();
        recordLog(MY_SELF + ": start publishing " + mPublishStreamID);
        mZegoLiveRoom.setPreviewView(viewLive.getTextureView());
        mZegoLiveRoom.setPreviewViewMode(VIEW_MODE_ASPECT_FILL);
        mZegoLiveRoom.startPreview();
        mZegoLiveRoom.setFrontCam(mEnableFrontCam);
        mZegoLiveRoom.enableBeautifying(mSelectedBeauty);
        mZegoLiveRoom.startPublishing(mPublishStreamID, mPublishTitle, mPublishFlag);
    }

    protected void stopPublish() {
        recordLog(MY_SELF + ": stop publishing " + mPublishStreamID);
        mZegoLiveRoom.stopPreview();
        mZegoLiveRoom.stopPublishing();
        mZegoLiveRoom.setPreviewView(null);
        mIsPublishing = false;
        ViewLive viewLive = getViewLiveByStreamID(mPublishStreamID);
        if (viewLive != null && !viewLive.isPlayView()) {
            viewLive.setFree();
        }
    }

    /** Stops publishing the own stream (e.g. while an outside device sends the picture). */
    protected void stopStream() {
        stopPublish();
    }

    /** Plays streamID in a free view, unless a view plays it already. */
    protected void startPlay(String streamID) {
        if (TextUtils.isEmpty(streamID) || getViewLiveByStreamID(streamID) != null) {
            return;
        }
        ViewLive viewLive = getFreeViewLive();
        if (viewLive == null) {
            recordLog(MY_SELF + ": no free view to play " + streamID);
            return;
        }
        viewLive.setStreamID(streamID);
        viewLive.setPlayView(true);
        initPlayConfigs(viewLive, streamID);
        recordLog(MY_SELF + ": start playing " + streamID);
        mZegoLiveRoom.startPlayingStream(streamID, viewLive.getTextureView());
        mZegoLiveRoom.setViewMode(VIEW_MODE_ASPECT_FILL, streamID);
    }

    protected void stopPlay(String streamID) {
        ViewLive viewLive = getViewLiveByStreamID(streamID);
        if (viewLive == null || !viewLive.isPlayView()) {
            return;
        }
        recordLog(MY_SELF + ": stop playing " + streamID);
        mZegoLiveRoom.stopPlayingStream(streamID);
        viewLive.setFree();
    }

    /** Stops every played stream and the own publishing; the room stays logged in. */
    protected void stopAllStream() {
        for (ViewLive viewLive : mListViewLive) {
            if (!viewLive.isFree() && viewLive.isPlayView()) {
                mZegoLiveRoom.stopPlayingStream(viewLive.getStreamID());
                viewLive.setFree();
            }
        }
        stopPublish();
    }

    /** The streams in use, as "ordinal&streamID". */
    protected ArrayList<String> currentStreams() {
        ArrayList<String> streams = new ArrayList<>();
        for (int i = 0; i < mListViewLive.size(); i++) {
            ViewLive viewLive = mListViewLive.get(i);
            if (!viewLive.isFree()) {
                streams.add((viewLive.isPlayView() ? i : PUBLISH_ORDINAL) + SEPARATOR + viewLive.getStreamID());
            }
        }
        return streams;
    }

    /** Publishes and plays again what mListOrdinalAndStreamID holds. */
    protected void restorePublishAndPlay() {
        for (String entry : mListOrdinalAndStreamID) {
            int at = entry.indexOf(SEPARATOR);
            if (at < 0) {
                continue;
            }
            String streamID = entry.substring(at + 1);
            if (String.valueOf(PUBLISH_ORDINAL).equals(entry.substring(0, at))) {
                mPublishStreamID = streamID;
                startPublish();
            } else {
                startPlay(streamID);
            }
        }
    }

    protected void beforePublish() {
    }

    protected void afterPublish() {
    }

    protected void handlePublishSucc(String streamID) {
        mIsPublishing = true;
        recordLog(MY_SELF + ": publish succeeded " + streamID);
        afterPublish();
    }

    protected void handlePublishStop(int stateCode, String streamID) {
        recordLog(MY_SELF + ": publish stopped " + streamID + ", stateCode:" + stateCode);
        mIsPublishing = false;
        mZegoLiveRoom.stopPreview();
        ViewLive viewLive = getViewLiveByStreamID(streamID);
        if (viewLive != null) {
            viewLive.setFree();
        }
    }

    protected void handlePlaySucc(String streamID) {
        recordLog(MY_SELF + ": play succeeded " + streamID);
    }

    protected void handlePlayStop(int stateCode, String streamID) {
        recordLog(MY_SELF + ": play stopped " + streamID + ", stateCode:" + stateCode);
        ViewLive viewLive = getViewLiveByStreamID(streamID);
        if (viewLive != null && viewLive.isPlayView()) {
            viewLive.setFree();
        }
    }

    protected void handlePublishQualityUpdate(String streamID, int quality, double videoFPS, double videoBitrate) {
        LiveQualityLogger.write(String.format("publish %s quality:%d fps:%.1f kbps:%.1f", streamID, quality, videoFPS, videoBitrate));
    }

    protected void handlePlayQualityUpdate(String streamID, int quality, double videoFPS, double videoBitrate) {
        LiveQualityLogger.write(String.format("play %s quality:%d fps:%.1f kbps:%.1f", streamID, quality, videoFPS, videoBitrate));
    }

    /** A landscape stream is shown whole, a portrait one fills its view. */
    protected void handleVideoSizeChanged(String streamID, int width, int height) {
        recordLog(MY_SELF + ": video size of " + streamID + " " + width + "x" + height);
        mZegoLiveRoom.setViewMode(width > height ? VIEW_MODE_ASPECT_FIT : VIEW_MODE_ASPECT_FILL, streamID);
    }

    /** In landscape every stream is shown whole, in portrait it fills its view. */
    protected void handleConfigurationChanged(Configuration newConfig) {
        int mode = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? VIEW_MODE_ASPECT_FIT : VIEW_MODE_ASPECT_FILL;
        for (ViewLive viewLive : mListViewLive) {
            if (!viewLive.isFree() && viewLive.isPlayView()) {
                mZegoLiveRoom.setViewMode(mode, viewLive.getStreamID());
            }
        }
    }

    protected void handleStreamAdded(ZegoStreamInfo[] listStream, String roomID) {
        if (listStream != null) {
            for (ZegoStreamInfo streamInfo : listStream) {
                recordLog(streamInfo.userName + ": added stream(" + streamInfo.streamID + ")");
                startPlay(streamInfo.streamID);
            }
        }
    }

    protected void handleStreamDeleted(ZegoStreamInfo[] listStream, String roomID) {
        if (listStream != null) {
            for (ZegoStreamInfo streamInfo : listStream) {
                recordLog(streamInfo.userName + ": deleted stream(" + streamInfo.streamID + ")");
                stopPlay(streamInfo.streamID);
            }
        }
    }

    /** The rtmp and hls urls of a published stream, hls first; empty unless it has both. */
    protected List<String> getShareUrlList(HashMap<String, Object> info) {
        List<String> urls = new ArrayList<>();
        if (info != null && info.get("hlsList") instanceof String[] && info.get("rtmpList") instanceof String[]) {
            String[] hls = (String[]) info.get("hlsList");
            String[] rtmp = (String[]) info.get("rtmpList");
            if (hls.length > 0 && rtmp.length > 0) {
                urls.add(hls[0]);
                urls.add(rtmp[0]);
            }
        }
        return urls;
    }

    /** A touch point on the big view as fractions (0..1) of its width and height. */
    protected List<Float> focusPointNormalize(float x, float y) {
        ViewLive big = mListViewLive.isEmpty() ? null : mListViewLive.get(0);
        float width = big == null || big.getWidth() == 0 ? 1 : big.getWidth();
        float height = big == null || big.getHeight() == 0 ? 1 : big.getHeight();
        List<Float> point = new ArrayList<>();
        point.add(Math.max(0f, Math.min(1f, x / width)));
        point.add(Math.max(0f, Math.min(1f, y / height)));
        return point;
    }

    protected void recordLog(String msg) {
        mListLog.addFirst(msg);
        Log.i("ZegoLive", msg);
    }

    protected void recordLog(String format, Object... args) {
        recordLog(String.format(format, args));
    }

    /** Leaves the room and closes the screen. */
    protected void logout() {
        stopAllStream();
        mZegoLiveRoom.logoutRoom();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** While a call rings or is taken, the streams stop; when it ends they start again. */
    protected void initPhoneCallingListener() {
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state != TelephonyManager.CALL_STATE_IDLE && !mStoppedByCall) {
                    mStoppedByCall = true;
                    mListOrdinalAndStreamID = currentStreams();
                    stopAllStream();
                } else if (state == TelephonyManager.CALL_STATE_IDLE && mStoppedByCall) {
                    mStoppedByCall = false;
                    restorePublishAndPlay();
                }
            }
        };
        // From API 31 the call state needs READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPhoneStateListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mPhoneStateListener = null;
        }
        if (mDialogHandleRequestPublish != null && mDialogHandleRequestPublish.isShowing()) {
            mDialogHandleRequestPublish.dismiss();
        }
        if (sEngineOwner == this) {
            sEngineOwner = null;
            mZegoLiveRoom.setZegoLivePublisherCallback(null);
            mZegoLiveRoom.setZegoLivePlayerCallback(null);
            mZegoLiveRoom.setZegoRoomCallback(null);
            mZegoLiveRoom.setZegoIMCallback(null);
            mZegoLiveRoom.logoutRoom();
        }
        super.onDestroy();
    }

    /** Posts data (the request's json) to backend endpoint code, e.g. "1016/android". */
    protected void getData(String code, String data, StringCallback callback) {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("data", data)
                .build()
                .execute(callback);
    }

    /** Uploads a recorded clip of live live_record_id: is_last "true" for the last part, timer its length. */
    protected void getData(String code, String name, File file, String is_last, int live_record_id, String timer,
                           StringCallback callback) {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("is_last", is_last)
                .addParams("live_record_id", String.valueOf(live_record_id))
                .addParams("timer", timer)
                .addFile("image", name, file)
                .build()
                .execute(callback);
    }
}
