/*
 * Drives a city picker with an overseas city grid, a history grid and a location label that finds
 * the device's city. Picking from either grid records the city in history, posts it on the default
 * EventBus, stores its name and finishes the host activity. Without permission, a tap on the
 * location label asks for it; with permission, a tap starts one location session whose result
 * replaces the label text. Tapping a shown city name looks it up in the cached domestic list.
 * locationRequestInFlight and locationSessionActive stop duplicate permission requests and
 * sessions, and onDestroyView resets both.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 海外
 */

public class OverseaFrag extends Fragment implements View.OnClickListener {

    private static final String DOMESTIC_TYPE = "overseas";
    /**
     * This history key differs from OverseaCityFrag's, so the two histories are kept apart;
     * OVERSEA_CITY below is shared with it.
     */
    private static final String OVERSEA_HISTORY = "home_over_city";
    private static final String TYPE = "type";
    /**
     * Request code that onRequestPermissionsResult matches to pick out this fragment's location
     * request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 19783;

    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;
    @Bind(R.id.tv_hotcity)
    TextView tvHotcity;
    @Bind(R.id.gv_hot_city)
    MyGridView gvOverCity;
    @Bind(R.id.tv_historycity)
    TextView tvHistorycity;

    @Bind(R.id.tv_clear_history)
    TextView tvClearHistory;
    @Bind(R.id.gv_history_city)
    MyGridView gvHistoryCity;
    @Bind(R.id.all_history)
    AutoLinearLayout allHistory;

    private HotCityAdapter mOverseaAdpater;
    private List<CityBean> mOverseaCitys = new ArrayList<>();
    /**
     * Most recently picked city comes first, with at most one entry per name.
     */
    private LinkedList<CityBean> mHistory = new LinkedList<>();

    private AdapterView.OnItemClickListener mOverCityItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityBean cityBean = mOverseaCitys.get(position);
            saveHistory(cityBean);
            postCity(cityBean);
        }
    };

    /**
     * Set while the rationale or the system permission dialog is pending; cleared in
     * onRequestPermissionsResult and onDestroyView.
     */
    private boolean locationRequestInFlight;
    /**
     * Set from startLocationSession until a null location or onDestroyView. A non-null result
     * leaves it set, so later taps start no second session.
     */
    private boolean locationSessionActive;
    /**
     * Handle used to cancel the running session.
     */
    private LocaUtils.LocationSession mLocationSession;

    private HotCityAdapter mHistoryAdapter;
    private StringBuilder mBuilder = new StringBuilder();
    private AdapterView.OnItemClickListener mHistoryCityItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityBean cityBean = mHistory.get(position);
            saveHistory(cityBean);
            postCity(cityBean);
        }
    };
    /**
     * onClick compares the label against these texts to tell a placeholder from a real city name.
     */
    private static final String LOCATING_TEXT = "定位中……";
    private static final String LOCATE_ENTRY_TEXT = "点击定位";
    private static final String OVERSEA_CITY = "oversea_city";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_oversea, null);

        ButterKnife.bind(this, inflate);

        initView();
        initListener();
        // loadData runs after initView, whose adapter its callback notifies.
        loadData();

        return inflate;
    }

    private void initView() {
        String prefString = PrefsUtils.loadPrefString(getContext(), OVERSEA_CITY, "");
        List<CityBean> cityBeen = JsonUtils.toList(prefString, CityBean.class);
        if (cityBeen != null)
            mOverseaCitys.addAll(cityBeen);
        mOverseaAdpater = new HotCityAdapter(getContext(), mOverseaCitys, R.layout.item_city);
        gvOverCity.setAdapter(mOverseaAdpater);

        mHistoryAdapter = new HotCityAdapter(getContext(), mHistory, R.layout.item_city);
        gvHistoryCity.setAdapter(mHistoryAdapter);

        loadHistory();
        // With permission already held, the session starts from PermisionUtils' granted callback.
        // Without it, the label shows LOCATE_ENTRY_TEXT and waits for a tap.
        if (hasLocationPermission(getContext())) {
            PermisionUtils.newInstance().checkLocationPermission(getContext(), new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    startLocationSession();
                }
            });
        } else {
            tvLocationCity.setText(LOCATE_ENTRY_TEXT);
        }
    }

    private void clearHistoryCity() {
        PrefsUtils.savePrefString(getContext(), OVERSEA_HISTORY, "");
        mHistory.clear();
        mHistoryAdapter.notifyDataSetChanged();
        allHistory.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_history:
                clearHistoryCity();
                break;
            case R.id.tv_location_city:
                if (!hasLocationPermission(getContext())) {
                    // Shows the locating text at once. The permission result then either starts a
                    // session or restores the entry text.
                    tvLocationCity.setText(LOCATING_TEXT);
                    requestLocationPermission();
                    break;
                }
                String locatedCity = tvLocationCity.getText().toString().trim();
                // Empty or placeholder text means no city is known yet, so the tap starts
                // locating; startLocationSession ignores it if a session is already active.
                if (TextUtils.isEmpty(locatedCity)
                        || TextUtils.equals(locatedCity, LOCATE_ENTRY_TEXT)
                        || TextUtils.equals(locatedCity, LOCATING_TEXT)) {
                    tvLocationCity.setText(LOCATING_TEXT);
                    startLocationSession();
                    break;
                }
                // A real city name is matched by substring against the cached domestic list. For
                // example, a located "Rome" picks the first cached name containing it, such as
                // "Rome City". With no match, the tap does nothing.
                String domestic_city = PrefsUtils.loadPrefString(getContext(), "domestic_city", "");
                List<CityBean> cityBeen = JsonUtils.toList(domestic_city, CityBean.class);
                Iterator<CityBean> iterator = cityBeen.iterator();
                while (iterator.hasNext()) {
                    CityBean cityBean = iterator.next();
                    String name = cityBean.getName();
                    if (name.contains(locatedCity)) {
                        postCity(cityBean);
                        return;
                    }
                }
                break;
        }
    }

    /**
     * 加载历史记录
     */
    public List<CityBean> loadHistory() {
        String historyJson = PrefsUtils.loadPrefString(getContext(), OVERSEA_HISTORY, "");
        List<CityBean> cityBeen = JsonUtils.toList(historyJson, CityBean.class);
        mHistory.clear();
        // Replaces the in-memory history. The section is shown only when entries exist and is
        // hidden only by clearHistoryCity.
        mHistory.addAll(cityBeen);
        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
            if (mHistory.size() > 0)
                allHistory.setVisibility(View.VISIBLE);
        }
        return cityBeen;
    }

    private void initListener() {
        gvOverCity.setOnItemClickListener(mOverCityItemClick);
        gvHistoryCity.setOnItemClickListener(mHistoryCityItemClick);
        tvClearHistory.setOnClickListener(this);
        tvLocationCity.setOnClickListener(this);
    }

    /**
     * 保存历史记录
     *
     * @param cityBean 要保存的cityBean
     */
    public void saveHistory(CityBean cityBean) {
        // Removes an earlier entry with the same name and breaks at once, so the for-each iterator
        // never advances over the changed list. The adapter is not notified here; both callers go
        // on to postCity, which finishes the activity.
        for (CityBean city : mHistory) {
            if (TextUtils.equals(city.getName(), cityBean.getName())) {
                mHistory.remove(city);
                break;
            }
        }
        mHistory.add(0, cityBean);

        // Writes "[" followed by each bean's toString() separated by commas and closed with "]".
        // Two entries give "[b0,b1]", and the list is never empty because an entry was just added.
        mBuilder.setLength(0);
        int sum = mHistory.size();
        mBuilder.append("[");
        for (int i = 0; i < sum; i++) {
            CityBean bean = mHistory.get(i);
            mBuilder.append(bean.toString())
                    .append(i == sum - 1 ? "]" : ",");
        }

        PrefsUtils.savePrefString(getContext(), OVERSEA_HISTORY, mBuilder.toString());
    }

    private void postCity(CityBean cityBean) {
        // Subscribers receive the bean first, then the host activity is finished, then the name is
        // stored under "home_current_city".
        EventBus.getDefault().post(cityBean);
        getActivity().finish();
        L.e("postCity: " + cityBean.toString());
        PrefsUtils.savePrefString(getContext(), "home_current_city", cityBean.getName());

    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put(TYPE, DOMESTIC_TYPE);
        NetUtils.request("1250/android", parmas, new CustomStringCallBack() {
            @Override
            public void onSucess(String data) {
                List<CityBean> list = JsonUtils.toList(data, CityBean.class);
                // Only a non-empty parsed list replaces the cities and rewrites the shared cache,
                // so an empty response or onError keeps the cached list.
                if (list != null && list.size() > 0) {
                    mOverseaCitys.clear();
                    mOverseaCitys.addAll(list);
                    mOverseaAdpater.notifyDataSetChanged();

                    PrefsUtils.savePrefString(getContext(), OVERSEA_CITY, data);

                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void requestLocationPermission() {
        // Allows one request at a time, which also covers a double tap while the rationale is
        // still showing.
        if (locationRequestInFlight || getContext() == null) {
            return;
        }
        locationRequestInFlight = true;
        PermissionUtil.showLocationRationale(getActivity(), new Runnable() {
            @Override
            public void run() {
                // The rationale may finish after the fragment is detached, when
                // Fragment.requestPermissions would throw.
                if (!isAdded()) return;
                requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
            }
        });
    }

    private void startLocationSession() {
        // tvLocationCity is null once the view is unbound, so no session starts without a label to
        // update.
        if (locationSessionActive || tvLocationCity == null) return;
        locationSessionActive = true;
        mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                onLocationResult(bdLocation);
            }
        }, 0, true);
    }

    void onLocationResult(BDLocation bdLocation) {
        // A null location ends and cancels the session and resets the label, so the next tap tries
        // again.
        if (bdLocation == null) {
            locationSessionActive = false;
            if (mLocationSession != null) {
                mLocationSession.cancel();
                mLocationSession = null;
            }
            if (tvLocationCity != null) {
                tvLocationCity.setText(LOCATE_ENTRY_TEXT);
            }
        } else if (tvLocationCity != null && bdLocation != null) {
            tvLocationCity.setText(bdLocation.getCity());
        }
    }

    private boolean hasLocationPermission(Context context) {
        // Either fine or coarse location counts as granted; a null context counts as not granted.
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, passed on to super, are ignored here.
        if (requestCode != REQUEST_LOCATION_PERMISSION) return;
        PermissionPurpose.dismiss(getActivity());
        locationRequestInFlight = false;
        // The view may already be gone when the result arrives, hence the label null check;
        // startLocationSession performs its own check.
        if (!hasLocationPermission(getContext())) {
            if (tvLocationCity != null) {
                tvLocationCity.setText(LOCATE_ENTRY_TEXT);
            }
        } else {
            startLocationSession();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops location updates and resets both flags, so a recreated view can ask for permission
        // and locate again.
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
        PermissionPurpose.dismiss(getActivity());
        locationSessionActive = false;
        locationRequestInFlight = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
