package com.ralsaza.adoor.thefirstdoor.live.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

/**
 * Base of the older live screens (ZegoAVKit): onCreate sets the layout (none for 0: the screen
 * builds its views in initViews), then runs initExtraData, initVariables, initViews and doBusiness
 * in that order. Also the backend requests they make.
 */
public abstract class AbsShowActivity extends AppCompatActivity {

    protected Handler mHandler = new Handler();

    protected abstract int getContentViewLayout();

    /** Reads the extras (savedInstanceState null) or the state saved before a recreation. */
    protected abstract void initExtraData(Bundle savedInstanceState);

    protected abstract void initVariables(Bundle savedInstanceState);

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void doBusiness(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getContentViewLayout();
        if (layout != 0) {
            setContentView(layout);
        }
        initExtraData(savedInstanceState);
        initVariables(savedInstanceState);
        initViews(savedInstanceState);
        doBusiness(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Posts data (the request's json) to backend endpoint code, e.g. "1016/android". */
    protected void getData(String code, String data, StringCallback callback) {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("data", data)
                .build()
                .execute(callback);
    }

    /** Uploads a recorded clip of live live_record_id: is_last "true" for the last part, timer its length. */
    protected void getData(String code, String name, File file, String is_last, int live_record_id, String timer,
                           StringCallback callback) {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("is_last", is_last)
                .addParams("live_record_id", String.valueOf(live_record_id))
                .addParams("timer", timer)
                .addFile("image", name, file)
                .build()
                .execute(callback);
    }
}
