/*
 * Robolectric tests for the 看房 tab: each test gets a fresh application from setUp, may store a
 * login token, then builds the main activity through hub() and drives the tab by tapping its
 * views. Screens the hub opens are read back through AppHost.started (the intent) or AppHost.next
 * (the running activity), then checked or driven further. Every tap goes through tap(), which
 * first lets more than 600 ms of wall-clock time pass, so the hub's 500 ms repeat-tap guard never
 * swallows a click. The public static helpers hub, fragment, tap and names take no state from this
 * class, so other test classes can call them.
 */
package com.ralsaza.adoor.thefirstdoor.find;

import static com.ralsaza.adoor.thefirstdoor.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.HireHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty;
import com.ralsaza.adoor.thefirstdoor.activity.SaleHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.home.CallBrokerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.LookHouseFragment;
import com.ralsaza.adoor.thefirstdoor.activity.publishfragment.BNInviteRentHouseFragment;
import com.ralsaza.adoor.thefirstdoor.activity.order.MyOrderActivity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeSearchBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CacheUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.DomeOverCityActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.DomesticFrag;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OverseaFrag;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** MAIN's 看房 tab (LookHouseFragment), its city picker and its search. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * Context for preferences and the city cache; replaced before every test by setUp.
     */
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    /**
     * Each call overwrites the "app_token" preference, so a later call switches the user, as the
     * third test does midway on the same hub.
     */
    private void loginAs(String phone) throws Exception {
        PreferencesUtils.putString(app, "app_token", AppHost.login(phone, "client"));
    }

    /** MAIN with its fourth tab, 看房, shown. */
    private static LookHouseFragment hub() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the tab is checked.
        return hub(Robolectric.buildActivity(ADoorActivity.class).setup().get());
    }

    /** This MAIN's fourth tab, 看房, shown. */
    public static LookHouseFragment hub(ADoorActivity main) {
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.adoor_tabs)).getChildAt(3)).setChecked(true);
        // Idling the main looper runs the posted fragment work, so the tab's fragment is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // getFragments lists only this manager's own fragments, not those nested inside them.
        return fragment(main.getSupportFragmentManager().getFragments(), LookHouseFragment.class);
    }

    public static <T extends Fragment> T fragment(List<Fragment> all, Class<T> type) {
        // isInstance also matches subclasses; if several fragments match, the first in list order
        // wins.
        for (Fragment f : all) if (type.isInstance(f)) return type.cast(f);
        // An AssertionError makes a missing fragment fail as a test assertion rather than as a
        // later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a hub button; the hub drops taps within 500 ms of the previous one, so that much time passes first. */
    public static void tap(LookHouseFragment hub, int id) throws Exception {
        // Real time, not the Robolectric clock: with from = 1000 the click happens only once the
        // clock reads 1601 or more, 100 ms beyond the guard window, so each tap costs over 0.6 s.
        long from = System.currentTimeMillis();
        AppHost.await(() -> System.currentTimeMillis() - from > 600);
        // getView is null until the fragment's view is created; performClick runs the listener at
        // once on this thread.
        hub.getView().findViewById(id).performClick();
    }

    private static void assertStarts(LookHouseFragment hub, int id, Class<?> screen) throws Exception {
        tap(hub, id);
        // Compares only the class name of the most recently started intent's component, not its
        // extras.
        assertEquals(screen.getName(), started(hub.getActivity()).getComponent().getClassName());
    }

    public static List<String> names(AdapterView<?> grid) {
        List<String> out = new ArrayList<>();
        // A null adapter yields an empty list instead of throwing; the adapter is fetched again on
        // each pass, so a swap mid-loop is picked up.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Items must be CityBean or search result beans; any other item type throws
            // ClassCastException.
            out.add(item instanceof CityBean ? ((CityBean) item).getName() : ((HomeSearchBean.DataBeanX.DataBean) item).getProject_name());
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void pickingAHotCityShowsItOnTheHubAndKeepsIt() throws Exception {
        LookHouseFragment hub = hub();
        tap(hub, R.id.call_city);
        DomeOverCityActivity picker = (DomeOverCityActivity) AppHost.next(hub.getActivity());
        // Taken once before the tabs are switched; the same fragments are searched for both grids
        // below.
        List<Fragment> pages = picker.getSupportFragmentManager().getFragments();

        // The 国内 / 海外 switch turns the pages.
        AppHost.settle();
        ViewGroup tabs = picker.findViewById(R.id.scc_control);
        ViewPager pager = picker.findViewById(R.id.vp_pager);
        // The second child of the switch must be the 海外 tab for the clicks below to mean what they
        // assert.
        assertEquals("海外", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        AdapterView<?> overseas = (AdapterView<?>) fragment(pages, OverseaFrag.class).getView().findViewById(R.id.gv_hot_city);
        AppHost.await(() -> names(overseas).contains("悉尼"));
        assertFalse(names(overseas).contains("北京"));
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Hot cities: the domestic ones with houses; the grid sits in the city list's header.
        ExpandableListView list = (ExpandableListView) fragment(pages, DomesticFrag.class).getView().findViewById(R.id.elv_city_list);
        // Position 0 of the list's adapter is its header, so inflating it yields the view holding
        // the hot-city grid.
        AdapterView<?> hot = (AdapterView<?>) list.getAdapter().getView(0, null, list).findViewById(R.id.gv_hot_city);
        AppHost.await(() -> names(hot).contains("北京") && names(hot).contains("广州"));
        assertFalse(names(hot).contains("悉尼"));
        int i = names(hot).indexOf("广州");
        // Position and id are both the city's index; if 广州 is the third name, the click passes
        // position 2 and id 2.
        hot.performItemClick(hot.getAdapter().getView(i, null, hot), i, i);

        assertTrue(picker.isFinishing());
        assertEquals("广州", ((TextView) hub.getView().findViewById(R.id.call_city)).getText().toString());
        // The pick must also persist: the cached bean is read back under CITYBEAN, so a pick that
        // only changed the label fails here.
        CityBean saved = (CityBean) CacheUtils.readObject(app, CacheUtils.CITYBEAN);
        assertEquals(21, saved.getId());
        assertEquals("广州", saved.getName());
    }

    @Test
    public void searchingAHotKeywordListsTheMatchingHouses() throws Exception {
        LookHouseFragment hub = hub();
        tap(hub, R.id.call_search_ll);
        HomeSearchActivty search = (HomeSearchActivty) AppHost.next(hub.getActivity());
        TagFlowLayout tags = (TagFlowLayout) search.findViewById(R.id.hot_search);
        // Waits until at least two tags exist before searching them by text.
        AppHost.await(() -> tags.getChildCount() >= 2);
        View wangjing = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each tag is a ViewGroup whose first child is the TextView holding its word.
            TextView tv = (TextView) ((android.view.ViewGroup) tags.getChildAt(i)).getChildAt(0);
            // contentEquals compares with the CharSequence directly; if several tags read 望京, the
            // last one is kept.
            if ("望京".contentEquals(tv.getText())) wangjing = tags.getChildAt(i);
        }
        // If no tag reads 望京, wangjing is still null and this click throws, failing the test.
        wangjing.performClick();

        AdapterView<?> results = (AdapterView<?>) search.findViewById(R.id.gvLive);
        AppHost.await(() -> names(results).contains("望京花园"));
        assertFalse(names(results).contains("中关村壹号"));
        assertEquals(View.VISIBLE, results.getVisibility());
        // Picks below the results come from 1232.
        AdapterView<?> picks = (AdapterView<?>) search.findViewById(R.id.recommend);
        AppHost.await(() -> picks.getAdapter().getCount() > 0);
    }

    @Test
    public void theHubShowsItsImagesAndItsShortcutsOpenTheirScreens() throws Exception {
        loginAs("13800000501");
        LookHouseFragment hub = hub();
        // The pager is the first child of the banner container.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) hub.getView().findViewById(R.id.lookhouse_banner)).getChildAt(0);
        AppHost.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);

        // No open call: buying a new house opens the call form.
        assertStarts(hub, R.id.tv_new_house, BNInviteNewHouseAct.class);
        assertStarts(hub, R.id.tv_owner_sale, SaleHouseActivity.class);
        assertStarts(hub, R.id.tv_owner_rent, HireHouseActivity.class);
        assertStarts(hub, R.id.radar_image, CallBrokerActivity.class);

        // A user whose call is still open is told so, and offered the order list instead.
        loginAs("13800000500");
        // The same hub is reused; only the stored token differs from the taps above.
        tap(hub, R.id.tv_new_house);
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) pop.findViewById(R.id.content_tv)).getText().toString().contains("正在呼叫中"));
        // Confirming must both open the order list and close the dialog, checked below.
        pop.findViewById(R.id.ok_tv).performClick();
        assertEquals(MyOrderActivity.class.getName(), started(hub.getActivity()).getComponent().getClassName());
        assertFalse(pop.isShowing());
    }

    /** After the radar's 呼叫经纪人 screen turns with the 租房 tab chosen, that tab's form alone shows, once. */
    @Test
    public void theRadarsCallScreenShowsOneFormAfterThePhoneTurns() throws Exception {
        loginAs("13800000501");
        LookHouseFragment hub = hub();
        tap(hub, R.id.radar_image);
        Intent intent = started(hub.getActivity());
        // Built from the intent the hub started, so the call screen gets the same extras it would
        // in the app.
        org.robolectric.android.controller.ActivityController<CallBrokerActivity> call =
                Robolectric.buildActivity(CallBrokerActivity.class, intent).setup();
        call.get().findViewById(R.id.see_rent_house).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate runs a configuration change, destroying the activity and restoring its
        // fragments from saved state.
        call.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        // Counts only added, unhidden fragments; a restored form and a newly added one both
        // visible would give a size of 2.
        for (Fragment f : call.get().getSupportFragmentManager().getFragments()) if (f.isAdded() && !f.isHidden()) shown.add(f);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof BNInviteRentHouseFragment);
    }
}
