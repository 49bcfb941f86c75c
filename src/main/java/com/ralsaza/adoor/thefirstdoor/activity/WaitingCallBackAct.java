/*
 * Shows a waiting screen while an invitation to a live session is pending, filled from the
 * CallBackEntity.DataBean passed by actionStart. loadData registers a receiver for the agree and
 * deny broadcasts and fills the header views; an agree opens MixStreamPublishActivity, and a deny
 * plays a refusal sound, both then closing the screen. The close button and the back key both go
 * through cancellive, which finishes only when the server returns status 100000. Between onResume
 * and onPause, proximity readings choose which alarm playback MediaPlayerUtils uses while it is
 * playing.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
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
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CancelcomeLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.CallBackEntity;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPlayerUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ShakeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONObject;

public class WaitingCallBackAct extends BaseActivity implements SensorEventListener {

    @Bind(R.id.image_show)
    ImageView mImageShow;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.ll_nick)
    LinearLayout mLlNick;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.hiht_tv)
    TextView mHihtTv;
    @Bind(R.id.over_finsh)
    ImageButton mOverFinsh;
    /**
     * Read from the "data" extra in loadData; the header views and cancellive both depend on it.
     */
    private CallBackEntity.DataBean callBackEntity;
    private float mCurrentProximiny;
    private SensorManager mSensorManager;
    private Sensor mProximiny;


    /**
     * Registered in loadData and unregistered in onDestroy; it reacts only to the two invite
     * actions added to the filter there.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // chatroom_id fills two arguments, the int id extra becomes a string (0 when absent),
            // and the current display rotation is forwarded. finish follows so the waiting screen
            // closes once the live screen starts.
            if (action.equals("invite:broker:agreeBrokerInvite")) {
                MixStreamPublishActivity.actionStart(WaitingCallBackAct.this,
                        intent.getStringExtra("house_name"), false, false, ZegoAVKitUtil.getZegoBeauty(3),
                        0, getWindowManager().getDefaultDisplay().getRotation(),
                        intent.getStringExtra("chatroom_id"),
                        intent.getStringExtra("chatroom_id"),
                        String.valueOf(intent.getIntExtra("id", 0)),
                        intent.getStringExtra("stream_id"),
                        intent.getStringExtra("channel_id"));
                finish();

            } else if (action.equals("invite:broker:denyBrokerInvite")) {
                ToastMessage.showToast(WaitingCallBackAct.this, "拒绝邀请观看直播");
                MediaPlayerUtils.getInstance().playRefuse(WaitingCallBackAct.this);

                // The refusal sound plays for 200 ms, then is stopped and the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MediaPlayerUtils.getInstance().stopRefuse();
                        finish();
                    }
                }, 200);
            }

        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_waiting_call_back;
    }

    @Override
    protected void initEvents() {
        // The refusal sound starts at once; cancellive stops it on error, or 200 ms after a
        // successful cancel.
        mOverFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayerUtils.getInstance().playRefuse(WaitingCallBackAct.this);
                cancellive();
            }
        });

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("invite:broker:agreeBrokerInvite");
        myIntentFilter.addAction("invite:broker:denyBrokerInvite");
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts from
        // reaching this receiver; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
        // The extra must hold a non-null DataBean, as actionStart puts it; every line below reads
        // from it.
        callBackEntity = (CallBackEntity.DataBean) getIntent().getSerializableExtra("data");
        Glide.with(this).load(callBackEntity.getAvatar()).into(mIvItemPortrait3);
        Rank.getInstance().selectRank(callBackEntity.getLevel(), mRank3);
        // The same avatar is drawn again as the background, blurred with radius 25 and then
        // center-cropped to fill mImageShow.
        Glide.with(this).load(callBackEntity.getAvatar()).bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this)).into(mImageShow);
        mHouseType.setText(callBackEntity.getProperty());
        mProjectName.setText(callBackEntity.getHouse_name());
        mNickname.setText(callBackEntity.getNickname());
        Rank.getInstance().sexselect(callBackEntity.getSex(), mSex);

    }

    /**
     * Puts the DataBean under "data", which loadData reads back.
     */
    public static void actionStart(Activity activity, CallBackEntity.DataBean data, String waiting_id) {
        Intent intent = new Intent(activity, WaitingCallBackAct.class);
        intent.putExtra("data", data);
        intent.putExtra("waiting_id", waiting_id);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields through the generated ViewBinder; until this runs they are null.
        ButterKnife.bind(this);
        // 获取距离传感器
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // onResume registers this activity as the sensor's listener and onPause removes it.
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }




    /**
     * Sends the waiting id and client uid through the inherited getData. On a transport error it
     * stops the refusal sound and shows a retry toast, leaving the screen open. A reply with
     * status "100000" shows a success toast and finishes 200 ms later; any other status shows the
     * server's msg. A reply that is not JSON or lacks status is caught and only printed.
     */
    private void cancellive() {
        final CancelcomeLiveParam cancelcomeLiveParam = new CancelcomeLiveParam();
        cancelcomeLiveParam.setInvite_house_waiting_id(callBackEntity.getInvite_house_waiting_id());
        cancelcomeLiveParam.setClient_uid(callBackEntity.getId());
        Log.d("2067/android", cancelcomeLiveParam.toString());
        getData("2067/android", cancelcomeLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2067/android", e.toString());
                MediaPlayerUtils.getInstance().stopRefuse();
                ToastMessage.showToast(WaitingCallBackAct.this, "取消邀请失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2067/android", response);
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(response);
                    Log.d("2067/android", dataJson.toString());
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(WaitingCallBackAct.this, "取消邀请成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MediaPlayerUtils.getInstance().stopRefuse();
                                finish();
                            }
                        }, 200);
                    } else {
                        ToastMessage.showToast(WaitingCallBackAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Receiver registration lasts from loadData to here, so invite results that arrive while
        // the screen is paused are still handled.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and never closes the screen directly. It sends the same cancel
        // request as the close button, so the screen closes only on a successful reply. Alarm and
        // vibration are stopped and any exception is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancellive();
            try {
                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();
            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops alarm and vibration first, then restarts playback through playAlarmTelephoneReceiver
     * only in RINGER_MODE_NORMAL; silent and vibrate modes leave both stopped.
     */
    private void handleRingMode(int mode) {
        MediaPlayerUtils.getInstance().stopAlarm();
        ShakeUtils.getInstance().stopViberate();
        switch (mode) {
            case AudioManager.RINGER_MODE_NORMAL:
                MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(this);
                break;
            default:
                break;

        }

    }

    /**
     * ringerModeReceiver re-reads the mode from AudioManager on each change and passes it to
     * handleRingMode.
     */
    private void ringerModeListening() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        registerReceiver(ringerModeReceiver, intentFilter);
    }

    private BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent
                    .getAction())) {
                AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
                int mode = am.getRingerMode();
                handleRingMode(mode);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        // Any exception while stopping is swallowed so onPause always completes.
        try {
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
        } catch (Exception e) {
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the proximity distance; many sensors report only near or far and give the
        // maximum range when nothing is close.
        mCurrentProximiny = event.values[0];
        // The reading changes output only while MediaPlayerUtils reports playback. With a maximum
        // range of 5.0, a reading of 5.0 calls palyAlarm and 0.0 calls playAlarmTelephoneReceiver.
        // Because the test is exact equality, any reading below the maximum counts as near.
        if (MediaPlayerUtils.isPlaying){
            if (mCurrentProximiny == mProximiny.getMaximumRange()) {
                MediaPlayerUtils.getInstance().palyAlarm(this);
            } else {
                MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(this);
            }
        }


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
