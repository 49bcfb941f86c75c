/*
 * Carries seven String values as a RongCloud message content tagged live:together:invite:agree:
 * house name, live record, channel, chatroom and stream ids, a parent stream id and a watcher id.
 * encode and the byte[] constructor map them to and from a UTF-8 JSON object whose keys equal the
 * field names. writeToParcel and the Parcel constructor, reached through CREATOR, copy them across
 * Android parcels in declaration order. Both decoding paths assign through the setters, and every
 * read uses optString, so once the JSON parses no later read can fail part-way.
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

@MessageTag(value = "live:together:invite:agree", flag = MessageTag.STATUS)
public class TogetherInviteAgreeMessage extends MessageContent {

    //直播间名称
    private String house_name;
    //直播记录的id
    private String live_record_id;
    //channelID
    private String channel_id;
    //聊天室ID
    private String chatroom_id;
    //观众上传的直播流推流ID
    private String stream_id;
    //主播端推流ID
    private String parent_stream_id;
    //观众的ID
    private String watcher_id;

    /**
     * The parameters start with house_name and then live_record_id, which is not the order
     * TogetherAgreeMessage uses. All seven are Strings, so a swapped argument still compiles.
     */
    public TogetherInviteAgreeMessage(String house_name, String live_record_id, String channel_id, String chatroom_id, String stream_id, String parent_stream_id, String watcher_id) {
        this.house_name = house_name;
        this.live_record_id = live_record_id;
        this.channel_id = channel_id;
        this.chatroom_id = chatroom_id;
        this.stream_id = stream_id;
        this.parent_stream_id = parent_stream_id;
        this.watcher_id = watcher_id;

    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getParent_stream_id() {
        return parent_stream_id;
    }

    public void setParent_stream_id(String parent_stream_id) {
        this.parent_stream_id = parent_stream_id;
    }

    public String getWatcher_id() {
        return watcher_id;
    }

    public void setWatcher_id(String watcher_id) {
        this.watcher_id = watcher_id;
    }

    /**
     * All seven values are read as strings, so a numeric id in the payload is accepted and kept
     * in its string form. A missing key leaves only its own field null.
     */
    public TogetherInviteAgreeMessage(byte[] data) {
        String jsonStr = null;
        try {
            // A payload that is not valid JSON makes the JSONObject constructor throw, and every
            // field stays null. A null data array ends in the silent second handler with the same
            // result.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setHouse_name(jsonObj.optString("house_name", null));
            setLive_record_id(jsonObj.optString("live_record_id", null));
            setChannel_id(jsonObj.optString("channel_id", null));
            setChatroom_id(jsonObj.optString("chatroom_id", null));
            setStream_id(jsonObj.optString("stream_id", null));
            setParent_stream_id(jsonObj.optString("parent_stream_id", null));
            setWatcher_id(jsonObj.optString("watcher_id", null));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
        }

    }

    /**
     * Keys must match those read in the byte[] constructor. A null field is left out of the JSON,
     * and receivers then read that field as null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("house_name", house_name);
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("channel_id", channel_id);
            jsonObj.put("chatroom_id", chatroom_id);
            jsonObj.put("stream_id", stream_id);
            jsonObj.put("parent_stream_id", parent_stream_id);
            jsonObj.put("watcher_id", watcher_id);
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
     * The parcel holds no keys, and all seven values are Strings. If the order here drifts from
     * the Parcel constructor's reads, values swap without any error, for example the chatroom id
     * landing in channel_id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, house_name);
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, channel_id);
        ParcelUtils.writeToParcel(dest, chatroom_id);
        ParcelUtils.writeToParcel(dest, stream_id);
        ParcelUtils.writeToParcel(dest, parent_stream_id);
        ParcelUtils.writeToParcel(dest, watcher_id);
    }

    /**
     * The reads follow writeToParcel one for one: house_name first and watcher_id last.
     */
    protected TogetherInviteAgreeMessage(Parcel in) {
        setHouse_name(ParcelUtils.readFromParcel(in));
        setLive_record_id(ParcelUtils.readFromParcel(in));
        setChannel_id(ParcelUtils.readFromParcel(in));
        setChatroom_id(ParcelUtils.readFromParcel(in));
        setStream_id(ParcelUtils.readFromParcel(in));
        setParent_stream_id(ParcelUtils.readFromParcel(in));
        setWatcher_id(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a parcel.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TogetherInviteAgreeMessage> CREATOR = new Creator<TogetherInviteAgreeMessage>() {

        @Override
        public TogetherInviteAgreeMessage createFromParcel(Parcel source) {
            return new TogetherInviteAgreeMessage(source);
        }

        @Override
        public TogetherInviteAgreeMessage[] newArray(int size) {
            return new TogetherInviteAgreeMessage[size];
        }
    };
}
