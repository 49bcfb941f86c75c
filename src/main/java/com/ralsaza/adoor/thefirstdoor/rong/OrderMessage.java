/*
 * Carries a booking result as a custom IM message in two forms. For the wire, encode writes a
 * UTF-8 JSON object and the byte-array constructor reads it back. Inside the app, writeToParcel
 * and the Parcel constructor pass the same four strings through an Android Parcel. Messages to
 * send are built with obtain. The JSON keys must match between encode and the byte-array
 * constructor, and the field order must match between writeToParcel and the Parcel constructor, so
 * each pair changes together.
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
 * A room booking result sent in a private chat; the card opens the order by orderId.
 */
@MessageTag(value = "OD:OrderMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class OrderMessage extends MessageContent {
    private String userId;
    private String content;
    private String orderId;
    private String extra;

    /**
     * Private, so a message to send can only be built through obtain.
     */
    private OrderMessage() {
    }

    public static OrderMessage obtain(String userId, String content, String orderId, String extra) {
        OrderMessage message = new OrderMessage();
        message.userId = userId;
        message.content = content;
        message.orderId = orderId;
        message.extra = extra;
        return message;
    }

    /**
     * Invalid JSON is only logged and leaves every field null, so the caller gets an empty message
     * instead of an exception. Valid JSON that lacks a key leaves just that field null.
     */
    public OrderMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            userId = jsonObj.optString("userId", null);
            content = jsonObj.optString("content", null);
            orderId = jsonObj.optString("orderId", null);
            extra = jsonObj.optString("extra", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("OrderMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", userId);
            jsonObj.put("content", content);
            jsonObj.put("orderId", orderId);
            jsonObj.put("extra", extra);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("OrderMessage", e.toString());
        }
        return null;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Swapping a line on
     * either side would put values into the wrong fields.
     */
    protected OrderMessage(Parcel in) {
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

    public static final Creator<OrderMessage> CREATOR = new Creator<OrderMessage>() {
        @Override
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int size) {
            return new OrderMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "OrderMessage{" +
                "userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", orderId='" + orderId + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
