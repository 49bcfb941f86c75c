/*
 * Carries three stream values, an int parent_stream_id, an int stream_source and a String
 * extern_stream_id, as a RongCloud message content tagged live:open:extra. The values travel two
 * ways. encode and the byte[] constructor turn them into and out of a UTF-8 JSON object that uses
 * the same three keys. writeToParcel and the Parcel constructor, reached through CREATOR, copy
 * them across Android parcels in one fixed order. Both decoding paths assign through the setters.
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

@MessageTag(value = "live:open:extra", flag = MessageTag.STATUS)
public class LiveOpenExtraMessage extends MessageContent {
    //父流id
    private int parent_stream_id;
    //直播内容来源
    private int stream_source;
    //直播内容的id
    private String extern_stream_id;

    public LiveOpenExtraMessage(int parent_stream_id, int stream_source, String extern_stream_id) {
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
     * Keys are read in a fixed order with getInt and getString, which throw when a key is absent.
     * The throw is caught, so a payload that lacks stream_source leaves stream_source 0 and
     * extern_stream_id null, while parent_stream_id keeps its decoded value. A null data array
     * ends in the second, silent handler with every field at its default.
     */
    public LiveOpenExtraMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setParent_stream_id(jsonObj.getInt("parent_stream_id"));
            setStream_source(jsonObj.getInt("stream_source"));
            setExtern_stream_id(jsonObj.getString("extern_stream_id"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
        }

    }

    /**
     * Produces {"parent_stream_id":…,"stream_source":…,"extern_stream_id":…}. A null
     * extern_stream_id drops that key, so the byte[] constructor on the receiving side fails at
     * getString and keeps the field null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("parent_stream_id", parent_stream_id);
            jsonObj.put("stream_source", stream_source);
            jsonObj.put("extern_stream_id", extern_stream_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every Java platform must support UTF-8, so the null return below is not reached in
        // practice.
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


    /**
     * Parcels hold no keys, so this write order must match the reads in the Parcel constructor
     * exactly. The first two values are both ints, so swapping them on one side would silently put
     * the source value into the parent id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, parent_stream_id);
        ParcelUtils.writeToParcel(dest, stream_source);
        ParcelUtils.writeToParcel(dest, extern_stream_id);
    }

    protected LiveOpenExtraMessage(Parcel in) {
        setParent_stream_id(ParcelUtils.readIntFromParcel(in));
        setStream_source(ParcelUtils.readIntFromParcel(in));
        setExtern_stream_id(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a parcel. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<LiveOpenExtraMessage> CREATOR = new Creator<LiveOpenExtraMessage>() {

        @Override
        public LiveOpenExtraMessage createFromParcel(Parcel source) {
            return new LiveOpenExtraMessage(source);
        }

        @Override
        public LiveOpenExtraMessage[] newArray(int size) {
            return new LiveOpenExtraMessage[size];
        }
    };
}
