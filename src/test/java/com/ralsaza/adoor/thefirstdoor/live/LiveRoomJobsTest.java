package com.ralsaza.adoor.thefirstdoor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.CustomerPublishActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiang_CustomerActivity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseChildMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.TogetherDenyMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.UIMessage;
import com.ralsaza.adoor.thefirstdoor.pop.BNPopLink;
import com.ralsaza.adoor.thefirstdoor.pop.ExtrapositionLivePop;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherAgreeMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherApplyMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherBeginMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;
import com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager;
import com.zego.zegoliveroom.ZegoLiveRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import server.Store;

/**
 * The broker runs his live room and records a clip: from the main screen's publish button. The viewer of the broker's room is
 * a second phone in this process: its own login, IM connection and Zego engine, picked up when the test acts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    private MyApplication app;
    private final Map<Integer, String> tokens = new HashMap<>();
    private final List<ZegoLiveRoom> engines = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_IMAGES",
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device plays the room's ring and sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppHost.bindRecording();
    }

    /** Each phone leaves its Zego room; the lives of this test leave the store (the feeds of later tests stay as they were). */
    @After
    public void tearDown() {
        for (ZegoLiveRoom engine : engines) engine.logoutRoom();
        synchronized (AppHost.SERVER.store) {
            AppHost.SERVER.store.table("lives").removeIf(live -> live.get("broker_uid").getAsInt() >= 1650 && live.get("broker_uid").getAsInt() <= 1653);
        }
    }

    /** Logs in on a phone of its own (its own Zego engine, as its own app would make) and opens the main screen. */
    private ADoorActivity newPhone(int id, String ident) throws Exception {
        Field one = ZegoApiManager.class.getDeclaredField("sInstance");
        one.setAccessible(true);
        one.set(null, null);
        engines.add(ZegoApiManager.getInstance().getZegoLiveRoom());
        AppHost.signIn("1380000" + id, ident);
        tokens.put(id, PreferencesUtils.getString(app, "app_token"));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        AppHost.await(() -> String.valueOf(id).equals(RongIMClient.getInstance().getCurrentUserId()));
        return home;
    }

    /** Picks up the phone of this user again: its login as the app keeps it and its IM connection. */
    private void pickUp(int id, String ident) throws Exception {
        PreferencesUtils.putString(app, "app_token", tokens.get(id));
        PreferencesUtils.putString(app, "uid", String.valueOf(id));
        PreferencesUtils.putString(app, "user_id", String.valueOf(id));
        PreferencesUtils.putBoolean(app, "isBroker", "broker".equals(ident));
        RongIMClient.connect("rc-token-" + id, null);
        AppHost.await(() -> String.valueOf(id).equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    /** Starts the screen the activity started, as Android would, keeping its controller. */
    private static ActivityController<? extends Activity> open(Activity from) throws Exception {
        Intent started = AppHost.started(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup();
    }

    /** Publish button → publish menu → new house → 开始直播: the broker's room, once its room info is in. */
    private static ActivityController<? extends Activity> goLive(ADoorActivity home, int broker) throws Exception {
        home.findViewById(R.id.adoor_publish).performClick();
        Activity menu = AppHost.next(home);
        assertTrue(menu instanceof CustomerPublishActivity);
        menu.findViewById(R.id.new_house).performClick();
        Activity publish = AppHost.next(menu);
        assertTrue(publish instanceof BNPublishLiveAct);
        AppHost.settle();
        Thread.sleep(2000); // the start button ignores taps within 2 s of the last
        publish.findViewById(R.id.start).performClick();
        ActivityController<? extends Activity> room = open(publish);
        assertTrue(room.get() instanceof MixStreamPublishActivity);
        AppHost.awaitText(room.get(), R.id.broker_id, "ID:" + broker);
        return room;
    }

    private static JsonObject row(String table, String key, String value) {
        synchronized (AppHost.SERVER.store) {
            JsonObject r = AppHost.SERVER.store.find(table, key, value);
            return r == null ? null : r.deepCopy();
        }
    }

    private static boolean stored(String table, Predicate<JsonObject> p) {
        synchronized (AppHost.SERVER.store) {
            for (JsonObject r : AppHost.SERVER.store.table(table)) if (p.test(r)) return true;
        }
        return false;
    }

    /** The texts the room's chat list shows. */
    private static List<String> chat(Activity room) {
        AdapterView<?> list = room.findViewById(R.id.live_chatlist);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof UIMessage && ((UIMessage) item).getMessage().getContent() instanceof ChatRoomMessage) {
                out.add(((ChatRoomMessage) ((UIMessage) item).getMessage().getContent()).getMessagecontent());
            }
        }
        return out;
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ZegoLive")) if (l.msg.endsWith(message)) return true;
        return false;
    }

    /** A message of the app's own type, as the IM service hands it on: decoded from its JSON. */
    private static <T extends MessageContent> T message(Class<T> type, String json) throws Exception {
        return type.getConstructor(byte[].class).newInstance((Object) json.getBytes("UTF-8"));
    }

    /** Confirms the alert dialog (the support library's or the platform's) shown last. */
    private static void confirm(String asks) throws Exception {
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(asks));
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The window shown last (a popup window's content). */
    private static View lastWindow() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** The viewer's room from his home feed's card of the live (1106), once its overlay shows the broker. */
    private static Activity watch(ADoorActivity home, int liveId, String broker) throws Exception {
        BNRecommendFrg feed = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof BNRecommendFrg) feed = (BNRecommendFrg) f;
        }
        AdapterView<?> list = feed.getView().findViewById(R.id.recycleview);
        int[] at = {-1};
        AppHost.await(() -> {
            ListAdapter a = (ListAdapter) list.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                Object o = a.getItem(i);
                if (o instanceof HomeRecEntity.DataBean.HomeDataBean && ((HomeRecEntity.DataBean.HomeDataBean) o).getId() == liveId) at[0] = i;
            }
            return at[0] >= 0;
        });
        Thread.sleep(2100); // the feed ignores a tap within 2 s of the last
        list.performItemClick(null, at[0], 0);
        Activity room = AppHost.next(home);
        assertTrue(room instanceof BN_PlayActivity);
        AppHost.awaitText(overlay(room), R.id.broker_name_tv, broker);
        return room;
    }

    private static View overlay(Activity viewerRoom) {
        for (Fragment f : ((FragmentActivity) viewerRoom).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayViewFragment) return f.getView();
        }
        throw new AssertionError("no PlayViewFragment");
    }

    /** The viewer asks to co-host: his link button, then 确定 on BNPopLink (1105). */
    private static void askToCoHost(Activity viewerRoom, String liveId, int viewer) throws Exception {
        overlay(viewerRoom).findViewById(R.id.icon_link).performClick();
        Activity ask = AppHost.next(viewerRoom);
        assertTrue(ask instanceof BNPopLink);
        ask.findViewById(R.id.sure).performClick();
        AppHost.await(() -> stored("live_links", l -> Store.str(l, "live_record_id").equals(liveId) && l.get("uid").getAsInt() == viewer
                && "apply".equals(Store.str(l, "status"))));
    }

    /** Room info and viewers, a viewer's chat, a co-host refused then let in and let go, the viewer's card, a network camera, the end. */
    @Test
    public void brokerRunsHisLiveRoomWithAViewerOnAnotherPhone() throws Exception {
        ActivityController<? extends Activity> control = goLive(newPhone(1650, "broker"), 1650);
        Activity room = control.get();
        String liveId = room.getIntent().getStringExtra("live_record_id"), chatroom = room.getIntent().getStringExtra("targetId");
        String stream = room.getIntent().getStringExtra("streamID");

        // He steps away (Home): the room tells the server (1159).
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        control.pause().stop();
        AppHost.await(() -> Store.str(row("lives", "id", liveId), "anchor_status").equals("1"));

        // Meanwhile a viewer on another phone enters from his home feed and says something in the chat room.
        Activity viewerRoom = watch(newPhone(1651, "client"), Integer.parseInt(liveId), "蒋经纪");
        View top = overlay(viewerRoom);
        ((TextView) top.findViewById(R.id.et_content)).setText("有学区吗");
        top.findViewById(R.id.btn_push).performClick();

        // Back in the room (1160): the viewer's avatar (1108) and his words.
        pickUp(1650, "broker");
        control.restart().start().resume();
        AppHost.await(() -> Store.str(row("lives", "id", liveId), "anchor_status").equals("0"));
        ListAdapter heads = ((com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView) room.findViewById(R.id.id_horizontalScrollView)).getAdapter();
        AppHost.await(() -> heads.getCount() == 1);
        AppHost.await(() -> chat(room).contains("有学区吗"));
        // He answers in the chat; the avatar on the viewer's earlier row still opens the viewer's card.
        ((TextView) room.findViewById(R.id.et_content)).setText("有的");
        room.findViewById(R.id.btn_push).performClick();
        AppHost.await(() -> chat(room).contains("有的"));
        AdapterView<?> said = room.findViewById(R.id.live_chatlist);
        View asked = null;
        for (int i = 0; i < said.getAdapter().getCount(); i++) { // the rows are drawn in order
            if (!(said.getAdapter().getItem(i) instanceof UIMessage)) continue; // the list's header
            View row = said.getAdapter().getView(i, null, said);
            Object item = ((UIMessage) said.getAdapter().getItem(i)).getMessage().getContent();
            if (item instanceof ChatRoomMessage && "有学区吗".equals(((ChatRoomMessage) item).getMessagecontent())) asked = row;
        }
        asked.findViewById(R.id.message_heard).performClick();
        assertEquals(1651, AppHost.started(room).getIntExtra("broker_id", 0));

        // The viewer asks to co-host; the server tells the broker; he refuses (1124) and the server tells the viewer.
        pickUp(1651, "client");
        askToCoHost(viewerRoom, liveId, 1651);
        String apply = "{\"app_uid\":\"1651\",\"live_record_id\":\"" + liveId + "\",\"avatar\":\"\",\"level\":\"2\",\"nickname\":\"严先生\",\"sex\":\"male\"}";
        pickUp(1650, "broker");
        RongIMClient.deliver("system", "1650", message(TogetherApplyMessage.class, apply));
        AppHost.await(() -> room.findViewById(R.id.link_await2).getVisibility() == View.VISIBLE);
        assertEquals("严先生", AppHost.text(room, R.id.link_name));
        room.findViewById(R.id.hangup).performClick();
        AppHost.await(() -> stored("live_links", l -> Store.str(l, "live_record_id").equals(liveId) && Store.bool(l, "refused")));
        AppHost.await(() -> room.findViewById(R.id.link_await2).getVisibility() == View.GONE); // on 1124's reply
        pickUp(1651, "client");
        RongIMClient.deliver("system", "1651", message(TogetherDenyMessage.class, "{\"could_link_mic\":true}"));
        AppHost.await(() -> "主播已拒绝与您连麦".equals(ShadowToast.getTextOfLatestToast()));

        // He asks again and is let in: his phone publishes the child stream, the broker's room plays and mixes it.
        askToCoHost(viewerRoom, liveId, 1651);
        pickUp(1650, "broker");
        RongIMClient.deliver("system", "1650", message(TogetherApplyMessage.class, apply));
        AppHost.await(() -> room.findViewById(R.id.link_await2).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.answer).performClick();
        AppHost.await(() -> stored("live_links", l -> Store.str(l, "live_record_id").equals(liveId) && "linked".equals(Store.str(l, "status"))));
        String child = Store.str(row("live_links", "child_stream_id", stream + "-1651"), "child_stream_id");
        pickUp(1651, "client");
        RongIMClient.deliver("system", "1651", new TogetherAgreeMessage(liveId, "南山智园", chatroom, Store.str(row("lives", "id", liveId), "channel_id"),
                child, "", new ArrayList<>(), false, ""));
        AppHost.await(() -> logged("MySelf: start playing " + child));
        assertTrue(AppHost.streamsIn(chatroom).contains(child));
        pickUp(1650, "broker");
        RongIMClient.deliver("system", "1650", new TogetherBeginMessage(liveId, child, false));
        AppHost.await(() -> room.findViewById(R.id.child_show1).getVisibility() == View.VISIBLE);

        // He lets the co-host go (2046); the server tells the room, and the viewer's phone stops publishing.
        room.findViewById(R.id.close_line_in1).performClick();
        AppHost.await(() -> room.findViewById(R.id.child_show1).getVisibility() == View.GONE);
        assertEquals("ended", Store.str(row("live_links", "child_stream_id", child), "status"));
        pickUp(1651, "client");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatroom,
                message(CloseChildMessage.class, "{\"child_stream_id\":\"" + child + "\",\"could_link_mic\":true}"), null, null, null);
        AppHost.await(() -> !AppHost.streamsIn(chatroom).contains(child));

        // The viewer's card from his avatar: follow (1085), block (1056), mute (1263), report (1019).
        pickUp(1650, "broker");
        ViewGroup strip = (ViewGroup) ((ViewGroup) room.findViewById(R.id.id_horizontalScrollView)).getChildAt(0);
        strip.getChildAt(0).performClick();
        Activity card = AppHost.next(room);
        assertTrue(card instanceof ZhiBoTouXiang_CustomerActivity);
        AppHost.awaitText(card, R.id.nikename, "严先生");
        card.findViewById(R.id.attention).performClick();
        AppHost.awaitText(card, R.id.attention_tv, "已关注");
        assertTrue(stored("follows", f -> f.get("uid").getAsInt() == 1650 && f.get("broker_uid").getAsInt() == 1651));
        card.findViewById(R.id.pull_ll).performClick();
        AppHost.await(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        card.findViewById(R.id.banned_post_ll).performClick();
        AppHost.await(() -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored("live_mutes", m -> Store.str(m, "live_record_id").equals(liveId) && m.get("uid").getAsInt() == 1651));
        card.findViewById(R.id.report_ll).performClick();
        lastWindow().findViewById(R.id.yes).performClick();
        AppHost.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored("live_reports", r -> r.get("uid").getAsInt() == 1650 && r.get("report_uid").getAsInt() == 1651));

        // A network camera instead of the phone's (2069, 2080), then the front camera again (2081).
        room.findViewById(R.id.icon_overturn).performClick();
        room.findViewById(R.id.camera_w).performClick();
        confirm("确定开启外置");
        Activity outside = AppHost.next(room);
        assertTrue(outside instanceof ExtrapositionLivePop);
        assertTrue(Store.bool(row("lives", "id", liveId), "is_extern"));
        outside.findViewById(R.id.ex_copy).performClick();
        ((TextView) outside.findViewById(R.id.import_ed)).setText("rtmp://camera.local/live/cam1");
        outside.findViewById(R.id.come_live).performClick();
        AppHost.await(outside::isFinishing);
        AppHost.await(() -> !AppHost.streamsIn(chatroom).contains(stream));
        assertEquals("outer", Store.str(row("lives", "id", liveId), "showing"));
        room.findViewById(R.id.icon_overturn).performClick();
        room.findViewById(R.id.camera_b).performClick();
        AppHost.await(() -> AppHost.streamsIn(chatroom).contains(stream));
        assertEquals("phone", Store.str(row("lives", "id", liveId), "showing"));

        // He ends the live (1147): the end screen (1254) shows it; he deletes its video (1086) and goes home.
        room.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出直播页面吗");
        Activity end = AppHost.next(room);
        assertTrue(end instanceof ZhiBoJieShuActivity);
        assertTrue(room.isFinishing());
        assertFalse(Store.bool(row("lives", "id", liveId), "is_live"));
        AppHost.awaitText(end, R.id.project_name, "南山智园");
        assertEquals("1", AppHost.text(end, R.id.look_num));
        end.findViewById(R.id.del_video).performClick();
        AppHost.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ADoorActivity.class.getName(), AppHost.started(end).getComponent().getClassName());
        assertTrue(Store.bool(row("lives", "id", liveId), "video_deleted"));
    }

    /** A tap on a row of the chat list opens no screen, so a viewer's later words still come into the list. */
    @Test
    public void aTapOnAChatRowKeepsTheViewersWordsComing() throws Exception {
        Activity room = goLive(newPhone(1650, "broker"), 1650).get();
        String chatroom = room.getIntent().getStringExtra("targetId");
        // A viewer's words in the chat room, as the IM service hands them on.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatroom,
                new ChatRoomMessage("几楼", "严先生", 2, "", "1651"), null, null, null);
        AppHost.await(() -> chat(room).contains("几楼"));
        AdapterView<?> list = room.findViewById(R.id.live_chatlist);
        list.performItemClick(null, list.getAdapter().getCount() - 1, 0);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatroom,
                new ChatRoomMessage("有车位吗", "严先生", 2, "", "1651"), null, null, null);
        AppHost.await(() -> chat(room).contains("有车位吗"));
    }

    /** The broker opens the chat input, closes it with Back, and opens it again. */
    @Test
    public void theChatInputOpensAgainAfterBackClosedIt() throws Exception {
        Activity room = goLive(newPhone(1650, "broker"), 1650).get();
        room.findViewById(R.id.icon_input).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.input_board).getVisibility());
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(room.findViewById(R.id.input_board).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.icon_input).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.input_board).getVisibility());
    }

    /** The record buttons ask Android for the screen; Robolectric grants no MediaProjection, so no clip is recorded. */
    @Test
    public void brokerAsksToRecordAClipAndTheHostGrantsNoScreen() throws Exception {
        Activity room = goLive(newPhone(1652, "broker"), 1652).get();
        room.findViewById(R.id.icon_record).performClick();
        View start = room.findViewById(R.id.icon_start_record);
        assertEquals(View.VISIBLE, start.getVisibility());
        AppHost.await(start::isEnabled); // the recording service is bound
        start.performClick();
        ShadowActivity.IntentForResult consent = shadowOf(room).getNextStartedActivityForResult();
        assertTrue(consent != null);
        shadowOf(room).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.icon_stop_record).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.timer).getVisibility());
        assertEquals("", PreferencesUtils.getString(room, "video", ""));
    }

    /** The room stays as it is where the server refuses: a bad camera address, a live that has ended meanwhile. */
    @Test
    public void theRoomStaysWhereTheServerRefuses() throws Exception {
        Activity room = goLive(newPhone(1653, "broker"), 1653).get();
        String liveId = room.getIntent().getStringExtra("live_record_id");

        room.findViewById(R.id.icon_overturn).performClick();
        room.findViewById(R.id.camera_w).performClick();
        confirm("确定开启外置");
        Activity outside = AppHost.next(room);
        outside.findViewById(R.id.ex_copy).performClick();
        ((TextView) outside.findViewById(R.id.import_ed)).setText("camera-1");
        outside.findViewById(R.id.come_live).performClick();
        AppHost.await(() -> "请输入正确的设备地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(outside.isFinishing());
        assertTrue(AppHost.streamsIn(room.getIntent().getStringExtra("targetId")).contains(room.getIntent().getStringExtra("streamID")));

        synchronized (AppHost.SERVER.store) {
            AppHost.SERVER.store.byId("lives", Integer.parseInt(liveId)).addProperty("is_live", false);
        }
        room.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出直播页面吗");
        AppHost.await(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(room.isFinishing());
        assertEquals(null, shadowOf(room).getNextStartedActivity());
    }
}
