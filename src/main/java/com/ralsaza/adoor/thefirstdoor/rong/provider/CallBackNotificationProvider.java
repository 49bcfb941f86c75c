/*
 * Renders CallBackNotificationMessage items in a Rong IM conversation. The action button's label
 * and behaviour come from the message's is_broker string ("yes" for a call-back, "no" for an
 * invitation) together with the locally stored isBroker preference. When the two match, getData
 * posts the click type and waiting-list id. On a status of "100000" the response is parsed with
 * Gson and WaitingCallBackAct or WaitingLiveactivity is opened. mContext is set in newView, and
 * mIsBroker and type are set in the click handler before getData and its response callback read
 * them.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingCallBackAct;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CallBackParams;
import com.ralsaza.adoor.thefirstdoor.entity.CallBackEntity;
import com.ralsaza.adoor.thefirstdoor.rong.OkhttpUtils;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallBackNotificationMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = CallBackNotificationMessage.class, showPortrait = true, centerInHorizontal = false, showProgress = true)
public class CallBackNotificationProvider extends IContainerItemProvider.MessageProvider<CallBackNotificationMessage>{
    /**
     * Set in newView and cast to Activity when a response opens a screen, so this provider must be
     * created with an Activity context.
     */
    private Context mContext;
    /**
     * Fixed preview text returned for every message of this type.
     */
    private String content = "[直播邀请]";
    /**
     * Re-read from preferences on each button click; the response callback reads whatever value is
     * current when the response arrives.
     */
    private boolean mIsBroker;
    /**
     * Click type sent to the server: "dialBack" or "inviteLive", assigned just before getData is
     * called.
     */
    private String type;



    @Override
    public void bindView(View view, int position, final CallBackNotificationMessage bean, UIMessage uiMessage) {
        // Views are looked up on every bind because newView stores no holder.
        TextView content = (TextView) view.findViewById(R.id.content);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.broker_view);
        LinearLayout whole_view = (LinearLayout) view.findViewById(R.id.whole_view);
        TextView callBack = (TextView) view.findViewById(R.id.call_back);

        // 消息的接收方
        if (uiMessage.getMessageDirection() != Message.MessageDirection.SEND) {
            whole_view.setBackgroundResource(R.mipmap.left_msg_bg);
        }
        // "yes" labels the button as a call-back, "no" as an invitation, and any other value
        // leaves the label unchanged.
        if (!TextUtil.isEmpty(bean.getIs_broker())) {
            if (bean.getIs_broker().equals("yes")) {
                callBack.setText("回拨");
            } else if (bean.getIs_broker().equals("no")) {
                callBack.setText("发起邀请");
            }

        }
        content.setText(bean.getRemindMsg());

        // 按钮的点击事件 分为 客户  经纪人  身份不符时只提示切换身份
        callBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsBroker = PreferencesUtils.getBoolean(mContext, "isBroker", false);
                // Four cases: "yes" with broker identity sends dialBack, "yes" without it asks the
                // user to switch to broker, "no" with broker identity asks them to switch to
                // customer, and "no" without it sends inviteLive; any other is_broker value does
                // nothing.
                if ("yes".equals(bean.getIs_broker())) {
                    if (mIsBroker) {
                        type = "dialBack";
                        getData(bean);
                    } else {
                        ToastMessage.showToast(mContext, "马上切换经纪人身份回拨");
                    }
                } else if ("no".equals(bean.getIs_broker())) {
                    if (mIsBroker) {
                        ToastMessage.showToast(mContext, "马上切换用户身份发起邀请");
                    } else {
                        type = "inviteLive";
                        getData(bean);
                    }

                }
            }
        });
    }

    /**
     * Ignores the message content, so every item of this type previews as the same invitation
     * label.
     */
    @Override
    public Spannable getContentSummary(CallBackNotificationMessage data) {
        return new SpannableString(content);
    }

    @Override
    public void onItemClick(View view, int i, CallBackNotificationMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int i, CallBackNotificationMessage content, UIMessage message) {

    }

    /**
     * Records the context for the click handler and response callback before returning the
     * inflated layout.
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        View view = View.inflate(context, R.layout.call_back_view, null);
        return view;
    }


    /**
     * Expects type to be set and invite_house_waiting_id to be a decimal integer string, since
     * Integer.valueOf throws otherwise. Returns without a request when the id is empty.
     */
    private void getData(final CallBackNotificationMessage bean){
        if (TextUtil.isEmpty(bean.getInvite_house_waiting_id())) {
            return;
        }
        // The request carries only the click type and the waiting-list id.
        CallBackParams callBackParams = new CallBackParams();
        callBackParams.click_type = type;
        // For example "42" becomes 42, while "abc" or a value beyond int range throws
        // NumberFormatException before any request is sent.
        callBackParams.invite_house_waiting_id = Integer.valueOf(bean.getInvite_house_waiting_id());

        OkhttpUtils okhttpUtils = new OkhttpUtils(mContext) {
            @Override
            protected void resultSuccess(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any other status, or a response without a status key, falls through to the
                    // log line without opening a screen.
                    if (status.equals("100000")){
                        Gson gson = new Gson();
                        CallBackEntity callBackEntity = gson.fromJson(response, CallBackEntity.class);
                        CallBackEntity.DataBean data = callBackEntity.getData();
                        if (data != null){
                            // Checked against the identity at response time: broker plus "yes"
                            // opens the call-back waiting screen, and customer plus "no" opens the
                            // live waiting screen with "history" as the source.
                            if (bean.getIs_broker().equals("yes") && mIsBroker ){
                                // 经纪人回拨  跳转到 等待回拨界面
                                WaitingCallBackAct.
                                        actionStart((Activity) mContext, data,bean.getInvite_house_waiting_id());

                            }else if (bean.getIs_broker().equals("no") && !mIsBroker){

                                // 客户端发起邀请
                                WaitingLiveactivity.
                                        actionStart((Activity) mContext,
                                                data.getId(),data.getNickname(),
                                                data.getAvatar(),data.getLevel(),
                                                bean.getInvite_house_waiting_id(),
                                                "history",data.getProperty(),
                                                data.getHouse_name(),data.getSex(),"");

                            }
                        }
                    }

                } catch (JSONException e) {
                    // Unparseable responses are only printed; the user sees no feedback.
                    e.printStackTrace();
                }
                // Runs for every successful HTTP response, whether or not it was parsed or acted
                // on.
                Log.i("2066/android", "response------" + response.toString());
            }

            @Override
            public void resultError(Call call, Exception e, int id) {
                // Network errors are only logged; the button stays usable for another try.
                Log.i("2066/android", "e------" + e.toString());

            }
        };
        // Posts the parameters' string form to the "2066/android" path; the outcome arrives in
        // resultSuccess or resultError.
        okhttpUtils.getDataByPost("2066/android", callBackParams.toString());

    }
}
