// Stand-in for the UMeng share SDK's sign-in: WeChat answers with the identity in the system property
// "thefirstdoor.wechat.identity" (a JSON object of the profile fields, e.g. openid, unionid, access_token,
// name, nickname, iconurl, profile_image_url, sex, gender), or cancels when it is unset; other platforms cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    public static final String IDENTITY_PROPERTY = "thefirstdoor.wechat.identity";
    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> mAuthorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return mAuthorized.contains(platform);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_AUTHORIZE, identity(platform), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, identity(platform), listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap(), listener);
    }

    /** Answers go straight to the listeners, so there is nothing to pick up here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // onStart, then onComplete with data, or onCancel when there is none; reported on the main thread.
    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data, final UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null && action != UMAuthListener.ACTION_DELETE) mAuthorized.add(platform);
                if (action == UMAuthListener.ACTION_DELETE) mAuthorized.remove(platform);
                if (listener == null) return;
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }

    private static Map<String, String> identity(SHARE_MEDIA platform) {
        String json = System.getProperty(IDENTITY_PROPERTY);
        if (platform != SHARE_MEDIA.WEIXIN || json == null || json.trim().isEmpty()) return null;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> data = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, object.optString(key));
            }
            return data;
        } catch (JSONException e) {
            return null;
        }
    }
}
