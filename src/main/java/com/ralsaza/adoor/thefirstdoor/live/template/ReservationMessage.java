/*
 * Carries an order notice for the live room chat as persisted message content with four strings:
 * the viewer's nickname, level, avatar URL and a bullet line. No constructor takes the values
 * directly, so instances come only from received UTF-8 JSON bytes or from a Parcel. encode()
 * writes the same four keys back, writeToParcel and the Parcel constructor share one fixed field
 * order, and toString() lists all four values for logging.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A viewer placed an order in the live room (sent by the server).
 */
@MessageTag(value = "Living:OrderMessage", flag = MessageTag.ISPERSISTED)
public class ReservationMessage extends MessageContent {
    private String nickName;
    /**
     * Level is kept as text exactly as received; nothing here parses it as a number.
     */
    private String level;
    private String user_avatar;
    private String bullet_content;

    /**
     * If the bytes fail to parse as JSON, the error is logged and every field is left null instead
     * of construction failing.
     */
    public ReservationMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            nickName = jsonObj.optString("nickName", null);
            level = jsonObj.optString("level", null);
            user_avatar = jsonObj.optString("user_avatar", null);
            bullet_content = jsonObj.optString("bullet_content", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ReservationMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Null fields are omitted from the JSON, and the decoder turns their missing keys back
            // into null.
            jsonObj.put("nickName", nickName);
            jsonObj.put("level", level);
            jsonObj.put("user_avatar", user_avatar);
            jsonObj.put("bullet_content", bullet_content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ReservationMessage", e.toString());
        }
        return null;
    }

    /**
     * Reads nickname, level, avatar, then bullet line, the same order writeToParcel uses; both
     * sides must change together.
     */
    protected ReservationMessage(Parcel in) {
        nickName = ParcelUtils.readFromParcel(in);
        level = ParcelUtils.readFromParcel(in);
        user_avatar = ParcelUtils.readFromParcel(in);
        bullet_content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, user_avatar);
        ParcelUtils.writeToParcel(dest, bullet_content);
    }

    public static final Creator<ReservationMessage> CREATOR = new Creator<ReservationMessage>() {
        @Override
        public ReservationMessage createFromParcel(Parcel source) {
            return new ReservationMessage(source);
        }

        @Override
        public ReservationMessage[] newArray(int size) {
            return new ReservationMessage[size];
        }
    };

    public String getNickName() {
        return nickName;
    }

    public String getLevel() {
        return level;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getBullet_content() {
        return bullet_content;
    }

    @Override
    public String toString() {
        return "ReservationMessage{" +
                "nickName='" + nickName + '\'' +
                ", level='" + level + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", bullet_content='" + bullet_content + '\'' +
                '}';
    }
}
