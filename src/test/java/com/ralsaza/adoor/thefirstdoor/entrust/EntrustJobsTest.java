/*
 * Robolectric tests that drive the app's call-broker and entrust screens end to end against the
 * backend reachable through AppHost.SERVER, then check both the views and the rows that backend
 * keeps in its Store. A user logs in by storing AppHost.login's token under app_token in
 * preferences before a screen is built. post and push let a test act as another user's app and
 * send the backend's JPush messages, so a broker can take or answer a call while the client's
 * screens are open. The helpers that query the Store lock it while they read. Several tests also
 * hold that lock while they open or leave a screen, so the backend's answers to that screen's
 * first requests arrive only after the block ends. Rows in lists are found by polling through
 * AppHost.await, because they fill only after replies arrive.
 */
package com.ralsaza.adoor.thefirstdoor.entrust;

import static com.ralsaza.adoor.thefirstdoor.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.InviteBrokerAct;
import com.ralsaza.adoor.thefirstdoor.activity.InviteBrokerWebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SaleHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TakeOrderActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TakeOrderCalledActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TakeOrderCallingActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyOrderBean;
import com.ralsaza.adoor.thefirstdoor.activity.order.MyOrderActivity;
import com.ralsaza.adoor.thefirstdoor.activity.order.LookHouseFragment;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewHouseFrg;
import com.ralsaza.adoor.thefirstdoor.pop.BNInvitePop;
import com.ralsaza.adoor.thefirstdoor.pop.ContentPop;
import com.ralsaza.adoor.thefirstdoor.pop.PayRewardPop;
import com.ralsaza.adoor.thefirstdoor.pop.TitleContentPop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustPopActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.IniviteAllZhiBoActivity;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallEntrustMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Store;

/** Calling brokers to live-show a wanted house, entrusting a house, my call and entrust orders and paying their brokers. */
@RunWith(RobolectricTestRunner.class)
public class EntrustJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.consent();
    }

    /** Logs in, opens the main screen on the 看房 tab and returns the tab's view. */
    private View lookTab(String phone) throws Exception {
        // The token is stored before the main screen is built, so that screen and everything it
        // opens send this user's token.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login(phone, "client"));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        // Checking the fourth child (index 3) of the tab group by its id switches to the 看房 tab.
        tabs.check(tabs.getChildAt(3).getId());
        View[] look = new View[1];
        // LookHouseFragment may be attached only after the tab switch is processed, so the
        // attached fragments are searched again on each poll until one appears; if several are
        // attached, the last one listed wins.
        AppHost.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof LookHouseFragment) look[0] = f.getView();
            return look[0] != null;
        });
        return look[0];
    }

    /** The area picker's result: the district shown and its ids saved. */
    private static void pickArea(TextView shown) {
        // The same ids the area picker would save (province 1, city 2, district 3) are stored; the
        // call test later expects city_id 2 on the stored invite_houses row, which shows that
        // these saved ids are what reach the backend.
        SaveAreaIdEntity area = new SaveAreaIdEntity();
        area.proId = "1";
        area.cityId = "2";
        area.disId = "3";
        area.cityName = "上海";
        PrefsConfig.saveAreaId(shown.getContext(), area);
        // The shown district text is set separately from the saved ids, because the form reads
        // each from a different place.
        shown.setText("浦东新区");
    }

    /** Waits for the reward amounts of 1269 and taps the one whose code is given. */
    private static void pickReward(View screen, String code) throws Exception {
        RecyclerView money = screen.findViewById(R.id.rv_list_money);
        int n;
        // The expected count is the size of the rewards table, read under the store lock, so the
        // wait below ends only when the list shows as many amounts as the backend holds.
        synchronized (AppHost.SERVER.store) {
            n = AppHost.SERVER.store.table("rewards").size();
        }
        AppHost.await(() -> money.getAdapter().getItemCount() == n);
        int row = -1;
        synchronized (AppHost.SERVER.store) {
            // The list position is taken to be the reward's index in the table, which assumes the
            // list shows rewards in table order. If no row has this code, row stays -1, no holder
            // is found, and the click fails on a null itemView. If several rows have the code, the
            // last one wins.
            for (int i = 0; i < n; i++) if (code.equals(Store.str(AppHost.SERVER.store.table("rewards").get(i), "reward_code"))) row = i;
        }
        // RecyclerView binds no view holders until it has been measured and laid out, so it is
        // given a width of 1080 px and a height of at most 2000 px first. A reward row placed
        // below that height would have no holder to click.
        money.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        money.layout(0, 0, 1080, money.getMeasuredHeight());
        money.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Fetches a row by its id column while holding the store lock. The JsonObject it returns is
     * read by the caller after the lock is released.
     */
    private static JsonObject row(String table, String id) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.find(table, "id", id);
        }
    }

    @Test
    public void callBrokersToShowNewHouses() throws Exception {
        View tab = lookTab("13800000800");
        Activity home = (Activity) tab.getContext();
        // The 新房 shortcut opens BNInviteNewHouseAct; AppHost.next builds and returns the activity
        // that home started.
        tab.findViewById(R.id.tv_new_house).performClick();
        Activity invite = AppHost.next(home);
        assertTrue(invite instanceof BNInviteNewHouseAct);
        // The form's views sit in the fragment hosted in framLayout_newhouse, so they are looked
        // up from that fragment's view.
        View form = ((BNInviteNewHouseAct) invite).getSupportFragmentManager().findFragmentById(R.id.framLayout_newhouse).getView();
        pickArea(form.findViewById(R.id.tv_area_new));
        // r50 must be a reward_code in the rewards table; the stored call row is later expected to
        // carry it.
        pickReward(form, "r50");
        // Until a property and a price are picked, the fields show their prompts and the call is not sent.
        form.findViewById(R.id.tv_sure_invite).performClick();
        // The send stops on the first missing field with that field's own toast: property is
        // checked before price, so the price toast appears only after 住宅 is set.
        assertEquals("请选择物业类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(invite).getNextStartedActivity());
        ((TextView) form.findViewById(R.id.tv_wuye_new)).setText("住宅");
        form.findViewById(R.id.tv_sure_invite).performClick();
        assertEquals("请选择总价范围", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(invite).getNextStartedActivity());
        ((TextView) form.findViewById(R.id.tv_price_new)).setText("3-4万/㎡");
        form.findViewById(R.id.tv_sure_invite).performClick();

        // The third tap sends the call. The web screen receives the new call's id as liveId, and
        // that id is used below to fetch the invite_houses row.
        Intent web = started(invite);
        assertEquals(InviteBrokerWebActivity.class.getName(), web.getComponent().getClassName());
        JsonObject call = row("invite_houses", web.getStringExtra("liveId"));
        assertEquals(800, call.get("uid").getAsInt());
        // house_type 1 is what this new-house form stores. city_id 2 comes from pickArea and
        // reward_code r50 from pickReward.
        assertEquals("1", Store.str(call, "house_type"));
        assertEquals("2", Store.str(call, "city_id"));
        assertEquals("r50", Store.str(call, "reward_code"));
        // The send_num that the web screen receives must be the same value the backend stored on
        // the row.
        assertEquals(Store.str(call, "send_num"), web.getStringExtra("send_num"));
        // The form finishes itself once the call has been sent.
        assertTrue(invite.isFinishing());

        // While that call is calling, another shortcut only offers to view the order.
        Thread.sleep(600); // the shortcuts ignore taps within 500 ms of the last
        tab.findViewById(R.id.tv_used_house).performClick();
        // The offer to view the order appears only after a reply, so the latest dialog is polled
        // until it is a ContentPop; a showing dialog with no new activity started means the
        // shortcut did not open its form.
        AppHost.await(() -> ShadowDialog.getLatestDialog() instanceof ContentPop);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The 二手房 shortcut's call form, left at once (back) before its house tags (1169) answer: their late answer is harmless. */
    @Test
    public void leavingTheUsedHouseCallBeforeItsTagsAnswer() throws Exception {
        View tab = lookTab("13800000801");
        tab.findViewById(R.id.tv_used_house).performClick();
        // started reads the intent the tab's activity fired without running it; the form is built
        // by hand below so that its whole lifecycle can be driven while the lock is held.
        Intent open = started((Activity) tab.getContext());
        assertEquals(com.ralsaza.adoor.thefirstdoor.activity.BNInviteUsedHouseAct.class.getName(), open.getComponent().getClassName());
        synchronized (AppHost.SERVER.store) { // the backend answers nothing until the user has left
            org.robolectric.android.controller.ActivityController<com.ralsaza.adoor.thefirstdoor.activity.BNInviteUsedHouseAct> form =
                    Robolectric.buildActivity(com.ralsaza.adoor.thefirstdoor.activity.BNInviteUsedHouseAct.class, open).setup();
            form.get().onBackPressed();
            assertTrue(form.get().isFinishing());
            form.pause().stop().destroy();
        }
        // The replies (1169, 1269) reach the closed form.
        AppHost.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // Idling the main looper runs whatever those late replies posted to the main thread. The
        // test passes if none of that work throws on the destroyed form.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Posts to the backend as another user's app would (e.g. a broker's), with that user's token. */
    public static String post(String token, String code, String data) throws Exception {
        // The body has the same shape the app sends: app_version 1 and the JSON payload as the
        // data field.
        RequestBody form = new FormBody.Builder().add("app_version", "1").add("data", data).build();
        // The endpoint is api/v1/<code>/android on the test server, and the given token goes in a
        // Bearer header, so the backend acts for whichever user owns that token rather than for
        // the logged-in client.
        Request request = new Request.Builder().url(AppHost.SERVER.url() + "api/v1/" + code + "/android")
                .header("Authorization", "Bearer " + token).post(form).build();
        // try-with-resources closes the response after its body is read; the raw reply text is
        // returned so callers can look for the success marker or show it when an assertion fails.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A push as the backend sends it through JPush: a custom message of this type. */
    static void push(String type) {
        // The one type string fills both the content type and the message, and the extra is an
        // empty JSON object, so receivers can tell pushes apart only by type.
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_CONTENT_TYPE, type);
        extras.putString(JPushInterface.EXTRA_MESSAGE, type);
        extras.putString(JPushInterface.EXTRA_EXTRA, "{}");
        // deliver is called with ACTION_MESSAGE_RECEIVED on the application context, which routes
        // the bundle as a received custom message.
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
    }

    /** 看房 tab → 在线委托出售 → the sale form sent → EntrustPopActivity, waiting for brokers. */
    private Activity entrustSale(String phone) throws Exception {
        View tab = lookTab(phone);
        // lookhouse_people is tapped first, and the owner-sale shortcut is tapped only after the
        // wait below.
        tab.findViewById(R.id.lookhouse_people).performClick();
        Thread.sleep(600); // the shortcuts ignore taps within 500 ms of the last
        tab.findViewById(R.id.tv_owner_sale).performClick();
        Activity sale = AppHost.next((Activity) tab.getContext());
        assertTrue(sale instanceof SaleHouseActivity);
        View form = ((SaleHouseActivity) sale).getSupportFragmentManager().findFragmentById(R.id.framLayout_salehouse).getView();
        // The area comes from pickArea. The other fields are typed in directly, and the contact
        // number reuses the login phone.
        pickArea(form.findViewById(R.id.tvArea));
        ((TextView) form.findViewById(R.id.smallName)).setText("阳光花园");
        ((TextView) form.findViewById(R.id.detailAddress)).setText("3号楼1201");
        ((TextView) form.findViewById(R.id.expectPrice)).setText("350");
        ((TextView) form.findViewById(R.id.etContacts)).setText("吴先生");
        ((TextView) form.findViewById(R.id.etContacts_mobile)).setText(phone);
        // r10 is the reward that the payment tests price at 100 diamonds.
        pickReward(form, "r10");
        form.findViewById(R.id.btnFinish).performClick();
        // Sending opens EntrustPopActivity; its intent carries the entrust_id that callers use to
        // find the entrusts_houses row.
        Activity pop = AppHost.next(sale);
        assertTrue(pop instanceof EntrustPopActivity);
        return pop;
    }

    /** Broker 802 takes the entrust (1136, as his app sends it); the push reloads who took it; returns the broker's row. */
    private static View brokerTakes(Activity pop, String id) throws Exception {
        // The broker logs in on his own with the broker role, and 1136 names the entrust by its
        // entrusts_house_id with a remark. The reply text is the assertion message, so a refused
        // take shows the backend's answer.
        String reply = post(AppHost.login("13800000802", "broker"), "1136", "{\"entrusts_house_id\":\"" + id + "\",\"remark\":\"今天可看\"}");
        assertTrue(reply, reply.contains("\"100000\""));
        // The push is sent only after the backend has stored the take, so the reload it triggers
        // finds the broker.
        push("mission:entrust:accept");
        RecyclerView brokers = pop.findViewById(R.id.rv_list);
        // Waits for exactly one taker. A second take on the same entrust would keep this condition
        // false.
        AppHost.await(() -> brokers.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, brokers.getVisibility());
        // As in pickReward, the list is measured and laid out so that position 0, the one taker,
        // has a bound holder to return.
        brokers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        brokers.layout(0, 0, 1080, brokers.getMeasuredHeight());
        return brokers.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Finds the take by the entrust it belongs to (entrusts_house_id), not by its own id.
     */
    private static JsonObject take(String entrust) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.find("entrust_takes", "entrusts_house_id", entrust);
        }
    }

    /**
     * Reads a user's diamond balance from the backend's users table by uid, under the store lock.
     */
    private static int diamonds(int uid) {
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.byId("users", uid).get("diamonds").getAsInt();
        }
    }

    /** The owner's entrust reaches a broker who takes it; paying his reward from the diamonds entrusts the house to him. */
    @Test
    public void entrustHouseForSaleAndPayTheBrokerWhoTookIt() throws Exception {
        Activity pop = entrustSale("13800000801");
        // The entrust id arrives as an int extra; -1 marks a missing extra, so the row lookup
        // below would not match a real entrust.
        String id = String.valueOf(pop.getIntent().getIntExtra("entrust_id", -1));
        JsonObject entrust = row("entrusts_houses", id);
        assertEquals(801, entrust.get("uid").getAsInt());
        assertEquals("sell", Store.str(entrust, "type"));
        assertEquals("阳光花园", Store.str(entrust, "project_name"));
        // tv_info must be showing while no broker has taken the entrust yet.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.tv_info).getVisibility());

        View broker = brokerTakes(pop, id);
        assertEquals("郑经纪", ((TextView) broker.findViewById(R.id.tv_name)).getText().toString());
        TextView entrustTa = broker.findViewById(R.id.tv_entrust);
        // Before payment, the taker's button reads 委托TA.
        assertEquals("委托TA", entrustTa.getText().toString());

        // 委托TA: the reward (r10, 100 diamonds) is paid first, from a balance of 150.
        entrustTa.performClick();
        // PayRewardPop is a dialog, so it is read from ShadowDialog rather than from started
        // activities.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayRewardPop);
        // The balance fills after a reply, so it is polled. Paying 100 from 150 leaves the 50
        // checked below.
        AppHost.await(() -> "账户余额：150".equals(((TextView) pay.findViewById(R.id.balance_tv)).getText().toString()));
        pay.findViewById(R.id.ok_tv).performClick();
        // entrusted is polled because payment runs through requests. paid must already be set by
        // the time entrusted is, since the reward is paid before the house is entrusted.
        AppHost.await(() -> Store.bool(take(id), "entrusted"));
        assertTrue(Store.bool(take(id), "paid"));
        assertEquals(50, diamonds(801));
        RecyclerView brokers = pop.findViewById(R.id.rv_list);
        // The holder is measured and laid out again on each poll because the adapter rebinds after
        // the reload. The label changing to 已委托 shows the screen picked up the entrust.
        AppHost.await(() -> {
            brokers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            brokers.layout(0, 0, 1080, brokers.getMeasuredHeight());
            return "已委托".equals(((TextView) brokers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_entrust)).getText().toString());
        });
    }

    /** With fewer diamonds than the reward, the payment is refused, the top-up is offered and the house is not entrusted. */
    @Test
    public void tooFewDiamondsOffersTheTopUp() throws Exception {
        // This user holds 20 diamonds, fewer than the 100 of r10; the balance staying at 20 below
        // shows nothing was deducted.
        Activity pop = entrustSale("13800001204");
        String id = String.valueOf(pop.getIntent().getIntExtra("entrust_id", -1));
        brokerTakes(pop, id).findViewById(R.id.tv_entrust).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ok_tv).performClick();
        // The refusal comes after a reply, so the latest dialog is polled until TitleContentPop
        // has replaced the pay dialog.
        AppHost.await(() -> ShadowDialog.getLatestDialog() instanceof TitleContentPop);
        assertEquals("您的账户余额不足，请前去充值！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        assertEquals(20, diamonds(1204));
        // A refused payment changes neither flag on the take.
        assertTrue(!Store.bool(take(id), "paid") && !Store.bool(take(id), "entrusted"));
    }

    /** The end-call label of each order row of an order page, by order id. */
    private static Map<String, String> orders(ViewPager pager, int page) throws Exception {
        // Selecting the page lets the pager attach its fragment. The poll returns false while that
        // fragment has no view.
        pager.setCurrentItem(page);
        Map<String, String> out = new HashMap<>();
        AppHost.await(() -> {
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            if (f.getView() == null) return false;
            ListView list = f.getView().findViewById(R.id.recycleview);
            ListAdapter a = list.getAdapter();
            // out is cleared on each poll so rows from a half-filled list are not kept. Items that
            // are not MyOrderBean.DataEntity are skipped, and labels are keyed by order id.
            out.clear();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (!(a.getItem(i) instanceof MyOrderBean.DataEntity)) continue;
                View row = a.getView(i, null, list);
                out.put(((MyOrderBean.DataEntity) a.getItem(i)).getId(), ((TextView) row.findViewById(R.id.endof)).getText().toString());
            }
            // The wait ends only once at least one order row is found, so a page that is meant to
            // be empty would keep this polling.
            return !out.isEmpty();
        });
        return out;
    }

    @Test
    public void myOrdersSplitCallingFromEnded() throws Exception {
        View tab = lookTab("13800000803");
        tab.findViewById(R.id.lookhouse_myorder).performClick();
        Activity orders = AppHost.next((Activity) tab.getContext());
        assertTrue(orders instanceof MyOrderActivity);
        ViewPager pager = orders.findViewById(R.id.order_call_viewpager);
        int mine = 0;
        // mine counts this user's invite_houses rows, so the first page can be checked against the
        // backend's own count.
        synchronized (AppHost.SERVER.store) {
            for (JsonObject c : AppHost.SERVER.store.table("invite_houses")) if (c.get("uid").getAsInt() == 803) mine++;
        }
        // Pages 0, 1 and 2 are read in turn: all of the user's orders, those still calling, and
        // those that have ended.
        Map<String, String> all = orders(pager, 0), calling = orders(pager, 1), ended = orders(pager, 2);
        assertEquals(mine, all.size());
        // Orders 800 and 801 must both be on page 0. 800 is still calling, so its button offers
        // 结束呼叫 and it is absent from the ended page; 801 has ended and is absent from the calling
        // page.
        assertTrue(all.containsKey("800") && all.containsKey("801"));
        assertEquals("结束呼叫", calling.get("800"));
        assertTrue(!calling.containsKey("801"));
        assertEquals("呼叫已结束", ended.get("801"));
        assertTrue(!ended.containsKey("800"));
    }

    /** The first row of the table whose keys hold the values given (key, value, ...). */
    private static JsonObject where(String table, String... pairs) {
        synchronized (AppHost.SERVER.store) {
            for (JsonObject r : AppHost.SERVER.store.table(table)) {
                boolean all = true;
                // pairs alternate key and value. Each value is compared with Store.str's string of
                // that key, and every pair must match. An odd count makes pairs[i + 1] throw on
                // the last key, and with no pairs the first row of the table matches.
                for (int i = 0; i < pairs.length; i += 2) all &= pairs[i + 1].equals(Store.str(r, pairs[i]));
                if (all) return r;
            }
            // Returns null when no row matches, so callers that read fields from the result fail
            // there.
            return null;
        }
    }

    /** The popup window the app showed last (a picker, Popforsake). */
    private static View popup() {
        // Reads the popup the application showed most recently, each time it is called. Once a
        // second popup opens, the first one is no longer reachable through this method.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Starts the screen the activity started, as AppHost.next does, and gives it its first frame (measure and layout) before
     * the backend's replies to its first requests land, as a device draws before a network answers: IniviteAllZhiBoActivity's
     * pages, whose lists those replies fill, are made in that first layout.
     */
    private static Activity laidOut(Activity from) throws Exception {
        Intent intent = started(from);
        synchronized (AppHost.SERVER.store) {
            // The activity class is loaded from the intent's component name, so any started screen
            // can be built this way.
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            View decor = a.getWindow().getDecorView();
            // Exact 1080 by 1920 specs give the decor view its first layout while the lock still
            // holds back the replies.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return a;
        }
    }

    /** The new-house list's 邀请直播 calls the area's brokers; one answers (2072, then the push), the caller picks him to go live, then ends the call. */
    @Test
    public void inviteAllBrokersFromTheNewHouseListAndPickOneWhoAnswered() throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login("13800001251", "client"));
        BNNewHouseFrg newHouses = AppHost.tab(1, BNNewHouseFrg.class);
        newHouses.getView().findViewById(R.id.invite_btn).performClick();
        Activity invite = laidOut(newHouses.getActivity());
        assertTrue(invite instanceof IniviteAllZhiBoActivity);
        // Until an area is confirmed in the picker the call is not sent.
        invite.findViewById(R.id.tv_sure_invite).performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.tv_area_new).performClick();
        // The province wheel fills after a reply, so save is pressed only once the wheel has an
        // adapter; save keeps the wheels' current selection.
        WheelView provinces = popup().findViewById(R.id.provinceView);
        AppHost.await(() -> provinces.getViewAdapter() != null);
        popup().findViewById(R.id.btn_save).performClick();
        ((TextView) invite.findViewById(R.id.tv_wuye_new)).setText("住宅");
        ((TextView) invite.findViewById(R.id.tv_price_new)).setText("3-4万/㎡");
        invite.findViewById(R.id.tv_sure_invite).performClick();

        // InviteBrokerAct receives the new call's id as liveId.
        Activity brokers = AppHost.next(invite);
        assertTrue(brokers instanceof InviteBrokerAct);
        String callId = brokers.getIntent().getStringExtra("liveId");
        JsonObject call = row("invite_houses", callId);
        assertEquals(1251, call.get("uid").getAsInt());
        // Both fields are checked in one string, so a failure shows both: house_type 1 and
        // property house are what 住宅 on this form gives.
        assertEquals("1 house", Store.str(call, "house_type") + " " + Store.str(call, "property"));
        // The call reached 沈经纪 among his customers; he takes it with one of his houses as his app does.
        JsonObject waiting = where("live_invites", "call_id", callId, "broker_uid", "1250");
        String reply = post(AppHost.login("13800001250", "broker"), "2072", "{\"invite_house_waiting_id\":\"" + Store.str(waiting, "id")
                + "\",\"house_id\":\"1251\",\"remark\":\"今晚可播\",\"reward\":\"100\"}");
        assertTrue(reply, reply.contains("\"100000\""));
        // The agree push makes the screen reload its answered list, which must then hold exactly
        // the one broker who answered.
        push("mission:live:agree");
        ListView answered = brokers.findViewById(R.id.lvNewHouse);
        AppHost.await(() -> AppHost.rows(answered, R.id.tvName).equals(Arrays.asList("沈经纪")));

        // 直播: he is not on air, so BNInvitePop asks him to show the house live (2065), and the caller waits.
        answered.getAdapter().getView(0, null, answered).findViewById(R.id.btnLive).performClick();
        // btnLive opens BNInvitePop as an activity. answer_live then starts WaitingLiveactivity
        // and marks this broker's invite_takes row chosen.
        Activity pick = AppHost.next(brokers);
        assertTrue(pick instanceof BNInvitePop);
        pick.findViewById(R.id.answer_live).performClick();
        assertEquals(WaitingLiveactivity.class.getName(), started(pick).getComponent().getClassName());
        assertTrue(Store.bool(where("invite_takes", "invite_house_id", callId, "broker_uid", "1250"), "chosen"));

        // The close icon asks first (Popforsake); yes ends the call (1138) and the screen closes.
        brokers.findViewById(R.id.finsh).performClick();
        popup().findViewById(R.id.yes).performClick();
        // isFinishing is polled because the screen closes only after the end request.
        AppHost.await(brokers::isFinishing);
        assertEquals("ended", Store.str(row("invite_houses", callId), "status"));
    }

    /** Turning the phone while the brokers' screen loads leaves it showing the call; the first screen's late reply lands on nothing. */
    @Test
    public void turningThePhoneWhileTheAnsweredBrokersLoadKeepsTheCall() throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login("13800001255", "client"));
        BNNewHouseFrg newHouses = AppHost.tab(1, BNNewHouseFrg.class);
        newHouses.getView().findViewById(R.id.invite_btn).performClick();
        Activity invite = laidOut(newHouses.getActivity());
        invite.findViewById(R.id.tv_area_new).performClick();
        WheelView provinces = popup().findViewById(R.id.provinceView);
        AppHost.await(() -> provinces.getViewAdapter() != null);
        popup().findViewById(R.id.btn_save).performClick();
        // The property and the price: each picker's first choice, 确定.
        for (int field : new int[]{R.id.tv_wuye_new, R.id.tv_price_new}) {
            invite.findViewById(field).performClick();
            ((ViewGroup) ((ViewGroup) popup()).getChildAt(0)).getChildAt(2).performClick();
        }
        invite.findViewById(R.id.tv_sure_invite).performClick();

        Intent intent = started(invite);
        assertEquals(InviteBrokerAct.class.getName(), intent.getComponent().getClassName());
        Activity brokers;
        // The phone turns before the backend answers the screen's first request.
        synchronized (AppHost.SERVER.store) {
            // recreate() rebuilds the screen the way a rotation does. Because the lock still holds
            // back the first instance's request, its reply reaches an activity that is already
            // gone.
            brokers = Robolectric.buildActivity(InviteBrokerAct.class, intent).setup().recreate().get();
        }
        // The wait ends when the new instance's nform text starts with 已通知 and no OkHttp thread is
        // left, so the replies to both instances have arrived.
        AppHost.await(() -> AppHost.text(brokers, R.id.nform).startsWith("已通知")
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // Runs the main-thread work those replies posted before the call is closed.
        shadowOf(Looper.getMainLooper()).idle();

        brokers.findViewById(R.id.finsh).performClick();
        popup().findViewById(R.id.yes).performClick();
        AppHost.await(brokers::isFinishing);
    }

    /** The row view of a pager's page (its fragment's list with this id) whose adapter item passes the test. */
    private static View row(ViewPager pager, int page, int listId, Predicate<Object> item) throws Exception {
        // Like orders, but returns a row view. found is overwritten on each match, so the last
        // matching item wins, and null items are never passed to the predicate.
        pager.setCurrentItem(page);
        View[] found = new View[1];
        AppHost.await(() -> {
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            ListView list = f.getView() == null ? null : f.getView().findViewById(listId);
            ListAdapter a = list == null ? null : list.getAdapter();
            // getView gets no convertView, so each found row is a fresh view bound to its item,
            // and clicks on it run the adapter's listeners.
            for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItem(i) != null && item.test(a.getItem(i))) found[0] = a.getView(i, null, list);
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a view under root shows this text. */
    private static boolean shows(View root, String text) {
        // Searches the view tree depth first. contentEquals compares characters only, so styled
        // text with the same characters matches. A view that is neither a TextView nor a ViewGroup
        // ends its branch.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Predicate<Object> broker(String name) {
        // Every item is cast to EntrustBrokerBean, so an item of another type on the page throws
        // ClassCastException while row() is polling.
        return b -> name.equals(((EntrustBrokerBean) b).getBroker_name());
    }

    /**
     * 我的订单 → my calling order → the broker who answered it; paying his reward (1270) asks him to go live (2065).
     * Ending the call (1138) closes its progress and puts him up for review; my rating (1272), a complaint (1273) and the
     * complaint's state (1274) follow on the ended order.
     */
    @Test
    public void myCallOrderFromPayingTheBrokerWhoAnsweredToRatingAndComplaint() throws Exception {
        View tab = lookTab("13800001252");
        tab.findViewById(R.id.lookhouse_myorder).performClick();
        Activity orders = AppHost.next((Activity) tab.getContext());
        ViewPager pager = orders.findViewById(R.id.order_call_viewpager);
        // The user's call order is matched by its id, 1252.
        Predicate<Object> mine = o -> o instanceof MyOrderBean.DataEntity && "1252".equals(((MyOrderBean.DataEntity) o).getId());
        row(pager, 0, R.id.recycleview, mine).findViewById(R.id.go_look).performClick();
        Activity calling = AppHost.next(orders);
        assertTrue(calling instanceof TakeOrderCallingActivity);
        ViewPager brokers = calling.findViewById(R.id.viewpager);
        JsonObject answer = where("invite_takes", "id", "1252");
        row(brokers, 0, R.id.list_view, broker("沈经纪")).findViewById(R.id.delegation_tv).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayRewardPop);
        // The balance is 300 before paying and the check below expects 200, so this broker's
        // reward costs 100 diamonds.
        AppHost.await(() -> "账户余额：300".equals(((TextView) pay.findViewById(R.id.balance_tv)).getText().toString()));
        pay.findViewById(R.id.ok_tv).performClick();
        // Paying starts WaitingLiveactivity straight from the calling screen.
        assertEquals(WaitingLiveactivity.class.getName(), started(calling).getComponent().getClassName());
        assertTrue(Store.bool(answer, "paid") && Store.bool(answer, "chosen"));
        assertEquals(200, diamonds(1252));
        // The returned row is not used: waiting for the broker to show on page 1 is the check that
        // payment moved him there.
        row(brokers, 1, R.id.list_view, broker("沈经纪"));

        // 结束呼叫 asks first (Popforsakes); yes ends the call and its progress closes.
        row(pager, 0, R.id.recycleview, mine).findViewById(R.id.endof).performClick();
        popup().findViewById(R.id.yes).performClick();
        // The backend status is polled first, then the order row's label, because the list
        // refreshes only after the end request.
        AppHost.await(() -> "ended".equals(Store.str(row("invite_houses", "1252"), "status")));
        AppHost.await(() -> "呼叫已结束".equals(((TextView) row(pager, 0, R.id.recycleview, mine).findViewById(R.id.endof)).getText().toString()));
        // Every ProgressDialog shown while the call was ending must be dismissed; one still
        // showing fails with its description.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue("still " + d, !(d instanceof android.app.ProgressDialog) || !d.isShowing());

        row(pager, 0, R.id.recycleview, mine).findViewById(R.id.go_look).performClick();
        Activity ended = AppHost.next(orders);
        assertTrue(ended instanceof TakeOrderCalledActivity);
        ViewPager done = ended.findViewById(R.id.viewpager);
        row(done, 0, R.id.list_view, broker("沈经纪")).findViewById(R.id.comment_tv).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        View stars = comment.findViewById(R.id.customer_ratingbars);
        // The rating bar is given a 500 px width and touched at x 350, which is 70% of its width;
        // the stored rating of 4 checked below is what that touch must produce.
        stars.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 50, 0));
        GridView tags = comment.findViewById(R.id.gridview);
        // Tag position 3 is expected to store review_tag 房源真实.
        tags.performItemClick(tags.getAdapter().getView(3, null, tags), 3, 3);
        ((TextView) comment.findViewById(R.id.content_et)).setText("讲解细致");
        comment.findViewById(R.id.ok_tv).performClick();
        View reviewed = row(done, 1, R.id.list_view, broker("沈经纪"));
        // Review text, rating and tag are joined, so one assertion checks the row shown on page 1
        // together with the backend's fields.
        assertEquals("讲解细致 4 房源真实", AppHost.text(reviewed, R.id.content_tv) + " " + Store.str(answer, "rating") + " " + Store.str(answer, "review_tag"));

        reviewed.findViewById(R.id.complain_tv).performClick();
        Dialog complain = ShadowDialog.getLatestDialog();
        ((TextView) complain.findViewById(R.id.content_et)).setText("直播迟到");
        complain.findViewById(R.id.submit_tv).performClick();
        // Page 2 holds the complained-about broker; his result button opens the complaint page,
        // which must show the pending state and the complaint text.
        row(done, 2, R.id.list_view, broker("沈经纪")).findViewById(R.id.complain_result_tv).performClick();
        Activity result = AppHost.next(ended);
        AppHost.awaitText(result, R.id.evaluation_status, "投诉处理中");
        assertEquals("直播迟到", AppHost.text(result, R.id.evaluation_why));
    }

    /** Taps the view with this id in each row of the list that has one. */
    private static void tapInRows(ListView list, int id) {
        // Rows that are null or lack the view are skipped. Every row that has the view gets one
        // tap, each on a fresh view from getView.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v != null && v.findViewById(id) != null) v.findViewById(id).performClick();
        }
    }

    /**
     * Entrusts: the backend's card about my sale entrust → 我的出售 → the brokers who took it (TakeOrderActivity);
     * paying one's reward from the agreed list (1270) entrusts him; he goes live from his 委托房源 card's 发布直播 (1275, 1095 with
     * order_id); confirming his live (1278) puts him up for review, on the 待评价 page already open.
     */
    @Test
    public void entrustCardOpensItsBrokersWherePayingOneAndConfirmingHisLiveMoveHim() throws Exception {
        // The card is delivered before login and before any main screen exists. Its JSON names
        // entrust 1253 and the project that 我的出售 must later list.
        RongIMClient.deliver("call", "1253", new CallMessage(("{\"content\":\"已有经纪人接受您的委托\","
                + "\"id\":\"1253\",\"entrust_type\":\"sale\",\"entrust_type_name\":\"委托出售\",\"project_name\":\"翠湖苑\",\"price\":\"420\"}")
                .getBytes(StandardCharsets.UTF_8)));
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_token", AppHost.login("13800001253", "client"));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        ListView card = AppHost.conversation(home, "呼叫经纪人");
        card.getAdapter().getView(0, null, card).findViewById(R.id.look_detail).performClick();
        Activity sales = AppHost.next((Activity) card.getContext());
        assertEquals("我的出售", AppHost.text(sales, R.id.tvTopBarTitle));
        // The list view may be inflated only after a reply, so it is awaited before it is read.
        AppHost.await(() -> sales.findViewById(R.id.recycleview) != null);
        ListView mine = sales.findViewById(R.id.recycleview);
        AppHost.await(() -> AppHost.rows(mine, R.id.name).equals(Arrays.asList("翠湖苑")));
        // The wait above ensures 翠湖苑 is the only named row, so only its take-order button is
        // tapped.
        tapInRows(mine, R.id.go_to_take_order_tv);
        Activity takers = AppHost.next(sales);
        assertTrue(takers instanceof TakeOrderActivity);
        ViewPager pages = takers.findViewById(R.id.viewpager);

        // Page 0 lists the brokers who took the entrust and page 1 the agreed ones. Paying moves
        // the broker from page 0 to page 1 and leaves this user 200 diamonds.
        row(pages, 0, R.id.list_view, broker("沈经纪")).findViewById(R.id.delegation_tv).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayRewardPop);
        pay.findViewById(R.id.ok_tv).performClick();
        row(pages, 1, R.id.list_view, broker("沈经纪"));
        assertTrue(Store.bool(where("entrust_takes", "id", "1253"), "paid"));
        assertEquals(200, diamonds(1253));

        // His phone: the entrust's card → CallOrderActivity → 发布直播 → BNPublishLiveAct starts a live on his house; he ends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost.bindRecording();
        RongIMClient.deliver("entrust", "1250", new CallEntrustMessage("{\"content\":\"许女士委托您出售\",\"id\":\"1253\",\"entrust_type\":\"sale\"}"
                .getBytes(StandardCharsets.UTF_8)));
        // The session switches to the broker here, while the client's TakeOrderActivity stays open
        // with its pages for the checks at the end.
        AppHost.signIn("13800001250", "broker");
        ListView entrusts = AppHost.conversation(Robolectric.buildActivity(ADoorActivity.class).setup().get(), "委托房源");
        entrusts.getAdapter().getView(0, null, entrusts).findViewById(R.id.look_detail).performClick();
        Activity taken = AppHost.next((Activity) entrusts.getContext());
        ListView list = taken.findViewById(R.id.recycleview);
        AppHost.await(() -> AppHost.rows(list, R.id.customer_confirm).equals(Arrays.asList("发布直播")));
        tapInRows(list, R.id.customer_confirm);
        Activity publish = AppHost.next(taken);
        assertTrue(publish instanceof BNPublishLiveAct);
        AppHost.settle();
        Thread.sleep(2000); // the start button ignores taps within 2 s of the last
        publish.findViewById(R.id.start).performClick();
        Activity room = AppHost.next(publish);
        room.findViewById(R.id.close_live_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.await(room::isFinishing);

        AppHost.signIn("13800001253", "client");
        // Back as the client, the review page (index 3) is opened first and must show 暂无数据, so it
        // is already open when the confirmation moves the broker onto it.
        pages.setCurrentItem(3);
        Fragment review = ((FragmentPagerAdapter) pages.getAdapter()).getItem(3);
        AppHost.await(() -> review.getView() != null && shows(review.getView(), "暂无数据"));
        // Page 2 holds the broker whose live awaits confirmation. complete_tv opens a dialog whose
        // ok_tv sends the confirmation.
        row(pages, 2, R.id.list_view, broker("沈经纪")).findViewById(R.id.complete_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // done is polled on the backend first; then the review page that was already open must
        // list the broker without being reopened.
        AppHost.await(() -> Store.bool(where("entrust_takes", "id", "1253"), "done"));
        AppHost.await(() -> {
            ListView done = review.getView().findViewById(R.id.list_view);
            return done != null && AppHost.rows(done, R.id.name_tv).contains("沈经纪");
        });
    }

    /** The rows of 我的出售 (opened from the entrust card) come folded, 详情 with no detail block; 详情 unfolds one. */
    @Test
    public void mySaleRowsComeFoldedAndTheirDetailsButtonUnfoldsThem() throws Exception {
        RongIMClient.deliver("call", "1253", new CallMessage(("{\"content\":\"已有经纪人接受您的委托\","
                + "\"id\":\"1253\",\"entrust_type\":\"sale\",\"entrust_type_name\":\"委托出售\",\"project_name\":\"翠湖苑\",\"price\":\"420\"}")
                .getBytes(StandardCharsets.UTF_8)));
        // Same card as the previous test; here signIn logs the client in instead of a token being
        // stored by hand.
        AppHost.signIn("13800001253", "client");
        ListView card = AppHost.conversation(Robolectric.buildActivity(ADoorActivity.class).setup().get(), "呼叫经纪人");
        card.getAdapter().getView(0, null, card).findViewById(R.id.look_detail).performClick();
        Activity sales = AppHost.next((Activity) card.getContext());
        AppHost.await(() -> sales.findViewById(R.id.recycleview) != null);
        ListView mine = sales.findViewById(R.id.recycleview);
        AppHost.await(() -> AppHost.rows(mine, R.id.name).equals(Arrays.asList("翠湖苑")));
        View row = null;
        // The last row that has a name view is kept; the wait above ensures that this is the 翠湖苑
        // row.
        for (int i = 0; i < mine.getAdapter().getCount(); i++) {
            View v = mine.getAdapter().getView(i, null, mine);
            if (v != null && v.findViewById(R.id.name) != null) row = v;
        }
        assertEquals("详情", AppHost.text(row, R.id.xiangqing_tv));
        assertEquals(View.GONE, row.findViewById(R.id.ll_three_msg).getVisibility());
        // The same row view is read after the click, so unfolding must change that bound view in
        // place; a change that appeared only after a rebind would not pass.
        row.findViewById(R.id.details).performClick();
        assertEquals("收起", AppHost.text(row, R.id.xiangqing_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_three_msg).getVisibility());
    }
}
