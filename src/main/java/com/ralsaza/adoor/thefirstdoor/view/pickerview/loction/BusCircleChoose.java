/*
 * Shows a full-screen popup with one wheel of business circles for the district id stored under
 * "disId", and dims the host window while the popup is open. showPop inflates the views and starts
 * a POST request. Only a successful response fills circleList and sets the wheel adapter, through
 * showBusCircles. onChanged keeps the selected name and id in step with the wheel. Save writes the
 * name to the anchor TextView and stores the id under "business_circles_id". Save and cancel both
 * dismiss the popup and restore the window's alpha to 1.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddBusCircleParams;
import com.ralsaza.adoor.thefirstdoor.entity.AddBusCircleEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BusCircleChoose implements View.OnClickListener,OnWheelChangedListener{

    private View popview;
    private PopupWindow popwin;

    private String data;
    /**
     * An empty string means nothing has been chosen yet; Save tests for it.
     */
    private String mCurrentCircle = "";
    private String mCurrentCircleId = "";
    private WheelView circleView;
    private TextView btnSave,cancle;
    private BusCircleAdapter circleAdapter;
    private Context context;
    /**
     * Text size handed to the wheel adapter.
     */
    private final int TEXTSIZE = 14;
    private int mCircleIndex;
    private Window window;
    private boolean flage = false;
    private  TextView tvArea;
    private OnSureClickListener mListener;
    public interface OnSureClickListener {
        void onSureClick(SaveAreaIdEntity s);
    }

    /**
     * Replaced as a whole by showBusCircles. The wheel indexes this list, so it must be the list
     * the adapter was built from.
     */
    List<AddBusCircleEntity.DataBean> circleList = new ArrayList<>();
    private AddBusCircleEntity mBusCircleEntity;
    String appCode = "";
    String token = "";
    /**
     * window is the host window that gets dimmed; tv_area anchors the popup and shows the chosen
     * name.
     */
    public BusCircleChoose(Context context, TextView tv_area, Window window) {
        this.context = context;
        this.tvArea = tv_area;
        this.window = window;
        // These are read once here, while getBusCircles reads the version and token again for each
        // request.
        appCode = String.valueOf(AppUtils.getVersionCode(context));
        token = PreferencesUtils.getString(context, "app_token");
    }

    public void showPop() {
        popview = LayoutInflater.from(context).inflate(R.layout.buscircle_popup, null);
        circleView = (WheelView) popview.findViewById(R.id.provinceView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);
        // This only starts the request. Until a successful response arrives the wheel has no
        // adapter, and Save sees an empty id.
        getBusCircles();
        circleView.setVisibleItems(7);
        circleView.addChangingListener(this);
        // The popup fills the screen, so its own layout decides where the wheel sits.
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setTouchable(true);
        // A fully transparent background lets the dimmed host window show through.
        popwin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popwin.showAtLocation(tvArea, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        // Dims the host window to half opacity; every dismiss path sets it back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the host window's layout params and applies them again; it takes effect
     * only through setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.time_popop_cancle:
                popwin.dismiss();
                backgroundAlpha(1f);
                break;

            case R.id.btn_save:
                // The id stays empty if no response has loaded or the loaded list was empty, so
                // the anchor then shows the "请选择" prompt.
                if ("".equals(mCurrentCircleId)) {
                    tvArea.setText("请选择");
                }
                else {
                    tvArea.setText(mCurrentCircle);
                    // Reads the id again from the wheel's current item. This is safe to index,
                    // because a non-empty id means showBusCircles loaded a non-empty list.
                    mCurrentCircleId = circleList.get(circleView.getCurrentItem()).getId()+"";
                    PreferencesUtils.putString(context,"business_circles_id",mCurrentCircleId);
                }
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
            default:
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 当滚动的时候更新地区
        wheelChanged=1;
        if (wheel == circleView) {
            // newValue indexes circleList, which must be the same list the adapter was built from.
            mCurrentCircle = circleList.get(newValue).getName();
            mCurrentCircleId = circleList.get(newValue).getId()+"";
            mCircleIndex = newValue;
        }
    }

    private int wheelChanged = 0;
    /**
     * A null entity means no successful parse, so a toast is shown instead. A non-empty list
     * becomes the wheel's data and its first entry becomes the selection. An empty list leaves the
     * wheel and the selection as they were.
     */
    private  void showBusCircles(Context context){

        if (mBusCircleEntity == null){
            ToastMessage.showToast(context,"网络错误请重试");
        }
        else{
            circleList = mBusCircleEntity.getData();
            if (circleList.size() > 0) {
                mCurrentCircleId = circleList.get(0).getId()+"";
                mCircleIndex = 0;
                circleAdapter = new BusCircleAdapter(context,circleList);
                circleAdapter.setTextSize(TEXTSIZE);
                // Setting the adapter is what puts the items on the wheel; onChanged then resolves
                // indexes against the same circleList.
                circleView.setViewAdapter(circleAdapter);
                mCurrentCircle = circleList.get(0).getName();
                mCurrentCircleId = circleList.get(0).getId()+"";
            }
        }


    }

    /**
     * "disId" must hold an integer string. Integer.valueOf throws NumberFormatException otherwise,
     * including for the empty default.
     */
    private void getBusCircles(){
        AddBusCircleParams addBusCircleParams = new AddBusCircleParams();
        addBusCircleParams.setId(Integer.valueOf(PrefsUtils.loadPrefString(context,"disId","")));
        // Sends app_version and the serialized params as form fields, with the stored token as a
        // Bearer Authorization header, to the "1219/android" path.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization" , "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .addParams("data", addBusCircleParams.toString())
                .url(Urls.WEB_SERVER_PATH+"1219/android")
                .build()
                .execute(new StringCallback() {
                    // On failure a message is shown and the wheel keeps whatever it had.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastMessage.showToast(context,"网络错误请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1219/android",response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Status "100000" means success. Any other status shows the server's
                            // msg. A missing key throws JSONException, which is only printed, so
                            // nothing changes on screen.
                            if (dataJson.getString("status").equals("100000")){
                                // The same response text is parsed a second time with Gson into
                                // the typed entity.
                                mBusCircleEntity = new Gson().fromJson(response, AddBusCircleEntity.class);
                                showBusCircles(context);
                            }else{
                                ToastMessage.showToast(context,dataJson.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
