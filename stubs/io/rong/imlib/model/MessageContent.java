// Stand-in for RongCloud's io.rong.imlib.model.MessageContent: base of every message payload (encode() to bytes, byte[] constructor to decode).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The user info as {"id","name","portrait"}, or null when none is set. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Mentions (@) are not kept by the stand-in, so there are none to encode. */
    public JSONObject getJsonMentionInfo() {
        return null;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id"), portrait = json.optString("portrait");
        if (TextUtils.isEmpty(id)) return null;
        return new UserInfo(id, json.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }
}
