/*
 * Routes broadcasts from the JPush SDK by intent action. Custom messages go out first as a generic
 * in-app broadcast. Their content type then turns them into in-app broadcasts, screens launched
 * directly, or changes to shared counters, preferences and caches. A notification arriving may
 * play a sound, and tapping one opens a screen chosen by the "type" field of the extra JSON.
 * Payload fields are read from the JSON string under cn.jpush.android.EXTRA; a missing key or
 * parse error throws, the branch's catch swallows it, and nothing after the failing line runs.
 * Some types fire POST requests whose callbacks store city data, preload ad images or open the
 * live player.
 */
package com.ralsaza.adoor.thefirstdoor.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInvite_customerAct;
import com.ralsaza.adoor.thefirstdoor.activity.BRentTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.activity.InviteLiveActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RecodeCashActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.AdvertisementEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.event.LiveCordEvent;
import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;
import com.ralsaza.adoor.thefirstdoor.utils.AdvertisementLoading;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Shared log tag for the JPush receiver lines; other lines in this class log under ad hoc tags
     * instead.
     */
    private static final String TAG = "JPush";

    /**
     * Assigned at the start of every onReceive. The getComeLive request and several toasts inside
     * network callbacks read it after onReceive has returned, so it must be set before any of
     * those requests starts.
     */
    private Context mContext;

    /**
     * Dispatches on the intent action: registration, custom message, notification received,
     * notification opened, rich push callback, connection change, or anything else (logged only).
     */
    @Override
    public void onReceive(Context context, Intent intent) {


        // Every branch reads from this bundle, including the log call just below, so each
        // broadcast handled here must carry extras.
        Bundle bundle = intent.getExtras();
        // Set before any branch runs, so mContext and context refer to the same object in the
        // branches and callbacks that use mContext.
        mContext = context;
        // printBundle runs for every broadcast and parses EXTRA once more only to build this log
        // text.
        Log.d(TAG, "[MyReceiver] onReceive - " + bundle.getString("cn.jpush.android.CONTENT_TYPE") + ", extras: " + printBundle(bundle));


        // The registration ID is only logged here; it is not stored or sent anywhere.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 透传消息
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            bundle.getString("remindMsg");


            // Runs before the content-type dispatch, so the generic MESSAGE_RECEIVED_ACTION
            // broadcast is sent even when a later branch throws.
            processCustomMessage(context, bundle);
            // A single catch covers the whole content-type chain. A missing key stops a branch
            // part-way: in the "agree" branch, a payload without "is_extern" leaves the intent
            // half filled and no broadcast is sent.
            try {
                Log.i("ddd", bundle.getString("cn.jpush.android.CONTENT_TYPE"));
                // Some branches below compare against this local and others re-read the same
                // bundle key; both give the same string.
                String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
                //经纪人邀请--客户 主播连麦
                if ("live:together:apply".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // All six keys must be present, because getString throws on a missing key. The
                    // pushed message text travels as "content" beside the applicant's profile
                    // fields.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:apply");
                    mIntent.putExtra("app_uid", dataJson.getString("app_uid"));
                    mIntent.putExtra("live_record_id", dataJson.getString("live_record_id"));
                    mIntent.putExtra("avatar", dataJson.getString("avatar"));
                    mIntent.putExtra("level", dataJson.getString("level"));
                    mIntent.putExtra("nickname", dataJson.getString("nickname"));
                    mIntent.putExtra("sex", dataJson.getString("sex"));
                    mIntent.putExtra("content", bundle.getString("cn.jpush.android.MESSAGE"));
                    // The broadcast is limited to this app's package, so only in-app receivers
                    // registered for "live:together:apply" get it.
                    sendAppBroadcast(context, mIntent);

                }
                //经纪人同意与客户连麦
                else if ("live:together:agree".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // The payload is parsed before the toast, but the fields are read after it. A
                    // payload missing a field therefore still shows the toast, yet no broadcast
                    // follows.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    ToastMessage.showToast(context, "主播已同意与您连麦");
                    Intent mIntent = new Intent("live:together:agree");
                    mIntent.putExtra("live_record_id", dataJson.getString("live_record_id"));
                    mIntent.putExtra("house_name", dataJson.getString("house_name"));
                    mIntent.putExtra("chatroom_id", dataJson.getString("chatroom_id"));
                    mIntent.putExtra("channel_id", dataJson.getString("channel_id"));
                    mIntent.putExtra("stream_id", dataJson.getString("stream_id"));
                    mIntent.putExtra("stream_source", dataJson.getString("stream_source"));
                    // parent_stream_id must be a JSON array of strings. The (String) cast below
                    // throws ClassCastException for a numeric element, and the outer catch of
                    // Exception absorbs it.
                    JSONArray mJsonArray = dataJson.getJSONArray("parent_stream_id");
                    ArrayList<String> parentStreamIds = new ArrayList<>();
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        parentStreamIds.add((String) mJsonArray.get(i));
                    }
                    // Example: ["s1","s2"] becomes an ArrayList of two strings; an empty array
                    // gives an empty list rather than no extra.
                    mIntent.putStringArrayListExtra("parent_stream_id", parentStreamIds);
                    // is_extern is required, because getBoolean throws when it is absent.
                    mIntent.putExtra("is_extern", dataJson.getBoolean("is_extern"));
                    //外挂流地址
                    if (dataJson.getBoolean("is_extern")) {
                        // extern_stream_id is added only when is_extern is true and the key
                        // exists, so receivers must treat it as optional.
                        if (dataJson.has("extern_stream_id")) {
                            mIntent.putExtra("extern_stream_id", dataJson.getString("extern_stream_id"));
                        }
                    }

                    sendAppBroadcast(context, mIntent);
                }
                //经纪人拒绝与客户连麦
                else if ("live:together:deny".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // The deny payload carries only could_link_mic, which is forwarded so the
                    // listener knows whether linking the mic is still possible.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:deny");
                    mIntent.putExtra("could_link_mic", dataJson.getBoolean("could_link_mic"));
                    sendAppBroadcast(context, mIntent);
                    // Unlike the agree branch, the toast here is shown only after the broadcast
                    // has been sent.
                    ToastMessage.showToast(context, "主播已拒绝与您连麦");
                }
                else if ("live:together:begin".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // Both child_stream_id and could_link_mic are required; either one missing
                    // sends nothing.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:begin");
                    mIntent.putExtra("live_record_id", dataJson.getString("live_record_id"));
                    mIntent.putExtra("child_stream_id", dataJson.getString("child_stream_id"));
                    mIntent.putExtra("could_link_mic", dataJson.getBoolean("could_link_mic"));
                    sendAppBroadcast(context, mIntent);
                }
                //经纪人邀请用户看房
                else if ("mission:live:invite".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // Opens InviteLiveActivity directly instead of broadcasting. The payload has
                    // to carry every key read below, including client_is_broker.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent intent1 = new Intent(context, InviteLiveActivity.class);
                    intent1.putExtra("broker_uid", dataJson.getInt("broker_uid"));
                    intent1.putExtra("live_type", dataJson.getString("live_type"));
                    intent1.putExtra("house_id", dataJson.getInt("house_id"));
                    intent1.putExtra("chatroom_id", dataJson.getString("chatroom_id"));
                    intent1.putExtra("channel_id", dataJson.getString("channel_id"));
                    intent1.putExtra("stream_id", dataJson.getString("stream_id"));
                    intent1.putExtra("updated_at", dataJson.getString("updated_at"));
                    intent1.putExtra("created_at", dataJson.getString("created_at"));
                    intent1.putExtra("id", dataJson.getInt("id"));
                    intent1.putExtra("invite_type", dataJson.getInt("invite_type"));
                    intent1.putExtra("house_name", dataJson.getString("house_name"));
                    intent1.putExtra("client_avatar", dataJson.getString("client_avatar"));
                    intent1.putExtra("client_nickname", dataJson.getString("client_nickname"));
                    intent1.putExtra("client_is_broker", dataJson.getBoolean("client_is_broker"));
                    intent1.putExtra("client_level", dataJson.getInt("client_level"));
                    intent1.putExtra("type", "live");
                    intent1.putExtra("sex", "male");
                    // invite_type 2 adds invite_house_waiting_id and 3 adds live_hot; any other
                    // value adds neither. Example: invite_type 3 with live_hot "99" gives the
                    // extra live_hot="99" and no waiting id.
                    if (dataJson.getInt("invite_type") == 2) {
                        intent1.putExtra("invite_house_waiting_id", dataJson.getInt("invite_house_waiting_id"));
                    } else if (dataJson.getInt("invite_type") == 3) {
                        intent1.putExtra("live_hot", dataJson.getString("live_hot"));
                    }
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
                    // non-activity context; CLEAR_TOP reuses an existing InviteLiveActivity
                    // instance in that task.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
                //经纪人发起的连麦任务
                else if (type.equals("invite:broker:linkMic")) {
                    // Builds the same launch intent as the invite branch, but with type "link". It
                    // reads invite_house_waiting_id for every invite_type, so that key is required
                    // here even when invite_type is not 2.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent intent1 = new Intent(context, InviteLiveActivity.class);
                    intent1.putExtra("broker_uid", dataJson.getInt("broker_uid"));
                    intent1.putExtra("live_type", dataJson.getString("live_type"));
                    intent1.putExtra("house_id", dataJson.getInt("house_id"));
                    intent1.putExtra("chatroom_id", dataJson.getString("chatroom_id"));
                    intent1.putExtra("channel_id", dataJson.getString("channel_id"));
                    intent1.putExtra("stream_id", dataJson.getString("stream_id"));
                    intent1.putExtra("updated_at", dataJson.getString("updated_at"));
                    intent1.putExtra("created_at", dataJson.getString("created_at"));
                    intent1.putExtra("id", dataJson.getInt("id"));
                    intent1.putExtra("invite_type", dataJson.getInt("invite_type"));
                    intent1.putExtra("house_name", dataJson.getString("house_name"));
                    intent1.putExtra("invite_house_waiting_id", dataJson.getInt("invite_house_waiting_id"));
                    intent1.putExtra("client_avatar", dataJson.getString("client_avatar"));
                    intent1.putExtra("client_nickname", dataJson.getString("client_nickname"));
                    intent1.putExtra("client_level", dataJson.getInt("client_level"));
                    intent1.putExtra("type", "link");
                    intent1.putExtra("sex", "client_sex");
                    if (dataJson.getInt("invite_type") == 2) {
                        intent1.putExtra("invite_house_waiting_id", dataJson.getInt("invite_house_waiting_id"));
                    } else if (dataJson.getInt("invite_type") == 3) {
                        intent1.putExtra("live_hot", dataJson.getString("live_hot"));
                    }
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
                else if ("mission:live:deny".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("mission:live:deny");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:live:answer".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // All three record and stream IDs are read as strings and forwarded before the
                    // auto-play check below.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("mission:live:answer");
                    mIntent.putExtra("live_record_id", dataJson.getString("live_record_id"));
                    mIntent.putExtra("invite_stream_id", dataJson.getString("invite_stream_id"));
                    mIntent.putExtra("child_live_record_id", dataJson.getString("child_live_record_id"));
                    sendAppBroadcast(context, mIntent);
                    //客户已接受经纪人的看房任务 判断是否自动播放
                    if (PreferencesUtils.getBoolean(context, "bncome_live", false)) {
                        PreferencesUtils.putBoolean(context, "bncome_live", false);
                        // getComeLive fetches the room details for this record and opens the
                        // player screen from its callback.
                        getComeLive(dataJson.getString("live_record_id"), context);
                    }
                } else if ("mission:live:request".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // task_kehu is a shared static counter. It rises once per request push here
                    // and falls once per mission:invite:cancel push below, with no lower bound.
                    AppConstant.task_kehu++;
                    Log.i("task_kehunum", AppConstant.task_kehu + "/mission:live:request");
                    Intent mIntent = new Intent("mission:live:request");
                    L.i("tttt", "发送推送");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:live:agree".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    Intent mIntent = new Intent("mission:live:agree");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:entrust:accept".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    Intent mIntent = new Intent("mission:entrust:accept");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:live:cancel".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("mission:live:cancel");
                    Log.i("task_fangyuannum", AppConstant.task_fangyuan + "/mission:live:cancel");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:live:no_answer".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("mission:live:no_answer");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:entrust:sell".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // If create returns null, playSound throws, and the counter and broadcast below
                    // are skipped.
                    RongMessageUtil.playSound(context, R.raw.housecome);
                    // task_fangyuan rises once for each sell and each rent push. This class never
                    // lowers it.
                    AppConstant.task_fangyuan++;
                    Log.i("task_fangyuannum", AppConstant.task_fangyuan + "/mission:entrust:sell");
                    Log.i("sell", "-----------------------");
                    Log.i("极光推送", "=====mission:entrust:sell======委托卖房任务");
                    Intent mIntent = new Intent("mission:entrust:sell");
                    sendAppBroadcast(context, mIntent);
                } else if ("mission:entrust:rent".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    bundle.getString("cn.jpush.android.EXTRA");
                    Log.i("极光推送", "=====mission:entrust:rent======委托租房任务");
                    RongMessageUtil.playSound(context, R.raw.housecome);
                    AppConstant.task_fangyuan++;
                    Log.i("task_fangyuannum", AppConstant.task_fangyuan + "/mission:entrust:rent");
                    Intent mIntent = new Intent("mission:entrust:rent");
                    sendAppBroadcast(context, mIntent);
                } else if ("onedoor:clear:area".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    Log.i("极光推送", "=====mission:entrust:rent======城市刷新");
                    // getCity refreshes two city lists in preferences; nothing is broadcast for
                    // this type.
                    getCity(context);
                } else if ("onedoor:update:friend".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    Intent mIntent = new Intent("onedoor:update:friend");
                    Log.i("onedoor:update:friend", "===========new Intent(onedoor:update:friend)");
                    sendAppBroadcast(context, mIntent);
                } else if ("onedoor:update:invite_msg".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    Intent mIntent = new Intent("onedoor:update:invite_msg");
                    sendAppBroadcast(context, mIntent);
                    Log.e("refresh", "onedoor:update:invite_msg");
                } else if ("onedoor:update:live_hot".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    Intent mIntent = new Intent("onedoor:update:live_hot");
                    Log.i("极光推送", "=====onedoor:update:live_hot======刷新热门列表");
                    sendAppBroadcast(context, mIntent);
                } else if ("live:together:interrupt".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:interrupt");
                    mIntent.putExtra("could_link_mic", dataJson.getBoolean("could_link_mic"));
                    sendAppBroadcast(context, mIntent);
                } else if ("onedoor:update:advertisement".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // The cache is cleared before the reload starts. If the request fails or
                    // returns no items, the cache is left empty.
                    AdvertisementLoading.getInstance().deleteCache();
                    getAdvertisementimage(context);
                } else if ("mission:invite:cancel".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // May go below zero if cancel pushes outnumber request pushes, since nothing
                    // checks the value.
                    AppConstant.task_kehu--;
                    Log.i("task_kehunum", AppConstant.task_kehu + "/ddd");
                    Intent mIntent = new Intent("mission:invite:cancel");
                    sendAppBroadcast(context, mIntent);
                } else if ("onedoor:update:broker_info".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))) {
                    // Resets three save flags through PrefsUtils and marks the user as a broker
                    // through PreferencesUtils. Anything reading these keys has to use the same
                    // helper that wrote them.
                    PrefsUtils.savePrefBoolean(mContext, "e_isSave", false);
                    PrefsUtils.savePrefBoolean(mContext, "isSave", false);
                    PrefsUtils.savePrefBoolean(mContext, "b_isSave", false);
                    PreferencesUtils.putBoolean(mContext, "isBroker", true);
                    PreferencesUtils.putBoolean(mContext, "fact_isBroker", true);
                    Intent mIntent = new Intent("onedoor:update:broker_info");
                    // The broadcast repeats isBroker=true so listeners need not read preferences.
                    mIntent.putExtra("isBroker", true);
                    sendAppBroadcast(context, mIntent);
                }

                //邀请看房
                else if("live:together:invite:apply".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Opens BNInviteAct directly; house_id is read as a string here, whereas other
                    // branches read it as an int.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mInten=new Intent(context,BNInviteAct.class);
                    mInten.putExtra("app_uid",dataJson.getString("app_uid"));
                    mInten.putExtra("live_record_id",dataJson.getString("live_record_id"));
                    mInten.putExtra("nickname",dataJson.getString("nickname"));
                    mInten.putExtra("sex",dataJson.getString("sex"));
                    mInten.putExtra("avatar",dataJson.getString("avatar"));
                    mInten.putExtra("project_name",dataJson.getString("project_name"));
                    mInten.putExtra("house_id",dataJson.getString("house_id"));
                    mInten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mInten);
                }

                else     if("invite:broker:dialBack".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Opens BNInvite_customerAct. level, invite_house_waiting_id and id must be
                    // JSON numbers, because getInt throws on a value it cannot read as a number.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mInten=new Intent(context,BNInvite_customerAct.class);
                    mInten.putExtra("house_name",dataJson.getString("house_name"));
                    mInten.putExtra("level",dataJson.getInt("level"));
                    mInten.putExtra("invite_house_waiting_id",dataJson.getInt("invite_house_waiting_id"));
                    mInten.putExtra("sex",dataJson.getString("sex"));
                    mInten.putExtra("avatar",dataJson.getString("avatar"));
                    mInten.putExtra("property",dataJson.getString("property"));
                    mInten.putExtra("nickname",dataJson.getString("nickname"));
                    mInten.putExtra("id",dataJson.getInt("id"));
                    mInten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mInten);
                }
                else if(type.equals("invite:broker:cancelInviteClient")){
                    // Carries no payload; the action name alone tells listeners the invite was
                    // cancelled.
                    Intent mIntent = new Intent("invite:broker:cancelInviteClient");
                    sendAppBroadcast(context, mIntent);
                }

                else if(type.equals("invite:broker:denyBrokerInvite")){
                    Intent mIntent = new Intent("invite:broker:denyBrokerInvite");
                    sendAppBroadcast(context, mIntent);
                }

                else if(type.equals("invite:broker:agreeBrokerInvite")){
                    // Forwards the room, channel and stream identifiers so the listener can join,
                    // including mix_stream_id.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("invite:broker:agreeBrokerInvite");
                    mIntent.putExtra("id",dataJson.getInt("id"));
                    mIntent.putExtra("house_name",dataJson.getString("house_name"));
                    mIntent.putExtra("channel_id",dataJson.getString("channel_id"));
                    mIntent.putExtra("chatroom_id",dataJson.getString("chatroom_id"));
                    mIntent.putExtra("stream_id",dataJson.getString("stream_id"));
                    mIntent.putExtra("mix_stream_id",dataJson.getString("mix_stream_id"));
                    sendAppBroadcast(context, mIntent);
                }

                else if("live:together:invite:apply_joined".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Re-broadcast under the action "live:together:invite:apply", not its own
                    // name, so listeners for that action handle both types alike; house_id is not
                    // forwarded here.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:invite:apply");
                    mIntent.putExtra("app_uid",dataJson.getString("app_uid"));
                    mIntent.putExtra("live_record_id",dataJson.getString("live_record_id"));
                    mIntent.putExtra("nickname",dataJson.getString("nickname"));
                    mIntent.putExtra("sex",dataJson.getString("sex"));
                    mIntent.putExtra("avatar",dataJson.getString("avatar"));
                    mIntent.putExtra("project_name", dataJson.getString("project_name"));
                    sendAppBroadcast(context, mIntent);
                }

                else if("live:together:invite:agree".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // parent_stream_id is read as a single string here, while the agree branch
                    // above reads it as an array and switchcam reads it as an int.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:invite:agree");
                    mIntent.putExtra("house_name",dataJson.getString("house_name"));
                    mIntent.putExtra("live_record_id",dataJson.getString("live_record_id"));
                    mIntent.putExtra("chatroom_id",dataJson.getString("chatroom_id"));
                    mIntent.putExtra("channel_id",dataJson.getString("channel_id"));
                    mIntent.putExtra("stream_id",dataJson.getString("stream_id"));
                    mIntent.putExtra("parent_stream_id", dataJson.getString("parent_stream_id"));
                    mIntent.putExtra("watcher_id", dataJson.getString("watcher_id"));
                    sendAppBroadcast(context, mIntent);
                }

                //播主 --- 客户  播主不同意
                else if("live:together:invite:deny".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:invite:deny");
                    // watcher_id lets the listener tell which watcher's invite was refused.
                    mIntent.putExtra("watcher_id", dataJson.getString("watcher_id"));
                    sendAppBroadcast(context, mIntent);
                }

                else if("mission:live:no_answer".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    Intent mIntent = new Intent("mission:live:no_answer");
                    sendAppBroadcast(context, mIntent);
                }

                //客户没有回复主播的邀请 超时处理
                else if("live:together:invite:no-reply".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Same payload shape as the "live:together:no-reply" branch below, but under
                    // its own action.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:invite:no-reply");
                    mIntent.putExtra("watcher_id", dataJson.getString("watcher_id"));
                    mIntent.putExtra("could_link_mic", dataJson.getBoolean("could_link_mic"));

                    sendAppBroadcast(context, mIntent);
                }

                //主播没有回复客户的连麦请求
                else if("live:together:no-reply".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:no-reply");
                    mIntent.putExtra("watcher_id", dataJson.getString("watcher_id"));
                    mIntent.putExtra("could_link_mic", dataJson.getBoolean("could_link_mic"));
                    sendAppBroadcast(context, mIntent);
                }

                else if("live:together:judgeInvite".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Forwards only could_link_mic under its own action name.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent=new Intent("live:together:judgeInvite");
                    mIntent.putExtra("could_link_mic", dataJson.getBoolean("could_link_mic"));
                    sendAppBroadcast(context, mIntent);
                }

                //直播预告经纪人推送
                else if("forecast:broker:advance".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // house_id must be a JSON number; project_name is forwarded for display.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent=new Intent("forecast:broker:advance");
                    mIntent.putExtra("house_id",dataJson.getInt("house_id"));
                    mIntent.putExtra("project_name",dataJson.getString("project_name"));
                    sendAppBroadcast(context, mIntent);
                }

                //经纪人接到用户进入直播间的推送
                else if("forecast:broker:now".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Adds live_trailer_id as an int on top of the advance payload.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent=new Intent("forecast:broker:now");
                    mIntent.putExtra("house_id",dataJson.getInt("house_id"));
                    mIntent.putExtra("project_name",dataJson.getString("project_name"));
                    mIntent.putExtra("live_trailer_id",dataJson.getInt("live_trailer_id"));
                    sendAppBroadcast(context, mIntent);

                }

                //客户接收到推送 进直播间
                else if("forecast:watcher:now".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
                    // Here live_record_id is read as an int, while other branches read it as a
                    // string, so receivers must use the matching getter.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent=new Intent("forecast:watcher:now");
                    mIntent.putExtra("house_id",dataJson.getInt("house_id"));
                    mIntent.putExtra("project_name",dataJson.getString("project_name"));
                    mIntent.putExtra("live_trailer_id",dataJson.getInt("live_trailer_id"));
                    mIntent.putExtra("live_record_id",dataJson.getInt("live_record_id"));
                    sendAppBroadcast(context, mIntent);
                }

                //经纪人看房-->经纪人 经纪人抢单的推送
                else if(type.equals("invite:broker:inviteLive")){
                    // Mirrors the mission:live:invite launch but adds mix_stream_id and does not
                    // pass client_is_broker.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent intent1 = new Intent(context, InviteLiveActivity.class);
                    intent1.putExtra("broker_uid", dataJson.getInt("broker_uid"));
                    intent1.putExtra("live_type", dataJson.getString("live_type"));
                    intent1.putExtra("house_id", dataJson.getInt("house_id"));
                    intent1.putExtra("chatroom_id", dataJson.getString("chatroom_id"));
                    intent1.putExtra("channel_id", dataJson.getString("channel_id"));
                    intent1.putExtra("stream_id", dataJson.getString("stream_id"));
                    intent1.putExtra("updated_at", dataJson.getString("updated_at"));
                    intent1.putExtra("created_at", dataJson.getString("created_at"));
                    intent1.putExtra("id", dataJson.getInt("id"));
                    intent1.putExtra("invite_type", dataJson.getInt("invite_type"));
                    intent1.putExtra("house_name", dataJson.getString("house_name"));
                    intent1.putExtra("client_avatar", dataJson.getString("client_avatar"));
                    intent1.putExtra("client_nickname", dataJson.getString("client_nickname"));
                    intent1.putExtra("mix_stream_id", dataJson.getString("mix_stream_id"));
                    intent1.putExtra("client_level", dataJson.getInt("client_level"));
                    intent1.putExtra("type", "live");
                    intent1.putExtra("sex", "male");
                    // Same invite_type rule as the invite branch: 2 adds the waiting id, 3 adds
                    // live_hot.
                    if (dataJson.getInt("invite_type") == 2) {
                        intent1.putExtra("invite_house_waiting_id", dataJson.getInt("invite_house_waiting_id"));
                    } else if (dataJson.getInt("invite_type") == 3) {
                        intent1.putExtra("live_hot", dataJson.getString("live_hot"));
                    }
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }


                else if(type.equals("live:together:switchcam")){
                    // parent_stream_id and stream_source are read as ints in this payload, and
                    // extern_stream_id is required.
                    JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Intent mIntent = new Intent("live:together:switchcam");
                    mIntent.putExtra("parent_stream_id",dataJson.getInt("parent_stream_id"));
                    mIntent.putExtra("extern_stream_id",dataJson.getString("extern_stream_id"));
                    mIntent.putExtra("stream_source",dataJson.getInt("stream_source"));
                    sendAppBroadcast(context, mIntent);
                }

                //更新生活名片的页面
                else if(type.equals("onedoor:update:life_card")){
                    Intent mIntent=new Intent("onedoor:update:life_card");
                    sendAppBroadcast(context, mIntent);
                    // The update reaches listeners through two channels: the in-app broadcast and
                    // an EventBus LiveCordEvent posted with false.
                    EventBus.getDefault().post(new LiveCordEvent(false));
                }

            } catch (Exception e) {
                // Errors are only printed; the push is dropped with no retry and no user feedback.
                e.printStackTrace();
            }


        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt gives 0 when the ID extra is absent; the value is only logged.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);


            try {
                // Only a notification whose extra "type" is mission:live:request plays a sound. A
                // missing or non-JSON extra throws and is caught, so no sound plays.
                JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                if ("mission:live:request".equals(dataJson.getString("type"))) {

                    // Uses mContext, which at this point is the same context passed to onReceive.
                    RongMessageUtil.playSound(mContext, R.raw.customercome);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            try {
                // Each branch below needs EXTRA to be a JSON object with a "type" key; otherwise
                // the catch skips the tap action.
                JSONObject dataJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                System.out.println("dddd" + dataJson.getString("type") + "+++++" + bundle.getString("cn.jpush.android.EXTRA"));
                // An empty type opens the main screen on its message tab. The static isMsg flag is
                // set before the start so the screen can read it.
                if ("".equals(dataJson.getString("type"))) {
                    Intent intent1 = new Intent(context, ADoorActivity.class);
                    intent1.putExtra("type", "msg");
                    AppConstant.isMsg = true;
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent1);
                } else if ("mission:entrust:sell".equals(dataJson.getString("type"))) {
                    Intent intent1 = new Intent(context, ADoorActivity.class);
                    // The numeric id is passed on as a string, for example 42 becomes "42".
                    intent1.putExtra("entrusts_house_id", String.valueOf(dataJson.getInt("id")));
                    AppConstant.isMsg = true;
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else if ("mission:entrust:rent".equals(dataJson.getString("type"))) {
                    // Opens the rent task detail and also broadcasts the rent action, so open
                    // lists refresh as well.
                    Intent intent1 = new Intent(context, BRentTaskDetailAct.class);
                    intent1.putExtra("entrusts_house_id", String.valueOf(dataJson.getInt("id")));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                    Intent mIntent = new Intent("mission:entrust:rent");
                    sendAppBroadcast(context, mIntent);
                } else if ("notify:live:friend".equals(dataJson.getString("type"))) {
                    // The id of the friend's live record is converted to a string for the request,
                    // for example 15 becomes "15".
                    getComeLive(Integer.toString(dataJson.getInt("id")), context);
                } else if ("notify:silver:history".equals(dataJson.getString("type"))) {
                    Intent intent1 = new Intent(context, RecodeCashActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if ("mission:live:invite".equals(dataJson.getString("type"))) {
                    // Builds the same extras as the custom-message invite branch, except that no
                    // "type" extra is set.
                    Intent intent1 = new Intent(context, InviteLiveActivity.class);
                    intent1.putExtra("broker_uid", dataJson.getInt("broker_uid"));
                    intent1.putExtra("live_type", dataJson.getString("live_type"));
                    intent1.putExtra("house_id", dataJson.getInt("house_id"));
                    intent1.putExtra("chatroom_id", dataJson.getString("chatroom_id"));
                    intent1.putExtra("channel_id", dataJson.getString("channel_id"));
                    intent1.putExtra("stream_id", dataJson.getString("stream_id"));
                    intent1.putExtra("updated_at", dataJson.getString("updated_at"));
                    intent1.putExtra("created_at", dataJson.getString("created_at"));
                    intent1.putExtra("id", dataJson.getInt("id"));
                    intent1.putExtra("invite_type", dataJson.getInt("invite_type"));
                    intent1.putExtra("house_name", dataJson.getString("house_name"));
                    intent1.putExtra("client_avatar", dataJson.getString("client_avatar"));
                    intent1.putExtra("client_nickname", dataJson.getString("client_nickname"));
                    intent1.putExtra("client_is_broker", dataJson.getBoolean("client_is_broker"));
                    intent1.putExtra("client_level", dataJson.getInt("client_level"));
                    intent1.putExtra("sex", "male");
                    if (dataJson.getInt("invite_type") == 2) {
                        intent1.putExtra("invite_house_waiting_id", dataJson.getInt("invite_house_waiting_id"));
                    } else if (dataJson.getInt("invite_type") == 3) {
                        intent1.putExtra("live_hot", dataJson.getString("live_hot"));
                    }
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if ("mission:live-guess:notify".equals(dataJson.getString("type"))) {
                    Intent intent1 = new Intent(context, LiveAnswerReadyActivity.class);
                    // The activity id goes out as a string, made from the int value.
                    intent1.putExtra("live_guess_activity_id", String.valueOf(dataJson.getInt("id")));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent; the state is only logged.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is just logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per bundle key, reading each key with the getter that matches how it
        // is stored.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID is an int and CONNECTION_CHANGE a boolean; reading them with
            // getString would give null.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing to the text and skips the JSON step.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level EXTRA key gets its own line. {"type":"x","id":3} gives "[type
                    // - x]" and "[id - 3]", because optString turns the number into text, and the
                    // lines follow the iterator's order.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse error is only logged; the loop goes on with the remaining bundle
                    // keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 将自定义消息转发为应用内广播
    private void processCustomMessage(Context context, Bundle bundle) {

        // Re-broadcasts every custom message under one fixed action with the raw message text, so
        // listeners receive it whatever its content type.
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Intent msgIntent = new Intent("com.ralsaza.adoor.thefirstdoor.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        // extras is attached only when it is non-empty and parses to an object with at least one
        // key. "{}" or non-JSON text leaves it off, and the broadcast is still sent.
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {

            }

        }
        sendAppBroadcast(context, msgIntent);
    }

    /**
     * setPackage limits delivery to receivers inside this app; other apps cannot receive these
     * broadcasts.
     */
    private static void sendAppBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Sends two independent POSTs, to 1146 and 1151. Each stores its raw response under its own
     * preference key, and either can finish first.
     */
    private void getCity(final Context context) {
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1146/android")
                .build()
                .execute(new StringCallback() {
                    // A network failure is silent and leaves the stored city data unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // A status of "100000" means success; any other status shows the
                            // server's msg field as a toast and stores nothing.
                            if (dataJson.getString("status").equals("100000")) {
                                Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                                // The whole response text is stored, not only its data part, so
                                // readers must parse the envelope again.
                                PreferencesUtils.putString(context, "city_data", response);
                            } else {
                                ToastMessage.showToast(context, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                });
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1151/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                // Stored under a second key, separate from the list fetched by the
                                // 1146 request.
                                PreferencesUtils.putString(context, "city_data_buxian", response);

                            } else {
                                ToastMessage.showToast(context, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                });
    }

    /**
     * Looks up a live record by ID and opens BN_PlayActivity with the returned stream, channel and
     * chatroom data.
     */
    private void getComeLive(String record_id, final Context context) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        // The param object's toString output is what is sent in the "data" form field.
        comeLiveRoomParam.setLive_record_id(record_id);
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1106/android")
                .addParams("data", comeLiveRoomParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1106/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1106/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Anything other than status "100000" shows the server message and
                            // opens nothing.
                            if (dataJson.getString("status").equals("100000")) {
                                // Gson maps the full response; a shape mismatch throws, and the
                                // catch below absorbs it.
                                ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                                // A null data object shows a toast instead of opening the player.
                                if (comeLiveEntity.getData() != null) {
                                    // The two branches differ only in Child_stream_id: the server
                                    // list when present, otherwise an empty list, so the player
                                    // never gets a null list.
                                    if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                        Intent intent1 = new Intent(context, BN_PlayActivity.class);
                                        intent1.putExtra("streamID", comeLiveEntity.getData().getMix_stream_id());
                                        intent1.putExtra("ChannelID", comeLiveEntity.getData().getChannel_id());
                                        intent1.putExtra("targetId", comeLiveEntity.getData().getChatroom_id());
                                        intent1.putExtra("userid", comeLiveEntity.getData().getApp_uid());
                                        intent1.putExtra("username", comeLiveEntity.getData().getApp_nickname());
                                        intent1.putExtra("live_record_id", record_id);
                                        intent1.putStringArrayListExtra("Child_stream_id", comeLiveEntity.getData().getChild_stream_id());
                                        // Both of these extras are empty strings when the player
                                        // is opened from a push.
                                        intent1.putExtra("invite_stream_id", "");
                                        intent1.putExtra("live_type", "");
                                        intent1.putExtra("is_first_join", comeLiveEntity.getData().is_first_join());
                                        intent1.putExtra("anchor_status", comeLiveEntity.getData().getAnchor_status());
                                        intent1.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent1.putExtra("house_id", comeLiveEntity.getData().getHouse_id());
                                        intent1.putExtra("broker_avatar", comeLiveEntity.getData().getAvatar());
                                        context.startActivity(intent1);
                                    } else {
                                        Intent intent1 = new Intent(context, BN_PlayActivity.class);
                                        intent1.putExtra("streamID", comeLiveEntity.getData().getMix_stream_id());
                                        intent1.putExtra("ChannelID", comeLiveEntity.getData().getChannel_id());
                                        intent1.putExtra("targetId", comeLiveEntity.getData().getChatroom_id());
                                        intent1.putExtra("userid", comeLiveEntity.getData().getApp_uid());
                                        intent1.putExtra("username", comeLiveEntity.getData().getApp_nickname());
                                        intent1.putExtra("live_record_id", record_id);
                                        intent1.putStringArrayListExtra("Child_stream_id", new ArrayList<String>());
                                        intent1.putExtra("invite_stream_id", "");
                                        intent1.putExtra("live_type", "");
                                        intent1.putExtra("is_first_join", comeLiveEntity.getData().is_first_join());
                                        intent1.putExtra("anchor_status", comeLiveEntity.getData().getAnchor_status());
                                        intent1.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                                        intent1.putExtra("house_id", comeLiveEntity.getData().getHouse_id());
                                        intent1.putExtra("broker_avatar", comeLiveEntity.getData().getAvatar());
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent1);


                                    }
                                } else {
                                    // Uses mContext for the toast because the callback runs after
                                    // onReceive has returned.
                                    ToastMessage.showToast(mContext, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Catches Exception, not only JSONException, so Gson and null errors
                            // are absorbed too.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reloads the advertisement images after the cache was cleared in onReceive.
     */
    private void getAdvertisementimage(final Context context) {

        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1171/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                AdvertisementEntity advertisementEntity = new Gson().fromJson(response, AdvertisementEntity.class);
                                // Each item starts its own load, keyed by its id as a string, for
                                // example id 7 gives key "7". An empty list loads nothing.
                                if (advertisementEntity.getData().size() > 0) {
                                    for (int i = 0; i < advertisementEntity.getData().size(); i++) {
                                        AdvertisementLoading.getInstance().loadingurl(advertisementEntity.getData().get(i).getImage_url(), advertisementEntity.getData().get(i).getId() + "");
                                    }
                                }
                            } else {
                                // A non-success status shows the server message, and the cleared
                                // cache stays empty.
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
