/*
 * Renders a custom chat message as a text bubble with an optional detail link, and routes taps on
 * that link by the message's obj_type. For "live" items it chains two POST requests: getIsLive
 * asks the server whether the record is live, then either getComeLive fetches room data and opens
 * BN_PlayActivity, or a replay screen opens. The context saved by newView is shared by the click
 * handler, getData and both response callbacks. newView must therefore run before any of them is
 * used.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.EditSelfActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SystemIsLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SystemIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.rong.message.SystemNewMessage;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.ArrayList;

/**
 * Registers this provider for SystemNewMessage content. The flags ask the chat list to show a
 * progress indicator and the portrait, and not to center the item horizontally.
 */
@ProviderTag(messageContent = SystemNewMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class SystemNewProvider extends IContainerItemProvider.MessageProvider<SystemNewMessage> {

    /**
     * Context from the latest newView call; each later call overwrites it. It is used to start
     * activities, show toasts and read the token, and it is cast to Activity for the play and
     * replay screens.
     */
    private Context context;

    @Override
    public void bindView(View view, int i, final SystemNewMessage data, UIMessage uiMessage) {
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView look_detail = (TextView) view.findViewById(R.id.look_detail);
        View line1 = view.findViewById(R.id.line1);
        AutoLinearLayout whole_view = (AutoLinearLayout) view.findViewById(R.id.whole_view);
        content.setText(data.getContent());
        // Only "news" hides the divider and link; any other obj_type, null included, shows them.
        if ("news".equals(data.getObj_type())) {//新闻
            line1.setVisibility(View.GONE);
            look_detail.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.VISIBLE);
            look_detail.setVisibility(View.VISIBLE);
        }
        // Sent messages get the right-side bubble background, and received ones the left-side one.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            whole_view.setBackgroundResource(R.mipmap.right_lines);
        } else {
            whole_view.setBackgroundResource(R.mipmap.entrust_left);
        }
        // Each bind replaces the previous listener, so a tap always acts on the message bound last
        // to this view.
        look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //obj_type是对象类型 news：新闻  live:直播  info：用户信息 column:直播预告（云直播答疑）  id:对应的id
                if ("news".equals(data.getObj_type())) {//新闻

                } else if ("live".equals(data.getObj_type())) {//直播
                    // Starts the two-step live lookup; nothing opens until the server answers.
                    getIsLive(data.getObj_id());

                } else if ("info".equals(data.getObj_type())) {//用户信息
                    // Opens EditSelfActivity with no extras.
                    Intent intent = new Intent(context, EditSelfActivity.class);
                    context.startActivity(intent);
                } else if ("column".equals(data.getObj_type())) {//直播预告（云直播答疑）
                    Intent intent = new Intent(context, LiveAnswerReadyActivity.class);
                    // The object id goes under "live_guess_activity_id" for
                    // LiveAnswerReadyActivity.
                    intent.putExtra("live_guess_activity_id", data.getObj_id());
                    context.startActivity(intent);
                }


            }
        });
    }


    @Override
    public Spannable getContentSummary(SystemNewMessage entrustMessage) {
        // The summary is the bare content text with no spans applied.
        return new SpannableString(entrustMessage.getContent());
    }

    /**
     * Taps on the bubble itself do nothing; only the detail link reacts.
     */
    @Override
    public void onItemClick(View view, int i, SystemNewMessage entrustMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, SystemNewMessage entrustMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        // Inflated without a parent, so no container layout params are applied at inflation time.
        View view = View.inflate(context, R.layout.entrust_provider_view, null);
        return view;
    }


    /**
     * post请求方法
     *
     * @param URL
     * @param data
     * @param callback
     */
    protected void getData(String URL, String data, StringCallback callback) {
        // Sends a form POST to Urls.WEB_SERVER_PATH plus the given path. It carries the app
        // version code and the data string as params and a Bearer header built from the
        // "app_token" preference. The response string or the error goes to the callback.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + URL)
                .addParams("data", data)
                .build()
                .execute(callback);


    }


    /**
     * Asks "2824/android" whether recordId is live. Network errors show a toast, and any status but
     * "100000" does nothing.
     */
    public void getIsLive(final String recordId) {
        SystemIsLiveParam mSystemIsLiveParam = new SystemIsLiveParam();
        mSystemIsLiveParam.setId(recordId);
        // The param object's toString output is what is sent as the "data" param.
        getData("2824/android", mSystemIsLiveParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("2824/android", e.toString());
                ToastMessage.showToast(context, "网络请求失败");
            }

            @Override
            public void onResponse(String s, int i) {
                try {

                    JSONObject dataJson = new JSONObject(s);
                    // The body is parsed twice: as a JSONObject for status and is_live, and
                    // through Gson for the replay fields. Any status other than "100000" falls
                    // through silently.
                    if (dataJson.getString("status").equals("100000")) {
                        SystemIsLiveEntity mSystemIsLiveEntity = new Gson().fromJson(s, SystemIsLiveEntity.class);
                        // getBoolean throws if data or is_live is missing; the catch below
                        // swallows this, so nothing opens.
                        boolean is_live = dataJson.getJSONObject("data").getBoolean("is_live");
                        if (is_live) {
                            getComeLive(recordId);
                        } else {
                            // When the record is not live, a replay opens only if data exists and
                            // has a non-empty avatar URL. The replay URL is passed through as is.
                            if (mSystemIsLiveEntity.getData() != null && !TextUtils.isEmpty(mSystemIsLiveEntity.getData().getAvatar_url())) {

                                // The cast needs the context saved by newView to be an Activity.
                                AppUtils.getHistoryPlayAct((Activity) context, "" + recordId, mSystemIsLiveEntity.getData().getAvatar_url(), mSystemIsLiveEntity.getData().getReplay_url());
                            }


                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the user sees no message.
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * 进入直播间
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        // Asks "1106/android" for room data for the record, using ComeLiveRoomParam's toString
        // output as the "data" param.
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1106/android", e.toString());
                ToastMessage.showToast(context, "网络请求失败");
            }

            @Override
            public void onResponse(String s, int id) {
                Log.i("1106/android", s);
                try {
                    JSONObject dataJson = new JSONObject(s);

                    if (dataJson.getString("status").equals("100000")) {
                        // On status "100000", Gson maps the whole response into ComeLiveEntity.
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(s, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // The two launches differ only in the child stream argument. It is the
                            // server's list when present, otherwise a new empty ArrayList.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart((Activity) context,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(),
                                        "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart((Activity) context,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(),
                                        "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                            }
                        } else {
                            // A success status with no data shows a toast instead of opening the
                            // room.
                            ToastMessage.showToast(context, "数据为空");
                        }

                    } else {
                        // Other statuses show the server's msg, except "600001", which stays
                        // silent. For example, status "500" with msg "x" shows "x".
                        if (!dataJson.getString("status").equals("600001")) {
                            ToastMessage.showToast(context, "" + dataJson.getString("msg"));
                        }

                    }
                } catch (Exception e) {
                    // Any exception here is only printed, including a JSON error, a missing msg or
                    // a failed Activity cast.
                    e.printStackTrace();
                }
            }
        });
    }

}
