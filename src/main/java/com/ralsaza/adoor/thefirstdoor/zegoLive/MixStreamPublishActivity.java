/*
 * actionStart packs the room, chat-room, channel, record and stream ids into the intent, and
 * initExtraData reads them back before the base restores saved streams. doBusiness sets the mixer,
 * publisher, player and room callbacks before it logs in, so no engine event arrives without a
 * handler. Streams that appear in or leave the room update mCoHostStreamIDs, and each such change,
 * like each successful publish, rebuilds the whole mix layout. Mixing waits for mIsPublishing, so
 * streams that arrive earlier are only remembered and join the mix once the own stream is on air.
 */
package com.ralsaza.adoor.thefirstdoor.zegoLive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveLinkParam;
import com.ralsaza.adoor.thefirstdoor.entity.WatchHeadEntity;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.zegoLive.activities.BasePublishActivity;
import com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager;
import com.ralsaza.adoor.thefirstdoor.zegoLive.widgets.ViewLive;
import com.zego.zegoavkit2.mixstream.IZegoMixStreamCallback;
import com.zego.zegoavkit2.mixstream.ZegoCompleteMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoMixStreamInfo;
import com.zego.zegoavkit2.mixstream.ZegoStreamMixer;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The anchor's live screen (API 21 and up). It logs in to the room as anchor, publishes the
 * anchor's stream and mixes it with the co-hosts' streams (small windows on the right) into the
 * stream the viewers play, "mix-" + the anchor's stream id.
 */
public class MixStreamPublishActivity extends BasePublishActivity {

    /**
     * Role code passed to loginRoom when this screen joins the room.
     */
    private static final int ROLE_ANCHOR = 1;

    /**
     * Each mixStream call sends the complete input list, so the layout is rebuilt from
     * mCoHostStreamIDs every time rather than patched.
     */
    private final ZegoStreamMixer mMixer = new ZegoStreamMixer();
    /**
     * Other streams in the room in arrival order, with no duplicates; only the first two get a
     * window in the mix.
     */
    private final List<String> mCoHostStreamIDs = new ArrayList<>();
    /**
     * Raised after each request, so successive mixer requests carry 1, 2, 3 and so on.
     */
    private int mMixSeq = 1;

    /**
     * selectedBeauty is Zego's beauty bits (ZegoAVKitUtil.getZegoBeauty), appOrientation the
     * display rotation, roomID the media room and targetId the chat room.
     */
    public static void actionStart(Activity activity, String publishTitle, boolean enableFrontCam, boolean enableTorch,
                                   int selectedBeauty, int selectedFilter, int appOrientation, String roomID,
                                   String targetId, String liveRecordID, String streamID, String channelID) {
        // The keys must match what the started screen reads: ROOM_ID, targetId, channel_id,
        // live_record_id and streamID are read in initExtraData here.
        Intent intent = new Intent(activity, MixStreamPublishActivity.class);
        intent.putExtra("PUBLISH_TITLE", publishTitle);
        intent.putExtra("ENABLE_FRONT_CAM", enableFrontCam);
        intent.putExtra("ENABLE_TORCH", enableTorch);
        intent.putExtra("SELECTED_BEAUTY", selectedBeauty);
        intent.putExtra("SELECTED_FILTER", selectedFilter);
        intent.putExtra("APP_ORIENTATION", appOrientation);
        intent.putExtra("ROOM_ID", roomID);
        intent.putExtra("targetId", targetId);
        intent.putExtra("live_record_id", liveRecordID);
        intent.putExtra("streamID", streamID);
        intent.putExtra("channel_id", channelID);
        activity.startActivity(intent);
    }

    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mRoomID = intent.getStringExtra("ROOM_ID");
        Chatroom_id = intent.getStringExtra("targetId");
        mChannel = intent.getStringExtra("channel_id");
        live_record_id = intent.getStringExtra("live_record_id");
        mPublishStreamID = intent.getStringExtra("streamID");
        // Viewers play this derived id, not the raw stream: streamID "a1" gives the mix output
        // "mix-a1".
        mMixStreamID = "mix-" + mPublishStreamID;
        // Called last, as the base expects, so that the ids are already set when it restores saved
        // streams.
        super.initExtraData(savedInstanceState);
    }

    @Override
    protected void initPublishConfigs() {
        // The base calls initPublishConfigs just before startPublishing, which reads mPublishFlag,
        // so the own stream goes out flagged for mixing.
        mPublishFlag = PUBLISH_FLAG_MIX;
        mZegoLiveRoom.enableLoopback(mEnableLoopback);
    }

    @Override
    protected void initPlayConfigs(ViewLive viewLive, String streamID) {
        // co-host and outside-device streams play with the room's defaults
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // The mixer's reply is only logged, and a failed mix is not retried here; the next stream
        // change or publish success sends the layout again.
        mMixer.setCallback(new IZegoMixStreamCallback() {
            @Override
            public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> streamInfo) {
                recordLog(MY_SELF + ": mix " + mixStreamID + " updated, errorCode:" + errorCode);
            }
        });
        mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                // State 0 means the stream is on air. mixStreams runs right after
                // handlePublishSucc because it does nothing while mIsPublishing is false.
                if (stateCode == 0) {
                    handlePublishSucc(streamID, streamInfo);
                    mixStreams();
                    // on air: the room's heartbeat (1152) and, the first time, the start the end screen counts from
                    setTimerTask();
                    // LIVE_TIME is emptied at each login, so only the first successful publish
                    // after a login stamps the start; a later republish keeps that time.
                    if (TextUtil.isEmpty(MyApplication.LIVE_TIME)) {
                        MyApplication.LIVE_TIME = String.valueOf(System.currentTimeMillis());
                    }
                } else {
                    // Any non-zero state counts as a stop and goes to the base's stop handling.
                    handlePublishStop(stateCode, streamID);
                }
            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
                handleJoinLiveRequest(seq, fromUserID, fromUserName, roomID);
            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality streamQuality) {
                // Only the quality grade, network fps and kbps are passed on to the logger.
                handlePublishQualityUpdate(streamID, streamQuality.quality, streamQuality.vnetFps, streamQuality.vkbps);
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {
            }

            @Override
            public void onCaptureVideoFirstFrame() {
            }

            @Override
            public void onCaptureAudioFirstFrame() {
            }
        });
        mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // As with publishing, only state 0 counts as success; every other state frees the
                // view through handlePlayStop.
                if (stateCode == 0) {
                    handlePlaySucc(streamID);
                } else {
                    handlePlayStop(stateCode, streamID);
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality streamQuality) {
                handlePlayQualityUpdate(streamID, streamQuality.quality, streamQuality.vdjFps, streamQuality.vkbps);
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                handleVideoSizeChanged(streamID, width, height);
                // the outside device's stream plays in the extern view, which is not in the list
                if (is_camera_extraposition && getViewLiveByStreamID(streamID) == null) {
                    setVideoSizeChanged();
                }
            }
        });
        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID, String customReason) {
                // A kick-out is only logged; the screen stays open.
                recordLog(MY_SELF + ": kicked out of " + roomID + ", reason:" + reason);
            }

            @Override
            public void onRoomInfoUpdated(ZegoRoomInfo roomInfo, String roomID) {
            }

            @Override
            public void onNetworkQuality(String userID, int upstreamQuality, int downstreamQuality) {
            }

            @Override
            public void onTokenWillExpired(String roomID, int afterSeconds) {
            }

            @Override
            public void onFatalError(int errorCode) {
            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                recordLog(MY_SELF + ": disconnected from " + roomID + ", errorCode:" + errorCode);
                // A disconnect is logged and shown as a toast, but streams are not stopped here.
                ToastMessage.showToast(MixStreamPublishActivity.this, "直播连接已断开");
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
                // Type 2001 adds streams and 2002 removes them; any other type is ignored.
                if (type == 2001) {
                    handleStreamAdded(listStream, roomID);
                } else if (type == 2002) {
                    handleStreamDeleted(listStream, roomID);
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] listStream, String roomID) {
            }

            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
            }
        });
        // The login comes last, after every callback is in place, so events from the room's
        // existing streams are handled.
        mZegoLiveRoom.loginRoom(mRoomID, ROLE_ANCHOR, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList) {
                // On success the screen marks itself logged in, clears the start time for the new
                // broadcast, fetches the viewers, and then treats the streams already in the room
                // as newly added, so they are played and listed as co-hosts.
                if (errorCode == 0) {
                    mHadBeenLoginned = true;
                    MyApplication.LIVE_TIME = "";
                    handleAnchorLoginRoomSuccess(streamList);
                    loadViewers();
                    handleStreamAdded(streamList, mRoomID);
                } else {
                    handleAnchorLoginRoomFail(errorCode);
                }
            }
        });
    }

    @Override
    protected void handleStreamAdded(ZegoStreamInfo[] listStream, String roomID) {
        super.handleStreamAdded(listStream, roomID);
        for (ZegoStreamInfo streamInfo : listStream) {
            // The duplicate check means a stream reported twice still holds only one slot in the
            // list and in the mix.
            if (!mCoHostStreamIDs.contains(streamInfo.streamID)) {
                mCoHostStreamIDs.add(streamInfo.streamID);
            }
        }
        // The mix is re-sent even when nothing new was listed; it returns at once if not yet
        // publishing.
        mixStreams();
    }

    @Override
    protected void handleStreamDeleted(ZegoStreamInfo[] listStream, String roomID) {
        // Ids are removed before the remix, so the stopped stream leaves the layout and the next
        // co-host moves up: with A, B and C listed, removing A mixes B and C.
        for (ZegoStreamInfo streamInfo : listStream) {
            mCoHostStreamIDs.remove(streamInfo.streamID);
        }
        super.handleStreamDeleted(listStream, roomID);
        mixStreams();
    }

    /** The anchor's stream fills the output; up to two co-hosts sit one above the other on the right. */
    private void mixStreams() {
        // Before publishing there is no anchor stream to lay out; co-host ids stay listed and are
        // mixed on the first publish success.
        if (!mIsPublishing) {
            return;
        }
        ZegoAvConfig config = ZegoApiManager.getInstance().getZegoAvConfig();
        int width = config.getVideoCaptureResolutionWidth(), height = config.getVideoCaptureResolutionHeight();
        // The small windows are a quarter of the width with the capture's aspect ratio; a 360x640
        // capture gives 90x160 windows with a 10-pixel margin.
        int smallWidth = width / 4, smallHeight = smallWidth * height / width, margin = 10;
        List<ZegoMixStreamInfo> inputs = new ArrayList<>();
        inputs.add(mixInput(mPublishStreamID, 0, 0, width, height));
        // Only the first two listed co-hosts are mixed; any others are played by the base but left
        // out of the viewers' stream.
        for (int i = 0; i < mCoHostStreamIDs.size() && i < 2; i++) {
            // The windows stack down from a third of the height; for 360x640 the first spans x 260
            // to 350 and y 213 to 373, and the second y 383 to 543.
            int top = height / 3 + i * (smallHeight + margin);
            inputs.add(mixInput(mCoHostStreamIDs.get(i), width - margin - smallWidth, top, width - margin, top + smallHeight));
        }
        ZegoCompleteMixStreamInfo mixStreamConfig = new ZegoCompleteMixStreamInfo();
        mixStreamConfig.inputStreamList = inputs.toArray(new ZegoMixStreamInfo[0]);
        mixStreamConfig.outputStreamId = mMixStreamID;
        mixStreamConfig.outputIsUrl = false;
        // The output size equals the capture size, so the anchor's input rectangle covers the
        // whole frame.
        mixStreamConfig.outputWidth = width;
        mixStreamConfig.outputHeight = height;
        mixStreamConfig.outputFps = 15;
        mixStreamConfig.outputBitrate = 600000;
        mixStreamConfig.outputBackgroundColor = 0xC8C8C800;
        // Post-increment: the request is sent with the current number, and the next one gets the
        // number after it.
        mMixer.mixStream(mixStreamConfig, mMixSeq++);
    }

    /**
     * Builds one mixer input that places streamID in the rectangle from left,top to right,bottom
     * of the output frame, in output pixels.
     */
    private static ZegoMixStreamInfo mixInput(String streamID, int left, int top, int right, int bottom) {
        ZegoMixStreamInfo info = new ZegoMixStreamInfo();
        info.streamID = streamID;
        info.left = left;
        info.top = top;
        info.right = right;
        info.bottom = bottom;
        return info;
    }

    /** Back in the room after stepping away: the viewers may have changed meanwhile. */
    @Override
    protected void anchor_come(int live_record_id) {
        // The base handling runs first, then the viewer strip is fetched again.
        super.anchor_come(live_record_id);
        loadViewers();
    }

    /** The avatars of the viewers in the room now (1108), shown in the strip the live:join/quit messages keep. */
    private void loadViewers() {
        // The request body carries only the live record id.
        LiveLinkParam liveLinkParam = new LiveLinkParam();
        liveLinkParam.setLive_record_id(live_record_id);
        getData("1108/android", liveLinkParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the failure is only logged, and the strip keeps its current
                // avatars.
                Log.i("1108/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Only status "100000" replaces the strip; any other status leaves it
                    // unchanged.
                    if ("100000".equals(new JSONObject(response).getString("status"))) {
                        // The list is cleared and refilled in place, so the adapter that holds it
                        // sees the new entries once it is notified.
                        watch_head.clear();
                        watch_head.addAll(new Gson().fromJson(response, WatchHeadEntity.class).getData());
                        hListViewAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse failures are swallowed, so a malformed response leaves the strip as it
                    // was.
                    e.printStackTrace();
                }
            }
        });
    }
}
