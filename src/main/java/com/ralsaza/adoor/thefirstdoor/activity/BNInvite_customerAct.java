/*
 * Shows an incoming invitation to watch a live session as a dialog, filled from the launching
 * intent's extras, and sends the user's answer to the server. The answer button, the refuse button
 * and the back key all stop the alarm and vibration and go through respond, which closes the
 * dialog on success. A broadcast saying the invitation was cancelled or went unanswered closes it
 * from outside. While the activity is in the foreground, the proximity sensor switches alarm
 * playback between speaker and earpiece, and pausing stops both sound and vibration.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.Customer_agreeParam;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPlayerUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ShakeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONObject;

public class BNInvite_customerAct extends BaseDialogActivity implements SensorEventListener {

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
     * Closes the dialog when the invitation is withdrawn or times out; both actions lead to the
     * same finish.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("mission:live:no_answer")) {
                finish();
            } else if ("mission:live:cancel".equals(action)) {
                finish();
            }
        }
    };
    private SensorManager mSensorManager;
    private Sensor mProximiny;
    /**
     * Holds the latest distance reported by the proximity sensor, which onSensorChanged compares
     * against the sensor's maximum range.
     */
    private float mCurrentProximiny;

    @Override
    protected int getContentViewId() {
        // The receiver is registered here, alongside returning the layout, and is paired with the
        // unregister in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("mission:live:cancel");
        myIntentFilter.addAction("mission:live:no_answer");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        return R.layout.activity_bninvite;
    }

    @Override
    protected void loadData() {
        mTitleTx.setText("正在邀请您看直播...");
        // Every displayed detail comes from intent extras: the avatar URL, the nickname, the raw
        // sex string handed with mSex to Rank's sexselect, and house_name for the progress line.
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into(mIvItemPortrait3);
        mNickname.setText(getIntent().getStringExtra("nickname"));
        Rank.getInstance().sexselect(getIntent().getStringExtra("sex"), mSex);
        mProgressName.setText(getIntent().getStringExtra("house_name"));
    }

    @Override
    protected void initViews() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The sensor found here is registered in onResume and unregistered in onPause, so readings
        // arrive only while the dialog is in the foreground.
        mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    protected void initEvents() {
        mAnswerLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();
                // The flag is set as soon as the user accepts, before the server replies, and
                // onResponse sets it again on success.
                PreferencesUtils.putBoolean(BNInvite_customerAct.this, "bncome_live", true);
                respond("agree");
            }
        });
        mRefuseLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayerUtils.getInstance().stopAlarm();
                ShakeUtils.getInstance().stopViberate();
                // Refusing leaves bncome_live untouched; the dialog closes once respond gets
                // status 100000 or the request fails.
                respond("deny");
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Sends the answer for the invitation named by the invite_house_waiting_id extra, which is 0
     * when absent. The dialog closes only on status "100000". Any other status toasts the server's
     * msg and leaves the dialog open so the user can answer again. A network error is logged and
     * shown; a failed "deny" also closes the dialog.
     */
    private void respond(final String state) {
        Customer_agreeParam customer_agreeParam = new Customer_agreeParam();
        customer_agreeParam.setInvite_house_waiting_id(getIntent().getIntExtra("invite_house_waiting_id", 0));
        customer_agreeParam.setState(state);
        getData("2068/android", customer_agreeParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 2068/android serves both as the request path and as the log tag.
                Log.d("2068/android", e.toString());
                ToastMessage.showToast(BNInvite_customerAct.this, "网络异常，请稍后重试");
                if ("deny".equals(state)) {
                    finish();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2068/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws if status or msg is missing, and the catch below swallows
                    // that, leaving the dialog open.
                    if (dataJson.getString("status").equals("100000")) {
                        PreferencesUtils.putBoolean(BNInvite_customerAct.this, "bncome_live", true);
                        finish();
                    } else {
                        ToastMessage.showToast(BNInvite_customerAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in getContentViewId.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as refusing. The key is consumed, so the dialog closes once the server
        // accepts the "deny" or the request fails.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The request goes out before the alarm and vibration are stopped, and both stop calls
            // run whatever the server answers.
            respond("deny");
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void handleRingMode(int ringerMode) {
        // Both outputs are stopped first so that a mode change never leaves the previous one
        // running. Example: switching from vibrate to normal stops the vibration, then
        // RINGER_MODE_NORMAL starts the alarm; switching to silent leaves both off.
        MediaPlayerUtils.getInstance().stopAlarm();
        ShakeUtils.getInstance().stopViberate();

        switch (ringerMode) {
            case AudioManager.RINGER_MODE_NORMAL:
                MediaPlayerUtils.getInstance().palyAlarm(BNInvite_customerAct.this);

                break;
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ShakeUtils.getInstance().startVibrate(BNInvite_customerAct.this);

                break;
        }
    }

    private void ringerModeListening() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for system ringer-mode changes through broadcastReceiver, which passes the new
        // mode to handleRingMode.
        intentFilter.addAction("android.media.RINGER_MODE_CHANGED");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.RINGER_MODE_CHANGED".equals(intent.getAction())) {
                // The mode is read from AudioManager when the broadcast arrives, not from the
                // intent's extras.
                AudioManager audioManager = (AudioManager) BNInvite_customerAct.this.getSystemService(Context.AUDIO_SERVICE);
                int ringerMode = audioManager.getRingerMode();
                handleRingMode(ringerMode);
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
        // Leaving the foreground silences the invitation; any exception from stopping is ignored
        // so onPause always completes.
        try {
            MediaPlayerUtils.getInstance().stopAlarm();
            ShakeUtils.getInstance().stopViberate();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        mCurrentProximiny = sensorEvent.values[0];
        // Play through the speaker when nothing is near, otherwise through the earpiece
        if (MediaPlayerUtils.isPlaying) {
            // A reading equal to the maximum range counts as nothing near, and any smaller value
            // counts as near. For a sensor whose maximum range is 5, a reading of 5 keeps the
            // speaker and 0 switches to the earpiece. Nothing is rerouted unless the alarm is
            // already playing.
            if (mCurrentProximiny == mProximiny.getMaximumRange()) {
                MediaPlayerUtils.getInstance().palyAlarm(BNInvite_customerAct.this);
            } else {
                MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(BNInvite_customerAct.this);
            }
        }


    }

    /**
     * Required by SensorEventListener; accuracy changes do not affect routing.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
