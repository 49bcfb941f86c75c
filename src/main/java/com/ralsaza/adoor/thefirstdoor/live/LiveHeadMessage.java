/*
 * Carries the chat-room status message for a viewer joining: the audience count and an optional
 * viewer avatar. The same two fields are stored in two ways. The IM kit uses JSON in UTF-8 (the
 * byte constructor and encode), and the Parcel constructor and writeToParcel pass them between
 * Android components, which must read and write in the same order.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A viewer joined the live room: the new audience count and the viewer's head.
 */
@MessageTag(value = "live:join:audience", flag = MessageTag.STATUS)
public class LiveHeadMessage extends MessageContent {
    private int audience;
    private AvatarBean avatar;

    public LiveHeadMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // optInt gives 0 when "audience" is missing. On malformed JSON the error is only
            // logged, so audience stays 0 and avatar stays null.
            audience = jsonObj.optInt("audience");
            if (jsonObj.optJSONObject("avatar") != null) {
                avatar = new AvatarBean(jsonObj.getJSONObject("avatar"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveHeadMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("audience", audience);
            if (avatar != null) {
                jsonObj.put("avatar", avatar.toJson());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveHeadMessage", e.toString());
        }
        // null is returned only when the JSON building or the encoding failed.
        return null;
    }

    protected LiveHeadMessage(Parcel in) {
        // The read order (audience, then avatar) must match writeToParcel.
        audience = ParcelUtils.readIntFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in, AvatarBean.class);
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

    public static final Creator<LiveHeadMessage> CREATOR = new Creator<LiveHeadMessage>() {
        @Override
        public LiveHeadMessage createFromParcel(Parcel source) {
            return new LiveHeadMessage(source);
        }

        @Override
        public LiveHeadMessage[] newArray(int size) {
            return new LiveHeadMessage[size];
        }
    };

    public int getAudience() {
        return audience;
    }

    public AvatarBean getAvatar() {
        return avatar;
    }

    /**
     * One viewer head: the same bean the watcher list (endpoint 1108) is read into with Gson.
     */
    public static class AvatarBean implements Parcelable {
        private int id;
        private String nickname;
        private String avatar;

        public AvatarBean(JSONObject jsonObj) {
            id = jsonObj.optInt("id");
            // The null fallback keeps a missing key as null, not as an empty string.
            nickname = jsonObj.optString("nickname", null);
            avatar = jsonObj.optString("avatar", null);
        }

        public JSONObject toJson() throws JSONException {
            // On Android, putting a null value removes the key, so a null nickname or avatar is
            // left out and reads back as null.
            return new JSONObject().put("id", id).put("nickname", nickname).put("avatar", avatar);
        }

        protected AvatarBean(Parcel in) {
            // The field order id, nickname, avatar must match writeToParcel.
            id = in.readInt();
            nickname = in.readString();
            avatar = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(nickname);
            dest.writeString(avatar);
        }

        public static final Creator<AvatarBean> CREATOR = new Creator<AvatarBean>() {
            @Override
            public AvatarBean createFromParcel(Parcel source) {
                return new AvatarBean(source);
            }

            @Override
            public AvatarBean[] newArray(int size) {
                return new AvatarBean[size];
            }
        };
    }
}
