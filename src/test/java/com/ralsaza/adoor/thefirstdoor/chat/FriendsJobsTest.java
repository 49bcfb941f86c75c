package com.ralsaza.adoor.thefirstdoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AddFriendActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNLiveAddFriendAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNTripartiteAct;
import com.ralsaza.adoor.thefirstdoor.activity.LiveMessageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LiveTongXunLvActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TongXunActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TongXunLvActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.McfriendListFragment;
import com.ralsaza.adoor.thefirstdoor.zegoLive.MixStreamPublishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Store;

/** The three-party talk in the broker's live, the live's friends list, adding friends and inviting phone contacts. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

    private MyApplication app;
    private static final List<String> LIVES = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
        // The user allows the camera, the microphone and the phone book.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        AppHost.bindRecording();
        // The phone book: three contacts, saved as a contacts app saves them.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        contact("萧萧", "138 0000 2052");
        contact("阿强", "+86 139-1234-5678");
        contact("Bob", "13700001111");
    }

    /**
     * Takes the test's live out of the backend again: the feeds of later tests list the newest lives, a page at a
     * time, and expect their own there (ending it is the live room's work, 1147).
     */
    @After
    public void removeTheLives() {
        synchronized (AppHost.SERVER.store) {
            for (String id : LIVES) AppHost.SERVER.store.table("lives").remove(AppHost.SERVER.store.find("lives", "id", id));
        }
        LIVES.clear();
    }

    /** The phone book as Android's contacts provider keeps it: raw contacts whose data rows hold the name and the numbers, read through the phones view. */
    public static class PhoneBook extends ContentProvider {
        private static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            if (db != null) db.close(); // an earlier test's
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
            db.execSQL("CREATE VIEW phones AS SELECT p._id AS _id, p.raw_contact_id AS raw_contact_id, n.data1 AS display_name, p.data1 AS data1,"
                    + " p.data2 AS data2, n.data1 AS sort_key FROM data p LEFT JOIN data n ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = '"
                    + StructuredName.CONTENT_ITEM_TYPE + "' WHERE p.mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insertOrThrow(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (!Phone.CONTENT_URI.getPath().equals(uri.getPath())) throw new IllegalArgumentException(uri.toString());
            return db.query("phones", projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void contact(String name, String number) {
        ContentValues raw = new ContentValues();
        raw.putNull(RawContacts.ACCOUNT_TYPE);
        raw.putNull(RawContacts.ACCOUNT_NAME);
        long id = ContentUris.parseId(app.getContentResolver().insert(RawContacts.CONTENT_URI, raw));
        ContentValues n = new ContentValues();
        n.put(Data.RAW_CONTACT_ID, id);
        n.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        n.put(StructuredName.DISPLAY_NAME, name);
        app.getContentResolver().insert(Data.CONTENT_URI, n);
        ContentValues p = new ContentValues();
        p.put(Data.RAW_CONTACT_ID, id);
        p.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        p.put(Phone.NUMBER, number);
        p.put(Phone.TYPE, Phone.TYPE_MOBILE);
        app.getContentResolver().insert(Data.CONTENT_URI, p);
    }

    /** The broker signs in, taps 发布 › 新房 on the main screen and starts a live on his house: the live room. */
    private static Activity room(int broker) throws Exception {
        AppHost.signIn("1380000" + broker, "broker");
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        home.findViewById(R.id.adoor_publish).performClick();
        Activity menu = AppHost.next(home);
        menu.findViewById(R.id.new_house).performClick();
        Activity publish = AppHost.next(menu);
        ListView houses = publish.findViewById(R.id.listview_house);
        AppHost.await(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 1);
        AppHost.settle();
        Thread.sleep(2000); // the start button ignores taps within 2 s of the last
        publish.findViewById(R.id.start).performClick();
        Activity room = AppHost.next(publish);
        assertTrue(room instanceof MixStreamPublishActivity);
        LIVES.add(room.getIntent().getStringExtra("live_record_id"));
        AppHost.awaitText(room, R.id.broker_id, "ID:" + broker);
        return room;
    }

    /** The room's invite button opens the three-party screen once its friends (2047) are in. */
    private static Activity threeParty(Activity room, String... friends) throws Exception {
        Thread.sleep(1000); // the button ignores taps within a second of the last
        room.findViewById(R.id.icon_invite).performClick();
        Activity three = AppHost.next(room);
        assertTrue(three instanceof BNTripartiteAct);
        ListView list = three.findViewById(R.id.country_lvcountry);
        AppHost.await(() -> AppHost.rows(list, R.id.nickname).equals(List.of(friends)));
        return three;
    }

    private static void tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The names the list with this id shows. */
    private static List<String> rows(Activity a, int list) {
        return AppHost.rows(a.findViewById(list), R.id.nickname);
    }

    /** The backend's rows of the table whose key holds this value. */
    private static List<JsonObject> stored(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (AppHost.SERVER.store) {
            for (JsonObject r : AppHost.SERVER.store.table(table)) if (value.equals(Store.str(r, key))) out.add(r.deepCopy());
        }
        return out;
    }

    /** In his live a broker invites a friend, then a broker he finds by name; a third is one too many. */
    @Test
    public void brokerInvitesAFriendAndABrokerHeFindsIntoHisLive() throws Exception {
        Activity room = room(2050);
        Activity three = threeParty(room, "柏经纪", "董经纪");
        // His phone contacts who use the app (2071), and the phone book itself, without select-all in the live.
        AppHost.await(() -> rows(three, R.id.list_contact).equals(List.of("萧经纪")));
        three.findViewById(R.id.address_ll).performClick();
        Activity book = AppHost.next(three);
        assertTrue(book instanceof LiveTongXunLvActivity);
        assertEquals(List.of("阿强", "Bob", "萧萧"), AppHost.rows(book.findViewById(R.id.lv_contacts), R.id.name));
        assertEquals(View.GONE, book.findViewById(R.id.ck_all).getVisibility());
        book.findViewById(R.id.l_image).performClick();

        // Friends can be picked once 邀请经纪人 is on.
        ListView friends = three.findViewById(R.id.country_lvcountry);
        tap(friends, 1);
        three.findViewById(R.id.invite_come).performClick();
        assertTrue(!three.isFinishing());
        three.findViewById(R.id.add_broker).performClick();
        tap(friends, 1);
        three.findViewById(R.id.invite_come).performClick();
        AppHost.await(three::isFinishing);
        // The room's first invitation card (link_await2 shows content_linkawait) says whom he invites.
        AppHost.awaitText(room, R.id.content_linkawait, "您正在邀请董经纪加入直播");
        assertEquals(View.VISIBLE, room.findViewById(R.id.link_await2).getVisibility());

        // 添加好友 finds a broker by name (1118); picking him puts him first.
        Activity again = threeParty(room, "柏经纪", "董经纪");
        again.findViewById(R.id.add_friend_ll).performClick();
        Activity add = AppHost.next(again);
        assertTrue(add instanceof BNLiveAddFriendAct);
        ((EditText) add.findViewById(R.id.search_et_input)).setText("滕");
        AppHost.await(() -> rows(add, R.id.lv).equals(List.of("滕经纪")));
        tap(add.findViewById(R.id.lv), 0);
        assertTrue(add.isFinishing());
        assertEquals(List.of("滕经纪"), rows(again, R.id.country_lvcountry));
        again.findViewById(R.id.invite_come).performClick();
        AppHost.await(again::isFinishing);
        AppHost.awaitText(room, R.id.content_linkawait2, "您正在邀请滕经纪加入直播");
        assertEquals(View.VISIBLE, room.findViewById(R.id.link_await).getVisibility());

        String live = room.getIntent().getStringExtra("live_record_id");
        List<String> invited = new ArrayList<>();
        for (JsonObject i : stored("live_together_invites", "live_record_id", live)) invited.add(Store.str(i, "watcher_id") + " " + Store.str(i, "status"));
        assertEquals(List.of("2051 waiting", "2055 waiting"), invited);

        // Two wait already: the contact is one too many, and the screen stays.
        Activity third = threeParty(room, "柏经纪", "董经纪");
        AppHost.await(() -> rows(third, R.id.list_contact).equals(List.of("萧经纪")));
        third.findViewById(R.id.add_broker).performClick();
        tap(third.findViewById(R.id.list_contact), 0);
        third.findViewById(R.id.invite_come).performClick();
        AppHost.await(() -> "最多邀请两位".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!third.isFinishing());
        assertEquals(2, stored("live_together_invites", "live_record_id", live).size());
    }

    /** His room's 三方连麦 with 柏经纪 and 董经纪 waiting, and 滕经纪, whom he found by search, put in slot one. */
    private static Activity withFoundBroker(Activity room) throws Exception {
        Activity three = threeParty(room, "柏经纪", "董经纪");
        AppHost.await(() -> rows(three, R.id.list_contact).equals(List.of("萧经纪")));
        three.findViewById(R.id.add_friend_ll).performClick();
        Activity add = AppHost.next(three);
        ((EditText) add.findViewById(R.id.search_et_input)).setText("滕");
        AppHost.await(() -> rows(add, R.id.lv).equals(List.of("滕经纪")));
        tap(add.findViewById(R.id.lv), 0);
        three.findViewById(R.id.add_broker).performClick();
        return three;
    }

    /** Taps 邀请 and returns the watchers his live invited. The live's id is given again to the next test's live, so its invitations then go. */
    private static List<String> invite(Activity room, Activity three) throws Exception {
        three.findViewById(R.id.invite_come).performClick();
        AppHost.await(three::isFinishing); // 2044 took the invitation
        String live = room.getIntent().getStringExtra("live_record_id");
        List<String> invited = new ArrayList<>();
        for (JsonObject i : stored("live_together_invites", "live_record_id", live)) invited.add(Store.str(i, "watcher_id"));
        synchronized (AppHost.SERVER.store) {
            AppHost.SERVER.store.table("live_together_invites").removeIf(i -> live.equals(Store.str(i, "live_record_id")));
        }
        return invited;
    }

    /** Beside the broker he found (slot one), a contact he picks and unpicks again is taken out of slot two and not invited. */
    @Test
    public void aContactPickedAndUnpickedBesideTheFoundBrokerIsNotInvited() throws Exception {
        Activity room = room(2050);
        Activity three = withFoundBroker(room);
        ListView contacts = three.findViewById(R.id.list_contact);
        tap(contacts, 0);
        tap(contacts, 0);
        List<String> invited = invite(room, three);
        assertTrue(invited.toString(), invited.contains("2055") && !invited.contains("2052"));
    }

    /** With the found broker in slot one and a contact in slot two, a broker then picked from the search has no slot and is not invited. */
    @Test
    public void aThirdPickBesideTheFoundBrokerAndAContactIsNotInvited() throws Exception {
        Activity room = room(2050);
        Activity three = withFoundBroker(room);
        tap(three.findViewById(R.id.list_contact), 0);
        search(three, "殷");
        AppHost.await(() -> rows(three, R.id.list_search).equals(List.of("殷经纪")));
        tap(three.findViewById(R.id.list_search), 0);
        List<String> invited = invite(room, three);
        assertTrue(invited.toString(), invited.contains("2055") && invited.contains("2052") && !invited.contains("2054"));
    }

    /** The message button of the broker's live opens the messages screen; its second page is his friends list. */
    private static McfriendListFragment friendsPage(Activity room) throws Exception {
        room.findViewById(R.id.icon_finsh).performClick();
        Activity messages = AppHost.next(room);
        assertTrue(messages instanceof LiveMessageActivity);
        messages.findViewById(R.id.friend).performClick();
        McfriendListFragment[] page = new McfriendListFragment[1];
        AppHost.await(() -> {
            for (Fragment f : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
                if (f instanceof McfriendListFragment && f.getView() != null) page[0] = (McfriendListFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    private static boolean friends(int a, int b) {
        for (JsonObject f : stored("friends", "uid", String.valueOf(a))) if (f.get("friend_uid").getAsInt() == b) return true;
        return false;
    }

    /** The broker's friends in his live, by pinyin; a row opens the friend's page; deleting one ends the friendship both ways. */
    @Test
    public void brokerSeesHisFriendsInHisLiveAndDeletesOne() throws Exception {
        McfriendListFragment page = friendsPage(room(2056));
        ListView list = page.getView().findViewById(R.id.country_lvcountry);
        AppHost.await(() -> AppHost.rows(list, R.id.nickname).equals(List.of("蒲女士", "禹先生")));
        // The page fetches the list twice as it opens (on load and on resume): the second reply, read before the
        // delete, would put the deleted row back if it landed after the delete's reply.
        AppHost.settle();
        assertEquals(List.of("ID:2057", "ID:2058"), AppHost.rows(list, R.id.id));

        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_content).performClick();
        Intent profile = AppHost.started(page.getActivity());
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2058, profile.getIntExtra("broker_id", 0));

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        AppHost.await(() -> AppHost.rows(list, R.id.nickname).equals(List.of("禹先生")));
        assertTrue(!friends(2056, 2057) && !friends(2057, 2056));
        assertTrue(friends(2056, 2058));
    }

    /** From his friends list a broker follows a broker he finds, then invites a phone contact by SMS; confirming closes the add screens. */
    @Test
    public void brokerFollowsABrokerHeFindsAndInvitesAPhoneContact() throws Exception {
        McfriendListFragment page = friendsPage(room(2061));
        page.getView().findViewById(R.id.add_friend).performClick();
        Activity add = AppHost.next(page.getActivity());
        assertTrue(add instanceof AddFriendActivity);
        ((EditText) add.findViewById(R.id.search_et_input)).setText("伍");
        ListView found = add.findViewById(R.id.lv);
        AppHost.await(() -> AppHost.rows(found, R.id.nickname).equals(List.of("伍经纪")));
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("+关注", AppHost.text(row, R.id.guanzhu));
        row.findViewById(R.id.guanzhu).performClick();
        AppHost.awaitText(row, R.id.guanzhu, "已关注");
        assertEquals("2062", Store.str(stored("follows", "uid", "2061").get(0), "broker_uid"));

        add.findViewById(R.id.tongxunlu).performClick();
        Activity phone = AppHost.next(add);
        assertTrue(phone instanceof TongXunActivity);
        phone.findViewById(R.id.add_tong).performClick();
        Activity book = AppHost.next(phone);
        assertTrue(book instanceof TongXunLvActivity);
        ListView contacts = book.findViewById(R.id.lv_contacts);
        assertEquals(List.of("阿强", "Bob", "萧萧"), AppHost.rows(contacts, R.id.name));
        contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.ck_choose).performClick();
        assertEquals("邀请(1)", AppHost.text(book, R.id.btn_invite));
        book.findViewById(R.id.btn_invite).performClick();

        // The invitation's text comes from 1161 and may be edited; sending it (1162) shows the result.
        View invite = shadowOf(app).getLatestPopupWindow().getContentView();
        AppHost.awaitText(invite, R.id.content, "我是龚经纪，邀请你一起来看房直播，注册后搜索ID 2061 加我为好友");
        ((EditText) invite.findViewById(R.id.content)).setText("来一起看房吧");
        invite.findViewById(R.id.yes).performClick();
        AppHost.await(() -> shadowOf(app).getLatestPopupWindow().getContentView() != invite);
        View sent = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("已向1位联系人发送邀请", AppHost.text(sent, R.id.content));
        JsonObject kept = stored("phone_contacts", "uid", "2061").get(0);
        assertEquals("阿强 13912345678 来一起看房吧", Store.str(kept, "name") + " " + Store.str(kept, "mobile") + " " + Store.str(kept, "invite_message"));
        sent.findViewById(R.id.yes).performClick();
        assertTrue(book.isFinishing() && phone.isFinishing() && add.isFinishing());
    }

    /** Agrees to a friend request on the other user's phone: 9005 with his session. */
    private static void agreeElsewhere(int uid, int requester) throws Exception {
        String token = AppHost.login("1380000" + uid, "client");
        FormBody form = new FormBody.Builder().add("app_version", "1").add("data", "{\"source_id\":" + requester + "}").build();
        Request request = new Request.Builder().url(AppHost.SERVER.url() + "api/v1/9005/android").header("Authorization", "Bearer " + token).post(form).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"100000\""));
        }
    }

    /** The server's push that friends changed, re-broadcast in the app, reaches the open friends list, which reloads. */
    @Test
    public void theFriendsListReloadsWhenThePushSaysFriendsChanged() throws Exception {
        McfriendListFragment page = friendsPage(room(2059));
        ListView list = page.getView().findViewById(R.id.country_lvcountry);
        AppHost.settle();
        assertEquals(List.of(), AppHost.rows(list, R.id.nickname));
        agreeElsewhere(2060, 2059);
        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_CONTENT_TYPE, "onedoor:update:friend");
        push.putString(JPushInterface.EXTRA_EXTRA, "{}");
        JPushInterface.deliver(app, JPushInterface.ACTION_MESSAGE_RECEIVED, push);
        AppHost.await(() -> AppHost.rows(list, R.id.nickname).equals(List.of("乔女士")));
    }

    private static void search(Activity three, String text) {
        EditText box = three.findViewById(R.id.search);
        box.performClick();
        box.requestFocus();
        shadowOf(three).setCurrentFocus(box); // Robolectric's activity keeps its own focused view
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A broker picked from the three-party search (2070) is kept: the next search shows him under history, as he is now (2079). */
    @Test
    public void aBrokerPickedFromTheThreePartySearchIsInTheNextSearchsHistory() throws Exception {
        Activity three = threeParty(room(2063));
        search(three, "殷");
        AppHost.await(() -> rows(three, R.id.list_search).equals(List.of("殷经纪")));
        assertEquals("找到1项有关\"殷\"的昵称", AppHost.text(three, R.id.text_search));
        tap(three.findViewById(R.id.list_search), 0);
        three.findViewById(R.id.text_quxiao).performClick();
        search(three, "滕");
        AppHost.await(() -> rows(three, R.id.list_search).equals(List.of("滕经纪")));
        AppHost.await(() -> rows(three, R.id.list_history).equals(List.of("殷经纪")));
    }
}
