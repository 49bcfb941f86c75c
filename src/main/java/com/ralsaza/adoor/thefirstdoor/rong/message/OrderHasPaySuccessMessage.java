/*
 * Carries an order payment notice made of three strings. It is built locally through obtain for
 * sending, and rebuilt from UTF-8 JSON or from a Parcel when received or passed between
 * components. encode and the byte[] constructor share the keys content, orderId and type, and
 * writeToParcel and the Parcel constructor share one field order.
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
 * Tells the broker that the deposit of an order was paid.
 */
@MessageTag(value = "OD:PaySuccessMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class OrderHasPaySuccessMessage extends MessageContent {
    private String content;
    private String orderId;
    private String type;

    private OrderHasPaySuccessMessage() {
    }

    /**
     * Factory for outgoing messages; the private no-argument constructor is called from here, and
     * the three arguments are stored as given. A null argument is left out of the encoded JSON,
     * because put with a null value removes the key, and it decodes back as null.
     */
    public static OrderHasPaySuccessMessage obtain(String content, String orderId, String type) {
        OrderHasPaySuccessMessage message = new OrderHasPaySuccessMessage();
        message.content = content;
        message.orderId = orderId;
        message.type = type;
        return message;
    }

    /**
     * A numeric orderId such as 1024 is read as the string "1024", and a missing key gives null.
     * Malformed JSON is logged and leaves all three fields null.
     */
    public OrderHasPaySuccessMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            orderId = jsonObj.optString("orderId", null);
            type = jsonObj.optString("type", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("OrderHasPaySuccessMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("orderId", orderId);
            jsonObj.put("type", type);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("OrderHasPaySuccessMessage", e.toString());
        }
        return null;
    }

    protected OrderHasPaySuccessMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        orderId = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, type);
    }

    public static final Creator<OrderHasPaySuccessMessage> CREATOR = new Creator<OrderHasPaySuccessMessage>() {
        @Override
        public OrderHasPaySuccessMessage createFromParcel(Parcel source) {
            return new OrderHasPaySuccessMessage(source);
        }

        @Override
        public OrderHasPaySuccessMessage[] newArray(int size) {
            return new OrderHasPaySuccessMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }
}
