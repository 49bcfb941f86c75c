/*
 * Carries a two-field notice between the UTF-8 JSON payload used by the Rong IM SDK and Android's
 * Parcel form. The byte[] constructor parses content and broker_accept_entrusts_id, and encode
 * writes the same two keys back, so decoding an encoded message restores both fields. The Parcel
 * constructor and writeToParcel move the same fields in the same order, and CREATOR hands the
 * Parcel constructor to Android. The ISPERSISTED and ISCOUNTED flags in the tag ask the SDK to
 * store the message and count it as unread.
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
 * A notice about an accepted entrust (sent by the server).
 */
@MessageTag(value = "OD:EntrustNotifyMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class EntrustNotifyMessage extends MessageContent {
    private String content;
    private String broker_accept_entrusts_id;

    /**
     * A missing key leaves its field null, and a numeric value such as 42 comes back as the string
     * "42". On malformed JSON the error is logged, and the object is still created with null
     * fields instead of failing.
     */
    public EntrustNotifyMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            broker_accept_entrusts_id = jsonObj.optString("broker_accept_entrusts_id", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("EntrustNotifyMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("broker_accept_entrusts_id", broker_accept_entrusts_id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("EntrustNotifyMessage", e.toString());
        }
        return null;
    }

    protected EntrustNotifyMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        broker_accept_entrusts_id = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, broker_accept_entrusts_id);
    }

    public static final Creator<EntrustNotifyMessage> CREATOR = new Creator<EntrustNotifyMessage>() {
        @Override
        public EntrustNotifyMessage createFromParcel(Parcel source) {
            return new EntrustNotifyMessage(source);
        }

        @Override
        public EntrustNotifyMessage[] newArray(int size) {
            return new EntrustNotifyMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getBroker_accept_entrusts_id() {
        return broker_accept_entrusts_id;
    }
}
