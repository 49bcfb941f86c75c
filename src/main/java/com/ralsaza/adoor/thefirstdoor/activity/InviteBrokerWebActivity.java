/*
 * Shows a web page for calling brokers to stream a listing live. The page is loaded from
 * AppConstant.WEBVIEW plus "callUser/" and the liveId extra, and the token, latitude, longitude
 * and send_num travel as cookies. loadData configures the WebView and loads the page, then asks
 * for a geocode of the saved city and address and starts a location fix. The geocode result, and a
 * fix in the selected city, each rewrite the cookies through setCookie and reload the same URL.
 * The page calls back through WebAppInterface to request a broker call, open a broker profile,
 * open recharge or open a listing, and an "invite_finish" event closes the screen.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.WebHeaderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.WebHouseEntity;
import com.ralsaza.adoor.thefirstdoor.pop.PopInvite;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OnGetGeoCoderResultListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.BaiduLocationManager;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InviteBrokerWebActivity extends BaseActivity {
    LatLng latLng;
    /**
     * Both are read from the launching Intent in loadData. liveId forms the page URL and the
     * cookie URL, and send_num is sent as a cookie.
     */
    String liveId, send_num;
    // 地理编码服务
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();
    /**
     * Replaced by a new PopInvite on every back press and every tap on the left image.
     */
    private PopInvite mPopforsake;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.aboutus)
    WebView mWebView;

    /**
     * Set together, and only by the location callback once a fix is accepted. setCookie prefers
     * this pair over every other coordinate source.
     */
    private String mRealtimeLat = null;
    private String mRealtimeLng = null;
    /**
     * Target-area coordinate from a successful geocode. setCookie uses it only when neither the
     * realtime fix nor the saved prefs give a usable pair.
     */
    private LatLng mLatLng = null;

    /**
     * A null Baidu result is passed on as a null location, so the page is still reloaded on
     * failure.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void onGetGeoCodeResult(GeoCodeResult result) {
            onGeocodedLocation(result == null ? null : result.getLocation());
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_broker_web;
    }

    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void loadData() {
        MyApplication.addActivity(InviteBrokerWebActivity.this);
        mMainTitle.setText("呼叫中");
        liveId = getIntent().getStringExtra("liveId");
        send_num = getIntent().getStringExtra("send_num");
        // When no city name is saved, the WebView is neither configured nor loaded, and geocoding
        // and location are not started.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(InviteBrokerWebActivity.this, "cityName"))) {
            WebSettings ws = mWebView.getSettings();
            ws.setSupportZoom(false);          //禁止缩放
            ws.setDisplayZoomControls(false);  //隐藏原生的缩放控件
            ws.setBuiltInZoomControls(true);//设置是否支持缩放
            ws.setJavaScriptEnabled(true);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setPluginState(WebSettings.PluginState.ON);
            ws.setDomStorageEnabled(true);
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
            ws.setLoadWithOverviewMode(true);
            // Remote WebView debugging follows the app's debuggable manifest flag.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // Page scripts reach WebAppInterface under the name "android".
            mWebView.addJavascriptInterface(new WebAppInterface(), "android");
            // Cookies are written before loadUrl so the first request carries them. At this point
            // the realtime and geocoded coordinates are still null, so the saved latitude and
            // longitude prefs are used.
            setCookie();
            mWebView.loadUrl(AppConstant.WEBVIEW + "callUser/" + liveId);
            // Every occurrence of "不限" is removed from the saved address before it is geocoded.
            geocodeAddress(PreferencesUtils.getString(InviteBrokerWebActivity.this, "cityName"),
                    PreferencesUtils.getString(InviteBrokerWebActivity.this, "adress").replace("不限", ""));
            // 启动实时定位
            startRealtimeLocation();
            try {
                if (geoCoder != null) {
                    geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 实时定位，把当前 GPS 记下来后 cookie 改用此坐标（而非筛选的目标小区坐标）。
     */
    private void startRealtimeLocation() {
        try {
            BaiduLocationManager.init(this);
            final BaiduLocationManager manager = BaiduLocationManager.getInstance();
            manager.setLocationAddCallBack(new BaiduLocationManager.LocationStrAddCallBack() {
                @Override
                public void locationStrAdd(String province, String city, String district, String street, double longitude, double latitude) {
                    // Location stops at the first callback, so each start yields at most one
                    // reload.
                    manager.stopLocation();
                    if (isFinishing()) return;
                    // A value within 1e-6 of zero on either axis counts as no fix and is ignored.
                    if (Math.abs(latitude) < 1e-6 || Math.abs(longitude) < 1e-6) return;
                    // 对比：实时定位城市 vs 筛选选中的城市
                    String selectedCity = PreferencesUtils.getString(InviteBrokerWebActivity.this, "cityName");
                    // For example, a selected city of "杭州市" and a located city of "杭州" both reduce
                    // to "杭州", so the fix is accepted. A fix in another city is dropped, and the
                    // page keeps its earlier coordinates.
                    if (TextUtils.isEmpty(selectedCity) || TextUtils.isEmpty(city) || isSameCity(selectedCity, city)) {
                        // 同城或无法判断，重建 session 并重载
                        mRealtimeLat = String.valueOf(latitude);
                        mRealtimeLng = String.valueOf(longitude);
                        // 注意：setCookie() 会清除 session cookie 并重新写入，
                        // 必须在 reload 之前调用，确保 WebView 使用最新 token
                        if (mWebView != null) {
                            setCookie();
                            mWebView.loadUrl(AppConstant.WEBVIEW + "callUser/" + liveId);
                        }
                    }
                }
            });
            manager.startLocation();
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断两个城市名是否为同一城市（忽略"省/市/自治区"等后缀，检查包含关系）。
     */
    private static boolean isSameCity(String city1, String city2) {
        // An empty name counts as a match, so a missing value never blocks the realtime fix.
        if (TextUtils.isEmpty(city1) || TextUtils.isEmpty(city2)) return true;
        // replaceAll strips every suffix occurrence. For example, "浙江省杭州市" becomes "浙江杭州", which
        // contains "杭州", so it matches "杭州市".
        String c1 = city1.replaceAll("省|市|自治区|特别行政区|地区|自治州", "").trim();
        String c2 = city2.replaceAll("省|市|自治区|特别行政区|地区|自治州", "").trim();
        if (TextUtils.isEmpty(c1) || TextUtils.isEmpty(c2)) return true;
        return c1.contains(c2) || c2.contains(c1);
    }

    /**
     * Rejects empty, non-numeric and near-zero text. For example, "", "0.0" and "abc" give false,
     * while "30.27" gives true.
     */
    private static boolean isUsableCoordinate(String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            return Math.abs(Double.parseDouble(value)) > 1e-6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Chooses a coordinate pair in the order realtime fix, saved prefs, geocoded target. It then
     * clears the session cookies and writes token, lat, lng and send_num for the page URL.
     */
    void setCookie() {
        String lat = null;
        String lng = null;
        // 优先级：实时定位 > 持久化坐标 > geocoded 目标小区坐标
        if (mRealtimeLat != null && mRealtimeLng != null) {
            lat = mRealtimeLat;
            lng = mRealtimeLng;
        } else {
            // 兜底：读持久化坐标
            lat = "" + PrefsUtils.loadPrefString(this, "latitude", "");
            lng = "" + PrefsUtils.loadPrefString(this, "longitude", "");
        }
        // 如果以上都无效，fallback 到目标小区 geocoded
        if ((!isUsableCoordinate(lat) || !isUsableCoordinate(lng)) && mLatLng != null) {
            lat = "" + mLatLng.latitude;
            lng = "" + mLatLng.longitude;
        }
        String StringCookie = "token=" + PreferencesUtils.getString(InviteBrokerWebActivity.this, "app_token");
        CookieManager cookieManager = CookieManager.getInstance();
        // Removing session cookies first keeps an older token or coordinate from surviving a
        // reload. API 21 and later uses the asynchronous removal plus flush, and older versions
        // use CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        // Each setCookie call adds one name=value cookie under the same page URL.
        cookieManager.setCookie(AppConstant.WEBVIEW + "callUser/" + liveId, StringCookie);
        cookieManager.setCookie(AppConstant.WEBVIEW + "callUser/" + liveId, "lat=" + lat);
        cookieManager.setCookie(AppConstant.WEBVIEW + "callUser/" + liveId, "lng=" + lng);
        cookieManager.setCookie(AppConstant.WEBVIEW + "callUser/" + liveId, "send_num=" + send_num);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    public class WebAppInterface {
        @JavascriptInterface
        public void callToAgent(String brokerJson) {
            respond(brokerJson);
        }

        @JavascriptInterface
        public void triggerAvatar(String mBroker) {
            // broker_uid must be numeric text, because Integer.parseInt throws on anything else.
            WebHeaderEntity mWebHeaderEntity = new Gson().fromJson(mBroker, WebHeaderEntity.class);
            BNBorkerDetailActivity.startAction(InviteBrokerWebActivity.this, Integer.parseInt(mWebHeaderEntity.getBroker_uid()), "call", mWebHeaderEntity.getIds());
        }

        @JavascriptInterface
        public void triggerRecharge(String mRecharge) {
            openActivity(MyZhanghuNewActivity.class);
        }

        @JavascriptInterface
        public void jumpBuild(String mJumpBuild) {
            Log.e("jumpBuild", mJumpBuild);
            WebHouseEntity mWebHouseEntity = new Gson().fromJson(mJumpBuild, WebHouseEntity.class);
            Bundle bundle = new Bundle();
            bundle.putString("house_id", mWebHouseEntity.getHouse_id() + "");
            bundle.putString("map", "livemanage");
            // house_type "1" opens the new-house page, "2" opens the old-house page, and any other
            // value opens the rental page. Each receives the same house_id and a "map" extra of
            // "livemanage".
            if (mWebHouseEntity.getHouse_type().equals("1")) {
                Intent intent = new Intent(mContext, HouseNewInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (mWebHouseEntity.getHouse_type().equals("2")) {
                Intent intent = new Intent(mContext, HouseOldInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, HouseRentInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Parses the broker JSON sent by the page and posts its id as invite_house_waiting_id to
     * "2065/android". On status "100000" it opens WaitingLiveactivity with the broker's details,
     * and on any other status it shows the server's msg as a toast. Errors while reading the
     * response are printed and otherwise ignored.
     */
    private void respond(String brokerJson) {
        final InviteBrokerListEntity.DataBean.INfoDataBean brokerIsLiveEntity = new Gson().fromJson(brokerJson, InviteBrokerListEntity.DataBean.INfoDataBean.class);
        InviteBrokerParam inviteBrokerParam = new InviteBrokerParam();
        inviteBrokerParam.invite_house_waiting_id = brokerIsLiveEntity.getId() + "";
        getData("2065/android", inviteBrokerParam.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("2065/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("2065/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                Log.e("callToAgent==", response);
                                WaitingLiveactivity.actionStart(InviteBrokerWebActivity.this,
                                        brokerIsLiveEntity.getBroker_uid(),
                                        brokerIsLiveEntity.getBroker_name(),
                                        brokerIsLiveEntity.getBroker_avatar(),
                                        brokerIsLiveEntity.getBroker_level(),
                                        brokerIsLiveEntity.getId(),
                                        "broker",
                                        brokerIsLiveEntity.getProperty(),
                                        brokerIsLiveEntity.getHouse_name(),
                                        brokerIsLiveEntity.getBroker_sex(), "lianmai");
                            } else {
                                ToastMessage.showToast(InviteBrokerWebActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        // Binding again here rebinds the same view fields that onCreate already bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initEvents() {
        // The left image shows the same exit dialog as the back key.
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopforsake = new PopInvite(InviteBrokerWebActivity.this, getWindow(), liveId);
                mPopforsake.showPopupWindow();
                mPopforsake.setContent("您正在呼叫经纪人为您直播房源，退出时可选择继续本次呼叫或结束本次呼叫任务！");

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // super is skipped for the back key, so this press shows the exit dialog instead of
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPopforsake = new PopInvite(this, getWindow(), liveId);
            mPopforsake.showPopupWindow();
            mPopforsake.setContent("您正在呼叫经纪人为您直播房源，退出时可选择继续本次呼叫或结束本次呼叫任务！");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the screen when an EventBus event tagged "invite_finish" arrives, ignoring its
     * string payload. The subscription lives from onCreate until onDestroy.
     */
    @Subscriber(tag = "invite_finish")
    private void payReward(String mRedirectionEntity) {
        finish();
    }

    /**
     * 把目标小区地址转换为坐标。
     */
    private void geocodeAddress(final String city, final String adress) {
        // The Baidu path reports through mOnGeoListener. The AMap path calls onGeocodedLocation
        // directly, passing null on error so the page is still reloaded.
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(adress));
        } else {
            AMapGeocode.geocode(this, city, adress, new AMapGeocode.CoordinateCallback() {
                @Override
                public void onSuccess(MapCoordTransform.Coordinate bd09) {
                    onGeocodedLocation(new LatLng(bd09.latitude, bd09.longitude));
                }

                @Override
                public void onError(int errorCode) {
                    onGeocodedLocation(null);
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void onGeocodedLocation(LatLng location) {
        // A result that arrives after the screen is finishing is dropped.
        if (isFinishing()) return;
        // Both branches reconfigure the WebView, rewrite the cookies and reload the page. Only the
        // success branch stores mLatLng first, so setCookie can fall back to it.
        if (location == null) {
            L.e("location; " + (location == null));
            // geocode 失败，仍加载 WebView，setCookie 会用实时定位/持久化坐标兜底
            WebSettings ws = mWebView.getSettings();
            ws.setSupportZoom(false);
            ws.setDisplayZoomControls(false);
            ws.setBuiltInZoomControls(true);
            ws.setJavaScriptEnabled(true);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setPluginState(WebSettings.PluginState.ON);
            ws.setDomStorageEnabled(true);
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
            ws.setLoadWithOverviewMode(true);
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            mWebView.addJavascriptInterface(new WebAppInterface(), "android");
            setCookie();
            mWebView.loadUrl(AppConstant.WEBVIEW + "callUser/" + liveId);
        } else if (location != null) {
            L.e("location; " + location);
            mLatLng = location;
            WebSettings ws = mWebView.getSettings();
            ws.setSupportZoom(false);          //禁止缩放
            ws.setDisplayZoomControls(false);  //隐藏原生的缩放控件
            ws.setBuiltInZoomControls(true);//设置是否支持缩放
            ws.setJavaScriptEnabled(true);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setPluginState(WebSettings.PluginState.ON);
            ws.setDomStorageEnabled(true);
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
            ws.setLoadWithOverviewMode(true);
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            mWebView.addJavascriptInterface(new WebAppInterface(), "android");
            setCookie();
            mWebView.loadUrl(AppConstant.WEBVIEW + "callUser/" + liveId);
        } else {
            L.e("location; " + null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location callback is cleared after stopping, so a late fix no longer reaches this
        // activity's WebView. The Baidu geocoder is released only when it was created.
        EventBus.getDefault().unregister(this);
        try {
            BaiduLocationManager.getInstance().stopLocation();
            BaiduLocationManager.getInstance().setLocationAddCallBack(null);
        } catch (Exception ignored) {
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the script call to the view's message queue. The page's updateBalance
        // function then runs on every resume, including on return from the recharge screen that
        // triggerRecharge opens.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:updateBalance()");

            }
        });
    }
}
