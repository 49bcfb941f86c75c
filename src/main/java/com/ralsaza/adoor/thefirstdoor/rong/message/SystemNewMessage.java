/*
 * Converts a system notice of three strings between UTF-8 JSON for Rong IM and Android Parcels.
 * The byte[] constructor reads content, obj_type and obj_id, and encode writes the same keys. The
 * Parcel constructor and writeToParcel keep one fixed field order, content then obj_type then
 * obj_id, and both must stay aligned when a field is added. The tag flags ask the SDK to store the
 * message and count it as unread.
 */
package com.ralsaza.adoor.thefirstdoor.rong.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system notice; obj_type ("news", "live", "info", "column") and obj_id say what it opens.
 */
@MessageTag(value = "OD:SystemNewMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemNewMessage extends MessageContent {
    private String content;
    private String obj_type;
    private String obj_id;

    /**
     * An obj_id sent as a JSON number, such as 7, becomes the string "7", so getObj_id returns
     * text or null. Malformed JSON is logged and leaves all three fields null.
     */
    public SystemNewMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            obj_type = jsonObj.optString("obj_type", null);
            obj_id = jsonObj.optString("obj_id", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("SystemNewMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        // put drops null fields, so a decoded message that lacked obj_type re-encodes without that
        // key.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("obj_type", obj_type);
            jsonObj.put("obj_id", obj_id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("SystemNewMessage", e.toString());
        }
        return null;
    }

    protected SystemNewMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        obj_type = ParcelUtils.readFromParcel(in);
        obj_id = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, obj_type);
        ParcelUtils.writeToParcel(dest, obj_id);
    }

    public static final Creator<SystemNewMessage> CREATOR = new Creator<SystemNewMessage>() {
        @Override
        public SystemNewMessage createFromParcel(Parcel source) {
            return new SystemNewMessage(source);
        }

        @Override
        public SystemNewMessage[] newArray(int size) {
            return new SystemNewMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getObj_type() {
        return obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }
}
