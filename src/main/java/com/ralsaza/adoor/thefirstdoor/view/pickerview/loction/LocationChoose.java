/*
 * Shows a full-screen popup with three linked wheels for province, city and district, fills them
 * from a JSON region list and reports the ids the user picks. showPop builds the popup and dims
 * the host window, then initData loads the list from the "city_data" preference or, when that is
 * empty, requests it over HTTP. provincedata fills the province wheel and cascades through
 * citydata and districtdata, which reset each lower wheel to index 0; onChanged reruns that
 * cascade from whichever wheel moved. Save writes the chosen ids through PrefsConfig, closes the
 * popup and hands the same entity to the listener.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.graphics.Color;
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

public class LocationChoose implements View.OnClickListener, OnWheelChangedListener {
    private PopupWindow popwin;
    private WheelView provinceView;
    private WheelView cityView;
    private WheelView districtView;
    private TextView btnSave;
    private TextView cancle;
    private TextView tvArea;
    private ProvinceAdapter provinceAdapter;
    private CitysAdapter citysAdapter;
    private AreaAdapter areaAdapter;
    private OnSureClickListener mListener;
    /**
     * Raw JSON read from the "city_data" preference in initData.
     */
    private String data;

    private Context context;
    private Window window;
    private View popview;

    /**
     * tvArea is both the anchor the popup is shown against and the view that receives the chosen
     * text; window is the one whose alpha is dimmed while the popup is open.
     */
    public LocationChoose(Context context, TextView tvArea, Window window) {
        this.context = context;
        this.tvArea = tvArea;
        this.window = window;
        appCode = String.valueOf(AppUtils.getVersionCode(context));
        token = PreferencesUtils.getString(context, "app_token");
    }

    /**
     * Each call inflates a fresh view and PopupWindow. The wheels must be bound before initData
     * runs, because provincedata and the methods after it set adapters on them.
     */
    public void showPop() {
        popview = LayoutInflater.from(context).inflate(R.layout.area_popup, null);
        provinceView = (WheelView) popview.findViewById(R.id.provinceView);
        cityView = (WheelView) popview.findViewById(R.id.cityView);
        districtView = (WheelView) popview.findViewById(R.id.districtView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        View dismisview = popview.findViewById(R.id.dismis_view);
        dismisview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this view closes the popup without saving and undims the window, the
                // same as cancel.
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
        // The popup is sized MATCH_PARENT in both directions, so it covers the whole screen.
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The x and y offsets passed here are the MATCH_PARENT constant, which is -1 pixels.
        popwin.showAtLocation(this.tvArea, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        // When the list has to be fetched, the wheels stay empty until the reply arrives.
        initData();
        backgroundAlpha(0.5f);

    }

    /**
     * Sets the alpha of the host window's attributes. The popup dims it to 0.5 on opening, and
     * cancel, save and the dismiss view restore it to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;    //0.0~1.0
        window.setAttributes(lp);
    }

    private boolean flage = false;

    /**
     * Cached JSON is parsed with Gson. An empty cache triggers getCity, which fills the wheels
     * asynchronously.
     */
    private void initData() {
        data = PreferencesUtils.getString(context, "city_data");
        if (!TextUtil.isEmpty(data)) {
            flage = true;
            mCityDataEntity = new Gson().fromJson(data, CityDataEntity.class);
            provincedata(context);
        } else {
            getCity();
        }
    }

    /**
     * Rebuilds the cities for the province wheel's current item. With no provinces it only empties
     * both lower lists and leaves the adapters as they are.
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
     * Rebuilds the areas for the city wheel's current item, or empties them if the province has no
     * cities.
     */
    private void updateAreas() {
        int cCurrent = cityView.getCurrentItem();
        if (cities.size() > 0) {
            districtdata(cCurrent, context);
        } else {
            areas.clear();
        }
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without saving anything.
        switch (v.getId()) {
            case R.id.time_popop_cancle:
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.btn_save:
                // An empty province id means no province data has loaded, so the placeholder "请选择"
                // is shown and empty ids are stored.
                if ("".equals(mCurrentProvinceid)) {
                    tvArea.setText("请选择");

                } else {
                    // Names are joined with single spaces. Example: province "A" (id 11), city "B"
                    // (id 1101) and no areas give the text "A B " with a trailing space, proId
                    // "11" and cityId "1101", and disId is left as SaveAreaIdEntity sets it.
                    tvArea.setText(mCurrentProvince + " " + mCurrentCity + " " + mCurrentDistrict);
                    // The ids are read again from the wheels' current items and override those set
                    // in onChanged; concatenating with "" turns each id into a String.
                    mCurrentProvinceid = provinces.get(provinceView.getCurrentItem()).getId() + "";

                    if (cities.size() > 0) {
                        mCurrentCityid = cities.get(cityView.getCurrentItem()).getId() + "";
                    }
                    if (areas.size() > 0) {
                        mCurrentDistrictid = areas.get(districtView.getCurrentItem()).getId() + "";
                    }
                }
                SaveAreaIdEntity entity = new SaveAreaIdEntity();
                entity.proId = mCurrentProvinceid;
                entity.cityId = mCurrentCityid;
                if (areas.size() > 0) {
                    entity.disId = mCurrentDistrictid;
                }
                // The entity is stored before the popup closes and before the listener is called.
                PrefsConfig.saveAreaId(context, entity);
                popwin.dismiss();
                backgroundAlpha(1f);
                if (mListener != null) {
                    mListener.onSureClick(entity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Names and string ids of the current selection. They are "" until data loads and whenever a
     * level has no entries.
     */
    private String mCurrentProvince = "";
    private String mCurrentCity = "";
    private String mCurrentDistrict = "";
    private String mCurrentProvinceid = "";
    private String mCurrentCityid = "";
    private String mCurrentDistrictid = "";

    /**
     * Index of the selected province in provinces.
     */
    private int mProvinceID;
    private int mcityID;
    private int mDistrictID;
    /**
     * Text size given to every adapter this class creates.
     */
    private final int TEXTSIZE = 14;

    private CityDataEntity mCityDataEntity;
    /**
     * provinces holds the provinces, cities the cities of the current province, and areas the areas of the
     * current city. cities and areas are cleared and refilled in place, and the adapters wrap these
     * same lists.
     */
    List<CityDataEntity.DataBean> provinces = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean> cities = new ArrayList<>();
    List<CityDataEntity.DataBean.CityBean.AreaBean> areas = new ArrayList<>();
    /**
     * Both are filled once in the constructor.
     */
    String appCode = "";
    String token = "";
    private int flag = 0;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        flag = 1;
        if (wheel == provinceView) {
            // newValue is used directly as an index into provinces.
            mCurrentProvince = provinces.get(newValue).getName();
            mCurrentProvinceid = provinces.get(newValue).getId() + "";
            mProvinceID = newValue;
            updateCitys();
        }
        if (wheel == cityView) {
            mCurrentCity = cities.get(newValue).getName();
            mCurrentCityid = cities.get(newValue).getId() + "";
            updateAreas();
        }
        if (wheel == districtView) {
            if (areas.size() > 0) {
                mCurrentDistrict = areas.get(newValue).getName();
                mCurrentDistrictid = areas.get(newValue).getId() + "";
            } else {
                mCurrentDistrict = "";
                mCurrentDistrictid = "";
            }
        }
    }

    /**
     * A null entity only shows the toast "网络错误请重试". Unlike cities and areas, provinces is replaced
     * by the entity's own list. An empty list leaves the wheels untouched and the selection at "".
     */
    private void provincedata(Context context) {
        if (mCityDataEntity == null) {
            ToastMessage.showToast(context, "网络错误请重试");
        } else {
            provinces = mCityDataEntity.getData();
            if (provinces.size() > 0) {
                mCurrentProvinceid = provinces.get(0).getId() + "";
                mProvinceID = 0;
                provinceAdapter = new ProvinceAdapter(context, provinces);
                provinceAdapter.setTextSize(TEXTSIZE);
                provinceView.setViewAdapter(provinceAdapter);
                mCurrentProvince = provinces.get(0).getName();
                mCurrentProvinceid = provinces.get(0).getId() + "";
                citydata(mProvinceID, context);
            }
        }

    }

    /**
     * newValue indexes provinces. areas is cleared along with cities so that districts of the
     * previous province are not left behind.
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
        // The city wheel goes back to its first item to match the city name and id taken from
        // index 0 below.
        cityView.setCurrentItem(0);
        if (cities.size() > 0) {
            districtdata(0, context);
            mCurrentCity = cities.get(0).getName();
            mCurrentCityid = cities.get(0).getId() + "";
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
     * fid indexes cities. A city without areas sets the district name and id to "".
     */
    private void districtdata(int fid, Context context) {
        if (areas.size() > 0) {
            areas.clear();
        }
        areas.addAll(cities.get(fid).getArea());
        areaAdapter = new AreaAdapter(context, areas);
        areaAdapter.setTextSize(TEXTSIZE);
        districtView.setViewAdapter(areaAdapter);
        // The district wheel goes back to its first item to match the name and id set from index 0
        // below.
        districtView.setCurrentItem(0);
        if (areas.size() > 0) {
            mCurrentDistrict = areas.get(0).getName();
            mCurrentDistrictid = areas.get(0).getId() + "";
        } else {
            mCurrentDistrict = "";
            mCurrentDistrictid = "";
        }
    }

    /**
     * Sends two independent requests whose replies may arrive in either order. Only the first one
     * (1146, the list cached under "city_data" that initData reads) fills the wheels.
     */
    private void getCity() {
        // Each request sends the app version code as a form parameter and a Bearer token from the
        // "app_token" preference.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1146/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastMessage.showToast(context, "网络错误请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Status "100000" counts as success; any other status shows the
                            // server's "msg" as a toast.
                            if (dataJson.getString("status").equals("100000")) {

                                Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());

                                // The raw reply is cached, so the next initData parses it instead
                                // of going to the network.
                                PreferencesUtils.putString(context, "city_data", response);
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
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1151/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e("GGG" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Success stores the raw reply under "city_data_buxian", the list with
                            // "不限" entries that LocationBuXianChoose reads.
                            if (dataJson.getString("status").equals("100000")) {
                                PreferencesUtils.putString(context, "city_data_buxian", response);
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
     * Receives the same entity that was just saved through PrefsConfig.
     */
    public interface OnSureClickListener {
        void onSureClick(SaveAreaIdEntity entity);
    }
}
