/*
 * Publishing screen for a live channel. actionStart puts title, stream id, target id, channel id
 * and live record id into the intent. initExtraData registers this activity on RongIM's event bus,
 * records it with MyApplication and, on a fresh start, copies the extras into base-class fields
 * before calling super. doBusiness then joins the chat room for targetId and either logs in to the
 * Zego channel or starts publishing at once; a recreated activity restores its publish and play
 * state instead, and doLiveBusinessAfterLoginChannel does the same after a login when
 * mHadBeenLoginned is set.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.live.model.LiveClient;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zego.zegoavkit2.entity.ZegoUser;

import io.rong.imlib.RongIMClient;

public class PublishActivity extends BasePublishActivity {
    /**
     * Stream id from the intent; when TextUtil.isEmpty holds for it, doBusiness only logs a
     * failure and neither logs in nor publishes.
     */
    protected String streamID;
    /**
     * Chat room id passed to joinLiveChatRoom.
     */
    protected String targetId;
    private String channelID;

    protected AlertDialog mDialogHandleRequestPublish = null;




    public static void actionStart(Activity activity, String publishTitle, String ChannelID, String streamID, String targetID,String live_record_id) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("PUBLISH_TITLE", publishTitle);
        intent.putExtra("streamID", streamID);
        intent.putExtra("targetId", targetID);
        intent.putExtra("ChannelID", ChannelID);
        intent.putExtra("live_record_id", live_record_id);
        activity.startActivity(intent);
    }


    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        RongIM.getInstance().getEventBus().register(this);
        MyApplication.addActivity(this);
        // Extras are copied only when there is no saved state; super runs in both cases and after
        // the copy, so mPublishTitle, mChannel and mPublishStreamID are already set when it runs.
        if (savedInstanceState == null) {
            Intent intent = getIntent();

            mPublishTitle = intent.getStringExtra("PUBLISH_TITLE");
            targetId = intent.getStringExtra("targetId");
            streamID = intent.getStringExtra("streamID");
            mChannel = intent.getStringExtra("ChannelID");
            // The published stream id is the one passed in by the caller, not one generated here.
            mPublishStreamID = streamID;
            Log.i("live", ": create streamID(" + streamID + ") ");
        }
        super.initExtraData(savedInstanceState);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            liveClient = new LiveClient();
            // Success does nothing; an error finishes the activity and shows a "system busy,
            // please try again later" toast.
            liveClient.joinLiveChatRoom(targetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    finish();
                    ToastMessage.showToast(PublishActivity.this, "系统繁忙，请稍后再试");
                }
            });
            if (!TextUtil.isEmpty(streamID)) {
                // Not yet logged in: log in with the Zego user id and nickname stored in
                // preferences, and publishing is not started in this branch. Already logged in:
                // publish immediately.
                if (!mHadBeenLoginned) {

                    String userid = PreferencesUtils.getString(this, "zego_uuid");
                    String username = PreferencesUtils.getString(this, "zego_nickname");
                    ZegoUser zegoUser = new ZegoUser(userid, username);
                    Log.i("mChannel", ":  mChannel(" + mChannel + ")");
                    mZegoAVKit.loginChannel(zegoUser, mChannel);
                } else {
                    startPublish();
                }
            } else {
                Log.i("live", ": create stream(" + mPublishStreamID + ") fail");
            }
        } else {
            // Recreated activity: skip the chat-room join and the login and restore the earlier
            // publish and play state.
            restorePublishAndPlay();
        }

    }

    @Override
    protected void doLiveBusinessAfterLoginChannel() {
        // After a channel login, restoring happens only when mHadBeenLoginned is true; otherwise
        // this hook does nothing.
        if (mHadBeenLoginned) {
            restorePublishAndPlay();
        }
    }

    @Override
    protected void setPublishControlText() {

    }


}
