/*
 * Shows an incoming invitation to go live or to join a mic link, filling in the caller's avatar,
 * nickname, sex icon and house name from the extras of the launching Intent. The alert sound and
 * vibration are stopped or re-routed by ringer-mode changes, the proximity sensor and pausing.
 * Answering sends the waiting id to the 1144/android endpoint. If the invitation is still open, it
 * saves the record id and house name to preferences and opens a publishing screen chosen by API
 * level. Refusing, by button or back key, sends a fixed reason to 1142/android. Two receivers stay
 * registered from setup until onDestroy: one closes the screen when the client cancels, the other
 * reacts to ringer-mode changes.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ExamineliveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteLiveParam;
import com.ralsaza.adoor.thefirstdoor.live.Publish_LowversionActivity;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPlayerUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ShakeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONObject;

public class InviteLiveActivity extends BaseActivity implements SensorEventListener {

    /**
     * ButterKnife.bind in onCreate fills these eight views through InviteLiveActivity$$ViewBinder,
     * which throws if any of the ids is missing.
     */
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.progress_name)
    TextView mProgressName;
    @Bind(R.id.answer_live)
    ImageButton mAnswerLive;
    @Bind(R.id.refuse_live)
    ImageButton mRefuseLive;
    @Bind(R.id.invite_ll)
    AutoLinearLayout mInviteLl;
    @Bind(R.id.title_tx)
    TextView mTitleTx;
    /**
     * 广播接收者
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the "mission:live:cancel" action is handled: the user is told the client
            // withdrew the invitation, and the screen closes without calling either endpoint.
            if ("mission:live:cancel".equals(action)) {
                ToastMessage.showToast(InviteLiveActivity.this, "客户已经取消直播邀请");
                finish();
            }
        }
    };
    /**
     * Fixed refusal text that refuselive sends from both the refuse button and the back key;
     * nothing in this class changes it.
     */
    private String deny_reason = "不方便直播";
    /**
     * Fields from here to client_is_broker are copied from Intent extras in loadData; missing int
     * extras become 0, missing strings null and the missing boolean false.
     */
    private int broker_uid;
    private int invite_house_waiting_id;
    private String live_type;
    private int house_id;
    private String chatroom_id;
    private String channel_id;
    private String mix_stream_id;
    private String stream_id;
    private String updated_at;
    private String created_at;
    private int live_record_id;
    private String house_name;
    private String client_avatar;
    private String client_nickname;
    private int client_level;
    private boolean client_is_broker;
    /**
     * 传感器管理者
     */
    private SensorManager mSensorManager;
    private Sensor mProximiny;
    /**
     * Latest proximity reading, compared in onSensorChanged against the sensor's maximum range.
     */
    private float mCurrentProximiny;

    @Override
    protected int getContentViewId() {
        // The cancel receiver is registered here, while the layout id is chosen, and stays
        // registered until onDestroy removes it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("mission:live:cancel");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        return R.layout.activity_bninvite;
    }

    @Override
    protected void loadData() {

        //监听响铃模式
        ringerModeListening();
        broker_uid = getIntent().getIntExtra("broker_uid", 0);
        invite_house_waiting_id = getIntent().getIntExtra("invite_house_waiting_id", 0);
        live_type = getIntent().getStringExtra("live_type");
        house_id = getIntent().getIntExtra("house_id", 0);
        chatroom_id = getIntent().getStringExtra("chatroom_id");
        channel_id = getIntent().getStringExtra("channel_id");
        mix_stream_id = getIntent().getStringExtra("mix_stream_id");
        stream_id = getIntent().getStringExtra("stream_id");
        updated_at = getIntent().getStringExtra("updated_at");
        created_at = getIntent().getStringExtra("created_at");
        // The live record id arrives under the plain key "id" and is later sent with refusals and
        // stored as zego_uuid on acceptance.
        live_record_id = getIntent().getIntExtra("id", 0);
        house_name = getIntent().getStringExtra("house_name");
        client_avatar = getIntent().getStringExtra("client_avatar");
        client_nickname = getIntent().getStringExtra("client_nickname");
        client_level = getIntent().getIntExtra("client_level", 0);
        client_is_broker = getIntent().getBooleanExtra("client_is_broker", false);
        mNickname.setText(client_nickname);
        Glide.with(this).load(client_avatar).into(mIvItemPortrait3);
        // Rank chooses the sex icon from the raw "sex" extra; that value is not kept in a field.
        Rank.getInstance().sexselect(getIntent().getStringExtra("sex"), mSex);
        mProgressName.setText(house_name);
        // Only an exact "type" of "live" gives the go-live title; any other value, including a
        // missing extra, gives the mic-link title.
        if ("live".equals(getIntent().getStringExtra("type"))) {
            mTitleTx.setText("正在邀请您直播...");
        } else {
            mTitleTx.setText("正在邀请您连麦...");
        }
    }

    @Override
    protected void initViews() {
        MyApplication.addActivity(this);
        //获取传感器管理者
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The proximity sensor that onResume registers and onSensorChanged compares against.
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    protected void initEvents() {
        // The refusal request goes out at once, while stopping the sound and finish run 200 ms
        // later on the main thread, so the screen closes whether or not the server has replied; an
        // exception from stopRefuse is swallowed so that finish still runs.
        mRefuseLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据播放状态暂停播放放下随铃声
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MediaPlayerUtils.getInstance().stopRefuse();
                        } catch (Exception e) {

                        }

                        finish();
                    }
                }, 200);
                refuselive(deny_reason, invite_house_waiting_id, live_record_id);
            }
        });
        // Same timing as refusal: examinelive sends the waiting id as a string straight away and
        // the screen closes after 200 ms, so the response callback that opens the publishing
        // screen may run after that close.
        mAnswerLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MediaPlayerUtils.getInstance().stopRefuse();
                        } catch (Exception e) {

                        }

                        finish();
                    }
                }, 200);
                examinelive(invite_house_waiting_id + "");
            }


        });
    }


    @Override
    protected void initVariables() {

    }

    /**
     * 经纪人选择拒绝邀请
     */
    private void refuselive(String deny_reason, int invite_house_waiting_id, int live_record_id) {
        // Builds the request from the three values and sends its toString form to 1142/android
        // through the inherited getData. A "status" of "100000" closes the screen, any other
        // status shows the server's "msg", and a network error or an unparsable body is only
        // logged.
        InviteLiveParam inviteLiveParam = new InviteLiveParam();
        inviteLiveParam.setDeny_reason(deny_reason);
        inviteLiveParam.setLive_record_id(live_record_id);
        inviteLiveParam.setInvite_house_waiting_id(invite_house_waiting_id);
        Log.i("inviteLiveParam", "inviteLiveParam=" + inviteLiveParam);
        getData("1142/android", inviteLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1142/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1142/android", response.toString());
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        finish();
                    } else {
                        ToastMessage.showToast(InviteLiveActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 经纪人选择接受邀请
     */
    private void examinelive(String invite_house_waiting_id) {
        // Sends the waiting id to 1144/android. On status "100000" the is_cancelled flag in "data"
        // decides: true closes the screen and shows msg; false stores preferences and starts a
        // publishing screen. Any other status shows msg, and errors are only logged.
        ExamineliveParam examineliveParam = new ExamineliveParam();
        examineliveParam.setInvite_house_waiting_id(invite_house_waiting_id);
        Log.i("examineliveParam", examineliveParam.toString());
        getData("1144/android", examineliveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1144/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1144/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        JSONObject data = dataJson.getJSONObject("data");
                        if (data.getBoolean("is_cancelled")) {
                            finish();
                            ToastMessage.showToast(InviteLiveActivity.this, dataJson.getString("msg"));
                        } else {
                            // Both preferences are written before either publishing screen is
                            // started, keyed as zego_uuid for the record id and zego_nickname for
                            // the house name.
                            PreferencesUtils.putString(InviteLiveActivity.this, "zego_uuid", String.valueOf(live_record_id));
                            PreferencesUtils.putString(InviteLiveActivity.this, "zego_nickname", house_name);
                            // At API level 21 and above MixStreamPublishActivity gets the house
                            // name, a beauty setting from ZegoAVKitUtil.getZegoBeauty(3), the
                            // current display rotation, chatroom_id twice and the record, stream
                            // and channel ids; lower levels use Publish_LowversionActivity with
                            // its own argument order.
                            if (Build.VERSION.SDK_INT >= 21) {
                                MixStreamPublishActivity.actionStart(InviteLiveActivity.this, house_name, false, false,
                                        ZegoAVKitUtil.getZegoBeauty(3),
                                        0, getWindowManager().getDefaultDisplay().getRotation(), chatroom_id, chatroom_id, String.valueOf(live_record_id), stream_id, channel_id);
                            } else {
                                Publish_LowversionActivity.actionStart(InviteLiveActivity.this, house_name, channel_id, stream_id, chatroom_id, String.valueOf(live_record_id), false);
                            }
                        }
                        // Reached after either is_cancelled branch, so the screen is closed both
                        // ways; on the cancelled path finish has already run, and a repeat call
                        // has no further effect.
                        finish();
                    } else {
                        ToastMessage.showToast(InviteLiveActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        /**
         * 取消广播注册
         */
        unregisterReceiver(mBroadcastReceiver);
        unregisterReceiver(ringerModeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen itself: it sends the refusal, silences sound and
        // vibration, and returns true to consume the key. The screen then closes only when
        // refuselive's callback sees status "100000".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /**
             * 根据播放状态暂停播放放响铃声
             */
                refuselive(deny_reason, invite_house_waiting_id, live_record_id);
                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's current views through the generated binder.
        ButterKnife.bind(this);
    }

    /**
     * 控制响铃模式
     *
     * @param mode
     */
    private void handleRingMode(int mode) {
        //根据播放状态暂停播放放下随铃声
        try {
            // Stopping first means every mode change starts from silence; only RINGER_MODE_NORMAL
            // replays the alert, so a switch to silent or vibrate leaves both sound and vibration
            // off.
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
        } catch (Exception e) {

        }

        switch (mode) {
            case AudioManager.RINGER_MODE_NORMAL://响铃

                MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(this);
                break;
        }
    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) { //得到系统广播的类型
            String action = intent.getAction();
            // Reads the current mode from AudioManager, not from the broadcast extras, and passes
            // it to handleRingMode.
            if ("android.media.RINGER_MODE_CHANGED".equals(action)) { //得到系统响铃模式
                AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
                handleRingMode(am.getRingerMode()); //处理响铃模式
            }
        }
    };

    /**
     * 响铃模式监听
     */
    private void ringerModeListening() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION); //监听响铃模式
        registerReceiver(ringerModeReceiver, intentFilter); //注册广播接受者
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Registered on every resume and removed on every pause, so readings arrive only while the
        // activity is in the foreground.
        mSensorManager.registerListener(this, mProximiny,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注销监听器
        mSensorManager.unregisterListener(this);//释放掉
        //根据播放状态暂停播放放下随铃声
        try {
            // Leaving the foreground silences alert and vibration; exceptions from either utility
            // are ignored.
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
        } catch (Exception e) {

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        mCurrentProximiny = event.values[0];
        // Readings matter only while MediaPlayerUtils reports playback. A value equal to the
        // maximum range, as when nothing is near, plays through palyAlarm; any lower value, such
        // as 0 on a sensor with a 5 cm range, plays through playAlarmTelephoneReceiver.
        if (MediaPlayerUtils.isPlaying) {
            if (mCurrentProximiny == mProximiny.getMaximumRange()) {
                MediaPlayerUtils.getInstance().palyAlarm(InviteLiveActivity.this);
            } else {
                MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(InviteLiveActivity.this);

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
