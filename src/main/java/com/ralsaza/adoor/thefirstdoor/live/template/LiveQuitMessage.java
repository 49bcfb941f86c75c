/*
 * Carries a viewer-left notice as status-flagged message content: the audience count and an
 * optional LiveHeadMessage.AvatarBean. The byte[] constructor and encode() map these to and from
 * UTF-8 JSON, handing the avatar to AvatarBean's JSONObject constructor and its toJson(). The
 * Parcel constructor and writeToParcel carry the same two values in a fixed order.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.os.Parcel;
import android.util.Log;

import com.ralsaza.adoor.thefirstdoor.live.LiveHeadMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A viewer left the live room: the new audience count and the viewer's head.
 */
@MessageTag(value = "live:quit:audience", flag = MessageTag.STATUS)
public class LiveQuitMessage extends MessageContent {
    private int audience;
    private LiveHeadMessage.AvatarBean avatar;

    public LiveQuitMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing or non-numeric count decodes as 0, which cannot be told apart from an
            // empty room.
            audience = jsonObj.optInt("audience");
            // optJSONObject is null both when the key is missing and when it holds a non-object.
            // Only a real object is parsed; otherwise avatar stays null.
            if (jsonObj.optJSONObject("avatar") != null) {
                avatar = new LiveHeadMessage.AvatarBean(jsonObj.getJSONObject("avatar"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveQuitMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("audience", audience);
            // A null avatar leaves the key out, and the decoder above reads that back as null.
            if (avatar != null) {
                jsonObj.put("avatar", avatar.toJson());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveQuitMessage", e.toString());
        }
        return null;
    }

    /**
     * Reads the int first and then the avatar, mirroring writeToParcel.
     */
    protected LiveQuitMessage(Parcel in) {
        audience = ParcelUtils.readIntFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in, LiveHeadMessage.AvatarBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, audience);
        ParcelUtils.writeToParcel(dest, avatar);
    }

    public static final Creator<LiveQuitMessage> CREATOR = new Creator<LiveQuitMessage>() {
        @Override
        public LiveQuitMessage createFromParcel(Parcel source) {
            return new LiveQuitMessage(source);
        }

        @Override
        public LiveQuitMessage[] newArray(int size) {
            return new LiveQuitMessage[size];
        }
    };

    public int getAudience() {
        return audience;
    }

    public LiveHeadMessage.AvatarBean getAvatar() {
        return avatar;
    }
}
