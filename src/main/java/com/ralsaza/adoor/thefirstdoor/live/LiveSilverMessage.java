/*
 * Carries the chat-room status message with the new silver total. It decodes from UTF-8 JSON bytes
 * and encodes back to them, and it also writes to and reads from a Parcel.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The broker's silver total changed.
 */
@MessageTag(value = "live:update:silver", flag = MessageTag.STATUS)
public class LiveSilverMessage extends MessageContent {
    private int silver;

    public LiveSilverMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing "silver" gives 0. Malformed JSON is only logged and leaves silver at 0.
            silver = jsonObj.optInt("silver");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveSilverMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("silver", silver);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveSilverMessage", e.toString());
        }
        // null is returned only when building the JSON or encoding it failed.
        return null;
    }

    protected LiveSilverMessage(Parcel in) {
        // Reads the single int written by writeToParcel.
        silver = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, silver);
    }

    public static final Creator<LiveSilverMessage> CREATOR = new Creator<LiveSilverMessage>() {
        @Override
        public LiveSilverMessage createFromParcel(Parcel source) {
            return new LiveSilverMessage(source);
        }

        @Override
        public LiveSilverMessage[] newArray(int size) {
            return new LiveSilverMessage[size];
        }
    };

    public int getSilver() {
        return silver;
    }
}
