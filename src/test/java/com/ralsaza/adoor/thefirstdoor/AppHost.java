package com.ralsaza.adoor.thefirstdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.service.RecordService;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BackendServer;
import server.Store;

/**
 * Test helper: the backend stand-in on the port the "thefirstdoor.server" setting names (the pom
 * reserves it), a wait that runs the main looper while replies arrive, and starting the next screen.
 */
public final class AppHost {

    /**
     * The run's one backend. A test class with native graphics runs in a Robolectric sandbox of its own, whose classes
     * are loaded anew; there SERVER is null, and the app reaches the server that the first sandbox started on the
     * same port, while the test reads its SMS codes through smsCode, a JDK type that both sandboxes share.
     */
    public static final BackendServer SERVER = startOnce();
    private static final String SMS_CODES = "thefirstdoor.backend.smsCodes";

    private static BackendServer startOnce() {
        if (System.getProperties().get(SMS_CODES) != null) return null;
        BackendServer server = BackendServer.start(URI.create(System.getProperty("thefirstdoor.server")).getPort());
        System.getProperties().put(SMS_CODES, (Function<String, String>) server::lastCode);
        return server;
    }

    /** The last SMS code the backend sent to this phone. */
    @SuppressWarnings("unchecked")
    public static String smsCode(String phone) {
        return ((Function<String, String>) System.getProperties().get(SMS_CODES)).apply(phone);
    }

    private AppHost() {
    }

    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Lets replies to requests that an earlier test left in flight run out first: they land on this
     * test's main looper (OkHttp names a thread after the call it is running).
     */
    public static void settle() throws InterruptedException {
        closeEarlierScreens();
        long end = System.currentTimeMillis() + 10000;
        for (boolean idle = false; !idle && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle = true;
            for (Thread t : Thread.getAllStackTraces().keySet()) idle &= !t.getName().startsWith("OkHttp http");
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException leftover) {
                // a screen of the earlier test, already gone
            }
        }
    }

    /** The screens the current test opened and has not destroyed, and the application it runs. */
    private static final List<Activity> SCREENS = new ArrayList<>();
    private static Application watched;

    /**
     * Takes the screens that an earlier test left open, with their fragments, off the app's process-wide event
     * buses (greenrobot's, the IM kit's and org.simple's), as the end of that test's process would: each test runs
     * a new application, but the buses are static and outlive it, so those screens would answer this test's events
     * on windows of the earlier test, whose layout passes then put sync barriers into this test's main queue that
     * stall its work, or remove barriers this queue never had. Their own teardown (onDestroy) cannot run here:
     * Robolectric has reset the environment they registered their broadcast receivers in, so their
     * unregisterReceiver throws part way and the fragments' onDestroyView, where they leave the buses, is never
     * reached. Then records this test's screens.
     */
    private static void closeEarlierScreens() {
        Application app = RuntimeEnvironment.getApplication();
        if (watched == app) return;
        for (Activity a : SCREENS) {
            offTheBuses(a);
            if (a instanceof android.support.v4.app.FragmentActivity) {
                offTheBuses(((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager());
            }
        }
        SCREENS.clear();
        watched = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { SCREENS.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { SCREENS.remove(a); }
        });
    }

    private static void offTheBuses(android.support.v4.app.FragmentManager fm) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            offTheBuses(f);
            if (f.getHost() != null) offTheBuses(f.getChildFragmentManager());
        }
    }

    private static void offTheBuses(Object screen) {
        for (de.greenrobot.event.EventBus bus : new de.greenrobot.event.EventBus[]{
                de.greenrobot.event.EventBus.getDefault(), io.rong.eventbus.EventBus.getDefault()}) {
            if (bus.isRegistered(screen)) bus.unregister(screen);
        }
        org.simple.eventbus.EventBus.getDefault().unregister(screen);
    }

    /** The privacy consent as the login screen's dialog gives it: the flag, then MyApplication.init(). */
    public static MyApplication consent() throws InterruptedException {
        settle();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        try {
            // The IM user-info lookup's singleton keeps the application it was first made in: made anew, as a new process would.
            java.lang.reflect.Field engine = com.ralsaza.adoor.thefirstdoor.rong.UserInfoEngine.class.getDeclaredField("instance");
            engine.setAccessible(true);
            engine.set(null, null);
            // Glide's loads still running at the end of an earlier test post their results to that test's main queue,
            // which Robolectric clears, so they never end, and a load of the same picture at the same size joins one
            // and waits for ever: this test starts with none, as a new process would.
            java.lang.reflect.Method getEngine = com.bumptech.glide.Glide.class.getDeclaredMethod("getEngine");
            getEngine.setAccessible(true);
            java.lang.reflect.Field jobs = com.bumptech.glide.load.engine.Engine.class.getDeclaredField("jobs");
            jobs.setAccessible(true);
            ((java.util.Map<?, ?>) jobs.get(getEngine.invoke(com.bumptech.glide.Glide.get(app)))).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferencesUtils.putBoolean(app, "is_first_load", true);
        app.init();
        return app;
    }

    /** Logs in through the backend as the app does (1001, then 1002) and returns the app_token. */
    public static String login(String phone, String ident) throws Exception {
        post("1001", "{\"mobile\":\"" + phone + "\",\"type\":\"login\"}");
        String reply = post("1002", "{\"mobile\":\"" + phone + "\",\"type\":\"login\",\"method\":\"mobile\",\"ident\":\""
                + ident + "\",\"verify_code\":\"" + SERVER.lastCode(phone) + "\"}");
        return new JSONObject(reply).getJSONObject("data").getString("app_token");
    }

    private static String post(String code, String data) throws Exception {
        RequestBody form = new FormBody.Builder().add("app_version", "1").add("data", data).build();
        Request request = new Request.Builder().url(SERVER.url() + "api/v1/" + code + "/android").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Waits for the activity to start another screen and returns the intent it started. */
    public static Intent started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the activity to start another screen, and starts that one as Android would. */
    public static Activity next(Activity from) throws Exception {
        Intent started = started(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits until the view shows this text; fails showing the text it has instead. */
    public static void awaitText(View v, int id, String expected) throws Exception {
        try {
            await(() -> expected.equals(text(v, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(v, id));
        }
    }

    public static void awaitText(Activity a, int id, String expected) throws Exception {
        awaitText(a.getWindow().getDecorView(), id, expected);
    }

    /** The texts a list's rows show in the view with this id (header and footer rows have none). */
    public static List<String> rows(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView t = row == null ? null : row.findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Waits for a feed row showing this text in the view with this id; once a page has landed without it, taps the
     * feed's 查看更多 footer for the next page, as a user scrolls on (other tests' lives come first on the feed).
     */
    public static void awaitFeedRow(android.widget.ListView feed, int id, String text) throws Exception {
        await(() -> {
            List<String> shown = rows(feed, id);
            if (shown.contains(text)) return true;
            View more = ((android.view.ViewGroup) feed.getAdapter().getView(feed.getAdapter().getCount() - 1, null, feed)).getChildAt(0);
            if (!shown.isEmpty() && more.getVisibility() == View.VISIBLE && "查看更多".contentEquals(((TextView) more).getText())) more.performClick();
            return false;
        });
    }

    /** Waits for the feed's row of the broker (as awaitFeedRow) and taps his name on it. */
    public static void tapFeedName(android.widget.ListView feed, String name) throws Exception {
        awaitFeedRow(feed, R.id.tv_people, name);
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            View row = feed.getAdapter().getView(i, null, feed);
            TextView people = row == null ? null : (TextView) row.findViewById(R.id.tv_people);
            if (people != null && name.contentEquals(people.getText())) {
                people.performClick();
                return;
            }
        }
    }

    /** The control is laid out with a size and, scrolled to if need be, wholly on the screen. */
    public static View reach(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0
                && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        return v;
    }

    /** Android binds the live room to the app's recording service. */
    public static void bindRecording() {
        Application app = RuntimeEnvironment.getApplication();
        RecordService record = Robolectric.buildService(RecordService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class), record.onBind(null));
    }

    /** Logs in and keeps what LoginActivity keeps for the screens (token, ids, phone, name, level, avatar, broker flags); returns the token. */
    public static String signIn(String phone, String ident) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String token = login(phone, ident);
        JsonObject u;
        synchronized (SERVER.store) {
            u = SERVER.store.userOf(token).deepCopy();
        }
        PreferencesUtils.putString(app, "app_token", token);
        PreferencesUtils.putString(app, "uid", Store.str(u, "uuid"));
        PreferencesUtils.putString(app, "user_id", Store.str(u, "id"));
        PreferencesUtils.putString(app, "mobile", phone);
        PreferencesUtils.putString(app, "RIM_nickname", Store.str(u, "nickname"));
        PreferencesUtils.putString(app, "RIM_rank", Store.str(u, "level"));
        PreferencesUtils.putString(app, "avatar", Store.str(u, "avatar"));
        PreferencesUtils.putBoolean(app, "isBroker", "broker".equals(ident) && Store.bool(u, "is_origin_broker"));
        PreferencesUtils.putBoolean(app, "fact_isBroker", Store.bool(u, "is_origin_broker"));
        return token;
    }

    /** The store's row of the user this token signs in, as a copy (null once the token is gone). */
    public static JsonObject user(String token) {
        synchronized (SERVER.store) {
            JsonObject u = SERVER.store.userOf(token);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Taps a button of the main screen's Me tab and returns the screen it opens. */
    public static Activity fromMe(ADoorActivity main, int button) throws Exception {
        android.widget.RadioGroup tabs = main.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(5).getId());
        View[] me = new View[1];
        await(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment) me[0] = f.getView();
            }
            return me[0] != null;
        });
        me[0].findViewById(button).performClick();
        return next(main);
    }

    /** The brokers' side of the lives a test puts on air (not in this app's viewer); end() takes them off again. */
    public static final class OnAir {
        private final List<Integer> lives = new ArrayList<>();
        private final List<ZegoLiveRoom> brokers = new ArrayList<>();

        /** The live goes on air and its broker's stream is published in its room. */
        public void start(int liveId) {
            JsonObject live;
            synchronized (SERVER.store) {
                live = SERVER.store.byId("lives", liveId);
                live.addProperty("is_live", true);
            }
            lives.add(liveId);
            ZegoLiveRoom broker = new ZegoLiveRoom();
            broker.loginRoom(Store.str(live, "chatroom_id"), 1, null);
            broker.startPublishing(Store.str(live, "stream_id"), "", 0);
            brokers.add(broker);
        }

        /** The brokers end the lives they started. */
        public void end() {
            for (ZegoLiveRoom broker : brokers) broker.logoutRoom();
            synchronized (SERVER.store) {
                for (int id : lives) SERVER.store.byId("lives", id).addProperty("is_live", false);
            }
        }
    }

    /** The streams someone who joins this Zego room now finds published in it. */
    public static List<String> streamsIn(String room) throws Exception {
        List<String> out = new ArrayList<>();
        boolean[] done = {false};
        ZegoLiveRoom audience = new ZegoLiveRoom();
        audience.loginRoom(room, 2, (code, streams) -> {
            for (ZegoStreamInfo s : streams) out.add(s.streamID);
            done[0] = true;
        });
        await(() -> done[0]);
        audience.logoutRoom();
        return out;
    }

    /** The newest row of a store table that matches, as a copy. */
    public static JsonObject newest(String table, Predicate<JsonObject> p) {
        synchronized (SERVER.store) {
            JsonObject out = null;
            for (JsonObject r : SERVER.store.table(table)) if (p.test(r)) out = r.deepCopy();
            return out;
        }
    }

    /** Waits for a popup window whose content holds the view id. */
    public static PopupWindow popup(int id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id) != null);
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Opens the main screen on the tab at this index (0 home ... 5 Me) and returns the tab's fragment (or page of its pager) of this type. */
    public static <T extends android.support.v4.app.Fragment> T tab(int index, Class<T> type) throws Exception {
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        android.widget.RadioGroup tabs = main.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(index).getId());
        Object[] found = new Object[1];
        await(() -> {
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
                for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c) && c.getView() != null) found[0] = c;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * The main screen's messages tab → the conversation whose row has this title (a chat card's sender, e.g. 呼叫经纪人),
     * opened as Android resolves the IM's rong:// address; returns the conversation's message list.
     */
    public static android.widget.ListView conversation(ADoorActivity home, String title) throws Exception {
        android.widget.RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(4).getId());
        android.widget.ListView[] found = new android.widget.ListView[1];
        await(() -> {
            for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew) found[0] = (android.widget.ListView) f.getView();
            }
            return found[0] != null;
        });
        android.widget.ListView list = found[0];
        await(() -> rows(list, android.R.id.text1).stream().anyMatch(t -> t.startsWith(title)));
        int row = 0;
        while (!rows(list, android.R.id.text1).get(row).startsWith(title)) row++;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent started = started(home);
        android.content.pm.ActivityInfo info = home.getPackageManager().resolveActivity(started, 0).activityInfo;
        started.setClassName(info.packageName, info.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        Activity chat = Robolectric.buildActivity(type, started).setup().get();
        android.view.ViewGroup content = chat.findViewById(android.R.id.content);
        android.widget.ListView messages = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        await(() -> messages.getAdapter().getCount() > 0);
        return messages;
    }
}
