/*
 * Shows a waiting screen while a live video invitation to a broker is pending. The broker's
 * details come from intent extras, and a local camera preview runs in the meantime. A broadcast
 * receiver then waits for one of three outcomes: answered, denied or not answered. An answer makes
 * a server call whose reply opens a player screen, and the other two outcomes close the screen.
 * While no outcome has arrived, initiative_finsh stays true, and the close button or back key
 * sends a cancel request instead of simply leaving. previewStartedSincePause keeps startPreview
 * from opening the camera twice between pauses, and the proximity sensor picks which alarm
 * playback method runs while the ringtone plays.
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
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ExamineliveParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.utils.ZegoAVKitUtil;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPermissionRules;
import com.ralsaza.adoor.thefirstdoor.utils.MediaPlayerUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ShakeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONObject;
import java.util.ArrayList;

public class WaitingLiveactivity extends BaseActivity implements SensorEventListener{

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
	@Bind(R.id.over_finsh)
	ImageButton mOverFinsh;
	@Bind(R.id.hiht_tv)
	TextView mHihtTv;
	@Bind(R.id.textureView)
	TextureView mTextureView;

	/**
	 * True until any of the three invitation broadcasts arrives. While true, close and back ask
	 * the server to cancel the invitation; once false, they only stop the preview and finish.
	 */
	private boolean initiative_finsh = true;


	/**
	 * Set only after a successful camera start and cleared in onPause. Calls from loadData,
	 * onResume and the permission callback therefore open the preview at most once per resumed
	 * period.
	 */
	private boolean previewStartedSincePause = false;

	/**
	 * Request code that onRequestPermissionsResult matches to react to the preview permission
	 * dialog.
	 */
	private static final int REQUEST_PREVIEW = 101;

	private SensorManager mSensorManager; // 距离传感器
	private Sensor mProximiny;
	private float mCurrentProximiny;

	/**
	 * Shared room instance taken from ZegoApiManager in initVariables. Every preview method uses
	 * it, so initVariables must run before any of them.
	 */
	private ZegoLiveRoom mZegoLiveRoom;

	/**
	 * Packs the arguments into extras that later code reads back. invite_type chooses the player
	 * in getComeLive, and intent_type chooses which id field cancellive fills.
	 */
	public static void actionStart(Activity activity,
								   int broker_uid,
								   String broker_name,
								   String broker_avatar,
								   int broker_level,
								   String invite_house_waiting_id,
								   String intent_type,
								   String house_type,
								   String project_name,
								   String sex,
								   String invite_type){
		Intent intent=new Intent(activity, WaitingLiveactivity.class);
		intent.putExtra("broker_uid",broker_uid);
		intent.putExtra("broker_name",broker_name);
		intent.putExtra("broker_avatar",broker_avatar);
		intent.putExtra("broker_level",broker_level);
		intent.putExtra("invite_house_waiting_id",invite_house_waiting_id);
		intent.putExtra("intent_type",intent_type);
		intent.putExtra("house_type",house_type);
		intent.putExtra("project_name",project_name);
		intent.putExtra("sex",sex);
		intent.putExtra("invite_type",invite_type);
		activity.startActivity(intent);
		// Called right after startActivity so the custom enter and exit animations replace the
		// default transition.
		activity.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action);
	}

	/**
	 * Registers the outcome receiver here, while the layout id is supplied, and onDestroy
	 * unregisters it.
	 */
	@Override
	protected int getContentViewId() {
		//信息广播接受器
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("mission:live:answer");
		myIntentFilter.addAction("mission:live:deny");
		myIntentFilter.addAction("mission:live:no_answer");
		registerReceiver(mBroadcastReceiver, myIntentFilter);
		MyApplication.addActivity(this);
		return  R.layout.activity_waitlive;
	}

	@Override
	protected void loadData() {
		Glide.with(this).load(getIntent().getStringExtra("broker_avatar")).into(mIvItemPortrait3);

		// A missing broker_level extra falls back to 0.
		Rank.getInstance().selectRank(getIntent().getIntExtra("broker_level",0),mRank3);
		// Registers for ringer mode changes only. Ringing is restarted or stopped each time the
		// user switches modes.
		ringerModeListening();


		mHouseType.setText(getIntent().getStringExtra("house_type"));
		mProjectName.setText(getIntent().getStringExtra("project_name"));
		mNickname.setText(getIntent().getStringExtra("broker_name"));
		Rank.getInstance().sexselect(getIntent().getStringExtra("sex"),mSex);

		// Below Android M, permissions are granted at install time, so the preview starts at once.
		// On M and later, a missing permission opens the request, and the preview then starts from
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!PermissionUtil.hasPermissions(this, MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS)) {
				// The explanation shown here is dismissed in onRequestPermissionsResult, whatever
				// the user chooses.
				PermissionPurpose.show(this, "用于视频邀请页的画面预览与麦克风声音采集");
				ActivityCompat.requestPermissions(this, MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS, REQUEST_PREVIEW);
			} else {
				startPreview();
			}
		}else {
			startPreview();
		}



	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
		// The proximity sensor is looked up once here. Its listener is attached in onResume and
		// detached in onPause.
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);


	}

	@Override
	protected void initEvents() {
		mOverFinsh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While the invitation is pending, the screen does not close here. It closes only
				// when the cancel request's response arrives.
				if (initiative_finsh) {
					MediaPlayerUtils.getInstance().playRefuse(WaitingLiveactivity.this);
					cancellive(getIntent().getStringExtra("invite_house_waiting_id"));
				} else {
					// Once an outcome has arrived, no cancel is sent. The screen stops the sound
					// and preview and closes after 200 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							MediaPlayerUtils.getInstance().stopRefuse();
							stopPreview();
							finish();
						}
					}, 200);
				}
			}
		});
	}

	@Override
	protected void initVariables() {
		mZegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
		// Passing false selects the non-front camera. openCameraPreview sets it again each time it
		// runs.
		mZegoLiveRoom.setFrontCam(false);
	}

	/**
	 * Each branch sets initiative_finsh to false first, so a later close or back no longer sends a
	 * cancel request.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("mission:live:answer")) {
				MediaPlayerUtils.getInstance().playRefuse(WaitingLiveactivity.this);
				initiative_finsh = false;
				// The screen stays open until the server answers. The broadcast's record and
				// stream ids are passed through so they can go to the player screen.
				getComeLive(
						intent.getStringExtra("live_record_id"),
						WaitingLiveactivity.this,
						intent.getStringExtra("invite_stream_id"),
						intent.getStringExtra("child_live_record_id"));
			} else if ("mission:live:deny".equals(action)) {
				MediaPlayerUtils.getInstance().playRefuse(WaitingLiveactivity.this);
				initiative_finsh = false;
				// Denial shows the message both in the hint view and as a toast, then stops the
				// preview and leaves at once.
				mHihtTv.setVisibility(View.VISIBLE);
				mHihtTv.setText("主播忙碌中, 暂时无法直播, 请选择其他主播");
				ToastMessage.showToast(WaitingLiveactivity.this, "主播忙碌中, 暂时无法直播, 请选择其他主播");
				stopPreview();
				finish();
			} else if ("mission:live:no_answer".equals(action)) {
				MediaPlayerUtils.getInstance().playRefuse(WaitingLiveactivity.this);
				// A missing answer follows the same path as a denial, with a different message.
				initiative_finsh = false;
				mHihtTv.setVisibility(View.VISIBLE);
				mHihtTv.setText("对方手机可能不在身边,建议联系到对方后再尝试");
				ToastMessage.showToast(WaitingLiveactivity.this, "对方手机可能不在身边,建议联系到对方后再尝试");
				stopPreview();
				finish();
			}
		}
	};




	@Override
	protected void onDestroy() {
		unregisterReceiver(mBroadcastReceiver);
		// ringerModeReceiver is registered in loadData, not with the layout. If loadData never
		// ran, unregistering throws IllegalArgumentException, which is ignored here.
		try {
			unregisterReceiver(ringerModeReceiver);
		} catch (IllegalArgumentException e) {}
		super.onDestroy();
	}

	/**
	 * 对方接听后进入直播间
	 */
	private void getComeLive(final String record_id, final Context context, final String invite_stream_id, final String child_live_record_id) {
		// Only the live record id is sent, as the param object's string form in the data field,
		// together with the app version and the stored bearer token.
		ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
		comeLiveRoomParam.setLive_record_id(record_id);
		OkHttpUtils
				.post()
				.addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
				.url(Urls.WEB_SERVER_PATH + "1106/android")
				.addParams("data", comeLiveRoomParam.toString())
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.i("1106/android", e.toString());
						ToastMessage.showToast(context, "网络异常，请稍后重试");

					}

					@Override
					public void onResponse(String response, int id) {
						Log.i("1106/android", response);
						try {
							JSONObject dataJson = new JSONObject(response);
							// The status value "100000" counts as success. Any other status shows
							// the server's msg text, and the screen stays open.
							if (dataJson.getString("status").equals("100000")) {
								final ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
								if (comeLiveEntity.getData()!=null){
									// When invite_type is "lianmai", PlayActivity opens with
									// NEW_TASK and CLEAR_TOP flags. Any other value, including a
									// missing extra, goes to BN_PlayActivity.
									if ("lianmai".equals(getIntent().getStringExtra("invite_type"))){
										Intent intent1=new Intent(context, PlayActivity.class);
										intent1.putExtra("streamID",comeLiveEntity.getData().getStream_id());
										intent1.putExtra("mMixStreamID",comeLiveEntity.getData().getMix_stream_id());
										intent1.putExtra("ChannelID",comeLiveEntity.getData().getChannel_id());
										intent1.putExtra("targetId",comeLiveEntity.getData().getChatroom_id());
										intent1.putExtra("userid",comeLiveEntity.getData().getApp_uid());
										intent1.putExtra("username",comeLiveEntity.getData().getApp_nickname());
										intent1.putExtra("live_record_id",record_id);
										intent1.putExtra("Child_stream_id","");
										intent1.putExtra("invite_stream_id",invite_stream_id);
										intent1.putExtra("child_live_record_id",child_live_record_id);
										intent1.putExtra("live_type","mission:live:answer");
										intent1.putExtra("broker_avatar",comeLiveEntity.getData().getAvatar());
										intent1.putExtra("house_id",comeLiveEntity.getData().getHouse_id());
										intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
										context.startActivity(intent1);
									}else {
										if (comeLiveEntity.getData() !=null){
											// When the child stream id is null, it is replaced
											// below with an empty ArrayList, so BN_PlayActivity
											// always receives a list.
											if (comeLiveEntity.getData().getChild_stream_id()!=null){
												BN_PlayActivity.actionStart(
														WaitingLiveactivity.this,
														comeLiveEntity.getData().getChannel_id(),
														comeLiveEntity.getData().getStream_id(),
														comeLiveEntity.getData().getChatroom_id(),
														comeLiveEntity.getData().getApp_uid(),
														comeLiveEntity.getData().getApp_nickname(),
														record_id,
														comeLiveEntity.getData().getChild_stream_id(),
														"",
														"",
														comeLiveEntity.getData().is_first_join(),
														comeLiveEntity.getData().getAnchor_status(),
														comeLiveEntity.getData().getAdvert_rand_id(),
														comeLiveEntity.getData().getAvatar(),
														comeLiveEntity.getData().getHouse_id(),
														comeLiveEntity.getData().is_extern(),
														comeLiveEntity.getData().getExtern_stream_id());
											}else {
												BN_PlayActivity.actionStart(
														WaitingLiveactivity.this,
														comeLiveEntity.getData().getChannel_id(),
														comeLiveEntity.getData().getStream_id(),
														comeLiveEntity.getData().getChatroom_id(),
														comeLiveEntity.getData().getApp_uid(),
														comeLiveEntity.getData().getApp_nickname(),
														record_id,
														new ArrayList<String>(),
														"",
														"",
														comeLiveEntity.getData().is_first_join(),
														comeLiveEntity.getData().getAnchor_status(),
														comeLiveEntity.getData().getAdvert_rand_id(),
														comeLiveEntity.getData().getAvatar(),
														comeLiveEntity.getData().getHouse_id(),
														comeLiveEntity.getData().is_extern(),
														comeLiveEntity.getData().getExtern_stream_id());
											}
										}else {
											ToastMessage.showToast(WaitingLiveactivity.this,"数据为空");
										}
									}
									// Closes the waiting screen after either player has been
									// launched. An empty data object shows a toast and leaves the
									// screen open.
									WaitingLiveactivity.this.finish();
								}else {
									ToastMessage.showToast(context,"数据为空");
								}
							}else{
								ToastMessage.showToast(context,dataJson.getString("msg"));
							}
						} catch (Exception e) {
							// A response that cannot be parsed is only printed, and the screen
							// keeps waiting.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 取消邀请接口
	 */
	private void cancellive(final String invite_house_waiting_id) {
		final ExamineliveParam examineliveParam=new ExamineliveParam();
		// For intent_type "map" or "history", the id goes into the live_record_id field. For any
		// other value, including none, it goes into invite_house_waiting_id. For example, "map"
		// with id "A1" sends A1 as live_record_id.
		if ("map".equals(getIntent().getStringExtra("intent_type"))) {
			examineliveParam.setLive_record_id(invite_house_waiting_id);
		}else if ("history".equals(getIntent().getStringExtra("intent_type"))){
			examineliveParam.setLive_record_id(invite_house_waiting_id);
		}else {
			examineliveParam.setInvite_house_waiting_id(invite_house_waiting_id);
		}
		getData("1143/android", examineliveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
				L.e("取消邀请："+e.toString());
				ToastMessage.showToast(WaitingLiveactivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
				L.e("取消邀请："+response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(WaitingLiveactivity.this, "取消邀请成功");
                        // After a successful cancel, the screen waits 500 ms, then stops the
                        // refuse sound, ignoring any error from that call, and the preview before
                        // finishing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    MediaPlayerUtils.getInstance().stopRefuse();
                                }catch (Exception e){}
                                stopPreview();
                                WaitingLiveactivity.this.finish();
                            }
                        }, 500);
                    } else {
                        // A refused cancel means the invitation is no longer waiting (or not this
                        // user's), so nothing is left to wait for and back or close still leaves.
                        ToastMessage.showToast(WaitingLiveactivity.this, dataJson.getString("msg"));
                        stopPreview();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish never runs. While pending,
		// back sends the cancel request without the refuse sound that the close button plays.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (initiative_finsh) {
				cancellive(getIntent().getStringExtra("invite_house_waiting_id"));
			} else {
				stopPreview();
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Stops any current alarm and vibration first so two playbacks never overlap. Only normal mode
	 * restarts ringing; silent, vibrate and any other mode leave both stopped.
	 */
	private void handleRingMode(int ringerMode) {
		try{
			MediaPlayerUtils.getInstance().stopAlarm();
			ShakeUtils.getInstance().stopViberate();
		}catch (Exception e){}

		switch (ringerMode) {
			case AudioManager.RINGER_MODE_NORMAL: //普通模式
				MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(WaitingLiveactivity.this);
				break;
			default:
				break;
		}
	}


	/**
	 * 监听铃声模式开关
	 */
	private void ringerModeListening() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		registerReceiver(ringerModeReceiver, intentFilter);
	}

	/**
	 *  监听铃声模式变化
	 */
	private BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
				// Reads the current mode from AudioManager rather than from the broadcast's
				// extras.
				AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				handleRingMode(am.getRingerMode());
			}
		}
	};


	@Override
	protected void onResume() {
		super.onResume();
		mSensorManager.registerListener(this, mProximiny,SensorManager.SENSOR_DELAY_NORMAL);
		// Reopens the preview after a pause if permission is held. A call that comes after another
		// start in the same resumed period does nothing because of previewStartedSincePause.
		if (PermissionUtil.hasPermissions(this, MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS)){
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops sensor updates, alarm and vibration, then clears the preview flag so the next
		// onResume opens the camera again.
		mSensorManager.unregisterListener(this);

		try{
			MediaPlayerUtils.getInstance().stopAlarm();
			ShakeUtils.getInstance().stopViberate();
		}catch (Exception e){}

		previewStartedSincePause = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] is the proximity reading.
		mCurrentProximiny = event.values[0];
		// 到达一定距离,mCurrentProximiny这个值将等于mProximiny.getMaximumRange()
		if (MediaPlayerUtils.isPlaying) {
			// Acts only while the ringtone is playing. Exact equality with the maximum range
			// chooses palyAlarm, and any nearer reading chooses playAlarmTelephoneReceiver. For
			// example, with a maximum of 5.0, a reading of 5.0 goes to palyAlarm and 0.0 goes to
			// the telephone receiver path.
			if (mCurrentProximiny == mProximiny.getMaximumRange()) {
				MediaPlayerUtils.getInstance().palyAlarm(WaitingLiveactivity.this);
			}else {
				MediaPlayerUtils.getInstance().playAlarmTelephoneReceiver(WaitingLiveactivity.this);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			// The purpose dialog is dismissed in every case, but the preview starts only when
			// every requested permission is granted. A denial leaves the preview off, and onResume
			// tries again only if permission is later held.
			case REQUEST_PREVIEW:
				PermissionPurpose.dismiss(this);
				if (MediaPermissionRules.isFullyGranted(MediaPermissionRules.LIVE_PREVIEW_PERMISSIONS, permissions, grantResults)) {
					startPreview();
				}
				break;
		}
	}

	/**
	 * The flag is set only when the camera actually starts, so a failed start is retried on the
	 * next call.
	 */
	public void startPreview() {
		if (!previewStartedSincePause) {
			if (openCameraPreview()) {
				previewStartedSincePause = true;
			}
		}
	}

	/**
	 * Mic and camera are enabled and the texture view is attached before startPreview, because the
	 * view must be set first. View mode, camera side and beautifying are applied afterwards. The
	 * return value is the SDK's own result.
	 */
	protected boolean openCameraPreview() {

		mZegoLiveRoom.enableMic(true);
		mZegoLiveRoom.enableCamera(true);

		mTextureView.setVisibility(View.VISIBLE);
		mZegoLiveRoom.setPreviewView(mTextureView);

		boolean isPreview = mZegoLiveRoom.startPreview();
		mZegoLiveRoom.setPreviewViewMode(1);
		mZegoLiveRoom.setFrontCam(false);
		mZegoLiveRoom.enableBeautifying(ZegoAVKitUtil.getZegoBeauty(3));
		return isPreview;
	}

	/**
	 * Hides the view before stopping the preview, then detaches the view from the room.
	 */
	private void stopPreview() {
		mTextureView.setVisibility(View.INVISIBLE);
		mZegoLiveRoom.stopPreview();
		mZegoLiveRoom.setPreviewView(null);
	}
}
