/*
 * Carries nine values about a live record as a RongCloud message content tagged
 * live:together:agree: six String ids and names, a list of parent stream ids, a boolean is_extern
 * and an external stream id. encode and the byte[] constructor map the fields to and from one
 * UTF-8 JSON object whose keys equal the field names, and the list becomes a JSON array.
 * writeToParcel and the Parcel constructor, reached through CREATOR, copy the same fields across
 * Android parcels in one fixed order, with the boolean packed into a single byte. Both decoding
 * paths assign through the setters.
 */
package com.ralsaza.adoor.thefirstdoor.rongMessage;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "live:together:agree", flag = MessageTag.STATUS)
public class TogetherAgreeMessage extends MessageContent {
    //直播记录的id
    private String live_record_id;
    //直播间名称
    private String house_name;
    //聊天室ID
    private String chatroom_id;

    private String channel_id;
    //采集端直播视频流id
    private String stream_id;
    //直播主源
    private String stream_source;
    //父流ID
    private List<String> parent_stream_id;
    //是否为第三方流处理
    private boolean is_extern;
    //直播时拉取第三方视频流的id。
    private String extern_stream_id;

    /**
     * The list reference is stored as passed, without a copy. Later changes the caller makes to
     * that list show up in this message and in what encode sends.
     */
    public TogetherAgreeMessage(String live_record_id, String house_name, String chatroom_id, String channel_id,
                                String stream_id, String stream_source, List<String> parent_stream_id, boolean is_extern,
                                String extern_stream_id) {
        this.live_record_id = live_record_id;
        this.house_name = house_name;
        this.chatroom_id = chatroom_id;
        this.channel_id = channel_id;
        this.stream_id = stream_id;
        this.stream_source = stream_source;
        this.parent_stream_id = parent_stream_id;
        this.is_extern = is_extern;
        this.extern_stream_id = extern_stream_id;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_source() {
        return stream_source;
    }

    public void setStream_source(String stream_source) {
        this.stream_source = stream_source;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this message.
     */
    public List<String> getParent_stream_id() {
        return parent_stream_id;
    }

    public void setParent_stream_id(List<String> parent_stream_id) {
        this.parent_stream_id = parent_stream_id;
    }

    public boolean isIs_extern() {
        return is_extern;
    }

    public void setIs_extern(boolean is_extern) {
        this.is_extern = is_extern;
    }

    public String getExtern_stream_id() {
        return extern_stream_id;
    }

    public void setExtern_stream_id(String extern_stream_id) {
        this.extern_stream_id = extern_stream_id;
    }

    /**
     * A missing String key leaves its field null. Decoding stops at a missing or mistyped
     * parent_stream_id or is_extern, and every field after it keeps its default (null or false).
     */
    public TogetherAgreeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString turns a non-string value into text. "stream_source":3 is therefore stored
            // as "3"; here stream_source is a String, while LiveOpenExtraMessage holds it as an
            // int.
            setLive_record_id(jsonObj.optString("live_record_id", null));
            setHouse_name(jsonObj.optString("house_name", null));
            setChatroom_id(jsonObj.optString("chatroom_id", null));
            setChannel_id(jsonObj.optString("channel_id", null));
            setStream_id(jsonObj.optString("stream_id", null));
            setStream_source(jsonObj.optString("stream_source", null));
            // Example: with {"parent_stream_id":["a","b"],"is_extern":true} the list becomes [a,
            // b] and is_extern becomes true. With "parent_stream_id":"a" this call throws, so
            // is_extern stays false even though the payload says true.
            JSONArray parentArray = jsonObj.getJSONArray("parent_stream_id");
            List<String> parentStreamIds = new ArrayList<>();
            for (int i = 0; i < parentArray.length(); i++) {
                // getString turns each element into text, so a numeric id 12 in the array becomes
                // "12".
                parentStreamIds.add(parentArray.getString(i));
            }
            // The field is set only after the whole array has been read. If an element read throws
            // part-way, parent_stream_id stays null instead of holding a partial list.
            setParent_stream_id(parentStreamIds);
            setIs_extern(jsonObj.getBoolean("is_extern"));
            setExtern_stream_id(jsonObj.optString("extern_stream_id", null));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
        }

    }

    /**
     * Keys must match those read in the byte[] constructor. A null String field is left out of the
     * JSON, and decoding on the other side then reads that field as null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("house_name", house_name);
            jsonObj.put("chatroom_id", chatroom_id);
            jsonObj.put("channel_id", channel_id);
            jsonObj.put("stream_id", stream_id);
            jsonObj.put("stream_source", stream_source);
            // A null list is put as a null value, which removes the key. The receiver's
            // getJSONArray then throws, so is_extern arrives as false and extern_stream_id as
            // null, even when both are set here.
            jsonObj.put("parent_stream_id", parent_stream_id == null ? null : new JSONArray(parent_stream_id));
            jsonObj.put("is_extern", is_extern);
            jsonObj.put("extern_stream_id", extern_stream_id);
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
     * This order is the whole parcel format: six strings, the list, one byte, then the last
     * string. Any change must be made here and in the Parcel constructor together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, house_name);
        ParcelUtils.writeToParcel(dest, chatroom_id);
        ParcelUtils.writeToParcel(dest, channel_id);
        ParcelUtils.writeToParcel(dest, stream_id);
        ParcelUtils.writeToParcel(dest, stream_source);
        ParcelUtils.writeToParcel(dest, parent_stream_id);
        // The boolean is written as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (this.is_extern ? 0x01 : 0x00));
        ParcelUtils.writeToParcel(dest, extern_stream_id);
    }

    protected TogetherAgreeMessage(Parcel in) {
        setLive_record_id(ParcelUtils.readFromParcel(in));
        setHouse_name(ParcelUtils.readFromParcel(in));
        setChatroom_id(ParcelUtils.readFromParcel(in));
        setChannel_id(ParcelUtils.readFromParcel(in));
        setStream_id(ParcelUtils.readFromParcel(in));
        setStream_source(ParcelUtils.readFromParcel(in));
        setParent_stream_id(ParcelUtils.readListFromParcel(in, String.class));
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.is_extern = in.readByte() != 0x00;
        setExtern_stream_id(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TogetherAgreeMessage> CREATOR = new Creator<TogetherAgreeMessage>() {

        @Override
        public TogetherAgreeMessage createFromParcel(Parcel source) {
            return new TogetherAgreeMessage(source);
        }

        @Override
        public TogetherAgreeMessage[] newArray(int size) {
            return new TogetherAgreeMessage[size];
        }
    };
}
