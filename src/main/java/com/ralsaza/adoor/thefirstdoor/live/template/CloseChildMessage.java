/*
 * Rong IM content naming a closed child stream by its child_stream_id, plus a could_link_mic flag.
 * encode and the byte[] constructor carry both fields as UTF-8 JSON. writeToParcel and the Parcel
 * constructor, reached through CREATOR, pass the id as a string and the flag as a single byte, in
 * that order.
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
 * A linked (child) stream was closed; could_link_mic says whether viewers may apply again.
 */
@MessageTag(value = "live:close:child", flag = MessageTag.STATUS)
public class CloseChildMessage extends MessageContent {
    private String child_stream_id;
    private boolean could_link_mic;

    public CloseChildMessage(byte[] data) {
        // Bad bytes or JSON are only logged, leaving the id null and the flag false.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            child_stream_id = jsonObj.optString("child_stream_id", null);
            // optBoolean gives false when the key is missing or unreadable, so such a message
            // reads as could_link_mic false.
            could_link_mic = jsonObj.optBoolean("could_link_mic");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CloseChildMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null id removes the key, so the receiver decodes the id as null again.
            jsonObj.put("child_stream_id", child_stream_id);
            jsonObj.put("could_link_mic", could_link_mic);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CloseChildMessage", e.toString());
        }
        return null;
    }

    protected CloseChildMessage(Parcel in) {
        child_stream_id = ParcelUtils.readFromParcel(in);
        // Any nonzero byte reads as true. The writer uses 1 or 0, after the id string.
        could_link_mic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, child_stream_id);
        // A byte is written because the parcel side has no boolean of its own here; the reader
        // turns it back into a boolean.
        dest.writeByte((byte) (could_link_mic ? 1 : 0));
    }

    public static final Creator<CloseChildMessage> CREATOR = new Creator<CloseChildMessage>() {
        @Override
        public CloseChildMessage createFromParcel(Parcel source) {
            return new CloseChildMessage(source);
        }

        @Override
        public CloseChildMessage[] newArray(int size) {
            return new CloseChildMessage[size];
        }
    };

    public String getChild_stream_id() {
        return child_stream_id;
    }

    public boolean isCould_link_mic() {
        return could_link_mic;
    }
}
