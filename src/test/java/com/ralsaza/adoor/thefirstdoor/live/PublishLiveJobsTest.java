package com.ralsaza.adoor.thefirstdoor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.CustomerPublishActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.FreePublshActivity;
import com.ralsaza.adoor.thefirstdoor.activity.InviteBrokerAct;
import com.ralsaza.adoor.thefirstdoor.activity.NewHouseInviteActivity;
import com.ralsaza.adoor.thefirstdoor.activity.RentHouseInviteActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ZhiBoJieShuActivity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BNForesShowFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.BNRecommendFrg;
import com.ralsaza.adoor.thefirstdoor.live.model.BusEvent;
import com.ralsaza.adoor.thefirstdoor.pop.ForesShowPop;
import com.ralsaza.adoor.thefirstdoor.live.template.ChatRoomMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.RedPacketMessage;
import com.ralsaza.adoor.thefirstdoor.live.template.UIMessage;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedPacketBrokerLookAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNSendRedPacketAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNSetRedPacketAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.AMapSelectSpareZoneActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import server.Store;

/** Starting a live, a trailer, the owner's free listing, client invitations, a red packet in my live: from the main screen's publish button. */
@RunWith(RobolectricTestRunner.class)
public class PublishLiveJobsTest {

    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        // The user allows the camera, the microphone, pictures and saving recordings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, "android.permission.READ_MEDIA_IMAGES",
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.bindRecording();
    }

    /** Logs in as a seeded user and keeps what the screens read, as LoginActivity does; opens the main screen. */
    private ADoorActivity login(int id, String ident) throws Exception {
        AppHost.signIn("1380000" + id, ident);
        return Robolectric.buildActivity(ADoorActivity.class).setup().get();
    }

    /** The main screen's publish button opens the publish menu; the option with this id opens the next screen. */
    private Activity publish(ADoorActivity home, int option) throws Exception {
        home.findViewById(R.id.adoor_publish).performClick();
        Activity menu = AppHost.next(home);
        assertTrue(menu instanceof CustomerPublishActivity);
        menu.findViewById(option).performClick();
        assertTrue(menu.isFinishing());
        return AppHost.next(menu);
    }

    /** The projects of the house rows the publish screen has laid out, once 1224 answered. */
    private static List<String> houses(Activity publish) throws Exception {
        ListView list = publish.findViewById(R.id.listview_house);
        AppHost.await(() -> list.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(AppHost.text(list.getChildAt(i), R.id.cb_projectName));
        return out;
    }

    /** The laid-out row of the house list that shows this project, once the pictures are in. */
    private static View houseRow(Activity publish, String project) throws Exception {
        AppHost.await(() -> houses(publish).contains(project));
        AppHost.settle();
        return ((ListView) publish.findViewById(R.id.listview_house)).getChildAt(houses(publish).indexOf(project));
    }

    /** Taps the publish screen's start button once its data is in (1065, 1115); it ignores taps within 2 s of the last. */
    private static Activity start(Activity publish) throws Exception {
        AppHost.settle();
        Thread.sleep(2000);
        publish.findViewById(R.id.start).performClick();
        return AppHost.next(publish);
    }

    private static JsonObject row(String table, String key, String value) {
        synchronized (AppHost.SERVER.store) {
            JsonObject r = AppHost.SERVER.store.find(table, key, value);
            return r == null ? null : r.deepCopy();
        }
    }

    /** The messages the live room's chat list shows. */
    private static List<Object> chat(Activity room) {
        AdapterView<?> list = room.findViewById(R.id.live_chatlist);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof UIMessage) out.add(((UIMessage) item).getMessage().getContent());
        }
        return out;
    }

    /** The broker's new house he picks goes live: the room logs in, publishes and mixes on Zego, joins its chat room; others see the live. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void brokerStartsALiveOnHisHouse() throws Exception {
        Activity publish = publish(login(1601, "broker"), R.id.new_house);
        assertTrue(publish instanceof BNPublishLiveAct);
        AppHost.await(() -> houses(publish).equals(List.of("深业中城", "深业上城")));
        houseRow(publish, "深业上城").findViewById(R.id.cb_projectName).performClick();
        Activity room = start(publish);
        assertTrue(room instanceof MixStreamPublishActivity);
        assertTrue(publish.isFinishing());

        JsonObject live = row("lives", "id", room.getIntent().getStringExtra("live_record_id"));
        assertEquals(1601, live.get("broker_uid").getAsInt());
        assertEquals(1606, live.get("house_id").getAsInt());
        assertTrue(Store.bool(live, "is_live"));
        String stream = Store.str(live, "stream_id"), chatroom = Store.str(live, "chatroom_id");
        assertEquals(stream, room.getIntent().getStringExtra("streamID"));
        assertEquals(chatroom, room.getIntent().getStringExtra("targetId"));

        // Zego: the room publishes the broker's stream (a viewer logging in finds it) and mixes it.
        AppHost.await(() -> logged("mix mix-" + stream + " updated, errorCode:0"));
        ZegoStreamInfo[][] found = new ZegoStreamInfo[1][];
        ZegoLiveRoom viewer = new ZegoLiveRoom();
        viewer.loginRoom(chatroom, 2, (error, streams) -> found[0] = streams);
        AppHost.await(() -> found[0] != null);
        viewer.logoutRoom();
        assertEquals(1, found[0].length);
        assertEquals(stream, found[0][0].streamID);

        // The chat room is joined: what is said in it shows in the room's chat list.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatroom, new ChatRoomMessage("看看客厅", "何小姐", 1, "", "1604"), null, null, null);
        AppHost.await(() -> chat(room).stream().anyMatch(m -> m instanceof ChatRoomMessage && "看看客厅".equals(((ChatRoomMessage) m).getMessagecontent())));

        // Another user finds the live on air in the home feed.
        BNRecommendFrg feed = homePage(login(1604, "client"), BNRecommendFrg.class);
        AdapterView<?> list = feed.getView().findViewById(R.id.recycleview);
        AppHost.await(() -> AppHost.rows(list, R.id.project_name).contains("深业上城"));
        assertEquals("直播中", AppHost.rows(list, R.id.tv_live).get(AppHost.rows(list, R.id.project_name).indexOf("深业上城")));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ZegoLive")) if (l.msg.endsWith(message)) return true;
        return false;
    }

    /** The home tab's page of this class. */
    private static <T extends Fragment> T homePage(ADoorActivity home, Class<T> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof ADoorActivity.PagerFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not on the home tab");
    }

    /** Picks a picture from the gallery and crops it, answering the two screens the publish screen asks. */
    private static void pickCover(Activity publish) throws Exception {
        publish.findViewById(R.id.image_change_icon).performClick();
        shadowOf(publish.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(publish).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(publish).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bitmap cropped = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        shadowOf(publish).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** The broker publishes a trailer with a cover; others see it in the trailer tab; he later starts its show. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void brokerPublishesATrailerAndStartsTheShowFromIt() throws Exception {
        Activity publish = publish(login(1602, "broker"), R.id.old_house);
        publish.findViewById(R.id.tv_publish_yugao).performClick();
        assertEquals("立即发布", AppHost.text(publish, R.id.start));
        ((ViewGroup) publish.findViewById(R.id.segentcontrolview)).getChildAt(2).performClick(); // 二手房
        AppHost.await(() -> houses(publish).equals(List.of("香蜜湖一号")));
        pickCover(publish);
        AppHost.settle(); // the cover's upload (1003)
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 20);
        at.set(Calendar.MINUTE, 0);
        // The time picker's result.
        ((TextView) publish.findViewById(R.id.tv_time_zhibo)).setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(at.getTime()));
        Thread.sleep(2000); // the start button ignores taps within 2 s of the last
        publish.findViewById(R.id.start).performClick();

        Intent detail = AppHost.started(publish);
        assertEquals(ForeOldInfoActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject trailer = row("trailers", "id", detail.getStringExtra("Live_trailer_id"));
        assertEquals(1602, trailer.get("house_id").getAsInt());
        assertEquals(1602, trailer.get("broker_uid").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(at.getTime()), Store.str(trailer, "premiere_at"));
        assertTrue(Store.str(trailer, "cover").contains("/images/up"));

        // Others find it in the home tab's trailers.
        AdapterView<?> tab = homePage(login(1604, "client"), BNForesShowFrg.class).getView().findViewById(R.id.recycleview);
        AppHost.await(() -> AppHost.rows(tab, R.id.project_name).contains("香蜜湖一号"));

        // Back as the broker, the house offers its trailer; starting the live starts the trailer's show (1243).
        Activity again = publish(login(1602, "broker"), R.id.old_house);
        ((ViewGroup) again.findViewById(R.id.segentcontrolview)).getChildAt(2).performClick();
        AppHost.await(() -> houses(again).equals(List.of("香蜜湖一号")));
        houseRow(again, "香蜜湖一号").findViewById(R.id.cb_projectName).performClick();
        CheckBox choice = houseRow(again, "香蜜湖一号").findViewById(R.id.cb_trailer);
        assertTrue(choice.isChecked());
        assertEquals("预告直播时间: " + Store.str(trailer, "premiere_at").substring(0, 16), choice.getText().toString());
        Activity room = start(again);
        assertTrue(room instanceof MixStreamPublishActivity);
        assertEquals(Store.str(trailer, "chatroom_id"), room.getIntent().getStringExtra("targetId"));
        JsonObject live = row("lives", "id", room.getIntent().getStringExtra("live_record_id"));
        assertEquals(Store.str(trailer, "stream_id"), Store.str(live, "stream_id"));
        assertEquals(Store.str(live, "id"), Store.str(row("trailers", "id", Store.str(trailer, "id")), "live_record_id"));
        AppHost.await(() -> logged("onLoginRoom success(" + Store.str(trailer, "chatroom_id") + "), streamCounts:0"));
    }

    /** Live on a house without its trailer, the trailer's start notice lets the broker open its show in this live (2058). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void trailerDueDuringALiveOnItsHouseStartsItsShowThere() throws Exception {
        Activity publish = publish(login(1605, "broker"), R.id.new_house);
        AppHost.await(() -> houses(publish).equals(List.of("前海壹号")));
        houseRow(publish, "前海壹号").findViewById(R.id.cb_trailer).performClick(); // unticks the trailer
        Activity room = start(publish);
        String liveId = room.getIntent().getStringExtra("live_record_id");
        assertTrue(!"room-t1605".equals(room.getIntent().getStringExtra("targetId")));
        AppHost.awaitText(room, R.id.broker_id, "ID:1605");

        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_CONTENT_TYPE, "forecast:broker:now");
        push.putString(JPushInterface.EXTRA_EXTRA, "{\"house_id\":1605,\"project_name\":\"前海壹号\",\"live_trailer_id\":1605}");
        JPushInterface.deliver(app, JPushInterface.ACTION_MESSAGE_RECEIVED, push);
        Activity notice = AppHost.next(room);
        assertTrue(notice instanceof ForesShowPop);
        assertEquals("您的预告「前海壹号」已到开播时间", AppHost.text(notice, R.id.content_title));
        notice.findViewById(R.id.sure).performClick();
        AppHost.await(notice::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(liveId, Store.str(row("trailers", "id", "1605"), "live_record_id"));
    }

    /** The area picker's result: the district shown and its ids saved (福田, 深圳, 广东). */
    private static void pickArea(TextView shown) {
        SaveAreaIdEntity area = new SaveAreaIdEntity();
        area.proId = "2";
        area.cityId = "22";
        area.disId = "222";
        area.cityName = "深圳";
        PrefsConfig.saveAreaId(shown.getContext(), area);
        shown.setText("福田");
    }

    /** Picks the option at this index in the option wheel the field opens. */
    private void option(View field, int index) {
        field.performClick();
        ViewGroup root = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelView) root.getChildAt(1)).setCurrentItem(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick(); // 确定
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** The newest row of the table that user uid made. */
    private static JsonObject newest(String table, int uid) {
        synchronized (AppHost.SERVER.store) {
            JsonObject last = null;
            for (JsonObject r : AppHost.SERVER.store.table(table)) if (r.get("uid").getAsInt() == uid) last = r;
            return last == null ? null : last.deepCopy();
        }
    }

    /** Picks the first province, city and area in the area picker the field opens (again once the city list, not cached at this login, has come). */
    private void area(View field) throws Exception {
        if (PreferencesUtils.getString(app, "city_data", "").isEmpty()) {
            field.performClick();
            AppHost.await(() -> !PreferencesUtils.getString(app, "city_data", "").isEmpty());
            AppHost.popup(R.id.time_popop_cancle).getContentView().findViewById(R.id.time_popop_cancle).performClick();
        }
        field.performClick();
        View content = AppHost.popup(R.id.btn_save).getContentView();
        AppHost.await(() -> ((WheelView) content.findViewById(R.id.provinceView)).getViewAdapter() != null);
        content.findViewById(R.id.btn_save).performClick();
    }

    /** An owner posts his house for sale, then for rent, for free with a commission; not without an area; leaving before posting asks first. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void ownerPostsHisHouseForSaleAndForRentForFree() throws Exception {
        ADoorActivity home = login(1604, "client");
        Activity free = publish(home, R.id.delegService);
        assertTrue(free instanceof FreePublshActivity);
        free.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!free.isFinishing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.no).performClick();

        List<Fragment> pages = ((FreePublshActivity) free).getSupportFragmentManager().getFragments();
        View sale = pages.get(0).getView(), hire = pages.get(1).getView();
        AppHost.settle();
        fillSale(sale, "420");
        sale.findViewById(R.id.btnFinish).performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        area(sale.findViewById(R.id.tvArea));
        sale.findViewById(R.id.btnFinish).performClick();
        AppHost.await(() -> newest("entrusts_houses", 1604) != null);
        JsonObject sold = newest("entrusts_houses", 1604);
        assertEquals("sell 莲花北村 11 111 1 5.0 420.0", String.join(" ", Store.str(sold, "type"), Store.str(sold, "project_name"),
                Store.str(sold, "city_id"), Store.str(sold, "area_id"), Store.str(sold, "commission_type"), Store.str(sold, "commission"),
                Store.str(sold, "price")));

        free.findViewById(R.id.rabOld).performClick();
        fillHire(hire, "2500");
        hire.findViewById(R.id.btnFinish).performClick();
        AppHost.await(() -> "rent".equals(Store.str(newest("entrusts_houses", 1604), "type")));
        JsonObject rented = newest("entrusts_houses", 1604);
        assertEquals("二室 2500.0 5000.0", Store.str(rented, "layout") + " " + Store.str(rented, "commission") + " " + Store.str(rented, "price"));

        // Once posted (the replies in), back leaves.
        AppHost.settle();
        free.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(free.isFinishing());
    }

    /** A price or commission that is no number (a lone decimal point) is refused with a toast on the sale and the rent form. */
    @Test
    public void ownerFormsRefuseAPriceThatIsNoNumber() throws Exception {
        Activity free = publish(login(1604, "client"), R.id.delegService);
        List<Fragment> pages = ((FreePublshActivity) free).getSupportFragmentManager().getFragments();
        View sale = pages.get(0).getView(), hire = pages.get(1).getView();
        AppHost.settle();
        area(sale.findViewById(R.id.tvArea));
        fillSale(sale, ".");
        sale.findViewById(R.id.btnFinish).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

        free.findViewById(R.id.rabOld).performClick();
        fillHire(hire, ".");
        hire.findViewById(R.id.btnFinish).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    /** The owner's sale form filled for 莲花北村 at the given price (the area is picked apart). */
    private static void fillSale(View sale, String price) {
        type(sale, R.id.smallName, "莲花北村");
        type(sale, R.id.detailAddress, "8栋502");
        type(sale, R.id.expectPrice, price);
        type(sale, R.id.etCommision, "5");
        type(sale, R.id.etContacts, "何小姐");
        type(sale, R.id.etContacts_mobile, "13800001604");
    }

    /** The owner's rent form filled for 莲花北村 (area, 二室, rent 5000) with the given commission. */
    private void fillHire(View hire, String commission) throws Exception {
        area(hire.findViewById(R.id.tvArea));
        type(hire, R.id.smallName, "莲花北村");
        type(hire, R.id.detailAddress, "8栋502");
        option(hire.findViewById(R.id.tvHouseType), 1);
        type(hire, R.id.expectPrice, "5000");
        type(hire, R.id.chuzu, commission);
        type(hire, R.id.etContacts, "何小姐");
        type(hire, R.id.etContacts_mobile, "13800001604");
    }

    /**
     * A client's publish menu sends invitations for brokers to show new houses, then rentals, live (1101); a broker it reached,
     * on air, takes one (2072) and shows 直播中 (1267), which enters his live (1106).
     */
    @Test
    public void clientInvitesBrokersToShowNewHousesAndRentalsLive() throws Exception {
        ADoorActivity home = login(1604, "client");
        Activity invite = publish(home, R.id.new_house);
        assertTrue(invite instanceof NewHouseInviteActivity);
        assertEquals("看新房直播邀请", AppHost.text(invite, R.id.main_title));
        pickArea(invite.findViewById(R.id.tvArea));
        option(invite.findViewById(R.id.tvProperty), 8); // 住宅
        option(invite.findViewById(R.id.tvPrice), 3); // 200-250万
        type(invite.getWindow().getDecorView(), R.id.remarks, "三房");
        invite.findViewById(R.id.release).performClick();
        Intent waiting = AppHost.started(invite);
        assertEquals(InviteBrokerAct.class.getName(), waiting.getComponent().getClassName());
        JsonObject call = row("invite_houses", "id", waiting.getStringExtra("liveId"));
        assertEquals("1604 1 22 house 200.0 250.0 三房", String.join(" ", Store.str(call, "uid"), Store.str(call, "house_type"),
                Store.str(call, "city_id"), Store.str(call, "property"), Store.str(call, "price_min"), Store.str(call, "price_max"),
                Store.str(call, "note")));
        // The call reached 王经纪, who is on air; he takes it with a house as his app does (2072): the waiting screen shows him 直播中.
        JsonObject given = AppHost.newest("live_invites", w -> Store.str(w, "call_id").equals(Store.str(call, "id")) && "2".equals(Store.str(w, "broker_uid")));
        String reply = com.ralsaza.adoor.thefirstdoor.entrust.EntrustJobsTest.post(AppHost.login("13800000002", "broker"), "2072",
                "{\"invite_house_waiting_id\":\"" + Store.str(given, "id") + "\",\"house_id\":\"1\"}");
        assertTrue(reply, reply.contains("\"100000\""));
        Activity brokers = Robolectric.buildActivity(InviteBrokerAct.class, waiting).setup().get();
        ListView answered = brokers.findViewById(R.id.lvNewHouse);
        AppHost.await(() -> AppHost.rows(answered, R.id.tvName).equals(List.of("王经纪")));
        View him = answered.getAdapter().getView(0, null, answered);
        assertEquals(View.VISIBLE, him.findViewById(R.id.liveing).getVisibility());
        him.findViewById(R.id.liveing).performClick();
        assertEquals(com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity.class.getName(), AppHost.started(brokers).getComponent().getClassName());

        Activity rent = publish(home, R.id.rent_house);
        assertTrue(rent instanceof RentHouseInviteActivity);
        pickArea(rent.findViewById(R.id.tvArea));
        option(rent.findViewById(R.id.tvProperty), 5); // 公寓
        option(rent.findViewById(R.id.tvCovered), 2); // 50-70m²
        option(rent.findViewById(R.id.tvRentType), 1); // 整租
        option(rent.findViewById(R.id.tvPrice), 4); // 2500-3000
        rent.findViewById(R.id.release).performClick();
        JsonObject rental = row("invite_houses", "id", AppHost.started(rent).getStringExtra("liveId"));
        assertEquals("1604 3 apartment 2500.0 3000.0", String.join(" ", Store.str(rental, "uid"), Store.str(rental, "house_type"),
                Store.str(rental, "property"), Store.str(rental, "price_min"), Store.str(rental, "price_max")));
    }

    /** The rental invitation carries the rent type and the floor area the client chose. */
    @Test
    public void theRentalInvitationCarriesTheChosenRentTypeAndArea() throws Exception {
        Activity rent = publish(login(1604, "client"), R.id.rent_house);
        assertTrue(rent instanceof RentHouseInviteActivity);
        pickArea(rent.findViewById(R.id.tvArea));
        option(rent.findViewById(R.id.tvProperty), 9); // 住宅
        option(rent.findViewById(R.id.tvCovered), 3); // 70-90m²
        option(rent.findViewById(R.id.tvRentType), 2); // 合租
        option(rent.findViewById(R.id.tvPrice), 1); // 1500以下
        rent.findViewById(R.id.release).performClick();
        JsonObject rental = row("invite_houses", "id", AppHost.started(rent).getStringExtra("liveId"));
        assertEquals("share 70.0 90.0", String.join(" ", Store.str(rental, "rent_type"),
                Store.str(rental, "build_area_min"), Store.str(rental, "build_area_max")));
    }

    /** What the app sends through its IM wrapper, as the wrapper reports it on the app's bus. */
    public static class Sent {
        final List<BusEvent.MessageSent> events = new ArrayList<>();

        public void onEventMainThread(BusEvent.MessageSent event) {
            events.add(event);
        }
    }

    /** In his live the broker sends red packets to brokers in a zone; the chat room hears of them; he sees who opened them; the end screen shows them. */
    @Test
    public void brokerSendsARedPacketInHisLive() throws Exception {
        Activity room = start(publish(login(1603, "broker"), R.id.new_house));
        String liveId = room.getIntent().getStringExtra("live_record_id");
        AppHost.awaitText(room, R.id.broker_id, "ID:1603");
        room.findViewById(R.id.red_bao).performClick();
        Activity send = AppHost.next(room);
        assertTrue(send instanceof BNSendRedPacketAct);
        AppHost.settle(); // the diamond balance (2052)

        send.findViewById(R.id.send_redpacket).performClick();
        assertEquals("请填写经纪人红包个数", ShadowToast.getTextOfLatestToast());
        TextView button = send.findViewById(R.id.send_redpacket);
        ((TextView) send.findViewById(R.id.broker_rednum)).setText("5");
        ((TextView) send.findViewById(R.id.broker_money)).setText("40");
        assertEquals("立即充值", button.getText().toString()); // 200 yuan = 2000 diamonds, more than he has
        ((TextView) send.findViewById(R.id.broker_money)).setText("");
        assertEquals("确认分享红包", button.getText().toString()); // the cleared amount no longer counts
        ((TextView) send.findViewById(R.id.broker_money)).setText("20");
        assertEquals("确认分享红包", button.getText().toString());

        // The zone: drawn with a finger over the map (AMap's projection is the SDK's part).
        send.findViewById(R.id.broker_zone).performClick();
        Activity zone = AppHost.next(send);
        assertTrue(zone instanceof AMapSelectSpareZoneActivity);
        zone.findViewById(R.id.tv_draw).performClick();
        View pad = zone.findViewById(R.id.v_view);
        int[][] stroke = {{MotionEvent.ACTION_DOWN, 100, 100}, {MotionEvent.ACTION_MOVE, 300, 100}, {MotionEvent.ACTION_MOVE, 300, 400},
                {MotionEvent.ACTION_UP, 300, 400}};
        for (int[] e : stroke) pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], e[2], 0));
        zone.findViewById(R.id.tv_sure).performClick();
        AppHost.awaitText(send, R.id.broker_zone, "已选");

        int diamonds = row("users", "id", "1603").get("diamonds").getAsInt();
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        button.performClick();
        AppHost.await(() -> send.isFinishing() && !sent.events.isEmpty());
        EventBus.getDefault().unregister(sent);
        JsonObject packet = row("red_packets", "live_record_id", liveId);
        assertEquals("broker 1603 general 5 100", Store.str(packet, "audience") + " " + Store.str(packet, "broker_uid") + " "
                + Store.str(packet, "packets_type") + " " + Store.str(packet, "packets_number") + " " + Store.str(packet, "account_number"));
        assertEquals(1, packet.getAsJsonArray("coordinate").size());
        assertEquals(3, packet.getAsJsonArray("coordinate").get(0).getAsJsonArray().size());
        assertEquals(diamonds - 1000, row("users", "id", "1603").get("diamonds").getAsInt());
        // Announced in the live's chat room.
        BusEvent.MessageSent told = sent.events.get(0);
        assertEquals(0, told.code);
        assertEquals(Conversation.ConversationType.CHATROOM, told.message.getConversationType());
        assertEquals(room.getIntent().getStringExtra("targetId"), told.message.getTargetId());
        assertEquals(Store.str(packet, "id"), ((RedPacketMessage) told.message.getContent()).getPacket_broker_id());

        // The red packet button now shows the packet and who opened it.
        Thread.sleep(600); // the button ignores taps within 500 ms of the last
        room.findViewById(R.id.red_bao).performClick();
        Activity look = AppHost.next(room);
        assertTrue(look instanceof BNRedPacketBrokerLookAct);
        AppHost.awaitText(look, R.id.broker_redpacket, "经纪人：5个红包共100元，剩余5个");
        AppHost.awaitText(look, R.id.redpacket_name, "方经纪");

        // He ends the live (1147): its end screen (1254) shows it had a red packet.
        room.findViewById(R.id.close_live_btn).performClick();
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity end = AppHost.next(room);
        assertTrue(end instanceof ZhiBoJieShuActivity);
        AppHost.awaitText(end, R.id.project_name, "华润城");
        assertEquals(View.VISIBLE, end.findViewById(R.id.redpacket).getVisibility());
    }

    /** Before going live, a red packet set on the publish screen is paid with the live (1095) and the room's button shows it. */
    @Test
    public void redPacketSetBeforeGoingLiveIsPaidWithTheLive() throws Exception {
        Activity publish = publish(login(1603, "broker"), R.id.new_house);
        AppHost.await(() -> houses(publish).equals(List.of("华润城")));
        publish.findViewById(R.id.red_bao).performClick();
        Activity set = AppHost.next(publish);
        assertTrue(set instanceof BNSetRedPacketAct);
        int diamonds = row("users", "id", "1603").get("diamonds").getAsInt();
        AppHost.awaitText(set, R.id.text_watchnum, "注：1元=10钻 钻石余额" + diamonds + "钻");
        type(set.getWindow().getDecorView(), R.id.broker_rednum, "2");
        type(set.getWindow().getDecorView(), R.id.broker_money, "50000000000"); // one 0 too many: no whole number
        set.findViewById(R.id.send_redpacket).performClick();
        assertEquals("请填写正确的红包个数和金额", ShadowToast.getTextOfLatestToast());
        type(set.getWindow().getDecorView(), R.id.broker_money, "5");
        set.findViewById(R.id.send_redpacket).performClick();

        Activity room = start(publish);
        String liveId = room.getIntent().getStringExtra("live_record_id");
        JsonObject packet = row("red_packets", "live_record_id", liveId);
        assertEquals("broker general 2 10", Store.str(packet, "audience") + " " + Store.str(packet, "packets_type") + " "
                + Store.str(packet, "packets_number") + " " + Store.str(packet, "account_number"));
        assertEquals(diamonds - 100, row("users", "id", "1603").get("diamonds").getAsInt());
        AppHost.awaitText(room, R.id.broker_id, "ID:1603");
        room.findViewById(R.id.red_bao).performClick();
        Activity look = AppHost.next(room);
        assertTrue(look instanceof BNRedPacketBrokerLookAct);
        AppHost.awaitText(look, R.id.broker_redpacket, "经纪人：2个红包共10元，剩余2个");
    }
}
