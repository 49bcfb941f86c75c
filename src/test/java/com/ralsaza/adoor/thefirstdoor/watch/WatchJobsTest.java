package com.ralsaza.adoor.thefirstdoor.watch;

import static com.ralsaza.adoor.thefirstdoor.AppHost.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AnswerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangOrYuYueActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyHistoryLiveActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity;
import com.ralsaza.adoor.thefirstdoor.activity.PayPlayUtilActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShu_CustomerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoTouXiangActivity;
import com.ralsaza.adoor.thefirstdoor.activity.history.PlayControlFragment;
import com.ralsaza.adoor.thefirstdoor.entity.ContributeTopEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ForesShowEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HistoryLiveChatEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRoomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNAttentionFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNContributeTopListFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNForesShowFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.MoneyRewardFragment;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.LiveHeadMessage;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.PlayViewFragment;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseParentMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.GiftMessage;
import com.ralsaza.adoor.thefirstdoor.pop.BNPopLink;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordSecodActivity;
import com.ralsaza.adoor.thefirstdoor.rong.LiveAnswerMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.TogetherAgreeMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.wxapi.WXPayEntryActivity;
import com.ralsaza.adoor.thefirstdoor.zegoLive.widgets.ViewLive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import server.Store;

/** Watching a live, its room, a paid live, rating, replays, live history and ranking. */
@RunWith(RobolectricTestRunner.class)
public class WatchJobsTest {

    private static long lastTap;
    private ADoorActivity home;
    private final AppHost.OnAir onAir = new AppHost.OnAir();

    @Before
    public void setUp() throws Exception {
        AppHost.consent();
    }

    @After
    public void tearDown() {
        onAir.end();
    }

    /** Logs in as the login screen does, then opens the main screen. */
    private void login(String phone, String ident) throws Exception {
        AppHost.signIn(phone, ident);
        home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        // the main screen keeps the gift list for the live rooms
        AppHost.await(() -> PreferencesUtils.getString(home, "mGiftListEntity") != null);
    }

    private <T extends Fragment> T homePage(Class<T> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the home tab");
    }

    /** Taps the first row of the list whose item matches, once the list shows it. */
    private static void tapRow(AdapterView<?> list, Predicate<Object> item) throws Exception {
        int[] row = {-1};
        AppHost.await(() -> {
            ListAdapter a = (ListAdapter) list.getAdapter();
            for (int i = 0; a != null && i < a.getCount() && row[0] < 0; i++) if (item.test(a.getItem(i))) row[0] = i;
            return row[0] >= 0;
        });
        list.performItemClick(null, row[0], 0);
    }

    /** The feeds and the share sheet ignore a tap within 1 s (2 s for entering a live) of the one before, in this test or the last. */
    private static void waitAfterLastTap() throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 2100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
    }

    /** Taps the recommended card of this live and returns the screen it opens. */
    private Activity openRecommended(int liveId) throws Exception {
        waitAfterLastTap();
        tapRow(homePage(BNRecommendFrg.class).getView().findViewById(R.id.recycleview),
                o -> o instanceof HomeRecEntity.DataBean.HomeDataBean && ((HomeRecEntity.DataBean.HomeDataBean) o).getId() == liveId);
        return AppHost.next(home);
    }

    /** Taps the row of this live or replay on the followed page (of the brokers I follow) and returns the screen it opens. */
    private Activity openFollowed(int liveId) throws Exception {
        waitAfterLastTap();
        tapRow(homePage(BNAttentionFrg.class).getView().findViewById(R.id.recycleview), o -> o instanceof HomeAttentionEntity.DataBean
                && "live".equals(((HomeAttentionEntity.DataBean) o).getData_type()) && ((HomeAttentionEntity.DataBean) o).getId() == liveId);
        return AppHost.next(home);
    }

    /** The room's overlay, once its room info has come. */
    private static PlayViewFragment overlay(Activity room, String broker) throws Exception {
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayViewFragment) {
                awaitText(f.getView(), R.id.broker_name_tv, broker);
                return (PlayViewFragment) f;
            }
        }
        throw new AssertionError("no PlayViewFragment");
    }

    /** The stream the room's big view plays. */
    private static String played(Activity room) {
        ViewGroup root = (ViewGroup) room.findViewById(android.R.id.content);
        return ((ViewLive) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getStreamID();
    }

    /** The window shown last (a popup window's content). */
    private static View lastWindow() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** The messages of this kind the IM chat room of the live holds. */
    private static List<Message> chatRoom(String room, String kind) throws Exception {
        List<Message> out = new ArrayList<>();
        boolean[] done = {false};
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.CHATROOM, room, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages) if (kind.equals(m.getObjectName())) out.add(m);
                        done[0] = true;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        done[0] = true;
                    }
                });
        AppHost.await(() -> done[0]);
        return out;
    }

    private static boolean stored(String table, Predicate<JsonObject> p) {
        synchronized (AppHost.SERVER.store) {
            for (JsonObject r : AppHost.SERVER.store.table(table)) if (p.test(r)) return true;
        }
        return false;
    }

    private static int num(String table, int id, String key) {
        return row(table, id).get(key).getAsInt();
    }

    /** Every text shown under the view. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** What the other side of the room sends into it through the IM service. */
    private static void imSends(Conversation.ConversationType type, String target, MessageContent content) {
        RongIMClient.getInstance().sendMessage(Message.obtain(target, type, content), null, null, null, null);
    }

    /** Confirms the alert dialog shown last, after checking what it asks. */
    private static void confirm(String asks) throws Exception {
        AppHost.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(asks));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject row(String table, int id) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.byId(table, id).deepCopy();
        }
    }

    @Test
    public void watchALiveFromTheHomeFeedAndLeave() throws Exception {
        onAir.start(1800);
        login("13800001801", "client");
        Activity room = openRecommended(1800);
        assertTrue(room instanceof BN_PlayActivity);
        View top = overlay(room, "何经纪").getView();
        assertEquals("河畔新城", AppHost.text(top, R.id.progress_name));
        assertEquals("ID:1802", AppHost.text(top, R.id.broker_id));
        // 1106 let him in: he is among the viewers 1108 shows, and the broker's stream plays.
        HorizontalListView heads = top.findViewById(R.id.id_horizontalScrollView);
        AppHost.await(() -> heads.getAdapter().getCount() > 0);
        assertEquals(1801, ((LiveHeadMessage.AvatarBean) heads.getAdapter().getItem(0)).getId());
        AppHost.await(() -> top.findViewById(R.id.loading_ll).getVisibility() == View.GONE);
        assertEquals("stream-1800", played(room));

        top.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出直播间吗");
        AppHost.await(room::isFinishing);
        AppHost.await(() -> !row("lives", 1800).getAsJsonArray("viewers").toString().contains("1801"));
    }

    /** The broker's end message comes in before the room's info has come: the room waits for its info and can be left. */
    @Test
    public void theEndOfTheLiveBeforeTheRoomsInfoHasCome() throws Exception {
        onAir.start(1800);
        login("13800001801", "client");
        waitAfterLastTap();
        tapRow(homePage(BNRecommendFrg.class).getView().findViewById(R.id.recycleview),
                o -> o instanceof HomeRecEntity.DataBean.HomeDataBean && ((HomeRecEntity.DataBean.HomeDataBean) o).getId() == 1800);
        Intent open = AppHost.started(home);
        Activity room;
        synchronized (AppHost.SERVER.store) { // the backend answers nothing yet
            room = Robolectric.buildActivity(BN_PlayActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            imSends(Conversation.ConversationType.CHATROOM, "room-1800", new CloseParentMessage("stream-1800", 0, 1, 1800, 1802, 1800));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(room.isFinishing());
        }
        View top = overlay(room, "何经纪").getView();
        top.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出直播间吗");
        AppHost.await(room::isFinishing);
    }

    @Test
    public void aFriendsLivePushOpensTheRoomBeforeTheMainScreenKeptTheGiftList() throws Exception {
        onAir.start(1800);
        AppHost.signIn("13800001809", "client");
        // Signed in, the main screen not shown yet: the notification of the live is tapped.
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":\"notify:live:friend\",\"id\":1800}");
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, extras);
        Intent[] opened = new Intent[1];
        AppHost.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BN_PlayActivity.class.getName(), opened[0].getComponent().getClassName());
        Activity room = Robolectric.buildActivity(BN_PlayActivity.class, opened[0]).setup().get();
        View top = overlay(room, "何经纪").getView();
        AppHost.await(() -> "stream-1800".equals(played(room)));
        // No gift list is kept yet, so the gift button opens nothing; the room stays.
        top.findViewById(R.id.icon_gift).performClick();
        assertFalse(room.isFinishing());
        // Another viewer's gift comes in: the room shows it without the gift list.
        GiftMessage gift = new GiftMessage("1", "");
        gift.setUserInfo(new UserInfo("1803", "郭先生", null));
        imSends(Conversation.ConversationType.CHATROOM, "room-1800", gift);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // its animation is polled every 2.5 s
        assertFalse(room.isFinishing());

        top.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出直播间吗");
        AppHost.await(room::isFinishing);
        AppHost.await(() -> !row("lives", 1800).getAsJsonArray("viewers").toString().contains("1809"));
    }

    @Test
    public void twoGiftRowsThatGoIdleTogetherBothLeave() throws Exception {
        onAir.start(1800);
        login("13800001806", "client");
        Activity room = openRecommended(1800);
        View top = overlay(room, "何经纪").getView();
        ViewGroup rows = top.findViewById(R.id.gift_con);
        // Two other viewers each give a gift: each sender gets a row of his own.
        for (UserInfo from : Arrays.asList(new UserInfo("1803", "郭先生", null), new UserInfo("1805", "蒋先生", null))) {
            GiftMessage gift = new GiftMessage("1", "");
            gift.setUserInfo(from);
            imSends(Conversation.ConversationType.CHATROOM, "room-1800", gift);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // shown one after the other
        assertEquals(2, rows.getChildCount());
        // Neither gives again: past 10 s (the rows' times and the 2 s timer are real time) a tick finds both idle.
        Thread.sleep(12200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // both slide out
        assertEquals(0, rows.getChildCount());

        top.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出直播间吗");
        AppHost.await(room::isFinishing);
    }

    @Test
    public void aTrailerWhoseLiveHasBegunOpensTheLive() throws Exception {
        onAir.start(1800);
        login("13800001803", "client");
        AdapterView<?> list = homePage(BNForesShowFrg.class).getView().findViewById(R.id.recycleview);
        tapRow(list, o -> o instanceof ForesShowEntity.DataBean && ((ForesShowEntity.DataBean) o).getLive_trailer_id() == 1800);
        Activity trailer = AppHost.next(home);
        assertTrue(trailer instanceof ForeNewInfoActivity);
        // The live card is in the layout from the start; the tap acts once 2048's reply says its live is on.
        awaitText(trailer, R.id.is_live, "直播中");
        assertEquals(View.VISIBLE, trailer.findViewById(R.id.linear_live).getVisibility());
        trailer.findViewById(R.id.linear_live).performClick();
        Activity room = AppHost.next(trailer);
        assertTrue(room instanceof PlayActivity);
        overlay(room, "何经纪");
        AppHost.await(() -> "stream-1800".equals(played(room)));
    }

    @Test
    public void chatLikeFollowAndSendAGiftInTheRoom() throws Exception {
        onAir.start(1800);
        login("13800001804", "client");
        Activity room = openRecommended(1800);
        View top = overlay(room, "何经纪").getView();

        // Chat: the text goes into the live's IM chat room and shows in the room's chat list.
        ((TextView) top.findViewById(R.id.et_content)).setText("还有三居室吗");
        top.findViewById(R.id.btn_push).performClick();
        ListView chat = top.findViewById(R.id.live_chatlist);
        AppHost.await(() -> AppHost.rows(chat, R.id.message_content).stream().anyMatch(t -> t.contains("还有三居室吗")));
        List<Message> said = chatRoom("room-1800", "Living:ChatRoomMsg");
        assertEquals("还有三居室吗", ((ChatRoomMessage) said.get(said.size() - 1).getContent()).getMessagecontent());

        // Follow (1085): the button goes and the store has the follow.
        assertEquals("关注", AppHost.text(top, R.id.attention));
        top.findViewById(R.id.attention).performClick();
        AppHost.await(() -> stored("follows", f -> f.get("uid").getAsInt() == 1804 && f.get("broker_uid").getAsInt() == 1802));
        assertEquals(View.GONE, top.findViewById(R.id.attention).getVisibility());

        // Gifts (1104): the dearer one is refused for the balance, the rose is sent and paid for.
        int silver = num("users", 1802, "total_silver");
        top.findViewById(R.id.icon_gift).performClick();
        View pop = lastWindow();
        AdapterView<?> gifts = pop.findViewById(R.id.gridview_radio);
        assertEquals("100", AppHost.text(pop, R.id.diamond_num));
        gifts.performItemClick(null, 1, 1);
        pop.findViewById(R.id.send_diamond).performClick();
        assertEquals("余额不足,请充值", ShadowToast.getTextOfLatestToast());
        gifts.performItemClick(null, 0, 0);
        pop.findViewById(R.id.send_diamond).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the room sends queued gifts one a second
        awaitText(pop, R.id.diamond_num, "99");
        assertEquals(99, num("users", 1804, "diamonds"));
        assertEquals(silver + 1, num("users", 1802, "total_silver"));
        assertTrue(stored("gift_records", g -> g.get("pay_uid").getAsInt() == 1804 && "rose".equals(Store.str(g, "gift_code"))));
        assertFalse(chatRoom("room-1800", "RC:GiftMsg").isEmpty());

        // Share the live to WeChat (the share sheet): the share is reported (1064).
        top.findViewById(R.id.icon_share).performClick();
        Activity share = AppHost.next(room);
        waitAfterLastTap();
        share.findViewById(R.id.share_weixin).performClick();
        AppHost.await(() -> stored("live_shares", v -> v.get("uid").getAsInt() == 1804 && v.get("live_record_id").getAsInt() == 1800));
    }

    @Test
    public void coHostAQuizAnswerTheBrokersCardAndBooking() throws Exception {
        onAir.start(1800);
        login("13800001810", "client");
        Activity room = openRecommended(1800);
        View top = overlay(room, "何经纪").getView();

        // Ask to co-host (1105), the broker agrees through the IM, the viewer publishes; leaving the link ends it (1153).
        top.findViewById(R.id.icon_link).performClick();
        Activity ask = AppHost.next(room);
        assertTrue(ask instanceof BNPopLink);
        ask.findViewById(R.id.sure).performClick();
        Predicate<JsonObject> mine = l -> l.get("uid").getAsInt() == 1810 && l.get("live_record_id").getAsInt() == 1800;
        AppHost.await(() -> stored("live_links", l -> mine.test(l) && "apply".equals(Store.str(l, "status"))));
        // He agrees with his outside camera on: the viewer also plays it over the big view.
        imSends(Conversation.ConversationType.PRIVATE, "1802", new TogetherAgreeMessage("1800", "河畔新城", "room-1800", "live-1800",
                "stream-1800-1810", "", new ArrayList<>(), true, "extern-1800"));
        AppHost.await(() -> AppHost.streamsIn("room-1800").contains("stream-1800-1810"));
        assertTrue(ShadowLog.getLogsForTag("ZegoLive").stream().anyMatch(l -> l.msg.endsWith("start playing extern-1800 (outside device)")));
        top.findViewById(R.id.close_live_btn).performClick();
        confirm("确定要退出连麦");
        AppHost.await(() -> stored("live_links", l -> mine.test(l) && "ended".equals(Store.str(l, "status"))));
        AppHost.await(() -> !AppHost.streamsIn("room-1800").contains("stream-1800-1810"));
        assertEquals(Arrays.asList("stream-1800"), AppHost.streamsIn("room-1800"));
        assertFalse(room.isFinishing());

        // The quiz reveals an answer (2813): he picked a wrong option and holds a life card.
        imSends(Conversation.ConversationType.CHATROOM, "room-1800", new LiveAnswerMessage("{\"answers_count_id\":1800}".getBytes("UTF-8")));
        Intent answer = AppHost.started(room);
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("answers", answer.getStringExtra("type"));
        JsonObject reveal = JsonParser.parseString(answer.getStringExtra("context")).getAsJsonObject().getAsJsonObject("data");
        assertEquals("revive", Store.str(reveal.getAsJsonObject("user_info"), "user_status"));

        // The broker's card (1014, his labels 1253) and a report (1019).
        top.findViewById(R.id.ivItemPortrait3).performClick();
        Activity card = AppHost.next(room);
        assertTrue(card instanceof ZhiBoTouXiangActivity);
        awaitText(card, R.id.nikename, "何经纪");
        AppHost.await(() -> texts(card.findViewById(R.id.id_flowlayout)).contains("专业"));
        card.findViewById(R.id.report_ll).performClick();
        lastWindow().findViewById(R.id.yes).performClick();
        AppHost.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored("live_reports", r -> r.get("uid").getAsInt() == 1810 && r.get("report_uid").getAsInt() == 1802));

        // Book: the room opens the booking screen for this live.
        top.findViewById(R.id.icon_order).performClick();
        Intent book = AppHost.started(room);
        assertEquals(DingFangOrYuYueActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(1800, ((LiveRoomInfoEntity) book.getSerializableExtra("liveRoomInfoEntity")).getData().getLive_record_id());
    }

    /** The ping++ stand-in answers a payment screen it ran back to the screen that asked, as Android would. */
    private static void payBack(Activity payer) throws Exception {
        Intent asked = AppHost.started(payer);
        assertEquals(WXPayEntryActivity.class.getName(), asked.getComponent().getClassName());
        Activity ping = Robolectric.buildActivity(WXPayEntryActivity.class, asked).setup().get();
        assertTrue(ping.isFinishing());
        shadowOf(payer).receiveResult(asked, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
    }

    /** Sets what the ping++ stand-in answers; returns what it answered before. */
    private static String pingppAnswers(String result) throws Exception {
        Field f = Pingpp.class.getDeclaredField("result");
        f.setAccessible(true);
        String before = (String) f.get(null);
        f.set(null, result);
        return before;
    }

    @Test
    public void aPaidLiveStaysShutWhileItsChargeIsUnpaid() throws Exception {
        onAir.start(1801);
        login("13800001805", "client");
        Activity pay = openRecommended(1801);
        assertTrue(pay instanceof PayPlayUtilActivity);
        assertEquals("9.9", AppHost.text(pay, R.id.pay_money));

        // The charge (2845) goes to ping++, where the user cancels: the sheet says nothing and stays, the live does not open.
        String answer = pingppAnswers("cancel");
        try {
            pay.findViewById(R.id.pay_button).performClick();
            payBack(pay);
            assertFalse(pay.isFinishing());
            assertNull(ShadowToast.getTextOfLatestToast());
            assertTrue(stored("live_charges", c -> c.get("uid").getAsInt() == 1805 && c.get("live_record_id").getAsInt() == 1801
                    && c.get("amount").getAsInt() == 990 && "wx".equals(Store.str(c, "channel")) && !Store.bool(c, "paid")));
            // A channel that fails instead (the other unpaid answer): the sheet says the payment failed.
            pingppAnswers("fail");
            ((CheckBox) pay.findViewById(R.id.pay_aplay)).setChecked(true);
            pay.findViewById(R.id.pay_button).performClick();
            payBack(pay);
        } finally {
            pingppAnswers(answer);
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertTrue(stored("live_charges", c -> c.get("uid").getAsInt() == 1805 && "alipay".equals(Store.str(c, "channel"))));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theLiveEndsAndTheViewerCollectsFollowsAndRatesIt() throws Exception {
        onAir.start(1803);
        login("13800001806", "client");
        Activity room = openRecommended(1803);
        overlay(room, "何经纪");
        // The broker ends the live: the end message comes through the room's IM chat room.
        synchronized (AppHost.SERVER.store) {
            AppHost.SERVER.store.byId("lives", 1803).addProperty("is_live", false);
        }
        imSends(Conversation.ConversationType.CHATROOM, "room-1803", new CloseParentMessage("stream-1803", 0, 1, 1803, 1802, 1801));
        Activity end = AppHost.next(room);
        assertTrue(end instanceof ZhiBoJieShu_CustomerActivity);
        AppHost.await(room::isFinishing);
        AppHost.await(() -> !row("lives", 1803).getAsJsonArray("viewers").toString().contains("1806"));
        // The record (1254): the house and the broker.
        awaitText(end, R.id.project_name, "枫林小区");
        assertEquals("二手房", AppHost.text(end, R.id.house_type));
        assertEquals("何经纪", AppHost.text(end, R.id.tv_people));
        assertEquals(num("lives", 1803, "watch_num") + "人", AppHost.text(end, R.id.tv_num));

        // Collect (1256) once; a second time the server refuses.
        end.findViewById(R.id.collection).performClick();
        AppHost.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        end.findViewById(R.id.collection).performClick();
        AppHost.await(() -> "已收藏过该直播".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored("live_collects", c -> c.get("uid").getAsInt() == 1806 && c.get("live_record_id").getAsInt() == 1803));

        // Follow the broker (1085).
        assertEquals("关注", AppHost.text(end, R.id.attention_btn));
        end.findViewById(R.id.attention_btn).performClick();
        awaitText(end, R.id.attention_btn, "已关注");

        // Rate with labels (2053, then 1251): the chosen labels stay, shown as rated.
        ViewGroup labels = end.findViewById(R.id.id_flowlayout);
        AppHost.await(() -> texts(labels).containsAll(Arrays.asList("专业", "耐心", "准时")));
        labels.getChildAt(texts(labels).indexOf("耐心")).performClick();
        labels.getChildAt(texts(labels).indexOf("准时")).performClick();
        end.findViewById(R.id.sure).performClick();
        awaitText(end, R.id.showlabel_title, "已评价完毕");
        assertEquals(Arrays.asList("耐心", "准时"), texts(labels));
        assertEquals(View.GONE, end.findViewById(R.id.sure).getVisibility());
        assertTrue(stored("live_ratings", v -> v.get("uid").getAsInt() == 1806 && v.get("relation_id").getAsInt() == 1803
                && v.get("remark").toString().equals("[\"patient\",\"punctual\"]")));
    }

    /** The replay's control page, once its record (1145) has come. */
    private static PlayControlFragment controls(Activity replay) throws Exception {
        for (Fragment f : ((FragmentActivity) replay).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayControlFragment) {
                awaitText(f.getView(), R.id.broker_name_tv, "何经纪");
                return (PlayControlFragment) f;
            }
        }
        throw new AssertionError("no PlayControlFragment");
    }

    @Test
    public void watchAReplayWithItsChatSendAGiftAndInviteTheBrokerLive() throws Exception {
        login("13800001807", "client");
        Activity replay = openFollowed(1802);
        assertTrue(replay instanceof HistoryPlayActivity);
        PlayControlFragment control = controls(replay);
        View page = control.getView();
        assertEquals("河畔新城", AppHost.text(page, R.id.progress_name));
        assertEquals(num("lives", 1802, "watch_num") + "人", AppHost.text(page, R.id.watch_num));
        assertEquals(String.valueOf(num("users", 1802, "total_silver")), AppHost.text(page, R.id.shangyin_num));
        // Its chat and gifts (1182), in the order they came, to show as the video reaches them (no video plays here).
        AppHost.await(() -> control.mDataBeanList.size() == 3);
        List<String> said = new ArrayList<>();
        for (HistoryLiveChatEntity.DataBean m : control.mDataBeanList) said.add(m.getNickname() + ":" + m.getMessagecontent());
        assertEquals(Arrays.asList("周看房:三居室还有吗", "何经纪:还有两套，欢迎来看", "周看房:送了一个跑车"), said);

        // A gift while the replay plays (2049).
        int silver = num("users", 1802, "total_silver");
        page.findViewById(R.id.icon_gift).performClick();
        View pop = lastWindow();
        assertEquals("50", AppHost.text(pop, R.id.diamond_num));
        ((AdapterView<?>) pop.findViewById(R.id.gridview_radio)).performItemClick(null, 0, 0);
        pop.findViewById(R.id.send_diamond).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // queued gifts go one a second
        awaitText(pop, R.id.diamond_num, "49");
        assertEquals(silver + 1, num("users", 1802, "total_silver"));
        assertTrue(stored("gift_records", g -> g.get("pay_uid").getAsInt() == 1807 && Store.bool(g, "replay")));

        // Closing it counts the watch (8903).
        int watched = num("lives", 1802, "watch_num");
        page.findViewById(R.id.close_live_btn).performClick();
        AppHost.await(replay::isFinishing);
        assertEquals(watched + 1, num("lives", 1802, "watch_num"));

        // Again, and invite the broker to go live now (1268: he is not live, then 1168): the replay gives way to the wait.
        Activity again = openFollowed(1802);
        controls(again).getView().findViewById(R.id.invite_broker).performClick();
        Intent wait = AppHost.started(again);
        assertEquals(WaitingLiveactivity.class.getName(), wait.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** A recycler list's row at this position, once laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The main screen's Me page. */
    private View mePage() throws Exception {
        RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(5).getId());
        View[] me = new View[1];
        AppHost.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MMySelfFragment) me[0] = f.getView();
            return me[0] != null;
        });
        return me[0];
    }

    /** The data rows of a list (header and footer rows left out). */
    private static <T> List<T> items(AdapterView<?> list, Class<T> type) {
        List<T> out = new ArrayList<>();
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) if (type.isInstance(a.getItem(i))) out.add(type.cast(a.getItem(i)));
        return out;
    }

    private static List<Integer> historyIds(AdapterView<?> list) {
        List<Integer> out = new ArrayList<>();
        for (HisLiveEntity.DataBean.HistoryListBean h : items(list, HisLiveEntity.DataBean.HistoryListBean.class)) out.add(h.id);
        return out;
    }

    @Test
    public void theBrokersLiveHistoryDeleteOpenAndTheRecordsPush() throws Exception {
        login("13800001808", "broker");
        mePage().findViewById(R.id.historyvoid).performClick();
        Activity history = AppHost.next(home);
        assertTrue(history instanceof MyHistoryLiveActivity);
        // His ended lives (1052), newest first.
        AdapterView<?> list = history.findViewById(R.id.voide_list);
        AppHost.await(() -> historyIds(list).equals(Arrays.asList(1806, 1805, 1804)));
        assertEquals("3个直播回放视频", AppHost.text(history, R.id.shuliang));

        // Delete the rental's row (1167), a long press and a confirmation away.
        int row = historyIds(list).indexOf(1805) + 1;
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        confirm("确定删除此条直播记录");
        AppHost.await(() -> historyIds(list).equals(Arrays.asList(1806, 1804)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(stored("lives", l -> l.get("id").getAsInt() == 1805));

        // Open a replay (1183 first).
        list.performItemClick(null, historyIds(list).indexOf(1804) + 1, 0);
        Intent replay = AppHost.started(history);
        assertEquals(HistoryPlayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("1804", replay.getStringExtra("historylive"));

        // A live of his just ended; the IM push "liverecord" opens this month's records (2060, years 1252) and one's messages (2059).
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject ran = row("lives", 1806);
        synchronized (AppHost.SERVER.store) {
            JsonObject live = AppHost.SERVER.store.byId("lives", 1806);
            live.addProperty("created_at", f.format(new Date(now - 40 * 60000)));
            live.addProperty("ended_at", f.format(new Date(now)));
        }
        try {
            records();
        } finally {
            synchronized (AppHost.SERVER.store) {
                JsonObject live = AppHost.SERVER.store.byId("lives", 1806);
                live.add("created_at", ran.get("created_at"));
                live.add("ended_at", ran.get("ended_at"));
            }
        }
    }

    /** 历史直播 left at once (back), after a tap on its second tab, before its two lists (1052) answer: their late answers are harmless. */
    @Test
    public void leavingTheLiveHistoryBeforeItsListsAnswer() throws Exception {
        login("13800001808", "broker");
        mePage().findViewById(R.id.historyvoid).performClick();
        Intent open = AppHost.started(home);
        assertEquals(MyHistoryLiveActivity.class.getName(), open.getComponent().getClassName());
        synchronized (AppHost.SERVER.store) { // the backend answers nothing until the user has left
            org.robolectric.android.controller.ActivityController<MyHistoryLiveActivity> history =
                    Robolectric.buildActivity(MyHistoryLiveActivity.class, open).setup();
            history.get().findViewById(R.id.rabOld).performClick();
            history.get().onBackPressed();
            assertTrue(history.get().isFinishing());
            history.pause().stop().destroy();
        }
        AppHost.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The IM push "liverecord" opens this month's records and one's messages. */
    private void records() throws Exception {
        PushNotificationMessage push = new PushNotificationMessage();
        push.setTargetId("liverecord");
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(app.getPackageName())
                .putExtra("message", push).putExtra("pushType", "XIAOMI"));
        Intent[] opened = new Intent[1];
        AppHost.await(() -> (opened[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(ZhiBoRecordActivity.class.getName(), opened[0].getComponent().getClassName());
        Activity records = Robolectric.buildActivity(ZhiBoRecordActivity.class, opened[0]).setup().get();
        awaitText(records, R.id.tv_counts, "共有1项直播");
        View record = row(records.findViewById(R.id.rv_list), 0);
        assertEquals("湖景苑", AppHost.text(record, R.id.tv_building_name));
        assertEquals("00:40:00", AppHost.text(record, R.id.tv_lenght));
        record.findViewById(R.id.tv_record).performClick();
        Activity said = AppHost.next(records);
        assertTrue(said instanceof ZhiBoRecordSecodActivity);
        RecyclerView messages = said.findViewById(R.id.rv_list);
        AppHost.await(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("湖景房朝向如何", AppHost.text(row(messages, 0), R.id.tv_content));
        assertEquals("南北通透，正对湖面", AppHost.text(row(messages, 1), R.id.tv_content));
    }

    @Test
    public void theBrokersRankingFromTheMePageAndFromHisRewards() throws Exception {
        login("13800001808", "broker");
        // Me page: who gave him the most silver (2054), all time.
        mePage().findViewById(R.id.contribute).performClick();
        Activity top = AppHost.next(home);
        assertTrue(top instanceof ContributeTopListActivity);
        AdapterView<?> list = top.findViewById(R.id.toplist);
        AppHost.await(() -> items(list, ContributeTopEntity.DataBean.class).size() == 2);
        List<ContributeTopEntity.DataBean> ranked = items(list, ContributeTopEntity.DataBean.class);
        assertEquals(1809, ranked.get(0).getPay_uid());
        assertEquals("300", ranked.get(0).getSilver_all());
        assertEquals(1803, ranked.get(1).getPay_uid());
        assertEquals(Arrays.asList("杨女士", "郭先生"), AppHost.rows(list, R.id.nickname));

        // His rewards page (the account screen, reached from a gift sheet's top-up in someone's replay) opens the
        // ranking by day and of all time: today nobody gave him silver.
        Activity replay = openFollowed(1802);
        controls(replay).getView().findViewById(R.id.icon_gift).performClick();
        lastWindow().findViewById(R.id.congzhi).performClick();
        FragmentActivity account = (FragmentActivity) AppHost.next(replay);
        assertTrue(account instanceof MyZhanghuNewActivity);
        account.findViewById(R.id.rabOld).performClick();
        View rewards = null;
        for (Fragment f : account.getSupportFragmentManager().getFragments()) if (f instanceof MoneyRewardFragment) rewards = f.getView();
        rewards.findViewById(R.id.tv_).performClick();
        FragmentActivity board = (FragmentActivity) AppHost.next(account);
        assertTrue(board instanceof BNContributeTopListActivity);
        List<AdapterView<?>> pages = new ArrayList<>();
        for (Fragment f : board.getSupportFragmentManager().getFragments()) if (f instanceof BNContributeTopListFrg) pages.add(f.getView().findViewById(R.id.toplist));
        assertEquals(2, pages.size());
        AppHost.await(() -> items(pages.get(1), ContributeTopEntity.DataBean.class).size() == 2);
        assertEquals(Arrays.asList("杨女士", "郭先生"), AppHost.rows(pages.get(1), R.id.nickname));
        assertTrue(items(pages.get(0), ContributeTopEntity.DataBean.class).isEmpty());
    }
}
