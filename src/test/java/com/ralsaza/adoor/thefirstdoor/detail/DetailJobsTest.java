package com.ralsaza.adoor.thefirstdoor.detail;

import static com.ralsaza.adoor.thefirstdoor.AppHost.awaitText;
import static com.ralsaza.adoor.thefirstdoor.AppHost.rows;
import static com.ralsaza.adoor.thefirstdoor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AttendNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.AttentionHMoreActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyFollowActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SimilarityAct;
import com.ralsaza.adoor.thefirstdoor.activity.TopicDetailsActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** J30 house detail and follow, J31 similar houses, J32 followed houses, J33 trailer reminder. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    private void login(String phone) throws Exception {
        PreferencesUtils.putString(app, "app_token", AppHost.login(phone, "client"));
    }

    /** Starts a screen with the extras its in-tree caller passes (name, value, ...). */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether the server holds a row of this user with this key and value. */
    private static boolean stored(String table, int uid, String key, int value) {
        Store store = AppHost.SERVER.store;
        synchronized (store) {
            for (JsonObject r : store.table(table)) {
                if (r.get("uid").getAsInt() == uid && r.get(key).getAsInt() == value) return true;
            }
        }
        return false;
    }

    @Test
    public void detailScreensShowTheHouseAndTheHeartTogglesMyFollow() throws Exception {
        login("13800000004");
        // Extras as the list adapters (BNNewHouseAdapter, the house manager) pass them.
        awaitText(start(HouseOldInfoActivity.class, "house_id", "2", "map", "livemanage"), R.id.house_name, "中关村小区");
        awaitText(start(HouseRentInfoActivity.class, "house_id", "3", "map", "livemanage"), R.id.house_name, "天河公寓");
        awaitText(start(TopicDetailsActivity.class, "house_id", "4", "map", "livemanage"), R.id.house_name, "南山湾专题");
        HouseNewInfoActivity house = start(HouseNewInfoActivity.class, "house_id", "1", "map", "livemanage");
        awaitText(house, R.id.house_name, "望京花园");
        assertEquals("望京置业", text(house, R.id.house_develpter));
        assertEquals("65000元/㎡", text(house, R.id.house_price));
        assertEquals("直播中", text(house, R.id.is_live));
        assertEquals("王经纪", text(house, R.id.tv_people));
        assertEquals("3关注", text(house, R.id.tv_guanzhu));

        house.findViewById(R.id.attention_core).performClick();
        awaitText(house, R.id.tv_guanzhu, "4关注");
        assertTrue(stored("house_follows", 4, "house_id", 1));
        house.findViewById(R.id.attention_core).performClick();
        awaitText(house, R.id.tv_guanzhu, "3关注");
        assertFalse(stored("house_follows", 4, "house_id", 1));
    }

    @Test
    public void similarHousesAreTheLivesOfHousesWithTheSameProperty() throws Exception {
        HouseNewInfoActivity house = start(HouseNewInfoActivity.class, "house_id", "1", "map", "livemanage");
        awaitText(house, R.id.house_name, "望京花园");
        house.findViewById(R.id.tv_more_house).performClick();
        Activity similar = AppHost.next(house);
        assertTrue(similar instanceof SimilarityAct);
        GridView grid = ((PullToRefreshGridView) similar.findViewById(R.id.sift_show)).getRefreshableView();
        AppHost.await(() -> grid.getAdapter().getCount() > 0);
        // 住宅: the live of 望京花园 and the replay of 中关村小区; the 公寓 天河公寓 is left out.
        List<String> names = rows(grid, R.id.tv_project);
        assertTrue(names.contains("望京花园"));
        assertTrue(names.contains("中关村小区"));
        assertFalse(names.contains("天河公寓"));
    }

    @Test
    public void aFollowedHouseIsListedInMyFollowsAndOpensFromThem() throws Exception {
        login("13800000001");
        HouseRentInfoActivity rent = start(HouseRentInfoActivity.class, "house_id", "3", "map", "livemanage");
        awaitText(rent, R.id.tv_guanzhu, "0关注");
        rent.findViewById(R.id.attention_core).performClick();
        awaitText(rent, R.id.tv_guanzhu, "1关注");
        assertTrue(stored("house_follows", 1, "house_id", 3));

        // Newest follow first; 望京花园 is followed in the seed.
        ViewPager pager = start(MyFollowActivity.class).findViewById(R.id.analyze_viewpager);
        AppHost.await(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView() != null);
        ListView followed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycleview);
        AppHost.await(() -> rows(followed, R.id.tv_projectname).size() == 2);
        assertEquals(Arrays.asList("天河公寓", "望京花园"), rows(followed, R.id.tv_projectname));

        // The home feed opens the followed-houses list without extras.
        AttentionHMoreActivity more = start(AttentionHMoreActivity.class);
        ListView list = more.findViewById(R.id.house_more);
        AppHost.await(() -> rows(list, R.id.progress_name).size() == 2);
        assertEquals(Arrays.asList("天河公寓", "望京花园"), rows(list, R.id.progress_name));
        list.performItemClick(null, 1, 1);
        Activity page = AppHost.next(more);
        assertTrue(page instanceof AttendNewInfoActivity);
        awaitText(page, R.id.house_name, "望京花园");
        assertEquals("王经纪", text(page, R.id.nickname));
    }

    @Test
    public void aTrailerShowsItsHouseAndTheStartReminderToggles() throws Exception {
        login("13800000004");
        // Extras as the trailer list passes them for a rental.
        Activity trailer = start(ForeRentInfoActivity.class, "Live_trailer_id", "1", "map", "livemanage");
        awaitText(trailer, R.id.house_name, "天河公寓");
        assertEquals("天河公寓实景看房", text(trailer, R.id.house_introduction));
        assertEquals("已有0人预约", text(trailer, R.id.foreshow_num));
        assertEquals("开播提醒", text(trailer, R.id.kaibotixing_tv));

        trailer.findViewById(R.id.kaibotixing).performClick();
        awaitText(trailer, R.id.kaibotixing_tv, "取消提醒");
        assertTrue(stored("reminders", 4, "live_trailer_id", 1));
        trailer.findViewById(R.id.kaibotixing).performClick();
        awaitText(trailer, R.id.kaibotixing_tv, "开播提醒");
        assertFalse(stored("reminders", 4, "live_trailer_id", 1));
    }
}
