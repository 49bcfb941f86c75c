/*
 * Carries a server system notice as persisted message content holding one string, content. The
 * byte[] constructor and encode() map it to and from UTF-8 JSON. The Parcel constructor and
 * writeToParcel copy it across processes. SystemNewsMessageTemplate shows getContent() as the row
 * text.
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
 * A system notice shown in the live room chat (sent by the server).
 */
@MessageTag(value = "Living:SystemNewsMessage", flag = MessageTag.ISPERSISTED)
public class SystemNewsMessage extends MessageContent {
    private String content;

    public SystemNewsMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key or unparsable JSON leaves content null, and the template then receives
            // null as its text.
            content = jsonObj.optString("content", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("SystemNewsMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content is dropped from the object, giving an empty JSON object that decodes
            // back to null.
            jsonObj.put("content", content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("SystemNewsMessage", e.toString());
        }
        return null;
    }

    protected SystemNewsMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<SystemNewsMessage> CREATOR = new Creator<SystemNewsMessage>() {
        @Override
        public SystemNewsMessage createFromParcel(Parcel source) {
            return new SystemNewsMessage(source);
        }

        @Override
        public SystemNewsMessage[] newArray(int size) {
            return new SystemNewsMessage[size];
        }
    };

    public String getContent() {
        return content;
    }
}
