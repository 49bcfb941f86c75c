/*
 * Base class for form POST requests to the app server. A subclass supplies resultSuccess and
 * resultError, and getDataByPost sends the request through the zhy OkHttpUtils library and
 * forwards its callback to those two methods. The Context given to the constructor is used on
 * every request to read the app version code and the stored token.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class OkhttpUtils {


    public abstract void resultError(Call call, Exception e, int id); //请求失败

    protected abstract void resultSuccess(String data, int id);  //请求成功

    private Context mContext;

    public OkhttpUtils(Context context) {
        this.mContext = context;
    }

    /**
     * 请求服务器数据
     *
     * @param action 请求地址
     * @param data   请求参数
     */
    public void getDataByPost(String action, String data) {
        // Sends app_version and data as form fields, plus a Bearer Authorization header taken from
        // the "app_token" preference; the URL is Urls.WEB_SERVER_PATH with action appended
        // directly, so action must include any separator it needs.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + action)
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        resultError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        resultSuccess(response, id);
                    }
                });
    }
}
