/*
 * Resolves an IM user id to a display profile and pushes it into the RongIM user-info cache.
 * startEngine answers a fixed set of system ids at once with a built-in name and a portrait URL
 * under AppConstant.IMAGEURL; every other id goes to findUserById, which posts the id to the
 * server and, on a status of 100000, builds the profile, reports it to the registered listener and
 * refreshes the cache. A single shared instance holds the last id, the last profile and the
 * listener, so overlapping lookups overwrite each other's results.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AppUserIdParam;
import com.ralsaza.adoor.thefirstdoor.entity.GetUserInfoEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEngine {

    private static UserInfoEngine instance;
    /**
     * Static and set once; it supplies the version code and stored token for every request.
     */
    private static Context context;
    private UserInfo userInfo;
    private String userid;
    private UserInfoListener mListener;
    private static final int REQUSERINFO = 4234;

    /**
     * Lazily creates the single instance; a context passed on any later call is not used.
     */
    public static UserInfoEngine getInstance(Context mContext) {
        if (instance == null) {
            instance = new UserInfoEngine(mContext);
        }
        return instance;
    }

    private UserInfoEngine(Context mContext) {
        context = mContext;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;

    }

    /**
     * For a known system id the profile is built synchronously and returned; for example "client"
     * yields name 我的客户 and portrait IMAGEURL + "kehu.png". For any other id the request is
     * asynchronous, so the value returned is whatever userInfo held before, possibly null or
     * another user's profile, and the fetched one arrives only through the listener.
     */
    public UserInfo startEngine(String id) {
        setUserid(id);
        if ("onedoor".equals(id)) {
            userInfo = new UserInfo("onedoor", "系统消息", Uri.parse(AppConstant.IMAGEURL + "stream" + ".png"));
            // The cache entry is a new UserInfo copied from the fields just set, so the cached
            // object is separate from the one this engine returns.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else if ("client".equals(id)) {
            userInfo = new UserInfo("client", "我的客户", Uri.parse(AppConstant.IMAGEURL + "kehu" + ".png"));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else if ("entrust".equals(id)) {
            userInfo = new UserInfo("entrust", "委托房源", Uri.parse(AppConstant.IMAGEURL + "weituo_msg" + ".png"));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else if ("call".equals(id)) {
            userInfo = new UserInfo("call", "呼叫经纪人", Uri.parse(AppConstant.IMAGEURL + "invalid" + ".png"));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else if ("liverecord".equals(id)) {
            userInfo = new UserInfo("liverecord", "直播记录", Uri.parse(AppConstant.IMAGEURL + "stream" + ".png"));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else if ("small_msg".equals(id)) {
            userInfo = new UserInfo("small_msg", "赚小钱", Uri.parse(AppConstant.IMAGEURL + "stream" + ".png"));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else if ("greet".equals(id)) {
            userInfo = new UserInfo("greet", "好友通知消息", Uri.parse(AppConstant.IMAGEURL + "stream" + ".png"));
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()),
                    userInfo.getName(), userInfo.getPortraitUri()));
        } else {
            findUserById(id);
        }

        return getUserInfo();
    }

    public void setListener(UserInfoListener listener) {
        this.mListener = listener;
    }

    /**
     * Posts app_version, the id wrapped in AppUserIdParam as data, and a Bearer token read from
     * preferences key app_token; the callback runs later, so userInfo changes after startEngine
     * has returned.
     */
    private void findUserById(String id) {

        AppUserIdParam appUserIdParam = new AppUserIdParam();
        appUserIdParam.setApp_uid(id);

        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addParams("data", appUserIdParam.toString())
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1119/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1119/android", e.toString());
                        // On a transport failure the listener gets null; nothing is reported if no
                        // listener was set.
                        if (mListener != null) {
                            mListener.onResult(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1119/android", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only status 100000 counts as success; any other status ends the
                            // callback without notifying the listener, and a response without
                            // status throws a JSONException that is only printed, also without a
                            // listener call.
                            if (jsonObject.getString("status").equals("100000")) {
                                GetUserInfoEntity getUserInfoEntity = new Gson().fromJson(response, GetUserInfoEntity.class);

                                userInfo = new UserInfo(String.valueOf(getUserInfoEntity.getData().getId()), getUserInfoEntity.getData().getNickname(),
                                        Uri.parse(getUserInfoEntity.getData().getAvatar()));
                                if (mListener != null) {
                                    // The listener runs before the cache refresh below.
                                    mListener.onResult(userInfo);
                                }

                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(getUserInfoEntity.getData().getId()),
                                        getUserInfoEntity.getData().getNickname(), Uri.parse(getUserInfoEntity.getData().getAvatar())));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Callback for network lookups: receives the fetched profile on success or null on a transport
     * error.
     */
    public interface UserInfoListener {
        void onResult(UserInfo info);
    }

}
