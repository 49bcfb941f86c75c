/*
 * Shows an incoming live-stream invitation, with the inviter's avatar, nickname, sex icon and
 * project name taken from intent extras. It rings or vibrates according to the phone's ringer mode
 * until the user responds. Answering or refusing stops the alert and reports the choice through
 * respond. An accepted reply feeds getComeLive, which fetches the room details and opens
 * PlayActivity. A ringer-mode BroadcastReceiver registered in loadData drives handleRingMode and
 * is unregistered in onDestroy. The intent must carry string extras for live_record_id, app_uid
 * and house_id, besides the display fields.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CustomerRespondParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerRespondEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPlayerUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ShakeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;


import okhttp3.Call;

import org.json.JSONObject;

/**
 * 经纪人邀请页
 */
public class BNInviteAct extends BaseDialogActivity {

    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.answer_live)
    ImageButton mAnswerLive;
    @Bind(R.id.refuse_live)
    ImageButton mRefuseLive;
    @Bind(R.id.invite_ll)
    AutoLinearLayout mInviteLl;
    @Bind(R.id.progress_name)
    TextView mProgressName;
    @Bind(R.id.title_tx)
    TextView mTitleTx;

    /**
     * Server reply to an accepted invitation. It is set only when respond(true) gets a success
     * status, and is then handed to getComeLive.
     */
    private CustomerRespondEntity customerRespondEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bninvite;

    }

    @Override
    protected void loadData() {
        mTitleTx.setText("正在邀请您直播...");

        Glide.with(this).load(getIntent().getStringExtra("avatar")).into(mIvItemPortrait3);
        mNickname.setText(getIntent().getStringExtra("nickname"));
        Rank.getInstance().sexselect(getIntent().getStringExtra("sex"), mSex);
        mProgressName.setText(getIntent().getStringExtra("project_name"));

        // Registering starts the alert at once. The ringer-mode broadcast is sticky, so onReceive
        // runs right after registration with the current mode.
        ringerModeListening();


    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {


        mAnswerLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The alert is stopped before responding, so the ring or vibration ends even if
                // the request fails. finish() runs right away, so the response callback, and any
                // PlayActivity launch it triggers, comes after this screen has started closing.
                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();

                respond(true);
                finish();
            }
        });


        mRefuseLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();

                // Refusing also finishes at once, so the finish() in respond's success branch has
                // nothing left to close.
                respond(false);
                finish();

            }
        });


    }

    @Override
    protected void initVariables() {

    }

    /**
     * 获取直播间信息
     */
    private void getComeLive(final CustomerRespondEntity customerRespondEntity) {
        // Asks the 1106/android endpoint for the room behind the invitation's live_record_id. The
        // customerRespondEntity argument supplies the channel, chatroom, stream and child record
        // ids of the accepted connection, and these are merged with the room data into
        // PlayActivity's extras.
        final ComeLiveRoomParam param = new ComeLiveRoomParam();
        param.setLive_record_id(getIntent().getStringExtra("live_record_id"));
        getData("1106/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Network errors are only logged: no toast is shown and nothing opens.
                Log.i("1106/android", e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Log.i("1106/android", s);
                try {
                    JSONObject data = new JSONObject(s);
                    // Only a status string equal to "100000" counts as success, and any other
                    // status shows the server's msg. A reply that lacks a status field, is
                    // malformed JSON or fails a later lookup falls to the catch and shows the
                    // open-failure toast.
                    if (data.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(s, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            Intent intent = new Intent(BNInviteAct.this, PlayActivity.class);
                            intent.putExtra("streamID", comeLiveEntity.getData().getStream_id());
                            intent.putExtra("mMixStreamID", comeLiveEntity.getData().getMix_stream_id());
                            intent.putExtra("ChannelID", customerRespondEntity.getData().getChannel_id());
                            intent.putExtra("targetId", customerRespondEntity.getData().getChatroom_id());
                            intent.putExtra("userid", comeLiveEntity.getData().getApp_uid());
                            intent.putExtra("username", comeLiveEntity.getData().getApp_nickname());
                            intent.putExtra("live_record_id", getIntent().getStringExtra("live_record_id"));
                            intent.putStringArrayListExtra("Child_stream_id", comeLiveEntity.getData().getChild_stream_id());
                            // Concatenating with an empty string passes these ids as Strings; a
                            // null reference would arrive as the text "null".
                            intent.putExtra("invite_stream_id", "" + customerRespondEntity.getData().getStream_id());
                            intent.putExtra("child_live_record_id", "" + customerRespondEntity.getData().getLive_record_id());
                            intent.putExtra("live_type", "mission:live:answer");
                            intent.putExtra("broker_avatar", getIntent().getStringExtra("avatar"));
                            // house_id must be a decimal integer string. If it is missing or not
                            // numeric, Integer.valueOf throws and the catch shows the open-failure
                            // toast instead of opening the room.
                            intent.putExtra("house_id", Integer.valueOf(getIntent().getStringExtra("house_id")));
                            intent.putExtra("extern_stream_id", comeLiveEntity.getData().getExtern_stream_id());
                            intent.putExtra("stream_source", comeLiveEntity.getData().getStream_source());

                            // NEW_TASK lets PlayActivity start in a new task if needed. CLEAR_TOP
                            // means that if PlayActivity already runs in that task, the activities
                            // above it are closed rather than a new copy being stacked on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        } else {
                            ToastMessage.showToast(BNInviteAct.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(BNInviteAct.this, data.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastMessage.showToast(BNInviteAct.this, "直播间打开失败");
                }
            }

        });

    }

    /**
     * 同意或者不同邀请连麦
     */
    private void respond(final boolean is_agree) {
        // live_record_id and app_uid are parsed with Integer.valueOf before the request goes out.
        // If either extra is missing or not numeric, it throws here, inside the calling click or
        // key handler.
        CustomerRespondParam mCustomerRespond = new CustomerRespondParam();
        mCustomerRespond.setLive_record_id(Integer.valueOf(getIntent().getStringExtra("live_record_id")));
        mCustomerRespond.setAnchor_uid(Integer.valueOf(getIntent().getStringExtra("app_uid")));
        mCustomerRespond.setIs_agree(is_agree);
        getData("2045/android", mCustomerRespond.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                Log.d("2045/android", exception.toString());
            }

            @Override
            public void onResponse(String string, int i) {
                Log.d("2045/android", string);
                JSONObject data = null;
                try {
                    data = new JSONObject(string);
                    if (data.getString("status").equals("100000")) {
                        // On a success reply, an accepted invitation keeps the reply and starts
                        // the room lookup. A refused one closes the screen, and this is the only
                        // way the back key ends this screen.
                        if (is_agree) {
//                            同意直播
                            customerRespondEntity = new Gson().fromJson(string, CustomerRespondEntity.class);
                            getComeLive(customerRespondEntity);
                        } else {
//                            拒绝直播
                            finish();
                        }

                    } else {
                        // A non-success status shows the server's msg. After the back key this
                        // leaves the screen open, with the alert already stopped.
                        ToastMessage.showToast(BNInviteAct.this, data.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the user gets no message.
                    e.printStackTrace();

                }

            }
        });


    }

    @Override
    protected void onDestroy() {

        // Stopping is wrapped so a failure in either helper cannot prevent the receiver from being
        // unregistered.
        try {
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
        } catch (Exception e) {

        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on loadData having run ringerModeListening.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;

        // Back does not finish directly. It sends a refusal and stops the alert, and the screen
        // closes only when respond's callback gets a success status. Returning true consumes the
        // key, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            respond(false);

            try {
                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();
            } catch (Exception e) {

            }

            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields from the activity's content view, so it needs
        // the layout already set; any widget use before this line sees null fields.
        ButterKnife.bind(this);
    }

    /**
     * 根据不同情境，做出相应的处理
     */
    private void handleRingMode(int ringerMode) {
        // Both alerts are stopped first, so a mode change never leaves the previous alert running
        // alongside the new one. Vibrate mode starts vibration and normal mode plays the alarm;
        // any other mode, such as silent, leaves both off. Example: switching from normal to
        // vibrate stops the alarm, then starts vibration.
        try {
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
        } catch (Exception e) {

        }
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_VIBRATE:

                ShakeUtils.getInstance().startVibrate(BNInviteAct.this);

                break;
            case AudioManager.RINGER_MODE_NORMAL:

                MediaPlayerUtils.getInstance().palyAlarm(BNInviteAct.this);

                break;
        }
    }


    /**
     * 铃声模式监听
     */
    private void ringerModeListening() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The mode is read back from AudioManager rather than from the intent, so
            // handleRingMode gets the mode currently in effect.
            if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                handleRingMode(am.getRingerMode());
            }
        }
    };

}
