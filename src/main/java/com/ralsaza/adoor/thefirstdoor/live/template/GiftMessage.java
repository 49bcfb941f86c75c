/*
 * Carries a gift notice as chat message content: a gift type, a thumbnail avatar URL, and the
 * sender's user info inherited from MessageContent. The byte[] constructor and encode() are the
 * UTF-8 JSON wire form. The Parcel constructor, writeToParcel and CREATOR copy the same three
 * values between processes. GiftMessageTemplate reads getThumb_avatar() and getUserInfo() to draw
 * the chat row.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift sent in a live room. The sender's user info travels with it (receivers show its name).
 */
@MessageTag(value = "RC:GiftMsg", flag = MessageTag.ISPERSISTED)
public class GiftMessage extends MessageContent {
    private String type;
    private String thumb_avatar;

    /**
     * Sending side: only the two fields are set here; encode() writes a user object only if user
     * info was set on this object before it runs.
     */
    public GiftMessage(String type, String thumb_avatar) {
        this.type = type;
        this.thumb_avatar = thumb_avatar;
    }

    /**
     * If the JSON is malformed, the exception is only logged and the object is still built. Fields
     * read before the failure keep their values and the rest stay null.
     */
    public GiftMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key gives null through the fallback. This matches encode(), where put with
            // a null value drops the key.
            type = jsonObj.optString("type", null);
            thumb_avatar = jsonObj.optString("thumb_avatar", null);
            // The user object is optional. Without it getUserInfo() stays null and the template
            // shows an empty name.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("GiftMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", type);
            jsonObj.put("thumb_avatar", thumb_avatar);
            // User info is written only when it is set, so a gift without one has no user key at
            // all rather than a null entry.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("GiftMessage", e.toString());
        }
        // Reached only after an exception, so callers get null instead of bytes.
        return null;
    }

    /**
     * Reads type, thumb_avatar, then user info, which is exactly the order writeToParcel writes.
     * Reordering either side shifts every value.
     */
    protected GiftMessage(Parcel in) {
        type = ParcelUtils.readFromParcel(in);
        thumb_avatar = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, thumb_avatar);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Android looks this field up by name to rebuild the message from a Parcel, so it must stay
     * public static and named CREATOR.
     */
    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getThumb_avatar() {
        return thumb_avatar;
    }
}
