/*
 * Drives the money screens end to end under Robolectric against the in-process backend. A client
 * opens the account screen from the Me tab and picks a recharge tier. The payment screen's result
 * is fed back by hand, and the test checks that the stored recharge and charge stay unpaid and the
 * balance stays the same. The client then opens the records list and filters it by month. A broker
 * opens the reward screen, checks the amounts and the release popup, and opens the cash records.
 * Each test signs in afresh through fromMe, and the application from setUp is used to find popups.
 */
package com.ralsaza.adoor.thefirstdoor.money;

import static com.ralsaza.adoor.thefirstdoor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ChongZhiJiLuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MoneyRewardActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RecodeCashActivity;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView;
import com.ralsaza.adoor.thefirstdoor.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import server.Store;

/** Recharging diamonds (ping++ answers unpaid here) and the account's records; a broker's silver income and its records. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * Application returned by AppHost.consent; its shadow is asked for the latest popup window,
     * such as the month picker below.
     */
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    /** Logs in as LoginActivity does, opens the main screen on the Me tab, taps a button and returns the screen it opens. */
    private Activity fromMe(String phone, String ident, int button) throws Exception {
        AppHost.signIn(phone, ident);
        // setup() takes the main screen through create, start and resume, so its tabs exist before
        // AppHost.fromMe taps the Me-tab button.
        return AppHost.fromMe(Robolectric.buildActivity(ADoorActivity.class).setup().get(), button);
    }

    private static int rows(ListView list) {
        // Counts data rows only, so headers and footers never inflate the assertions: for example,
        // an adapter of 4 with one header and one footer gives 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void rechargeIsLeftUnpaidAndTheBalanceStays() throws Exception {
        Activity account = fromMe("13800002201", "client", R.id.yuyuekanfang);
        assertTrue(account instanceof MyZhanghuActivity);
        // The balance arrives from the backend asynchronously, so the test polls until it reads
        // 120 rather than reading it at once.
        AppHost.awaitText(account, R.id.accountNum, "120");
        GridView tiers = account.findViewById(R.id.lvRecharge);
        // The tier grid fills only after the backend answers, so the test waits for all three
        // tiers before drawing position 1.
        AppHost.await(() -> tiers.getAdapter().getCount() == 3);
        assertEquals("300钻石", text(tiers.getAdapter().getView(1, null, tiers), R.id.tvNum));
        tiers.performItemClick(null, 1, 1);

        // The payment screen is built from the intent the account screen started, and its result
        // is replayed into the account screen by hand, because Robolectric does not deliver
        // activity results itself.
        Intent charge = AppHost.started(account);
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, charge).setup().get();
        shadowOf(account).receiveResult(charge, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AppHost.popup(R.id.pay);
        // The recharge is found by user id, and its serial links it to the charge row looked up
        // next.
        JsonObject order = AppHost.newest("recharges", r -> Store.str(r, "app_uid").equals("2201"));
        assertEquals("300", Store.str(order, "diamond"));
        assertEquals("UNPAID", Store.str(order, "status"));
        JsonObject ch = AppHost.newest("charges", c -> Store.str(c, "order_no").equals(Store.str(order, "serial")));
        // For the 300-diamond tier the stored charge amount is 3000, and the charge stays unpaid.
        assertEquals(3000, ch.get("amount").getAsInt());
        assertTrue(!ch.get("paid").getAsBoolean());
        // The user's diamonds stay at 120 because the charge was never paid.
        assertEquals("120", Store.str(AppHost.newest("users", u -> Store.str(u, "id").equals("2201")), "diamonds"));

        // The account's records: the two paid recharges, not the unpaid one; then only April 2026's.
        account.findViewById(R.id.r_text).performClick();
        Activity records = AppHost.next(account);
        assertTrue(records instanceof ChongZhiJiLuActivity);
        // The total counts only the paid recharges, so it still reads 120 after the unpaid one.
        AppHost.awaitText(records, R.id.rechargeTotal, "120钻");
        ListView list = records.findViewById(R.id.lv);
        assertEquals(2, rows(list));
        // The tap is repeated inside await until the picker popup and its save button exist,
        // because the picker cannot open before its years have loaded.
        AppHost.await(() -> {
            records.findViewById(R.id.tv_choose_date).performClick(); // the years come with 1252
            return shadowOf(app).getLatestPopupWindow() != null
                    && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_save) != null;
        });
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.cityView)).setCurrentItem(3);
        picker.findViewById(R.id.btn_save).performClick();
        assertEquals("2026年4月", text(records, R.id.tv_time));
        // Filtering reloads the list asynchronously, so the test waits for the single matching
        // row.
        AppHost.await(() -> rows(list) == 1);
        // Adapter positions include header views, so the first data row sits at
        // getHeaderViewsCount().
        assertEquals("2026-04", text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.tv_date));
    }

    @Test
    public void brokerSeesSilverAndItsRecords() throws Exception {
        Activity reward = fromMe("13800002202", "broker", R.id.shangyin);
        assertTrue(reward instanceof MoneyRewardActivity);
        AppHost.awaitText(reward, R.id.reword_num, "500");
        // The withdrawable amount is shown with two decimals next to the broker's silver count.
        assertEquals("50.00", text(reward, R.id.reword_ablenum));
        reward.findViewById(R.id.release).performClick();
        // Release shows a popup whose message mentions the official account.
        assertTrue(text(AppHost.popup(R.id.okey).getContentView(), R.id.content).contains("公众号"));

        reward.findViewById(R.id.r_text).performClick();
        Activity records = AppHost.next(reward);
        assertTrue(records instanceof RecodeCashActivity);
        // The cash total is loaded asynchronously and includes the currency suffix; the list then
        // holds exactly one record.
        AppHost.awaitText(records, R.id.cash_total, "20.00元");
        ListView list = records.findViewById(R.id.ll_recode);
        assertEquals(1, rows(list));
        assertEquals("领取：20.00元", text(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), R.id.tv_silver));
    }
}
