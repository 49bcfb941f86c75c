/*
 * Decodes and re-encodes an entrust card carrying a price and a commission. The shown code builds
 * it only from JSON bytes or a Parcel. The byte-array constructor and encode share eight
 * snake_case keys, and the Parcel constructor and writeToParcel share one field order. The getters
 * return the decoded strings unchanged, and any of them may be null.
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
 * An entrust card with the commission for the client (sent by the server).
 */
@MessageTag(value = "OD:CallEntrustMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CallEntrustMessage extends MessageContent {
    private String content;
    private String id;
    private String entrust_type;
    private String entrust_type_name;
    private String project_name;
    private String address;
    /**
     * price and commission are strings, not numbers. optString converts numeric JSON values, so
     * 3000 becomes "3000", and no arithmetic is done on them here.
     */
    private String price;
    private String commission;

    /**
     * All eight keys are optional. For example, JSON without commission yields a message whose
     * getCommission returns null while the other seven fields are filled. Invalid JSON is logged
     * and leaves all eight fields null.
     */
    public CallEntrustMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            id = jsonObj.optString("id", null);
            entrust_type = jsonObj.optString("entrust_type", null);
            entrust_type_name = jsonObj.optString("entrust_type_name", null);
            project_name = jsonObj.optString("project_name", null);
            address = jsonObj.optString("address", null);
            price = jsonObj.optString("price", null);
            commission = jsonObj.optString("commission", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CallEntrustMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("id", id);
            jsonObj.put("entrust_type", entrust_type);
            jsonObj.put("entrust_type_name", entrust_type_name);
            jsonObj.put("project_name", project_name);
            jsonObj.put("address", address);
            jsonObj.put("price", price);
            jsonObj.put("commission", commission);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CallEntrustMessage", e.toString());
        }
        return null;
    }

    /**
     * The order is content, id, entrust_type, entrust_type_name, project_name, address, price,
     * commission, matching writeToParcel one to one.
     */
    protected CallEntrustMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        id = ParcelUtils.readFromParcel(in);
        entrust_type = ParcelUtils.readFromParcel(in);
        entrust_type_name = ParcelUtils.readFromParcel(in);
        project_name = ParcelUtils.readFromParcel(in);
        address = ParcelUtils.readFromParcel(in);
        price = ParcelUtils.readFromParcel(in);
        commission = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, entrust_type);
        ParcelUtils.writeToParcel(dest, entrust_type_name);
        ParcelUtils.writeToParcel(dest, project_name);
        ParcelUtils.writeToParcel(dest, address);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, commission);
    }

    /**
     * Must be public, static and named exactly CREATOR for Android's Parcelable machinery to find
     * it.
     */
    public static final Creator<CallEntrustMessage> CREATOR = new Creator<CallEntrustMessage>() {
        @Override
        public CallEntrustMessage createFromParcel(Parcel source) {
            return new CallEntrustMessage(source);
        }

        @Override
        public CallEntrustMessage[] newArray(int size) {
            return new CallEntrustMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getEntrust_type() {
        return entrust_type;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getCommission() {
        return commission;
    }
}
