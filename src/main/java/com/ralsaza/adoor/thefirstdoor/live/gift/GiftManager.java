/*
 * Sends gifts picked by the user to the server one at a time and, on success, passes each one to
 * the chatroom and to both gift displays. addGift fills a bounded queue, and showGift starts a
 * Handler loop that takes at most one gift every 2500 ms and passes its type to sendgift. sendgift
 * posts it with the room's record and broker ids. A success status triggers a chatroom
 * GiftMessage, a GiftVo for giftShowManager and mGifAnimManager, and a refresh of the diamond
 * count text. A Timer checks every 2000 ms how long it has been since the last send, and
 * delectGift cancels both the timer and the loop.
 */
package com.ralsaza.adoor.thefirstdoor.live.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SendGiftParam;
import com.ralsaza.adoor.thefirstdoor.entity.GiftSaveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SendGiftEntity;
import com.ralsaza.adoor.thefirstdoor.live.RongIM;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imlib.model.Conversation;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Call;

import org.json.JSONObject;

public class GiftManager {

    private Context cxt;
    /**
     * Pending gifts, with a capacity of 100, drained one per GET_QUEUE_GIFT cycle.
     */
    private LinkedBlockingQueue<GiftSaveEntity> queue;
    private Timer timer;
    private TimerTask task;

    /**
     * Time in ms of the last SHOW_GIFT_FLAG. It stays 0 until the first gift is sent.
     */
    long upTime;
    private static final int GET_QUEUE_GIFT = 0;
    private static final int SHOW_GIFT_FLAG = 1;
    private static final int REMOVE_GIFT_VIEW = 2;
    private String giftType;
    private LiveRoomInfoEntity liveRoomInfoEntity;
    private GiftShowManager giftShowManager;
    private GifAnimManager mGifAnimManager;
    private TextView diamond_num;
    private String targetId;
    public GiftManager(Context cxt, LiveRoomInfoEntity liveRoomInfoEntity, String giftType, GiftShowManager giftShowManager, GifAnimManager gifAnimManager, TextView diamond_num, String targetId){
        this.cxt = cxt;
        this.liveRoomInfoEntity = liveRoomInfoEntity;
        this.giftType = giftType;
        this.giftShowManager = giftShowManager;
        this.mGifAnimManager = gifAnimManager;
        this.diamond_num = diamond_num;
        this.targetId = targetId;
        queue = new LinkedBlockingQueue<>(100);
        // Runs on the Timer's own thread, first after 2000 ms and then every 2000 ms, and only
        // sends a message to the handler. While upTime is still 0 the 10000 ms check passes at
        // once. After a send at time t, it passes again from the first tick at or after t + 10000
        // ms.
        task = new TimerTask() {
            @Override
            public void run() {
                long nowtime = System.currentTimeMillis();
                if(nowtime-upTime>=10000){
                    Message msg = new Message();
                    msg.what = REMOVE_GIFT_VIEW;
                    handler.sendMessage(msg);
                }
            }
        };

        timer = new Timer();
        timer.schedule(task, 2000, 2000);
    }

    /**
     * Starts the loop after 1000 ms. Each call adds another self-repeating GET_QUEUE_GIFT chain.
     */
    public void showGift(){
        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 1000);
    }

    /**
     * Returns false, dropping the gift, once 100 gifts are pending.
     */
    public boolean addGift(GiftSaveEntity vo){
        return queue.offer(vo);
    }

    /**
     * Removes every pending handler message, which ends the poll loop, and cancels the timer. The
     * null check makes a second call skip the cancel, and nothing here starts a new timer.
     */
    public void delectGift(){
        handler.removeCallbacksAndMessages(null);
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Bound to the Looper of the constructing thread. The switch handles only GET_QUEUE_GIFT and
     * SHOW_GIFT_FLAG, so other codes pass through without effect.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_QUEUE_GIFT:
                    // A found gift is sent now and the next poll still follows in 2500 ms. So at
                    // most one request starts per 2500 ms, however long replies take.
                    final GiftSaveEntity vo = queue.poll();
                    if(vo == null){
                        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 2500);
                    }else {
                        Message msg1 = new Message();
                        msg1.obj = vo;
                        msg1.what = SHOW_GIFT_FLAG;
                        handler.sendMessage(msg1);
                        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 2500);
                    }

                    break;
                case SHOW_GIFT_FLAG:
                    upTime = System.currentTimeMillis();
                    GiftSaveEntity showVo = (GiftSaveEntity) msg.obj;
                    // This entity's type reaches the server, the chatroom message and the
                    // displays.
                    sendgift(showVo.getGift_type());

                    break;
            }
        }
    };

    /**
     * Builds a type-2 SendGiftParam from liveRoomInfoEntity and posts its toString() as the data
     * form field. The request also carries the app version code and the stored app_token as a
     * Bearer header.
     */
    protected void sendgift(final String gift_code) {
        SendGiftParam sendGiftParam = new SendGiftParam();
        sendGiftParam.setType(2);
        sendGiftParam.setLive_record_id(liveRoomInfoEntity.getData().getLive_record_id());
        sendGiftParam.setAccept_uid(liveRoomInfoEntity.getData().getBroker_uid());
        sendGiftParam.setGift_code(gift_code);
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(cxt)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(cxt, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1104/android")
                .addParams("data", sendGiftParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged. The gift is not re-queued, and nothing
                        // is shown.
                        Log.i("1104/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1104/android", response);
                        JSONObject dataJson = null;
                        try {
                            dataJson = new JSONObject(response);
                            // Only status "100000" counts as success. Any other status shows the
                            // server's msg as a toast.
                            if (dataJson.getString("status").equals("100000")) {
                                GiftMessage giftMessage = new GiftMessage(gift_code,
                                        liveRoomInfoEntity.getData().getUser_avatar());
                                // Sent to the chatroom named by targetId, so the gift is broadcast
                                // there along with the user's avatar.
                                io.rong.imlib.model.Message msg = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.CHATROOM, giftMessage);
                                RongIM.getInstance().sendMessage(msg, false);

                                GiftVo vo = new GiftVo();
                                // userId joins the nickname and the gift code, e.g. nickname "abc"
                                // and code "7" give "abc7", so there is one key per sender and
                                // gift type.
                                vo.setUserId(liveRoomInfoEntity.getData().getUser_nickname() + gift_code);
                                vo.setName(liveRoomInfoEntity.getData().getUser_nickname());
                                vo.setNum(1);
                                vo.setGift_type(gift_code);
                                vo.setUserImage(liveRoomInfoEntity.getData().getUser_avatar());
                                giftShowManager.addGift(vo);
                                // mGifAnimManager drops the gift when its queue already holds 100
                                // entries, and the return values here are ignored.
                                mGifAnimManager.addGift(vo);

                                Gson gson = new Gson();
                                // The same response is parsed again with Gson to read
                                // remain_diamonds for the balance text.
                                SendGiftEntity sendGiftEntity = gson.fromJson(response, SendGiftEntity.class);
                                String remainDiamonds = sendGiftEntity.getData().getRemain_diamonds() + "";
                                diamond_num.setText(String.valueOf(sendGiftEntity.getData().getRemain_diamonds()));
                            } else {
                                ToastMessage.showToast(cxt, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
