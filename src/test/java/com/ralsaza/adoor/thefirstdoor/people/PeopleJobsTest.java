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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AttentionPMoreActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BFansActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.CFansActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LookingselfActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyFollowActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.MyFollowUserFrg;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.InviteHistoryPlayingActivity;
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

/** J35 a broker's profile, J36 a user's profile from a replay's chat, J37 my fans and the people I follow. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    private void login(String phone, String ident) throws Exception {
        PreferencesUtils.putString(app, "app_token", AppHost.login(phone, ident));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Fragment page(Activity a, int pagerId, int index) throws Exception {
        ViewPager pager = a.findViewById(pagerId);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        AppHost.await(() -> f.getView() != null);
        return f;
    }

    private static boolean follows(int uid, int target) {
        Store store = AppHost.SERVER.store;
        synchronized (store) {
            for (JsonObject f : store.table("follows")) {
                if (f.get("uid").getAsInt() == uid && f.get("broker_uid").getAsInt() == target) return true;
            }
        }
        return false;
    }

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
        login("13800000601", "client");
        // As the recommend feed's broker banner opens it: only broker_id.
        BNBorkerDetailActivity broker = start(BNBorkerDetailActivity.class, new Intent().putExtra("broker_id", 600));
        View head = broker.getWindow().getDecorView();
        awaitText(head, R.id.nikename, "孙经纪");
        assertEquals("ID:600", text(head, R.id.userid));
        assertEquals("关注", text(head, R.id.attention_text));
        // Not on air and he has shown houses before: the invite button is offered.
        AppHost.await(() -> broker.findViewById(R.id.invite_living).getVisibility() == View.VISIBLE);

        View lives = page(broker, R.id.vp, 0).getView();
        ListView list = lives.findViewById(R.id.voide_list);
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("望京花园", "中关村小区"), rows(list, R.id.project_name));

        View info = page(broker, R.id.vp, 1).getView();
        awaitText(info, R.id.iwanttosay, "十年朝阳看房经验");
        assertEquals("北京 朝阳", text(info, R.id.address));
        assertEquals(String.valueOf(fans(600)), text(info, R.id.fans));

        broker.findViewById(R.id.three).performClick();
        ListView reviews = page(broker, R.id.vp, 2).getView().findViewById(R.id.lv_review);
        AppHost.await(() -> rows(reviews, R.id.desc_tv).contains("讲解很细致"));

        int before = fans(600);
        broker.findViewById(R.id.attention).performClick();
        awaitText(head, R.id.attention_text, "已关注");
        assertTrue(follows(601, 600));
        assertEquals(before + 1, fans(600));
        broker.findViewById(R.id.attention).performClick();
        awaitText(head, R.id.attention_text, "关注");
        assertFalse(follows(601, 600));

        broker.findViewById(R.id.invite_living).performClick();
        Intent[] next = new Intent[1];
        AppHost.await(() -> (next[0] = shadowOf(broker).getNextStartedActivity()) != null);
        assertEquals(InviteHistoryPlayingActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aReplaysChatOpensTheSendersProfileWhereTheFollowToggles() throws Exception {
        login("13800000601", "client");
        // As my replay list opens it: the live record's id and the house name.
        LookingselfActivity chat = start(LookingselfActivity.class, new Intent().putExtra("id", "600").putExtra("name", "望京花园"));
        assertEquals("望京花园直播回放记录", text(chat.getWindow().getDecorView(), R.id.main_title));
        ListView list = chat.findViewById(R.id.list_people);
        AppHost.await(() -> rows(list, R.id.message_content).size() == 2);
        // Oldest first; the other replay's message is not here.
        assertEquals(Arrays.asList("这套还有吗", "还有，欢迎来看"), rows(list, R.id.message_content));
        assertEquals("聊天信息(2)", text(chat.getWindow().getDecorView(), R.id.num));

        list.performItemClick(null, 1, 1);
        Activity user = AppHost.next(chat);
        assertTrue(user instanceof UserDetailActivity);
        View v = user.getWindow().getDecorView();
        awaitText(v, R.id.nikename, "郑先生");
        assertEquals("广东 广州 天河", text(v, R.id.address));
        assertEquals("关注", text(v, R.id.attention_text));

        user.findViewById(R.id.attention).performClick();
        awaitText(v, R.id.attention_text, "已关注");
        assertTrue(follows(601, 602));
        user.findViewById(R.id.attention).performClick();
        awaitText(v, R.id.attention_text, "关注");
        assertFalse(follows(601, 602));
    }

    @Test
    public void aFanFollowedBackShowsInMyFollowsAndLeavesThemWhenUnfollowed() throws Exception {
        login("13800000600", "broker");
        // The Me page opens the fans list with my uid.
        BFansActivity fansPage = start(BFansActivity.class, new Intent().putExtra("app_uid", "600"));
        ListView fans = fansPage.findViewById(R.id.toplist);
        AppHost.await(() -> rows(fans, R.id.nickname).size() == fans(600));
        assertTrue(rows(fans, R.id.nickname).contains("郑先生"));
        ListView cFans = start(CFansActivity.class, new Intent().putExtra("app_uid", "600")).findViewById(R.id.toplist);
        AppHost.await(() -> rows(cFans, R.id.nickname).contains("郑先生"));

        // Follow back from the fan's row.
        int row = rows(fans, R.id.nickname).indexOf("郑先生");
        int headers = fans.getHeaderViewsCount();
        fans.getAdapter().getView(headers + row, null, fans).findViewById(R.id.btn_attention).performClick();
        AppHost.await(() -> follows(600, 602));

        MyFollowUserFrg users = (MyFollowUserFrg) page(start(MyFollowActivity.class, new Intent()), R.id.analyze_viewpager, 0);
        ListView followed = users.getView().findViewById(R.id.recycleview);
        AppHost.await(() -> rows(followed, R.id.tv_nickname).contains("郑先生"));

        // The follow list's search keeps only matching names; unticking the row unfollows.
        AttentionPMoreActivity more = start(AttentionPMoreActivity.class, new Intent());
        ListView people = more.findViewById(R.id.more_people);
        AppHost.await(() -> rows(people, R.id.nickname).contains("郑先生"));
        ((TextView) more.findViewById(R.id.search_search)).setText("孙");
        AppHost.await(() -> rows(people, R.id.nickname).isEmpty());
        ((TextView) more.findViewById(R.id.search_search)).setText("郑");
        AppHost.await(() -> rows(people, R.id.nickname).equals(Arrays.asList("郑先生")));
        people.getAdapter().getView(0, null, people).findViewById(R.id.btn_attention).performClick();
        AppHost.await(() -> !follows(600, 602));

        users.onRefresh();
        AppHost.await(() -> !rows(followed, R.id.tv_nickname).contains("郑先生"));
    }
}
