/*
 * Carries the notice that a linked stream joined a broadcast, as status-flagged message content
 * with two stream id strings and two flags. The byte[] constructor and encode() convert the four
 * values to and from UTF-8 JSON. The Parcel constructor, writeToParcel and CREATOR copy them
 * across processes. There is no constructor taking the values directly, so instances come from
 * received bytes or a Parcel. Readers use the four getters, or toString() for logging.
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
 * A linked viewer joined the broadcast: the parent and child stream ids, whether the child is an
 * external stream, and whether viewers may still apply to link.
 */
@MessageTag(value = "live:together:join", flag = MessageTag.STATUS)
public class LiveMessage extends MessageContent {
    /**
     * Null when the JSON lacks the key.
     */
    private String parent_stream_id;
    private String child_stream_id;
    private boolean is_extern;
    private boolean could_link_mic;

    /**
     * If the JSON is malformed, the exception is logged and the message is still built, with both
     * ids null and both flags false.
     */
    public LiveMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            parent_stream_id = jsonObj.optString("parent_stream_id", null);
            child_stream_id = jsonObj.optString("child_stream_id", null);
            // optBoolean returns false for a missing key, so an absent flag reads the same as an
            // explicit false.
            is_extern = jsonObj.optBoolean("is_extern");
            could_link_mic = jsonObj.optBoolean("could_link_mic");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value removes the key, so a null id is left out of the JSON and
            // decodes back to null.
            jsonObj.put("parent_stream_id", parent_stream_id);
            jsonObj.put("child_stream_id", child_stream_id);
            jsonObj.put("is_extern", is_extern);
            jsonObj.put("could_link_mic", could_link_mic);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveMessage", e.toString());
        }
        return null;
    }

    /**
     * Must read in writeToParcel's order: two strings, then the two flags as single bytes.
     */
    protected LiveMessage(Parcel in) {
        parent_stream_id = ParcelUtils.readFromParcel(in);
        child_stream_id = ParcelUtils.readFromParcel(in);
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        is_extern = in.readByte() != 0;
        could_link_mic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, parent_stream_id);
        ParcelUtils.writeToParcel(dest, child_stream_id);
        dest.writeByte((byte) (is_extern ? 1 : 0));
        dest.writeByte((byte) (could_link_mic ? 1 : 0));
    }

    public static final Creator<LiveMessage> CREATOR = new Creator<LiveMessage>() {
        @Override
        public LiveMessage createFromParcel(Parcel source) {
            return new LiveMessage(source);
        }

        @Override
        public LiveMessage[] newArray(int size) {
            return new LiveMessage[size];
        }
    };

    public String getParent_stream_id() {
        return parent_stream_id;
    }

    public String getChild_stream_id() {
        return child_stream_id;
    }

    public boolean is_extern() {
        return is_extern;
    }

    public boolean isCould_link_mic() {
        return could_link_mic;
    }

    @Override
    public String toString() {
        return "LiveMessage{" +
                "parent_stream_id='" + parent_stream_id + '\'' +
                ", child_stream_id='" + child_stream_id + '\'' +
                ", is_extern=" + is_extern +
                ", could_link_mic=" + could_link_mic +
                '}';
    }
}
