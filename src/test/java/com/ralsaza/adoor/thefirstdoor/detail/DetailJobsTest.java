package com.ralsaza.adoor.thefirstdoor.detail;

import static com.ralsaza.adoor.thefirstdoor.AppHost.awaitText;
import static com.ralsaza.adoor.thefirstdoor.AppHost.rows;
import static com.ralsaza.adoor.thefirstdoor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.entity.ForesShowEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNForesShowFrg;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SimilarityAct;
import com.ralsaza.adoor.thefirstdoor.activity.TopicDetailsActivity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.AMapShowActivity;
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

/** House detail and follow, similar houses, following a house, the trailer reminder: from the 房源 and home tabs. */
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

    /** 房源 tab, the page at this index (all cities), the row of this house: its 详情 opens the house page. */
    private static Activity fromList(int index, String name) throws Exception {
        return AppHost.next(tapRow(index, name));
    }

    /** 房源 tab, the page at this index (all cities): taps the 详情 of this house's row and returns the main screen. */
    private static Activity tapRow(int index, String name) throws Exception {
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.adoor_tabs)).getChildAt(1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?>[] list = new AdapterView<?>[1];
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment) || !tab.isVisible()) continue;
            ViewPager pager = (ViewPager) ((ViewGroup) tab.getView()).getChildAt(1);
            pager.setCurrentItem(index);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f.getClass() == page.getClass()) list[0] = f.getView().findViewById(R.id.recycleview);
        }
        View[] row = new View[1];
        AppHost.await(() -> {
            Adapter a = list[0].getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                View v = a.getView(i, null, list[0]);
                TextView t = v == null ? null : v.findViewById(R.id.project_name);
                if (t != null && name.contentEquals(t.getText())) row[0] = v;
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.house_info).performClick();
        return main;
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
        // Each 房源 page's row opens its kind of house page.
        Activity used = fromList(1, "中关村小区"), rent = fromList(2, "天河公寓"), topic = fromList(3, "南山湾专题");
        assertTrue(used instanceof HouseOldInfoActivity && rent instanceof HouseRentInfoActivity && topic instanceof TopicDetailsActivity);
        awaitText(used, R.id.house_name, "中关村小区");
        awaitText(rent, R.id.house_name, "天河公寓");
        awaitText(topic, R.id.house_name, "南山湾专题");
        HouseNewInfoActivity house = (HouseNewInfoActivity) fromList(0, "望京花园");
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

    /** Share and 更多 tapped as soon as a new house's page opens wait for the page; once it has loaded, share opens the share screen. */
    @Test
    public void sharingANewHouseBeforeItsPageHasLoadedWaitsForIt() throws Exception {
        Activity main = tapRow(0, "望京花园"), house;
        synchronized (AppHost.SERVER.store) {
            // The server has not answered yet: the page has not loaded.
            house = AppHost.next(main);
            house.findViewById(R.id.share).performClick();
            house.findViewById(R.id.tv_more_house).performClick();
        }
        assertNull(shadowOf(house).getNextStartedActivity());
        awaitText(house, R.id.house_name, "望京花园");
        house.findViewById(R.id.share).performClick();
        Intent share = AppHost.started(house);
        assertEquals(ShareLiveAct.class.getName(), share.getComponent().getClassName());
        assertEquals("望京花园", share.getStringExtra("project_name"));
    }

    @Test
    public void similarHousesAreTheLivesOfHousesWithTheSameProperty() throws Exception {
        Activity house = fromList(0, "望京花园");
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

    /** The 地图 of a new house's address opens the house on the map (AMap). */
    @Test
    public void theMapOfANewHouseOpensFromItsPage() throws Exception {
        Activity house = fromList(0, "望京花园");
        awaitText(house, R.id.house_name, "望京花园");
        house.findViewById(R.id.tv_ditu).performClick();
        Activity forward = AppHost.next(house);
        assertTrue(forward.isFinishing());
        Intent map = AppHost.started(forward);
        assertEquals(AMapShowActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("望京花园", map.getStringExtra("house_name"));
    }

    /** The heart on a rental's page follows it (the followed-house lists have no opener in this version: README). */
    @Test
    public void aRentalIsFollowedFromItsPage() throws Exception {
        login("13800000001");
        Activity rent = fromList(2, "天河公寓");
        awaitText(rent, R.id.tv_guanzhu, "0关注");
        rent.findViewById(R.id.attention_core).performClick();
        awaitText(rent, R.id.tv_guanzhu, "1关注");
        assertTrue(stored("house_follows", 1, "house_id", 3));
    }

    @Test
    public void aTrailerShowsItsHouseAndTheStartReminderToggles() throws Exception {
        login("13800000004");
        // The home tab's 预告 page: the rental's trailer row opens the trailer page.
        BNForesShowFrg trailers = AppHost.tab(0, BNForesShowFrg.class);
        tapTrailer(trailers, 1);
        Activity trailer = AppHost.next(trailers.getActivity());
        assertTrue(trailer instanceof ForeRentInfoActivity);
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

    /** Waits for the trailer's row on the 预告 page and taps it. */
    private static void tapTrailer(BNForesShowFrg trailers, int trailerId) throws Exception {
        AdapterView<?> list = trailers.getView().findViewById(R.id.recycleview);
        int[] row = {-1};
        AppHost.await(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof ForesShowEntity.DataBean && ((ForesShowEntity.DataBean) item).getLive_trailer_id() == trailerId) row[0] = i;
            }
            return row[0] >= 0;
        });
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
    }

    /** The trailer page's share icon tapped before the trailer has loaded waits for it; then it shares the trailer. */
    @Test
    public void sharingATrailerBeforeItHasLoadedWaitsForIt() throws Exception {
        BNForesShowFrg trailers = AppHost.tab(0, BNForesShowFrg.class);
        tapTrailer(trailers, 1);
        Activity trailer;
        synchronized (AppHost.SERVER.store) {
            // The server has not answered yet: the trailer has not loaded.
            trailer = AppHost.next(trailers.getActivity());
            trailer.findViewById(R.id.image_share).performClick();
        }
        assertNull(shadowOf(trailer).getNextStartedActivity());
        awaitText(trailer, R.id.house_name, "天河公寓");
        trailer.findViewById(R.id.image_share).performClick();
        Intent share = AppHost.started(trailer);
        assertEquals(ShareLiveAct.class.getName(), share.getComponent().getClassName());
        assertEquals("天河公寓", share.getStringExtra("project_name"));
    }
}
