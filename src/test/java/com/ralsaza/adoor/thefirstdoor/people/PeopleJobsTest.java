/*
 * Robolectric tests that drive the app's people screens against the in-process server that AppHost
 * holds, and read that server's Store directly to check results. Each test gets the application
 * from AppHost.consent, then signs in, either by writing a token from AppHost.login into
 * preferences or through AppHost.signIn. It opens a tab, taps through to a profile, a fans list or
 * a replay's chat, and compares the text on screen with the store. The follows and fans helpers
 * read the store's follows table while holding the store's monitor, as the cleanup in the last
 * test does. Each follow toggle is checked on screen and in that table, and each follow a test
 * makes is undone before it ends.
 */
package com.ralsaza.adoor.thefirstdoor.people;

import static com.ralsaza.adoor.thefirstdoor.AppHost.awaitText;
import static com.ralsaza.adoor.thefirstdoor.AppHost.rows;
import static com.ralsaza.adoor.thefirstdoor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BFansActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LookingselfActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyHistoryLiveActivity;
import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.PeopleInfoFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.PeopleReViewFrg;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.InviteHistoryPlayingActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** A broker's profile from the home feed, a user's profile from my replay's chat, my fans from the Me page. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /**
     * Set anew before each test; login uses it as the context for preferences.
     */
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    /**
     * Saves the token that AppHost.login returns for this phone and ident under "app_token" in the
     * app's preferences, where the screens' requests can pick it up.
     */
    private void login(String phone, String ident) throws Exception {
        PreferencesUtils.putString(app, "app_token", AppHost.login(phone, ident));
    }

    /**
     * Takes the fragment at this index from the pager's FragmentPagerAdapter and returns only once
     * its view exists, so callers can look up views inside it.
     */
    private static Fragment page(Activity a, int pagerId, int index) throws Exception {
        ViewPager pager = a.findViewById(pagerId);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        AppHost.await(() -> f.getView() != null);
        return f;
    }

    /**
     * True only if some follows row has uid as the follower and target as broker_uid. For example,
     * follows(601, 600) becomes true after the client 601 taps follow on broker 600's profile.
     */
    private static boolean follows(int uid, int target) {
        Store store = AppHost.SERVER.store;
        synchronized (store) {
            for (JsonObject f : store.table("follows")) {
                if (f.get("uid").getAsInt() == uid && f.get("broker_uid").getAsInt() == target) return true;
            }
        }
        return false;
    }

    /**
     * Counts the follows rows whose broker_uid is target, whoever the follower is. Tests compare
     * the screens' fan counts with this number rather than a fixed one.
     */
    private static int fans(int target) {
        Store store = AppHost.SERVER.store;
        synchronized (store) {
            int n = 0;
            for (JsonObject f : store.table("follows")) if (f.get("broker_uid").getAsInt() == target) n++;
            return n;
        }
    }

    @Test
    public void aBrokersProfileShowsHisLivesInfoAndReviewsAndTheFollowToggles() throws Exception {
        // Signed in as the client whose uid the follow checks below expect to be 601.
        login("13800000601", "client");
        // The recommend feed's row of one of his replays: tapping his name opens his profile.
        BNRecommendFrg feed = AppHost.tab(0, BNRecommendFrg.class);
        AppHost.tapFeedName((ListView) feed.getView().findViewById(R.id.recycleview), "孙经纪");
        // The activity that the feed's activity started when the name was tapped.
        Activity opened = AppHost.next(feed.getActivity());
        assertTrue(opened instanceof BNBorkerDetailActivity);
        BNBorkerDetailActivity broker = (BNBorkerDetailActivity) opened;
        View head = broker.getWindow().getDecorView();
        awaitText(head, R.id.nikename, "孙经纪");
        assertEquals("ID:600", text(head, R.id.userid));
        assertEquals("关注", text(head, R.id.attention_text));
        // Not on air and he has shown houses before: the invite button is offered.
        AppHost.await(() -> broker.findViewById(R.id.invite_living).getVisibility() == View.VISIBLE);

        View lives = page(broker, R.id.vp, 0).getView();
        ListView list = lives.findViewById(R.id.voide_list);
        // Waits for exactly two replays; the names are then compared in list order.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("望京花园", "中关村小区"), rows(list, R.id.project_name));

        View info = page(broker, R.id.vp, 1).getView();
        awaitText(info, R.id.iwanttosay, "十年朝阳看房经验");
        assertEquals("北京 朝阳", text(info, R.id.address));
        // The info tab's fan count must match the store before any follow is made here.
        assertEquals(String.valueOf(fans(600)), text(info, R.id.fans));

        // Selects the reviews tab before its page is read.
        broker.findViewById(R.id.three).performClick();
        ListView reviews = page(broker, R.id.vp, 2).getView().findViewById(R.id.lv_review);
        AppHost.await(() -> rows(reviews, R.id.desc_tv).contains("讲解很细致"));

        // The count taken before the tap lets the follow be checked as exactly one more fan. The
        // second tap unfollows, so this test leaves the follows table as it found it.
        int before = fans(600);
        broker.findViewById(R.id.attention).performClick();
        awaitText(head, R.id.attention_text, "已关注");
        assertTrue(follows(601, 600));
        assertEquals(before + 1, fans(600));
        broker.findViewById(R.id.attention).performClick();
        awaitText(head, R.id.attention_text, "关注");
        assertFalse(follows(601, 600));

        broker.findViewById(R.id.invite_living).performClick();
        // A one-element array lets the lambda store the started intent for use after await
        // returns.
        Intent[] next = new Intent[1];
        AppHost.await(() -> (next[0] = shadowOf(broker).getNextStartedActivity()) != null);
        assertEquals(InviteHistoryPlayingActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The fragment of this type that the activity's fragment manager holds, once its view is made. */
    private static Fragment held(FragmentActivity a, Class<? extends Fragment> type) throws Exception {
        // Scans the fragment manager's fragments until one of the type has a view. If several
        // match, the last one in the list wins. After a recreate, fragments got through page()
        // would be the old instances, so the new ones are looked up here.
        Fragment[] found = new Fragment[1];
        AppHost.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return found[0];
    }

    /** When the phone turns on a broker's profile, its info and reviews tabs still show that broker's. */
    @Test
    public void aBrokersProfileKeepsHisInfoAndReviewsWhenThePhoneTurns() throws Exception {
        login("13800000601", "client");
        BNRecommendFrg feed = AppHost.tab(0, BNRecommendFrg.class);
        AppHost.tapFeedName((ListView) feed.getView().findViewById(R.id.recycleview), "孙经纪");
        // Builds a fresh controller from the intent that AppHost.started returns for the feed's
        // activity, so that the test can drive a recreate. setup takes the activity to resumed.
        ActivityController<BNBorkerDetailActivity> broker =
                Robolectric.buildActivity(BNBorkerDetailActivity.class, AppHost.started(feed.getActivity())).setup();
        broker.get().findViewById(R.id.three).performClick();
        // Runs the main looper's pending work after the tab click and again after the recreate, so
        // that the assertions see the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        broker.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        awaitText(held(broker.get(), PeopleInfoFragment.class).getView(), R.id.iwanttosay, "十年朝阳看房经验");
        ListView reviews = held(broker.get(), PeopleReViewFrg.class).getView().findViewById(R.id.lv_review);
        AppHost.await(() -> rows(reviews, R.id.desc_tv).contains("讲解很细致"));
    }

    @Test
    public void aReplaysChatOpensTheSendersProfileWhereTheFollowToggles() throws Exception {
        // Signed in as broker 600, who is the follower in the checks below.
        AppHost.signIn("13800000600", "broker");
        // Me page → 历史直播 → my replays → the replay of 望京花园 opens its chat record.
        MMySelfFragment me = AppHost.tab(5, MMySelfFragment.class);
        me.getView().findViewById(R.id.historyvoid).performClick();
        Activity history = AppHost.next(me.getActivity());
        assertTrue(history instanceof MyHistoryLiveActivity);
        ViewPager pages = history.findViewById(R.id.analyze_viewpager);
        // The replays page is selected before its fragment is fetched.
        pages.setCurrentItem(1);
        ListView replays = page(history, R.id.analyze_viewpager, 1).getView().findViewById(R.id.voide_list);
        // Waits until the adapter holds at least one row besides headers and footers.
        AppHost.await(() -> replays.getAdapter() != null && replays.getAdapter().getCount() > replays.getHeaderViewsCount() + replays.getFooterViewsCount());
        // The scan covers only data rows, and the last replay whose live_record_id is 600 wins. i
        // is an adapter position that counts headers, and it is passed as both the position and
        // the id.
        int row = -1;
        for (int i = replays.getHeaderViewsCount(); i < replays.getAdapter().getCount() - replays.getFooterViewsCount(); i++) {
            Object item = replays.getAdapter().getItem(i);
            if (item instanceof HisLiveEntity.DataBean.HistoryListBean && ((HisLiveEntity.DataBean.HistoryListBean) item).live_record_id == 600) row = i;
        }
        replays.performItemClick(null, row, row);
        Activity opened = AppHost.next(history);
        assertTrue(opened instanceof LookingselfActivity);
        LookingselfActivity chat = (LookingselfActivity) opened;
        assertEquals("望京花园直播回放记录", text(chat.getWindow().getDecorView(), R.id.main_title));
        ListView list = chat.findViewById(R.id.list_people);
        AppHost.await(() -> rows(list, R.id.message_content).size() == 2);
        // Oldest first; the other replay's message is not here.
        assertEquals(Arrays.asList("这套还有吗", "还有，欢迎来看"), rows(list, R.id.message_content));
        assertEquals("聊天信息(2)", text(chat.getWindow().getDecorView(), R.id.num));

        // Position 1 of the chat adapter, header rows included.
        list.performItemClick(null, 1, 1);
        Activity user = AppHost.next(chat);
        assertTrue(user instanceof UserDetailActivity);
        View v = user.getWindow().getDecorView();
        awaitText(v, R.id.nikename, "郑先生");
        assertEquals("广东 广州 天河", text(v, R.id.address));
        assertEquals("关注", text(v, R.id.attention_text));

        user.findViewById(R.id.attention).performClick();
        awaitText(v, R.id.attention_text, "已关注");
        // Follower 600, the signed-in broker; target 602.
        assertTrue(follows(600, 602));
        user.findViewById(R.id.attention).performClick();
        awaitText(v, R.id.attention_text, "关注");
        assertFalse(follows(600, 602));
    }

    /** The Me page shows my name, ID and fan count from 1258, and its fans row opens my fans with my uid; a fan followed back there. */
    @Test
    public void theMePageShowsMyHeadAndItsFansRowListsMyFansWhomIFollowBack() throws Exception {
        AppHost.signIn("13800000600", "broker");
        MMySelfFragment me = AppHost.tab(5, MMySelfFragment.class);
        View page = me.getView();
        awaitText(page, R.id.nike_name, "孙经纪");
        assertEquals("ID:600", text(page, R.id.userid));
        assertEquals(String.valueOf(fans(600)), text(page, R.id.tvFans));

        page.findViewById(R.id.fansLayout).performClick();
        Activity fansPage = AppHost.next(me.getActivity());
        assertTrue(fansPage instanceof BFansActivity);
        // The uid travels as the string extra app_uid.
        assertEquals("600", fansPage.getIntent().getStringExtra("app_uid"));
        ListView fans = fansPage.findViewById(R.id.toplist);
        // Waits until the list shows as many nicknames as the store has fans for 600.
        AppHost.await(() -> rows(fans, R.id.nickname).size() == fans(600));
        assertTrue(rows(fans, R.id.nickname).contains("郑先生"));

        // Follow back from the fan's row.
        int row = rows(fans, R.id.nickname).indexOf("郑先生");
        // indexOf gives the row among data rows only, so the header count is added to get the
        // adapter position. getView with a null convertView builds a new row view, and its button
        // is clicked directly.
        int headers = fans.getHeaderViewsCount();
        fans.getAdapter().getView(headers + row, null, fans).findViewById(R.id.btn_attention).performClick();
        AppHost.await(() -> follows(600, 602));
        // Removes the follow-back row under the store's lock. The chat test expects 600 not to
        // follow 602 at the start.
        synchronized (AppHost.SERVER.store) { // as it was, for the other tests
            AppHost.SERVER.store.table("follows").removeIf(f -> f.get("uid").getAsInt() == 600 && f.get("broker_uid").getAsInt() == 602);
        }
    }
}
