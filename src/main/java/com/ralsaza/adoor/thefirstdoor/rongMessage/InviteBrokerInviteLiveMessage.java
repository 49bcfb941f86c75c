/*
 * Turns a live-session invitation payload for the Rong IM library into bytes and back, using
 * eighteen plain fields with accessors. On the way out, encode writes the fields as a UTF-8 JSON
 * object keyed by the field names. On the way in, the byte[] constructor parses that JSON and
 * fills the fields through the setters. For Android parceling, writeToParcel and the Parcel
 * constructor copy the same fields by position, so both must list them in one order. Neither path
 * validates values, and decoding failures are logged or swallowed rather than thrown.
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
 * The tag value is the type name this content is registered under with the library, and
 * ISPERSISTED marks messages of this type as ones the library stores.
 */
@MessageTag(value = "invite:broker:inviteLive", flag = MessageTag.ISPERSISTED)
public class InviteBrokerInviteLiveMessage extends MessageContent{

    /**
     * Each field's JSON key is spelled exactly like the field name in both encode and the byte[]
     * constructor. Changing a key string on only one side breaks the round trip for that field.
     */
    private int broker_uid;
    private String live_type;
    private int house_id;
    private String chatroom_id;
    private String channel_id;
    private String stream_id;
    private String updated_at;
    private String created_at;
    private int id;
    private int invite_type;
    private String house_name;
    private String client_avatar;
    private String client_nickname;
    private boolean client_is_broker;
    private int client_level;
    private int invite_house_waiting_id;
    private String live_hot;
    private String mix_stream_id;

    /**
     * Both decoding constructors fill fields through these setters, so any check added to a setter
     * also runs during decoding. The all-args constructor and the parcel read of client_is_broker
     * assign fields directly and would skip such a check.
     */
    public String getMix_stream_id() {
        return mix_stream_id;
    }

    public void setMix_stream_id(String mix_stream_id) {
        this.mix_stream_id = mix_stream_id;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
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

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvite_type() {
        return invite_type;
    }

    public void setInvite_type(int invite_type) {
        this.invite_type = invite_type;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getClient_avatar() {
        return client_avatar;
    }

    public void setClient_avatar(String client_avatar) {
        this.client_avatar = client_avatar;
    }

    public String getClient_nickname() {
        return client_nickname;
    }

    public void setClient_nickname(String client_nickname) {
        this.client_nickname = client_nickname;
    }

    public boolean isClient_is_broker() {
        return client_is_broker;
    }

    public void setClient_is_broker(boolean client_is_broker) {
        this.client_is_broker = client_is_broker;
    }

    public int getClient_level() {
        return client_level;
    }

    public void setClient_level(int client_level) {
        this.client_level = client_level;
    }

    public int getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public void setInvite_house_waiting_id(int invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
    }

    public String getLive_hot() {
        return live_hot;
    }

    public void setLive_hot(String live_hot) {
        this.live_hot = live_hot;
    }

    /**
     * Assigns every argument as given, with no validation. Parameters follow field declaration
     * order, and many neighbouring parameters share a type, so a swapped int or String argument
     * compiles silently.
     */
    public InviteBrokerInviteLiveMessage(int broker_uid, String live_type, int house_id, String chatroom_id, String channel_id, String stream_id, String updated_at, String created_at, int id, int invite_type, String house_name, String client_avatar, String client_nickname, boolean client_is_broker, int client_level, int invite_house_waiting_id, String live_hot, String mix_stream_id) {
        this.broker_uid = broker_uid;
        this.live_type = live_type;
        this.house_id = house_id;
        this.chatroom_id = chatroom_id;
        this.channel_id = channel_id;
        this.stream_id = stream_id;
        this.updated_at = updated_at;
        this.created_at = created_at;
        this.id = id;
        this.invite_type = invite_type;
        this.house_name = house_name;
        this.client_avatar = client_avatar;
        this.client_nickname = client_nickname;
        this.client_is_broker = client_is_broker;
        this.client_level = client_level;
        this.invite_house_waiting_id = invite_house_waiting_id;
        this.live_hot = live_hot;
        this.mix_stream_id = mix_stream_id;
    }

    /**
     * Builds the message from the JSON bytes produced by encode. A missing String key leaves its
     * field null. The number and boolean keys are read with strict getters, so the first missing
     * or mistyped one throws. The fields after that key keep their defaults (null, 0 or false),
     * and the object is still created. A null array fails the same way, with no log.
     */
    public InviteBrokerInviteLiveMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);

            // Worked case: for JSON holding every key except id, decoding sets broker_uid through
            // created_at, then getInt("id") throws and the exception is logged. id, invite_type,
            // house_name, client_avatar, client_nickname, client_is_broker, client_level,
            // invite_house_waiting_id, live_hot and mix_stream_id then stay at 0, null or false.
            setBroker_uid(jsonObj.getInt("broker_uid"));
            setLive_type(jsonObj.optString("live_type", null));
            setHouse_id(jsonObj.getInt("house_id"));
            setChatroom_id(jsonObj.optString("chatroom_id", null));
            setChannel_id(jsonObj.optString("channel_id", null));
            setStream_id(jsonObj.optString("stream_id", null));
            setUpdated_at(jsonObj.optString("updated_at", null));
            setCreated_at(jsonObj.optString("created_at", null));
            setId(jsonObj.getInt("id"));
            setInvite_type(jsonObj.getInt("invite_type"));
            setHouse_name(jsonObj.optString("house_name", null));
            setClient_avatar(jsonObj.optString("client_avatar", null));
            setClient_nickname(jsonObj.optString("client_nickname", null));
            setClient_is_broker(jsonObj.getBoolean("client_is_broker"));
            setClient_level(jsonObj.getInt("client_level"));
            setInvite_house_waiting_id(jsonObj.getInt("invite_house_waiting_id"));
            setLive_hot(jsonObj.optString("live_hot", null));
            setMix_stream_id(jsonObj.optString("mix_stream_id", null));
        } catch (JSONException e) {
            // Only the exception message is logged and construction still completes, so a caller
            // cannot tell a failed decode from a message whose values really are 0, null or false.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e1) {

        }
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        // A JSONException here stops adding keys and prints the trace. The keys added before the
        // failure are still serialized below.
        try {
            jsonObj.put("broker_uid", broker_uid);
            // org.json drops a key whose value is null, so a null String field is left out here.
            // The decoding constructor then leaves that field null.
            jsonObj.put("live_type", live_type);
            jsonObj.put("house_id", house_id);
            jsonObj.put("chatroom_id", chatroom_id);
            jsonObj.put("channel_id", channel_id);
            jsonObj.put("stream_id", stream_id);
            jsonObj.put("updated_at", updated_at);
            jsonObj.put("created_at", created_at);
            jsonObj.put("id", id);
            jsonObj.put("invite_type", invite_type);
            jsonObj.put("house_name", house_name);
            jsonObj.put("client_avatar", client_avatar);
            jsonObj.put("client_nickname", client_nickname);
            jsonObj.put("client_is_broker", client_is_broker);
            jsonObj.put("client_level", client_level);
            jsonObj.put("invite_house_waiting_id", invite_house_waiting_id);
            jsonObj.put("live_hot", live_hot);
            jsonObj.put("mix_stream_id", mix_stream_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The result is null only when this UTF-8 conversion throws; otherwise it is the
            // compact JSON text as bytes.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor, which must read exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<InviteBrokerInviteLiveMessage> CREATOR = new Parcelable.Creator<InviteBrokerInviteLiveMessage>() {

        @Override
        public InviteBrokerInviteLiveMessage createFromParcel(Parcel source) {
            return new InviteBrokerInviteLiveMessage(source);
        }

        @Override
        public InviteBrokerInviteLiveMessage[] newArray(int size) {
            return new InviteBrokerInviteLiveMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written by position with no keys, so this sequence must match the Parcel
        // constructor read for read. A new field has to be added at the same spot in both methods.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(broker_uid));
        ParcelUtils.writeToParcel(dest, live_type);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(house_id));
        ParcelUtils.writeToParcel(dest, chatroom_id);
        ParcelUtils.writeToParcel(dest, channel_id);
        ParcelUtils.writeToParcel(dest, stream_id);
        ParcelUtils.writeToParcel(dest, updated_at);
        ParcelUtils.writeToParcel(dest, created_at);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(id));
        ParcelUtils.writeToParcel(dest, Integer.valueOf(invite_type));
        ParcelUtils.writeToParcel(dest, house_name);
        ParcelUtils.writeToParcel(dest, client_avatar);
        ParcelUtils.writeToParcel(dest, client_nickname);
        // The boolean is written as a raw byte, 1 for true and 0 for false, outside ParcelUtils,
        // so the reader must use readByte at this same position.
        dest.writeByte((byte) (client_is_broker ? 1 : 0));
        ParcelUtils.writeToParcel(dest, Integer.valueOf(client_level));
        ParcelUtils.writeToParcel(dest, Integer.valueOf(invite_house_waiting_id));
        ParcelUtils.writeToParcel(dest, live_hot);
        ParcelUtils.writeToParcel(dest, mix_stream_id);
    }

    protected InviteBrokerInviteLiveMessage(Parcel in) {
        // intValue() unboxes the Integer that ParcelUtils returns, and this slot is the one filled
        // by the matching Integer.valueOf write.
        setBroker_uid(ParcelUtils.readIntFromParcel(in).intValue());
        setLive_type(ParcelUtils.readFromParcel(in));
        setHouse_id(ParcelUtils.readIntFromParcel(in).intValue());
        setChatroom_id(ParcelUtils.readFromParcel(in));
        setChannel_id(ParcelUtils.readFromParcel(in));
        setStream_id(ParcelUtils.readFromParcel(in));
        setUpdated_at(ParcelUtils.readFromParcel(in));
        setCreated_at(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readIntFromParcel(in).intValue());
        setInvite_type(ParcelUtils.readIntFromParcel(in).intValue());
        setHouse_name(ParcelUtils.readFromParcel(in));
        setClient_avatar(ParcelUtils.readFromParcel(in));
        setClient_nickname(ParcelUtils.readFromParcel(in));
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.client_is_broker = in.readByte() != 0;
        setClient_level(ParcelUtils.readIntFromParcel(in).intValue());
        setInvite_house_waiting_id(ParcelUtils.readIntFromParcel(in).intValue());
        setLive_hot(ParcelUtils.readFromParcel(in));
        setMix_stream_id(ParcelUtils.readFromParcel(in));
    }
}
