/*
 * Shows a city picker built from a JSON city list cached in preferences under "domestic_hot",
 * sorted by pinyin, with a locate row that asks for location permission and then waits for one
 * location result. initViews builds the adapter from loadCities and seeds the locate row with the
 * last pick saved as "his_city". locate, onRequestPermissionsResult and stopLocate share
 * mLocationSession, which is non-null only while a result is pending. A picked city goes to back,
 * which saves it, asks the server for its id and, on success, finishes the activity and posts the
 * id bean on EventBus.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.homefrag;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.HomeCityEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityIdBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.LocaUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter.CityListAdapter;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.City;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.LocateState;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 国内城市: the domestic cities cached by CitySelectActivity ("domestic_hot"), sorted by pinyin,
 * under the locate, hot and history blocks. Picking a city looks up its id and posts it on the
 * EventBus, as the overseas page does.
 */
public class DomesticCityFragment extends BaseFaragment {
    private static final int REQUEST_LOCATION_PERMISSION = 0x4D46;

    private ListView mListView;
    private CityListAdapter mCityAdapter;
    /**
     * Set only between starting a location request and its first result, or until the view is
     * destroyed. While it is set, locate ignores taps.
     */
    private LocaUtils.LocationSession mLocationSession;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bn_overseas_city_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mListView = (ListView) view.findViewById(R.id.listview_all_city);
    }

    @Override
    protected void initViews() {
        mCityAdapter = new CityListAdapter(getActivity(), loadCities());
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                // An empty name falls back to the last saved pick, or to 北京市 when nothing was ever
                // picked.
                back(TextUtil.isEmpty(name) ? PrefsUtils.loadPrefString(getActivity(), "his_city", "北京市") : name);
            }

            @Override
            public void onLocateClick() {
                locate();
            }
        });
        String city = PrefsUtils.loadPrefString(getActivity(), "his_city", "");
        // Before any location is tried, the locate row shows the last picked city as SUCCESS, or
        // FAILED when none was saved.
        mCityAdapter.updateLocateState(TextUtil.isEmpty(city) ? LocateState.FAILED : LocateState.SUCCESS, city);
        mListView.setAdapter(mCityAdapter);
    }

    @Override
    protected void loadData() {
    }

    private List<City> loadCities() {
        List<City> cities = new ArrayList<>();
        // When the cache yields no entity or no data, the list stays empty and is still sorted and
        // shown.
        HomeCityEntity entity = JsonUtils.toBean(PrefsUtils.loadPrefString(getActivity(), "domestic_hot", ""), HomeCityEntity.class);
        if (entity != null && entity.data != null) {
            CharacterParser parser = CharacterParser.getInstance();
            for (HomeCityEntity.DataBean bean : entity.data) {
                // Each City gets the name, its pinyin from CharacterParser.getSelling, and the id
                // as text.
                cities.add(new City(bean.name, parser.getSelling(bean.name), String.valueOf(bean.id)));
            }
        }
        // CityListAdapter indexes letters by runs, so the list must be in pinyin order.
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                // Plain String comparison of the pinyin, so the order is by character code; for
                // example "beijing" sorts before "shanghai".
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        return cities;
    }

    private void locate() {
        // A second tap while a request is still pending is ignored.
        if (mLocationSession != null) return;
        // Only the coarse permission is checked, but both are requested in the order fine, then
        // coarse. The result handler therefore reads the last grant, which is the coarse one.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        // LOCATING shows while the first callback is awaited.
        mCityAdapter.updateLocateState(LocateState.LOCATING, null);
        mLocationSession = LocaUtils.newInstance().location(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                String cityName = location == null ? null : location.getCity();
                // The session is cancelled and cleared on the first result, so the next tap can
                // start a new request.
                stopLocate();
                // A null location or an empty city name counts as FAILED.
                mCityAdapter.updateLocateState(TextUtil.isEmpty(cityName) ? LocateState.FAILED : LocateState.SUCCESS, cityName);
            }
        }, 0, true);
        // A null session from LocaUtils shows FAILED straight away.
        if (mLocationSession == null) mCityAdapter.updateLocateState(LocateState.FAILED, null);
    }

    private void stopLocate() {
        if (mLocationSession != null) {
            mLocationSession.cancel();
            mLocationSession = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Retries locate only if the coarse grant succeeded. A denial, or the empty result
            // from a cancelled permission dialog, shows FAILED.
            if (grantResults.length > 0 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                locate();
            } else {
                mCityAdapter.updateLocateState(LocateState.FAILED, null);
            }
        }
    }

    /** Remembers the pick, then posts its id (with the picked name) and closes the picker. */
    private void back(final String city) {
        // Saved before the id lookup, so the pick is remembered even if the request fails.
        PrefsUtils.savePrefString(getActivity(), "his_city", city);
        NetUtils.getCityIdByName(city, new CustomStringCallBack() {
            @Override
            public void onError() {
                netError();
            }

            @Override
            public void onSucess(String data) {
                CityIdBean bean = JsonUtils.toBean(data, CityIdBean.class);
                // Skipped when the reply does not parse into a bean, or when the fragment is no
                // longer attached, for example because the user left during the request.
                if (bean != null && getActivity() != null) {
                    bean.setCity(city);
                    // The activity is finished before the post, so subscribers receive the bean
                    // while the picker is already closing.
                    getActivity().finish();
                    EventBus.getDefault().post(bean);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending location request before the view goes away.
        stopLocate();
        super.onDestroyView();
    }
}
