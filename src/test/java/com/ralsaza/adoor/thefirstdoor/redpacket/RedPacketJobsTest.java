/*
 * Drives the live quiz, red packet and sharing screens end to end under Robolectric, against the
 * in-process server whose store tables the assertions read under the store's lock. Tests reach
 * screens as a user would: through a banner on the new-house tab, a trailer row, or a live card
 * that opens a room. roomHears pushes chat room messages, and brokerPosts calls the backend as the
 * broker. The store is shared across tests, so several tests read a count before acting and
 * compare against it. tearDown ends any live started through onAir and removes the banners
 * quizBanner added.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import static com.ralsaza.adoor.thefirstdoor.AppHost.awaitText;
import static com.ralsaza.adoor.thefirstdoor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AnswerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ImageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyAgreeActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RedDetsilActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RedPacketMangerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.history.PlayControlFragment;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entity.ForesShowEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNAttentionFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNForesShowFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewHouseFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.PlayViewFragment;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.live.template.CloseParentMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.LiveResultMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.RedPacketMessage;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerCodeActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerFinishActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerRankActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerRuleActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.PopLiveAnswerFinish;
import com.ralsaza.adoor.thefirstdoor.liveanswer.pop.PopLiveAnswerResurgence;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IDcardInviadActivity;
import com.ralsaza.adoor.thefirstdoor.rong.LiveAnswerMessage;
import com.ralsaza.adoor.thefirstdoor.rong.LiveQuestionMessage;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Store;

/** The live quiz, opening a red packet, my red packet income and sharing, from the home tabs and the live rooms. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    /**
     * The main screen, built by login or page; tapHomeRow and banner follow the next screen
     * started from it.
     */
    private ADoorActivity home;
    /**
     * Carousel rows this test inserted; tearDown removes them so later tests see only the seeded
     * banners.
     */
    private final List<JsonObject> banners = new ArrayList<>();
    /**
     * Started with a live id in the tests that need a live on air; tearDown calls end on it after
     * every test.
     */
    private final AppHost.OnAir onAir = new AppHost.OnAir();

    @Before
    public void setUp() throws Exception {
        AppHost.consent();
    }

    @After
    public void tearDown() {
        onAir.end();
        // The added banners are removed under the store's lock; removeAll matches the rows insert
        // returned.
        synchronized (AppHost.SERVER.store) {
            AppHost.SERVER.store.table("carousels").removeAll(banners);
        }
    }

    /** What the broker's app posts to the backend (his send screen's 1185), as him; the reply. */
    private static JsonObject brokerPosts(String phone, String code, String data) throws Exception {
        // Posts the data JSON as a form field beside app_version to api/v1/<code>/android on the
        // in-process server. The request carries a bearer token that AppHost.login returns for the
        // broker.
        FormBody form = new FormBody.Builder().add("app_version", "1").add("data", data).build();
        Request request = new Request.Builder().url(AppHost.SERVER.url() + "api/v1/" + code + "/android")
                .header("Authorization", "Bearer " + AppHost.login(phone, "broker")).post(form).build();
        // try-with-resources closes the response once its body has been parsed into a JsonObject.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** What the other side of the live sends into its IM chat room. */
    private static void roomHears(String room, MessageContent content) {
        // Sends the content into that room as a chat room message; the remaining arguments are
        // passed as null.
        RongIMClient.getInstance().sendMessage(Message.obtain(room, Conversation.ConversationType.CHATROOM, content), null, null, null, null);
    }

    /** Logs in as the login screen does, and opens the main screen. */
    private void login(String phone) throws Exception {
        AppHost.signIn(phone, "client");
        home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        // the main screen keeps the gift list for the live rooms
        AppHost.await(() -> PreferencesUtils.getString(home, "mGiftListEntity") != null);
    }

    /** Taps the first row of this home page's list whose item matches (the feeds ignore a tap within 2 s of any feed or share tap). */
    private Activity tapHomeRow(Class<? extends Fragment> page, Predicate<Object> item) throws Exception {
        // Sleeps 2.1 s, just past the 2 s tap guard, so a tap soon after an earlier feed or share
        // tap still counts.
        Thread.sleep(2100);
        AdapterView<?> list = null;
        // Searches the pager fragments' children for the page class; if more than one matches, the
        // last one's list is used.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (page.isInstance(f)) list = f.getView().findViewById(R.id.recycleview);
        }
        AdapterView<?> rows = list;
        // A one-element array lets the polling lambda record the position. The scan stops at the
        // first match and is retried until the feed has loaded one.
        int[] row = {-1};
        AppHost.await(() -> {
            ListAdapter a = (ListAdapter) rows.getAdapter();
            for (int i = 0; a != null && i < a.getCount() && row[0] < 0; i++) if (item.test(a.getItem(i))) row[0] = i;
            return row[0] >= 0;
        });
        // performItemClick with a null view still runs the list's item click listener for that
        // position.
        rows.performItemClick(null, row[0], 0);
        return AppHost.next(home);
    }

    /** Logs in and opens the live's room from its card on the home feed; returns the room's overlay once its info (1016) came. */
    private PlayViewFragment room(String phone, int liveId) throws Exception {
        login(phone);
        // Matches the recommend feed's live card by id. The overlay is returned only after the
        // broker's name shows, which marks the room's info reply as handled.
        Activity room = tapHomeRow(BNRecommendFrg.class,
                o -> o instanceof HomeRecEntity.DataBean.HomeDataBean && ((HomeRecEntity.DataBean.HomeDataBean) o).getId() == liveId);
        assertTrue(room instanceof BN_PlayActivity);
        for (Fragment f : ((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayViewFragment) {
                awaitText(f.getView(), R.id.broker_name_tv, "许经纪");
                return (PlayViewFragment) f;
            }
        }
        throw new AssertionError("no PlayViewFragment");
    }

    /** The operator puts a quiz on the banners (for this test only); returns the banner's id. */
    private String quizBanner(String quiz) {
        JsonObject b = new JsonObject(), img = new JsonObject();
        img.addProperty("file_url", AppHost.SERVER.url() + "images/ad1.png");
        img.addProperty("file_width", 750);
        img.addProperty("file_height", 300);
        // Type 4 makes the carousel entry a quiz banner pointing at live_guess_activity_id;
        // inner_url gives it a 750 by 300 image from the server.
        b.addProperty("type", 4);
        b.addProperty("live_guess_activity_id", quiz);
        b.add("inner_url", img);
        synchronized (AppHost.SERVER.store) {
            // The inserted row is kept for tearDown; the id is then read from b.
            banners.add(AppHost.SERVER.store.insert("carousels", b));
        }
        return Store.str(b, "id");
    }

    /** Logs in and opens the main screen; returns the page of this class on the tab given. */
    private <T extends Fragment> T page(String phone, int tab, int index, Class<T> type) throws Exception {
        // Unlike login, this writes the token preference directly and skips the wait for the gift
        // list.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login(phone, "client"));
        home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        ((android.widget.RadioButton) ((ViewGroup) home.findViewById(R.id.adoor_tabs)).getChildAt(tab)).setChecked(true);
        // Idling the main looper runs the pending fragment transaction, so the tab's fragments
        // exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ADoorActivity.PagerFragment) || !f.isVisible()) continue;
            ((ViewPager) ((ViewGroup) f.getView()).getChildAt(1)).setCurrentItem(index);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment p : f.getChildFragmentManager().getFragments()) if (type.isInstance(p)) return type.cast(p);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the new-house tab's banner of this carousel row (the banners come in the store's order). */
    private Activity banner(String phone, String carousel) throws Exception {
        View tab = page(phone, 1, 0, BNNewHouseFrg.class).getView();
        int n, index = -1;
        // Finds the carousel's position among all rows under the lock; index stays -1 if the id is
        // absent.
        synchronized (AppHost.SERVER.store) {
            List<JsonObject> all = AppHost.SERVER.store.table("carousels");
            n = all.size();
            for (int i = 0; i < n; i++) if (carousel.equals(Store.str(all.get(i), "id"))) index = i;
        }
        ViewPager pager = (ViewPager) ((ViewGroup) tab.findViewById(R.id.hot_imagecycle)).getChildAt(0);
        // The looping pager is loaded once it holds n * 1000 pages.
        AppHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == n * 1000);
        // n * 500 is a multiple of n, so the chosen page lies index past a multiple of n, in the
        // middle of the range. With 3 banners and index 1 it is 1501. Jumping without animation
        // lands scrollX on that page at once.
        pager.setCurrentItem(n * 500 + index, false);
        // The pager is measured and laid out at 750 by 300 so its children get positions.
        pager.measure(View.MeasureSpec.makeMeasureSpec(750, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 750, 300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge equals scrollX, the page in view, is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        return AppHost.next(home);
    }

    /** Opens a trailer from the home tab's trailer page as a user taps its row. */
    private Activity trailer(String phone, int id) throws Exception {
        View view = page(phone, 0, 3, BNForesShowFrg.class).getView();
        AdapterView<?> list = view.findViewById(R.id.recycleview);
        int[] row = {-1};
        AppHost.await(() -> {
            ListAdapter a = (ListAdapter) list.getAdapter();
            // Header rows of a ListView report a negative view type, so only data rows are cast.
            // If several rows carry the id, the last one is tapped.
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (a.getItemViewType(i) >= 0 && ((ForesShowEntity.DataBean) a.getItem(i)).getLive_trailer_id() == id) row[0] = i;
            }
            return row[0] >= 0;
        });
        list.performItemClick(null, row[0], 0);
        Activity t = AppHost.next(home);
        assertTrue(t instanceof ForeRentInfoActivity);
        // Waits for the trailer info to load, shown by its house name.
        awaitText(t, R.id.house_name, "福田红包公寓");
        return t;
    }

    /** Runs the main looper and draws the screen (animations advance only while drawn) until done. */
    private static void drawUntil(Activity a, Callable<Boolean> done) throws Exception {
        View decor = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so a window not yet laid out still gets a 1 by 1
        // canvas.
        Bitmap canvas = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        AppHost.await(() -> {
            // Each poll advances the main looper 50 ms and draws the decor view, so animations
            // that advance only on draw step forward until done returns true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(canvas));
            return done.call();
        });
    }

    private static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppHost.SERVER.store) {
            // Rows are matched on the string Store.str gives for the key. The list is built under
            // the lock, and the caller reads it after the lock is released.
            for (JsonObject r : AppHost.SERVER.store.table(table)) if (value.equals(Store.str(r, key))) out.add(r);
        }
        return out;
    }

    private static JsonObject row(String table, String id) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.find(table, "id", id);
        }
    }

    private static void awaitToast(String text) throws Exception {
        // Compares only the most recent toast, so an earlier toast with the same text does not
        // satisfy a later wait once another toast has followed it.
        AppHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the list's rows in the view with this id (header rows left out). */
    private static List<String> listRows(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        ListAdapter a = (ListAdapter) list.getAdapter();
        // Header rows are skipped for a ListView. Rows without the view are left out, so two calls
        // line up by index only when every row has both views, as the tests that pair names with
        // ranks or amounts need.
        int from = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
        for (int i = from; a != null && i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            TextView t = v == null ? null : v.findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    // ---- the live quiz ----

    @Test
    public void quizFromTheNewHouseBannerBookRankShareAndEnterTheLive() throws Exception {
        Activity ready = banner("13800001901", quizBanner("1901"));
        assertTrue(ready instanceof LiveAnswerReadyActivity);
        awaitText(ready, R.id.text_type, "下一场");
        assertEquals("2030-03-01 20:00:00", text(ready, R.id.text_time));
        assertEquals("2000", text(ready, R.id.text_money));
        // 1901 won 20.00 in an earlier quiz: fourth after 300.00, 120.50 and 59.50, fifth once 1952 won the live quiz (800.00).
        boolean won = !rows("guess_results", "uid", "1952").isEmpty();
        // won is true only when the live quiz test has already run in this JVM and stored 1952's
        // result, so the expected place follows the run order.
        String place = won ? "5" : "4";
        assertEquals("¥ 20.00", text(ready, R.id.text_my_money));
        assertEquals(place, text(ready, R.id.text_my_rank));
        assertEquals("预约", text(ready, R.id.text_appoint));

        // Booking twice leaves one appointment row: the second tap only shows the already-booked
        // toast.
        ready.findViewById(R.id.text_appoint).performClick();
        awaitToast("预约成功，开播前将提醒您");
        assertEquals(1, rows("guess_appoints", "uid", "1901").size());
        ready.findViewById(R.id.text_appoint).performClick();
        awaitToast("您已预约过本场答题");
        assertEquals(1, rows("guess_appoints", "uid", "1901").size());

        ready.findViewById(R.id.text_rule).performClick();
        Activity rule = AppHost.next(ready);
        assertTrue(rule instanceof LiveAnswerRuleActivity);
        // The rule screen loads the rule URL stored on the quiz's activity row.
        assertEquals(Store.str(row("guess_activities", "1901"), "rule"), shadowOf((WebView) rule.findViewById(R.id.webView)).getLastLoadedUrl());

        ready.findViewById(R.id.linear_rank).performClick();
        Activity rank = AppHost.next(ready);
        assertTrue(rank instanceof LiveAnswerRankActivity);
        awaitText(rank, R.id.text_myrank, place);
        assertEquals("答题小周", text(rank, R.id.text_mynick));
        assertEquals(won ? "秦答题" : "答题达人", text(rank, R.id.text_onename));
        assertEquals(won ? "答题达人" : "冯经纪", text(rank, R.id.text_twoname));
        assertEquals(won ? "冯经纪" : "钱经纪", text(rank, R.id.text_threename));
        AdapterView<?> list = rank.findViewById(R.id.listview);
        // The rank list's place for this user must match the place the ready screen showed.
        assertEquals(place, listRows(list, R.id.tv_rank).get(listRows(list, R.id.tv_name).indexOf("答题小周")));

        // Sharing the quiz to Moments earns a life card, once per quiz.
        ready.findViewById(R.id.text_gain_life).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.linear_group).performClick();
        // The group share sets this player's life_card to 1; the wait also requires a single
        // player row for this user.
        AppHost.await(() -> rows("guess_players", "uid", "1901").size() == 1
                && "1".equals(Store.str(rows("guess_players", "uid", "1901").get(0), "life_card")));
        ShareAction shared = ShareAction.lastShared();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertTrue(shared.getMedia().getUrl().startsWith(Store.str(row("guess_activities", "1901"), "share_link")));
        // A second share, this time to a friend, succeeds. AppHost.settle lets its requests finish
        // before the check that the count is still 1, since the reward is given once per quiz.
        ready.findViewById(R.id.text_gain_life).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_wechat).performClick();
        awaitToast(" 分享成功");
        AppHost.settle();
        assertEquals("1", Store.str(rows("guess_players", "uid", "1901").get(0), "life_card"));

        // The quiz on air: its banner offers the live, which opens the room of live 101.
        Activity going = banner("13800001901", quizBanner("1900"));
        // Quiz 1900 is on air, so its ready screen hides the trailer panel and shows the living
        // panel.
        AppHost.await(() -> going.findViewById(R.id.linear_fore).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, going.findViewById(R.id.linear_living).getVisibility());
        going.findViewById(R.id.text_golive).performClick();
        Intent room = AppHost.started(going);
        assertEquals(BN_PlayActivity.class.getName(), room.getComponent().getClassName());
        // The go-live button starts the live's room with live_record_id 101.
        assertEquals("101", room.getStringExtra("live_record_id"));
    }

    @Test
    public void anInviteCodeGivesBothFriendsALifeCardOnceAndNotForOnesOwnCode() throws Exception {
        Activity ready = banner("13800001902", quizBanner("1901"));
        awaitText(ready, R.id.text_type, "下一场");
        ready.findViewById(R.id.text_gain_input).performClick();
        Activity code = AppHost.next(ready);
        assertTrue(code instanceof LiveAnswerCodeActivity);
        ((TextView) code.findViewById(R.id.edit_code)).setText("DM1902");
        code.findViewById(R.id.text_sure).performClick();
        awaitToast("不能填写自己的邀请码");
        assertFalse(code.isFinishing());

        // The friend's card count is read first, since other tests may already have raised it; a
        // missing player row counts as 0.
        int friendCards = rows("guess_players", "uid", "1907").isEmpty() ? 0 : Integer.parseInt(Store.str(rows("guess_players", "uid", "1907").get(0), "life_card"));
        ((TextView) code.findViewById(R.id.edit_code)).setText("dm1907");
        // The lower-case form of the friend's code is accepted; the screen closes and both players
        // gain a card.
        code.findViewById(R.id.text_sure).performClick();
        awaitToast("填写成功，获得1张复活卡");
        assertTrue(code.isFinishing());
        // The ready screen hears of it and shows the new count.
        awaitText(ready, R.id.text_life_num, "  x 1");
        // The friend gains exactly one card over the count read before.
        assertEquals(String.valueOf(friendCards + 1), Store.str(rows("guess_players", "uid", "1907").get(0), "life_card"));

        // Once a code has been filled, a further code is refused and this player's count stays at
        // 1.
        ready.findViewById(R.id.text_gain_input).performClick();
        Activity again = AppHost.next(ready);
        ((TextView) again.findViewById(R.id.edit_code)).setText("DM1901");
        again.findViewById(R.id.text_sure).performClick();
        awaitToast("您已填写过邀请码");
        assertEquals("1", Store.str(rows("guess_players", "uid", "1902").get(0), "life_card"));
    }

    @Test
    public void aQuizInTheLiveAWrongAnswerSpendsALifeCardAndTheWinnerSeesTheResult() throws Exception {
        onAir.start(1951);
        PlayViewFragment overlay = room("13800001952", 1951);
        Activity room = overlay.getActivity();
        View top = overlay.getView();
        // 1016: the live holds quiz 1950 and the player has one life card.
        awaitText(top, R.id.resurgence_num, "1");
        // The revive count and the answer-code entry are both shown for a live holding a quiz.
        assertEquals(View.VISIBLE, top.findViewById(R.id.resurgence).getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.answercode).getVisibility());

        // The first question comes through the chat room (2811); he picks a wrong option (2812).
        roomHears("room-1951", LiveQuestionMessage.obtain(1950, 1950));
        // Each question message makes the room start AnswerActivity.
        Activity question = AppHost.next(room);
        assertTrue(question instanceof AnswerActivity);
        assertEquals("契税由谁缴纳？", text(question, R.id.topic));
        assertEquals("卖方", text(question, R.id.option_a_topic));
        question.findViewById(R.id.choose_a).performClick();
        // The answer row records option a for question 1950.
        AppHost.await(() -> rows("guess_answers", "uid", "1952").stream().anyMatch(a -> "1950".equals(Store.str(a, "question_id"))
                && "a".equals(Store.str(a, "code"))));

        // The answer is revealed (2813): wrong, so his life card revives him and the revive window opens.
        roomHears("room-1951", new LiveAnswerMessage("{\"answers_count_id\":1950}".getBytes("UTF-8")));
        // The reveal opens the answer screen again, marking a as wrong and b as right.
        Activity revealed = AppHost.next(room);
        assertTrue(revealed instanceof AnswerActivity);
        assertEquals(View.VISIBLE, revealed.findViewById(R.id.option_a_error).getVisibility());
        assertEquals(View.VISIBLE, revealed.findViewById(R.id.option_b_true).getVisibility());
        // Advances the main looper 1.3 s so work delayed after the reveal runs before the wait for
        // the revive popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PopLiveAnswerResurgence);
        // The card is spent both on screen and in the store.
        assertEquals("0", text(top, R.id.resurgence_num));
        assertEquals("0", Store.str(rows("guess_players", "uid", "1952").get(0), "life_card"));

        // The second question: he answers right, and so wins the quiz alone (2821 shows the result in the room).
        roomHears("room-1951", LiveQuestionMessage.obtain(1951, 1950));
        Activity second = AppHost.next(room);
        assertEquals("满五唯一可免哪种税？", text(second, R.id.topic));
        second.findViewById(R.id.choose_c).performClick();
        AppHost.await(() -> rows("guess_answers", "uid", "1952").stream().anyMatch(a -> "1951".equals(Store.str(a, "question_id"))));
        // The result message for quiz 1950 opens the finish popup, whose success panel shows the
        // prize.
        roomHears("room-1951", new LiveResultMessage("{\"guess_activity_id\":1950}".getBytes("UTF-8")));
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PopLiveAnswerFinish);
        View result = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.relave_succeed).getVisibility());
        assertTrue(text(result, R.id.text_success_money).endsWith("¥800.00"));

        // The broker ends the live: the quiz room opens the result screen (2816).
        synchronized (AppHost.SERVER.store) {
            // The live is marked ended in the store before the close message arrives, so the
            // finish screen reads an ended live.
            AppHost.SERVER.store.byId("lives", 1951).addProperty("is_live", false);
        }
        roomHears("room-1951", new CloseParentMessage("stream-1951", 0, 1, 1951, 1950, 1951));
        Activity finish = AppHost.next(room);
        assertTrue(finish instanceof LiveAnswerFinishActivity);
        // The success panel is in the layout from the start; 2816's reply fills it.
        awaitText(finish, R.id.text_sussess_num, "答对全部2题");
        // The success panel shows both questions right and the 800.00 prize.
        assertEquals(View.VISIBLE, finish.findViewById(R.id.linear_success).getVisibility());
        assertTrue(text(finish, R.id.text_success_money).endsWith("¥800.00"));

        // His win counts in his winnings and heads the standings (2815).
        Activity ready = banner("13800001952", quizBanner("1901"));
        // The quiz banner again, now as the winner: his 800.00 counts in his winnings and he ranks
        // first.
        awaitText(ready, R.id.text_my_money, "¥ 800.00");
        assertEquals("1", text(ready, R.id.text_my_rank));
        ready.findViewById(R.id.linear_rank).performClick();
        Activity rank = AppHost.next(ready);
        awaitText(rank, R.id.text_myrank, "1");
        assertEquals("秦答题", text(rank, R.id.text_onename));
    }

    // ---- opening a red packet ----

    @Test
    public void openATrailersRedPacketShareItToMomentsAndGrabIt() throws Exception {
        Activity trailer = trailer("13800001904", 1900);
        assertEquals(View.VISIBLE, trailer.findViewById(R.id.redpacker_img).getVisibility());
        trailer.findViewById(R.id.redpacker_img).performClick();
        Activity packet = AppHost.next(trailer);
        assertTrue(packet instanceof BNRedpacket);
        awaitText(packet, R.id.redpacket_name, "钱经纪");
        // AppHost.settle runs the screen's remaining pending work before the lock is tapped.
        AppHost.settle();

        // A client opens the client part: 100.00 in 10 lucky shares, none taken yet.
        packet.findViewById(R.id.redpacket_lock).performClick();
        // The opening animation advances only while drawn, so drawUntil keeps drawing until the
        // amount shows.
        drawUntil(packet, () -> !text(packet, R.id.redpacket_num).isEmpty());
        assertEquals("100.00", text(packet, R.id.redpacket_num));
        assertEquals("10/10", text(packet, R.id.redpacket_share_num));

        // The share button both shares and grabs. Exactly one grab row for packet 1901 and a
        // live_shares row with share_to wx_timeline are expected.
        packet.findViewById(R.id.share_btn).performClick();
        Activity got = AppHost.next(packet);
        assertTrue(got instanceof BNGetRedPacketAct);
        List<JsonObject> mine = rows("red_grabs", "uid", "1904");
        assertEquals(1, mine.size());
        assertEquals("1901", Store.str(mine.get(0), "red_packet_id"));
        String amount = Store.str(mine.get(0), "account_number");
        // A lucky share is random, so only its range is asserted; the same amount must then show
        // on screen and in the others' list.
        assertTrue(amount, Double.parseDouble(amount) >= 0.01 && Double.parseDouble(amount) <= 100);
        assertEquals(amount, text(got, R.id.redpacket_num));
        assertEquals(View.GONE, got.findViewById(R.id.snatche_over).getVisibility());
        awaitText(got, R.id.redpacket_name, "钱经纪");
        JsonObject report = rows("live_shares", "uid", "1904").get(0);
        assertEquals("1900", Store.str(report, "live_record_id"));
        assertEquals("wx_timeline", Store.str(report, "share_to"));

        got.findViewById(R.id.look_other).performClick();
        Activity others = AppHost.next(got);
        assertTrue(others instanceof BNRedPacketLookOtherAct);
        AdapterView<?> list = others.findViewById(R.id.show_list);
        AppHost.await(() -> listRows(list, R.id.name).contains("抢红包的孙"));
        // Names and amounts are paired by index, which holds only if both listRows calls return
        // the same rows.
        assertEquals(amount + "元", listRows(list, R.id.num).get(listRows(list, R.id.name).indexOf("抢红包的孙")));
    }

    /** In its own test: a packet screen that finished stays registered for the share's result under Robolectric. */
    @Test
    public void openALivesRedPacketFromTheRoomGrabItAndCountItInMyIncome() throws Exception {
        // In a live: the broker sends a lucky packet for clients (1185, as his send screen does) and tells the chat room.
        onAir.start(1950);
        PlayViewFragment overlay = room("13800001951", 1950);
        // Sends one lucky packet of 5 to clients only; the reply holds the client packet's id
        // under data.red_packet_id.client.
        JsonObject sent = brokerPosts("13800001950", "1185", "{\"live_record_id\":1950,\"audience_broker\":\"no\","
                + "\"audience_client\":\"yes\",\"client_packets_type\":\"luck\",\"client_packets_number\":1,"
                + "\"client_account_number\":5,\"audience_client_coordinate\":[]}");
        String id = Store.str(sent.getAsJsonObject("data").getAsJsonObject("red_packet_id"), "client");
        // The room message carries that id; idling the main looper lets the overlay handle it and
        // show red_bao.
        roomHears("room-1950", new RedPacketMessage("0", id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getView().findViewById(R.id.red_bao).getVisibility());
        overlay.getView().findViewById(R.id.red_bao).performClick();
        Activity inLive = AppHost.next(overlay.getActivity());
        assertTrue(inLive instanceof BNRedpacket);
        awaitText(inLive, R.id.redpacket_name, "许经纪");
        AppHost.settle();
        inLive.findViewById(R.id.redpacket_lock).performClick();
        drawUntil(inLive, () -> !text(inLive, R.id.redpacket_num).isEmpty());
        // One share of 5 shows as 5.00 and 1/1.
        assertEquals("5.00", text(inLive, R.id.redpacket_num));
        assertEquals("1/1", text(inLive, R.id.redpacket_share_num));

        inLive.findViewById(R.id.share_btn).performClick();
        Activity grabbed = AppHost.next(inLive);
        assertTrue(grabbed instanceof BNGetRedPacketAct);
        assertEquals("5.00", text(grabbed, R.id.redpacket_num));
        assertEquals(id + " 5.00", Store.str(rows("red_grabs", "uid", "1951").get(0), "red_packet_id") + " "
                + Store.str(rows("red_grabs", "uid", "1951").get(0), "account_number"));
        assertEquals("1950 wx_timeline", Store.str(rows("live_shares", "uid", "1951").get(0), "live_record_id") + " "
                + Store.str(rows("live_shares", "uid", "1951").get(0), "share_to"));
        grabbed.findViewById(R.id.look_other).performClick();
        AdapterView<?> opened = AppHost.next(grabbed).findViewById(R.id.show_list);
        AppHost.await(() -> listRows(opened, R.id.name).contains("朱看房"));
        assertEquals("5.00元", listRows(opened, R.id.num).get(listRows(opened, R.id.name).indexOf("朱看房")));

        // It counts in the viewer's red packet income.
        grabbed.findViewById(R.id.my_wallet).performClick();
        // The grab counts in the wallet's income total.
        Activity wallet = AppHost.next(grabbed);
        assertTrue(wallet instanceof RedPacketMangerActivity);
        awaitText(wallet, R.id.tv_num, "5.00");
    }

    @Test
    public void aPacketWhoseSharesAreAllTakenShowsItIsOver() throws Exception {
        // Trailer 1901's packet has one share, which 1905 took.
        Activity trailer = trailer("13800001904", 1901);
        trailer.findViewById(R.id.redpacker_img).performClick();
        Activity packet = AppHost.next(trailer);
        // Once the packet loads, the screen hides its open panel and shows the over notice.
        AppHost.await(() -> packet.findViewById(R.id.redpacket_ll).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, packet.findViewById(R.id.getred_packetll).getVisibility());
        assertEquals(View.VISIBLE, packet.findViewById(R.id.snatche_over).getVisibility());
        assertEquals(View.VISIBLE, packet.findViewById(R.id.get_used_to).getVisibility());
        // Opening a packet with no shares left records no grab of packet 1902 for this user.
        assertTrue(rows("red_grabs", "uid", "1904").stream().noneMatch(g -> "1902".equals(Store.str(g, "red_packet_id"))));
    }

    // ---- my red packet income ----

    @Test
    public void myRedPacketIncomeItsMonthlyDetailsAndRealName() throws Exception {
        // 1905 took trailer 1901's packet in May 2024 and, today, one share of another packet.
        synchronized (AppHost.SERVER.store) {
            // Adds a 6.66 grab dated now for user 1905. The income total then becomes 6.66 plus
            // the seeded 8.88, which is 15.54.
            JsonObject g = new JsonObject();
            g.addProperty("red_packet_id", 1900);
            g.addProperty("uid", 1905);
            g.addProperty("account_number", "6.66");
            g.addProperty("created_at", Store.now());
            AppHost.SERVER.store.insert("red_grabs", g);
        }
        Activity trailer = trailer("13800001905", 1901);
        trailer.findViewById(R.id.redpacker_img).performClick();
        Activity packet = AppHost.next(trailer);
        // The packet screen shows the amount this user took before.
        awaitText(packet, R.id.get_redpacket_num, "8.88");
        packet.findViewById(R.id.my_wallet).performClick();
        Activity wallet = AppHost.next(packet);
        assertTrue(wallet instanceof RedPacketMangerActivity);
        awaitText(wallet, R.id.tv_num, "15.54");
        assertEquals("未认证", text(wallet, R.id.tv_verify_status));

        wallet.findViewById(R.id.tvTopBarRightTexts).performClick();
        Activity details = AppHost.next(wallet);
        assertTrue(details instanceof RedDetsilActivity);
        AdapterView<?> list = details.findViewById(R.id.xlistview);
        AppHost.await(() -> !listRows(list, R.id.red_money).isEmpty());
        // The details list holds only the 6.66 row, not the older 8.88 grab, and names its sender.
        assertEquals(java.util.Collections.singletonList("+6.66"), listRows(list, R.id.red_money));
        assertEquals("领取钱经纪的红包", listRows(list, R.id.red_name).get(0));

        wallet.findViewById(R.id.linear_idcard).performClick();
        Activity id = AppHost.next(wallet);
        assertTrue(id instanceof IDcardInviadActivity);
        ((TextView) id.findViewById(R.id.et_name)).setText("吴红");
        ((TextView) id.findViewById(R.id.et_id_num)).setText("110101199003071234");
        id.findViewById(R.id.btn_submit).performClick();
        // The first number is refused: the button turns to 重新验证 and tv_wrong shows.
        awaitText(id, R.id.btn_submit, "重新验证");
        assertEquals(View.VISIBLE, id.findViewById(R.id.tv_wrong).getVisibility());
        ((TextView) id.findViewById(R.id.et_id_num)).setText("110101198506120047");
        id.findViewById(R.id.btn_submit).performClick();
        awaitText(id, R.id.tv_info, "恭喜您！您已验证身份证验证");
        assertEquals("110101198506120047", Store.str(row("users", "1905"), "identity_card"));
        // The wallet learns of the verification and updates its status without being reopened.
        awaitText(wallet, R.id.tv_verify_status, "已认证");

        wallet.findViewById(R.id.linear_problem).performClick();
        Activity agree = AppHost.next(wallet);
        assertTrue(agree instanceof MyAgreeActivity);
        assertEquals("个人所得税", text(agree, R.id.main_title));
        // The tax help page loads AppConstant.WAP followed by wap/calculatetax.
        assertEquals(AppConstant.WAP + "wap/calculatetax", shadowOf((WebView) agree.findViewById(R.id.aboutus)).getLastLoadedUrl());
    }

    // ---- sharing ----

    @Test
    public void shareATrailerToMomentsAsItsCoverAndToAFriendAsItsPage() throws Exception {
        Activity trailer = trailer("13800001906", 1900);
        trailer.findViewById(R.id.image_share).performClick();
        Activity share = AppHost.next(trailer);
        assertTrue(share instanceof ShareLiveAct);
        AppHost.settle();

        // Earlier share rows are counted first, so this test's rows are found at before and before
        // + 1.
        int before = rows("live_shares", "uid", "1906").size();
        Thread.sleep(1000); // the share buttons ignore taps within a second of the last
        share.findViewById(R.id.share_circle).performClick();
        AppHost.await(() -> rows("live_shares", "uid", "1906").size() == before + 1);
        // A broadcast with action trailer carries the share kind. The Moments share sends an
        // image, and the friend share below sends a web page.
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "trailer".equals(i.getAction()) && "朋友圈".equals(i.getStringExtra("shar_type"))));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShared().getPlatform());
        assertTrue(ShareAction.lastShared().getMedia() instanceof UMImage);
        assertEquals("wx_timeline", Store.str(rows("live_shares", "uid", "1906").get(before), "share_to"));
        assertEquals("1900", Store.str(rows("live_shares", "uid", "1906").get(before), "live_record_id"));

        Thread.sleep(1000);
        share.findViewById(R.id.share_weixin).performClick();
        AppHost.await(() -> rows("live_shares", "uid", "1906").size() == before + 2);
        AppHost.await(() -> ShareAction.lastShared().getPlatform() == SHARE_MEDIA.WEIXIN);
        ShareAction friend = ShareAction.lastShared();
        assertTrue(friend.getMedia() instanceof UMWeb);
        // The friend link ends with the share_uid preference, read here the way the share screen
        // reads it.
        String uid = String.valueOf(PreferencesUtils.getInt(share, "share_uid"));
        assertEquals(AppConstant.WEBVIEW + "trailerShare/1900?&uid=" + uid, friend.getMedia().getUrl());
        assertEquals("【钱经纪】将直播【福田红包公寓】，邀请您一起来看房！", friend.getMedia().getTitle());
        assertEquals("wx_friend", Store.str(rows("live_shares", "uid", "1906").get(before + 1), "share_to"));
    }

    @Test
    public void shareALiveToMomentsAsItsCoverAndAReplayToAFriendAsItsPage() throws Exception {
        onAir.start(1952);
        PlayViewFragment overlay = room("13800001953", 1952);
        overlay.getView().findViewById(R.id.icon_share).performClick();
        Activity share = AppHost.next(overlay.getActivity());
        assertTrue(share instanceof ShareLiveAct);
        AppHost.settle(); // the Moments and friends covers (2825, 2826)
        Thread.sleep(1000); // the share buttons ignore taps within a second of the last
        share.findViewById(R.id.share_circle).performClick();
        // The share is recorded against live 1952 for user 1953 with share_to wx_timeline.
        AppHost.await(() -> rows("live_shares", "live_record_id", "1952").stream().anyMatch(r -> "1953".equals(Store.str(r, "uid"))
                && "wx_timeline".equals(Store.str(r, "share_to"))));
        // The share stand-in reports the result to the app's listener, which tells the screens.
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "share_type".equals(i.getAction()) && "朋友圈".equals(i.getStringExtra("shar_type"))));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShared().getPlatform());
        assertTrue(ShareAction.lastShared().getMedia() instanceof UMImage);

        // A replay of his from the followed page, to a WeChat friend: the live's page.
        Activity replay = tapHomeRow(BNAttentionFrg.class, o -> o instanceof HomeAttentionEntity.DataBean
                && "live".equals(((HomeAttentionEntity.DataBean) o).getData_type()) && ((HomeAttentionEntity.DataBean) o).getId() == 1953);
        // The followed page's live row opens a replay screen whose controls fragment carries the
        // share button.
        assertTrue(replay instanceof HistoryPlayActivity);
        View controls = null;
        for (Fragment f : ((android.support.v4.app.FragmentActivity) replay).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayControlFragment) controls = f.getView();
        }
        awaitText(controls, R.id.broker_name_tv, "许经纪");
        controls.findViewById(R.id.icon_share).performClick();
        Activity again = AppHost.next(replay);
        AppHost.settle();
        Thread.sleep(1000);
        again.findViewById(R.id.share_weixin).performClick();
        AppHost.await(() -> rows("live_shares", "live_record_id", "1953").stream().anyMatch(r -> "1953".equals(Store.str(r, "uid"))
                && "wx_friend".equals(Store.str(r, "share_to"))));
        AppHost.await(() -> ShareAction.lastShared().getPlatform() == SHARE_MEDIA.WEIXIN);
        UMWeb page = (UMWeb) ShareAction.lastShared().getMedia();
        // The replay's friend link carries live id 1953, the share_uid preference and type=init.
        assertEquals(Urls.LIVING_SHARE_WeChat + "?live_id=1953&uid=" + PreferencesUtils.getInt(again, "share_uid") + "&type=init", page.getUrl());
        assertEquals("「许经纪」正在直播「红包花园」,邀请您一起来看房!", page.getTitle());
        AppHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "share_type".equals(i.getAction()) && "微信".equals(i.getStringExtra("shar_type"))));
    }

    @Test
    public void aBannerPictureIsSharedToMoments() throws Exception {
        // Its save button stays untried: MediaStore.insertImage under Robolectric brings on the JVM's known JIT crash.
        Activity image = banner("13800001906", "100");
        assertTrue(image instanceof ImageActivity);
        // Earlier share rows are counted first, so this share's row is found at index before.
        int before = rows("live_shares", "uid", "1906").size();
        image.findViewById(R.id.iamge_share).performClick();
        Activity share = AppHost.next(image);
        assertTrue(share instanceof ShareLiveAct);
        Thread.sleep(1000);
        share.findViewById(R.id.share_circle).performClick();
        AppHost.await(() -> rows("live_shares", "uid", "1906").size() == before + 1);
        // A banner picture has no live, so its share row stores an empty live_record_id.
        assertEquals("", Store.str(rows("live_shares", "uid", "1906").get(before), "live_record_id"));
        AppHost.await(() -> ShareAction.lastShared().getMedia() instanceof UMImage);
    }
}
