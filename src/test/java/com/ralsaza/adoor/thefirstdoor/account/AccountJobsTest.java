/*
 * Robolectric tests of the account screens reached from the main screen's Me tab: profile editing,
 * switching from broker to client, logging out, message settings and the blacklist. Each test
 * signs a seeded account in through AppHost, builds ADoorActivity, opens the Me page with mePage
 * and follows started screens with AppHost.next. Results are checked both on screen and in the
 * test server's store, and each direct read of that store here is made inside synchronized
 * (store).
 */
package com.ralsaza.adoor.thefirstdoor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BlackListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ChangeStatusActivity;
import com.ralsaza.adoor.thefirstdoor.activity.EditSelfActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MessageManageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SettingActivity;
import com.ralsaza.adoor.thefirstdoor.entity.BlackListEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Editing the profile, switching identity, logging out, message settings and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private MyApplication app;
    /**
     * This is the same Store object the test server answers from, so the asserts see what the
     * app's requests changed on the server.
     */
    private final Store store = AppHost.SERVER.store;

    @Before
    public void setUp() throws Exception {
        // Consent runs the application's init before each test and returns the application, which
        // is kept for reading its preferences.
        app = AppHost.consent();
    }

    /** The main screen on its Me tab. */
    private Fragment mePage(ADoorActivity main) throws Exception {
        // Child 5 of the tab group is the Me tab. Checking it makes the activity attach
        // MMySelfFragment, which can happen after check returns, so the fragment and its view are
        // polled for; the one-element array lets the lambda hand back the result.
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(5).getId());
        Fragment[] me = new Fragment[1];
        AppHost.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MMySelfFragment) me[0] = f;
            return me[0] != null && me[0].getView() != null;
        });
        return me[0];
    }

    /** Taps the sex row and then the dialog's button of this sex. */
    private static void pickSex(Activity screen, int sex) {
        // ll_sex is passed through AppHost.reach before the tap; the dialog that opens is the
        // latest dialog, and the given radio id is tapped inside it.
        AppHost.reach(screen.findViewById(R.id.ll_sex)).performClick();
        ShadowDialog.getLatestDialog().findViewById(sex).performClick();
    }

    /**
     * The qualifier fixes the screen at 360 by 780 dp, so the visibility checks on the edit screen
     * run at a known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void editedNicknameAndSexAreSavedAndShownWhenTheProfileReloads() throws Exception {
        String token = AppHost.signIn("13800000410", "client");
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        Fragment me = mePage(main);
        me.getView().findViewById(R.id.self_edit).performClick();
        EditSelfActivity screen = (EditSelfActivity) AppHost.next(main);
        EditText nick = (EditText) screen.findViewById(R.id.mysel_nike);
        // The edit screen fills in the nickname from the server after it opens, so the field is
        // awaited rather than read at once.
        AppHost.await(() -> "用户0410".equals(nick.getText().toString()));
        // Once the avatar has loaded, the name still shows on opening and the rows below keep their size.
        AppHost.await(() -> ((ImageView) screen.findViewById(R.id.ivItemPortrait)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns true only when part of the nickname field is on screen once
        // the avatar has been drawn.
        assertTrue(nick.getGlobalVisibleRect(new Rect()));
        AppHost.reach(screen.findViewById(R.id.tv_note));

        ((EditText) AppHost.reach(nick)).setText("  小安  ");
        // The nickname is typed with spaces around it; male and then female are picked, and only
        // the later choice is saved.
        pickSex(screen, R.id.rb_male);
        AppHost.awaitText(screen, R.id.tv_sex, "男");
        pickSex(screen, R.id.rb_female);
        AppHost.awaitText(screen, R.id.tv_sex, "女");
        // r_text saves; the screen finishes once the server has answered, and the success toast is
        // the latest toast by then.
        screen.findViewById(R.id.r_text).performClick();
        AppHost.await(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the name without the typed spaces and the sex as female, and the same
        // trimmed name is stored locally under RIM_nickname.
        assertEquals("小安", Store.str(AppHost.user(token), "nickname"));
        assertEquals("female", Store.str(AppHost.user(token), "sex"));
        assertEquals("小安", PreferencesUtils.getString(app, "RIM_nickname"));

        // The Me page's head shows the new name too (1257), and the edit screen reloads it.
        me.onResume();
        AppHost.awaitText(me.getView(), R.id.nike_name, "小安");
        me.getView().findViewById(R.id.self_edit).performClick();
        EditSelfActivity again = (EditSelfActivity) AppHost.next(main);
        EditText shown = (EditText) again.findViewById(R.id.mysel_nike);
        AppHost.await(() -> "小安".equals(shown.getText().toString()));
    }

    @Test
    public void brokerSwitchesToClientAndTheMePageTurnsToTheClientView() throws Exception {
        String token = AppHost.signIn("13800000400", "broker");
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        Fragment me = mePage(main);
        // The level view shows for a broker; after the switch it is GONE on this same fragment.
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.level).getVisibility());

        me.getView().findViewById(R.id.change_status).performClick();
        Activity change = AppHost.next(main);
        assertTrue(change instanceof ChangeStatusActivity);
        // isbroker on ChangeStatusActivity sends the switch; the screen finishes when it is done,
        // and the server then holds ident client.
        change.findViewById(R.id.isbroker).performClick();
        AppHost.await(change::isFinishing);

        assertEquals("client", Store.str(AppHost.user(token), "ident"));
        // isBroker is read with default true, so the wait passes only when the key is stored as
        // false, not when it is missing.
        AppHost.await(() -> !PreferencesUtils.getBoolean(app, "isBroker", true));
        // The main screen is not recreated: ADoorActivity.instance is still this activity, and the
        // existing Me page updates in place.
        assertSame(main, ADoorActivity.instance);
        assertEquals(View.GONE, me.getView().findViewById(R.id.level).getVisibility());
    }

    @Test
    public void logoutClearsTheTokenOpensLoginAndEndsTheSession() throws Exception {
        String token = AppHost.signIn("13800000411", "client");
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        // zhanghu on the Me page opens SettingActivity.
        mePage(main).getView().findViewById(R.id.zhanghu).performClick();
        Activity settings = AppHost.next(main);
        assertTrue(settings instanceof SettingActivity);

        settings.findViewById(R.id.exitLogin).performClick();
        // The exit confirmation is the application's latest PopupWindow, and text_quit confirms
        // it.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.text_quit).performClick();

        // The default of null tells a removed token apart from an emptied one; logout must leave
        // an empty string.
        assertEquals("", PreferencesUtils.getString(app, "app_token", null));
        assertTrue(AppHost.next(settings) instanceof LoginActivity);
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The server drops the session, so the old token no longer finds a user; this is polled
        // because the request completes later.
        AppHost.await(() -> AppHost.user(token) == null);
    }

    @Test
    public void strangerToggleIsStoredAndUnblockingRemovesTheUserFromTheBlacklist() throws Exception {
        String token = AppHost.signIn("13800000401", "client");
        ADoorActivity main = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        mePage(main).getView().findViewById(R.id.zhanghu).performClick();
        SettingActivity settings = (SettingActivity) AppHost.next(main);

        settings.findViewById(R.id.setting_message).performClick();
        Activity messages = AppHost.next(settings);
        assertTrue(messages instanceof MessageManageActivity);
        CheckBox accept = (CheckBox) messages.findViewById(R.id.accept);
        // accept becomes checked once the screen has loaded the server's flags; one tap must store
        // stranger_flag 1.
        AppHost.await(accept::isChecked);
        accept.performClick();
        AppHost.await(() -> flag(token) == 1);
        // The message settings are opened again so their state comes from the server: attention is
        // checked and accept is not.
        settings.findViewById(R.id.setting_message).performClick();
        Activity reopened = AppHost.next(settings);
        AppHost.await(((CheckBox) reopened.findViewById(R.id.attention))::isChecked);
        assertFalse(((CheckBox) reopened.findViewById(R.id.accept)).isChecked());

        settings.findViewById(R.id.setting_blacklist).performClick();
        Activity black = AppHost.next(settings);
        assertTrue(black instanceof BlackListActivity);
        ListView list = (ListView) black.findViewById(R.id.black_list);
        // The list has header views, so its adapter is a HeaderViewListAdapter: position
        // getHeadersCount() is the first data row, and the wrapped adapter's count leaves the
        // headers out.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        AppHost.await(() -> rows.getWrappedAdapter().getCount() == 2);
        assertEquals("赵先生", ((BlackListEntity.DataBean) rows.getItem(rows.getHeadersCount())).appuser.nickname);

        // The row's swipe menu ("解除拉黑") is laid out right of its content.
        ViewGroup row = (ViewGroup) rows.getView(rows.getHeadersCount(), null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        // After the first row's menu button is tapped, one row remains and it is the other blocked
        // user; the server no longer holds the blacklist row with id 401.
        AppHost.await(() -> rows.getWrappedAdapter().getCount() == 1);
        assertEquals("李经纪", ((BlackListEntity.DataBean) rows.getItem(rows.getHeadersCount())).appuser.nickname);
        synchronized (store) {
            assertNull(store.find("blacklist", "id", "401"));
        }
    }

    /** Two brokers blocked from their profiles; both unblocked in the blacklist before the first answer is back. */
    @Test
    public void twoRowsUnblockedOneRightAfterTheOtherBothLeaveTheBlacklist() throws Exception {
        String token = AppHost.signIn("13800000412", "client");
        // AppHost.tab shows tab 0 of the main screen and returns its feed fragment; the main
        // screen is taken from the fragment for later navigation.
        BNRecommendFrg feed = AppHost.tab(0, BNRecommendFrg.class);
        ADoorActivity main = (ADoorActivity) feed.getActivity();
        ListView rec = (ListView) feed.getView().findViewById(R.id.recycleview);
        // For each of two brokers, tapping the feed name opens the profile, lahei blocks him, and
        // the button's label changes once the server has agreed.
        for (String name : new String[]{"孙经纪", "秦经纪"}) {
            AppHost.tapFeedName(rec, name);
            Activity broker = AppHost.next(main);
            assertTrue(broker instanceof BNBorkerDetailActivity);
            AppHost.awaitText(broker, R.id.nikename, name);
            broker.findViewById(R.id.lahei).performClick();
            AppHost.awaitText(broker, R.id.lahei_text, "解除拉黑");
        }

        mePage(main).getView().findViewById(R.id.zhanghu).performClick();
        SettingActivity settings = (SettingActivity) AppHost.next(main);
        settings.findViewById(R.id.setting_blacklist).performClick();
        Activity black = AppHost.next(settings);
        ListView list = (ListView) black.findViewById(R.id.black_list);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        AppHost.await(() -> rows.getWrappedAdapter().getCount() == 2);
        // Both rows' menu buttons are tapped back to back with no wait, so the second tap is made
        // while the first request is still out; each row view is drawn fresh at its position past
        // the headers.
        for (int i = 0; i < 2; i++) {
            ViewGroup row = (ViewGroup) rows.getView(rows.getHeadersCount() + i, null, list);
            ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        }
        AppHost.await(() -> rows.getWrappedAdapter().getCount() == 0);
        // Once the list is empty, settle lets any late replies run, and the count is checked
        // again, so a reply that refilled the list would fail the test.
        AppHost.settle();
        assertEquals(0, rows.getWrappedAdapter().getCount());
        synchronized (store) {
            // No blacklist row may remain whose app_uid is this user's id.
            assertNull(store.find("blacklist", "app_uid", Store.str(store.userOf(token), "id")));
        }
    }

    /**
     * Reads this user's stranger_flag from the server; with no message_flags row for the user, it
     * returns 0.
     */
    private int flag(String token) {
        synchronized (store) {
            JsonObject f = store.find("message_flags", "app_uid", Store.str(store.userOf(token), "id"));
            return f == null ? 0 : f.get("stranger_flag").getAsInt();
        }
    }
}
