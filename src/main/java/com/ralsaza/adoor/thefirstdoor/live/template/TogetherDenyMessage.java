/*
 * Carries one flag, could_link_mic, in a message tagged live:together:deny. The byte constructor
 * and encode move that flag to and from UTF-8 JSON bytes. The Parcel constructor, writeToParcel
 * and CREATOR move the same flag through an Android Parcel. Both encodings hold only that one
 * boolean.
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
 * The broker refused a link request.
 */
@MessageTag(value = "live:together:deny", flag = MessageTag.STATUS)
public class TogetherDenyMessage extends MessageContent {
    private boolean could_link_mic;

    /**
     * Decodes the UTF-8 JSON payload. A missing key, or a body that is not valid JSON, leaves
     * could_link_mic false, because the error is only logged.
     */
    public TogetherDenyMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            could_link_mic = jsonObj.optBoolean("could_link_mic");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherDenyMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("could_link_mic", could_link_mic);
            // Produces {"could_link_mic":true} or {"could_link_mic":false} as UTF-8 bytes. The
            // null below is returned only if building or encoding fails.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherDenyMessage", e.toString());
        }
        return null;
    }

    protected TogetherDenyMessage(Parcel in) {
        // Reads the single byte that writeToParcel writes. Any nonzero byte means true, so 1
        // round-trips to true and 0 to false.
        could_link_mic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (could_link_mic ? 1 : 0));
    }

    public static final Creator<TogetherDenyMessage> CREATOR = new Creator<TogetherDenyMessage>() {
        @Override
        public TogetherDenyMessage createFromParcel(Parcel source) {
            return new TogetherDenyMessage(source);
        }

        @Override
        public TogetherDenyMessage[] newArray(int size) {
            return new TogetherDenyMessage[size];
        }
    };

    public boolean isCould_link_mic() {
        return could_link_mic;
    }
}
