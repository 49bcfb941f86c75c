/*
 * Starts the anchor's screen with its extras, then joins the chat room and, when there is a stream
 * ID, logs in to the channel or publishes straight away if already logged in. After a recreation
 * it skips the join and login and only plays the restored streams again.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralsaza.adoor.thefirstdoor.live.model.LiveClient;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zego.zegoavkit2.entity.ZegoUser;

import io.rong.imlib.RongIMClient;

/**
 * The anchor's live screen below API 21 (ZegoAVKit): joins the chat room, logs in to the channel
 * and then publishes the anchor's stream.
 */
public class Publish_LowversionActivity extends BasePublish_lowversionActivity {

    public static void actionStart(Activity activity, String publishTitle, String channelID, String streamID,
                                   String targetID, String live_record_id, boolean enableFrontCam) {
        Intent intent = new Intent(activity, Publish_LowversionActivity.class);
        intent.putExtra("PUBLISH_TITLE", publishTitle);
        intent.putExtra("ChannelID", channelID);
        intent.putExtra("streamID", streamID);
        intent.putExtra("targetId", targetID);
        intent.putExtra("live_record_id", live_record_id);
        // The intent carries the targetId extra that doBusiness uses to join the chat room. The
        // front camera is the default when this flag is missing.
        intent.putExtra("ENABLE_FRONT_CAM", enableFrontCam);
        activity.startActivity(intent);
    }

    @Override
    protected void initExtraData(Bundle savedInstanceState) {
        // The fields are read from the intent only on a fresh start; on a recreation they are not
        // read here.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mPublishTitle = intent.getStringExtra("PUBLISH_TITLE");
            mChannel = intent.getStringExtra("ChannelID");
            mPublishStreamID = intent.getStringExtra("streamID");
            mEnableFrontCam = intent.getBooleanExtra("ENABLE_FRONT_CAM", true);
        }
        super.initExtraData(savedInstanceState);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        liveClient = new LiveClient();
        if (savedInstanceState != null) {
            // A recreated screen only plays its saved streams again and does not rejoin or log in.
            restorePublishAndPlay();
            return;
        }
        liveClient.joinLiveChatRoom(getIntent().getStringExtra("targetId"), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed room join closes the screen and shows a busy, try-again-later toast.
                finish();
                ToastMessage.showToast(Publish_LowversionActivity.this, "系统繁忙，请稍后再试");
            }
        });
        // Without a stream ID the room is joined but nothing is published.
        if (TextUtil.isEmpty(mPublishStreamID)) {
            return;
        }
        // the channel login's callback starts publishing the first time
        if (mHadBeenLoginned) {
            startPublish();
        } else {
            mZegoAVKit.loginChannel(new ZegoUser(PreferencesUtils.getString(this, "zego_uuid"),
                    PreferencesUtils.getString(this, "zego_nickname")), mChannel);
        }
    }

    @Override
    protected void doLiveBusinessAfterLoginChannel() {
        // Before mHadBeenLoginned is set this does nothing; after that, a login replays the saved
        // streams.
        if (mHadBeenLoginned) {
            restorePublishAndPlay();
        }
    }

    @Override
    protected void setPublishControlText() {
        // the anchor's screen has no publish button
    }
}
