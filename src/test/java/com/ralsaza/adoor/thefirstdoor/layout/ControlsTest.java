/*
 * Robolectric tests on a 360×780 dp screen check that chosen controls lie wholly on screen,
 * measure at least 48 dp each way and show a word. The screens checked are the look-house tab, the
 * me page for a client and then a broker, the client's settings screen and a broker's profile.
 * tab() taps a main-screen tab and waits for a laid-out page of the wanted type, assertControls()
 * checks the listed ids on it, and words() gathers each control's visible text. The block test
 * taps one control twice and checks both its label and the blacklist rows in the server store.
 */
package com.ralsaza.adoor.thefirstdoor.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SettingActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.LookHouseFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/**
 * The controls the jobs start from show on a 360×780 screen, each with its word and a
 * finger's size; also the block button on a broker's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ControlsTest {

    /**
     * Set before each test; the block test reads the signed-in user's saved token from its
     * preferences.
     */
    private MyApplication app;
    /**
     * The server's store, read here only while holding its monitor.
     */
    private final Store store = AppHost.SERVER.store;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    /** The main screen with the tab of this index tapped; returns its page (or a page inside it) once laid out. */
    private static <T extends Fragment> T tab(ADoorActivity main, int index, Class<T> type) throws Exception {
        ((RadioGroup) main.findViewById(R.id.adoor_tabs)).getChildAt(index).performClick();
        // The lambda cannot assign a local, so matches are collected in this list.
        List<T> page = new ArrayList<>();
        AppHost.await(() -> {
            // Each top-level fragment is searched along with its child fragments, so a page nested
            // inside a pager fragment is found as well.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                List<Fragment> all = new ArrayList<>(f.getChildFragmentManager().getFragments());
                all.add(f);
                // A width above zero means the view has been laid out; a page found before layout
                // would fail the size checks.
                for (Fragment g : all) if (type.isInstance(g) && g.getView() != null && g.getView().getWidth() > 0) page.add(type.cast(g));
            }
            return !page.isEmpty();
        });
        // Runs the work posted to the main looper after layout, so the sizes read next are
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        return page.get(0);
    }

    /** The words a view shows: its own text or prompt, or those of the text views inside it. */
    private static String words(View v) {
        // A hidden view adds nothing, so a control whose only label is gone counts as showing no
        // word.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // The text is used if it is non-empty, otherwise the hint, otherwise ""; an empty
            // field with the hint 搜索 yields "搜索".
            return (t.getText().length() > 0 ? t.getText() : t.getHint() == null ? "" : t.getHint()).toString();
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Children's words are joined with no separator, so a row with the texts 设 and 置
            // yields 设置.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(words(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Each control lies wholly on the screen, at least 48 dp each way, and shows a word. */
    private static void assertControls(View screen, int... ids) {
        // 48 dp in pixels; at a density of 2.0 this is 96 px.
        float finger = 48 * screen.getResources().getDisplayMetrics().density;
        for (int id : ids) {
            View v = screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            Rect seen = new Rect();
            // The visible rect equals the view's size only when no parent or screen edge clips it,
            // so a control cut off at the bottom fails here.
            assertTrue(name + " is on screen", v.isShown() && v.getGlobalVisibleRect(seen)
                    && seen.width() == v.getWidth() && seen.height() == v.getHeight());
            assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight(), v.getWidth() >= finger && v.getHeight() >= finger);
            // A label of spaces alone fails, because the words are trimmed first.
            assertFalse(name + " shows a word", words(v).trim().isEmpty());
        }
    }

    @Test
    public void theLookHouseTabTheMePagesAndTheSettingsShowTheirControlsWithAWord() throws Exception {
        AppHost.signIn("13800000001", "client");
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        // The child at index 3 of the tab group opens the look-house page.
        View hub = tab(main, 3, LookHouseFragment.class).getView();
        assertControls(hub, R.id.tv_new_house, R.id.tv_rent_house, R.id.tv_used_house, R.id.tv_owner_sale,
                R.id.tv_owner_rent, R.id.lookhouse_lookhouse, R.id.lookhouse_people, R.id.call_city,
                R.id.call_search_ll, R.id.call_citys);

        View me = tab(main, 5, MMySelfFragment.class).getView();
        assertControls(me, R.id.shangyin, R.id.contribute, R.id.yuyuekanfang, R.id.dingfang, R.id.zhanghu, R.id.c_fansLayout);
        // The client's settings entry: the word 设置 is part of the control that opens them.
        assertEquals("设置", words(me.findViewById(R.id.zhanghu)));
        me.findViewById(R.id.zhanghu).performClick();
        // The activity the tap started; it must be the settings screen.
        Activity settings = AppHost.next(main);
        assertTrue(settings instanceof SettingActivity);
        assertControls(settings.getWindow().getDecorView(), R.id.setting_blacklist, R.id.setting_message,
                R.id.setting_cache, R.id.setting_help, R.id.setting_feekback, R.id.setting_about, R.id.complain,
                R.id.setting_private, R.id.setting_agree);

        // After signing in as a broker, a new main screen is built and its me page must show the
        // broker's set of controls.
        AppHost.signIn("13800000002", "broker");
        main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        me = tab(main, 5, MMySelfFragment.class).getView();
        assertControls(me, R.id.yuyuekanfang, R.id.dingfang, R.id.zhanghu, R.id.liveManager, R.id.historyvoid,
                R.id.level, R.id.fansLayout);
    }

    /**
     * True when a blacklist row links the token's user, as the app_uid, to this broker, as the
     * black_app_uid.
     */
    private boolean blocked(String token, int broker) {
        synchronized (store) {
            // The token is mapped to its user's id through the store.
            int me = store.userOf(token).get("id").getAsInt();
            for (JsonObject b : store.table("blacklist")) {
                if (b.get("app_uid").getAsInt() == me && b.get("black_app_uid").getAsInt() == broker) return true;
            }
            return false;
        }
    }

    /** Its label says what a tap does, 拉黑 (1056) and then 解除拉黑 (1057). */
    @Test
    public void theBlockButtonOnABrokersProfileBlocksAndUnblocksHim() throws Exception {
        AppHost.signIn("13800001390", "client");
        // The token that sign-in saved, later used to find this client's blacklist rows.
        String token = PreferencesUtils.getString(app, "app_token");
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        // The recommend feed's row of one of his replays: tapping his name opens his profile.
        BNRecommendFrg feed = tab(main, 0, BNRecommendFrg.class);
        AppHost.tapFeedName((android.widget.ListView) feed.getView().findViewById(R.id.recycleview), "孙经纪");
        BNBorkerDetailActivity broker = (BNBorkerDetailActivity) AppHost.next(main);
        AppHost.awaitText(broker, R.id.nikename, "孙经纪");
        // The block control must pass the size and word checks before it is tapped.
        assertControls(broker.getWindow().getDecorView(), R.id.lahei);

        // The first tap blocks: the label turns to 解除拉黑 and a row for broker 600 appears; the
        // second tap reverses both.
        broker.findViewById(R.id.lahei).performClick();
        AppHost.awaitText(broker, R.id.lahei_text, "解除拉黑");
        assertTrue(blocked(token, 600));
        broker.findViewById(R.id.lahei).performClick();
        AppHost.awaitText(broker, R.id.lahei_text, "拉黑");
        assertFalse(blocked(token, 600));
    }
}
