/*
 * Shows every city from the cached or freshly fetched city tree as one pinyin-sorted list, plus a
 * header for the located city. loadData hands the JSON to showCities, which builds the adapter,
 * and the side letter bar, the locate button and city taps all act through that adapter. Locating
 * runs one fix at a time, tracked by mLocating and mSession; stopLocate resets both, and onDestroy
 * also calls it. Every way out goes through backToHome: the back key, the back image or a chosen
 * city.
 */
package com.ralsaza.adoor.thefirstdoor.citypicker;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.LocaUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter.CityListAdapter;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.City;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.LocateState;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.view.SideLetterBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 城市选择（旧版首页）：定位、热门、历史和按字母排列的全部城市；选中的城市存为 "his_city"，
 * 带 "city_picker" 重新打开首页
 */
public class CityPickerActivity extends BaseActivity implements CityListAdapter.OnCityClickListener {

    private ListView mListView;
    private CityListAdapter mAdapter;
    /**
     * Session of the fix in progress; null when none is running or after stopLocate cancels it.
     */
    private LocaUtils.LocationSession mSession;
    /**
     * True from the start of locate until the first result arrives or stopLocate runs, and it
     * blocks a second fix.
     */
    private boolean mLocating;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initViews() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        SideLetterBar letterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        letterBar.setOverlay((TextView) findViewById(R.id.tv_letter_overlay));
        letterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // mAdapter stays null until showCities runs, which can wait for the network, so
                // letters tapped before then do nothing; -1 means no jump.
                int position = mAdapter == null ? -1 : mAdapter.getLetterPosition(letter);
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.l_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToHome();
            }
        });
    }

    @Override
    protected void initVariables() {
    }

    /**
     * The city tree cached at login ("city_data", API 1146); fetched and cached here when absent.
     */
    @Override
    protected void loadData() {
        // The cache is only written after a "100000" status, so a cached string is shown without
        // checking its status again.
        String data = PreferencesUtils.getString(this, "city_data");
        if (!TextUtils.isEmpty(data)) {
            showCities(data);
            return;
        }
        initProgressDialog(true, "加载中...");
        getData("1146/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
                // Even on a network error the list is built, empty, so the locate header still
                // appears and can be tapped.
                showCities(null);
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject json = new JSONObject(response);
                    // Any other status toasts the server's msg and falls through to an empty list.
                    // A missing key or bad JSON throws into the catch and ends the same way.
                    if ("100000".equals(json.getString("status"))) {
                        PreferencesUtils.putString(CityPickerActivity.this, "city_data", response);
                        showCities(response);
                        return;
                    }
                    toast(json.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showCities(null);
            }
        });
    }

    private void showCities(String json) {
        List<City> cities = new ArrayList<>();
        CityDataEntity entity = json == null ? null : new Gson().fromJson(json, CityDataEntity.class);
        if (entity != null && entity.getData() != null) {
            // names.add returns false for a name already seen, so a city listed under two
            // provinces appears once, with the id from the first province. Empty names are
            // skipped.
            Set<String> names = new HashSet<>();
            for (CityDataEntity.DataBean province : entity.getData()) {
                if (province.getCity() == null) continue;
                for (CityDataEntity.DataBean.CityBean city : province.getCity()) {
                    if (!TextUtils.isEmpty(city.getName()) && names.add(city.getName())) {
                        cities.add(new City(city.getName(), CharacterParser.getInstance().getSelling(city.getName()),
                                String.valueOf(city.getId())));
                    }
                }
            }
        }
        // The adapter indexes letters by runs, so the list must be in pinyin order first.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                // String.compareTo compares by char value and is case-sensitive, so "Z..." sorts
                // before "a...".
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        mAdapter = new CityListAdapter(this, cities);
        mAdapter.setOnCityClickListener(this);
        mListView.setAdapter(mAdapter);
        // The header shows the name stored under "city". When that is empty it shows the failed
        // state until the user asks for a new fix.
        String located = PrefsUtils.loadPrefString(this, "city", "");
        if (TextUtils.isEmpty(located)) {
            mAdapter.updateLocateState(LocateState.FAILED, null);
        } else {
            mAdapter.updateLocateState(LocateState.SUCCESS, located);
        }
    }

    @Override
    public void onCityClick(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The choice is stored before backToHome starts the home screen.
        PrefsUtils.savePrefString(this, "his_city", name);
        backToHome();
    }

    @Override
    public void onLocateClick() {
        // Either fine or coarse permission is enough to locate. With neither, both are requested
        // under the code that onRequestPermissionsResult matches.
        if (PermissionUtil.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtil.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionUtil.REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.REQUEST_ACCESS_FINE_LOCATION) {
            // After the permission dialog only coarse permission is checked. Without it the header
            // shows failure instead of starting a fix.
            if (PermissionUtil.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locate();
            } else {
                mAdapter.updateLocateState(LocateState.FAILED, null);
            }
        }
    }

    /** One fix; the result may arrive before location() returns. */
    private void locate() {
        if (mLocating) {
            return;
        }
        // The flag is set before location() is called, because the callback can run inside that
        // call and its stopLocate must be able to clear the flag.
        mLocating = true;
        mAdapter.updateLocateState(LocateState.LOCATING, null);
        LocaUtils.LocationSession session = LocaUtils.newInstance().location(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // stopLocate runs first, so one result ends the session and a later tap can start
                // a new fix.
                stopLocate();
                // A null location and an empty city name both show as failed.
                String city = location == null ? null : location.getCity();
                if (TextUtils.isEmpty(city)) {
                    mAdapter.updateLocateState(LocateState.FAILED, null);
                } else {
                    mAdapter.updateLocateState(LocateState.SUCCESS, city);
                }
            }
        }, 0, true);
        // If the callback already ran inside location(), the flag is false, so the returned
        // session is cancelled at once instead of being kept.
        if (mLocating) {
            mSession = session;
        } else if (session != null) {
            session.cancel();
        }
    }

    /**
     * Can run repeatedly: after the first call mSession is null and only the flag is reset.
     */
    private void stopLocate() {
        mLocating = false;
        if (mSession != null) {
            mSession.cancel();
            mSession = null;
        }
    }

    /**
     * The home screen finished itself when it opened this picker, so leaving goes back to it.
     */
    private void backToHome() {
        // Starts the home screen with the "city_picker" extra and then finishes, so the picker
        // does not stay in the back stack.
        Intent intent = new Intent(this, ADoorActivity.class);
        intent.putExtra("city_picker", "city_picker");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so backToHome replaces the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending fix so its callback cannot update the adapter after the screen is
        // gone.
        stopLocate();
        super.onDestroy();
    }
}
