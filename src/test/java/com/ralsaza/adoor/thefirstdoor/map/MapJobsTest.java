/*
 * Robolectric tests that drive the app's map, search, live-invite and chat screens and check the
 * results both on screen and in the in-process server's store. home signs a seeded user in and
 * builds the main screen, tab selects a tab and waits for a fragment that has its view, and hand
 * wraps that fragment's MapView in a MapHand. MapHand.move fakes the end of a camera move,
 * MapHand.marker waits for a drawn marker, and MapHand.tap fires the marker listener. The store
 * behind AppHost.SERVER is static, so every read or write here holds its lock, and tearDown resets
 * what onAir and the location fix changed before the next test runs.
 */
package com.ralsaza.adoor.thefirstdoor.map;

import static com.ralsaza.adoor.thefirstdoor.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IProjection;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.FilterLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.InviteBrokerWebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingCallBackAct;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.AMapBrokerFrg;
import com.ralsaza.adoor.thefirstdoor.fragment.AMapHouseFrg;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.InviteHistoryPlayingActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapFindHouseFragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapSearchHouseResultDetailActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SearchHouseActivity;
import com.ralsaza.adoor.thefirstdoor.rong.ConversationActivity;
import com.ralsaza.adoor.thefirstdoor.rong.MyConversationListFragmentNew;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallBackNotificationMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import io.rong.imlib.RongIMClient;
import server.Store;

/** Houses, buildings and brokers on the map, and asking one broker to go live now and waiting. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /** What the map shows (GCJ-02): the city at zoom 12, and the streets around 青枫苑 at zoom 15. */
    private static final LatLngBounds CITY = bounds(39.80, 116.20, 40.05, 116.60);
    /**
     * Lies inside CITY with its centre at (39.9275, 116.4575); the location fix used later, at
     * longitude 116.4655, falls just east of its edge.
     */
    private static final LatLngBounds QINGFENG = bounds(39.92, 116.45, 39.935, 116.465);

    /**
     * Runs before each test, so every test starts from the consent step before it signs in.
     */
    @Before
    public void setUp() throws Exception {
        // The provider below gives every media data source a 1000 ms duration and no preparation
        // delay, so any tone the app plays can be prepared under Robolectric.
        AppHost.consent();
        // The device plays the app's ring and refusal tones.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Runs after each test; the store and LocationClient are static, so without this the next test
     * would start with lives on air and a stale fix.
     */
    @After
    public void tearDown() {
        onAir(false);
        // Clearing the fix lets tests that set no location run without one.
        LocationClient.setLocation(null);
    }

    /**
     * Latitude comes before longitude in each pair, so the result has (south, west) as its
     * southwest corner and (north, east) as its northeast corner.
     */
    private static LatLngBounds bounds(double south, double west, double north, double east) {
        return LatLngBounds.builder().include(new LatLng(south, west)).include(new LatLng(north, east)).build();
    }

    /** Logs in as a seeded user as the login screen does, and opens the main screen. */
    private static ADoorActivity home(String phone, boolean broker) throws Exception {
        // The role string is "broker" when the flag is set and "client" otherwise.
        AppHost.signIn(phone, broker ? "broker" : "client");
        // setup() takes the activity through create, start and resume, so its views and first
        // fragments exist when it returns.
        return Robolectric.buildActivity(ADoorActivity.class).setup().get();
    }

    /** Taps a tab of the main screen and waits for a fragment of the type with its view (a page inside a tab too). */
    private static <T extends Fragment> T tab(ADoorActivity home, int index, Class<T> type) throws Exception {
        // The index counts the RadioGroup's children; the tests use 2 for the map tab and 4 for
        // the conversation list.
        RadioGroup tabs = home.findViewById(R.id.adoor_tabs);
        tabs.check(tabs.getChildAt(index).getId());
        // Filled only while a poll finds a match, so once await stops it holds the matches of that
        // one poll.
        List<T> found = new ArrayList<>();
        AppHost.await(() -> {
            // A copy that grows while it is read: child fragments are appended and then visited by
            // the index loop, a breadth-first walk that a for-each loop over a growing list would
            // not allow.
            List<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
            for (int i = 0; i < all.size(); i++) {
                Fragment f = all.get(i);
                // Only fragments that are added have their children searched.
                if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
                // A match also needs its view, so callers can call findViewById on it at once.
                if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
            }
            return !found.isEmpty();
        });
        // In breadth order a top-level fragment comes before one nested inside it.
        return found.get(0);
    }

    /** Starts the screen an intent names (the IM kit's are implicit: rong://...), as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // Resolution goes through the manifest's intent filters, which is how implicit IM intents
        // find their screen.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The class comes from the resolved manifest entry, not from the intent.
        Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
        // A copy made explicit with package and class keeps the data and extras, and the caller's
        // intent stays unchanged.
        return Robolectric.buildActivity(type, new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name))
                .setup().get();
    }

    /**
     * The broker's own app starts (or ends) his live through the live area's endpoints; the store is set as they
     * leave it. The seeded lives 901 (赵经纪 on 青枫苑) and 903 (袁经纪 on 柳岸华庭) are on air only in these tests.
     */
    private static void onAir(boolean on) {
        // Both rows are changed under a single lock.
        synchronized (AppHost.SERVER.store) {
            // Overwrites the is_live property of lives 901 and 903 with the given flag.
            for (int id : new int[]{901, 903}) AppHost.SERVER.store.byId("lives", id).addProperty("is_live", on);
        }
    }

    /**
     * Returns the row's status as a string, read under the store's lock.
     */
    private static String status(String table, int id) {
        synchronized (AppHost.SERVER.store) {
            return Store.str(AppHost.SERVER.store.byId(table, id), "status");
        }
    }

    /** The latest live invite a user sent. */
    private static JsonObject lastInvite(int uid) {
        // null when the user sent none.
        synchronized (AppHost.SERVER.store) {
            JsonObject last = null;
            // Scans the whole table and keeps the last match, so insertion order decides which
            // invite counts as latest.
            for (JsonObject i : AppHost.SERVER.store.table("live_invites")) if (i.get("uid").getAsInt() == uid) last = i;
            return last;
        }
    }

    /**
     * The map's own part, which its native renderer plays on a device and which does not load here: where the
     * camera stands and what is visible after a move, the markers it holds, and a touch on one. It stands between
     * the real AMap and its engine; the app's fragment keeps its AMap and listeners.
     */
    private static final class MapHand implements InvocationHandler {
        /**
         * The delegate AMap held before the swap; every proxied call still reaches it.
         */
        private final Object engine;
        /**
         * Each Marker any engine call returned since the last clear, in drawing order.
         */
        private final List<Marker> markers = new ArrayList<>();
        /**
         * null until the first move; until then the engine's own camera is reported.
         */
        private CameraPosition camera;
        /**
         * null until the first move; until then visible-region queries reach the real projection.
         */
        private LatLngBounds visible;

        /**
         * The MapView must already have its AMap, which hand makes sure of by settling first.
         */
        MapHand(MapView view) throws Exception {
            AMap map = view.getMap();
            // Finds the delegate by the type of its field, not by its name.
            engine = field(AMap.class, IAMap.class).get(map);
            // From here on, every AMap call on the delegate passes through invoke.
            field(AMap.class, IAMap.class).set(map, Proxy.newProxyInstance(IAMapDelegate.class.getClassLoader(),
                    new Class<?>[]{IAMapDelegate.class}, this));
            // Drops any Projection AMap already holds, so one made before the swap is not used.
            field(AMap.class, Projection.class).set(map, null);
        }

        /**
         * Matches the exact declared type, not a subtype, and searches the class before its
         * superclasses; with two fields of that type, the first one getDeclaredFields lists wins.
         */
        private static Field field(Class<?> in, Class<?> type) {
            for (Class<?> c = in; c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == type) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
            // Fails the test at once instead of leaving a null field.
            throw new AssertionError("no " + type + " in " + in);
        }

        /**
         * Reflection wraps what the target throws.
         */
        private static Object call(Method m, Object on, Object[] args) throws Throwable {
            try {
                return m.invoke(on, args);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets a caller of the proxy see the engine's own exception,
                // as it would in a direct call.
                throw e.getCause();
            }
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            // After a move the faked camera answers, and the engine is not asked.
            if ("getCameraPosition".equals(m.getName()) && camera != null) return camera;
            // The call still goes on to the engine, so the map is cleared too.
            if ("clear".equals(m.getName())) markers.clear();
            Object out = call(m, engine, args);
            // Records markers from any method that returns one, such as addMarker.
            if (out instanceof Marker) markers.add((Marker) out);
            // The returned Projection is rebuilt around a proxy of its inner IProjection.
            if (out instanceof Projection) {
                // The proxy is given the visible rectangle as a VisibleRegion: near left
                // southwest, near right (south, east), far left (north, west), far right
                // northeast; for QINGFENG that gives near right (39.92, 116.465) and far left
                // (39.935, 116.45). All other calls go to the real projection.
                IProjection real = (IProjection) field(Projection.class, IProjection.class).get(out);
                out = new Projection((IProjection) Proxy.newProxyInstance(IProjection.class.getClassLoader(), new Class<?>[]{IProjection.class},
                        (p, pm, pa) -> "getVisibleRegion".equals(pm.getName()) && visible != null ? new VisibleRegion(visible.southwest,
                                new LatLng(visible.southwest.latitude, visible.northeast.longitude),
                                new LatLng(visible.northeast.latitude, visible.southwest.longitude), visible.northeast, visible)
                                : call(pm, real, pa)));
            }
            // Any other result passes through unchanged.
            return out;
        }

        /** A move ends with these bounds in view at this zoom: the SDK tells the fragment's camera listener. */
        void move(LatLngBounds to, float zoom) throws Exception {
            // Set before the listener runs, so the fragment's queries during its callback already
            // see the new rectangle and camera.
            visible = to;
            // The camera stands at the rectangle's midpoint, with tilt and bearing 0; for QINGFENG
            // at zoom 15 that is (39.9275, 116.4575).
            camera = new CameraPosition(new LatLng((to.southwest.latitude + to.northeast.latitude) / 2,
                    (to.southwest.longitude + to.northeast.longitude) / 2), zoom, 0, 0);
            ((IAMapDelegate) engine).getOnCameraChangeListener().onCameraChangeFinish(camera);
        }

        /** Waits for a marker the app drew that passes the test. */
        Marker marker(Predicate<Marker> test) throws Exception {
            // A one-slot array lets the lambda hand its match back.
            Marker[] found = new Marker[1];
            AppHost.await(() -> {
                // The last match wins, so when several markers pass, the most recently drawn one
                // is returned.
                for (Marker m : markers) if (test.test(m)) found[0] = m;
                return found[0] != null;
            });
            return found[0];
        }

        /**
         * The live list, not a copy: later draws and clears show through it.
         */
        List<Marker> markers() {
            return markers;
        }

        /** A touch on a marker: the SDK hands it to the fragment's marker listener. */
        void tap(Marker marker) throws Exception {
            ((AMap.OnMarkerClickListener) field(engine.getClass(), AMap.OnMarkerClickListener.class).get(engine)).onMarkerClick(marker);
        }
    }

    /**
     * Called once a page with a map view is shown.
     */
    private static MapHand hand(Fragment page) throws Exception {
        AppHost.settle(); // the city's id (1110) has come back
        // Wraps the map of the page's view with id bmapView.
        return new MapHand(page.getView().findViewById(R.id.bmapView));
    }

    /** The house map moved to 青枫苑 at zoom 15; its project marker tapped; the broker rows once 1178 came back. */
    private static ListView brokersOfQingfeng(MapHand map, AMapHouseFrg page) throws Exception {
        // Zoom 15 is past the 13.5 threshold, so projects rather than districts are drawn.
        map.move(QINGFENG, 15f);
        // Project markers carry the project's name as their object.
        map.tap(map.marker(m -> "青枫苑".equals(m.getObject())));
        ListView list = page.getView().findViewById(R.id.lvLiveHouse);
        // The three broker rows of the seed for this project.
        AppHost.await(() -> list.getAdapter().getCount() == 3);
        // The broker panel must be open when the list is shown.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.layoutList).getVisibility());
        return list;
    }

    /**
     * Builds a fresh row view with no view to reuse; a click on it runs the adapter's listeners,
     * not views already attached to the list.
     */
    private static View row(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    /**
     * onAir is set first, so the first broker row shows the playing tag.
     */
    @Test
    public void findHousesOnTheMapAndTheirBrokers() throws Exception {
        onAir(true);
        ADoorActivity home = home("13800000904", false);
        AMapHouseFrg page = tab(home, 2, AMapHouseFrg.class);
        MapHand map = hand(page);

        // Zoomed out over the city: one marker per district with its count of new houses (1102).
        map.move(CITY, 12.1f);
        // District markers have a title of the form name, newline, count, 套.
        Marker chaoyang = map.marker(m -> m.getTitle() != null && m.getTitle().startsWith("朝阳\n"));
        // Counted from the seed, so for example five new houses in area 111 make the expected
        // title 朝阳, newline, 5套.
        int n = 0;
        synchronized (AppHost.SERVER.store) {
            for (JsonObject h : AppHost.SERVER.store.table("houses")) {
                n += "111".equals(Store.str(h, "area_id")) && "new".equals(Store.str(h, "house_type")) ? 1 : 0;
            }
        }
        assertEquals("朝阳\n" + n + "套", chaoyang.getTitle());
        // District markers carry no object, unlike project markers.
        assertEquals(null, chaoyang.getObject());

        // A district's marker zooms in; closer than 13.5 the projects inside the visible rectangle show (1116).
        map.tap(chaoyang);
        // The tap on the district marker comes first; the helper then moves to QINGFENG.
        ListView brokers = brokersOfQingfeng(map, page);
        // Markers are only dropped on a clear, so this also proves that the page cleared the
        // city's district markers before it drew projects.
        for (Marker m : map.markers()) assertTrue(m.getObject() + " outside", QINGFENG.contains(m.getPosition()));
        // The order of the names is the adapter's order.
        assertEquals(Arrays.asList("赵经纪", "袁经纪", "任经纪"), AppHost.rows(brokers, R.id.tv_broker_name));
        assertEquals(View.VISIBLE, row(brokers, 0, R.id.tv_playing).getVisibility());
        assertEquals(View.VISIBLE, row(brokers, 2, R.id.tv_invite).getVisibility());

        // Message a broker: the IM kit opens the chat with him.
        row(brokers, 2, R.id.iv_message).performClick();
        Intent chat = started(home);
        assertEquals("903", chat.getData().getQueryParameter("targetId"));
        // Resolving it through the manifest proves the intent reaches the IM kit's conversation
        // screen.
        assertTrue(open(chat) instanceof ConversationActivity);

        // The broker on air: his live opens (1106).
        row(brokers, 0, R.id.tv_playing).performClick();
        Intent live = started(home);
        assertEquals(BN_PlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("901", live.getStringExtra("live_record_id"));
    }

    /**
     * Searching reaches the search screen from the map tab's search box.
     */
    @Test
    public void searchABuildingAndSeeItsBrokers() throws Exception {
        ADoorActivity home = home("13800000905", false);
        MapFindHouseFragment tab = tab(home, 2, MapFindHouseFragment.class);
        tab.getView().findViewById(R.id.tv_sreach).performClick();
        Activity search = AppHost.next(home);
        assertTrue(search instanceof SearchHouseActivity);
        TextView input = search.findViewById(R.id.et_sreach);
        ListView houses = search.findViewById(R.id.lv_houses);

        // Typing alone starts the search; nothing else is pressed.
        input.setText("青枫");
        AppHost.await(() -> houses.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("青枫苑"), AppHost.rows(houses, R.id.tv_name));
        // An empty keyword asks nothing and shows the history again.
        input.setText("");
        // With an empty keyword the history is shown again and the result area is hidden, not
        // gone.
        assertEquals(View.VISIBLE, search.findViewById(R.id.all_history).getVisibility());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.afl_result).getVisibility());

        // The same keyword again brings the results back.
        input.setText("青枫");
        AppHost.await(() -> houses.getAdapter().getCount() > 0);
        // Clicking the first row opens the building's detail.
        houses.performItemClick(houses.getAdapter().getView(0, null, houses), 0, 0);
        Activity detail = AppHost.next(search);
        assertTrue(detail instanceof MapSearchHouseResultDetailActivity);
        ListView brokers = detail.findViewById(R.id.lv_list);
        AppHost.await(() -> brokers.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("赵经纪", "袁经纪", "任经纪"), AppHost.rows(brokers, R.id.tv_broker_name));
        // The search screen closes itself once the detail opens.
        assertTrue(search.isFinishing());
    }

    /** The type picked for a search is the one the result's house opens as: a rental opens the rental detail. */
    @Test
    public void aRentalFoundOpensTheRentalDetail() throws Exception {
        ADoorActivity home = home("13800000905", false);
        tab(home, 2, MapFindHouseFragment.class).getView().findViewById(R.id.tv_sreach).performClick();
        Activity search = AppHost.next(home);
        // The type picker is a popup; the application's latest popup window is the one just
        // opened.
        search.findViewById(R.id.tv_type).performClick();
        // Picks the rental type before any keyword is typed.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_rent).performClick();
        ListView houses = search.findViewById(R.id.lv_houses);
        ((TextView) search.findViewById(R.id.et_sreach)).setText("青枫");
        AppHost.await(() -> houses.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("青枫公寓"), AppHost.rows(houses, R.id.tv_name));
        houses.performItemClick(houses.getAdapter().getView(0, null, houses), 0, 0);
        Activity detail = AppHost.next(search);
        ListView brokers = detail.findViewById(R.id.lv_list);
        // The rental has a single broker row.
        AppHost.await(() -> brokers.getAdapter().getCount() == 1);
        row(brokers, 0, R.id.tv_village).performClick();
        // The row's village name leads to the rental detail, not the new-house detail.
        assertEquals(HouseRentInfoActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    /** A type picked after a search searches again: the rows are houses of the type picked. */
    @Test
    public void pickingAnotherTypeAfterASearchSearchesAgain() throws Exception {
        ADoorActivity home = home("13800000905", false);
        tab(home, 2, MapFindHouseFragment.class).getView().findViewById(R.id.tv_sreach).performClick();
        Activity search = AppHost.next(home);
        ListView houses = search.findViewById(R.id.lv_houses);
        ((TextView) search.findViewById(R.id.et_sreach)).setText("青枫");
        AppHost.await(() -> houses.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("青枫苑"), AppHost.rows(houses, R.id.tv_name));
        // The type is changed after the results are shown.
        search.findViewById(R.id.tv_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_rent).performClick();
        // Waits until the rows are replaced by the rental result, not merely until some rows
        // exist.
        AppHost.await(() -> Arrays.asList("青枫公寓").equals(AppHost.rows(houses, R.id.tv_name)));
    }

    @Test
    public void brokersOnTheMapAndCallingThoseNearby() throws Exception {
        // A location fix with an address, handed to LocationClient before the main screen starts.
        BDLocation fix = new BDLocation();
        fix.setLatitude(39.9315);
        fix.setLongitude(116.4655);
        fix.setAddr(new Address.Builder().province("北京").city("北京").district("朝阳").street("青枫路").build());
        LocationClient.setLocation(fix);
        // Without the granted permission the app would have no reason to read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ADoorActivity home = home("13800000906", false);
        MapFindHouseFragment tab = tab(home, 2, MapFindHouseFragment.class);
        // The toggle swaps the map tab's page to the broker map.
        tab.getView().findViewById(R.id.tv_toggl).performClick();
        // tab is called again to find the broker page now shown inside the tab.
        AMapBrokerFrg page = tab(home, 2, AMapBrokerFrg.class);
        MapHand map = hand(page);

        // The brokers inside the visible rectangle (1189); one's marker opens his page.
        map.move(QINGFENG, 15f);
        // Broker markers carry their DataBean as their object; both brokers are awaited before the
        // bounds are checked.
        Marker sun = map.marker(m -> ((MapFindBrokerEntity.DataBean) m.getObject()).id == 903);
        map.marker(m -> ((MapFindBrokerEntity.DataBean) m.getObject()).id == 901);
        for (Marker m : map.markers()) assertTrue(QINGFENG.contains(m.getPosition()));
        // The tap goes to the broker page's own marker listener.
        map.tap(sun);
        Intent detail = started(home);
        assertEquals(BNBorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(903, detail.getIntExtra("broker_id", 0));

        // Calling brokers nearby (1101) from where the user is.
        page.getView().findViewById(R.id.btnInvite).performClick();
        Activity filter = AppHost.next(home);
        assertTrue(filter instanceof FilterLiveAct);
        // The three pickers' results.
        ((TextView) filter.findViewById(R.id.houseType)).setText("新房");
        ((TextView) filter.findViewById(R.id.propertyType)).setText("住宅");
        ((TextView) filter.findViewById(R.id.priceAll)).setText("不限");
        // The confirm needs the area's ids, so they are settled first.
        AppHost.settle(); // the area's ids (1110)
        filter.findViewById(R.id.btnConfirm).performClick();
        Intent web = started(filter);
        assertEquals(InviteBrokerWebActivity.class.getName(), web.getComponent().getClassName());
        JsonObject call;
        synchronized (AppHost.SERVER.store) {
            // The liveId extra is the id of the invite_houses row the confirm created.
            call = AppHost.SERVER.store.find("invite_houses", "id", web.getStringExtra("liveId"));
        }
        assertEquals(906, call.get("uid").getAsInt());
        assertEquals("house", Store.str(call, "property"));
        // The call reaches brokers within 100 km, which is why 901 to 903 all count.
        assertEquals(100, call.get("max_range").getAsInt());
        assertEquals(11, call.get("city_id").getAsInt());
        // The screen is told the same count the server stored.
        assertEquals(Store.str(call, "send_num"), web.getStringExtra("send_num"));
        assertTrue(call.get("send_num").getAsInt() >= 3); // 901-903 are within 100 km
        assertTrue(filter.isFinishing());
    }

    /**
     * onAir is set so that the second row's broker is on air elsewhere while the third row's is
     * not.
     */
    @Test
    public void askABrokerOnTheMapToGoLiveAndCancel() throws Exception {
        onAir(true);
        ADoorActivity home = home("13800000907", false);
        AMapHouseFrg page = tab(home, 2, AMapHouseFrg.class);
        ListView brokers = brokersOfQingfeng(hand(page), page);

        // 袁经纪 is on air on another house (1268): the pop offers his live (1106).
        row(brokers, 1, R.id.tv_invite).performClick();
        Activity pop = AppHost.next(home);
        assertTrue(pop instanceof InviteIsLivePop);
        AppHost.awaitText(pop, R.id.invite_project_titile, "正在直播「柳岸华庭」");
        pop.findViewById(R.id.come_live).performClick();
        // Joining his live closes the pop.
        assertEquals("903", started(pop).getStringExtra("live_record_id"));
        assertTrue(pop.isFinishing());

        // 任经纪 is not: he is invited (1168) and the user waits, then cancels (1143).
        row(brokers, 2, R.id.tv_invite).performClick();
        Activity waiting = AppHost.next(home);
        assertTrue(waiting instanceof WaitingLiveactivity);
        assertEquals("任经纪", AppHost.text(waiting, R.id.nickname));
        // Read right after the waiting screen opens, so the invite exists before the screen is
        // shown.
        JsonObject invite = lastInvite(907);
        assertEquals(903, invite.get("broker_uid").getAsInt());
        assertEquals(901, invite.get("house_id").getAsInt());
        assertEquals("waiting", Store.str(invite, "status"));
        waiting.findViewById(R.id.over_finsh).performClick();
        // Polls the store until the cancel has reached the server.
        AppHost.await(() -> "cancelled".equals(status("live_invites", invite.get("id").getAsInt())));
        AppHost.await(() -> "取消邀请成功".equals(ShadowToast.getTextOfLatestToast())); // the reply has reached the screen
        // Moves the main looper's clock on 600 ms so that a finish the screen posts with a delay
        // up to that runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void askABrokerFromHisPageToGoLive() throws Exception {
        // No onAir here, so broker 903 is not on air and the invite takes the path through his
        // past lives.
        ADoorActivity home = home("13800000904", false);
        AMapHouseFrg page = tab(home, 2, AMapHouseFrg.class);
        ListView brokers = brokersOfQingfeng(hand(page), page);
        row(brokers, 2, R.id.civ_header).performClick();
        Activity broker = AppHost.next(home);
        assertTrue(broker instanceof BNBorkerDetailActivity);
        View invite = broker.findViewById(R.id.invite_living);
        // The page's id text is the sign that the broker's details have loaded.
        AppHost.awaitText(broker, R.id.userid, "ID:903");
        // The invite button only shows once the broker is known not to be on air.
        AppHost.await(() -> invite.getVisibility() == View.VISIBLE);

        // Not on air (1268): he is asked to show one of the houses of his lives (2073, 1168).
        invite.performClick();
        Activity houses = AppHost.next(broker);
        assertTrue(houses instanceof InviteHistoryPlayingActivity);
        houses.findViewById(R.id.btn_inbite).performClick();
        Activity waiting = AppHost.next(houses);
        assertTrue(waiting instanceof WaitingLiveactivity);
        // The waiting screen shows the house picked from the broker's past lives.
        assertEquals("青枫苑", AppHost.text(waiting, R.id.project_name));
        assertEquals("新房", AppHost.text(waiting, R.id.house_type));
        JsonObject sent = lastInvite(904);
        assertEquals(903, sent.get("broker_uid").getAsInt());
        assertEquals("waiting", Store.str(sent, "status"));
    }

    @Test
    public void theCallBackCardLetsTheBrokerCallBack() throws Exception {
        // Signed in as the broker, user 903.
        ADoorActivity home = home("13800000903", true);
        // The backend's card about the invite 冯先生 sent him unanswered (live_invites 901).
        RongIMClient.deliver("907", "903",
                CallBackNotificationMessage.obtain("冯先生邀请您直播「青枫苑」", "901", "yes"));
        // The conversation list fragment's view is itself the ListView.
        ListView chats = (ListView) tab(home, 4, MyConversationListFragmentNew.class).getView();
        AppHost.await(() -> chats.getAdapter().getCount() > 0);
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        // The list row starts an implicit intent, which open resolves to the conversation screen.
        FragmentActivity chat = open(started(home));
        // The chat screen's first fragment has the message list as the first child of its view.
        ListView messages = (ListView) ((ViewGroup) chat.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        AppHost.await(() -> messages.getAdapter().getCount() > 0);
        // The card is the first message row, built fresh, so its button runs the adapter's
        // listener.
        View card = messages.getAdapter().getView(0, null, messages);
        assertEquals("冯先生邀请您直播「青枫苑」", AppHost.text(card, R.id.content));
        assertEquals("回拨", AppHost.text(card, R.id.call_back));

        // 回拨 (2066) waits for the client; the broker gives up (2067).
        card.findViewById(R.id.call_back).performClick();
        Activity waiting = AppHost.next(chat);
        assertTrue(waiting instanceof WaitingCallBackAct);
        assertEquals("冯先生", AppHost.text(waiting, R.id.nickname));
        assertEquals("新房", AppHost.text(waiting, R.id.house_type));
        // The status is already dial_back when the waiting screen is open.
        assertEquals("dial_back", status("live_invites", 901));
        waiting.findViewById(R.id.over_finsh).performClick();
        // Giving up moves the same invite to dial_back_cancelled.
        AppHost.await(() -> "dial_back_cancelled".equals(status("live_invites", 901)));
        AppHost.await(() -> "取消邀请成功".equals(ShadowToast.getTextOfLatestToast())); // the reply has reached the screen
        // 300 ms of main-looper time lets the waiting screen's delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waiting.isFinishing());
        // Only the waiting screen closes; the chat stays open.
        assertFalse(chat.isFinishing());
    }
}
