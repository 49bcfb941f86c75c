/*
 * Drives pushes into the app the way the push services hand them over and checks where each one
 * lands. JPush custom messages and notification taps go in through JPushInterface.deliver, and IM
 * push clicks go in as a broadcast to the IM push receiver. A route either starts a screen, which
 * is read from the shadow application's queue of started activities, or re-broadcasts an action,
 * which a receiver registered in the test records. Setup logs in a client first, so routes that
 * call the backend have a session.
 */
package com.ralsaza.adoor.thefirstdoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInvite_customerAct;
import com.ralsaza.adoor.thefirstdoor.activity.BRentTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.activity.InviteLiveActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RecodeCashActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.activity.NewFriendActivity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordActivity;
import com.ralsaza.adoor.thefirstdoor.rongMessage.LiveGuessNotifyMessage;
import com.ralsaza.adoor.thefirstdoor.takemoney.TakeMoneyActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import server.Store;

/** Each route of the JPush receiver and of the IM push clicks, as the push services deliver them. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        // The token from logging in this client's number is stored under app_token, the preference
        // key the app reads its session from, before any push arrives.
        PreferencesUtils.putString(app, "app_token", AppHost.login("13800002002", "client"));
    }

    /** The screen a push started from the app's context (a receiver has no activity). */
    private Intent started() throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so successive calls see
        // the screens in the order they were started, and the test's last check can expect the
        // queue to be empty.
        AppHost.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private Intent started(Class<?> screen) throws Exception {
        Intent i = started();
        // Only the target class name is compared; the intent's flags and extras are left to the
        // callers.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private void custom(String type, String extra) {
        Bundle b = new Bundle();
        b.putString(JPushInterface.EXTRA_CONTENT_TYPE, type);
        // Tagging the message with its type lets an assertion tie a re-broadcast's message extra
        // back to the push that caused it.
        b.putString(JPushInterface.EXTRA_MESSAGE, "msg of " + type);
        b.putString(JPushInterface.EXTRA_EXTRA, extra);
        JPushInterface.deliver(app, JPushInterface.ACTION_MESSAGE_RECEIVED, b);
    }

    private void tapped(String extra) {
        Bundle b = new Bundle();
        b.putString(JPushInterface.EXTRA_EXTRA, extra);
        // A tap carries only the extra JSON, and its type field chooses the route; an empty type
        // falls back to the main screen with type msg.
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, b);
    }

    private void imPushClicked(String targetId) {
        PushNotificationMessage m = new PushNotificationMessage();
        m.setTargetId(targetId);
        m.setSenderId(targetId);
        // setPackage keeps the broadcast inside the app. Sender and target are the same id, so the
        // fallback route opens a chat with that id, and pushType XIAOMI selects the Xiaomi
        // routing.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(app.getPackageName())
                .putExtra("message", m).putExtra("pushType", "XIAOMI"));
    }

    /**
     * INVITE leaves its closing brace off so each use can finish it: a custom message appends "}",
     * and a tap appends ,"type":"mission:live:invite"} so the type travels inside the extra.
     */
    private static final String INVITE = "{\"broker_uid\":2003,\"live_type\":\"new\",\"house_id\":1,\"chatroom_id\":\"room-9\",\"channel_id\":\"ch-9\","
            + "\"stream_id\":\"s-9\",\"updated_at\":\"\",\"created_at\":\"\",\"id\":2001,\"invite_type\":2,\"house_name\":\"望京花园\","
            + "\"client_avatar\":\"\",\"client_nickname\":\"陈女士\",\"client_is_broker\":false,\"client_level\":1,\"invite_house_waiting_id\":2000";

    @Test
    public void eachPushOpensItsScreenOrIsBroadcastInTheApp() throws Exception {
        List<Intent> heard = new ArrayList<>();
        BroadcastReceiver ear = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        };
        IntentFilter f = new IntentFilter("onedoor:update:friend");
        f.addAction("com.ralsaza.adoor.thefirstdoor.MESSAGE_RECEIVED_ACTION");
        f.addAction("mission:entrust:rent");
        // These are the three actions the push routes re-broadcast; RECEIVER_EXPORTED is passed
        // because registering a receiver needs an export flag on newer platform levels.
        app.registerReceiver(ear, f, Context.RECEIVER_EXPORTED);

        // Custom messages: re-broadcast in the app, or the ringing screens.
        custom("onedoor:update:friend", "{}");
        // One friend-update push yields two broadcasts: first the generic message-received action
        // carrying the text, then one whose action is the push type itself, in that order.
        AppHost.await(() -> heard.size() == 2);
        assertEquals("com.ralsaza.adoor.thefirstdoor.MESSAGE_RECEIVED_ACTION", heard.get(0).getAction());
        assertEquals("msg of onedoor:update:friend", heard.get(0).getStringExtra("message"));
        assertEquals("onedoor:update:friend", heard.get(1).getAction());
        // The same payload opens InviteLiveActivity for both invite types; only the type extra
        // differs, live here and link for invite:broker:linkMic.
        custom("mission:live:invite", INVITE + "}");
        Intent invite = started(InviteLiveActivity.class);
        assertEquals(2000, invite.getIntExtra("invite_house_waiting_id", 0));
        assertEquals("live", invite.getStringExtra("type"));
        custom("invite:broker:linkMic", INVITE + "}");
        assertEquals("link", started(InviteLiveActivity.class).getStringExtra("type"));
        custom("invite:broker:dialBack", "{\"house_name\":\"望京花园\",\"level\":1,\"invite_house_waiting_id\":2001,\"sex\":\"female\","
                + "\"avatar\":\"\",\"property\":\"住宅\",\"nickname\":\"陈女士\",\"id\":2001}");
        assertEquals(2001, started(BNInvite_customerAct.class).getIntExtra("invite_house_waiting_id", 0));
        custom("live:together:invite:apply", "{\"app_uid\":\"2003\",\"live_record_id\":\"2001\",\"nickname\":\"卫经纪\",\"sex\":\"male\","
                + "\"avatar\":\"\",\"project_name\":\"望京花园\",\"house_id\":\"1\"}");
        assertEquals("2001", started(BNInviteAct.class).getStringExtra("live_record_id"));

        // Notification taps.
        tapped("{\"type\":\"\"}");
        assertEquals("msg", started(ADoorActivity.class).getStringExtra("type"));
        // Cleared so that the rent tap's own re-broadcast is the only entry counted next.
        heard.clear();
        tapped("{\"type\":\"mission:entrust:rent\",\"id\":2005}");
        assertEquals("2005", started(BRentTaskDetailAct.class).getStringExtra("entrusts_house_id"));
        // The rent tap does two things: it opens the task detail and re-broadcasts
        // mission:entrust:rent.
        AppHost.await(() -> heard.size() == 1 && "mission:entrust:rent".equals(heard.get(0).getAction()));
        tapped("{\"type\":\"notify:silver:history\"}");
        started(RecodeCashActivity.class);
        tapped(INVITE + ",\"type\":\"mission:live:invite\"}");
        assertEquals("陈女士", started(InviteLiveActivity.class).getStringExtra("client_nickname"));
        tapped("{\"type\":\"mission:live-guess:notify\",\"id\":7}");
        assertEquals("7", started(LiveAnswerReadyActivity.class).getStringExtra("live_guess_activity_id"));
        // A friend's live: the room's details come from 1106.
        tapped("{\"type\":\"notify:live:friend\",\"id\":1}");
        Intent room = started(BN_PlayActivity.class);
        JsonObject live, broker;
        // The backend store is read under its own lock, as the other tests in this suite do.
        synchronized (AppHost.SERVER.store) {
            live = AppHost.SERVER.store.byId("lives", 1);
            broker = AppHost.SERVER.store.byId("users", live.get("broker_uid").getAsInt());
        }
        assertEquals("1", room.getStringExtra("live_record_id"));
        // The expected values come from live 1 and its broker in the store: targetId must equal
        // the live's chatroom_id and username the broker's nickname.
        assertEquals(Store.str(live, "chatroom_id"), room.getStringExtra("targetId"));
        assertEquals(Store.str(live, "stream_id"), room.getStringExtra("streamID"));
        assertEquals(Store.str(broker, "nickname"), room.getStringExtra("username"));

        // The IM push service's clicks (routed for Xiaomi): fixed targets, else a chat with the sender.
        imPushClicked("small_msg");
        started(TakeMoneyActivity.class);
        imPushClicked("liverecord");
        started(ZhiBoRecordActivity.class);
        imPushClicked("greet");
        started(NewFriendActivity.class);
        // The user opens the partner's chat from the messages tab first; its screen keeps him in the local user cache.
        RongIMClient.deliver("2003", "2002", TextMessage.obtain("您好"));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        AppHost.conversation(home, "卫经纪");
        imPushClicked("2003");
        Intent chat = started();
        // The chat opens as a rong-scheme URI whose targetId and title query parameters carry the
        // sender's id and cached name.
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("2003", chat.getData().getQueryParameter("targetId"));
        assertEquals("卫经纪", chat.getData().getQueryParameter("title"));
        // The quiz notice of a tapped push (above) through the IM, which the app hands on from its own context.
        RongIMClient.deliver("system", "2002", new LiveGuessNotifyMessage("{\"id\":8}".getBytes("UTF-8")));
        assertEquals("8", started(LiveAnswerReadyActivity.class).getStringExtra("live_guess_activity_id"));
        // Every start was taken by an assertion above, so an empty queue here means no push
        // started an extra screen.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
