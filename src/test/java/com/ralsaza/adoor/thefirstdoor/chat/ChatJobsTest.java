/*
 * Robolectric tests of the app's IM and push paths: one-to-one chat with the app's own message
 * cards, the conversations tab, friend requests, and the jobs that cards and pushes open, namely
 * live invitations, sale entrusts, share rewards, the task centre and client calls. IM traffic is
 * simulated with RongIMClient.deliver(from, to, content), and pushes with JPushInterface.deliver
 * or a broadcast to PushMessageReceiver. Screens an activity starts are built with AppHost.next,
 * or with opened for implicit intents; screens started from the application context are built with
 * pushed. home must run for a user before anything that needs his IM connection, but messages can
 * be delivered to him earlier.
 */
package com.ralsaza.adoor.thefirstdoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.google.gson.JsonObject;
import com.amap.api.maps.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.BSaleTaskDetailAct;
import com.ralsaza.adoor.thefirstdoor.activity.EntrustInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseManagerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.CallOrderActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.MyCustomerFragment;
import com.ralsaza.adoor.thefirstdoor.activity.ShareAwardsActivity;
import com.ralsaza.adoor.thefirstdoor.activity.InviteLiveActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShuActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.activity.NewFriendActivity;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.rong.AMapRongLocationActivity;
import com.ralsaza.adoor.thefirstdoor.rong.ConversationActivity;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;
import com.ralsaza.adoor.thefirstdoor.rong.OrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.SystemShareMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallClientMessage;
import com.ralsaza.adoor.thefirstdoor.rongMessage.LiveInviteMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.EntrustMessage;
import com.ralsaza.adoor.thefirstdoor.takemoney.GoOneDoorAppDialog;
import com.ralsaza.adoor.thefirstdoor.takemoney.NotAppDialog;
import com.ralsaza.adoor.thefirstdoor.takemoney.TakeMoneyActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.LocationMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** Chat 1:1, conversations and friends, adding friends, friend requests, and the jobs chat cards and pushes open. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Each test starts with consent given, so the application's init has run before any IM or push
     * traffic arrives.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.consent();
    }

    /** Logs in as the seeded user with this id and opens the main screen, which connects to the IM. */
    private static ADoorActivity home(int uid, String ident) throws Exception {
        // The phone number is built from the id (uid 2001 gives 13800002001), and that login's
        // token is stored as app_token before the main screen is built.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login("1380000" + uid, ident));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        // The main screen connects to the IM in the background; the wait ends when the IM client
        // reports this user's id, so later deliveries reach a connected user.
        AppHost.await(() -> String.valueOf(uid).equals(RongIMClient.getInstance().getCurrentUserId()));
        return home;
    }

    private static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        // Only the parent's direct children are searched, and the first fragment of the type wins;
        // the result is null when none is attached yet.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The next screen, when it is started by an implicit intent (the IM's rong:// address): resolved as Android does. */
    private static Activity opened(Activity from) throws Exception {
        // The IM's chat screens are started by an address with no component. The package manager
        // resolves the activity as Android would, and the intent is made explicit with the result
        // and then used to build the screen, so the screen still reads its data. If nothing
        // resolves, info is null and the test fails here.
        Intent started = AppHost.started(from);
        ResolveInfo info = from.getPackageManager().resolveActivity(started, 0);
        started.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A message of the app's type as the IM delivers it: decoded from its JSON. */
    private static <T extends MessageContent> T message(Class<T> type, String json) throws Exception {
        // The byte[] constructor is the path by which incoming IM messages are decoded, so the
        // JSON goes through the message class's own parsing.
        return type.getConstructor(byte[].class).newInstance((Object) json.getBytes(StandardCharsets.UTF_8));
    }

    /** Each row view of a list, drawn by its adapter. */
    private static List<View> views(AdapterView<?> list) {
        // A list without an adapter gives an empty result; each row is drawn new with a null
        // convertView, so it shows the adapter's current data.
        List<View> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(a.getView(i, null, list));
        return out;
    }

    /** The texts of every TextView in a row. */
    private static String texts(View v) {
        // A TextView gives its text alone, while a group joins its children's texts, each followed
        // by '|'. A row holding TextViews A and B gives "A|B|", and that row nested in another
        // group gives "A|B||".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        return b.toString();
    }

    private static boolean anyRow(AdapterView<?> list, String text) {
        // Matching is by substring, so ": text" finds a message whatever sender name comes before
        // the colon.
        for (View v : views(list)) if (texts(v).contains(text)) return true;
        return false;
    }

    private static List<View> allViews(View v) {
        // Depth-first: the view itself comes first, then every descendant in child order.
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** What the map SDK would do: finds the listener of this type that the screen registered on the AMap object. */
    private static <T> T registered(Object root, Class<T> type) throws IllegalAccessException {
        // Breadth-first search from root through collections, object arrays and the instance
        // fields of map SDK objects. The identity map stops cycles and the depth limit of 6 bounds
        // the walk. The first object of the wanted type is returned; if there is none, an
        // AssertionError is raised.
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        Deque<Object[]> todo = new ArrayDeque<>();
        todo.add(new Object[]{root, 0});
        while (!todo.isEmpty()) {
            Object[] next = todo.poll();
            Object o = next[0];
            int depth = (Integer) next[1];
            // seen.put returns the earlier value, so a non-null result means the object was
            // already visited; nulls and anything deeper than 6 are skipped as well.
            if (o == null || seen.put(o, true) != null || depth > 6) continue;
            // The type test comes before the package check, so a listener of any class is found as
            // long as a map SDK object holds it.
            if (type.isInstance(o)) return type.cast(o);
            if (o instanceof Collection) {
                for (Object e : (Collection<?>) o) todo.add(new Object[]{e, depth + 1});
                continue;
            }
            if (o.getClass().isArray() && !o.getClass().getComponentType().isPrimitive()) {
                for (Object e : (Object[]) o) todo.add(new Object[]{e, depth + 1});
                continue;
            }
            String name = o.getClass().getName();
            // Objects of other classes are matched but not opened, which keeps the walk inside the
            // SDK's objects.
            if (!name.startsWith("com.amap") && !name.startsWith("com.autonavi")) continue;
            for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Static and primitive fields are skipped, and superclasses are walked up to
                    // Object so inherited fields are searched too.
                    if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                    try {
                        f.setAccessible(true);
                        todo.add(new Object[]{f.get(o), depth + 1});
                    } catch (RuntimeException inaccessible) {
                        // a platform field
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " registered");
    }

    @Test
    public void chatWithABrokerFromHisProfileBothWaysWithCardsAndALocation() throws Exception {
        // uid 2001 signs in as a client; the feed is found inside the main screen's PagerFragment,
        // and a broker name in it opens his profile.
        ADoorActivity home = home(2001, "client");
        BNRecommendFrg rec = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ADoorActivity.PagerFragment) rec = fragment(tab, BNRecommendFrg.class);
        }
        AppHost.tapFeedName(rec.getView().findViewById(R.id.recycleview), "秦经纪");
        Activity profile = AppHost.next(home);
        assertTrue(profile instanceof BNBorkerDetailActivity);
        AppHost.awaitText(profile, R.id.nikename, "秦经纪");
        // message on the profile starts the chat through an implicit intent, and the
        // conversation's targetId in the intent's data is the broker's id, 2000.
        profile.findViewById(R.id.message).performClick();
        Activity chat = opened(profile);
        assertTrue(chat instanceof ConversationActivity);
        assertEquals("2000", chat.getIntent().getData().getQueryParameter("targetId"));

        // The conversation's views are reached by child position. The root's child 0 is the
        // message list and child 1 the input bar, whose child 1 is the text field, child 2 the
        // send button and child 0 the location entry used later.
        ViewGroup screen = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup root = (ViewGroup) screen.getChildAt(0);
        ListView messages = (ListView) root.getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        ((EditText) bar.getChildAt(1)).setText("请问望京花园还有房吗");
        bar.getChildAt(2).performClick();
        // The sent text shows as a row with a sender prefix and a colon, which the substring match
        // covers.
        AppHost.await(() -> anyRow(messages, ": 请问望京花园还有房吗"));

        // The broker answers with text and the app's cards: each card is drawn by its provider.
        RongIMClient.deliver("2000", "2001", io.rong.message.TextMessage.obtain("有的，欢迎来看"));
        RongIMClient.deliver("2000", "2001", message(TextMessage.class, "{\"projectName\":\"望京花园\",\"clientName\":\"周先生\",\"showTime\":\"2024-06-02 10:00\"}"));
        RongIMClient.deliver("2000", "2001", message(OrderMessage.class, "{\"content\":\"订房订单已提交\",\"orderId\":\"7\"}"));
        RongIMClient.deliver("2000", "2001", message(EntrustMessage.class, "{\"content\":\"您的房源已被接单\",\"broker_accept_entrusts_id\":\"1\"}"));
        try {
            // Five rows are the client's sent text plus the four delivered messages; on timeout,
            // every row's text is printed before the failure is rethrown.
            AppHost.await(() -> anyRow(messages, "秦经纪: 有的，欢迎来看") && messages.getAdapter().getCount() == 5);
        } catch (AssertionError e) {
            for (View v : views(messages)) System.out.println("ROW " + texts(v));
            throw e;
        }
        List<View> rows = views(messages);
        // Rows follow delivery order, so rows 2, 3 and 4 are the show-time card, the order card
        // and the entrust card, each read through the view ids its provider fills.
        assertEquals("望京花园", AppHost.text(rows.get(2), R.id.project_name));
        assertEquals("2024-06-02 10:00", AppHost.text(rows.get(2), R.id.futrue_time));
        assertEquals("订房订单已提交", AppHost.text(rows.get(3), R.id.textView1));
        assertEquals("您的房源已被接单", AppHost.text(rows.get(4), R.id.content));

        // The location entry opens the map picker; the tapped place comes back as a location message.
        bar.getChildAt(0).performClick();
        Activity picker = AppHost.next(chat);
        assertTrue(picker instanceof AMapRongLocationActivity);
        // The map view is found anywhere in the picker's view tree, and its click listener is
        // fetched through registered and called directly, as a tap on the map would call it.
        com.amap.api.maps.MapView map = null;
        for (View v : allViews(picker.getWindow().getDecorView())) if (v instanceof com.amap.api.maps.MapView) map = (com.amap.api.maps.MapView) v;
        registered(map.getMap(), AMap.OnMapClickListener.class).onMapClick(new LatLng(39.9967, 116.4707));
        // The send button is picked out by its label among all the picker's buttons.
        for (View v : allViews(picker.getWindow().getDecorView())) {
            if (v instanceof android.widget.Button && "发送".equals(((TextView) v).getText().toString())) v.performClick();
        }
        assertTrue(picker.isFinishing());
        // A sixth row appears for the location, and its content is read from the adapter's
        // UIMessage at position 5.
        AppHost.await(() -> messages.getAdapter().getCount() == 6);
        LocationMessage sent = (LocationMessage) ((UIMessage) messages.getAdapter().getItem(5)).getContent();
        // Kept in BD-09, a little north-east of the tapped GCJ-02 point.
        assertEquals(39.9967, sent.getLat(), 0.01);
        assertEquals(116.4707, sent.getLng(), 0.01);
        // Each coordinate must be within 0.01 of the tapped point and strictly larger, so a point
        // sent back unchanged fails.
        assertTrue(sent.getLat() > 39.9967 && sent.getLng() > 116.4707);
    }

    /** After a broker's profile is opened and closed, a new sender's conversation is still titled with his name (1119). */
    @Test
    public void aNewSendersConversationIsNamedAfterABrokersProfileWasClosed() throws Exception {
        ADoorActivity home = home(2001, "client");
        BNRecommendFrg rec = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ADoorActivity.PagerFragment) rec = fragment(tab, BNRecommendFrg.class);
        }
        AppHost.tapFeedName(rec.getView().findViewById(R.id.recycleview), "秦经纪");
        // The profile is built from the started intent, and its controller is kept so the profile
        // can be paused, stopped and destroyed after back, as leaving the screen would.
        ActivityController<BNBorkerDetailActivity> profile = Robolectric.buildActivity(BNBorkerDetailActivity.class, AppHost.started(home)).setup();
        AppHost.awaitText(profile.get(), R.id.nikename, "秦经纪");
        profile.get().findViewById(R.id.back).performClick();
        assertTrue(profile.get().isFinishing());
        profile.pause().stop().destroy();

        // The message comes from 2058, a sender not seen before, after the profile is gone; child
        // 4 of the tabs is the messages tab.
        RongIMClient.deliver("2058", "2001", io.rong.message.TextMessage.obtain("周先生您好"));
        RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(4).getId());
        MyConversationListFragmentNew[] tab = new MyConversationListFragmentNew[1];
        AppHost.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyConversationListFragmentNew) tab[0] = (MyConversationListFragmentNew) f;
            return tab[0] != null && tab[0].getView() != null;
        });
        ListView list = (ListView) tab[0].getView();
        // The title carries the sender's name followed by the unread count in parentheses, here
        // one message.
        AppHost.await(() -> AppHost.rows(list, android.R.id.text1).contains("禹先生 (1)"));
    }

    @Test
    public void theMessagesTabListsConversationsWithLastMessageAndUnreadCount() throws Exception {
        // Both messages to 2002 are delivered before he signs in, so they wait as unread and his
        // title shows (2).
        RongIMClient.deliver("2003", "2002", io.rong.message.TextMessage.obtain("陈女士您好"));
        RongIMClient.deliver("2003", "2002", io.rong.message.TextMessage.obtain("明天可以看房"));
        ADoorActivity home = home(2002, "client");
        RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(4).getId());
        MyConversationListFragmentNew[] tab = new MyConversationListFragmentNew[1];
        AppHost.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyConversationListFragmentNew) tab[0] = (MyConversationListFragmentNew) f;
            return tab[0] != null && tab[0].getView() != null;
        });
        ListView list = (ListView) tab[0].getView();
        // The title is the sender's nickname from 1119.
        AppHost.await(() -> AppHost.rows(list, android.R.id.text1).contains("卫经纪 (2)"));
        // The row index is taken from the titles and reused for the last-message text and for the
        // click.
        int row = AppHost.rows(list, android.R.id.text1).indexOf("卫经纪 (2)");
        assertEquals("明天可以看房", AppHost.rows(list, android.R.id.text2).get(row));

        // The row view handed to performItemClick is drawn fresh, and the conversation opens
        // through the implicit-intent path.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity chat = opened(home);
        assertTrue(chat instanceof ConversationActivity);
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        AppHost.await(() -> anyRow(messages, "卫经纪: 明天可以看房"));

        // Read now: a new message counts one.
        RongIMClient.deliver("2003", "2002", io.rong.message.TextMessage.obtain("几点方便？"));
        // Opening the conversation cleared the unread count, so the third message alone shows as
        // (1) and is the last message.
        AppHost.await(() -> AppHost.rows(list, android.R.id.text1).contains("卫经纪 (1)"));
        assertEquals("几点方便？", AppHost.rows(list, android.R.id.text2).get(AppHost.rows(list, android.R.id.text1).indexOf("卫经纪 (1)")));
    }

    /** A JPush custom message as the push service hands it to the app. */
    private static void push(String type, String extra) {
        // The push's type travels in EXTRA_CONTENT_TYPE and its data as JSON in EXTRA_EXTRA; the
        // message text is left empty.
        Bundle b = new Bundle();
        b.putString(JPushInterface.EXTRA_CONTENT_TYPE, type);
        b.putString(JPushInterface.EXTRA_MESSAGE, "");
        b.putString(JPushInterface.EXTRA_EXTRA, extra);
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_MESSAGE_RECEIVED, b);
    }

    /** The screen a push opened from the app's context, started as Android would. */
    private static Activity pushed() throws Exception {
        // Pushes start their screen from the application, not from an activity, so the intent is
        // taken from the application's shadow. getNextStartedActivity removes it, so each intent
        // is used once; the class comes from its component and is built with that intent.
        Intent[] next = new Intent[1];
        AppHost.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static JsonObject invite(int id) {
        // This read is made inside the store's lock, as every direct store read in this class is.
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.byId("live_invites", id);
        }
    }

    private static String inviteFor(int waiting) {
        // The ids follow from waiting: for 2001, id and invite_house_waiting_id are 2001, the
        // chatroom is room-w2001, the channel ch-w2001 and the stream s-w2001, as the live room's
        // intent is later checked to carry.
        return "{\"broker_uid\":2003,\"live_type\":\"new\",\"house_id\":1,\"chatroom_id\":\"room-w" + waiting + "\",\"channel_id\":\"ch-w" + waiting
                + "\",\"stream_id\":\"s-w" + waiting + "\",\"updated_at\":\"\",\"created_at\":\"\",\"id\":" + waiting + ",\"invite_type\":2,"
                + "\"house_name\":\"望京花园\",\"client_avatar\":\"\",\"client_nickname\":\"陈女士\",\"client_is_broker\":false,\"client_level\":1,"
                + "\"invite_house_waiting_id\":" + waiting + "}";
    }

    @Test
    public void aBrokerRefusesOneGoLiveInvitationAndAcceptsTheNextIntoTheLiveRoom() throws Exception {
        // uid 2003 signs in as a broker, so the invitation arrives as a custom push of type
        // mission:live:invite to a connected broker.
        home(2003, "broker");
        push("mission:live:invite", inviteFor(2000));
        Activity ringing = pushed();
        assertTrue(ringing instanceof InviteLiveActivity);
        assertEquals("陈女士", AppHost.text(ringing, R.id.nickname));
        assertEquals("望京花园", AppHost.text(ringing, R.id.progress_name));
        // refuse_live sends the refusal; the server marks invitation 2000 refused, and the ringing
        // screen closes.
        ringing.findViewById(R.id.refuse_live).performClick();
        AppHost.await(() -> "refused".equals(Store.str(invite(2000), "status")));
        AppHost.await(ringing::isFinishing);

        push("mission:live:invite", inviteFor(2001));
        Activity next = pushed();
        // answer_live on the second invitation marks it accepted and starts the live room with its
        // ids and house name as extras.
        next.findViewById(R.id.answer_live).performClick();
        Intent room = AppHost.started(next);
        assertEquals(MixStreamPublishActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("accepted", Store.str(invite(2001), "status"));
        assertEquals("望京花园", room.getStringExtra("PUBLISH_TITLE"));
        assertEquals("room-w2001", room.getStringExtra("targetId"));
        assertEquals("2001", room.getStringExtra("live_record_id"));
        assertEquals("s-w2001", room.getStringExtra("streamID"));
        assertEquals("ch-w2001", room.getStringExtra("channel_id"));
        // The live 1168 handed out (the invitation's id) is on air: the room loads its info (1016).
        // The broker allows the microphone and the storage; Android binds the room to the app's recording service.
        shadowOf(next.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permissions granted and the recording service bound, the room is built from the
        // same intent; it loads and shows the broker's id.
        AppHost.bindRecording();
        Activity live = Robolectric.buildActivity(MixStreamPublishActivity.class, room).setup().get();
        AppHost.awaitText(live, R.id.broker_id, "ID:2003");
        // He ends it (1147) and its end screen opens.
        live.findViewById(R.id.close_live_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // close_live_btn asks for confirmation in an AlertDialog, whose positive button ends the
        // live and starts the end screen.
        assertEquals(ZhiBoJieShuActivity.class.getName(), AppHost.started(live).getComponent().getClassName());

        // Answered already: a second answer is refused by the server and nothing opens.
        push("mission:live:invite", inviteFor(2001));
        Activity again = pushed();
        again.findViewById(R.id.answer_live).performClick();
        // An answer that must start nothing cannot be awaited, so a fixed pause lets the server's
        // refusal come back and settle runs what it posted; only then is the absence of a started
        // activity checked.
        Thread.sleep(300);
        AppHost.settle();
        assertEquals(null, shadowOf(again).getNextStartedActivity());

        // The same invitation as an IM message goes through the app's IM router.
        RongIMClient.deliver("2002", "2003", message(LiveInviteMessage.class, inviteFor(2000)));
        // The IM invitation to 2003 also starts InviteLiveActivity from the application, carrying
        // waiting id 2000 from the message's JSON.
        Activity im = pushed();
        assertTrue(im instanceof InviteLiveActivity);
        assertEquals(2000, im.getIntent().getIntExtra("invite_house_waiting_id", 0));
        assertEquals("陈女士", AppHost.text(im, R.id.nickname));
    }

    private static boolean friends(int a, int b) {
        // Friendship rows are one-way, from uid to friend_uid, so agreeing must create a row in
        // each direction.
        synchronized (AppHost.SERVER.store) {
            for (JsonObject f : AppHost.SERVER.store.table("friends")) {
                if (f.get("uid").getAsInt() == a && f.get("friend_uid").getAsInt() == b) return true;
            }
            return false;
        }
    }

    /** The IM push service's click on a notification from this target, as it broadcasts it (routed for Xiaomi). */
    private static void imPushClicked(String targetId) {
        // The click arrives as a broadcast of PushMessageReceiver.ACTION_CLICKED limited to the
        // app's package, carrying the notification with only its target id set, plus the push
        // type.
        PushNotificationMessage m = new PushNotificationMessage();
        m.setTargetId(targetId);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("message", m).putExtra("pushType", "XIAOMI"));
    }

    @Test
    public void aFriendRequestPushOpensTheRequestsWhereAgreeingMakesFriends() throws Exception {
        home(2004, "client");
        // The greet target opens the friend requests from the application.
        imPushClicked("greet");
        Activity requests = pushed();
        assertTrue(requests instanceof NewFriendActivity);
        ListView list = requests.findViewById(R.id.xlistView);
        // Two requests are listed, newest first, and tv_status shows the agree action on both.
        AppHost.await(() -> AppHost.rows(list, R.id.tv_name).size() == 2);
        // Newest first; both wait for me.
        assertEquals(java.util.Arrays.asList("陈女士", "卫经纪"), AppHost.rows(list, R.id.tv_name));
        assertEquals(java.util.Arrays.asList("同意", "同意"), AppHost.rows(list, R.id.tv_status));
        int row = AppHost.rows(list, R.id.tv_name).indexOf("卫经纪");
        // The header count is added to the row's position because the list's adapter counts its
        // header views first.
        list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_status).performClick();
        // Agreeing to one request makes both users friends; the other request keeps its agree
        // action, and no friendship with its sender exists.
        AppHost.await(() -> friends(2004, 2003) && friends(2003, 2004));
        AppHost.await(() -> AppHost.rows(list, R.id.tv_status).equals(java.util.Arrays.asList("同意", "已添加")));
        assertTrue(!friends(2004, 2002));
    }

    @Test
    public void aSaleEntrustPushOpensTheTaskWhichTheBrokerAccepts() throws Exception {
        home(2003, "broker");
        Bundle b = new Bundle();
        // An opened notification carries its type and the entrust id as JSON in EXTRA_EXTRA, with
        // no content type.
        b.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":\"mission:entrust:sell\",\"id\":2000}");
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_NOTIFICATION_OPENED, b);
        // The push first opens the main screen, which then starts the sale task for id 2000.
        Activity main = pushed();
        assertTrue(main instanceof ADoorActivity);
        Activity task = AppHost.next(main);
        assertTrue(task instanceof BSaleTaskDetailAct);
        AppHost.awaitText(task, R.id.tvVillage, "望京花园");
        assertEquals("2号楼502", AppHost.text(task, R.id.addressDetail));
        assertEquals("500钻", AppHost.text(task, R.id.tvMoney));
        // The owner's contact shows only once the task is accepted.
        assertEquals(View.GONE, task.findViewById(R.id.ll_phone).getVisibility());
        // btnAccept takes the task; the owner's phone then shows, and the button's label changes.
        task.findViewById(R.id.btnAccept).performClick();
        AppHost.awaitText(task, R.id.tvContact, "13800002002");
        assertEquals(View.VISIBLE, task.findViewById(R.id.ll_phone).getVisibility());
        assertEquals("已受理", AppHost.text(task, R.id.btnAccept));
        synchronized (AppHost.SERVER.store) {
            // Exactly one take must exist for this house and broker, so accepting did not create a
            // duplicate.
            int takes = 0;
            for (JsonObject t : AppHost.SERVER.store.table("entrust_takes")) {
                if (t.get("entrusts_house_id").getAsInt() == 2000 && t.get("broker_uid").getAsInt() == 2003) takes++;
            }
            assertEquals(1, takes);
        }

        // The owner's entrust card about that broker opens the entrust's details, where she entrusts him.
        String take = null;
        // The take's id is looked up so the owner's card can point at it; if several matched, the
        // last would win, but the count above is one.
        synchronized (AppHost.SERVER.store) {
            for (JsonObject t : AppHost.SERVER.store.table("entrust_takes")) {
                if (t.get("entrusts_house_id").getAsInt() == 2000 && t.get("broker_uid").getAsInt() == 2003) take = Store.str(t, "id");
            }
        }
        // The entrust card goes from the entrust sender to the owner, 2002, before she signs in.
        RongIMClient.deliver("entrust", "2002", message(EntrustMessage.class, "{\"content\":\"卫经纪受理了您的委托\",\"broker_accept_entrusts_id\":\"" + take + "\"}"));
        ADoorActivity owner = home(2002, "client");
        ListView card = conversation(owner, messagesTab(owner), "委托房源");
        // The newest message is the last row; its look_detail opens the entrust details, started
        // by the conversation screen, which is the list's context.
        card.getAdapter().getView(card.getAdapter().getCount() - 1, null, card).findViewById(R.id.look_detail).performClick();
        Activity info = AppHost.next((Activity) card.getContext());
        assertTrue(info instanceof EntrustInfoActivity);
        AppHost.awaitText(info, R.id.text_nicename, "卫经纪");
        assertEquals("望京花园", AppHost.text(info, R.id.text_project_name));
        info.findViewById(R.id.text_entrust).performClick();
        // take is assigned inside a loop, so the lambda captures this effectively final copy.
        String taken = take;
        AppHost.await(() -> {
            synchronized (AppHost.SERVER.store) {
                // The take row's entrusted value becomes true after the owner taps text_entrust,
                // and linear_entrust then shows.
                return Store.bool(AppHost.SERVER.store.find("entrust_takes", "id", taken), "entrusted");
            }
        });
        AppHost.await(() -> info.findViewById(R.id.linear_entrust).getVisibility() == View.VISIBLE);
    }

    /** The messages tab's list, once the main screen shows it. */
    private static ListView messagesTab(ADoorActivity home) throws Exception {
        // Child 4 of the tabs is the messages tab; its fragment and view can appear after check
        // returns, hence the polling.
        RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(4).getId());
        MyConversationListFragmentNew[] tab = new MyConversationListFragmentNew[1];
        AppHost.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyConversationListFragmentNew) tab[0] = (MyConversationListFragmentNew) f;
            return tab[0] != null && tab[0].getView() != null;
        });
        return (ListView) tab[0].getView();
    }

    /** Opens the conversation of the messages tab's row with this title and returns its message list. */
    private static ListView conversation(ADoorActivity home, ListView list, String title) throws Exception {
        // A title can end with an unread count, so a row matches when its title starts with the
        // given text. The first match is opened through its implicit intent, and the wait ends
        // when at least one message is listed.
        AppHost.await(() -> AppHost.rows(list, android.R.id.text1).stream().anyMatch(t -> t.startsWith(title)));
        int row = 0;
        while (!AppHost.rows(list, android.R.id.text1).get(row).startsWith(title)) row++;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity chat = opened(home);
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        AppHost.await(() -> messages.getAdapter().getCount() > 0);
        return messages;
    }

    private static String sharePop(Activity share) throws Exception {
        // pop and its content field are private, so both are read by reflection; a null result
        // means the result popup has not been made yet.
        Field pop = share.getClass().getDeclaredField("pop");
        pop.setAccessible(true);
        if (pop.get(share) == null) return null;
        Field content = pop.get(share).getClass().getDeclaredField("content");
        content.setAccessible(true);
        return ((TextView) content.get(pop.get(share))).getText().toString();
    }

    /** The system's share reward card (silver_amount 30 for brokers, 20 for clients), as the IM delivers it to this user. */
    private static void shareCard(String to) throws Exception {
        // The card carries both amounts, and the one promised depends on who shares it, as the
        // next test shows.
        RongIMClient.deliver("onedoor", to, message(SystemShareMessage.class, "{\"content\":\"分享直播领钻石\",\"from\":\"onedoor\",\"title\":\"分享有奖\","
                + "\"from_id\":0,\"house_id\":\"1\",\"nickname\":\"秦经纪\",\"share_reward\":{\"share_reward_id\":2000,\"share_type\":\"live\","
                + "\"share_image\":\"\",\"share_live_id\":2000,\"silver_amount\":30,\"silver_amount_client\":20,\"share_house_name\":\"望京花园\"}}"));
    }

    /** Opens the card in the messages tab's system conversation and shares it once; returns the share screen. */
    private static Activity shareFromCard(ADoorActivity home) throws Exception {
        ListView list = messagesTab(home);
        // The system sender's name is the app's own, with no request.
        ListView card = conversation(home, list, "系统消息");
        // The system conversation's first row is the card, showing its title.
        assertEquals("分享有奖", AppHost.text(card.getAdapter().getView(0, null, card), R.id.title));
        card.performItemClick(card.getAdapter().getView(0, null, card), 0, 0);
        Activity share = AppHost.next((Activity) card.getContext());
        assertTrue(share instanceof ShareAwardsActivity);
        // The card's share_live_id reaches the share screen as live_record_id.
        assertEquals(2000, share.getIntent().getIntExtra("live_record_id", 0));
        // present shares once, and the result popup is awaited because its text depends on the
        // server's answer.
        share.findViewById(R.id.present).performClick();
        AppHost.await(() -> sharePop(share) != null);
        return share;
    }

    @Test
    public void aShareRewardCardOpensShareToEarnWhereOnlyTheFirstShareEarns() throws Exception {
        // before is the client's diamonds in the newest users row; after one earning share, the
        // account shows before + 20, e.g. 120 if before was 100.
        int before = Store.num(AppHost.newest("users", u -> Store.str(u, "id").equals("2002")), "diamonds");
        shareCard("2002");
        ADoorActivity home = home(2002, "client");
        Activity share = shareFromCard(home);
        assertEquals("分享成功\n恭喜您获得20钻石", sharePop(share));
        // A second share succeeds without a reward, so the popup text carries no amount.
        share.findViewById(R.id.present).performClick();
        AppHost.await(() -> "分享成功".equals(sharePop(share)));
        // The Me tab's 账户 (1034) shows the card's 20 diamonds, earned once.
        AppHost.awaitText(AppHost.fromMe(home, R.id.yuyuekanfang), R.id.accountNum, String.valueOf(before + 20));

        // A broker, signed in as one on the login screen, is promised the brokers' amount.
        shareCard("2003");
        // The broker signs in on a login screen built directly, with jinjiren and bLayoutAgree
        // tapped, and the code awaited as new, as requestCode does elsewhere.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.jinjiren).performClick();
        login.findViewById(R.id.bLayoutAgree).performClick();
        String sent = AppHost.SERVER.lastCode("13800002003");
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800002003");
        login.findViewById(R.id.getCode).performClick();
        AppHost.await(() -> AppHost.SERVER.lastCode("13800002003") != null && !AppHost.SERVER.lastCode("13800002003").equals(sent));
        ((EditText) login.findViewById(R.id.code)).setText(AppHost.SERVER.lastCode("13800002003"));
        Thread.sleep(600); // the login button ignores a second tap within 500 ms
        login.findViewById(R.id.login).performClick();
        // The main screen the login opens shares the card delivered to 2003, and the popup must
        // promise the brokers' amount of 30.
        assertEquals("分享成功\n恭喜您获得30钻石", sharePop(shareFromCard((ADoorActivity) AppHost.next(login))));
    }

    @Test
    public void aLinkShareRewardCardSharesTheHouseByItsNameToMoments() throws Exception {
        // The link card's share_link points at house page 2000 on the test server and carries the
        // house's name.
        RongIMClient.deliver("onedoor", "2004", message(SystemShareMessage.class, "{\"content\":\"分享楼盘领钻石\",\"from\":\"onedoor\",\"title\":\"分享有奖\","
                + "\"from_id\":0,\"house_id\":\"1\",\"nickname\":\"秦经纪\",\"share_reward\":{\"share_reward_id\":2000,\"share_type\":\"link\","
                + "\"share_link\":\"" + AppHost.SERVER.url() + "wap/house/2000\",\"share_link_image\":\"\",\"share_live_id\":2000,"
                + "\"silver_amount\":30,\"silver_amount_client\":20,\"share_house_name\":\"望京花园\"}}"));
        ADoorActivity home = home(2004, "client");
        ListView card = conversation(home, messagesTab(home), "系统消息");
        card.performItemClick(card.getAdapter().getView(0, null, card), 0, 0);
        Activity share = AppHost.next((Activity) card.getContext());
        assertTrue(share instanceof ShareAwardsActivity);
        assertEquals("望京花园", AppHost.text(share, R.id.share_fitname));
        share.findViewById(R.id.present).performClick();
        // lastShared returns the share the tap built; it must go to the WeChat Moments platform
        // with the card's link.
        ShareAction moments = ShareAction.lastShared();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, moments.getPlatform());
        assertEquals(AppHost.SERVER.url() + "wap/house/2000", moments.getMedia().getUrl());
        // The card's house is what the post says, as its title and its text.
        assertEquals("望京花园", moments.getMedia().getTitle());
        assertEquals("望京花园", moments.getText());
    }

    @Test
    public void aShareRewardCardFromTheMapOpensShareToEarnWithTheMapsAmount() throws Exception {
        // The map's cards name the house houses_id; the IM keeps and hands on its own encoding of the card.
        RongIMClient.deliver("onedoor", "2001", message(SystemShareMessage.class, "{\"content\":\"分享直播领钻石\",\"from\":\"map\",\"title\":\"分享有奖\","
                + "\"from_id\":2003,\"houses_id\":\"1\",\"nickname\":\"秦经纪\",\"share_reward\":{\"share_reward_id\":2000,\"share_type\":\"live\","
                + "\"share_image\":\"\",\"share_live_id\":2000,\"share_silver\":\"15\",\"share_house_name\":\"望京花园\"}}"));
        ADoorActivity home = home(2001, "client");
        ListView card = conversation(home, messagesTab(home), "系统消息");
        // The newest message is the last row, and clicking it opens the share screen.
        int last = card.getAdapter().getCount() - 1;
        card.performItemClick(card.getAdapter().getView(last, null, card), last, last);
        Activity share = AppHost.next((Activity) card.getContext());
        assertTrue(share instanceof ShareAwardsActivity);
        // share_silver is the string "15" in the card and reaches the screen as the int extra 15.
        assertEquals(15, share.getIntent().getIntExtra("share_silver", 0));
    }

    /** What the page does: calls window.android.taskType on the WebView's JavaScript thread. */
    private static void taskType(Object bridge, String type) throws Exception {
        // The bridge method is called by reflection on a new thread, as a page's JavaScript would
        // call it, and the thread is joined. A failure is kept in the array and rethrown on the
        // test thread, then settle runs what the method posted. The argument is JSON: type other
        // gives {"type":"other"}.
        Throwable[] failed = new Throwable[1];
        Thread js = new Thread(() -> {
            try {
                bridge.getClass().getMethod("taskType", String.class).invoke(bridge, "{\"type\":\"" + type + "\"}");
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        js.start();
        js.join();
        if (failed[0] != null) throw new AssertionError(failed[0]);
        AppHost.settle();
    }

    @Test
    public void theTaskCentrePushOpensThePageWhoseTasksStartAStreamWatchOrTheSisterApp() throws Exception {
        ADoorActivity main = home(2003, "broker");
        // The small_msg target opens TakeMoneyActivity from the application.
        imPushClicked("small_msg");
        Intent[] opened = new Intent[1];
        AppHost.await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(TakeMoneyActivity.class.getName(), opened[0].getComponent().getClassName());
        // Only create runs at first, so the loaded address and the cookie can be checked before
        // the screen starts.
        ActivityController<TakeMoneyActivity> started = Robolectric.buildActivity(TakeMoneyActivity.class, opened[0]).create();
        TakeMoneyActivity centre = started.get();
        WebView page = centre.findViewById(R.id.webview);
        // The page of the H5 host the server setting names, with the login token as its cookie.
        assertEquals(AppConstant.WEBVIEW + "oneProfit", shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(AppConstant.WEBVIEW).contains("token=" + PreferencesUtils.getString(centre, "app_token")));
        started.start().resume().visible();
        // The WebView's part: the page starts loading, then calls the bridge.
        shadowOf(page).getWebViewClient().onPageStarted(page, AppConstant.WEBVIEW + "oneProfit", null);
        // The bridge is the object the activity registered under the name android.
        Object bridge = shadowOf(page).getJavascriptInterface("android");

        // For a non-broker the stream task starts nothing; for a broker it opens BNPublishLiveAct
        // with the mytype extra.
        PreferencesUtils.putBoolean(centre, "isBroker", false);
        taskType(bridge, "one-door-stream");
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        PreferencesUtils.putBoolean(centre, "isBroker", true);
        taskType(bridge, "one-door-stream");
        Intent publish = AppHost.started(centre);
        assertEquals(BNPublishLiveAct.class.getName(), publish.getComponent().getClassName());
        assertEquals("mytype", publish.getStringExtra("mytype"));

        // The sister broker app: offered from the market when missing, opened when installed.
        taskType(bridge, "other");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotAppDialog);
        PackageInfo sister = new PackageInfo();
        sister.packageName = "com.app.broker.doooor";
        shadowOf(centre.getPackageManager()).installPackage(sister);
        taskType(bridge, "other"); // installed, but with nothing to launch (disabled): still the market
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotAppDialog);
        // Only when a launcher activity resolves for the package does the task show
        // GoOneDoorAppDialog instead of NotAppDialog.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.app.broker.doooor");
        ResolveInfo opener = new ResolveInfo();
        opener.activityInfo = new android.content.pm.ActivityInfo();
        opener.activityInfo.packageName = "com.app.broker.doooor";
        opener.activityInfo.name = "com.app.broker.doooor.Main";
        shadowOf(centre.getPackageManager()).addResolveInfoForIntent(launch, opener);
        taskType(bridge, "other");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoOneDoorAppDialog);

        // Watch: the page closes onto the main screen's lives.
        RadioGroup tabs = main.findViewById(R.id.adoor_tabs);
        // The messages tab is checked first so that the return to tab 0 after the watch task can
        // be seen; the task centre also finishes.
        tabs.check(tabs.getChildAt(4).getId());
        taskType(bridge, "one-door-watch");
        assertTrue(centre.isFinishing());
        assertEquals(tabs.getChildAt(0).getId(), tabs.getCheckedRadioButtonId());
    }

    @Test
    public void aClientsCallCardOpensMyCustomersWhereTakingItAsksForAHouse() throws Exception {
        // The call card is delivered to broker 2000 before he signs in.
        RongIMClient.deliver("client", "2000", message(CallClientMessage.class, "{\"content\":\"周先生呼叫您看新房\",\"id\":\"2000\",\"client_name\":\"周先生\","
                + "\"house_type\":\"1\",\"house_type_name\":\"新房\",\"property\":\"住宅\",\"price\":\"6-7万/㎡\"}"));
        ADoorActivity home = home(2000, "broker");
        ListView card = conversation(home, messagesTab(home), "我的客户");
        // The first row's look_detail opens CallOrderActivity, whose MyCustomerFragment lists this
        // call as one customer.
        card.getAdapter().getView(0, null, card).findViewById(R.id.look_detail).performClick();
        Activity orders = AppHost.next((Activity) card.getContext());
        assertTrue(orders instanceof CallOrderActivity);
        assertEquals("我的客户", AppHost.text(orders, R.id.tvTopBarTitle));
        Fragment customers = ((CallOrderActivity) orders).getSupportFragmentManager().findFragmentById(R.id.framLayout_newhouse);
        assertTrue(customers instanceof MyCustomerFragment);
        ListView list = customers.getView().findViewById(R.id.recycleview);
        AppHost.await(() -> AppHost.rows(list, R.id.customer_city).equals(java.util.Arrays.asList("周先生")));
        View row = null;
        // The customer row is the one holding customer_confirm; its action label and its address
        // line are checked.
        for (View v : views(list)) if (v.findViewById(R.id.customer_confirm) != null) row = v;
        assertEquals("接单", AppHost.text(row, R.id.customer_confirm));
        assertEquals("地       区:朝阳望京", AppHost.text(row, R.id.customer_address));
        // Taking the call starts with picking one of my houses to show.
        row.findViewById(R.id.customer_confirm).performClick();
        // Taking the call opens HouseManagerActivity with jiezhibo true and tag "0", the tag for
        // this new-house call.
        Activity manager = AppHost.next(orders);
        Intent pick = manager.getIntent();
        assertEquals(HouseManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("jiezhibo", false));
        assertEquals("0", pick.getStringExtra("tag"));
        // My first new house is picked already; 确定 asks for my reward within the client's (500钻) and a remark, then takes the call (2072).
        ListView houses = manager.findViewById(R.id.lv_house);
        AppHost.await(() -> AppHost.rows(houses, R.id.tv_name).contains("东坝花园"));
        // sure opens the reward popup, which starts at the client's offer; text_sure sends the
        // reward and the remark and closes the manager.
        manager.findViewById(R.id.sure).performClick();
        View reward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("500钻", AppHost.text(reward, R.id.tv_start));
        ((EditText) reward.findViewById(R.id.edit_code)).setText("今晚八点直播");
        reward.findViewById(R.id.text_sure).performClick();
        assertTrue(manager.isFinishing());
        // The customer row then shows that the call waits for the client.
        AppHost.await(() -> AppHost.rows(list, R.id.customer_confirm).equals(java.util.Arrays.asList("待客户选择")));
        JsonObject taken;
        synchronized (AppHost.SERVER.store) {
            // The invitation row is copied inside the lock so the asserts run on a copy. Status,
            // house, offer and remark are joined into one string so one assert compares them all.
            taken = AppHost.SERVER.store.byId("live_invites", 2002).deepCopy();
        }
        assertEquals("accepted 1250 500 今晚八点直播", String.join(" ", Store.str(taken, "status"), Store.str(taken, "house_id"),
                Store.str(taken, "offer"), Store.str(taken, "remark")));
    }

    /** A client's call for a second-hand house or a rental: 接单 opens the house manager on that kind of my houses. */
    @Test
    public void takingACallForAUsedHouseOrARentalPicksFromThatKindOfMyHouses() throws Exception {
        // Each entry holds a client phone, the house_type sent, its label and the expected manager
        // tag, and kinds holds the radio button that must be checked: house_type 2 expects tag "2"
        // and rabOld, and 3 expects tag "1" and rabRent.
        String[][] calls = {{"13800000045", "2", "二手房", "2"}, {"13800000046", "3", "租房", "1"}};
        int[] kinds = {R.id.rabOld, R.id.rabRent};
        for (int i = 0; i < calls.length; i++) {
            String[] c = calls[i];
            // The client calls 柏经纪 (2053) as his app sends it (1247).
            String reply = com.ralsaza.adoor.thefirstdoor.entrust.EntrustJobsTest.post(AppHost.login(c[0], "client"), "1247",
                    "{\"house_type\":\"" + c[1] + "\",\"city_id\":\"2\",\"app_uid\":\"2053\",\"reward_code\":\"r50\","
                            + "\"intention_house_name\":\"朝阳三里屯\",\"price\":\"5000\"}");
            // The server's reply gives the new call's invite_house_id, which becomes the id on the
            // card delivered to broker 2053.
            String call = new org.json.JSONObject(reply).getJSONObject("data").getString("invite_house_id");
            String content = "客户" + c[0] + "呼叫您看" + c[2];
            RongIMClient.deliver("client", "2053", message(CallClientMessage.class, "{\"content\":\"" + content + "\",\"id\":\"" + call
                    + "\",\"client_name\":\"客户\",\"house_type\":\"" + c[1] + "\",\"house_type_name\":\"" + c[2] + "\"}"));
            ADoorActivity home = home(2053, "broker");
            ListView card = conversation(home, messagesTab(home), "我的客户");
            // The card is found by its content text, since earlier cards can be in the same
            // conversation.
            AppHost.await(() -> views(card).stream().anyMatch(v -> texts(v).contains(content)));
            for (View v : views(card)) if (texts(v).contains(content)) v.findViewById(R.id.look_detail).performClick();
            Activity orders = AppHost.next((Activity) card.getContext());
            Fragment customers = ((CallOrderActivity) orders).getSupportFragmentManager().findFragmentById(R.id.framLayout_newhouse);
            ListView list = customers.getView().findViewById(R.id.recycleview);
            // The customer list must hold one row still open to be taken, with the call's type
            // label as its subscript.
            AppHost.await(() -> AppHost.rows(list, R.id.customer_confirm).equals(java.util.Arrays.asList("接单")));
            View row = null;
            for (View v : views(list)) if (v.findViewById(R.id.customer_confirm) != null) row = v;
            assertEquals(c[2], AppHost.text(row, R.id.customer_subscript));
            row.findViewById(R.id.customer_confirm).performClick();
            Activity manager = AppHost.next(orders);
            // The manager opens on that kind of house: both its tag and the checked radio button
            // follow the call's type.
            assertEquals(c[3], manager.getIntent().getStringExtra("tag"));
            assertTrue(((android.widget.RadioButton) manager.findViewById(kinds[i])).isChecked());
        }
    }
}
