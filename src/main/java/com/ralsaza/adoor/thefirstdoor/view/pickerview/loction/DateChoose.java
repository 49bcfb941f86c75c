/*
 * Shows a full-screen popup with two wheel pickers and fills the first wheel with a list of
 * strings. The strings come from a DateEntity, parsed either from a cached preference or from a
 * POST response. showPop must run first, because it creates the views that initData, provincedata,
 * onChanged and onClick use. onChanged tracks the chosen name, and the save button writes it to
 * tvArea, stores a SaveAreaIdEntity through PrefsConfig and passes the same entity to the
 * listener. While the popup is open, the host window is dimmed to alpha 0.5, and it is set back to
 * 1 when either button is pressed.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.ralsaza.adoor.thefirstdoor.entity.DateEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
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

public class DateChoose implements View.OnClickListener, OnWheelChangedListener {


    /**
     * Font size handed to the wheel adapter in provincedata.
     */
    private final int TEXTSIZE = 14;
    private WheelView provinceView, cityView;
    private TextView btnSave, cancle;
    private CitysAdapter citysAdapter;
    private String mCurrentProvince = "";
    private String mCurrentCity = "";
    private int mProvinceID, mcityID;
    private String mCurrentProvinceid = "";
    private String mCurrentCityid = "";
    private PopupWindow popwin;
    private View popview;
    private TextView tvArea;
    private Context context;
    private Window window;
    private OnSureClickListener mListener;
    private DateAdapter provinceAdapter;
    private DateEntity mCityDataEntity;
    private String data;
    private boolean dataLoaded = false;
    List<String> provinceList = new ArrayList<>();
    List<DateEntity> cityList = new ArrayList<>();
    String appCode = "";
    String token = "";
    private int wheelChanged = 0;

    /**
     * The version code and saved token are read once here; window is the host window whose alpha
     * backgroundAlpha changes.
     */
    public DateChoose(Context context, TextView tvArea, Window window) {
        this.context = context;
        this.tvArea = tvArea;
        this.window = window;
        appCode = String.valueOf(AppUtils.getVersionCode(context));
        token = PreferencesUtils.getString(context, "app_token");
    }

    /**
     * The views are inflated and the popup is shown before initData runs, so provincedata can
     * attach its adapter to a wheel that already exists; only then is the background dimmed.
     */
    public void showPop() {
        popview = LayoutInflater.from(context).inflate(R.layout.date_popup, null);
        provinceView = (WheelView) popview.findViewById(R.id.provinceView);
        cityView = (WheelView) popview.findViewById(R.id.cityView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);
        provinceView.setVisibleItems(7);
        cityView.setVisibleItems(7);
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 显示弹出窗

        popwin.setTouchable(true);
        // A non-null background drawable lets PopupWindow handle outside touches and the back key;
        // a fully transparent one keeps the popup content as the only visible part.
        popwin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Both offsets are MATCH_PARENT, which is -1, so the popup sits at the bottom of the
        // anchor's window shifted by one pixel in x and y.
        popwin.showAtLocation(tvArea, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        initData();
        backgroundAlpha(0.5f);
    }

    /**
     * alpha is set on the host window's attributes: 0.5 dims it while the popup is open and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * The cached "city_data" preference is used first; if it is empty, getCity fetches the data
     * asynchronously and fills the wheel only when a successful response arrives.
     */
    private void initData() {
        data = PreferencesUtils.getString(context, "city_data");

        if (!TextUtil.isEmpty(data)) {
            dataLoaded = true;
            mCityDataEntity = new Gson().fromJson(data, DateEntity.class);
            provincedata(context);
        } else {
            getCity();
        }
    }

    private void updateCitys() {
        provinceView.getCurrentItem();
        if (provinceList.size() <= 0) {
            cityList.clear();
        }
    }

    private void updateAreas() {
        cityView.getCurrentItem();
    }

    public void setOnSureClickListener(OnSureClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View view) {
        // The save and cancel buttons are told apart by view id; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.time_popop_cancle:
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.btn_save:
                // The label uses the names tracked by provincedata and onChanged; if no data was
                // ever loaded, both are "" and the label becomes a single space.
                tvArea.setText(mCurrentProvince + " " + mCurrentCity);
                if (provinceList.size() > 0) {
                    // The stored id is the display string at the wheel's current index. The size
                    // checks keep the previous value (initially "") when a list is empty, rather
                    // than indexing into it.
                    mCurrentProvinceid = "" + provinceList.get(provinceView.getCurrentItem()).toString();
                }
                if (cityList.size() > 0) {
                    mCurrentCityid = "" + cityList.get(cityView.getCurrentItem()).toString();
                }
                SaveAreaIdEntity saveAreaIdEntity = new SaveAreaIdEntity();
                saveAreaIdEntity.proId = mCurrentProvinceid;
                saveAreaIdEntity.cityId = mCurrentCityid;
                // The entity is persisted before the popup closes, and the listener then receives
                // that same instance.
                PrefsConfig.saveAreaId(context, saveAreaIdEntity);
                popwin.dismiss();
                backgroundAlpha(1f);
                if (mListener != null) {
                    mListener.onSureClick(saveAreaIdEntity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is used directly as an index, so it relies on provinceList being the list that
        // backs the current adapter.
        wheelChanged = 1;
        if (wheel == provinceView) {
            mCurrentProvince = provinceList.get(newValue).toString();
            mProvinceID = newValue;
            updateCitys();
        }
        if (wheel == cityView) {
            mCurrentCity = cityList.get(newValue).toString();
        }
    }

    /**
     * A null entity only shows the error toast. Otherwise provinceList is replaced by the entity's
     * data, copied into an array for DateAdapter, and the first entry becomes the current name. An
     * empty list leaves the wheel without an adapter and the current name unchanged.
     */
    private void provincedata(Context context) {
        if (mCityDataEntity == null) {
            ToastMessage.showToast(context, "网络错误请重试");
        } else {
            provinceList = mCityDataEntity.getData();
            if (provinceList.size() > 0) {
                provinceAdapter = new DateAdapter(context, provinceList.toArray(new String[provinceList.size()]));
                provinceAdapter.setTextSize(TEXTSIZE);
                provinceView.setViewAdapter(provinceAdapter);
                mCurrentProvince = provinceList.get(0).toString();
            }
        }
    }

    /**
     * Sends a POST with the app version and a Bearer token to the "1252/android" path. Only status
     * "100000" counts as success: the raw response is cached under "city_data_buxian" and parsed
     * the same way as the cached path. Other statuses show the server's msg, and network or JSON
     * failures show the fixed error toast.
     */
    private void getCity() {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1252/android")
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
                            if (dataJson.getString("status").equals("100000")) {
                                PreferencesUtils.putString(context, "city_data_buxian", response);
                                dataLoaded = true;
                                mCityDataEntity = new Gson().fromJson(response, DateEntity.class);
                                provincedata(context);
                            } else {
                                ToastMessage.showToast(context, dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastMessage.showToast(context, "网络错误请重试");
                        }
                    }
                });
    }

    /**
     * Callback fired after a save, with the ids just persisted.
     */
    public interface OnSureClickListener {
        void onSureClick(SaveAreaIdEntity saveAreaIdEntity);
    }
}
