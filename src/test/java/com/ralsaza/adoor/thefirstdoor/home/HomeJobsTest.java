package com.ralsaza.adoor.thefirstdoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.ForesShowEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeLatestEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNAttentionFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNForesShowFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewestFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import server.Store;

/** The home tab's four pages (recommended, followed, latest, trailers) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private ADoorActivity home;
    private ActivityController<ADoorActivity> main;

    @Before
    public void setUp() throws Exception {
        AppHost.consent();
    }

    /** Logs in, opens the main screen (home tab first) and returns the home tab's page of this class. */
    private <T extends Fragment> T page(String phone, Class<T> type) throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login(phone, "client"));
        main = Robolectric.buildActivity(ADoorActivity.class).setup();
        home = main.get();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the home tab");
    }

    /** The text of view id in each data row of the list (header and footer rows left out). */
    private static List<String> rows(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItemViewType(i) < 0) continue;
            out.add(((TextView) a.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static JsonObject reminder(int uid, int trailer) {
        synchronized (AppHost.SERVER.store) {
            for (JsonObject r : AppHost.SERVER.store.table("reminders")) {
                if (r.get("uid").getAsInt() == uid && r.get("live_trailer_id").getAsInt() == trailer) return r;
            }
            return null;
        }
    }

    /** Whether the view would show within its row: it and every parent up to the row are visible. */
    private static boolean shown(View row, View v) {
        for (; v != row; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return row.getVisibility() == View.VISIBLE;
    }

    /** The data item behind each data row of the list (header and footer rows left out). */
    private static List<Object> items(AdapterView<?> list) {
        List<Object> out = new ArrayList<>();
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) if (a.getItemViewType(i) >= 0) out.add(a.getItem(i));
        return out;
    }

    /** The adapter position (headers counted) of the first data row whose item matches. */
    private static int position(AdapterView<?> list, Predicate<Object> p) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) if (a.getItemViewType(i) >= 0 && p.test(a.getItem(i))) return i;
        return -1;
    }

    /** The store's rows of a table matching p (the store is shared with every area's seeds). */
    private static List<JsonObject> stored(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppHost.SERVER.store) {
            for (JsonObject r : AppHost.SERVER.store.table(table)) if (p.test(r)) out.add(r);
        }
        return out;
    }

    private static JsonObject byId(String table, int id) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.byId(table, id);
        }
    }

    /** The house a live or trailer is about. */
    private static JsonObject houseOf(String table, int id) {
        return byId("houses", byId(table, id).get("house_id").getAsInt());
    }

    /** The broker ids user uid follows. */
    private static Set<Integer> follows(int uid) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject f : stored("follows", f -> f.get("uid").getAsInt() == uid)) out.add(f.get("broker_uid").getAsInt());
        return out;
    }

    /** Asserts the live records are newest first and that none left out is newer than the last one shown. */
    private static void assertNewestFirst(List<Integer> shown, Predicate<JsonObject> kind) {
        List<String> times = new ArrayList<>();
        for (int id : shown) times.add(Store.str(byId("lives", id), "created_at"));
        for (int i = 1; i < times.size(); i++) assertTrue(times + " not newest first", times.get(i - 1).compareTo(times.get(i)) >= 0);
        assertEquals("rows repeat: " + shown, shown.size(), new HashSet<>(shown).size());
        for (JsonObject l : stored("lives", kind)) {
            if (!shown.contains(l.get("id").getAsInt())) assertTrue(Store.str(l, "created_at").compareTo(times.get(times.size() - 1)) <= 0);
        }
    }

    /** The reminder label of the trailer row whose item matches, null while there is none. */
    private static String remindLabel(AdapterView<?> list, Predicate<Object> p) {
        int row = position(list, p);
        if (row < 0) return null;
        return ((TextView) ((ListAdapter) list.getAdapter()).getView(row, null, list).findViewById(R.id.kaibotixing_tv)).getText().toString();
    }

    private static List<Integer> liveIds(AdapterView<?> grid) {
        List<Integer> out = new ArrayList<>();
        for (Object o : items(grid)) out.add(((HomeLatestEntity.DataBeanX.DataBean) o).live_record_id);
        return out;
    }

    private static int booked(int trailer) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.byId("trailers", trailer).get("appointment_num").getAsInt();
        }
    }

    @Test
    public void recommendedFeedShowsLivesThenReplaysBannerAndTrailerMarqueeWhoseReminderToggles() throws Exception {
        BNRecommendFrg rec = page("13800000001", BNRecommendFrg.class);
        AdapterView<?> list = (AdapterView<?>) rec.getView().findViewById(R.id.recycleview);
        AppHost.await(() -> rows(list, R.id.tv_live).contains("回放"));
        // Every live on air (the whole country before a city is picked) comes first, then the replays.
        List<String> names = rows(list, R.id.project_name), marks = rows(list, R.id.tv_live);
        int onAir = marks.lastIndexOf("直播中") + 1;
        assertEquals(stored("lives", l -> Store.bool(l, "is_live")).size(), onAir);
        assertEquals(Collections.nCopies(onAir, "直播中"), marks.subList(0, onAir));
        assertTrue(names.subList(0, onAir).containsAll(Arrays.asList("中关村小区", "望京花园")));
        assertEquals(Collections.nCopies(marks.size() - onAir, "回放"), marks.subList(onAir, marks.size()));
        // A live's row shows none of the trailer row's words.
        View live = ((ListAdapter) list.getAdapter()).getView(position(list, o -> true), null, list);
        for (int id : new int[]{R.id.dh_history, R.id.start_remind, R.id.foreshow_num, R.id.kaibotixing_tv}) {
            assertTrue(!shown(live, live.findViewById(id)));
        }
        assertTrue(shown(live, live.findViewById(R.id.tv_live)));

        // The header under XListView's own: the banner and the trailer marquee (current row on top).
        View header = ((ListAdapter) list.getAdapter()).getView(1, null, list);
        ViewGroup marquee = (ViewGroup) header.findViewById(R.id.vmLayout);
        ViewGroup banner = (ViewGroup) header.findViewById(R.id.rec_banner);
        // The banner shows one dot per seeded image, under its pager.
        AppHost.await(() -> marquee.getChildCount() == 2 && ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        View shown = marquee.getChildAt(1);
        assertEquals("天河公寓实景看房", ((TextView) shown.findViewById(R.id.tipview)).getText().toString());
        TextView remind = (TextView) shown.findViewById(R.id.started_to_remind);
        assertEquals("开播提醒", remind.getText().toString());
        assertNull(reminder(1, 1));

        remind.performClick();
        AppHost.await(() -> "取消提醒".equals(remind.getText().toString()));
        assertNotNull(reminder(1, 1));
        remind.performClick();
        AppHost.await(() -> "开播提醒".equals(remind.getText().toString()));
        assertNull(reminder(1, 1));
    }

    /** Back on the main screen (after watching a replay, say) with the feed's second page loaded, each record shows once. */
    @Test
    public void backOnTheRecommendedFeedAfterItsSecondPageEachRecordShowsOnce() throws Exception {
        BNRecommendFrg rec = page("13800000001", BNRecommendFrg.class);
        ListView list = rec.getView().findViewById(R.id.recycleview);
        AppHost.await(() -> rows(list, R.id.tv_live).contains("回放"));
        int first = items(list).size();
        // 查看更多 under the feed: the next page of replays.
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
        AppHost.await(() -> items(list).size() > first);
        main.pause().stop().restart().start().resume();
        AppHost.settle();
        List<Integer> ids = new ArrayList<>();
        for (Object o : items(list)) ids.add(((HomeRecEntity.DataBean.HomeDataBean) o).getId());
        assertEquals("rows repeat: " + ids, ids.size(), new HashSet<>(ids).size());
    }

    @Test
    public void followedBrokersTrailerAndReplayAndGuessYouLikeFromOthers() throws Exception {
        BNAttentionFrg followed = page("13800000001", BNAttentionFrg.class);
        AdapterView<?> list = (AdapterView<?>) followed.getView().findViewById(R.id.recycleview);
        AdapterView<?> like = (AdapterView<?>) list.findViewById(R.id.mrecyclerView);
        Set<Integer> mine = follows(1);
        assertEquals(new HashSet<>(Arrays.asList(3)), mine);
        String now = Store.now();
        int coming = stored("trailers", t -> t.get("broker_uid").getAsInt() == 3 && Store.str(t, "premiere_at").compareTo(now) > 0).size();
        int replays = stored("lives", l -> l.get("broker_uid").getAsInt() == 3 && !Store.bool(l, "is_live")).size();
        int others = stored("lives", l -> !mine.contains(l.get("broker_uid").getAsInt()) && l.get("broker_uid").getAsInt() != 1).size();
        AppHost.await(() -> rows(list, R.id.tv_live).size() == coming + replays && like.getAdapter().getCount() == Math.min(10, others));
        // User 1 follows broker 3: his upcoming trailer of 天河公寓, then the replays of his houses.
        List<String> marks = rows(list, R.id.tv_live), names = rows(list, R.id.project_name);
        assertEquals("天河公寓", names.get(0));
        assertEquals(Collections.nCopies(coming, "预告"), marks.subList(0, coming));
        assertEquals(Collections.nCopies(replays, "回放"), marks.subList(coming, marks.size()));
        Set<String> his = new HashSet<>();
        for (JsonObject h : stored("houses", h -> h.get("broker_uid").getAsInt() == 3)) his.add(Store.str(h, "project_name"));
        assertTrue(names + " not all of broker 3", his.containsAll(names));
        for (Object o : items(list)) assertEquals(3, ((HomeAttentionEntity.DataBean) o).getBroker_uid());
        // Guess you like: lives of brokers user 1 does not follow, those on air (broker 2's) first.
        for (Object o : items(like)) {
            int broker = ((HomeAttentionEntity.DataBean) o).getBroker_uid();
            assertTrue(broker != 1 && !mine.contains(broker));
        }
        List<String> liked = rows(like, R.id.project_name), likeMarks = rows(like, R.id.tv_live);
        assertEquals(Arrays.asList("直播中", "直播中"), likeMarks.subList(0, 2));
        assertEquals(new HashSet<>(Arrays.asList("望京花园", "中关村小区")), new HashSet<>(liked.subList(0, 2)));
        assertTrue(!likeMarks.subList(2, likeMarks.size()).contains("直播中"));
    }

    /** A tap on the 猜你喜欢 block under the followed list, off its rows, opens nothing. */
    @Test
    public void tappingTheGuessYouLikeBlockOffItsRowsOpensNothing() throws Exception {
        BNAttentionFrg followed = page("13800000001", BNAttentionFrg.class);
        ListView list = followed.getView().findViewById(R.id.recycleview);
        AppHost.await(() -> !items(list).isEmpty());
        // The block is the page's footer, last in the list, and a tap on it reaches the list.
        int block = list.getAdapter().getCount() - 1;
        assertTrue(list.getAdapter().isEnabled(block));
        list.performItemClick(list.getAdapter().getView(block, null, list), block, list.getItemIdAtPosition(block));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void latestFilteredBySecondHandAndTappingTheLiveEntersItsRoom() throws Exception {
        BNNewestFrg latest = page("13800000004", BNNewestFrg.class);
        AdapterView<?> g = ((PullToRefreshGridView) latest.getView().findViewById(R.id.custom_recyclerview)).getRefreshableView();
        AppHost.await(() -> !items(g).isEmpty());
        assertNewestFirst(liveIds(g), l -> true);

        Predicate<Integer> secondHand = id -> "second".equals(Store.str(houseOf("lives", id), "house_type"));
        ((SegmentControlView) latest.getView().findViewById(R.id.segentcontrolview)).getChildAt(3).performClick();
        AppHost.await(() -> !liveIds(g).isEmpty() && liveIds(g).stream().allMatch(secondHand));
        List<Integer> ids = liveIds(g);
        assertEquals(Collections.nCopies(ids.size(), "二手房"), rows(g, R.id.house_type));
        assertNewestFirst(ids, l -> secondHand.test(l.get("id").getAsInt()));

        // The newest second-hand live on air enters its room with what 1106 hands over.
        int row = position(g, o -> Store.bool(byId("lives", ((HomeLatestEntity.DataBeanX.DataBean) o).live_record_id), "is_live"));
        JsonObject live = byId("lives", ids.get(row));
        assertEquals(Store.str(houseOf("lives", ids.get(row)), "project_name"), rows(g, R.id.tv_project).get(row));
        g.performItemClick(null, row, 0);
        Intent[] started = new Intent[1];
        AppHost.await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(BN_PlayActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(Store.str(live, "id"), started[0].getStringExtra("live_record_id"));
        assertEquals(Store.str(live, "stream_id"), started[0].getStringExtra("streamID"));
        assertEquals(Store.str(live, "chatroom_id"), started[0].getStringExtra("targetId"));
        assertEquals(Store.str(live, "broker_uid"), started[0].getStringExtra("userid"));
        assertTrue(started[0].getBooleanExtra("is_first_join", false));
    }

    @Test
    public void trailersFilteredByHouseTypeAndRemindMeTogglesTheStoreAndTheRow() throws Exception {
        BNForesShowFrg trailers = page("13800000004", BNForesShowFrg.class);
        AdapterView<?> list = (AdapterView<?>) trailers.getView().findViewById(R.id.recycleview);
        String now = Store.now();
        int upcoming = stored("trailers", t -> Store.str(t, "premiere_at").compareTo(now) > 0).size();
        AppHost.await(() -> rows(list, R.id.project_name).size() == Math.min(10, upcoming));
        // Soonest first: 天河公寓 (2030-01-01) before 望京花园 (2030-02-01).
        List<String> times = new ArrayList<>();
        for (Object o : items(list)) times.add(Store.str(byId("trailers", ((ForesShowEntity.DataBean) o).getLive_trailer_id()), "premiere_at"));
        for (int i = 1; i < times.size(); i++) assertTrue(times + " not soonest first", times.get(i - 1).compareTo(times.get(i)) <= 0);
        List<String> names = rows(list, R.id.project_name);
        assertTrue(names.toString(), names.indexOf("天河公寓") >= 0 && names.indexOf("天河公寓") < names.indexOf("望京花园"));

        // The 新房 segment leaves only new houses' trailers, 望京花园's (trailer 100) among them.
        Predicate<Object> isNew = o -> "new".equals(Store.str(houseOf("trailers", ((ForesShowEntity.DataBean) o).getLive_trailer_id()), "house_type"));
        Predicate<Object> t100 = o -> ((ForesShowEntity.DataBean) o).getLive_trailer_id() == 100;
        ((SegmentControlView) trailers.getView().findViewById(R.id.segentcontrolview)).getChildAt(1).performClick();
        AppHost.await(() -> position(list, t100) >= 0 && items(list).stream().allMatch(isNew));
        int row = position(list, t100);
        assertEquals("开播提醒", remindLabel(list, t100));
        assertNull(reminder(4, 100));
        int booked = booked(100);

        ((ListAdapter) list.getAdapter()).getView(row, null, list).findViewById(R.id.kaibotixing).performClick();
        // The reply reloads the list, which then shows the server's state.
        AppHost.await(() -> reminder(4, 100) != null && "取消提醒".equals(remindLabel(list, t100)));
        assertEquals(booked + 1, booked(100));
    }
}
