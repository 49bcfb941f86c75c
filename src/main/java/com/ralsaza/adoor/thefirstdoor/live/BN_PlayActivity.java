/*
 * Audience-side live room screen. actionStart packs the launch values into an Intent, and
 * initExtraData reads the mix stream id, channel and target id back from it. On a fresh start,
 * doBusiness joins a Rong IM chat room and a Zego room under the same target id, and routes the
 * publisher, player and room callbacks to handler methods. doLiveBusinessAfterLoginChannel chooses
 * which streams to play and whether to publish an invited stream. mIsPlayingMixStream, flipped by
 * beforePublish, decides whether streams added later are played one by one; mListStreamOfRoom is
 * the list that afterPublish replays.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.live.template.ComeLiveMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.zegoLive.widgets.ViewLive;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播房间
 */
public class BN_PlayActivity extends BaseDisplay1Activity {
    protected String targetId;
    /**
     * Set true once the mix stream has been started, so a later call to
     * doLiveBusinessAfterLoginChannel with an empty ordinal list goes to restorePublishAndPlay
     * instead of starting playback again.
     */
    protected boolean isMixStreamStarted = false;
    protected AlertDialog mDialogHandleRequestPublish = null;

    /**
     * Stays true until beforePublish clears it; while it is false, handleStreamAdded plays each
     * new room stream on its own.
     */
    boolean mIsPlayingMixStream = true;

    /**
     * The extra keys written here must match the ones read back in this class, such as userid,
     * username, live_type and invite_stream_id. Child_stream_id must be an ArrayList or null,
     * because of the cast below.
     */
    public static void actionStart(Activity activity, String ChannelID, String streamID, String targetId, String userid, String username, String live_record_id, List<String> Child_stream_id, String invite_stream_id, String live_type, boolean is_first_join, int anchor_status, int advert_rand_id, String broker_avatar, int house_id,boolean is_extern ,String extern_stream_id ) {
        Intent intent = new Intent(activity, BN_PlayActivity.class);
        intent.putExtra("streamID", streamID);
        intent.putExtra("ChannelID", ChannelID);
        intent.putExtra("targetId", targetId);
        intent.putExtra("userid", userid);
        intent.putExtra("username", username);
        intent.putExtra("live_record_id", live_record_id);
        intent.putExtra("invite_stream_id", invite_stream_id);
        intent.putExtra("live_type", live_type);
        intent.putExtra("is_first_join", is_first_join);
        intent.putExtra("anchor_status", anchor_status);
        intent.putExtra("advert_rand_id", advert_rand_id);
        intent.putExtra("broker_avatar", broker_avatar);
        intent.putExtra("house_id", house_id);
        intent.putExtra("is_extern", is_extern);
        intent.putExtra("extern_stream_id", extern_stream_id);
        // A null list passes the cast and is read back as null in doLiveBusinessAfterLoginChannel.
        intent.putStringArrayListExtra("Child_stream_id", (ArrayList<String>) Child_stream_id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action);
    }

    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        // Only a fresh launch copies these three values from the Intent; on recreation they are
        // not read from it. super.initExtraData runs in both cases.
        if(savedInstanceState == null) {
            Intent intent = getIntent();
            mMixStreamID = intent.getStringExtra("streamID");
            ChannelID = intent.getStringExtra("ChannelID");
            targetId = intent.getStringExtra("targetId");
        }

        super.initExtraData(savedInstanceState);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        MyApplication.addDestoryActivity(this, "BN_PlayActivity");
        // The chat room join, room login and all callbacks are set up only when there is no saved
        // state.
        if(savedInstanceState == null) {


            // One id serves as the IM chat room id, the Zego room id and mRoomID.
            mRoomID = targetId;
            liveClient.joinLiveChatRoom(targetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                    // 设置用户信息
                    ZegoLiveRoom.setUser(getIntent().getStringExtra("userid"), getIntent().getStringExtra("username"));
                    // Builds the arrival notice text ("来看房了") with the viewer's nickname, rank and
                    // avatar taken from preferences, then sends it to the chat room.
                    ComeLiveMessage content = new ComeLiveMessage("来看房了", PreferencesUtils.getString(BN_PlayActivity.this, "RIM_nickname"), PreferencesUtils.getString(BN_PlayActivity.this, "RIM_rank"), PreferencesUtils.getString(BN_PlayActivity.this, "avatar"));
                    Message msg = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, content);
                    RongIM.getInstance().sendMessage(msg, false);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The toast text ends with the error code, so a join failure can be told apart
                    // from others.
                    ToastMessage.showToast(BN_PlayActivity.this, "系统繁忙，请稍后再试" + errorCode);

                }
            });


            // 登陆房间
            mZegoLiveRoom.setRoomConfig(false, true);

            // Role 2 is the value used for this audience login; its success path is the audience
            // handler below.
            mZegoLiveRoom.loginRoom(targetId, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                    // Zero means success, and the initial stream list goes to the handler. Any
                    // other code shows a toast and then goes to the failure handler.
                    if (errorCode == 0) {

                        // 观众登陆房间成功
                        handleAudienceLoginRoomSuccessMix(zegoStreamInfos);
                    } else {
                        ToastMessage.showToast(BN_PlayActivity.this, "error=" + errorCode);
                        handleAudienceLoginRoomFail(errorCode);
                    }
                }
            });
            // 设置推流状态回调
            mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
                @Override
                public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                    // State code 0 is a successful publish; every other code, including errors, is
                    // handled as a publish stop for that stream.
                    if (stateCode == 0) {
                        handlePublishSuccMix(streamID, streamInfo);
                    } else {
                        handlePublishStop(stateCode, streamID);
                    }
                }

                @Override
                public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

                }

                @Override
                public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality streamQuality) {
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

            // 设置拉流状态回调
            mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
                @Override
                public void onPlayStateUpdate(int stateCode, String streamID) {
                    if (stateCode == 0) {
                        // On a successful play, the fragment's placeholder image is removed before
                        // the base success handling runs.
                        mPlayViewFragment.imageGone();

                        handlePlaySucc(streamID);
                        // The big view is hidden whenever mjpegview1 is showing.
                        if (mjpegview1.getVisibility() == View.VISIBLE) {
                            mVlBigView.setVisibility(View.GONE);
                        }

                        // The flag is cleared after one use, so only the next successful play
                        // hides the big view for this reason.
                        if (visiblePalyCustomer) {

                            mVlBigView.setVisibility(View.GONE);

                            visiblePalyCustomer = false;
                        }
                    } else {
                        // On any non-zero play state, the stored extern_stream_id preference, not
                        // the Intent extra of the same name, is broadcast under the action
                        // "live:open:extra:location". An empty or missing value sends nothing.
                        if (!TextUtil.isEmpty(PreferencesUtils.getString(BN_PlayActivity.this, "extern_stream_id"))) {
                            Intent intent = new Intent("live:open:extra:location");
                            intent.putExtra("extern_stream_id", PreferencesUtils.getString(BN_PlayActivity.this, "extern_stream_id"));
                            sendBroadcast(intent);
                        }
                    }
                }

                @Override
                public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality zegoPlayStreamQuality) {
                    // The player quality uses vdjFps, while the publisher callback above passes
                    // vnetFps.
                    handlePlayQualityUpdate(streamID, zegoPlayStreamQuality.quality, zegoPlayStreamQuality.vdjFps, zegoPlayStreamQuality.vkbps);
                }

                @Override
                public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
                }

                @Override
                public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {
                    handleEndJoinLiveCommand(fromUserId, fromUserName, roomId);
                }

                @Override
                public void onVideoSizeChangedTo(String streamID, int width, int height) {
                    handleVideoSizeChanged(streamID, width, height);
                }
            });

            // 设置房间状态回调
            mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
                @Override
                public void onKickOut(int reason, String roomID, String customReason) {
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
                    handleDisconnect(errorCode, roomID);
                }

                @Override
                public void onReconnect(int errorCode, String roomID) {
                }

                @Override
                public void onTempBroken(int errorCode, String roomID) {
                }

                @Override
                public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
                    // A null or empty list is ignored, and type codes other than 2001 and 2002 are
                    // dropped.
                    if (listStream != null && listStream.length > 0) {
                        // 2001: 新增流, 2002: 删除流
                        switch (type) {
                            case 2001:
                                handleStreamAdded(listStream, roomID);
                                break;
                            case 2002:
                                handleStreamDeleted(listStream, roomID);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomID) {

                }

                @Override
                public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
                }
            });
        }
    }


    // 登录直播房间之后
    protected void doLiveBusinessAfterLoginChannel() {
        // Read again on each call; this is null when the launching Intent had no Child_stream_id.
        mChildStreamIds = getIntent().getStringArrayListExtra("Child_stream_id");
        Log.d("dadianhua", "mListOrdinalAndStreamID:" + mListOrdinalAndStreamID.size());

        // 开启直播
        if (mListOrdinalAndStreamID.size() == 0) {
            if (!isMixStreamStarted) {


                // The answer mode live_type may also publish the invited stream; other types only
                // play.
                if ("mission:live:answer".equals(getIntent().getStringExtra("live_type"))) {
                    isMixStreamStarted = true;
                    startPlay(mMixStreamID);

                    // even_the_wheat defaults to false when the Intent lacks it, and child streams
                    // are played only when it is true and the list is non-empty.
                    if (getIntent().getBooleanExtra("even_the_wheat", false)) {


                        if (mChildStreamIds != null && mChildStreamIds.size() > 0) {

                            for (String chlid_stream : mChildStreamIds) {

                                startPlay(chlid_stream);
                            }
                        }
                    }


                    // An invite stream id turns the viewer into a co-publisher. The same id
                    // becomes both the publish stream and ChildStreamId before startPublish, and
                    // is_childpublish is set after it.
                    if (!TextUtil.isEmpty(getIntent().getStringExtra("invite_stream_id"))) {
                        mPublishStreamID = getIntent().getStringExtra("invite_stream_id");
                        ChildStreamId = getIntent().getStringExtra("invite_stream_id");
                        startPublish();
                        is_childpublish = true;
                        // "child_live_record_id" is read only when present; a non-numeric value
                        // throws NumberFormatException after publishing has already started.
                        String childRecordId = getIntent().getStringExtra("child_live_record_id");
                        if (!TextUtil.isEmpty(childRecordId)) {
                            live_record_id = Integer.valueOf(childRecordId);
                        }
                    }

                } else {


                    startPlay(mMixStreamID);
                    isMixStreamStarted = true;


                    if (getIntent().getBooleanExtra("even_the_wheat", false)) {


                        if (mChildStreamIds != null && mChildStreamIds.size() > 0) {

                            for (String chlid_stream : mChildStreamIds) {

                                startPlay(chlid_stream);
                            }
                        }
                    }



                }


            } else {

                // The mix stream was already started, so the earlier publish and play state is
                // restored instead.
                restorePublishAndPlay();
            }
        } else {
            if ("mission:live:answer".equals(getIntent().getStringExtra("live_type"))) {
                startPlay(mMixStreamID);
                if (!TextUtil.isEmpty(getIntent().getStringExtra("invite_stream_id"))) {
                    mPublishStreamID = getIntent().getStringExtra("invite_stream_id");
                    ChildStreamId = getIntent().getStringExtra("invite_stream_id");
                    startPublish();
                    is_childpublish = true;
                    // As above, a value such as "42" sets live_record_id to 42, and an empty or
                    // missing value leaves it unchanged.
                    String childRecordId = getIntent().getStringExtra("child_live_record_id");
                    if (!TextUtil.isEmpty(childRecordId)) {
                        live_record_id = Integer.valueOf(childRecordId);
                    }
                }

            } else {
                startPlay(mMixStreamID);
            }
        }


    }


    @Override
    protected void handleStreamAdded(ZegoStreamInfo[] listStream, String roomID) {

        if (listStream != null && listStream.length > 0) {
            // Every stream is appended even if its id is already listed, so duplicates can build
            // up.
            for (ZegoStreamInfo streamInfo: listStream) {
                recordLog(streamInfo.userName + ": added stream(" + streamInfo.streamID + ")");
                mListStreamOfRoom.add(streamInfo);
                // While the mix stream is playing, new streams are only recorded; afterPublish
                // plays them later.
                if (!mIsPlayingMixStream) {
                    startPlay(streamInfo.streamID);
                }
            }
        }
    }

    @Override
    protected void handleStreamDeleted(ZegoStreamInfo[] listStream, String roomID) {

        if (listStream != null && listStream.length > 0) {
            for (ZegoStreamInfo streamInfo : listStream) {
                recordLog(streamInfo.userName + ": deleted stream(" + streamInfo.streamID + ")");
                // Only the first entry with a matching streamID is removed. The break is needed
                // because removing during a for-each and then going on would throw
                // ConcurrentModificationException.
                for (ZegoStreamInfo info: mListStreamOfRoom) {
                    if (streamInfo.streamID.equals(info.streamID)) {
                        mListStreamOfRoom.remove(info);
                        break;
                    }
                }
                // stopPlay is called even when no entry matched in the list.
                stopPlay(streamInfo.streamID);
            }
        }
    }

    /**
     * Left empty, so this class adds no publish settings of its own.
     */
    @Override
    protected void initPublishConfigs() {

    }

    /**
     * Left empty, so this class adds no per-view play settings.
     */
    @Override
    protected void initPlayConfigs(ViewLive viewLive, String streamID) {

    }

    @Override
    protected void doPublish() {
        // Acts as a toggle: while publishing it stops, and otherwise it asks to join the live
        // session instead of publishing at once.
        if (mIsPublishing) {
            stopPublish();
        } else {

            requestJoinLive();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The base class handles the change first, then handleConfigurationChanged adjusts for the
        // new configuration.
        super.onConfigurationChanged(newConfig);
        handleConfigurationChanged(newConfig);
    }

    @Override
    protected void beforePublish() {
        // Stopping the mix stream and clearing the flag makes handleStreamAdded start playing new
        // streams one by one from here on.
        stopPlay(mMixStreamID);
        mIsPlayingMixStream = false;
    }

    @Override
    protected void afterPublish() {
        // Plays every stream recorded so far, including any that arrived while only the mix stream
        // was playing.
        for (ZegoStreamInfo streamInfo: mListStreamOfRoom) {
            startPlay(streamInfo.streamID);
        }
    }
}
