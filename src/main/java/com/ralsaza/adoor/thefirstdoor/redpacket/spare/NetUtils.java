/*
 * Sends form POST requests to the app's server through OkHttpUtils, each to Urls.WEB_SERVER_PATH
 * plus a relative path. Every method adds the app_version form field from appCode and an
 * Authorization Bearer header, using the app_token preference read at call time. Most methods put
 * their parameters into one "data" field, as a JSON string or as a param object's toString(), and
 * hand the response to the caller's callback. init must run before any request, since mContext and
 * appCode are set only there. The map, house and invite requests carry tags and cancel the
 * previous call with the same tag before sending.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddressCodeParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BaseHttpParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HouseLableParam;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求的工具
 */
public class NetUtils {


    /**
     * Set by init and used only to read preferences (the token and the saved city); null until
     * init runs.
     */
    private static Context mContext;
    private static boolean isInit = false;
    /**
     * Version code as a decimal string, sent as app_version on every request; for example version
     * code 42 is sent as "42".
     */
    private static String appCode;

    /**
     * Must be called once before any other method, because every request reads mContext and
     * appCode from here.
     */
    public static void init(Context context) {
        mContext = context;
        isInit = true;
        appCode =String.valueOf( AppUtils.getVersionCode(mContext));
    }


    /**
     * 发送Http请求
     * sendRequest
     */
    public static void requestObject(String url, Map<String, Object> parmas, StringCallback callBack) {
        // Takes Object values, so numbers, booleans and nested values keep their JSON types in the
        // data field instead of being strings.
        JSONObject jsonObject = new JSONObject(parmas);
        // The token is read on each call, so a token stored after login is used by the next
        // request without calling init again.
        String token = PreferencesUtils.getString(mContext, "app_token");
        L.e("NetUtils: "+appCode);
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + url)
                .addParams("data",jsonObject.toString())
                .build()
                .execute(callBack);
    }

    /**
     * 发送Http请求
     * sendRequest
     */
    public static void request(String url, Map<String, String> parmas, CustomStringCallBack callBack) {
        // A null map leaves params empty and the data field is omitted; an empty map still becomes
        // "{}" and is sent.
        String params = "";
        if (parmas != null) {
            JSONObject jsonObject = new JSONObject(parmas);
            params = jsonObject.toString();
        }
        String token = PreferencesUtils.getString(mContext, "app_token");
        PostFormBuilder formBuilder = OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + url);
        if (!TextUtils.isEmpty(params)) {
            formBuilder.addParams("data", params);
        }
        formBuilder.build()
                .execute(callBack);
    }

    /**
     * Posts only app_version and the auth header, with no data field at all.
     */
    public static void request(String url, CustomStringCallBack callBack) {
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + url)
                .build()
                .execute(callBack);
    }

    /**
     * Cancellation tag used only by iniviteBrokerZhiBo.
     */
    private static final Object INIVITE_ZHIBO = "inivite_zhibo";

    /**
     * Posts to the fixed path 1110/android, with the AddressCodeParam's toString() as data.
     */
    public static void getCityIdByName(String proName, String cityName, String areaName, CustomStringCallBack callBack) {
        String token = PreferencesUtils.getString(mContext, "app_token");
        AddressCodeParam param = new AddressCodeParam();

        // A province or area name made only of digits is left unset, so a numeric name such as 12
        // is not sent and only name text reaches the server.
        if (!TextUtils.isDigitsOnly(proName)) {
            param.pro_name = proName;
        }
        if (!TextUtils.isDigitsOnly(areaName)) {
            param.area_name = areaName;
        }
        // The city name is always set, whatever its content.
        param.city_name = cityName;


        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1110/android")
                .addParams("data", param.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Passes empty province and area names, which TextUtils.isDigitsOnly counts as digits-only, so
     * only city_name is set on the param.
     */
    public static void getCityIdByName(String cityName, CustomStringCallBack callBack) {
        getCityIdByName("", cityName, "", callBack);
    }

    /**
     * Sends the house type in a HouseLableParam to 1169/android.
     */
    public static void getHouseProperty(String type, CustomStringCallBack callBack) {
        String token = PreferencesUtils.getString(mContext, "app_token");
        HouseLableParam param = new HouseLableParam();
        param.house_type = type;
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1169/android")
                .addParams("data", param.toString())
                .build()
                .execute(callBack);
    }

    public static void getMapHouseOne(Map<String, String> parmas, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(parmas);
        String token = PreferencesUtils.getString(mContext, "app_token");
        L.e("getMapHouseOne: " + jsonObject.toString());
        // Cancelling the tagged call first leaves at most one 1239 request in flight, so a slow
        // earlier reply cannot follow a newer one.
        OkHttpUtils.getInstance().cancelTag(MAPHOUSEONETAG);
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1239/android")
                .addParams("data", jsonObject.toString())
                .tag(MAPHOUSEONETAG)
                .build()
                .execute(callBack);
    }

    /**
     * Same cancel-then-send pattern as getMapHouseOne, but for 1240/android under its own tag.
     */
    public static void getMapShoppingArea(Map<String, String> parmas, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(parmas);
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.getInstance().cancelTag(MAPHOUSETWOTAG);
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1240/android")
                .addParams("data", jsonObject.toString())
                .tag(MAPHOUSETWOTAG)
                .build()
                .execute(callBack);
    }

    /**
     * Each map request has a distinct tag, so cancelling one kind never cancels the other two.
     */
    private static final String MAPHOUSETHIRDTAG = "MAPHOUSETHIRDTAG";
    private static final String MAPHOUSEONETAG = "MapHouseOneTAg";
    private static final String MAPHOUSETWOTAG = "MapHouseTWOTAg";

    /**
     * Same cancel-then-send pattern for 1241/android, but takes the library's plain
     * StringCallback.
     */
    public static void getMapHouses(Map<String, String> parmas, StringCallback callBack) {
        JSONObject jsonObject = new JSONObject(parmas);
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.getInstance().cancelTag(MAPHOUSETHIRDTAG);
        String url = Urls.WEB_SERVER_PATH + "1241/android";

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(url)
                .addParams("data", jsonObject.toString())
                .tag(MAPHOUSETHIRDTAG)
                .build()
                .execute(callBack);
    }


    /**
     * Cancels any earlier invite call before sending to 1266/android.
     */
    public static void iniviteBrokerZhiBo(Map<String, String> params, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(params);
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.getInstance().cancelTag(INIVITE_ZHIBO);
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1266/android")
                .addParams("data", jsonObject.toString())
                .tag(INIVITE_ZHIBO)
                .build().connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(callBack);
    }

    /**
     * Posts the map search parameters as JSON to 1178/android, without a tag, so earlier calls are
     * not cancelled.
     */
    public static void mapFindHouse(Map<String, String> params, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(params);
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1178/android")
                .addParams("data", jsonObject.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Sends a multipart upload with the file under the form name image; the declared filename is
     * always a.jpg, whatever the file is called.
     */
    public static void subFile(String url, File file, CustomStringCallBack callBack) {
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + url)
                .addFile("image", "a.jpg", file)
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .build()
                .execute(callBack);
    }

    /**
     * Returns the saved his_city preference, or the literal default when none is stored.
     */
    public static String getCity() {
        return PrefsUtils.loadPrefString(mContext, "his_city", "北京");
    }

    /**
     * Generic form of the fixed-path methods, with the caller's path and the param's toString() as
     * data.
     */
    public static void dataRequest(BaseHttpParam param, String url, CustomStringCallBack callBack) {
        String token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + url)
                .addParams("data", param.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Posts the given map as JSON to 1257/android.
     */
    public static void getPersonInfo(Map<String, String> params, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(params);
        String token = PreferencesUtils.getString(mContext, "app_token");

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1257/android")
                .addParams("data", jsonObject.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Posts the given map as JSON to 1249/android.
     */
    public static void getStartImage(Map<String, String> params, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(params);
        String token = PreferencesUtils.getString(mContext, "app_token");

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1249/android")
                .addParams("data", jsonObject.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Posts the given map as JSON to 1328/android.
     */
    public static void mUpdataClik(Map<String, String> params, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(params);
        String token = PreferencesUtils.getString(mContext, "app_token");

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1328/android")
                .addParams("data", jsonObject.toString())
                .build()
                .execute(callBack);
    }

    public static void ExposureCount(Map<String, Object> params, CustomStringCallBack callBack) {
        // Serialised with Gson rather than JSONObject, so values are converted by Gson's rules;
        // json.toString() below returns the same string.
        String json = new Gson().toJson(params);
        String token = PreferencesUtils.getString(mContext, "app_token");

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1329/android")
                .addParams("data", json.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Posts the given map as JSON to 2087/android.
     */
    public static void mapHoustjudge(Map<String, String> params, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(params);
        String token = PreferencesUtils.getString(mContext, "app_token");

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "2087/android")
                .addParams("data", jsonObject.toString())
                .build()
                .execute(callBack);
    }

    /**
     * Takes Object values like requestObject and posts them as JSON to 2840/android.
     */
    public static void mTopicCreate(Map<String, Object> parmas, CustomStringCallBack callBack) {
        JSONObject jsonObject = new JSONObject(parmas);
        String token = PreferencesUtils.getString(mContext, "app_token");

        OkHttpUtils.post()
                .addParams("app_version", appCode)
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "2840/android")
                .addParams("data", jsonObject.toString())
                .build()
                .execute(callBack);
    }

}
