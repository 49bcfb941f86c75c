/*
 * Shows a full-screen popup with three linked wheels for province, city and district, built from
 * the CityDataEntity tree. Data comes from the cached "city_data_buxian" preference or, if that is
 * empty, from getCity's second request. provincedata, citydata and districtdata form a cascade:
 * each one fills its wheel, selects index 0, records the current name and id, and then loads the
 * next level from that first entry. onChanged reruns the cascade from whichever wheel moved.
 * Saving builds a SaveAreaIdEntity, writes it and the label text to preferences, notifies the
 * listener and closes the popup; the static isture flag is shared by all instances.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entity.CityDataEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsConfig;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationBuXianChoose implements View.OnClickListener, OnWheelChangedListener {


    /**
     * Font size applied to all three wheel adapters.
     */
    private final int TEXTSIZE = 18;
    private WheelView provinceView, cityView, districtView;
    private TextView btnSave, cancle;
    private AreaAdapter areaAdapter;
    private CitysAdapter citysAdapter;
    private String mCurrentProvince = "";
    private String mCurrentCity = "";
    private String mCurrentDistrict = "";
    private int mProvinceID, mcityID, mDistrictID;
    private String mCurrentProvinceid = "";
    private String mCurrentCityid = "";
    private String mCurrentDistrictid = "";
    /**
     * Set when showPop runs, and cleared by the dismiss-view, cancel and save handlers.
     */
    public static boolean isture = false;
    private PopupWindow popwin;
    private View popview;
    private TextView tvArea;
    private Context context;
    private Window window;
    private OnSureClickListener mListener;
    private ProvinceAdapter provinceAdapter;
    private CityDataEntity mCityDataEntity;
    private String data;
    private boolean flage = false;
    /**
     * provincedata replaces provinces outright, whereas cities and areas are refilled in place
     * with clear and addAll, and each adapter is built over the list at that moment.
     */
    List<CityDataEntity.DataBean> provinces = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean> cities = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean.AreaBean> areas = new ArrayList<>();
    String appCode = "";
    String token = "";
    private int flag = 0;

    public LocationBuXianChoose(Context context, TextView tvArea, Window window) {
        this.context = context;
        this.tvArea = tvArea;
        this.window = window;
        appCode = String.valueOf(AppUtils.getVersionCode(context));
        token = PreferencesUtils.getString(context, "app_token");
    }

    /**
     * The views are created and shown before initData, so the cascade can attach adapters to
     * wheels that already exist; the background is dimmed last.
     */
    public void showPop() {
        isture = true;
        popview = LayoutInflater.from(context).inflate(R.layout.area_popup, null);
        provinceView = (WheelView) popview.findViewById(R.id.provinceView);
        cityView = (WheelView) popview.findViewById(R.id.cityView);
        districtView = (WheelView) popview.findViewById(R.id.districtView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        // Tapping this view closes the popup without saving, restoring alpha and clearing isture.
        View dismisView = popview.findViewById(R.id.dismis_view);
        dismisView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isture = false;
                popwin.dismiss();
                backgroundAlpha(1f);
            }
        });
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);
        provinceView.setVisibleItems(7);
        cityView.setVisibleItems(7);
        districtView.setVisibleItems(7);
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        districtView.addChangingListener(this);
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 显示弹出窗

        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Both offsets are MATCH_PARENT, which is -1, so the popup sits at the bottom of tvArea's
        // window shifted by one pixel in x and y.
        popwin.showAtLocation(tvArea, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        initData();
        backgroundAlpha(0.5f);
    }

    public void setOnSureClickListener(OnSureClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * alpha is set on the host window's attributes: 0.5 while the popup is open, 1 after it
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * The cached "city_data_buxian" JSON is used if present; otherwise getCity loads it, and the
     * wheels stay empty until a successful response arrives.
     */
    private void initData() {
        data = PreferencesUtils.getString(context, "city_data_buxian");

        if (!TextUtil.isEmpty(data)) {
            flage = true;
            mCityDataEntity = new Gson().fromJson(data, CityDataEntity.class);
            provincedata(context);
        } else {
            getCity();
        }
    }

    /**
     * Rebuilds the city level for the province wheel's current index. With no provinces, only the
     * child lists are emptied and the adapters are left as they were.
     */
    private void updateCitys() {
        int pCurrent = provinceView.getCurrentItem();
        if (provinces.size() > 0) {
            citydata(pCurrent, context);
        } else {
            cities.clear();
            areas.clear();
        }
    }

    /**
     * Rebuilds the district level for the city wheel's current index, or empties areas when there
     * are no cities.
     */
    private void updateAreas() {
        int cCurrent = cityView.getCurrentItem();
        if (cities.size() > 0) {
            districtdata(cCurrent, context);
        } else {
            areas.clear();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_popop_cancle:
                popwin.dismiss();
                backgroundAlpha(1f);
                isture = false;
                break;
            case R.id.btn_save:
                // mCurrentProvinceid stays "" only if no province was ever loaded, because
                // provincedata and onChanged always set it. In that case the label shows a fixed
                // placeholder and empty ids are saved.
                if ("".equals(mCurrentProvinceid)) {
                    tvArea.setText("请选择");
                } else {
                    tvArea.setText(mCurrentProvince + " " + mCurrentCity + " " + mCurrentDistrict);
                    // The ids are read again from the wheel positions. City and district are
                    // checked against the list sizes because a province may have no cities or a
                    // city no districts; for example, with 0 cities the city id becomes "".
                    mCurrentProvinceid = "" + provinces.get(provinceView.getCurrentItem()).getId();
                    mCurrentCityid = cities.size() > cityView.getCurrentItem() ? "" + cities.get(cityView.getCurrentItem()).getId() : "";
                    mCurrentDistrictid = areas.size() > districtView.getCurrentItem() ? "" + areas.get(districtView.getCurrentItem()).getId() : "";
                }
                SaveAreaIdEntity saveAreaIdEntity = new SaveAreaIdEntity();
                saveAreaIdEntity.proId = mCurrentProvinceid;
                saveAreaIdEntity.cityId = mCurrentCityid;
                saveAreaIdEntity.disId = mCurrentDistrictid;
                // The cityName field receives the selected province's name, and it is skipped if
                // the province list is shorter than the wheel index.
                if (provinces.size() > provinceView.getCurrentItem()) {
                    saveAreaIdEntity.cityName = provinces.get(provinceView.getCurrentItem()).getName();
                }
                // "cityName" stores the province name, and "adress" stores whatever the label now
                // shows, including the placeholder when nothing was loaded.
                PreferencesUtils.putString(context, "cityName", mCurrentProvince);
                PreferencesUtils.putString(context, "adress", tvArea.getText().toString());
                PrefsConfig.saveAreaId(context, saveAreaIdEntity);
                // The listener is called before the popup is dismissed, with the same entity that
                // was just stored.
                if (mListener != null) {
                    mListener.onSureClick(saveAreaIdEntity);
                }
                popwin.dismiss();
                backgroundAlpha(1f);
                isture = false;
                break;
            default:
                break;
        }
    }

    /**
     * Each wheel's change updates its own name and id and then refreshes the levels below it. For
     * example, moving the province wheel to index 2 loads provinces[2].getCity() into the city
     * wheel, selects city 0 and then loads that city's districts. newValue must be a valid index
     * into the list behind that wheel.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        flag = 1;
        if (wheel == provinceView) {
            mCurrentProvince = provinces.get(newValue).getName();
            mCurrentProvinceid = "" + provinces.get(newValue).getId();
            mProvinceID = newValue;
            updateCitys();
        }
        if (wheel == cityView) {
            mCurrentCity = cities.get(newValue).getName();
            mCurrentCityid = "" + cities.get(newValue).getId();
            updateAreas();
        }
        if (wheel == districtView) {
            mCurrentDistrict = areas.get(newValue).getName();
            mCurrentDistrictid = "" + areas.get(newValue).getId();
        }
    }

    private void provincedata(Context context) {
        // With no parsed entity, only the error toast appears and the wheels stay as they are.
        if (mCityDataEntity == null) {
            ToastMessage.showToast(context, "网络错误请重试");
        } else {
            provinces = mCityDataEntity.getData();
            // An empty province list skips adapter setup, so the wheels stay empty and
            // mCurrentProvinceid stays "".
            if (provinces.size() > 0) {
                mCurrentProvinceid = "" + provinces.get(0).getId();
                mProvinceID = 0;
                provinceAdapter = new ProvinceAdapter(context, provinces);
                provinceAdapter.setTextSize(TEXTSIZE);
                provinceView.setViewAdapter(provinceAdapter);
                mCurrentProvince = provinces.get(0).getName();
                mCurrentProvinceid = "" + provinces.get(0).getId();
                // Cascades from province 0 so that the city and district wheels and their current
                // values match the first province.
                citydata(mProvinceID, context);
            }
        }
    }

    /**
     * newValue must be below provinces.size(). The old cities and areas are cleared before the new
     * province's cities are copied in, and the wheel is reset to 0.
     */
    private void citydata(int newValue, Context context) {
        if (cities.size() > 0) {
            cities.clear();
            areas.clear();
        }
        cities.addAll(provinces.get(newValue).getCity());
        citysAdapter = new CitysAdapter(context, cities);
        citysAdapter.setTextSize(TEXTSIZE);
        cityView.setViewAdapter(citysAdapter);
        cityView.setCurrentItem(0);
        // Without cities, an empty area adapter is still installed so the district wheel stops
        // showing the previous province's districts, and all city and district values become "".
        if (cities.size() > 0) {
            districtdata(0, context);
            mCurrentCity = cities.get(0).getName();
            mCurrentCityid = "" + cities.get(0).getId();
        } else {
            areas.clear();
            areaAdapter = new AreaAdapter(context, areas);
            areaAdapter.setTextSize(TEXTSIZE);
            districtView.setViewAdapter(areaAdapter);
            mCurrentCity = "";
            mCurrentCityid = "";
            mCurrentDistrict = "";
            mCurrentDistrictid = "";
        }
    }

    /**
     * fid indexes cities, and the districts shown are that city's getArea().
     */
    private void districtdata(int fid, Context context) {
        if (areas.size() > 0) {
            areas.clear();
        }
        areas.addAll(cities.get(fid).getArea());
        areaAdapter = new AreaAdapter(context, areas);
        areaAdapter.setTextSize(TEXTSIZE);
        districtView.setViewAdapter(areaAdapter);
        // The district wheel is reset to its first entry, and the current district becomes that
        // entry, or "" when the city has no areas.
        districtView.setCurrentItem(0);
        if (areas.size() > 0) {
            mCurrentDistrict = areas.get(0).getName();
            mCurrentDistrictid = "" + areas.get(0).getId();
        } else {
            mCurrentDistrict = "";
            mCurrentDistrictid = "";
        }
    }

    /**
     * Sends two independent POSTs with the same version parameter and Bearer token. The
     * "1146/android" reply is only cached under "city_data" on success, and its network errors are
     * ignored. The "1151/android" reply is cached under "city_data_buxian", which initData reads
     * next time, and it is the only one that fills the wheels. Either request may complete first.
     */
    private void getCity() {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1146/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Only status "100000" is treated as success; any other status shows
                            // the server's msg.
                            if (dataJson.getString("status").equals("100000")) {
                                Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                                PreferencesUtils.putString(context, "city_data", response);
                            } else {
                                ToastMessage.showToast(context, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1151/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastMessage.showToast(context, "网络错误请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the raw response before parsing it.
                        L.e("GGG：" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // On success the response is parsed into CityDataEntity and drives the
                            // full province, city and district cascade; a JSON parse failure only
                            // prints the stack trace.
                            if (dataJson.getString("status").equals("100000")) {
                                PreferencesUtils.putString(context, "city_data_buxian", response);
                                flage = true;
                                mCityDataEntity = new Gson().fromJson(response, CityDataEntity.class);
                                provincedata(context);
                            } else {
                                ToastMessage.showToast(context, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Callback fired after a save, receiving the province, city and district ids that were just
     * persisted.
     */
    public interface OnSureClickListener {
        void onSureClick(SaveAreaIdEntity saveAreaIdEntity);
    }
}
