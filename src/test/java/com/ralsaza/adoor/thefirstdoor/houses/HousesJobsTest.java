package com.ralsaza.adoor.thefirstdoor.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.NearbyGoodHouseAct;
import com.ralsaza.adoor.thefirstdoor.entity.NearHouseEntity;
import com.ralsaza.adoor.thefirstdoor.find.FindJobsTest;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRentHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNUsedHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.TopicCreateFragment;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CacheUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.DomeOverCityActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.DomesticFrag;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** The listings pages of MAIN's second tab "房源", filtered by the chosen city and the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class HousesJobsTest {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        PreferencesUtils.putString(app, "app_token", AppHost.login("13800000001", "client"));
    }

    /** Opens MAIN with the city the city picker cached (0: none picked), shows the second tab and its pager's page. */
    private <T extends Fragment> T listingsPage(int cityId, int index, Class<T> type) {
        CacheUtils.saveObject(app, cityId == 0 ? null : new Gson().fromJson("{\"id\":" + cityId + "}", CityBean.class), CacheUtils.CITYBEAN);
        return listingsPage(Robolectric.buildActivity(ADoorActivity.class).setup().get(), index, type);
    }

    /** Shows MAIN's second tab and its pager's page. */
    private static <T extends Fragment> T listingsPage(ADoorActivity main, int index, Class<T> type) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.adoor_tabs)).getChildAt(1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment) || !tab.isVisible()) continue;
            ((ViewPager) ((ViewGroup) tab.getView()).getChildAt(1)).setCurrentItem(index);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The project names the list's rows show (headers and footers left out). */
    private static List<String> shown(AdapterView<ListAdapter> list, int projectId) {
        ListAdapter a = list.getAdapter();
        int from = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        int to = a.getCount() - (list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0);
        List<String> out = new ArrayList<>();
        for (int i = from; i < to; i++) {
            out.add(((TextView) a.getView(i, null, list).findViewById(projectId)).getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static AdapterView<ListAdapter> list(Fragment page) {
        return (AdapterView<ListAdapter>) page.getView().findViewById(R.id.recycleview);
    }

    /** Waits for rows with these names, tapping the list's 查看更多 for the next page while they are not all shown. */
    private static void awaitShown(AdapterView<ListAdapter> list, String... names) throws Exception {
        AppHost.await(() -> {
            List<String> rows = shown(list, R.id.project_name);
            if (rows.containsAll(Arrays.asList(names))) return true;
            TextView more = (TextView) ((ViewGroup) ((ListView) list).getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
            if (!rows.isEmpty() && more.getVisibility() == View.VISIBLE && "查看更多".contentEquals(more.getText())) more.performClick();
            return false;
        });
    }

    /** The houses of the store with this project name. */
    private static List<JsonObject> houses(String name) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppHost.SERVER.store) {
            for (JsonObject h : AppHost.SERVER.store.table("houses")) if (name.equals(Store.str(h, "project_name"))) out.add(h);
        }
        return out;
    }

    /** Whether every house of the store that a row names is of this type and city. */
    private static boolean allOf(List<String> names, String type, String city) {
        for (String name : names) {
            for (JsonObject h : houses(name)) if (!type.equals(Store.str(h, "house_type")) || !city.equals(Store.str(h, "city_id"))) return false;
        }
        return true;
    }

    private static CheckBox find(View v, String text) {
        if (v instanceof CheckBox && text.contentEquals(((CheckBox) v).getText())) return (CheckBox) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox c = find(((ViewGroup) v).getChildAt(i), text);
            if (c != null) return c;
        }
        return null;
    }

    @Test
    public void newHousesOfTheCityAndThePriceChosenInTheDrawer() throws Exception {
        BNNewHouseFrg page = listingsPage(11, 0, BNNewHouseFrg.class);
        AdapterView<ListAdapter> list = list(page);
        awaitShown(list, "望京花园", "中关村壹号", "朝阳公园别墅");
        // Only Beijing's new houses (not 珠江新城公馆 of Guangzhou, nor the second-hand 中关村小区).
        assertTrue(allOf(shown(list, R.id.project_name), "new", "11"));

        // The header's 筛选 opens the drawer; ticking a price there posts the drawer's choices.
        tick(page, R.id.filter_new, "4-5万/㎡");

        // The list starts again with Beijing's new houses of 4-5万 per ㎡ alone, 中关村壹号 (45000元/㎡) among them.
        AppHost.await(() -> !shown(list, R.id.project_name).contains("望京花园") && shown(list, R.id.project_name).contains("中关村壹号"));
        List<String> priced = shown(list, R.id.project_name);
        assertTrue(allOf(priced, "new", "11"));
        for (String name : priced) {
            for (JsonObject h : houses(name)) {
                int price = Integer.parseInt(Store.str(h, "price"));
                assertTrue(name + " " + price, price >= 40000 && price <= 50000);
            }
        }
    }

    /** The page's 筛选 opens the drawer, where this choice is ticked. */
    private static void tick(Fragment page, int drawerId, String choice) {
        page.getView().findViewById(R.id.fift).performClick();
        View drawer = page.getActivity().findViewById(drawerId);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        drawer.layout(0, 0, 1080, drawer.getMeasuredHeight());
        find(drawer, choice).performClick();
    }

    /**
     * 简装 ticked in the drawer on the second-hand and the rental page, then 北京 picked on the 看房 tab: the pages show
     * no filter chip when the user comes back, and they list the city's houses, 精装 ones too.
     */
    @Test
    public void pickingACityDropsTheFiltersOfTheSecondHandAndRentalPages() throws Exception {
        CacheUtils.saveObject(app, null, CacheUtils.CITYBEAN);
        ActivityController<ADoorActivity> main = Robolectric.buildActivity(ADoorActivity.class).setup();
        BNUsedHouseFrg used = listingsPage(main.get(), 1, BNUsedHouseFrg.class);
        awaitShown(list(used), "中关村小区", "望京西园");
        tick(used, R.id.filter_used, "简装");
        AppHost.await(() -> !shown(list(used), R.id.project_name).contains("望京西园") && shown(list(used), R.id.project_name).contains("中关村小区"));
        BNRentHouseFrg rent = listingsPage(main.get(), 2, BNRentHouseFrg.class);
        awaitShown(list(rent), "越秀小区", "南湖公寓");
        tick(rent, R.id.filter_rent, "简装");
        AppHost.await(() -> !shown(list(rent), R.id.project_name).contains("南湖公寓") && shown(list(rent), R.id.project_name).contains("越秀小区"));

        // 看房's city opens the picker over MAIN, as Android does: MAIN pauses and stops, and comes back once 北京 is picked.
        FindJobsTest.tap(FindJobsTest.hub(main.get()), R.id.call_city);
        main.pause().stop();
        DomeOverCityActivity picker = (DomeOverCityActivity) AppHost.next(main.get());
        DomesticFrag domestic = FindJobsTest.fragment(picker.getSupportFragmentManager().getFragments(), DomesticFrag.class);
        ExpandableListView cities = (ExpandableListView) domestic.getView().findViewById(R.id.elv_city_list);
        AdapterView<?> hot = (AdapterView<?>) cities.getAdapter().getView(0, null, cities).findViewById(R.id.gv_hot_city);
        AppHost.await(() -> FindJobsTest.names(hot).contains("北京"));
        int beijing = FindJobsTest.names(hot).indexOf("北京");
        hot.performItemClick(hot.getAdapter().getView(beijing, null, hot), beijing, beijing);
        assertTrue(picker.isFinishing());
        main.restart().start().resume();
        ((RadioButton) ((RadioGroup) main.get().findViewById(R.id.adoor_tabs)).getChildAt(1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((RecyclerView) rent.getView().findViewById(R.id.rv_filters)).getAdapter().getItemCount());
        awaitShown(list(rent), "南湖公寓");
        assertTrue(allOf(shown(list(rent), R.id.project_name), "rent", "11"));
        BNUsedHouseFrg back = listingsPage(main.get(), 1, BNUsedHouseFrg.class);
        assertEquals(0, ((RecyclerView) back.getView().findViewById(R.id.rv_filters)).getAdapter().getItemCount());
        awaitShown(list(back), "望京西园");
        assertTrue(allOf(shown(list(back), R.id.project_name), "second", "11"));
    }

    /** Turning the phone on the 房源 tab (MAIN is made anew) leaves one tab's page on screen, the checked tab's. */
    @Test
    public void turningThePhoneOnTheListingsTabShowsOneTabsPage() throws Exception {
        ActivityController<ADoorActivity> controller = Robolectric.buildActivity(ADoorActivity.class).setup();
        ((RadioButton) ((RadioGroup) controller.get().findViewById(R.id.adoor_tabs)).getChildAt(1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ADoorActivity main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.adoor_tabs);
        String checked = Arrays.asList("推荐", "新房").get(tabs.indexOfChild(main.findViewById(tabs.getCheckedRadioButtonId())));
        List<String> shown = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) shown.add(tab instanceof ADoorActivity.PagerFragment ? tab.getArguments().getStringArray("titles")[0] : tab.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList(checked), shown);
    }

    @Test
    public void beforeACityIsPickedTheListsShowTheWholeCountry() throws Exception {
        // The pages post city_id 90001, the whole country.
        awaitShown(list(listingsPage(0, 0, BNNewHouseFrg.class)), "望京花园", "珠江新城公馆");
    }

    @Test
    public void secondHandHousesOfTheCity() throws Exception {
        AdapterView<ListAdapter> list = list(listingsPage(11, 1, BNUsedHouseFrg.class));
        awaitShown(list, "中关村小区", "望京西园");
        assertTrue(allOf(shown(list, R.id.project_name), "second", "11"));
    }

    @Test
    public void rentalsOfTheCityAndTheMostWatchedNearby() throws Exception {
        BNRentHouseFrg page = listingsPage(21, 2, BNRentHouseFrg.class);
        AdapterView<ListAdapter> list = list(page);
        awaitShown(list, "天河公寓", "越秀小区");
        assertTrue(allOf(shown(list, R.id.project_name), "rent", "21"));
        // The header's banner: the city's most watched rental first.
        AdapterView<?> banner = (AdapterView<?>) page.getView().findViewById(R.id.fancyCoverFlow);
        AppHost.await(() -> banner.getAdapter().getCount() > 0);
        assertEquals("越秀小区", ((NearHouseEntity.DataBean) banner.getAdapter().getItem(0)).getProject_name());

        page.getView().findViewById(R.id.nearby_goodhouse).performClick();
        NearbyGoodHouseAct nearby = (NearbyGoodHouseAct) AppHost.next(page.getActivity());
        @SuppressWarnings("unchecked")
        AdapterView<ListAdapter> grid = (AdapterView<ListAdapter>)
                ((com.handmark.pulltorefresh.library.PullToRefreshGridView) nearby.findViewById(R.id.sift_show)).getRefreshableView();
        AppHost.await(() -> grid.getAdapter().getCount() >= 2);
        assertEquals(Arrays.asList("越秀小区", "天河公寓"), shown(grid, R.id.tv_project).subList(0, 2));
    }

    /** 合租 ticked in the rental drawer lists the city's shared rentals only: 越秀小区, not the whole-flat 天河公寓. */
    @Test
    public void rentalsOfTheRentTypeChosenInTheDrawer() throws Exception {
        BNRentHouseFrg rent = listingsPage(21, 2, BNRentHouseFrg.class);
        awaitShown(list(rent), "天河公寓", "越秀小区");
        tick(rent, R.id.filter_rent, "合租");
        AppHost.await(() -> !shown(list(rent), R.id.project_name).contains("天河公寓") && shown(list(rent), R.id.project_name).contains("越秀小区"));
    }

    /** A tap on the header of the second-hand or rental list (banner and filter bar, not a row) opens nothing. */
    @Test
    public void tappingTheListHeaderOfSecondHandOrRentalsOpensNothing() throws Exception {
        for (Fragment page : Arrays.asList(listingsPage(11, 1, BNUsedHouseFrg.class), listingsPage(21, 2, BNRentHouseFrg.class))) {
            ListView list = (ListView) list(page);
            AppHost.await(() -> !shown(list, R.id.project_name).isEmpty());
            // Position 1 is the page's own header under XListView's; a tap there reaches the list.
            assertTrue(list.getAdapter().isEnabled(1));
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getItemIdAtPosition(1));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, shadowOf(page.getActivity()).getNextStartedActivity());
        }
    }

    @Test
    public void topicProjectsOfTheCity() throws Exception {
        AdapterView<ListAdapter> list = list(listingsPage(22, 3, TopicCreateFragment.class));
        awaitShown(list, "南山湾专题");
        for (String type : shown(list, R.id.house_type)) assertEquals("话题", type);
    }

    /** A city without topic projects shows recommended lives instead; a recommended row's share opens the share screen for its house. */
    @Test
    public void aRecommendedLiveOnAnEmptyTopicPageIsShared() throws Exception {
        TopicCreateFragment page = listingsPage(11, 3, TopicCreateFragment.class);
        ListView list = (ListView) list(page);
        View head = null;
        for (int i = 0; head == null && i < list.getHeaderViewsCount(); i++) head = list.getAdapter().getView(i, null, list).findViewById(R.id.recommend);
        @SuppressWarnings("unchecked")
        AdapterView<ListAdapter> recommend = (AdapterView<ListAdapter>) head;
        AppHost.await(() -> recommend.getVisibility() == View.VISIBLE && recommend.getAdapter() != null && recommend.getAdapter().getCount() > 0);
        View row = recommend.getAdapter().getView(0, null, recommend);
        row.findViewById(R.id.share).performClick();
        Intent share = AppHost.started(page.getActivity());
        assertEquals(ShareLiveAct.class.getName(), share.getComponent().getClassName());
        assertEquals(AppHost.text(row, R.id.project_name), share.getStringExtra("project_name"));
    }

    /** A tap on the topics list's header (banner, area and filters above the rows) is no row: it opens nothing. */
    @Test
    public void tappingTheTopicsHeaderOpensNothing() throws Exception {
        TopicCreateFragment page = listingsPage(22, 3, TopicCreateFragment.class);
        ListView list = (ListView) list(page);
        awaitShown(list, "南山湾专题");
        // Position 0 is the pull-down header, position 1 the page's header.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
    }

    /** Coming back to the topics page shows the whole city again, so the area picked before shows no more. */
    @Test
    public void comingBackToTheTopicsPageDropsThePickedAreaAndItsLabel() throws Exception {
        TopicCreateFragment page = listingsPage(22, 3, TopicCreateFragment.class);
        ListView list = (ListView) list(page);
        awaitShown(list, "南山湾专题");
        page.getView().findViewById(R.id.loction).performClick();
        ListView areas = (ListView) AppHost.popup(R.id.lv_area).getContentView().findViewById(R.id.lv_area);
        AppHost.await(() -> AppHost.rows(areas, R.id.tv_name).contains("福田"));
        int futian = AppHost.rows(areas, R.id.tv_name).indexOf("福田");
        areas.performItemClick(areas.getAdapter().getView(futian, null, areas), futian, futian);
        AppHost.await(() -> shown(list, R.id.project_name).isEmpty());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_quyu).getVisibility());

        ViewPager pager = (ViewPager) page.getView().getParent();
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(3);
        awaitShown(list, "南山湾专题");
        assertTrue(page.getView().findViewById(R.id.tv_quyu).getVisibility() != View.VISIBLE);
    }
}
