/*
 * Carries a follow or share notice as persisted message content with six strings: a message text,
 * a type tag, the acting user's nickname, level and avatar, and the bullet line. It can be created
 * with the six-argument constructor, decoded from UTF-8 JSON bytes, or rebuilt from a Parcel.
 * encode() and writeToParcel produce the matching forms. The JSON form uses the same six keys both
 * ways, the Parcel form the same six-value order, and toString() prints every field.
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
 * A follow or share notice in a live room. type is "关注", "QQ", "微信", "朋友圈", "微博" or "抢红包";
 * bullet_content is the line shown as a bullet.
 */
@MessageTag(value = "Living:FollowMessage", flag = MessageTag.ISPERSISTED)
public class SystemMessage extends MessageContent {
    /**
     * Stored separately from bullet_content; both travel in every form.
     */
    private String messagecontent;
    private String type;
    private String nickName;
    private String level;
    private String user_avatar;
    private String bullet_content;

    /**
     * Six positional Strings: text, type, nickname, level, avatar, bullet line. A swapped pair
     * compiles but puts the values in the wrong fields.
     */
    public SystemMessage(String messagecontent, String type, String nickName, String level, String user_avatar, String bullet_content) {
        this.messagecontent = messagecontent;
        this.type = type;
        this.nickName = nickName;
        this.level = level;
        this.user_avatar = user_avatar;
        this.bullet_content = bullet_content;
    }

    /**
     * JSON that fails to parse is logged, leaving all six fields null on an object that is still
     * built.
     */
    public SystemMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            messagecontent = jsonObj.optString("messagecontent", null);
            // Nothing checks type against the known kinds. Any string is kept as is, or null when
            // the key is absent.
            type = jsonObj.optString("type", null);
            nickName = jsonObj.optString("nickName", null);
            level = jsonObj.optString("level", null);
            user_avatar = jsonObj.optString("user_avatar", null);
            bullet_content = jsonObj.optString("bullet_content", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("SystemMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each null field drops its key from the JSON instead of writing null. The decoder
            // maps the missing key back to null, so nulls survive a round trip.
            jsonObj.put("messagecontent", messagecontent);
            jsonObj.put("type", type);
            jsonObj.put("nickName", nickName);
            jsonObj.put("level", level);
            jsonObj.put("user_avatar", user_avatar);
            jsonObj.put("bullet_content", bullet_content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("SystemMessage", e.toString());
        }
        return null;
    }

    /**
     * Reads the six strings in writeToParcel's order. A new field has to go at the same position
     * on both sides.
     */
    protected SystemMessage(Parcel in) {
        messagecontent = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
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
        ParcelUtils.writeToParcel(dest, messagecontent);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, user_avatar);
        ParcelUtils.writeToParcel(dest, bullet_content);
    }

    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };

    public String getMessagecontent() {
        return messagecontent;
    }

    public String getType() {
        return type;
    }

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
        return "SystemMessage{" +
                "messagecontent='" + messagecontent + '\'' +
                ", type='" + type + '\'' +
                ", nickName='" + nickName + '\'' +
                ", level='" + level + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", bullet_content='" + bullet_content + '\'' +
                '}';
    }
}
