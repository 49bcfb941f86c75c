/*
 * Wraps a single integer id in a STATUS-tagged Rong message, converting it between a UTF-8 JSON
 * object with one "id" key and a Parcel holding one int.
 */
package com.ralsaza.adoor.thefirstdoor.rongMessage;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A guessing game can be joined; id is its activity id.
 */
@MessageTag(value = "mission:live-guess:notify", flag = MessageTag.STATUS)
public class LiveGuessNotifyMessage extends MessageContent {
    private int id;

    /**
     * optInt gives 0 for a missing or non-numeric id and parses a numeric string, so {"id":"5"}
     * yields 5. Malformed JSON is logged and id stays 0.
     */
    public LiveGuessNotifyMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            id = jsonObj.optInt("id");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveGuessNotifyMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        // The payload is always a one-key object such as {"id":5}, and an id of 0 is written too.
        // The method returns null only if building or encoding fails.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id", id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveGuessNotifyMessage", e.toString());
        }
        return null;
    }

    protected LiveGuessNotifyMessage(Parcel in) {
        id = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
    }

    public static final Creator<LiveGuessNotifyMessage> CREATOR = new Creator<LiveGuessNotifyMessage>() {
        @Override
        public LiveGuessNotifyMessage createFromParcel(Parcel source) {
            return new LiveGuessNotifyMessage(source);
        }

        @Override
        public LiveGuessNotifyMessage[] newArray(int size) {
            return new LiveGuessNotifyMessage[size];
        }
    };

    public int getId() {
        return id;
    }
}
