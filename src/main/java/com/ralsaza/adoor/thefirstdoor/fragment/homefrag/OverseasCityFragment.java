/*
 * A city picker shows a list headed by a fixed Beijing entry and a locate row, plus a
 * search-result list. Choosing a city saves it as "his_city" and posts its name to a server
 * lookup. When the lookup returns data, the host activity finishes and the returned bean, carrying
 * the name, goes out on EventBus. Locating is guarded by locateRequestInFlight: startLocateFlow
 * checks or requests permission, startLocateSession opens a LocaUtils session, and success or
 * failure ends the session and sets the adapter's locate state. onDestroyView also ends any
 * session.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.homefrag;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddressCodeParam;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityIdBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.LocaUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SreachCity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionPurpose;
import com.ralsaza.adoor.thefirstdoor.utils.PermissionUtil;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter.HomeCityListAdapter;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter.ResultListAdapter;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.db.DBManager;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.City;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.LocateState;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OverseasCityFragment extends BaseFaragment implements View.OnClickListener {

    public static final int REQUEST_CODE_PICK_CITY = 2333;
    public static final String KEY_PICKED_CITY = "picked_city";

    @Bind(R.id.listview_all_city)
    ListView mListView;
    @Bind(R.id.tv_letter_overlay)
    TextView overlay;
    @Bind(R.id.listview_search_result)
    ListView mResultListView;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Lets onRequestPermissionsResult pick out this fragment's location request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 0x4D45;

    private List<City> mAllCities = new ArrayList<>();
    private HomeCityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;

    private DBManager dbManager;
    /**
     * Set in startLocateFlow and cleared only by endLocateSession, so repeated taps start no
     * second flow while the permission prompt or a session is pending.
     */
    private boolean locateRequestInFlight;
    /**
     * Non-null only while a location session runs; endLocateSession cancels it and resets it to
     * null.
     */
    private LocaUtils.LocationSession mLocationSession;
    public static final String TAG="CityPickerActivity";


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bn_overseas_city_list;
    }

    @Override
    protected void loadData() {
    }

    /**
     * The saved "his_city" decides the locate row's first state: a non-empty name shows SUCCESS
     * with that name, and an empty one shows FAILED.
     */
    private void initData() {
        String city = PreferencesUtils.getString(getActivity(),"his_city");

        //初始化db
        dbManager = new DBManager(getActivity());
        dbManager.copyDBFile();
        //初始化城市列表
        mAllCities.add(0,new City("北京","0","9001"));
        Log.i("loction","mAllCities======"+mAllCities.toString());
        mCityAdapter = new HomeCityListAdapter(getActivity(),mAllCities);
        mCityAdapter.setOnCityClickListener(new HomeCityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                Log.i("loction","onCityClick点击的城市"+name);
                // An empty name falls back to the stored "his_city", or "北京市" when none is stored.
                if(TextUtil.isEmpty(name)){
                    back(PrefsUtils.loadPrefString(getActivity(), "his_city", "北京市"));
                }else
                    back(name);
            }

            @Override
            public void onLocateClick() {
                startLocateFlow();
            }
        });
        // The result adapter starts with null data.
        mResultAdapter = new ResultListAdapter(getActivity(),null);
        if (!TextUtil.isEmpty(city))
            mCityAdapter.updateLocateState(LocateState.SUCCESS, city);
        else mCityAdapter.updateLocateState(LocateState.FAILED, null);
    }

    private void startLocateFlow() {
        // The flag is set before the permission branch, so even while the rationale or system
        // prompt is open, further taps are ignored.
        if (!locateRequestInFlight && getActivity() != null) {
            locateRequestInFlight = true;
            mCityAdapter.updateLocateState(LocateState.LOCATING, null);

            // With permission already granted, the session starts now; otherwise the rationale
            // runs first and the answer comes back in onRequestPermissionsResult.
            if (hasLocationPermission()) {
                startLocateSession();
            } else {
                PermissionUtil.showLocationRationale(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        // The rationale callback can run after the fragment is detached, and
                        // requestPermissions needs an attached fragment.
                        if (isAdded()) {
                            requestPermissions(
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION},
                                    REQUEST_LOCATION_PERMISSION);
                        }
                    }
                });
            }
        }
    }

    private void startLocateSession() {
        // If a session already exists, this does nothing, so at most one session and listener are
        // active.
        if (mLocationSession == null) {
            mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {

                    // A null location or an empty city name both count as failure.
                    String cityName = location == null ? null : location.getCity();
                    if (TextUtil.isEmpty(cityName)) failLocate();
                    else {
                        // Ending the session first clears locateRequestInFlight, so a later tap
                        // can locate again.
                        endLocateSession();
                        mCityAdapter.updateLocateState(LocateState.SUCCESS, cityName);
                    }
                }
            }, 0, true);
        }
    }

    private void failLocate() {
        endLocateSession();
        mCityAdapter.updateLocateState(LocateState.FAILED, null);
    }

    private void endLocateSession() {
        // Cleared even when no session exists, for example when permission was denied before any
        // session started.
        locateRequestInFlight = false;
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
    }

    /**
     * Either fine or coarse permission is enough; a detached fragment yields false.
     */
    private boolean hasLocationPermission() {
        return getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            PermissionPurpose.dismiss(getActivity());

            // Re-checks the real permission state instead of grantResults, so granting only coarse
            // location still starts the session.
            if (!hasLocationPermission()) {
                failLocate();
            } else startLocateSession();
        }
    }

    @Override
    protected void initViews() {
        // initData creates both adapters, so it must run before the setAdapter calls.
        initData();
        //列表
        mListView.setAdapter(mCityAdapter);
        //搜索结果列表
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tapped search result goes through the same back() path as a list pick.
                back(mResultAdapter.getItem(i).getName());
                Log.i("loction","点击的城市"+mResultAdapter.getItem(i).getName());
            }
        });
    }

    /**
     * Saving "his_city" makes the next initData show this city in the locate row; the activity
     * only finishes later, inside the server lookup's response.
     */
    private void back(String city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        PrefsUtils.savePrefString(getActivity(), "his_city", city);
        Intent intent = new Intent(getActivity(),ADoorActivity.class);
        intent.putExtra("city_picker","city_picker");
        sreachCityIdByName(city);
    }

    /**
     * Posts app_version and the parameter's string form as "data", with a Bearer token from the
     * "app_token" preference, to WEB_SERVER_PATH plus "1110/android".
     */
    private void sreachCityIdByName(final String city) {

        AddressCodeParam param = new AddressCodeParam();
        param.city_name=city;

        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1110" + "/android").addParams("data", param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network error, netError runs and the activity stays open.
                netError();
            }

            @Override
            public void onResponse(String s, int i) {
                // Only a parsed, non-null SreachCity whose data is non-null finishes the activity
                // and posts the event; any other response changes nothing.
                SreachCity sreachCity = new Gson().fromJson(s, SreachCity.class);
                if (sreachCity != null) {
                    CityIdBean data = sreachCity.getData();
                    if (data != null) {
                        // The response can arrive after the fragment is detached, hence the null
                        // check before finishing.
                        if (getActivity() != null) getActivity().finish();
                        // Setting the city gives subscribers both the chosen name and the
                        // looked-up data in one event.
                        data.setCity(city);
                        EventBus.getDefault().post(data);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelling the location session and dismissing the permission UI come before super and
        // unbind, so no location callback touches the adapter after the views are released.
        endLocateSession();
        PermissionPurpose.dismiss(getActivity());
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields on the view that the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
