/*
 * Shows houses on an AMap map and lets the user reach the brokers behind each project. Camera
 * moves, tab clicks, filter events and city changes all go through requestVisibleHouses. That
 * method asks for district clusters when zoomed out with a known city id, and for project markers
 * inside the visible bounds otherwise. The shared requestSeq counter lets only the newest response
 * redraw the map. Tapping a project marker loads its live brokers into a list, and the adapter
 * callbacks call, message, open details, join a stream or invite a broker. A single-shot location
 * request, guarded by locating, centerWhenLocated and a timeout runnable, draws the user's marker
 * and may center on it, with a permission path and a precise-location recovery path.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUidParam;
import com.ralsaza.adoor.thefirstdoor.entity.AddressIDEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CoordinateHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapHouseEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.HideMenu;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityListActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.Filter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.FilterView;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.HouseDetialBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapHouseFragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapHousePage;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapIniviteBrokerAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MapHousePage a host uses to read the current city and to hear when the broker list
 * opens or closes; as the click listener it handles the city label, location button, the three
 * tabs and the filter button.
 */
public class AMapHouseFrg extends MBaseFaragment implements View.OnClickListener, MapHousePage {
    /**
     * One location attempt is abandoned after 12 seconds: locateTimeout runs then and, if no
     * callback has arrived, destroys the client and tells the user only if they asked to center.
     */
    private static final long LOCATE_TIMEOUT_MS = 12000L;
    private static final String LOCATION_TAG = "OneDoorMapLocation";
    /**
     * The two request codes let onRequestPermissionsResult tell the first location request apart
     * from the precise-location retry started from the recovery dialog.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 19777;
    private static final int REQUEST_PRECISE_LOCATION_PERMISSION = 19778;

    /**
     * Backing list shared by reference with liveBrokerAdapter; loadHouseBrokers clears and refills
     * it and brokerAt indexes into it, so adapter positions refer to this list.
     */
    private final List<HouseDetialBean.LiveListBean> liveBrokers = new ArrayList<>();
    /**
     * Maps a filter key to its comma-joined values; each filter event rebuilds it from scratch,
     * and value() turns a missing key into "" for the request parameters.
     */
    private final Map<String, String> filters = new HashMap<>();
    /**
     * Null when the no-argument constructor is used, so every use is null-checked.
     */
    private final HideMenu hideMenu;

    private AMap map;
    private MapView mapView;
    private LinearLayout houseList;
    private TextView cityView, filterView;
    private ImageView locationButton;
    private ListView liveHouseList;
    private MapIniviteBrokerAdapter liveBrokerAdapter;

    /**
     * houseType is 1, 2 or 3 for the new, old and rent tabs. requestSeq goes up with every house
     * request; each callback compares its captured number, so if a pan sends request 5 and a tab
     * click sends 6, a late reply to 5 is dropped.
     */
    private int houseType = 1, requestSeq;
    /**
     * Empty until resolveCityId or a CityBean event sets it; while it is empty,
     * requestVisibleHouses queries by bounds at every zoom level.
     */
    private String cityId = "";
    /**
     * Last successful location in the map's own coordinates; while null, the location button
     * starts a request instead of just moving the camera.
     */
    private LatLng currentGcj02;
    /**
     * Redrawn after each map.clear(), because clear removes this marker along with the house
     * markers.
     */
    private Marker myLocationMarker;
    /**
     * locating is true from the start of a request until the listener, the timeout or
     * onDestroyView ends it, and blocks a second start. centerWhenLocated records that the user
     * asked to center; it is read once and reset when the attempt ends, and it decides both camera
     * movement and whether failures are shown.
     */
    private boolean locating, centerWhenLocated;
    /**
     * The one live client; its listener compares itself against this field, so a callback from a
     * client that timed out or was replaced is ignored.
     */
    private AMapLocationClient locationClient;
    /**
     * Kept so that at most one recovery dialog is shown and so onDestroyView can dismiss it.
     */
    private AlertDialog approximateLocationRecoveryDialog;

    /**
     * Detached template views reused to render every marker icon; onDestroyView nulls them, after
     * which the icon methods return the default marker.
     */
    private View districtMarkerView, houseMarkerView;
    private TextView districtNameView, districtNumView, houseNameView;
    /**
     * Told false when the broker list is shown and true when it is hidden again.
     */
    private MapHouseFragment.OnListChangeListener listChangeListener;

    public AMapHouseFrg(HideMenu hideMenu) {
        this.hideMenu = hideMenu;
    }

    /**
     * Leaves hideMenu null, so the menu callbacks are skipped.
     */
    public AMapHouseFrg() {
        this(null);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // The layout's placeholder is swapped for a MapView built in code, put at the same child
        // index with the same layout params and id, so the layout order and lookups by
        // R.id.bmapView still hold.
        View placeholder = v.findViewById(R.id.bmapView);
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int index = parent.indexOfChild(placeholder);
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();

        parent.removeView(placeholder);
        mapView = new MapView(getActivity());
        // The MapView gets the saved state through onCreate before its map is read with getMap.
        mapView.onCreate(savedInstanceState);
        mapView.setId(R.id.bmapView);
        parent.addView(mapView, index, params);

        cityView = (TextView) v.findViewById(R.id.tv_city);
        houseList = (LinearLayout) v.findViewById(R.id.layoutList);
        locationButton = (ImageView) v.findViewById(R.id.ImgLocation);
        liveHouseList = (ListView) v.findViewById(R.id.lvLiveHouse);
        filterView = (TextView) v.findViewById(R.id.tv_filter);

        liveBrokerAdapter = new MapIniviteBrokerAdapter(getActivity(), liveBrokers, R.layout.item_inivite_brloker);
        liveBrokerAdapter.setOnAdapterClickListener(mOnAdapterClick);
        liveHouseList.setAdapter(liveBrokerAdapter);

        // Marker template views must exist before any response builds icons, or every icon falls
        // back to the default marker.
        initMarkerViews();
        // Subscribes the two onEventMainThread handlers for filter lists and city choices;
        // onDestroyView unregisters them.
        EventBus.getDefault().register(this);

        ((RadioButton) v.findViewById(R.id.newhouse)).setOnClickListener(this);
        ((RadioButton) v.findViewById(R.id.oldhouse)).setOnClickListener(this);
        ((RadioButton) v.findViewById(R.id.renthouse)).setOnClickListener(this);
        locationButton.setOnClickListener(this);
        v.findViewById(R.id.btn_filter).setOnClickListener(this);
        cityView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_house_map_amap;
    }

    @Override
    protected void initViews() {
        map = mapView.getMap();
        // Zoom buttons and tilt are turned off, so the camera changes only by pinch, pan, and the
        // moves this class makes.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Every finished camera change refetches, including the camera moves for city
                // centering and locating, so those moves also refresh the markers.
                requestVisibleHouses();
            }
        });
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Taps on the user's own marker do nothing. District markers carry no object, so a
                // tap zooms to 15, above the 13.5 threshold, and the next camera finish loads
                // project markers. Project markers carry their project name and open the broker
                // list. Returning true consumes every tap.
                if (!marker.equals(myLocationMarker)) {
                    if (marker.getObject() == null) {
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
                    } else {
                        loadHouseBrokers((String) marker.getObject());
                    }
                }
                return true;
            }
        });
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Same steps as onBackPressed: hide the broker list, tell the listener it is gone
                // and restore the host's menu.
                houseList.setVisibility(View.GONE);
                if (listChangeListener != null) listChangeListener.visiable(true);
                if (hideMenu != null) hideMenu.show_menuitem();
            }
        });
    }

    @Override
    protected void loadData() {
        // Always centers on the saved city first. Location starts on its own only when permission
        // is already granted, and with false, so a result just draws the marker and does not move
        // the camera away from the city.
        centerOnBusinessCity();
        if (hasLocationPermission()) {
            requestLocation(false);
        }
    }

    /**
     * Runs one location attempt in this order: permission check with a rationale, system location
     * service check, a hop to the main thread, the locating guard, client setup, arming the
     * timeout, then start. moveCamera true means the user asked; that case alone centers on
     * success and shows failures.
     */
    private void requestLocation(final boolean moveCamera) {
        if (getActivity() == null || mapView == null) return;
        // Combined with OR so an automatic call made while a user request is pending does not
        // cancel the user's wish to center.
        centerWhenLocated = centerWhenLocated || moveCamera;
        // The flag is kept on this path so the permission result can call
        // requestLocation(centerWhenLocated) with the original intent; the runnable runs after the
        // rationale is shown.
        if (!hasLocationPermission()) {
            locating = false;
            PermissionUtil.showLocationRationale(getActivity(), new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        requestPermissions(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, REQUEST_LOCATION_PERMISSION);
                    }
                }
            });
            return;
        }
        // With both providers off there is nothing to wait for; a toast is shown only when the
        // user asked, and a silent startup call just logs.
        if (!isLocationServiceEnabled()) {
            locating = false;
            boolean notify = centerWhenLocated;
            centerWhenLocated = false;
            Log.w(LOCATION_TAG, "System location service is disabled");
            if (notify && getActivity() != null) {
                Toast.makeText(getActivity(), "请开启系统定位服务后重试", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Start the location client on the main thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts the same call with the same flag onto the main thread through the view's
            // handler.
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    requestLocation(moveCamera);
                }
            });
            return;
        }
        if (locating) return;
        locating = true;
        try {
            final Context appContext = getActivity().getApplicationContext();
            // The SDK privacy flags are set before the client is built; building happens inside
            // the try, so a failure there reaches the catch and clears locating.
            AMapLocationClient.updatePrivacyShow(appContext, true, true);
            AMapLocationClient.updatePrivacyAgree(appContext, true);
            final AMapLocationClient requestClient = new AMapLocationClient(appContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(false);
            option.setOffset(true);
            option.setLocationCacheEnable(false);
            option.setCacheCallBack(false);
            option.setHttpTimeOut(10000);
            // A static setter, so the protocol applies to every AMapLocationClient in the process,
            // not only this one.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
            requestClient.setLocationOption(option);
            requestClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Stale guard: after a timeout or a newer request, locationClient no longer
                    // points at this client, and its late callback is dropped.
                    if (requestClient != locationClient) return;
                    // The timeout is cancelled first so it cannot also report this attempt.
                    if (mapView != null) mapView.removeCallbacks(locateTimeout);
                    locating = false;
                    // Read once and reset: on success it decides whether to center, on failure
                    // whether to tell the user.
                    boolean notifyFailure = centerWhenLocated;
                    centerWhenLocated = false;
                    // The field is cleared before the client is stopped and destroyed, since each
                    // client serves exactly one callback.
                    locationClient = null;
                    requestClient.stopLocation();
                    requestClient.onDestroy();
                    // map is null after onDestroyView; the client is still released above, but
                    // nothing is drawn.
                    if (map == null) return;
                    // Error code 0 is the SDK's success code; anything else, or a null callback,
                    // goes to the failure branch.
                    if (location != null && location.getErrorCode() == 0) {
                        Log.i(LOCATION_TAG, "AMap location succeeded type=" + location.getLocationType()
                                + " accuracy=" + Math.round(location.getAccuracy()) + "m");
                        currentGcj02 = new LatLng(location.getLatitude(), location.getLongitude());
                        drawMyLocationMarker();
                        // Only a user-started request moves the camera; the startup request just
                        // draws the marker.
                        if (notifyFailure) moveToCurrentLocation();
                    } else {
                        // A null callback is logged as code -1, which locationFailureMessage maps
                        // to the generic message because it is not positive.
                        int code = location == null ? -1 : location.getErrorCode();
                        String detail = location == null ? "empty callback" : location.getErrorInfo();
                        Log.w(LOCATION_TAG, "AMap location failed code=" + code + " info=" + detail);
                        if (notifyFailure && getActivity() != null) {
                            // Code 20 while only coarse permission is held opens the dialog
                            // offering precise permission; the same code with fine permission
                            // granted falls through to the toast.
                            if (code == 20 && !hasFineLocationPermission()) {
                                showApproximateLocationRecovery();
                            } else {
                                Toast.makeText(getActivity(), locationFailureMessage(code), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            locationClient = requestClient;
        } catch (Exception e) {
            locating = false;
            boolean notifyFailure = centerWhenLocated;
            centerWhenLocated = false;
            Log.e(LOCATION_TAG, "Unable to create AMap location client", e);
            if (notifyFailure && getActivity() != null) {
                Toast.makeText(getActivity(), "定位服务启动失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Removing before posting means repeated starts never leave two timeouts queued.
        mapView.removeCallbacks(locateTimeout);
        mapView.postDelayed(locateTimeout, LOCATE_TIMEOUT_MS);
        // Started last, after the timeout is armed, so even an immediate callback finds a timeout
        // to remove.
        locationClient.startLocation();
    }

    /**
     * Either fine or coarse permission is enough to start; a coarse-only grant is what can later
     * lead to code 20 and the recovery dialog. A detached fragment counts as no permission.
     */
    private boolean hasLocationPermission() {
        Context context = getActivity();
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean hasFineLocationPermission() {
        Context context = getActivity();
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Offers to request precise location after an approximate location attempt failed.
     */
    private void showApproximateLocationRecovery() {
        if (getActivity() == null) return;
        // A second failure while the dialog is still up does not stack another dialog.
        if (approximateLocationRecoveryDialog != null && approximateLocationRecoveryDialog.isShowing()) return;

        final AlertDialog recoveryDialog = new AlertDialog.Builder(getActivity())
                .setTitle("大致位置暂时不可用")
                .setMessage("系统未能返回大致位置。你可以开启精确位置后立即重试。")
                .setNegativeButton("暂不", null)
                .setPositiveButton("开启精确位置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isAdded() && getActivity() != null) {
                            // Asks for both permissions under the precise code; the result branch
                            // retries only if fine permission was actually granted.
                            requestPermissions(new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            }, REQUEST_PRECISE_LOCATION_PERMISSION);
                        }
                    }
                })
                .create();
        approximateLocationRecoveryDialog = recoveryDialog;
        recoveryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cleared only if the field still holds this dialog, so dismissing an older dialog
                // cannot null out a newer one.
                if (approximateLocationRecoveryDialog == recoveryDialog) {
                    approximateLocationRecoveryDialog = null;
                }
            }
        });
        recoveryDialog.show();
    }

    /**
     * The service counts as on if either the GPS or the network provider is enabled; a missing
     * manager or an error reading the state counts as off.
     */
    private boolean isLocationServiceEnabled() {
        if (getActivity() == null) return false;
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return false;
        try {
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Log.w(LOCATION_TAG, "Unable to read system location service state", e);
            return false;
        }
    }

    /**
     * Known codes get specific texts; any other positive code is shown with its number, for
     * example 15 gives the text containing 15, and 0 or -1 give the generic text.
     */
    private String locationFailureMessage(int code) {
        if (code == 12) return "定位权限未开启，请在系统设置中允许定位";
        if (code == 20) return "大致位置定位失败，可开启精确位置后重试";
        if (code == 7) return "定位服务鉴权失败，请稍后重试";
        if (code == 4) return "定位网络连接失败，请检查网络后重试";
        if (code > 0) return "定位失败（" + code + "），请稍后重试";
        return "未获取到位置，请稍后重试";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionPurpose.dismiss runs for both location request codes, before the outcome is
        // checked.
        if (requestCode == REQUEST_PRECISE_LOCATION_PERMISSION
                || requestCode == REQUEST_LOCATION_PERMISSION) {
            PermissionPurpose.dismiss(getActivity());
        }
        // The precise path retries with centering only when fine permission is now held; a
        // coarse-only answer gets a toast and no new attempt.
        if (requestCode == REQUEST_PRECISE_LOCATION_PERMISSION) {
            if (hasFineLocationPermission()) {
                requestLocation(true);
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), "仍只允许大致位置，未重新定位", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (hasLocationPermission()) {
                // Passing the stored flag lets a user-started request still center after the
                // permission round trip.
                requestLocation(centerWhenLocated);
            } else {
                boolean notify = centerWhenLocated;
                centerWhenLocated = false;
                if (notify && getActivity() != null) {
                    Toast.makeText(getActivity(), "未授予定位权限，请在系统设置中允许定位", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fires LOCATE_TIMEOUT_MS after start unless removed; if the listener already ran, locating is
     * false and this returns at once.
     */
    private final Runnable locateTimeout = new Runnable() {
        @Override
        public void run() {
            if (!locating) return;
            locating = false;
            boolean notifyFailure = centerWhenLocated;
            centerWhenLocated = false;
            // Clearing the field before destroying the client makes any late callback from it fail
            // the identity check in the listener.
            AMapLocationClient timedOutClient = locationClient;
            locationClient = null;
            if (timedOutClient != null) {
                timedOutClient.stopLocation();
                timedOutClient.onDestroy();
            }
            Log.w(LOCATION_TAG, "AMap single location timed out");
            if (notifyFailure && getActivity() != null) {
                Toast.makeText(getActivity(), "定位超时，请检查定位服务和网络后重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void moveToCurrentLocation() {
        if (currentGcj02 == null || map == null) return;
        // Zoom 15 matches the district-tap zoom, so centering on the user also shows project
        // markers.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentGcj02, 15));
    }

    /**
     * Removes the previous marker before adding, so repeated calls, including the one after every
     * map.clear(), leave exactly one; zIndex 10 is set only here, keeping it above the house
     * markers.
     */
    private void drawMyLocationMarker() {
        if (currentGcj02 == null || map == null) return;
        if (myLocationMarker != null) {
            myLocationMarker.remove();
            myLocationMarker = null;
        }
        myLocationMarker = map.addMarker(new MarkerOptions()
                .position(currentGcj02)
                .title("我的位置")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location))
                .zIndex(10));
    }

    /**
     * Uses the saved city or the default, sets the label, resolves the city id and geocodes the
     * name. The geocode answer is converted with bd09ToGcj02 and dropped if the label has changed
     * meanwhile. The camera move at zoom 12.1 then triggers a refetch.
     */
    private void centerOnBusinessCity() {
        final String city = PrefsUtils.loadPrefString(getActivity(), "his_city", "北京");
        cityView.setText(city);
        resolveCityId(city);
        AMapGeocode.geocode(getActivity(), city, city, new AMapGeocode.CoordinateCallback() {
            @Override
            public void onSuccess(MapCoordTransform.Coordinate bd09) {
                if (map == null || cityView == null || !city.equals(cityView.getText().toString().trim())) return;
                MapCoordTransform.Coordinate gcj02 = MapCoordTransform.bd09ToGcj02(bd09.latitude, bd09.longitude);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(gcj02.latitude, gcj02.longitude), 12.1f));
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    private void initMarkerViews() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflated with no parent and never attached; AutoUtils.auto scales them, and
        // iconFromViewInner measures and lays them out by hand.
        districtMarkerView = inflater.inflate(R.layout.map_house_one, null);
        districtNameView = (TextView) districtMarkerView.findViewById(R.id.tv_area);
        districtNumView = (TextView) districtMarkerView.findViewById(R.id.tv_num);
        AutoUtils.auto(districtMarkerView);

        houseMarkerView = inflater.inflate(R.layout.map_house_third, null);
        houseNameView = (TextView) houseMarkerView.findViewById(R.id.tv_text);
        AutoUtils.auto(houseMarkerView);
    }

    /**
     * The one shared view is overwritten and rendered at once, so each bitmap captures this call's
     * text before the next call changes it. The unit is 个 for new houses and 套 otherwise, so 42
     * with houseType 2 reads "42套".
     */
    private BitmapDescriptor districtIcon(String name, int number) {
        if (districtMarkerView == null) return BitmapDescriptorFactory.defaultMarker();
        if (districtNameView != null) districtNameView.setText(name == null ? "" : name);
        if (districtNumView != null) {
            districtNumView.setText(number + (houseType == 1 ? "个" : "套"));
        }
        return iconFromView(districtMarkerView);
    }

    private BitmapDescriptor houseIcon(String projectName) {
        if (houseMarkerView == null) return BitmapDescriptorFactory.defaultMarker();
        if (houseNameView != null) houseNameView.setText(projectName == null ? "" : projectName);
        return iconFromView(houseMarkerView);
    }

    /**
     * Catches any Throwable, including errors from bitmap allocation, and returns the default
     * marker, so one bad icon does not stop the marker loop.
     */
    private BitmapDescriptor iconFromView(View view) {
        try {
            return iconFromViewInner(view);
        } catch (Throwable e) {
            Log.e("AMapHouseFrg", "iconFromView failed", e);
            return BitmapDescriptorFactory.defaultMarker();
        }
    }

    /**
     * A detached view has no size until measured; it is measured with unspecified specs to its
     * natural size, laid out at that size and drawn into a bitmap of the same size. A zero width
     * or height gives the default marker.
     */
    private BitmapDescriptor iconFromViewInner(View view) {
        if (view == null) return BitmapDescriptorFactory.defaultMarker();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) return BitmapDescriptorFactory.defaultMarker();
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        bitmap.recycle();
        return descriptor == null ? BitmapDescriptorFactory.defaultMarker() : descriptor;
    }

    private void requestVisibleHouses() {
        if (map == null) return;
        // At zoom 13.5 or below with a known city id, district clusters are shown. Otherwise
        // project markers come for the visible bounds. The initial 12.1 camera therefore shows
        // districts once cityId arrives, and tapping a district at zoom 15 shows projects.
        if (map.getCameraPosition().zoom <= 13.5f && cityId.length() > 0) {
            requestDistrictHouses();
            return;
        }
        final int seq = ++requestSeq;
        // The visible corners are converted with gcj02ToBd09 before sending; the response is
        // converted back with bd09ToGcj02 before drawing.
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        MapCoordTransform.Coordinate northEast = MapCoordTransform.gcj02ToBd09(bounds.northeast.latitude, bounds.northeast.longitude);
        MapCoordTransform.Coordinate southWest = MapCoordTransform.gcj02ToBd09(bounds.southwest.latitude, bounds.southwest.longitude);
        // Bounds go as north latitude, west longitude, south latitude, east longitude, followed by
        // the type and six filter values that are "" when unset.
        getMoccaApi().getCoordinateHouse(northEast.latitude, southWest.longitude,
                southWest.latitude, northEast.longitude, houseType,
                value("property"), value("price"), value("layout"),
                value("build_area"), value("orient"), value("rent_type"),
                new GenericsCallback<CoordinateHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the newest request reports an error; errors from superseded
                        // requests are silent.
                        if (seq == requestSeq) netError();
                    }

                    @Override
                    public void onResponse(CoordinateHouseEntity response, int id) {
                        // Responses that are stale, arrive after the map is released, lack the
                        // "100000" status or carry no data leave the current markers untouched.
                        if (seq != requestSeq || map == null || response == null
                                || !"100000".equals(response.status) || response.data == null) return;
                        // clear removes every marker, the user's own included, so
                        // drawMyLocationMarker runs right after.
                        map.clear();
                        drawMyLocationMarker();
                        for (CoordinateHouseEntity.DataBean house : response.data) {
                            // Each entry is parsed on its own; a null or unparseable lat or lng
                            // throws inside the try and only that entry is skipped.
                            try {
                                MapCoordTransform.Coordinate gcj02 = MapCoordTransform.bd09ToGcj02(
                                        Double.parseDouble(house.lat), Double.parseDouble(house.lng));
                                Marker marker = map.addMarker(new MarkerOptions()
                                        .position(new LatLng(gcj02.latitude, gcj02.longitude))
                                        .title(house.project_name)
                                        .icon(houseIcon(house.project_name)));
                                // The project name stored as the marker object is what the marker
                                // click listener uses to tell project markers from district
                                // markers and to load brokers.
                                marker.setObject(house.project_name);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
    }

    /**
     * Province and district come from preferences, defaulting to "". A reply is applied only if
     * the label still shows this city; it then sets cityId and refetches, which switches a
     * zoomed-out view to district clusters.
     */
    private void resolveCityId(final String city) {
        String province = PrefsUtils.loadPrefString(getActivity(), "province", "");
        String district = PrefsUtils.loadPrefString(getActivity(), "district", "");
        getMoccaApi().getAddressID(province, city, district,
                new GenericsCallback<AddressIDEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AddressIDEntity response, int id) {
                        if (cityView == null || !city.equals(cityView.getText().toString().trim())
                                || response == null || !"100000".equals(response.status)
                                || response.data == null) return;
                        cityId = String.valueOf(response.data.city_id);
                        requestVisibleHouses();
                    }
                });
    }

    /**
     * Reached only from requestVisibleHouses with a non-empty cityId; it shares requestSeq with
     * the bounds query, so whichever was sent last wins.
     */
    private void requestDistrictHouses() {
        final int seq = ++requestSeq;
        getMoccaApi().getMapHouse(cityId, String.valueOf(houseType),
                value("property"), value("price"), value("layout"),
                value("build_area"), value("orient"), value("rent_type"),
                new GenericsCallback<MapHouseEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq == requestSeq) netError();
                    }

                    @Override
                    public void onResponse(MapHouseEntity response, int id) {
                        if (seq != requestSeq || map == null || response == null
                                || !"100000".equals(response.status) || response.data == null) return;
                        map.clear();
                        drawMyLocationMarker();
                        for (MapHouseEntity.DataBean district : response.data) {
                            try {
                                MapCoordTransform.Coordinate gcj02 = MapCoordTransform.bd09ToGcj02(
                                        Double.parseDouble(district.lat), Double.parseDouble(district.lng));
                                // No object is set on district markers, which makes a tap zoom in
                                // instead of loading brokers.
                                map.addMarker(new MarkerOptions()
                                        .position(new LatLng(gcj02.latitude, gcj02.longitude))
                                        .title(district.name + "\n" + district.num + "套")
                                        .icon(districtIcon(district.name, district.num)));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                Intent city = new Intent(getActivity(), CityListActivity.class);
                // Passes the current label as the "city" extra.
                city.putExtra("city", getCity());
                startActivity(city);
                break;
            case R.id.ImgLocation:
                // With a known position the button only moves the camera; otherwise it starts a
                // user request that centers on success and reports failures.
                if (currentGcj02 != null) moveToCurrentLocation();
                else requestLocation(true);
                break;
            case R.id.newhouse:
                // Switching tabs keeps the current filters and refetches with the new type;
                // houseType also picks the detail screen, the unit text and the filter drawer
                // type.
                houseType = 1;
                requestVisibleHouses();
                break;
            case R.id.oldhouse:
                houseType = 2;
                requestVisibleHouses();
                break;
            case R.id.renthouse:
                houseType = 3;
                requestVisibleHouses();
                break;
            case R.id.btn_filter:
                ((ADoorActivity) getActivity()).openDraw(filterType());
                break;
        }
    }

    /**
     * Every callback resolves its row through brokerAt, which gives null for an out-of-range
     * position or a detached fragment, so such clicks do nothing.
     */
    private final MapIniviteBrokerAdapter.OnAdapterClickListener mOnAdapterClick = new MapIniviteBrokerAdapter.OnAdapterClickListener() {
        @Override
        public void onPalyingClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker != null) getComeLive(broker.getLive_record_id());
        }

        @Override
        public void onInviteClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker != null) brokerIsLive(broker);
        }

        @Override
        public void onPhoneClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker == null) return;
            String phoneNum = broker.getSecret_mobile();
            // A null number gets a toast, a call to oneself is refused by comparing uids, and only
            // then is the call placed.
            if (phoneNum == null) ToastMessage.showToast(getActivity(), "电话号码为空！");
            else if (isSelf(broker)) ToastMessage.showToast(getActivity(), "请勿呼叫自己");
            else RingUp.getInstance().callPhone(getActivity(), phoneNum);
        }

        @Override
        public void onMessageClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker == null) return;
            // Opens a private chat keyed by the broker uid as a string, titled with the broker's
            // nickname.
            if (isSelf(broker)) ToastMessage.showToast(getActivity(), "请勿向自己发送消息");
            else RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(broker.getBroker_uid()), broker.getNickname());
        }

        @Override
        public void onHeaderImageClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker == null || isSelf(broker)) return;
            Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
            intent.putExtra("broker_id", broker.getBroker_uid());
            // Only the header path sets the "isDetail" preference before opening the broker
            // detail; the playback path opens the same screen without it.
            PreferencesUtils.putBoolean(getActivity(), "isDetail", true);
            startActivity(intent);
        }

        @Override
        public void onSeeBackPlayClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker == null) return;
            Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
            intent.putExtra("broker_id", broker.getBroker_uid());
            startActivity(intent);
        }

        @Override
        public void onHouseClick(int position) {
            HouseDetialBean.LiveListBean broker = brokerAt(position);
            if (broker == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("house_id", broker.getHouse_id() + "");
            bundle.putString("map", "map");
            // The detail screen is chosen by the current tab, not by the broker's data: 2 opens
            // the old-house screen, 3 the rent screen and anything else the new-house screen.
            Class<?> activity = houseType == 2 ? HouseOldInfoActivity.class
                    : houseType == 3 ? HouseRentInfoActivity.class : HouseNewInfoActivity.class;
            Intent intent = new Intent(getActivity(), activity);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * Looks up brokers by the label's city and the tapped project name. On success the list is
     * replaced, left empty if the body does not parse, then shown, and the listener is told false.
     * Both failure callbacks go to netError.
     */
    private void loadHouseBrokers(String projectName) {
        Map<String, String> params = new HashMap<>();
        params.put("city_name", getCity());
        params.put("project_name", projectName);
        NetUtils.request("1178/android", params, new CustomStringCallBack() {
            @Override
            public void onError() {
                netError();
            }

            @Override
            public void onE(Exception exception) {
                netError();
            }

            @Override
            public void onSucess(String msg) {
                HouseDetialBean bean = JsonUtils.toBean(msg, HouseDetialBean.class);
                liveBrokers.clear();

                if (bean != null && bean.getLive_list() != null)
                    liveBrokers.addAll(bean.getLive_list());

                liveBrokerAdapter.notifyDataSetChanged();
                houseList.setVisibility(View.VISIBLE);
                if (listChangeListener != null) listChangeListener.visiable(false);
            }
        });
    }

    private String value(String key) {
        // containsKey keeps a missing key from giving null, so every filter parameter is at least
        // "".
        return filters.containsKey(key) ? filters.get(key) : "";
    }

    private FilterView.FILTER_TYPE filterType() {
        return houseType == 1 ? FilterView.FILTER_TYPE.NEW_HOUSE
                : houseType == 2 ? FilterView.FILTER_TYPE.USED_HOUSE : FilterView.FILTER_TYPE.RENT_HOUSE;
    }

    @Override
    public String getCity() {
        return cityView == null ? "" : cityView.getText().toString().trim();
    }

    @Override
    public void setOnListChangeListener(MapHouseFragment.OnListChangeListener listener) {
        this.listChangeListener = listener;
    }

    /**
     * Rebuilds the filters from the whole event: repeated keys are joined with commas, so two
     * price entries "1" and "2" become "1,2". Display texts are joined with '/', and the label is
     * hidden when empty. An empty list clears all filters, and every event refetches.
     */
    public void onEventMainThread(List<Filter> event) {
        filters.clear();
        StringBuilder label = new StringBuilder();
        for (Filter filter : event) {
            String old = value(filter.getKey());
            filters.put(filter.getKey(), old.length() == 0 ? filter.getValue() : old + "," + filter.getValue());
            if (label.length() > 0) label.append('/');
            label.append(filter.getFilter());
        }
        filterView.setText(label.toString());
        filterView.setVisibility(label.length() == 0 ? View.GONE : View.VISIBLE);
        requestVisibleHouses();
    }

    /**
     * A null event is ignored. The label and cityId come straight from the event without
     * resolveCityId, then the name is geocoded. A stale geocode is dropped, and the camera move
     * triggers the refetch.
     */
    public void onEventMainThread(final CityBean event) {
        if (event == null) return;

        cityView.setText(event.getName());
        cityId = String.valueOf(event.getId());
        AMapGeocode.geocode(getActivity(), event.getName(), event.getName(), new AMapGeocode.CoordinateCallback() {
            @Override
            public void onSuccess(MapCoordTransform.Coordinate bd09) {
                if (map == null || cityView == null || !event.getName().equals(cityView.getText().toString().trim())) return;
                MapCoordTransform.Coordinate gcj02 = MapCoordTransform.bd09ToGcj02(bd09.latitude, bd09.longitude);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gcj02.latitude, gcj02.longitude), 12.1f));
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the fragment lifecycle: resumed after super, paused before it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops filter and city events from touching views being torn down.
        EventBus.getDefault().unregister(this);
        PermissionPurpose.dismiss(getActivity());
        if (approximateLocationRecoveryDialog != null) {
            approximateLocationRecoveryDialog.dismiss();
            approximateLocationRecoveryDialog = null;
        }
        if (mapView != null) {
            // The timeout is removed while mapView still exists, and map is nulled so pending
            // house and location callbacks, which check map, draw nothing.
            mapView.removeCallbacks(locateTimeout);
            mapView.onDestroy();
            map = null;
        }
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        // Flags are reset so a rebuilt view starts with no pending attempt, and the template views
        // are dropped so icon methods fall back to the default marker.
        locating = false;
        centerWhenLocated = false;
        districtMarkerView = null;
        districtNameView = null;
        districtNumView = null;
        houseMarkerView = null;
        houseNameView = null;
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only while the broker list is visible, and then undoes it the same way
        // a map tap does.
        if (houseList.getVisibility() != View.VISIBLE) return false;
        houseList.setVisibility(View.GONE);
        if (listChangeListener != null) listChangeListener.visiable(true);
        if (hideMenu != null) hideMenu.show_menuitem();
        return true;
    }

    private void showRequestError(Exception exception) {
        if (getActivity() == null) return;
        // A RuntimeException with a message shows that message; every other failure falls back to
        // netError.
        if (exception instanceof RuntimeException && exception.getMessage() != null) {
            ToastMessage.showToast(getActivity(), exception.getMessage());
        } else {
            netError();
        }
    }

    private HouseDetialBean.LiveListBean brokerAt(int position) {
        // A detached fragment or an out-of-range position gives null, which every adapter callback
        // checks before acting.
        return getActivity() == null || position < 0 || position >= liveBrokers.size()
                ? null : liveBrokers.get(position);
    }

    private boolean isSelf(HouseDetialBean.LiveListBean broker) {
        String myUid = PreferencesUtils.getString(getActivity(), "uid", "");
        // The broker is oneself when the stored "uid" equals the broker's getUuid value.
        return myUid != null && myUid.equals(broker.getUuid());
    }

    private String houseTypeName() {
        // Display name of the current tab, sent to the waiting screen as the house type label.
        return houseType == 2 ? "二手房" : houseType == 3 ? "租房" : "新房";
    }

    /**
     * Loads stream details for a live record and opens the player only when a child stream id is
     * present; a null bean gets a toast.
     */
    private void getComeLive(final String live_record_id) {
        Map<String, String> map = new HashMap<>();
        map.put("live_record_id", live_record_id);
        NetUtils.request("1106/android", map, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onE(Exception e) {
                showRequestError(e);
            }

            @Override
            public void onSucess(String msg) {
                if (getActivity() == null) return;
                ComeLiveEntity.DataBean bean = JsonUtils.toBean(msg, ComeLiveEntity.DataBean.class);
                if (bean == null) {
                    ToastMessage.showToast(getActivity(), "数据为空");
                    return;
                }
                if (bean.getChild_stream_id() != null) {
                    BN_PlayActivity.actionStart(getActivity(), bean.getChannel_id(), bean.getStream_id(),
                            bean.getChatroom_id(), bean.getApp_uid(), bean.getApp_nickname(),
                            live_record_id, bean.getChild_stream_id(), "", "",
                            bean.is_first_join(), bean.getAnchor_status(), bean.getAdvert_rand_id(),
                            bean.getAvatar(), bean.getHouse_id(), bean.is_extern(),
                            bean.getExtern_stream_id());
                }
            }
        });
    }

    /**
     * Asks whether the broker is live now, posting the app version, a bearer token from
     * preferences and the broker uid. A non-"100000" status shows the server's msg. A live broker
     * opens the live pop, otherwise an invitation is sent. Malformed JSON is only printed.
     */
    private void brokerIsLive(final HouseDetialBean.LiveListBean broker) {
        BrokerUidParam param = new BrokerUidParam();
        param.setBroker_uid(broker.getBroker_uid());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(getActivity())))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1268/android").addParams("data", param.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        Log.i("1268/android", "" + exception);
                        netError();
                    }

                    @Override
                    public void onResponse(String resources, int id) {
                        if (getActivity() == null) return;
                        try {
                            JSONObject data = new JSONObject(resources);
                            if (!"100000".equals(data.getString("status"))) {
                                String msg = data.getString("msg");
                                ToastMessage.showToast(getActivity(), msg);
                            } else {
                                BrokerIsLiveEntity entity = new Gson().fromJson(resources, BrokerIsLiveEntity.class);
                                if (entity == null || entity.getData() == null) return;
                                boolean isLive = entity.getData().isIs_live();
                                if (isLive) {
                                    InviteIsLivePop.onStartAction(getActivity(), entity.getData().getLive_record_id() + "",
                                            entity.getData().getNickname(), entity.getData().getProject_name());
                                } else {
                                    inviteBrokerLive(broker);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends an invitation for the broker's house. If the reply parses, it opens the waiting screen
     * with the broker's details, the new live record id, the "map" source and the current tab
     * name.
     */
    private void inviteBrokerLive(final HouseDetialBean.LiveListBean broker) {
        Map<String, String> map = new HashMap<>();
        map.put("house_id", broker.getHouse_id() + "");
        map.put("broker_uid", broker.getBroker_uid() + "");
        NetUtils.request("1168/android", map, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onE(Exception e) {
                showRequestError(e);
            }

            @Override
            public void onSucess(String msg) {
                if (getActivity() == null) return;
                InviteBrokerLiveEntity.DataBean bean = JsonUtils.toBean(msg, InviteBrokerLiveEntity.DataBean.class);
                if (bean != null)
                    WaitingLiveactivity.actionStart(getActivity(), broker.getBroker_uid(),
                            broker.getNickname(), broker.getAvatar_image(), broker.getLevel(),
                            bean.getLive_record_id() + "", "map", houseTypeName(),
                            broker.getProject_name(), broker.getSex(), "");
            }
        });
    }
}
