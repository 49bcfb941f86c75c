package com.ralsaza.adoor.thefirstdoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.rong.AMapRongLocationActivity;
import com.ralsaza.adoor.thefirstdoor.rong.ConversationActivity;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;
import com.ralsaza.adoor.thefirstdoor.rong.OrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.EntrustMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.LocationMessage;

/** J68 chat 1:1, J69 conversations and friends, J70 add friends, J71 friend requests, and the jobs chat cards and pushes open. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.consent();
    }

    /** Logs in as the seeded user with this id and opens the main screen, which connects to the IM. */
    private static ADoorActivity home(int uid, String ident) throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login("1380000" + uid, ident));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        AppHost.await(() -> String.valueOf(uid).equals(RongIMClient.getInstance().getCurrentUserId()));
        return home;
    }

    private static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The next screen, when it is started by an implicit intent (the IM's rong:// address): resolved as Android does. */
    private static Activity opened(Activity from) throws Exception {
        Intent started = AppHost.started(from);
        ResolveInfo info = from.getPackageManager().resolveActivity(started, 0);
        started.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A message of the app's type as the IM delivers it: decoded from its JSON. */
    private static <T extends MessageContent> T message(Class<T> type, String json) throws Exception {
        return type.getConstructor(byte[].class).newInstance((Object) json.getBytes(StandardCharsets.UTF_8));
    }

    /** Each row view of a list, drawn by its adapter. */
    private static List<View> views(AdapterView<?> list) {
        List<View> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(a.getView(i, null, list));
        return out;
    }

    /** The texts of every TextView in a row. */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        return b.toString();
    }

    private static boolean anyRow(AdapterView<?> list, String text) {
        for (View v : views(list)) if (texts(v).contains(text)) return true;
        return false;
    }

    private static List<View> allViews(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** What the map SDK would do: finds the listener of this type that the screen registered on the AMap object. */
    private static <T> T registered(Object root, Class<T> type) throws IllegalAccessException {
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        Deque<Object[]> todo = new ArrayDeque<>();
        todo.add(new Object[]{root, 0});
        while (!todo.isEmpty()) {
            Object[] next = todo.poll();
            Object o = next[0];
            int depth = (Integer) next[1];
            if (o == null || seen.put(o, true) != null || depth > 6) continue;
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
            if (!name.startsWith("com.amap") && !name.startsWith("com.autonavi")) continue;
            for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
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
        ADoorActivity home = home(2001, "client");
        BNRecommendFrg rec = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ADoorActivity.PagerFragment) rec = fragment(tab, BNRecommendFrg.class);
        }
        ListView feed = rec.getView().findViewById(R.id.recycleview);
        View[] row = new View[1];
        AppHost.await(() -> {
            for (View v : views(feed)) {
                TextView people = v.findViewById(R.id.tv_people);
                if (people != null && "钱经纪".equals(people.getText().toString())) row[0] = people;
            }
            return row[0] != null;
        });
        row[0].performClick();
        Activity profile = AppHost.next(home);
        assertTrue(profile instanceof BNBorkerDetailActivity);
        AppHost.awaitText(profile, R.id.nikename, "钱经纪");
        profile.findViewById(R.id.message).performClick();
        Activity chat = opened(profile);
        assertTrue(chat instanceof ConversationActivity);
        assertEquals("2000", chat.getIntent().getData().getQueryParameter("targetId"));

        ViewGroup screen = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup root = (ViewGroup) ((ViewGroup) screen).getChildAt(0);
        ListView messages = (ListView) root.getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        ((EditText) bar.getChildAt(1)).setText("请问望京花园还有房吗");
        bar.getChildAt(2).performClick();
        AppHost.await(() -> anyRow(messages, ": 请问望京花园还有房吗"));

        // The broker answers with text and the app's cards: each card is drawn by its provider.
        RongIMClient.deliver("2000", "2001", io.rong.message.TextMessage.obtain("有的，欢迎来看"));
        RongIMClient.deliver("2000", "2001", message(TextMessage.class, "{\"projectName\":\"望京花园\",\"clientName\":\"周先生\",\"showTime\":\"2024-06-02 10:00\"}"));
        RongIMClient.deliver("2000", "2001", message(OrderMessage.class, "{\"content\":\"订房订单已提交\",\"orderId\":\"7\"}"));
        RongIMClient.deliver("2000", "2001", message(EntrustMessage.class, "{\"content\":\"您的房源已被接单\",\"broker_accept_entrusts_id\":\"1\"}"));
        try {
            AppHost.await(() -> anyRow(messages, "钱经纪: 有的，欢迎来看") && messages.getAdapter().getCount() == 5);
        } catch (AssertionError e) {
            for (View v : views(messages)) System.out.println("ROW " + texts(v));
            throw e;
        }
        List<View> rows = views(messages);
        assertEquals("望京花园", AppHost.text(rows.get(2), R.id.project_name));
        assertEquals("2024-06-02 10:00", AppHost.text(rows.get(2), R.id.futrue_time));
        assertEquals("订房订单已提交", AppHost.text(rows.get(3), R.id.textView1));
        assertEquals("您的房源已被接单", AppHost.text(rows.get(4), R.id.content));

        // The location entry opens the map picker; the tapped place comes back as a location message.
        bar.getChildAt(0).performClick();
        Activity picker = AppHost.next(chat);
        assertTrue(picker instanceof AMapRongLocationActivity);
        com.amap.api.maps.MapView map = null;
        for (View v : allViews(picker.getWindow().getDecorView())) if (v instanceof com.amap.api.maps.MapView) map = (com.amap.api.maps.MapView) v;
        registered(map.getMap(), AMap.OnMapClickListener.class).onMapClick(new LatLng(39.9967, 116.4707));
        for (View v : allViews(picker.getWindow().getDecorView())) {
            if (v instanceof android.widget.Button && "发送".equals(((TextView) v).getText().toString())) v.performClick();
        }
        assertTrue(picker.isFinishing());
        AppHost.await(() -> messages.getAdapter().getCount() == 6);
        LocationMessage sent = (LocationMessage) ((UIMessage) messages.getAdapter().getItem(5)).getContent();
        // Kept in BD-09, a little north-east of the tapped GCJ-02 point.
        assertEquals(39.9967, sent.getLat(), 0.01);
        assertEquals(116.4707, sent.getLng(), 0.01);
        assertTrue(sent.getLat() > 39.9967 && sent.getLng() > 116.4707);
    }

    @Test
    public void theMessagesTabListsConversationsWithLastMessageAndUnreadCount() throws Exception {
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
        int row = AppHost.rows(list, android.R.id.text1).indexOf("卫经纪 (2)");
        assertEquals("明天可以看房", AppHost.rows(list, android.R.id.text2).get(row));

        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity chat = opened(home);
        assertTrue(chat instanceof ConversationActivity);
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        AppHost.await(() -> anyRow(messages, "卫经纪: 明天可以看房"));

        // Read now: a new message counts one.
        RongIMClient.deliver("2003", "2002", io.rong.message.TextMessage.obtain("几点方便？"));
        AppHost.await(() -> AppHost.rows(list, android.R.id.text1).contains("卫经纪 (1)"));
        assertEquals("几点方便？", AppHost.rows(list, android.R.id.text2).get(AppHost.rows(list, android.R.id.text1).indexOf("卫经纪 (1)")));
    }
}
