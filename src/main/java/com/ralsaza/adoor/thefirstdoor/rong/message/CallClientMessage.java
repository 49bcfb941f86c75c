/*
 * Holds a client card that the shown code only ever creates by decoding, either from JSON bytes or
 * from a Parcel, since there is no obtain and no setter. The byte-array constructor and encode
 * share seven snake_case keys, and the Parcel constructor and writeToParcel share one field order.
 * Getters expose the decoded strings to callers, and any of them may return null.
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
 * A promotion card for a client (sent by the server).
 */
@MessageTag(value = "OD:CallClientMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CallClientMessage extends MessageContent {
    private String content;
    private String id;
    private String client_name;
    private String house_type;
    private String house_type_name;
    private String property;
    /**
     * Kept as text. optString turns a JSON number such as 1500 into the string "1500".
     */
    private String price;

    /**
     * Malformed input is logged and yields a message with every field null. Any key absent from
     * the JSON leaves its own field null.
     */
    public CallClientMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            id = jsonObj.optString("id", null);
            client_name = jsonObj.optString("client_name", null);
            house_type = jsonObj.optString("house_type", null);
            house_type_name = jsonObj.optString("house_type_name", null);
            property = jsonObj.optString("property", null);
            price = jsonObj.optString("price", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CallClientMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("id", id);
            jsonObj.put("client_name", client_name);
            jsonObj.put("house_type", house_type);
            jsonObj.put("house_type_name", house_type_name);
            jsonObj.put("property", property);
            jsonObj.put("price", price);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CallClientMessage", e.toString());
        }
        return null;
    }

    /**
     * Must read in the same order writeToParcel writes, so a change to one list needs the same
     * change to the other.
     */
    protected CallClientMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        id = ParcelUtils.readFromParcel(in);
        client_name = ParcelUtils.readFromParcel(in);
        house_type = ParcelUtils.readFromParcel(in);
        house_type_name = ParcelUtils.readFromParcel(in);
        property = ParcelUtils.readFromParcel(in);
        price = ParcelUtils.readFromParcel(in);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, client_name);
        ParcelUtils.writeToParcel(dest, house_type);
        ParcelUtils.writeToParcel(dest, house_type_name);
        ParcelUtils.writeToParcel(dest, property);
        ParcelUtils.writeToParcel(dest, price);
    }

    public static final Creator<CallClientMessage> CREATOR = new Creator<CallClientMessage>() {
        @Override
        public CallClientMessage createFromParcel(Parcel source) {
            return new CallClientMessage(source);
        }

        @Override
        public CallClientMessage[] newArray(int size) {
            return new CallClientMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getHouse_type_name() {
        return house_type_name;
    }

    public String getProperty() {
        return property;
    }

    public String getPrice() {
        return price;
    }
}
