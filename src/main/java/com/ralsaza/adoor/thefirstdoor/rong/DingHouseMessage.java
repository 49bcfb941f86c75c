/*
 * IM message content that carries four strings in two forms. encode and the byte[] constructor
 * handle JSON bytes for sending, and writeToParcel and the Parcel constructor handle a Parcel. The
 * tag flags mark it as persisted and counted. Both forms must carry the same four fields.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A room booking sent to the broker in a private chat; the card opens the booking by orderId.
 */
@MessageTag(value = "OD:DingHouseMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class DingHouseMessage extends MessageContent {
    private String userId;
    private String content;
    private String orderId;
    private String extra;

    /**
     * Used by obtain; all fields stay null until set.
     */
    public DingHouseMessage() {
    }

    /**
     * Builds an outgoing message from its four parts, and any of them may be null.
     */
    public static DingHouseMessage obtain(String userId, String content, String orderId, String extra) {
        DingHouseMessage message = new DingHouseMessage();
        message.userId = userId;
        message.content = content;
        message.orderId = orderId;
        message.extra = extra;
        return message;
    }

    public DingHouseMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key decodes to null, so a field left out by encode comes back as null.
            userId = jsonObj.optString("userId", null);
            content = jsonObj.optString("content", null);
            orderId = jsonObj.optString("orderId", null);
            extra = jsonObj.optString("extra", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("DingHouseMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // With a null value, put drops the key, and decoding restores null through optString's
            // default.
            jsonObj.put("userId", userId);
            jsonObj.put("content", content);
            jsonObj.put("orderId", orderId);
            jsonObj.put("extra", extra);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("DingHouseMessage", e.toString());
        }
        // Null is returned only after a logged failure.
        return null;
    }

    /**
     * Reads in the same order writeToParcel writes. Changing one order without the other mixes up
     * the fields.
     */
    protected DingHouseMessage(Parcel in) {
        userId = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        orderId = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, extra);
    }

    /**
     * The Parcel framework rebuilds the message through this creator and the Parcel constructor.
     */
    public static final Creator<DingHouseMessage> CREATOR = new Creator<DingHouseMessage>() {
        @Override
        public DingHouseMessage createFromParcel(Parcel source) {
            return new DingHouseMessage(source);
        }

        @Override
        public DingHouseMessage[] newArray(int size) {
            return new DingHouseMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }
}
