/*
 * Carries a camera-switch notice for a live session through the Rong IM SDK as two ints and one
 * string. encode and the byte-array constructor exchange these as a UTF-8 JSON object and share
 * its keys. writeToParcel and the Parcel constructor pass the same values through an Android
 * Parcel and share a fixed field order.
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

@MessageTag(value = "live:together:switchcam", flag = MessageTag.STATUS)
public class TogetherSwitchcamMessage extends MessageContent {
    private int parent_stream_id;
    private int stream_source;
    private String extern_stream_id;

    public TogetherSwitchcamMessage(int parent_stream_id, int stream_source, String extern_stream_id) {
        this.parent_stream_id = parent_stream_id;
        this.stream_source = stream_source;
        this.extern_stream_id = extern_stream_id;
    }

    public int getParent_stream_id() {
        return parent_stream_id;
    }

    public void setParent_stream_id(int parent_stream_id) {
        this.parent_stream_id = parent_stream_id;
    }

    public int getStream_source() {
        return stream_source;
    }

    public void setStream_source(int stream_source) {
        this.stream_source = stream_source;
    }

    public String getExtern_stream_id() {
        return extern_stream_id;
    }

    public void setExtern_stream_id(String extern_stream_id) {
        this.extern_stream_id = extern_stream_id;
    }

    /**
     * Decoding uses getInt and getString, which throw on a missing key, and the setters run one at
     * a time, so decoding stops at the first missing key. Example: the payload
     * {"parent_stream_id":5} sets parent_stream_id to 5; getInt on stream_source then throws,
     * leaving stream_source at 0 and extern_stream_id null.
     */
    public TogetherSwitchcamMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setParent_stream_id(jsonObj.getInt("parent_stream_id"));
            setStream_source(jsonObj.getInt("stream_source"));
            setExtern_stream_id(jsonObj.getString("extern_stream_id"));
        } catch (JSONException e) {
            // Both catch blocks swallow the error, so a bad payload still yields an object, with
            // zero ints and a null string for anything not yet read.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {

        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("parent_stream_id", parent_stream_id);
            jsonObj.put("stream_source", stream_source);
            // A null extern_stream_id removes the key, so decoding that payload throws at
            // getString after both ints have already been set.
            jsonObj.put("extern_stream_id", extern_stream_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints go through the int overload and must be read back with readIntFromParcel at the
        // same positions; the order is parent_stream_id, stream_source, extern_stream_id.
        ParcelUtils.writeToParcel(dest, parent_stream_id);
        ParcelUtils.writeToParcel(dest, stream_source);
        ParcelUtils.writeToParcel(dest, extern_stream_id);
    }

    public static final Creator<TogetherSwitchcamMessage> CREATOR = new Creator<TogetherSwitchcamMessage>() {

        @Override
        public TogetherSwitchcamMessage createFromParcel(Parcel source) {
            return new TogetherSwitchcamMessage(source);
        }

        @Override
        public TogetherSwitchcamMessage[] newArray(int size) {
            return new TogetherSwitchcamMessage[size];
        }
    };

    /**
     * Mirrors writeToParcel field for field; reordering either side shifts every later value.
     */
    protected TogetherSwitchcamMessage(Parcel in) {
        setParent_stream_id(ParcelUtils.readIntFromParcel(in));
        setStream_source(ParcelUtils.readIntFromParcel(in));
        setExtern_stream_id(ParcelUtils.readFromParcel(in));
    }
}
