/*
 * Runs the booking and deposit-order flows end to end under Robolectric. Clients book viewings or
 * rooms from a replay, brokers turn reservations into deposit orders, clients pay through the
 * payment screen, and the order status page drives refund steps. Each test signs in through main,
 * moves through real activities, and checks both the backend store rows and the chat cards that
 * the IM client hands back. setUp keeps every delivered message in received, which receivedCard
 * searches, and cardRow and tapCard draw those cards through the registered provider as the
 * receiving device would. Some tests hold the store's lock so a tap lands before the backend
 * answers.
 */
package com.ralsaza.adoor.thefirstdoor.order;

import static com.ralsaza.adoor.thefirstdoor.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.pingplusplus.android.Pingpp;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BAppointmentDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BAppointmentHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BDingFangActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderInfoAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderSubmitAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderSureAct;
import com.ralsaza.adoor.thefirstdoor.activity.BrokerOrderActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangOrYuYueActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.YuYueKanFangActivity;
import com.ralsaza.adoor.thefirstdoor.activity.YuYueKanFangDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.history.PlayControlFragment;
import com.ralsaza.adoor.thefirstdoor.entity.HomeLatestEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNNewestFrg;
import com.ralsaza.adoor.thefirstdoor.live.template.TextMessage;
import com.ralsaza.adoor.thefirstdoor.rong.ConversationActivity;
import com.ralsaza.adoor.thefirstdoor.rong.DingHouseMessage;
import com.ralsaza.adoor.thefirstdoor.rong.OrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.BrokerManagerOrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;
import com.ralsaza.adoor.thefirstdoor.rong.message.OrderHasPaySuccessMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import server.Store;

/**
 * Booking a viewing or a room from a replay, appointments, deposit orders written by the broker,
 * paying a deposit (ping++ answers unpaid here) and tracking an order, from the home tab, the Me tab and chat cards.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Application returned by consent; its shadow supplies the latest popup window, for example to
     * show that no popup appeared.
     */
    private MyApplication app;
    /** The copies of sent chat messages that the IM stand-in hands to the receiving side. */
    private final List<Message> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        // Every delivered message is kept, so a later step can find the card that the other side's
        // action sent; the listener's second argument is ignored.
        RongIMClient.setOnReceiveMessageListener((m, left) -> received.add(m));
    }

    /** Logs in as LoginActivity does, then opens the main screen. */
    private ADoorActivity main(String phone, String ident) throws Exception {
        // Tests call this again with another phone and identity to act as the other side of the
        // same flow.
        AppHost.signIn(phone, ident);
        return Robolectric.buildActivity(ADoorActivity.class).setup().get();
    }

    /** Waits for a row whose item matches and taps it; the list's positions count its header. */
    private static void tapRow(AdapterView<?> list, Predicate<Object> item) throws Exception {
        // A one-element array because the lambda cannot assign a local variable.
        int[] row = {-1};
        AppHost.await(() -> {
            ListAdapter a = (ListAdapter) list.getAdapter();
            // Rows with a negative view type are skipped, because a ListView's wrapping adapter
            // reports headers and footers that way; if several rows match, the last one wins.
            for (int i = 0; a != null && i < a.getCount(); i++) if (a.getItemViewType(i) >= 0 && item.test(a.getItem(i))) row[0] = i;
            return row[0] >= 0;
        });
        // The position found counts the header, which is the position performItemClick hands to
        // the item-click listener.
        list.performItemClick(null, row[0], 0);
    }

    private static Object field(Object o, String name) {
        try {
            // getField sees only public fields, declared or inherited; a missing field yields
            // null, and the callers' (int) casts would then throw on unboxing.
            return o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** From the home tab's 最新 page, opens the replay of live 2101 and taps its booking button. */
    private Activity bookFromReplay(String phone) throws Exception {
        ADoorActivity home = main(phone, "client");
        // The replay reads the gift list that the main screen keeps (1103).
        AppHost.await(() -> PreferencesUtils.getString(app, "mGiftListEntity") != null);
        // The latest page lives in a PagerFragment's child manager, so each pager tab's children
        // are searched; latest stays null if none is found.
        BNNewestFrg latest = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof BNNewestFrg) latest = (BNNewestFrg) f;
        }
        // The grid row is chosen by the entity's live_record_id, not by position.
        tapRow(((PullToRefreshGridView) latest.getView().findViewById(R.id.custom_recyclerview)).getRefreshableView(),
                o -> ((HomeLatestEntity.DataBeanX.DataBean) o).live_record_id == 2101);
        Activity replay = AppHost.next(home);
        assertTrue(replay instanceof HistoryPlayActivity);
        View[] control = new View[1];
        // The control fragment is attached and the broker's name is loaded asynchronously, so the
        // test waits for both before tapping the order icon.
        AppHost.await(() -> {
            for (Fragment f : ((FragmentActivity) replay).getSupportFragmentManager().getFragments()) {
                if (f instanceof PlayControlFragment) control[0] = f.getView();
            }
            return control[0] != null && "李经纪".equals(text(control[0], R.id.broker_name_tv));
        });
        control[0].findViewById(R.id.icon_order).performClick();
        Activity book = AppHost.next(replay);
        assertTrue(book instanceof DingFangOrYuYueActivity);
        assertEquals("当前楼盘：滨江花园", text(book, R.id.live_house_name));
        return book;
    }

    private static void fill(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static JsonObject row(String table, int id) {
        // Reads under the store's lock and returns a Gson deep copy, so backend threads writing
        // the store cannot change the row during the assertions.
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.byId(table, id).deepCopy();
        }
    }

    /** Waits for the receiving side's copy of a message of this type sent to the target. */
    private <T extends MessageContent> Message receivedCard(Class<T> type, String target) throws Exception {
        Message[] m = new Message[1];
        AppHost.await(() -> {
            // The last matching message wins if several copies of the same type reached that
            // target.
            for (Message r : received) if (type.isInstance(r.getContent()) && target.equals(r.getTargetId())) m[0] = r;
            return m[0] != null;
        });
        // The kept copy must be the receiving side's, not the sender's outgoing message.
        assertEquals(Message.MessageDirection.RECEIVE, m[0].getMessageDirection());
        return m[0];
    }

    private static String json(MessageContent card, String key) throws Exception {
        // The card's encoded JSON is decoded as UTF-8; optString does not throw on a missing key,
        // so a missing key fails the equality checks instead.
        return new JSONObject(new String(card.encode(), "UTF-8")).optString(key);
    }

    /** The receiving device's chat row for the card, drawn by the app's registered provider inside that device's screen. */
    @SuppressWarnings("unchecked")
    private static View cardRow(Activity on, Message m) {
        // The provider is looked up by the content's class, the same template the chat list uses;
        // a null parent and position 0 are enough for a single detached row.
        IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(m.getContent().getClass());
        View v = p.newView(on, null);
        p.bindView(v, 0, m.getContent(), UIMessage.obtain(m));
        return v;
    }

    @SuppressWarnings("unchecked")
    private static void tapCard(Activity on, Message m) {
        IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(m.getContent().getClass());
        // A freshly bound row is drawn for the click because onItemClick receives the row's view
        // along with the message.
        p.onItemClick(cardRow(on, m), 0, m.getContent(), UIMessage.obtain(m));
    }

    /** The payment screen ping++ opens answers the screen that started it; returns what it answered. */
    private static String payAnswer(Activity host) throws Exception {
        Intent charge = AppHost.started(host);
        // The started intent must target WXPayEntryActivity, which is where the payment flow lands
        // here.
        assertEquals(WXPayEntryActivity.class.getName(), charge.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, charge).setup().get();
        // The payment screen finishes as soon as it has set its result; that result is then
        // replayed into the host by hand, because Robolectric does not route it.
        assertTrue(pay.isFinishing());
        shadowOf(host).receiveResult(charge, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // The pay_result extra is the answer the host reacts to: fail unless a test has set
        // Pingpp's result field.
        return shadowOf(pay).getResultIntent().getStringExtra("pay_result");
    }

    @Test
    public void bookAViewingFromAReplayAndTheBrokerGetsTheCard() throws Exception {
        Activity book = bookFromReplay("13800002101");
        fill(book, R.id.client_name, "钱");
        ((RadioButton) book.findViewById(R.id.chang_woman)).setChecked(true);
        fill(book, R.id.client_phone, "13800002101");
        fill(book, R.id.remark, "想看两居");
        // The stored show_time carries seconds, so ":00" is appended to the shown time for the
        // comparisons with the row and the broker's detail.
        String time = text(book, R.id.time) + ":00";
        book.findViewById(R.id.submit_btn).performClick();

        // The success popup names the broker, and the form's container is hidden after a
        // successful submit.
        PopupWindow pop = AppHost.popup(R.id.nikename);
        assertEquals("李经纪", text(pop.getContentView(), R.id.nikename));
        assertEquals(View.GONE, book.findViewById(R.id.ll_all).getVisibility());
        JsonObject v = AppHost.newest("viewings", r -> Store.str(r, "uid").equals("2101"));
        assertEquals(2102, v.get("broker_uid").getAsInt());
        assertEquals(2101, v.get("live_record_id").getAsInt());
        assertEquals("钱", Store.str(v, "contact_name"));
        assertEquals("女士", Store.str(v, "mrormis"));
        assertEquals(time, Store.str(v, "show_time"));

        // The broker's device gets the viewing card; it opens the booking's detail.
        Message card = receivedCard(TextMessage.class, "2102");
        // The card's orderId equals the new viewing's id, tying the chat card to the stored row.
        assertEquals(Store.str(v, "id"), json(card.getContent(), "orderId"));
        ADoorActivity broker = main("13800002102", "broker");
        // The row is drawn inside the broker's main screen, so the look-detail click starts the
        // detail from there.
        View row = cardRow(broker, card);
        assertEquals("钱", text(row, R.id.customer_name));
        row.findViewById(R.id.look_detail).performClick();
        Activity detail = AppHost.next(broker);
        assertTrue(detail instanceof BAppointmentDetailActivity);
        assertEquals("滨江花园", text(detail, R.id.houseName));
        assertEquals(time, text(detail, R.id.appointDate));
        assertEquals("想看两居", text(detail, R.id.remarks));
    }

    @Test
    public void aDoubleTapOnSubmitBooksOneViewing() throws Exception {
        Activity book = bookFromReplay("13800002101");
        fill(book, R.id.client_name, "钱");
        fill(book, R.id.client_phone, "13800002101");
        fill(book, R.id.remark, "只约一次");
        book.findViewById(R.id.submit_btn).performClick();
        // The second tap comes before the first request is answered and must not create a second
        // viewing.
        book.findViewById(R.id.submit_btn).performClick();
        AppHost.popup(R.id.nikename);
        AppHost.settle(); // every request the taps sent has been answered
        int booked = 0;
        synchronized (AppHost.SERVER.store) {
            // Viewings are counted by a remark only this test uses, under the store's lock because
            // backend threads write the table.
            for (JsonObject v : AppHost.SERVER.store.table("viewings")) if ("只约一次".equals(Store.str(v, "remark"))) booked++;
        }
        assertEquals(1, booked);
    }

    @Test
    public void reserveARoomFromAReplayAndSeeTheOrderCardSent() throws Exception {
        Activity book = bookFromReplay("13800002101");
        // Switching to the room option hides the time row and shows the ID-card field; the switch
        // is awaited before the form is filled.
        book.findViewById(R.id.tv_agent).performClick();
        AppHost.await(() -> book.findViewById(R.id.time_change).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, book.findViewById(R.id.identity_card).getVisibility());
        fill(book, R.id.client_name, "钱");
        fill(book, R.id.client_phone, "13800002101");
        book.findViewById(R.id.submit_btn).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow() == null); // the ID card is still missing
        fill(book, R.id.id_card, "110101199203034321");
        fill(book, R.id.remark, "要南向");
        book.findViewById(R.id.submit_btn).performClick();

        PopupWindow pop = AppHost.popup(R.id.nikename);
        JsonObject r = AppHost.newest("room_reserves", x -> Store.str(x, "uid").equals("2101"));
        assertEquals(2102, r.get("broker_uid").getAsInt());
        // The ID number typed into the form is stored as card_number, and the broker receives a
        // ClientSendOrderMessage carrying the reservation's id.
        assertEquals("110101199203034321", Store.str(r, "card_number"));
        Message card = receivedCard(ClientSendOrderMessage.class, "2102");
        assertEquals(Store.str(r, "id"), json(card.getContent(), "orderId"));

        // The popup's message button opens the chat with the broker; the sent card opens what was sent.
        pop.getContentView().findViewById(R.id.message).performClick();
        Intent open = AppHost.started(book);
        // The intent is resolved through the package manager, which matches it to
        // ConversationActivity without relying on an explicit component; its data URI names the
        // broker as targetId.
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        assertEquals("2102", chat.getIntent().getData().getQueryParameter("targetId"));
        ListView messages = null;
        // The message list is taken as the first child of the conversation fragment's view; if
        // there are several fragments, the last one's is used.
        for (Fragment f : ((FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            messages = (ListView) ((android.view.ViewGroup) f.getView()).getChildAt(0);
        }
        ListView list = messages;
        AppHost.await(() -> list.getAdapter().getCount() > 0);
        View sent = null;
        // The last row whose content is the client's order card is drawn; its look-detail button
        // opens the order the client sent.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((UIMessage) list.getAdapter().getItem(i)).getContent() instanceof ClientSendOrderMessage) sent = list.getAdapter().getView(i, null, list);
        }
        sent.findViewById(R.id.look_detail).performClick();
        Activity mine = AppHost.next(chat);
        assertTrue(mine instanceof BNOrderSubmitAct);
        assertEquals("滨江花园", text(mine, R.id.project_name_tv));
        assertEquals("钱", text(mine, R.id.customer_name));
        assertEquals("要南向", text(mine, R.id.note));
    }

    @Test
    public void aFormFilledForARoomBooksAViewingOnceSwitchedBack() throws Exception {
        Activity book = bookFromReplay("13800002101");
        book.findViewById(R.id.tv_agent).performClick();
        AppHost.await(() -> book.findViewById(R.id.time_change).getVisibility() == View.GONE);
        fill(book, R.id.client_name, "钱");
        fill(book, R.id.client_phone, "13800002101");
        fill(book, R.id.remark, "还是先看房");
        // No ID card: the viewing needs none.
        book.findViewById(R.id.tv_custom).performClick();
        AppHost.await(() -> book.findViewById(R.id.time_change).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.submit_btn).performClick();

        AppHost.popup(R.id.nikename);
        JsonObject v = AppHost.newest("viewings", r -> Store.str(r, "uid").equals("2101"));
        assertEquals("还是先看房", Store.str(v, "remark"));
    }

    @Test
    public void appointmentsShowOnTheClientsAndTheBrokersSide() throws Exception {
        // The Me tab's buttons open different screens for clients and brokers, as the instanceof
        // checks on each side show.
        Activity list = AppHost.fromMe(main("13800002104", "client"), R.id.shangyin);
        assertTrue(list instanceof YuYueKanFangActivity);
        // Appointment items expose id as a public int field, so the match unboxes it;
        // deposit-order items on the client's side compare it as a String.
        tapRow(list.findViewById(R.id.lv), o -> (int) field(o, "id") == 2101);
        Activity detail = AppHost.next(list);
        assertTrue(detail instanceof YuYueKanFangDetailActivity);
        AppHost.awaitText(detail, R.id.houseName, "滨江花园");
        assertEquals("李经纪", text(detail, R.id.customerName));
        assertEquals("13800002102", text(detail, R.id.phoneNum));
        assertEquals("2026-07-05 10:00:00", text(detail, R.id.appointDate));

        Activity brokers = AppHost.fromMe(main("13800002102", "broker"), R.id.yuyuekanfang);
        assertTrue(brokers instanceof BAppointmentHouseActivity);
        tapRow(brokers.findViewById(R.id.lv), o -> (int) field(o, "id") == 2101);
        Activity bDetail = AppHost.next(brokers);
        assertTrue(bDetail instanceof BAppointmentDetailActivity);
        // The broker's detail of the same appointment, 2101, shows the client's name, phone and
        // remark instead of the broker's.
        AppHost.awaitText(bDetail, R.id.customerName, "陈女士");
        assertEquals("13800002104", text(bDetail, R.id.phoneNum));
        assertEquals("看三居", text(bDetail, R.id.remarks));
    }

    /** The broker's main screen, where he taps the backend's card for reservation 2101 as the IM service brings it. */
    private ADoorActivity tapBookingCard() throws Exception {
        ADoorActivity broker = main("13800002102", "broker");
        // Sending to 2102, the broker's own target, makes the IM client hand the card back through
        // the receive listener as if the backend had pushed it.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "2102",
                DingHouseMessage.obtain("2104", "您收到一条订房消息", "2101", null), null, null, null);
        // Tapping the card opens the reservation's info screen, which callers pick up with
        // AppHost.next.
        tapCard(broker, receivedCard(DingHouseMessage.class, "2102"));
        return broker;
    }

    @Test
    public void brokerWritesADepositOrderFromTheBookingCard() throws Exception {
        ADoorActivity broker = tapBookingCard();
        Activity info = AppHost.next(broker);
        assertTrue(info instanceof DingFangInfoActivity);
        AppHost.awaitText(info, R.id.name, "陈女士");
        assertEquals("滨江花园", text(info, R.id.house_name));
        // The submit button is visible once the reservation has loaded.
        assertEquals(View.VISIBLE, info.findViewById(R.id.submit).getVisibility());

        info.findViewById(R.id.submit).performClick();
        // The order form is built from the intent the info screen started, then its result is
        // replayed into the info screen by hand.
        Intent form = AppHost.started(info);
        Activity order = Robolectric.buildActivity(BrokerOrderActivity.class, form).setup().get();
        assertEquals("滨江花园", text(order, R.id.project_name));
        fill(order, R.id.room_number, "2-0603");
        fill(order, R.id.price, "500");
        fill(order, R.id.build_are, "95");
        fill(order, R.id.preorder_money, "2000");
        order.findViewById(R.id.release).performClick();
        // Release sends the order and finishes the form once the backend answers, so the test
        // waits for that before reading the form's result.
        AppHost.await(order::isFinishing);
        shadowOf(info).receiveResult(form, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());

        JsonObject p = AppHost.newest("preorders", x -> "2-0603".equals(Store.str(x, "room_number")));
        assertEquals(2104, p.get("app_uid").getAsInt());
        assertEquals(2102, p.get("broker_uid").getAsInt());
        // A new deposit order starts as ORDER_NEW, and the client, 2104, receives an OrderMessage
        // carrying its id.
        assertEquals("ORDER_NEW", Store.str(p, "preorder_status"));
        Message sent = receivedCard(OrderMessage.class, "2104");
        assertEquals(Store.str(p, "id"), json(sent.getContent(), "orderId"));
        // The info screen finishes only after it has been given the form's result.
        AppHost.await(info::isFinishing);
    }

    @Test
    public void theDepositOrderKeepsItsTimeAndRemark() throws Exception {
        ADoorActivity broker = tapBookingCard();
        Activity info = AppHost.next(broker);
        AppHost.awaitText(info, R.id.name, "陈女士");
        info.findViewById(R.id.submit).performClick();
        Activity order = Robolectric.buildActivity(BrokerOrderActivity.class, AppHost.started(info)).setup().get();
        fill(order, R.id.room_number, "2-0605");
        fill(order, R.id.price, "510");
        fill(order, R.id.build_are, "96");
        fill(order, R.id.preorder_money, "2000");
        fill(order, R.id.remark, "保留到月底");
        order.findViewById(R.id.release).performClick();
        AppHost.await(order::isFinishing);

        JsonObject p = AppHost.newest("preorders", x -> "2-0605".equals(Store.str(x, "room_number")));
        assertEquals("保留到月底", Store.str(p, "remark"));
        // keep_time is stored exactly as the form's time field shows it.
        assertEquals(text(order, R.id.time), Store.str(p, "keep_time"));
    }

    @Test
    public void submitTappedBeforeTheReservationLoadsWaitsForIt() throws Exception {
        ADoorActivity broker = tapBookingCard();
        Activity info;
        synchronized (AppHost.SERVER.store) { // the tap comes before the backend answers 1040
            info = AppHost.next(broker);
            // With the store locked the backend cannot answer yet, so this tap finds no
            // reservation loaded.
            info.findViewById(R.id.submit).performClick();
        }
        // The early tap starts nothing; after the name loads, a second tap opens the order form.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
        AppHost.awaitText(info, R.id.name, "陈女士");
        info.findViewById(R.id.submit).performClick();
        assertEquals(BrokerOrderActivity.class.getName(), AppHost.started(info).getComponent().getClassName());
    }

    @Test
    public void brokerAnswersTheClientsOrderCardAndTheClientCannotPayHere() throws Exception {
        ADoorActivity broker = main("13800002102", "broker");
        // Client 2103's order card for reservation 2102, as DingFangOrYuYueActivity sends it; the broker opens their chat.
        RongIMClient.deliver("2103", "2102", ClientSendOrderMessage.obtain(
                "您收到一条订单消息", "2102", "滨江花园", "赵先生", "13800002103", "110101198505051234", "", "2102", "0"));
        // The broker's chat with the client is opened by the client's display name, and its last
        // row is awaited until it is the delivered order card.
        ListView chat = AppHost.conversation(broker, "赵先生");
        AppHost.await(() -> ((UIMessage) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).getContent() instanceof ClientSendOrderMessage);
        chat.getAdapter().getView(chat.getAdapter().getCount() - 1, null, chat).findViewById(R.id.look_detail).performClick();
        // The detail is started from the chat's activity, reached through the list's context.
        Activity info = AppHost.next((Activity) chat.getContext());
        assertTrue(info instanceof BNOrderInfoAct);
        assertEquals("赵先生", text(info, R.id.customer_name));
        fill(info, R.id.house_num, "6-1101");
        fill(info, R.id.total_prices, "460");
        fill(info, R.id.area, "88");
        fill(info, R.id.subscription, "1500");
        fill(info, R.id.my_name, "李强");
        fill(info, R.id.my_phone, "13800002102");
        info.findViewById(R.id.send_order).performClick();
        // send_order writes the order and finishes the screen once the backend answers.
        AppHost.await(info::isFinishing);

        // The new order is found by the reservation it was written for, 2102, and belongs to
        // client 2103.
        JsonObject p = AppHost.newest("preorders", x -> Store.str(x, "client_reserve_id").equals("2102"));
        assertEquals(2103, p.get("app_uid").getAsInt());
        Message card = receivedCard(BrokerManagerOrderMessage.class, "2103");
        assertEquals(Store.str(p, "id"), json(card.getContent(), "orderId"));

        // The client's device shows the order card: the order is confirmed and waits for its deposit.
        ADoorActivity client = main("13800002103", "client");
        cardRow(client, card).findViewById(R.id.look_detail).performClick();
        Activity sure = AppHost.next(client);
        assertTrue(sure instanceof BNOrderSureAct);
        // The shown order number is the stored row's serial, read afresh from the store.
        AppHost.awaitText(sure, R.id.order_num, "订单编号：" + Store.str(row("preorders", p.get("id").getAsInt()), "serial"));
        assertEquals("确认付款", text(sure, R.id.many_states_btn));
        sure.findViewById(R.id.many_states_btn).performClick();
        // With the payment left unpaid, the screen answers fail, toasts the failure, and the order
        // stays PAY_WAIT.
        assertEquals("fail", payAnswer(sure));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("PAY_WAIT", Store.str(row("preorders", p.get("id").getAsInt()), "preorder_status"));
    }

    @Test
    public void payTappedBeforeTheOrderLoadsWaitsForIt() throws Exception {
        ADoorActivity client = main("13800002103", "client");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "2103", BrokerManagerOrderMessage.obtain(
                "李强", "您收到一条订单支付消息", "2103", "DJ202607012103", "滨江花园", "13800002102"), null, null, null);
        cardRow(client, receivedCard(BrokerManagerOrderMessage.class, "2103")).findViewById(R.id.look_detail).performClick();
        Activity sure;
        synchronized (AppHost.SERVER.store) { // the tap comes before the backend answers 1246
            sure = AppHost.next(client);
            sure.findViewById(R.id.many_states_btn).performClick();
        }
        AppHost.awaitText(sure, R.id.order_num, "订单编号：DJ202607012103");
        // The early tap on pay starts no activity, even after the order has loaded.
        assertEquals(null, shadowOf(sure).getNextStartedActivity());
    }

    @Test
    public void payADepositFromMeAndPingppAnswersUnpaid() throws Exception {
        Activity orders = AppHost.fromMe(main("13800002103", "client"), R.id.contribute);
        assertTrue(orders instanceof DingFangActivity);
        // Client-side order items hold id as a String, so the match compares "2101".
        tapRow(orders.findViewById(R.id.lv), o -> "2101".equals(field(o, "id")));
        Activity detail = AppHost.next(orders);
        assertTrue(detail instanceof DingFangDetailActivity);
        AppHost.awaitText(detail, R.id.orderCode, "DJ202607012101");
        assertEquals("2000", text(detail, R.id.preorderMoney));
        // The pay layout is shown for this order, which still waits for its deposit.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutSubmit).getVisibility());

        detail.findViewById(R.id.btnPay).performClick();
        assertEquals("fail", payAnswer(detail));
        AppHost.popup(R.id.pay);
        JsonObject p = row("preorders", 2101);
        assertEquals("PAY_WAIT", Store.str(p, "preorder_status"));
        JsonObject charge = AppHost.newest("charges", c -> "DJ202607012101".equals(Store.str(c, "order_no")));
        // The charge for the 2000 deposit is stored with amount 200000 and stays unpaid, just as
        // the order stays PAY_WAIT.
        assertEquals(200000, charge.get("amount").getAsInt());
        assertTrue(!charge.get("paid").getAsBoolean());
    }

    /** The step rows of the detail's status page, once loaded. */
    private static ListView steps(Activity detail) throws Exception {
        // Tapping two switches to the status page, whose fragment and step list load
        // asynchronously.
        detail.findViewById(R.id.two).performClick();
        ListView[] list = new ListView[1];
        AppHost.await(() -> {
            for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.listView) != null) list[0] = f.getView().findViewById(R.id.listView);
            }
            return list[0] != null && list[0].getAdapter().getCount() == 7; // six steps and the footer
        });
        return list[0];
    }

    /** Step i's row, drawn once all six steps are loaded (a reload empties the list first). */
    private static View step(ListView list, int i) throws Exception {
        AppHost.await(() -> list.getAdapter().getCount() == 7);
        // Position i counts from the adapter's first row, which the dates and buttons below rely
        // on.
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void clientCancelsAPaidOrderAndTheBrokerConfirms() throws Exception {
        Activity orders = AppHost.fromMe(main("13800002104", "client"), R.id.contribute);
        tapRow(orders.findViewById(R.id.lv), o -> "2102".equals(field(o, "id")));
        Activity detail = AppHost.next(orders);
        AppHost.awaitText(detail, R.id.payMonery, "1000");
        ListView list = steps(detail);
        // Step 1 shows the order's date and step 2 offers the client's refund application, checked
        // before it is tapped.
        assertEquals("2026-07-01", text(step(list, 1), R.id.date));
        assertEquals("申请", text(step(list, 2), R.id.clickComfirm));
        // Applying reloads the steps, so each step() call waits for all seven rows again before
        // drawing.
        step(list, 2).findViewById(R.id.clickComfirm).performClick();
        AppHost.await(() -> "已申请".equals(text(step(list, 2), R.id.apply)));
        // The client's application sets the stored status to REFUND_APPLY.
        assertEquals("REFUND_APPLY", Store.str(row("preorders", 2102), "preorder_status"));

        // The broker opens the same order, 2102, from the broker's orders list; step 3 carries the
        // broker's confirm button.
        Activity bOrders = AppHost.fromMe(main("13800002102", "broker"), R.id.dingfang);
        assertTrue(bOrders instanceof BDingFangActivity);
        tapRow(bOrders.findViewById(R.id.lv), o -> (int) field(o, "id") == 2102);
        Activity bDetail = AppHost.next(bOrders);
        AppHost.awaitText(bDetail, R.id.customerName, "陈女士");
        ListView bList = steps(bDetail);
        assertEquals("确认", text(step(bList, 3), R.id.clickComfirm));
        step(bList, 3).findViewById(R.id.clickComfirm).performClick();
        AppHost.await(() -> "已确认".equals(text(step(bList, 3), R.id.apply)));
        // The broker's confirmation moves the stored status on to REFUND_CONFIRM.
        assertEquals("REFUND_CONFIRM", Store.str(row("preorders", 2102), "preorder_status"));
    }
    @Test
    public void brokerGoesBackBeforeAnOrderLoads() throws Exception {
        Activity bOrders = AppHost.fromMe(main("13800002102", "broker"), R.id.dingfang);
        tapRow(bOrders.findViewById(R.id.lv), o -> (int) field(o, "id") == 2102);
        ActivityController<? extends Activity> detail;
        synchronized (AppHost.SERVER.store) { // back comes before the backend answers the order's detail
            detail = Robolectric.buildActivity(DingFangDetailActivity.class, AppHost.started(bOrders)).setup();
            detail.get().onBackPressed();
            // The detail is taken through pause, stop and destroy while its request is still
            // unanswered.
            detail.pause().stop().destroy();
        }
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog shown for that request must close once the late answer arrives after
        // the screen is gone.
        AppHost.await(() -> !loading.isShowing());
    }

    @Test
    public void aReservationGetsOneOrder() throws Exception {
        ADoorActivity broker = main("13800002102", "broker");
        // Client 2104's order card for reservation 2101, which order 2102 was written for already.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "2102", ClientSendOrderMessage.obtain(
                "您收到一条订单消息", "2101", "滨江花园", "陈女士", "13800002104", "110101199001011234", "", "2101", "0"), null, null, null);
        cardRow(broker, receivedCard(ClientSendOrderMessage.class, "2102")).findViewById(R.id.look_detail).performClick();
        Activity info = AppHost.next(broker);
        fill(info, R.id.house_num, "5-0802");
        fill(info, R.id.total_prices, "480");
        fill(info, R.id.area, "92");
        fill(info, R.id.subscription, "1000");
        fill(info, R.id.my_name, "李强");
        fill(info, R.id.my_phone, "13800002102");
        info.findViewById(R.id.send_order).performClick();
        // The backend refuses a second order for reservation 2101: the screen toasts its message,
        // stays open, and no preorder row for the room is written.
        AppHost.await(() -> "该订房已生成订单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!info.isFinishing());
        assertEquals(null, AppHost.newest("preorders", x -> "5-0802".equals(Store.str(x, "room_number"))));
    }

    @Test
    public void aDepositPaidThroughPingppNotifiesTheBroker() throws Exception {
        // Pingpp's private static result field is set by reflection so the payment screen answers
        // success; the finally block restores fail for later tests.
        Field answer = Pingpp.class.getDeclaredField("result");
        answer.setAccessible(true);
        answer.set(null, "success");
        try {
            ADoorActivity client = main("13800002103", "client");
            // Broker 2102's card for order 2103, as BNOrderInfoAct sends it.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "2103", BrokerManagerOrderMessage.obtain(
                    "李强", "您收到一条订单支付消息", "2103", "DJ202607012103", "滨江花园", "13800002102"), null, null, null);
            cardRow(client, receivedCard(BrokerManagerOrderMessage.class, "2103")).findViewById(R.id.look_detail).performClick();
            Activity sure = AppHost.next(client);
            AppHost.awaitText(sure, R.id.order_num, "订单编号：DJ202607012103");
            sure.findViewById(R.id.many_states_btn).performClick();
            // A successful answer toasts success and sends the broker an
            // OrderHasPaySuccessMessage.
            assertEquals("success", payAnswer(sure));
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

            // The broker's device gets the paid card; it opens the order with the client's side.
            Message paid = receivedCard(OrderHasPaySuccessMessage.class, "2102");
            // The confirm screen finishes after a successful payment.
            AppHost.await(sure::isFinishing);
            ADoorActivity broker = main("13800002102", "broker");
            cardRow(broker, paid).findViewById(R.id.look_detail).performClick();
            Activity seen = AppHost.next(broker);
            // The broker's view of the paid order shows the client's name and phone, with labels
            // padded as the screen draws them.
            AppHost.awaitText(seen, R.id.broker, "客   户：赵先生");
            assertEquals("联系方式：13800002103", text(seen, R.id.broker_phone));
        } finally {
            answer.set(null, "fail");
        }
    }
}
