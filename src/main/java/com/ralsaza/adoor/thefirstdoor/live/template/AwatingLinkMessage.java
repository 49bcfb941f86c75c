/*
 * Rong IM message content carrying five strings: a viewer's avatar, level, nickname, content and
 * sex. It travels in two forms that must stay in step. encode and the byte[] constructor map it to
 * UTF-8 JSON under matching keys, while writeToParcel and the Parcel constructor, reached through
 * CREATOR, pass the fields in one fixed order.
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
 * A viewer is waiting to be linked: the head shown in a waiting slot.
 */
@MessageTag(value = "Living:SponsorMicViewNoticeMessage", flag = MessageTag.STATUS)
public class AwatingLinkMessage extends MessageContent {
    private String user_avatar;
    private String level;
    private String nickName;
    private String content;
    private String sex;

    public AwatingLinkMessage(byte[] data) {
        // Unreadable bytes or bad JSON are only logged, so the message is still created, with
        // every field null.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // The null fallback keeps an absent key null instead of turning it into a string.
            user_avatar = jsonObj.optString("user_avatar", null);
            level = jsonObj.optString("level", null);
            nickName = jsonObj.optString("nickName", null);
            content = jsonObj.optString("content", null);
            sex = jsonObj.optString("sex", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("AwatingLinkMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Putting a null value removes the key, so unset fields are left out of the JSON and
            // decode back to null.
            jsonObj.put("user_avatar", user_avatar);
            jsonObj.put("level", level);
            jsonObj.put("nickName", nickName);
            jsonObj.put("content", content);
            jsonObj.put("sex", sex);
            // On failure this falls through to the final return null.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("AwatingLinkMessage", e.toString());
        }
        return null;
    }

    protected AwatingLinkMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes; reordering either side would shift
        // values into the wrong fields.
        user_avatar = ParcelUtils.readFromParcel(in);
        level = ParcelUtils.readFromParcel(in);
        nickName = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        sex = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the one the Parcel constructor relies on: avatar, level, nickname,
        // content, sex.
        ParcelUtils.writeToParcel(dest, user_avatar);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, sex);
    }

    public static final Creator<AwatingLinkMessage> CREATOR = new Creator<AwatingLinkMessage>() {
        @Override
        public AwatingLinkMessage createFromParcel(Parcel source) {
            return new AwatingLinkMessage(source);
        }

        @Override
        public AwatingLinkMessage[] newArray(int size) {
            return new AwatingLinkMessage[size];
        }
    };

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getSex() {
        return sex;
    }
}
