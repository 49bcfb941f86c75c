/*
 * Drives the broker's publishing screens end to end under Robolectric, against the in-process
 * server whose store the assertions read. Each test signs in a broker through AppHost and reaches
 * a list screen: either the live manager from the Me tab, or the pick-mode listings screen reached
 * from a client's call card. It then opens a form and fills it through helpers that click fields
 * and confirm popups the way a user would. After submitting, it checks the saved row in the store
 * and, where the list is shown, waits for the refreshed list. Every store read here takes the
 * store's monitor. Helpers poll with AppHost.await instead of assuming a reply has already
 * arrived.
 */
package com.ralsaza.adoor.thefirstdoor.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AddNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.AddOldHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.AddRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.HouseManagerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LiveManagerAct;
import com.ralsaza.adoor.thefirstdoor.activity.TopicCreateActivity;
import com.ralsaza.adoor.thefirstdoor.fragment.MMySelfFragment;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallClientMessage;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.pickerview.loction.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.rong.imlib.RongIMClient;
import server.Store;

/** A certified broker publishes, edits and manages listings. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Set from AppHost.consent() before each test; the popup and preference helpers read through
     * it.
     */
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.consent();
    }

    private void loginBroker(String phone, String uid) throws Exception {
        AppHost.signIn(phone, "broker");
    }

    /** Me page (broker) → 直播管理: the live manager. */
    private static LiveManagerAct manager() throws Exception {
        MMySelfFragment me = AppHost.tab(5, MMySelfFragment.class);
        me.getView().findViewById(R.id.liveManager).performClick();
        LiveManagerAct manager = (LiveManagerAct) AppHost.next(me.getActivity());
        // Drains the home activity's queue of activities started for a result. Each poll removes
        // one entry, so the loop body stays empty and the queue is empty when the method returns.
        while (shadowOf(me.getActivity()).getNextStartedActivityForResult() != null) {
            // the Me page's own start of it, already followed
        }
        return manager;
    }

    /** The form the manager's 创建 started for a result, started as Android would. */
    private static <T extends android.app.Activity> T form(LiveManagerAct manager, ShadowActivity.IntentForResult open, Class<T> type) {
        // Fails at once if the create button opened some other screen. Building from open.intent
        // keeps any extras the manager put in it, and setup() runs create, start and resume so the
        // form is visible as after a real start.
        assertEquals(type.getName(), open.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, open.intent).setup().get();
    }

    /** The house row with this project name, or null. */
    private static JsonObject house(String name) {
        // Takes the store's monitor, as every store access in these tests does, so the lookup does
        // not interleave with writes to the same tables.
        synchronized (AppHost.SERVER.store) {
            return AppHost.SERVER.store.find("houses", "project_name", name);
        }
    }

    /** The project names the list's rows show. */
    private static List<String> shown(ListView list) {
        ListAdapter a = list.getAdapter();
        List<String> out = new ArrayList<>();
        // Skips header and footer rows: with one header, one footer and an adapter count of 5, the
        // loop reads positions 1 to 3. Each row is built fresh with a null convertView, so its
        // name comes from the adapter's data rather than from views on screen.
        for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
            out.add(((TextView) a.getView(i, null, list).findViewById(R.id.tvName)).getText().toString());
        }
        return out;
    }

    /** The view under root showing this text. */
    private static View withText(View root, String text) {
        // The root is checked before its children, so a TextView root can match itself;
        // contentEquals compares the characters of any CharSequence, styled text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Searches depth first in child order and returns the first match; null when nothing under
        // root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private PopupWindow popup() {
        // Returns whichever popup was shown last, so callers must click the field that opens the
        // popup right before calling this.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Picks the option at this index in the form's option popup and confirms it. */
    private void option(View field, int index) {
        // The popup's root must hold the WheelView as its second child. setCurrentItem moves the
        // wheel without a fling, then the confirm button reads the choice; in publishNewHouse
        // index 8 on the property field saves as 住宅.
        field.performClick();
        ViewGroup root = (ViewGroup) popup().getContentView();
        ((WheelView) root.getChildAt(1)).setCurrentItem(index);
        withText(root, "确定").performClick();
    }

    /** Chooses the first province, city and area in the area picker (opened twice when the city list is not cached yet, as login caches it). */
    private void firstArea(View field) throws Exception {
        // city_data is the cached city list. While it is empty, the first click starts loading it,
        // so the test waits for the preference to fill and cancels that popup before opening the
        // picker again. The cancel-and-reopen path runs only when the cache is empty.
        if (PreferencesUtils.getString(app, "city_data", "").isEmpty()) {
            field.performClick();
            AppHost.await(() -> !PreferencesUtils.getString(app, "city_data", "").isEmpty());
            popup().getContentView().findViewById(R.id.time_popop_cancle).performClick();
        }
        field.performClick();
        View content = popup().getContentView();
        WheelView provinces = (WheelView) content.findViewById(R.id.provinceView);
        // Saving is pressed without moving any wheel, so each keeps its first entry;
        // theAreaPickerFillsOnItsFirstOpening shows that choice as 北京 北京 朝阳.
        AppHost.await(() -> provinces.getViewAdapter() != null);
        content.findViewById(R.id.btn_save).performClick();
    }

    /** Chooses the business circle at this index (0 is "不限") of the chosen area. */
    private void circle(View field, int index) throws Exception {
        // The circle picker reuses the provinceView wheel id. Index 2 in publishSecondHand shows
        // 三里屯 and is stored as circle 202, and index 1 in publishRental is stored as 201.
        field.performClick();
        View content = popup().getContentView();
        WheelView wheel = (WheelView) content.findViewById(R.id.provinceView);
        AppHost.await(() -> wheel.getViewAdapter() != null);
        wheel.setCurrentItem(index);
        content.findViewById(R.id.btn_save).performClick();
    }

    /** Taps the label whose button shows this text (the label's property_value) in the form's label grid. */
    private static void label(GridView grid, String text) throws Exception {
        // Waits until the label grid has loaded at least one cell, then builds each cell fresh and
        // clicks the first whose views show the text, passing its position as the item id too. The
        // saved word can differ from the tapped text: tapping ready saves 现房.
        AppHost.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            if (withText(v, text) != null) {
                grid.performItemClick(v, i, i);
                return;
            }
        }
        throw new AssertionError("no label " + text);
    }

    /** Taps the add slot of a picker row and returns a small real picture the way ImageGridActivity does. */
    private void pickImage(android.app.Activity form, int recyclerId, String name) throws Exception {
        // Writes a real 8 by 6 PNG into the app cache, so the form has a readable file to upload.
        // Each test passes its own file name.
        File file = new File(app.getCacheDir(), name);
        BufferedImage img = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        img.setRGB(2, 3, 0xff8800);
        ImageIO.write(img, "png", file);
        ViewGroup row = (ViewGroup) form.findViewById(recyclerId);
        // The picker row is measured and laid out at 800 by 200 so it creates its child views;
        // without a layout it would have no children to click.
        row.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 800, 200);
        // The last child is the add slot, and its image view starts the picker.
        row.getChildAt(row.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        // Polls with peek, then takes the entry, so the class check sees the first queued start.
        // Callers drain older starts beforehand; otherwise a stale intent would be taken here and
        // the assertion would fail.
        AppHost.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = name;
        item.mimeType = "image/png";
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Hands the form the picker's result code and a one-item list, the same extras
        // ImageGridActivity returns, so the form's result handling adds the picture.
        shadowOf(form).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** The live manager's "创建" opens the new-house form; the price is typed in, and the saved listing is the broker's and is listed. */
    @Test
    public void publishNewHouse() throws Exception {
        loginBroker("13870000701", "701");
        LiveManagerAct manager = manager();
        // tvTopBarRightText is the manager's create button; with no tab chosen it starts
        // AddNewHouseAct for a result.
        manager.findViewById(R.id.tvTopBarRightText).performClick();
        ShadowActivity.IntentForResult open = shadowOf(manager).getNextStartedActivityForResult();
        AddNewHouseAct form = form(manager, open, AddNewHouseAct.class);

        ((EditText) form.findViewById(R.id.projectName)).setText("南湖壹号");
        ((EditText) form.findViewById(R.id.developersName)).setText("华发");
        ((EditText) form.findViewById(R.id.detailAddress)).setText("南湖路1号");
        // the price is typed, as the keyboard types it
        TextView price = (TextView) form.findViewById(R.id.tvPrice);
        // The price goes through an InputConnection rather than setText, so the field's own input
        // handling runs. A null connection means the view does not accept typing.
        price.performClick();
        price.requestFocus();
        android.view.inputmethod.InputConnection keyboard = price.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        assertNotNull("the price field takes no typing", keyboard);
        keyboard.commitText("30000", 1);
        firstArea(form.findViewById(R.id.tvArea));
        // Wheel indexes count from the top entry: 8 on property saves 住宅, and 2 on covered area
        // saves 70-90㎡, as asserted below.
        option(form.findViewById(R.id.tvProperty), 8);
        option(form.findViewById(R.id.tvCovered), 2);
        label((GridView) form.findViewById(R.id.house_nature), "ready");
        pickImage(form, R.id.recylerView, "front.png");
        form.findViewById(R.id.btnFinish).performClick();
        // A refused save leaves the form open (see the refusal tests), so isFinishing marks an
        // accepted save, after which the store can be read.
        AppHost.await(form::isFinishing);

        JsonObject h = house("南湖壹号");
        assertNotNull(h);
        assertEquals("new", Store.str(h, "house_type"));
        assertEquals("701", Store.str(h, "broker_uid"));
        assertEquals("30000", Store.str(h, "price"));
        assertEquals("住宅", Store.str(h, "property"));
        assertEquals("70-90㎡", Store.str(h, "build_area"));
        // firstArea's first province, city and area are stored as separate city and area names and
        // joined here.
        assertEquals("北京朝阳", Store.str(h, "city_name") + Store.str(h, "area_name"));
        assertEquals("[\"现房\"]", h.get("house_label").toString());
        assertEquals(1, h.getAsJsonArray("project_image_arr").size());
        assertTrue(Store.str(h, "project_img").contains("/images/up"));

        // Robolectric does not pass a finished activity's result back to its caller, so the test
        // delivers one for the manager's request. Code 0 is RESULT_CANCELED, with no data; the new
        // row is then awaited in the manager's list.
        shadowOf(manager).receiveResult(open.intent, 0, null);
        ListView list = (ListView) manager.findViewById(R.id.lvNewHouse);
        AppHost.await(() -> shown(list).contains("南湖壹号"));
    }

    /** The area picker opened before the city list is cached fills its wheels from the reply, and its area is set. */
    @Test
    public void theAreaPickerFillsOnItsFirstOpening() throws Exception {
        loginBroker("13870000701", "701");
        LiveManagerAct manager = manager();
        manager.findViewById(R.id.tvTopBarRightText).performClick();
        AddNewHouseAct form = form(manager, shadowOf(manager).getNextStartedActivityForResult(), AddNewHouseAct.class);
        // Guards the precondition: city_data must still be empty, so the picker itself loads the
        // city list on this first opening.
        assertEquals("", PreferencesUtils.getString(app, "city_data", ""));
        TextView area = (TextView) form.findViewById(R.id.tvArea);
        area.performClick();
        View content = popup().getContentView();
        WheelView provinces = (WheelView) content.findViewById(R.id.provinceView);
        AppHost.await(() -> provinces.getViewAdapter() != null);
        content.findViewById(R.id.btn_save).performClick();
        // Here the picker saves on its first opening, without firstArea's cancel-and-reopen path;
        // the field joins province, city and area with spaces.
        assertEquals("北京 北京 朝阳", area.getText().toString());
    }

    /** The live manager lists only my houses of the chosen type; deleting one removes it from the list and the store. */
    @Test
    public void manageMyListings() throws Exception {
        loginBroker("13870000702", "702");
        LiveManagerAct manager = manager();
        ListView list = (ListView) manager.findViewById(R.id.lvNewHouse);
        // Broker 702's new houses show. 天河北苑 is his second-hand listing, appearing only on the old
        // tab below, and 中关村壹号 never shows for him.
        AppHost.await(() -> shown(list).contains("滨江公馆"));
        assertFalse(shown(list).contains("天河北苑"));
        assertFalse(shown(list).contains("中关村壹号"));

        ((RadioButton) manager.findViewById(R.id.rabOld)).setChecked(true);
        AppHost.await(() -> shown(list).contains("天河北苑"));
        assertFalse(shown(list).contains("滨江公馆"));
        assertFalse(shown(list).contains("望京西园"));

        ((RadioButton) manager.findViewById(R.id.rabNew)).setChecked(true);
        AppHost.await(() -> shown(list).contains("江南新城"));
        // shown() leaves out header rows, so its index is shifted back to an adapter position:
        // with one header, index 2 becomes row 3.
        int row = shown(list).indexOf("江南新城") + list.getHeaderViewsCount();
        ((View) withText(list.getAdapter().getView(row, null, list), "删除").getParent()).performClick();
        AppHost.await(() -> !shown(list).contains("江南新城"));
        // Deleting reaches the store as well, and the broker's other new house stays listed.
        assertNull(house("江南新城"));
        assertTrue(shown(list).contains("滨江公馆"));
    }

    /**
     * A client's call reaches broker 702 as a chat card (我的客户) → my customers → 接单 → HouseManagerActivity in pick mode, the
     * screen of my listings from which the app opens the edit forms and the topic form.
     */
    private static ActivityController<HouseManagerActivity> myListingsFromACallCard() throws Exception {
        // The call message's JSON body is passed as UTF-8 bytes. Delivering it to 702 puts a card
        // in that broker's customer conversation on the main screen.
        RongIMClient.deliver("client", "702", new CallClientMessage(("{\"content\":\"何先生呼叫您看新房\",\"id\":\"1253\",\"client_name\":\"何先生\","
                + "\"house_type\":\"1\",\"house_type_name\":\"新房\",\"property\":\"住宅\",\"price\":\"5-6万/㎡\"}").getBytes(StandardCharsets.UTF_8)));
        ADoorActivity home = Robolectric.buildActivity(ADoorActivity.class).setup().get();
        ListView card = AppHost.conversation(home, "我的客户");
        // The card's look_detail opens the customer orders screen; AppHost.next follows that start
        // from the activity holding the card list.
        card.getAdapter().getView(0, null, card).findViewById(R.id.look_detail).performClick();
        android.app.Activity orders = AppHost.next((android.app.Activity) card.getContext());
        AppHost.await(() -> orders.findViewById(R.id.recycleview) != null);
        ListView customers = (ListView) orders.findViewById(R.id.recycleview);
        // Waits until the customer list shows exactly one confirm button, labelled 接单, then taps
        // the confirm in every row that has one.
        AppHost.await(() -> AppHost.rows(customers, R.id.customer_confirm).equals(java.util.Arrays.asList("接单")));
        for (int i = 0; i < customers.getAdapter().getCount(); i++) {
            View row = customers.getAdapter().getView(i, null, customers);
            if (row != null && row.findViewById(R.id.customer_confirm) != null) row.findViewById(R.id.customer_confirm).performClick();
        }
        // The confirm starts HouseManagerActivity. AppHost.started returns that intent, and the
        // activity is built from it so it opens in the mode the intent asks for. The controller is
        // returned rather than the activity, so createTopic can drive its lifecycle.
        return Robolectric.buildActivity(HouseManagerActivity.class, AppHost.started(orders)).setup();
    }

    /** Taps the view with this id in the row of the list whose name (tv_name) is given. */
    private static void tapInRow(ListView list, String name, int id) throws Exception {
        // Waits until the name is listed, then taps the view in every row with that name, not only
        // the first.
        AppHost.await(() -> AppHost.rows(list, R.id.tv_name).contains(name));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = row == null ? null : (TextView) row.findViewById(R.id.tv_name);
            if (t != null && name.contentEquals(t.getText())) row.findViewById(id).performClick();
        }
    }

    /** My listing's 编辑 opens the edit form, which loads it; the saved changes replace it in the store. */
    @Test
    public void editMyListing() throws Exception {
        loginBroker("13870000702", "702");
        HouseManagerActivity manager = myListingsFromACallCard().get();
        ListView houses = (ListView) manager.findViewById(R.id.lv_house);
        tapInRow(houses, "珠江御景", R.id.cb_select);
        tapInRow(houses, "珠江御景", R.id.tv_edit);
        android.app.Activity opened = AppHost.next(manager);
        assertTrue(opened instanceof EditNewHouseAct);
        EditNewHouseAct form = (EditNewHouseAct) opened;
        EditText name = (EditText) form.findViewById(R.id.projectName);
        // The edit form fills from the server after it opens, so the name is awaited before the
        // other fields are read.
        AppHost.await(() -> "珠江御景".contentEquals(name.getText()));
        assertEquals("住宅", ((TextView) form.findViewById(R.id.tvProperty)).getText().toString());
        // The form shows the area with m², while the saved row below holds it with ㎡.
        assertEquals("110-150m²", ((TextView) form.findViewById(R.id.tvCovered)).getText().toString());

        name.setText("珠江御景二期");
        ((TextView) form.findViewById(R.id.tvPrice)).setText("62000");
        label((GridView) form.findViewById(R.id.house_nature), "subway");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(form::isFinishing);

        JsonObject h = house("珠江御景二期");
        assertNotNull(h);
        // Id 705 is the edited row: the save replaces that row instead of adding one. Its 现房 label
        // is kept beside the added 地铁沿线.
        assertEquals("705", Store.str(h, "id"));
        assertEquals("62000", Store.str(h, "price"));
        assertEquals("110-150㎡", Store.str(h, "build_area"));
        assertEquals("[\"现房\",\"地铁沿线\"]", h.get("house_label").toString());
        // The existing picture stays, though none was picked in this edit.
        assertEquals(1, h.getAsJsonArray("project_image_arr").size());
    }

    /** The server turns down an edit whose name is only spaces; with the name typed again and one more label, the listing keeps both labels. */
    @Test
    public void editMyListingAfterARefusal() throws Exception {
        loginBroker("13870000702", "702");
        HouseManagerActivity manager = myListingsFromACallCard().get();
        ListView houses = (ListView) manager.findViewById(R.id.lv_house);
        tapInRow(houses, "滨江公馆", R.id.cb_select);
        tapInRow(houses, "滨江公馆", R.id.tv_edit);
        EditNewHouseAct form = (EditNewHouseAct) AppHost.next(manager);
        EditText name = (EditText) form.findViewById(R.id.projectName);
        AppHost.await(() -> "滨江公馆".contentEquals(name.getText()));
        // Clears starts queued on the form while it loaded, so pickImage's peek-then-take sees the
        // picker's start first.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // the screens started on the way here, already followed
        }
        pickImage(form, R.id.recylerView, "lobby.png");

        // A name of only spaces is refused by the server; the form shows the message as a toast
        // and stays open.
        name.setText("  ");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(() -> "项目名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        name.setText("滨江公馆");
        label((GridView) form.findViewById(R.id.house_nature), "subway");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(form::isFinishing);
        // After the retry the listing holds its earlier 现房 label and the added one.
        assertEquals("[\"现房\",\"地铁沿线\"]", house("滨江公馆").get("house_label").toString());
    }

    /** In pick mode a house ticked lower in my listings stays the only one ticked after 查看更多 loads the next page. */
    @Test
    public void pickAHouseThenLoadMore() throws Exception {
        loginBroker("13870000702", "702");
        HouseManagerActivity manager = myListingsFromACallCard().get();
        ListView houses = (ListView) manager.findViewById(R.id.lv_house);
        tapInRow(houses, "滨江公馆", R.id.cb_select);
        ListAdapter rows = houses.getAdapter();
        // The more control sits in the adapter's last row and is found there by its text.
        TextView more = (TextView) withText(rows.getView(rows.getCount() - 1, null, houses), "查看更多");
        more.performClick();
        // The wait ends when the control shows 查看更多 again, which the test takes as the next page
        // having loaded.
        AppHost.await(() -> "查看更多".contentEquals(more.getText()));

        List<String> ticked = new ArrayList<>();
        // Rows are rebuilt from the adapter, so each checkbox's state comes from the adapter's
        // data. Rows without a checkbox, such as the more row, are skipped.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, houses);
            android.widget.CheckBox box = row == null ? null : (android.widget.CheckBox) row.findViewById(R.id.cb_select);
            if (box != null && box.isChecked()) ticked.add(AppHost.text(row, R.id.tv_name));
        }
        assertEquals(java.util.Arrays.asList("滨江公馆"), ticked);
    }

    /** On the second-hand tab "创建" opens the second-hand form; the listing keeps the chosen business circle and shows in the tab. */
    @Test
    public void publishSecondHand() throws Exception {
        loginBroker("13870000701", "701");
        LiveManagerAct manager = manager();
        ((RadioButton) manager.findViewById(R.id.rabOld)).setChecked(true);
        // With the second-hand tab checked first, the create button starts AddOldHouseAct instead
        // of the new-house form.
        manager.findViewById(R.id.tvTopBarRightText).performClick();
        ShadowActivity.IntentForResult open = shadowOf(manager).getNextStartedActivityForResult();
        AddOldHouseAct form = form(manager, open, AddOldHouseAct.class);

        ((EditText) form.findViewById(R.id.projectName)).setText("三里屯小院");
        ((EditText) form.findViewById(R.id.detailAddress)).setText("工体北路2号");
        ((TextView) form.findViewById(R.id.tvPrice)).setText("410");
        firstArea(form.findViewById(R.id.tvArea));
        circle(form.findViewById(R.id.tv_businesscircle), 2);
        assertEquals("三里屯", ((TextView) form.findViewById(R.id.tv_businesscircle)).getText().toString());
        option(form.findViewById(R.id.tvProperty), 8);
        option(form.findViewById(R.id.tvCovered), 1);
        // Orientation index 4 and decoration index 1 save as 南北 and 简装. Covered-area index 1 gives
        // 50-70㎡, and the typed 410 is stored as price_str 410万.
        option(form.findViewById(R.id.tvchaoxiang), 4);
        option(form.findViewById(R.id.tvzhuangxiu), 1);
        label((GridView) form.findViewById(R.id.house_nature), "five_only");
        pickImage(form, R.id.recylerView, "room.png");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(form::isFinishing);

        JsonObject h = house("三里屯小院");
        assertNotNull(h);
        assertEquals("second", Store.str(h, "house_type"));
        // The business circle chosen at index 2 is stored by id, 202.
        assertEquals("202", Store.str(h, "business_circles_id"));
        assertEquals("南北 简装 50-70㎡ 410万", Store.str(h, "orient") + " " + Store.str(h, "renovation") + " "
                + Store.str(h, "build_area") + " " + Store.str(h, "price_str"));
        assertEquals("[\"满五唯一\"]", h.get("house_label").toString());

        shadowOf(manager).receiveResult(open.intent, 0, null);
        ListView list = (ListView) manager.findViewById(R.id.lvNewHouse);
        AppHost.await(() -> shown(list).contains("三里屯小院"));
    }

    /** The server turns down a name of only spaces; with the name typed again and one more label, the listing keeps both labels, and the picked photo is left as it was. */
    @Test
    public void publishSecondHandAfterARefusal() throws Exception {
        loginBroker("13870000701", "701");
        LiveManagerAct manager = manager();
        ((RadioButton) manager.findViewById(R.id.rabOld)).setChecked(true);
        manager.findViewById(R.id.tvTopBarRightText).performClick();
        AddOldHouseAct form = form(manager, shadowOf(manager).getNextStartedActivityForResult(), AddOldHouseAct.class);

        EditText name = (EditText) form.findViewById(R.id.projectName);
        name.setText("   ");
        ((EditText) form.findViewById(R.id.detailAddress)).setText("工体北路6号");
        ((TextView) form.findViewById(R.id.tvPrice)).setText("380");
        firstArea(form.findViewById(R.id.tvArea));
        circle(form.findViewById(R.id.tv_businesscircle), 2);
        option(form.findViewById(R.id.tvProperty), 8);
        option(form.findViewById(R.id.tvCovered), 1);
        option(form.findViewById(R.id.tvchaoxiang), 4);
        option(form.findViewById(R.id.tvzhuangxiu), 1);
        GridView labels = (GridView) form.findViewById(R.id.house_nature);
        label(labels, "five_only");
        pickImage(form, R.id.recylerView, "yard.png");
        // The picked file's bytes are read before the refused submit and compared after the retry,
        // so neither submit may rewrite the picture on disk.
        File photo = new File(app.getCacheDir(), "yard.png");
        byte[] picked = Files.readAllBytes(photo.toPath());
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(() -> "项目名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        name.setText("工体小院");
        // The second-hand grid saves subway as 近地铁, where the new-house grid saved 地铁沿线.
        label(labels, "subway");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(form::isFinishing);
        assertEquals("[\"满五唯一\",\"近地铁\"]", house("工体小院").get("house_label").toString());
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath()));
    }

    /** On the rental tab "创建" opens the rental form; the chosen codes become the words the rental lists filter on. */
    @Test
    public void publishRental() throws Exception {
        loginBroker("13870000701", "701");
        LiveManagerAct manager = manager();
        ((RadioButton) manager.findViewById(R.id.rabRent)).setChecked(true);
        // With the rental tab checked, the create button starts AddRentHouseAct.
        manager.findViewById(R.id.tvTopBarRightText).performClick();
        ShadowActivity.IntentForResult open = shadowOf(manager).getNextStartedActivityForResult();
        AddRentHouseAct form = form(manager, open, AddRentHouseAct.class);

        ((EditText) form.findViewById(R.id.etName)).setText("望京合租间");
        ((EditText) form.findViewById(R.id.etDetailAdd)).setText("望京街9号");
        ((TextView) form.findViewById(R.id.tvPrice)).setText("3200");
        firstArea(form.findViewById(R.id.tvArea));
        circle(form.findViewById(R.id.tv_businesscircle), 1);
        // Wheel choices for this rental: property 4 gives 公寓, area 0 gives 0-50㎡, layout 1 gives
        // 2室, orientation 0 gives 南, rent type 2 gives 合租, payment 1 gives 押一付三 and decoration 0
        // gives 精装. Circle 1 is id 201, and the typed 3200 becomes price_str 3200元/月.
        option(form.findViewById(R.id.tvProperty), 4);
        option(form.findViewById(R.id.tvCovered), 0);
        option(form.findViewById(R.id.tvHouseType), 1);
        option(form.findViewById(R.id.tvOrientation), 0);
        option(form.findViewById(R.id.tvRentType), 2);
        option(form.findViewById(R.id.tvPayType), 1);
        option(form.findViewById(R.id.tvZhuangxiuType), 0);
        label((GridView) form.findViewById(R.id.house_nature), "furnished");
        pickImage(form, R.id.recylerView, "bedroom.png");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(form::isFinishing);

        JsonObject h = house("望京合租间");
        assertNotNull(h);
        assertEquals("rent 201 公寓 0-50㎡ 2室 南 合租 押一付三 精装 3200元/月", String.join(" ", Store.str(h, "house_type"),
                Store.str(h, "business_circles_id"), Store.str(h, "property"), Store.str(h, "build_area"), Store.str(h, "layout"),
                Store.str(h, "orient"), Store.str(h, "rent_type"), Store.str(h, "payment"), Store.str(h, "renovation"), Store.str(h, "price_str")));
        assertEquals("[\"拎包入住\"]", h.get("house_label").toString());

        shadowOf(manager).receiveResult(open.intent, 0, null);
        ListView list = (ListView) manager.findViewById(R.id.lvNewHouse);
        AppHost.await(() -> shown(list).contains("望京合租间"));
    }

    /** On my listings' topic tab 创建话题 opens the topic form; the new topic becomes one of my topics, whose 编辑 opens it again. */
    @Test
    public void createTopic() throws Exception {
        loginBroker("13870000702", "702");
        ActivityController<HouseManagerActivity> listings = myListingsFromACallCard();
        HouseManagerActivity manager = listings.get();
        ((RadioButton) manager.findViewById(R.id.topic)).setChecked(true);
        // On the topic tab the create control reads 创建话题 and starts TopicCreateActivity.
        TextView create = (TextView) manager.findViewById(R.id.create_many_house);
        assertEquals("创建话题", create.getText().toString());
        create.performClick();
        android.app.Activity opened = AppHost.next(manager);
        assertTrue(opened instanceof TopicCreateActivity);
        TopicCreateActivity form = (TopicCreateActivity) opened;
        // Clears starts queued while the form opened, so pickImage sees the picker's start first.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // the screens started on the way here, already followed
        }
        ((EditText) form.findViewById(R.id.projectName)).setText("江景豪宅专题");
        ((EditText) form.findViewById(R.id.content)).setText("珠江沿岸的江景楼盘");
        pickImage(form, R.id.recylerView, "topic.png");
        form.findViewById(R.id.btnFinish).performClick();
        AppHost.await(form::isFinishing);

        JsonObject h = house("江景豪宅专题");
        assertNotNull(h);
        // A topic is stored in the houses table with house_type topics, and its content goes into
        // remark.
        assertEquals("topics 702 珠江沿岸的江景楼盘", Store.str(h, "house_type") + " " + Store.str(h, "broker_uid") + " " + Store.str(h, "remark"));
        assertTrue(Store.str(h, "project_img").contains("/images/up"));
        // The topic takes its creator's city (广州 天河), so the city's topic list can hold it.
        assertEquals("21 211", Store.str(h, "city_id") + " " + Store.str(h, "area_id"));

        // Back on my topics (reloaded on return), its 编辑 opens the form again, which loads it (1229).
        listings.pause().stop().restart().start().resume();
        // The controller calls just above replay what Android does when the user comes back to the
        // screen; the listings reload then, so the new topic is listed.
        ListView topics = (ListView) manager.findViewById(R.id.lv_house);
        tapInRow(topics, "江景豪宅专题", R.id.cb_select);
        tapInRow(topics, "江景豪宅专题", R.id.tv_edit);
        android.app.Activity edit = AppHost.next(manager);
        assertTrue(edit instanceof TopicCreateActivity);
        // The edit screen is told which row to load through the house_id extra, which equals the
        // topic's store id.
        assertEquals(Store.str(h, "id"), edit.getIntent().getStringExtra("house_id"));
        EditText name = (EditText) edit.findViewById(R.id.projectName);
        AppHost.await(() -> "江景豪宅专题".contentEquals(name.getText()));
    }
}
