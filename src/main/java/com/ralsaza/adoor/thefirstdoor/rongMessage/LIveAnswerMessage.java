/*
 * Carries three String ids as a RongIM message content under the tag "mission:live:answer". encode
 * writes them as UTF-8 JSON and the byte[] constructor reads them back; writeToParcel and the
 * Parcel constructor move the same three Strings positionally, in the order live_record_id,
 * invite_stream_id, child_live_record_id.
 */
package com.ralsaza.adoor.thefirstdoor.rongMessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：直播任务，楼盘同意连麦房主回复的message
 */
@MessageTag(value = "mission:live:answer", flag = MessageTag.STATUS)
public class LIveAnswerMessage extends MessageContent {
    public static final Parcelable.Creator<LIveAnswerMessage> CREATOR = new Parcelable.Creator<LIveAnswerMessage>() {
        @Override
        public LIveAnswerMessage createFromParcel(Parcel source) {
            return new LIveAnswerMessage(source);
        }

        @Override
        public LIveAnswerMessage[] newArray(int size) {
            return new LIveAnswerMessage[size];
        }
    };

    private String live_record_id;//直播记录id
    private String invite_stream_id;//被邀请方的流id
    private String child_live_record_id;//子直播记录id
    /**
     * Stores the three ids as given, without checks; all are Strings, so no key is required when
     * decoding.
     */
    public LIveAnswerMessage(String live_record_id, String invite_stream_id, String child_live_record_id) {
        this.live_record_id = live_record_id;
        this.invite_stream_id = invite_stream_id;
        this.child_live_record_id = child_live_record_id;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getInvite_stream_id() {
        return invite_stream_id;
    }

    public void setInvite_stream_id(String invite_stream_id) {
        this.invite_stream_id = invite_stream_id;
    }

    public String getChild_live_record_id() {
        return child_live_record_id;
    }

    public void setChild_live_record_id(String child_live_record_id) {
        this.child_live_record_id = child_live_record_id;
    }

    /**
     * Keys are read in order, and a missing one leaves only its own field null. encode leaves out
     * null fields, so a null sent field arrives here as a missing key.
     */
    public LIveAnswerMessage(byte[] data){
        String jsonStr = null;
        try {
            // A null data array throws a NullPointerException here, which the empty catch below
            // drops, leaving all three fields null.
            jsonStr = new String(data, "UTF-8");
            JSONObject	jsonObj = new JSONObject(jsonStr);
            setLive_record_id(jsonObj.optString("live_record_id", null));
            setInvite_stream_id(jsonObj.optString("invite_stream_id", null));
            setChild_live_record_id(jsonObj.optString("child_live_record_id", null));
        } catch (JSONException e) {
            // A payload that is not a JSON object is logged here and every field stays null; the
            // object is still built.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {

        }
    }
    /**
     * Each field becomes one key in a JSONObject, returned as UTF-8 bytes; an object whose three
     * fields are all null encodes as {}.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("invite_stream_id", invite_stream_id);
            jsonObj.put("child_live_record_id", child_live_record_id);
        } catch (Exception e) {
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
        // Order here and in the Parcel constructor must agree; all three are Strings, so a swapped
        // read would not fail but would put one id into another's field.
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, invite_stream_id);
        ParcelUtils.writeToParcel(dest, child_live_record_id);
    }

    protected LIveAnswerMessage(Parcel in) {
        this.setLive_record_id(ParcelUtils.readFromParcel(in));
        this.setInvite_stream_id(ParcelUtils.readFromParcel(in));
        this.setChild_live_record_id(ParcelUtils.readFromParcel(in));
    }

}
