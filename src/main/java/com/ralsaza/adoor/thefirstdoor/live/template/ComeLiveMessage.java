/*
 * Rong IM content for a room-entry notice: content text, nickname, level and icon url, all
 * strings. The four-argument constructor builds it for sending. encode and the byte[] constructor
 * map it to and from UTF-8 JSON under matching keys. writeToParcel and the Parcel constructor,
 * reached through CREATOR, pass the same four fields in one fixed order, so the two sides change
 * together.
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
 * A viewer entered the live room ("来看房了"), with name, level and avatar.
 */
@MessageTag(value = "Living:TipMessage", flag = MessageTag.ISPERSISTED)
public class ComeLiveMessage extends MessageContent {
    private String content;
    private String nickName;
    private String level;
    private String iconUrl;

    public ComeLiveMessage(String content, String nickName, String level, String iconUrl) {
        this.content = content;
        this.nickName = nickName;
        this.level = level;
        this.iconUrl = iconUrl;
    }

    public ComeLiveMessage(byte[] data) {
        // Unreadable bytes or bad JSON are only logged, so the object still exists with all four
        // fields null.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // The null fallback keeps a missing key null rather than a string, matching what
            // encode leaves out.
            content = jsonObj.optString("content", null);
            nickName = jsonObj.optString("nickName", null);
            level = jsonObj.optString("level", null);
            iconUrl = jsonObj.optString("iconUrl", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ComeLiveMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Null values remove their key, so a field that was never set doesn't appear in the
            // JSON at all.
            jsonObj.put("content", content);
            jsonObj.put("nickName", nickName);
            jsonObj.put("level", level);
            jsonObj.put("iconUrl", iconUrl);
            // On failure this falls through to the final return null.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ComeLiveMessage", e.toString());
        }
        return null;
    }

    protected ComeLiveMessage(Parcel in) {
        // Reads content, nickName, level, iconUrl, the same order writeToParcel writes them in;
        // any mismatch would swap field values.
        content = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        level = ParcelUtils.readFromParcel(in);
        iconUrl = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, iconUrl);
    }

    public static final Creator<ComeLiveMessage> CREATOR = new Creator<ComeLiveMessage>() {
        @Override
        public ComeLiveMessage createFromParcel(Parcel source) {
            return new ComeLiveMessage(source);
        }

        @Override
        public ComeLiveMessage[] newArray(int size) {
            return new ComeLiveMessage[size];
        }
    };

    public String getNickName() {
        return nickName;
    }

    public String getLevel() {
        return level;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
