/*
 * Runs the audience side of a live room: it joins a RongIM chat room and announces the viewer,
 * logs into the Zego room as an audience member, and plays the room's streams. actionStart packs
 * the launch parameters into Intent extras, and initExtraData copies some of them into fields
 * before the base class reads its own. doBusiness registers publisher, player and room callbacks
 * that pass events on to handle* methods. After login, doLiveBusinessAfterLoginChannel plays the
 * main, child and external streams, and in "mission:live:answer" mode with an invite stream id it
 * also publishes. mIsPlayingMixStream decides whether stream add and delete events start or stop
 * individual plays.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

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

public class PlayActivity extends BaseDisplay1Activity {
  protected String ChannelID;
  protected long mRoomKey;
  protected long mServerKey;
  protected String streamID;
  protected String targetId;
  /**
   * Guards the first-entry play path in doLiveBusinessAfterLoginChannel. Once it is set, a later
   * login with an empty mListOrdinalAndStreamID calls restorePublishAndPlay instead of starting
   * plays again.
   */
  protected boolean is = false;
  protected AlertDialog mDialogHandleRequestPublish = null;
  /**
   * Child_stream_id is cast to ArrayList, so callers must pass an ArrayList or null, or a
   * ClassCastException is thrown. This overload puts no "extern_stream_id" extra, so no external
   * stream is played. The transition animation is applied to the calling activity right after
   * startActivity.
   */
  public static void actionStart(Activity activity, String ChannelID, String streamID, String targetId, String userid, String username, String live_record_id, List<String> Child_stream_id,String invite_stream_id,String live_type,boolean is_first_join,int anchor_status,int advert_rand_id) {
    Intent intent = new Intent(activity, PlayActivity.class);
    intent.putExtra("streamID", streamID);
    intent.putExtra("ChannelID", ChannelID);
    intent.putExtra("targetId", targetId);
    intent.putExtra("userid",userid);
    intent.putExtra("username",username);
    intent.putExtra("live_record_id",live_record_id);
    intent.putStringArrayListExtra("Child_stream_id", (ArrayList<String>) Child_stream_id);
    intent.putExtra("invite_stream_id",invite_stream_id);
    intent.putExtra("live_type",live_type);
    intent.putExtra("is_first_join",is_first_join);
    intent.putExtra("anchor_status",anchor_status);
    intent.putExtra("advert_rand_id",advert_rand_id);
    activity.startActivity(intent);
   activity.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action);


  }
  /**
   * Same as the other overload, plus "extern_stream_id". After login, that stream is played
   * through startPlay_W, but only when at least one child stream id is present.
   */
  public static void actionStart(Activity activity, String ChannelID, String streamID, String targetId, String userid, String username, String live_record_id, List<String> Child_stream_id,String invite_stream_id,String live_type,boolean is_first_join,int anchor_status,int advert_rand_id,String extern_stream_id) {
    Intent intent = new Intent(activity, PlayActivity.class);
    intent.putExtra("streamID", streamID);
    intent.putExtra("ChannelID", ChannelID);
    intent.putExtra("targetId", targetId);
    intent.putExtra("userid",userid);
    intent.putExtra("username",username);
    intent.putExtra("live_record_id",live_record_id);
    intent.putStringArrayListExtra("Child_stream_id", (ArrayList<String>) Child_stream_id);
    intent.putExtra("invite_stream_id",invite_stream_id);
    intent.putExtra("live_type",live_type);
    intent.putExtra("is_first_join",is_first_join);
    intent.putExtra("anchor_status",anchor_status);
    intent.putExtra("advert_rand_id",advert_rand_id);
    intent.putExtra("extern_stream_id",extern_stream_id);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action);
  }
 @Override
  protected void initExtraData(Bundle savedInstanceState) {
    // The fields are filled from the Intent only on a fresh launch. super.initExtraData runs after
    // this block in both cases.
    if (savedInstanceState == null)
    {
      final Intent intent = getIntent();
      streamID = intent.getStringExtra("streamID");
      ChannelID = intent.getStringExtra("ChannelID");
      targetId = intent.getStringExtra("targetId");
      mPublishStreamID = intent.getStringExtra("streamID");
      // Neither actionStart overload puts a "mMixStreamID" extra, so when launched through them
      // this stays null, and beforePublish passes that value to stopPlay.
      mMixStreamID = intent.getStringExtra("mMixStreamID");
      // The live_record_id extra is stored under the preference key "is_come_live", and only on a
      // fresh launch.
      PreferencesUtils.putString(this,"is_come_live", getIntent().getStringExtra("live_record_id"));
    }
    super.initExtraData(savedInstanceState);
  }

  @Override
  protected void doBusiness(Bundle savedInstanceState) {
    MyApplication.addActivity(this);
    // On a fresh launch the chat room named targetId is joined. On success, the Zego user is set
    // from the userid and username extras and an arrival message is sent carrying the nickname,
    // rank and avatar from preferences. On recreation the join is skipped and the earlier publish
    // and play state is restored.
    if (savedInstanceState == null) {
      liveClient.joinLiveChatRoom(targetId, new RongIMClient.OperationCallback() {
        @Override public void onSuccess() {
          ZegoLiveRoom.setUser(getIntent().getStringExtra("userid"),
              getIntent().getStringExtra("username"));
          //创建要发送的消息内容
          ComeLiveMessage content =
              new ComeLiveMessage("来看房了", PreferencesUtils.getString(PlayActivity.this, "RIM_nickname"),
                  PreferencesUtils.getString(PlayActivity.this, "RIM_rank"), PreferencesUtils.getString(PlayActivity.this, "avatar"));
          //创建消息对象
          Message msg =
              Message.obtain(targetId, Conversation.ConversationType.CHATROOM, content);
          RongIM.getInstance().sendMessage(msg, false);
        }

        @Override public void onError(RongIMClient.ErrorCode errorCode) {
          // 加入聊天室失败
          ToastMessage.showToast(PlayActivity.this, "系统繁忙，请稍后再试");
          finish();
        }
      });
    } else {
      restorePublishAndPlay();
    }
    // The same targetId names both the chat room and the Zego room.
    mRoomID = targetId;

    mZegoLiveRoom.setRoomConfig(false, true);
    // 2: audience role
    mZegoLiveRoom.loginRoom(targetId, 2,
        new IZegoLoginCompletionCallback() {
          @Override public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
            // A non-zero errorCode shows a message and closes the screen, as a failed chat room join does.
            if (errorCode == 0) {

              doLiveBusinessAfterLoginChannel(zegoStreamInfos);

              if (!mHadBeenLoginned) {
                mHadBeenLoginned = true;
              }
            } else {
              ToastMessage.showToast(PlayActivity.this, "系统繁忙，请稍后再试");
              finish();
            }
          }
        });

    // A publish state code of 0 goes to handlePublishSuccMix. Any other code goes to
    // handlePublishStop with that code.
    mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
      @Override
      public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
        if (stateCode == 0) {
          handlePublishSuccMix(streamID, streamInfo);
        } else {
          handlePublishStop(stateCode, streamID);
        }
      }

      // Join-live requests from other users are ignored on this audience screen.
      @Override public void onJoinLiveRequest(int seq, final String fromUserID, String fromUserName, String roomID) {
      }

      @Override public void onPublishQualityUpdate(String streamID,
          ZegoPublishStreamQuality streamQuality) {
        // Only the quality grade, vnetFps and vkbps are forwarded.
        handlePublishQualityUpdate(streamID, streamQuality.quality, streamQuality.vnetFps,
            streamQuality.vkbps);
      }

      @Override public void onCaptureVideoSizeChangedTo(int width, int height) {

      }

      @Override public void onCaptureVideoFirstFrame() {

      }

      @Override public void onCaptureAudioFirstFrame() {

      }
    });

    // Mirrors the publisher callback: state 0 goes to handlePlaySucc, and any other code goes to
    // handlePlayStop.
    mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
      @Override public void onPlayStateUpdate(int stateCode, String streamID) {
        if (stateCode == 0) {
          handlePlaySucc(streamID);
        } else {
          handlePlayStop(stateCode, streamID);
        }
      }

      @Override
      public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality zegoPlayStreamQuality) {
        // For playback, vdjFps is the frame rate that is forwarded.
        handlePlayQualityUpdate(streamID, zegoPlayStreamQuality.quality, zegoPlayStreamQuality.vdjFps,
            zegoPlayStreamQuality.vkbps);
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

    // Of the room events, only disconnects and stream updates are acted on.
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
        // A null or empty list returns early, so the add and delete handlers never receive an
        // empty array.
        if (listStream == null || listStream.length <= 0) {
          return;
        }

        switch (type)
        {
          //  added
          case 2001:
            handleStreamAdded(listStream, roomID);
            break;
          //  deleted
          case 2002:
            handleStreamDeleted(listStream, roomID);
            break;
          // Any other update type is ignored.
          default:
            break;
        }
      }

      @Override public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomID) {

      }

      @Override
      public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
      }
    });
  }

    @Override
    protected void handleEndJoinLiveCommand(String fromUserId, String fromUserName, final String roomId) {
        // On the end-join-live command this viewer's own publish is stopped.
        recordLog("handleEndJoinLiveCommand, from userId: %s, from userName: %s, roomId: %s", fromUserId, fromUserName, roomId);
        stopPublish();
    }
    @Override
    protected void doLiveBusinessAfterLoginChannel(ZegoStreamInfo[] zegoStreamInfos) {
        // Returns when the login result holds no stream; streams published later arrive through
        // handleStreamAdded. The first entry is played as the main stream.
        if (zegoStreamInfos.length == 0) {
            return;
        }
        String streamid = zegoStreamInfos[0].streamID;
        // Child stream ids from the Intent are moved to the front of mChildStreamIds, and
        // removeAll first keeps them from appearing twice. For example, with [b, c] held and [c,
        // d] passed in, removeAll leaves [b] and addAll(0, …) gives [c, d, b].
        ArrayList<String> childStreamIds = getIntent().getStringArrayListExtra("Child_stream_id");
        if (childStreamIds != null) {
            mChildStreamIds.removeAll(childStreamIds);
            mChildStreamIds.addAll(0, childStreamIds);
        }
        Log.d("dadianhua", "mListOrdinalAndStreamID:"+mListOrdinalAndStreamID.size());
        // An empty mListOrdinalAndStreamID counts as a first entry, and `is` then picks the
        // initial play path or the restore. The non-empty branch replays the streams without
        // reading `is`.
        if(mListOrdinalAndStreamID.size()==0){
            if(!is) {
                if ("mission:live:answer".equals(getIntent().getStringExtra("live_type"))) {
                    is = true;
                    startPlay(streamid);
                    // The external stream is played only inside this check, so it needs at least
                    // one child stream. It uses startPlay_W rather than startPlay.
                    if (mChildStreamIds != null && mChildStreamIds.size() > 0) {
                        for (String chlid_stream : mChildStreamIds) {
                            startPlay(chlid_stream);
                        }
                        if(!TextUtil.isEmpty(getIntent().getStringExtra("extern_stream_id"))){
                            startPlay_W(getIntent().getStringExtra("extern_stream_id"));
                            if("uav".equals(getIntent().getStringExtra("stream_source"))){
                            }
                        }
                    }
                    // With an invite stream id, the viewer publishes under that id, which is also
                    // stored in ChildStreamId. startPlay(streamid) is called a second time here.
                    // The "invite_type_close_child" broadcast is sent, and both is_childpublish
                    // and isLink are set.
                    if(!TextUtil.isEmpty(getIntent().getStringExtra("invite_stream_id"))){
                        startPlay(streamid);
                        mPublishStreamID = getIntent().getStringExtra("invite_stream_id");
                        ChildStreamId = getIntent().getStringExtra("invite_stream_id");
                        startPublish();
                        Intent mIntent = new Intent("invite_type_close_child");
                        sendBroadcast(mIntent);
                        is_childpublish  = true;
                        isLink= true;
                        // actionStart puts no "child_live_record_id"; it is read only when present.
                        String childRecordId = getIntent().getStringExtra("child_live_record_id");
                        if (!TextUtil.isEmpty(childRecordId)) {
                            // Integer.valueOf throws NumberFormatException if the extra is not a
                            // decimal integer.
                            live_record_id = Integer.valueOf(childRecordId);
                        }

                    }

                } else {
                    // Non-answer live types only play: the main stream first, then each child
                    // stream.
                    startPlay(streamid);
                    is = true;
                    if (mChildStreamIds != null && mChildStreamIds.size() > 0) {
                        for (String chlid_stream : mChildStreamIds) {
                            startPlay(chlid_stream);
                        }
                        if(!TextUtil.isEmpty(getIntent().getStringExtra("extern_stream_id"))){
                            startPlay_W(getIntent().getStringExtra("extern_stream_id"));
                            if("uav".equals(getIntent().getStringExtra("stream_source"))){
                            }
                        }
                    }

                }
            }else{
                // Reached on a later login after the first play, when no ordinals are recorded.
                restorePublishAndPlay();
            }
        }else{
            // Replays the same streams. Unlike the first-entry path, an invite here neither
            // replays the main stream, nor sends the broadcast, nor sets isLink.
            if ("mission:live:answer".equals(getIntent().getStringExtra("live_type"))) {
                startPlay(streamid);
                if (mChildStreamIds != null && mChildStreamIds.size() > 0) {
                    for (String chlid_stream : mChildStreamIds) {
                        startPlay(chlid_stream);
                    }
                    if(!TextUtil.isEmpty(getIntent().getStringExtra("extern_stream_id"))){
                        startPlay_W(getIntent().getStringExtra("extern_stream_id"));
                        if("uav".equals(getIntent().getStringExtra("stream_source"))){
                        }
                    }
                }

                if(!TextUtil.isEmpty(getIntent().getStringExtra("invite_stream_id"))){
                    mPublishStreamID = getIntent().getStringExtra("invite_stream_id");
                    ChildStreamId = getIntent().getStringExtra("invite_stream_id");
                    startPublish();
                    is_childpublish  = true;
                    String childRecordId = getIntent().getStringExtra("child_live_record_id");
                    if (!TextUtil.isEmpty(childRecordId)) {
                        live_record_id = Integer.valueOf(childRecordId);
                    }

                }
            } else {
                startPlay(streamid);
                if (mChildStreamIds != null && mChildStreamIds.size() > 0) {
                    for (String chlid_stream : mChildStreamIds) {
                        startPlay(chlid_stream);
                    }
                    if(!TextUtil.isEmpty(getIntent().getStringExtra("extern_stream_id"))){
                        startPlay_W(getIntent().getStringExtra("extern_stream_id"));
                        if("uav".equals(getIntent().getStringExtra("stream_source"))){
                        }
                    }
                }

            }

        }

    }
  @Override
  protected void handleStreamAdded(ZegoStreamInfo[] listStream, String roomID) {
    // Each new stream is always recorded in mListStreamOfRoom. It is played individually only once
    // mIsPlayingMixStream is false; otherwise afterPublish plays it later.
    if (listStream != null && listStream.length > 0) {
      for (ZegoStreamInfo streamInfo : listStream) {
        recordLog(streamInfo.userName + ": added stream(" + streamInfo.streamID + ")");
        mListStreamOfRoom.add(streamInfo);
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

        // Only the first entry with a matching streamID is removed. The break right after remove
        // stops the for-each loop before its iterator advances over the changed list, which would
        // throw ConcurrentModificationException.
        for (ZegoStreamInfo info : mListStreamOfRoom) {
          if (streamInfo.streamID.equals(info.streamID)) {
            mListStreamOfRoom.remove(info);
            break;
          }
        }

        // Like additions, stops are sent per stream only after the mix stream has been dropped.
        if (!mIsPlayingMixStream) {
          stopPlay(streamInfo.streamID);
        }
      }
    }
  }
  /**
   * No publish configuration is applied by this screen.
   */
  @Override protected void initPublishConfigs() {

  }
  /**
   * No per-view play configuration is applied either.
   */
  @Override protected void initPlayConfigs(ViewLive viewLive, String streamID) {

  }
  /**
   * Acts as a toggle: an active publish is stopped, otherwise joining the live is requested.
   */
  @Override protected void doPublish() {
    if (mIsPublishing) {
      stopPublish();
    } else {

      requestJoinLive();
    }
  }
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The base configuration handling runs first, then the shared handler reacts to the new
    // configuration.
    handleConfigurationChanged(newConfig);
  }

    @Override
    protected void beforePublish() {
        // Stopping the mix stream and clearing the flag makes later add and delete events start
        // and stop streams one by one.
        stopPlay(mMixStreamID);
        mIsPlayingMixStream = false;
    }

    @Override
    protected void afterPublish() {
        // Plays every stream recorded in mListStreamOfRoom, including those added while the mix
        // stream was still playing.
        for (ZegoStreamInfo streamInfo : mListStreamOfRoom) {
            startPlay(streamInfo.streamID);
        }
    }

    /**
     * Starts true, so right after launch, add and delete events only update mListStreamOfRoom.
     * beforePublish is the only shown code that sets it to false.
     */
    boolean mIsPlayingMixStream = true;

}
