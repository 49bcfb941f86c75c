/*
 * Carries a live_record_id, a child_stream_id and a boolean could_link_mic as a RongCloud message
 * content tagged live:together:begin. encode and the byte[] constructor map the three fields to
 * and from a UTF-8 JSON object keyed by the field names. writeToParcel and the Parcel constructor,
 * reached through CREATOR, copy them across Android parcels in a fixed order, with the boolean as
 * one byte.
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

@MessageTag(value = "live:together:begin", flag = MessageTag.STATUS)
public class TogetherBeginMessage extends MessageContent {
    //直播的id
    private String live_record_id;
    //主播的直播流id
    private String child_stream_id;
    //是否可以连麦
    private boolean could_link_mic;

    public TogetherBeginMessage(String live_record_id, String child_stream_id, boolean could_link_mic) {
        this.live_record_id = live_record_id;
        this.child_stream_id = child_stream_id;
        this.could_link_mic = could_link_mic;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getChild_stream_id() {
        return child_stream_id;
    }

    public void setChild_stream_id(String child_stream_id) {
        this.child_stream_id = child_stream_id;
    }

    public boolean isCould_link_mic() {
        return could_link_mic;
    }

    public void setCould_link_mic(boolean could_link_mic) {
        this.could_link_mic = could_link_mic;
    }

    /**
     * A missing String key leaves its field null. A missing or mistyped could_link_mic throws and
     * leaves it false.
     */
    public TogetherBeginMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setLive_record_id(jsonObj.optString("live_record_id", null));
            setChild_stream_id(jsonObj.optString("child_stream_id", null));
            // The boolean is read last, so a bad value still leaves the two ids already set. For
            // example, {"live_record_id":"r1","could_link_mic":"yes"} gives live_record_id r1,
            // child_stream_id null and could_link_mic false.
            setCould_link_mic(jsonObj.getBoolean("could_link_mic"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
        }

    }

    /**
     * Keys must match those read in the byte[] constructor. A null String field is left out of the
     * JSON, and decoding then reads that field as null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("child_stream_id", child_stream_id);
            // could_link_mic is always written as a JSON true or false. A message encoded here
            // therefore never fails on that key when decoded.
            jsonObj.put("could_link_mic", could_link_mic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Every Java platform must support UTF-8, so the null return below is not reached in
            // practice.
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
     * The Parcel constructor reads two strings and then one byte, so the order here must stay in
     * step with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, child_stream_id);
        // The boolean is written as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (could_link_mic ? 0x01 : 0x00));

    }

    protected TogetherBeginMessage(Parcel in) {
        setLive_record_id(ParcelUtils.readFromParcel(in));
        setChild_stream_id(ParcelUtils.readFromParcel(in));
        could_link_mic = in.readByte() != 0x00;
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a parcel.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TogetherBeginMessage> CREATOR = new Creator<TogetherBeginMessage>() {

        @Override
        public TogetherBeginMessage createFromParcel(Parcel source) {
            return new TogetherBeginMessage(source);
        }

        @Override
        public TogetherBeginMessage[] newArray(int size) {
            return new TogetherBeginMessage[size];
        }
    };
}
