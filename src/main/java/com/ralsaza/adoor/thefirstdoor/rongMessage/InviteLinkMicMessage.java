/*
 * Carries a link-mic invitation of seventeen fields as a RongIM message content registered under
 * the tag "invite:broker:linkMic". A sender fills it through the full constructor or the setters,
 * and encode turns it into UTF-8 JSON bytes keyed by the field names; the byte[] constructor reads
 * such bytes back on the receiving side. Within Android the same fields also move through a
 * Parcel, written by writeToParcel and rebuilt through CREATOR and the Parcel constructor. That
 * form is positional, so both methods must keep one field order. Both decoding constructors fill
 * state mostly through the public setters.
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
 * 描述：邀请连麦消息（发给经纪人）
 */
@MessageTag(value = "invite:broker:linkMic", flag = MessageTag.STATUS)
public class InviteLinkMicMessage extends MessageContent {
    /**
     * Android rebuilds Parcelable objects through this public static field; createFromParcel hands
     * the parcel to the protected Parcel constructor, and newArray only allocates an array of the
     * given size with every slot null.
     */
    public static final Parcelable.Creator<InviteLinkMicMessage> CREATOR = new Parcelable.Creator<InviteLinkMicMessage>() {
        @Override
        public InviteLinkMicMessage createFromParcel(Parcel source) {
            return new InviteLinkMicMessage(source);
        }

        @Override
        public InviteLinkMicMessage[] newArray(int size) {
            return new InviteLinkMicMessage[size];
        }
    };

    /**
     * The fields below are listed in the same order that writeToParcel writes them and the Parcel
     * constructor reads them; since the Parcel carries no names, a new or moved field has to be
     * placed at the same position in both methods.
     */
    private	int broker_uid;//经纪人id
    private String live_type;//直播类型
    private	int house_id;//楼盘id
    private String chatroom_id;//聊天室id
    private String channel_id;//频道id
    private String stream_id;//流id
    private String updated_at;//更新时间
    private String created_at;//创建时间
    private int id;
    private int invite_type;//连麦邀请类型
    private String house_name;//楼盘名称
    private String client_avatar;//	客户头像
    private String client_nickname;//	客户昵称
    /**
     * The only boolean field; the Parcel methods move it as a single byte rather than through
     * ParcelUtils.
     */
    private boolean client_is_broker;//	是否经纪人
    private int client_level;//	客户等级
    private int invite_house_waiting_id;// 邀请楼盘连麦 id
    private String live_hot;//直播热度

    /**
     * Sending-side constructor: it stores each argument as given, with no null or range checks.
     * There is no no-arg constructor, so every instance comes from here, from JSON bytes or from a
     * Parcel.
     */
    public InviteLinkMicMessage(int broker_uid, String live_type, int house_id, String chatroom_id, String channel_id, String stream_id, String updated_at, String created_at, int id, int invite_type, String house_name, String client_avatar, String client_nickname, boolean client_is_broker, int client_level, int invite_house_waiting_id, String live_hot) {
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
     * Decodes the JSON that encode produces. Keys are read in order, and the first missing or
     * mistyped number or boolean key throws. Every field from that key on keeps its default of 0,
     * null or false, while fields read before it stay set. Because encode drops keys whose String
     * value is null, a missing String key is read back as null.
     */
    public InviteLinkMicMessage(byte[] data){
        String jsonStr = null;
        try {
            // Decodes with UTF-8 to match the charset encode writes with; a null data array throws
            // a NullPointerException here, before any field is set.
            jsonStr = new String(data, "UTF-8");
            // Text that is not a JSON object throws here, so every field keeps its default.
            JSONObject	jsonObj = new JSONObject(jsonStr);
            // Worked example: for {"broker_uid":7,"live_type":"vr"} with no house_id key,
            // broker_uid becomes 7 and live_type "vr", then getInt("house_id") throws, so
            // house_id, id and the rest stay 0, null or false.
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
            // Required here: a payload without invite_house_waiting_id throws at this key and
            // leaves live_hot null, unlike LiveInviteMessage, which checks for the key first.
            setInvite_house_waiting_id(jsonObj.getInt("invite_house_waiting_id"));
            setLive_hot(jsonObj.optString("live_hot", null));
        } catch (JSONException e) {
            // A malformed payload is only logged, and the constructor still returns a partly
            // filled object; any other exception, such as the NullPointerException from a null
            // data array, falls into the empty catch below and is dropped without a log.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {

        }
    }
    /**
     * Builds one JSONObject with a key per field and returns its text as UTF-8 bytes. Int and
     * boolean keys are written even at 0 or false, so the byte[] constructor's required getInt and
     * getBoolean reads find them in anything this method encodes.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("broker_uid", broker_uid);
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
        } catch (JSONException e) {
            // The keys are non-null literals and the values are ints, booleans or Strings, so
            // org.json's put is not expected to throw here; if it did, the keys added so far would
            // still be encoded.
            e.printStackTrace();
        }
        try {
            // UTF-8 is a charset every Java platform must support, so this catch and the null
            // return below are not expected to run.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, broker_uid);
        ParcelUtils.writeToParcel(dest, live_type);
        ParcelUtils.writeToParcel(dest, house_id);
        ParcelUtils.writeToParcel(dest, chatroom_id);
        ParcelUtils.writeToParcel(dest, channel_id);
        ParcelUtils.writeToParcel(dest, stream_id);
        ParcelUtils.writeToParcel(dest, updated_at);
        ParcelUtils.writeToParcel(dest, created_at);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, invite_type);
        ParcelUtils.writeToParcel(dest, house_name);
        ParcelUtils.writeToParcel(dest, client_avatar);
        ParcelUtils.writeToParcel(dest, client_nickname);
        // Stored as 1 for true and 0 for false; the Parcel constructor turns it back with
        // readByte() != 0, so true goes out as 1 and comes back true.
        dest.writeByte((byte) (this.client_is_broker ? 1 : 0));
        ParcelUtils.writeToParcel(dest, client_level);
        ParcelUtils.writeToParcel(dest, invite_house_waiting_id);
        ParcelUtils.writeToParcel(dest, live_hot);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A slip would not fail loudly: swapping the
     * reads of house_id and id would just exchange two ints, so a message written with house_id 3
     * and id 9 would come back with house_id 9 and id 3.
     */
    protected InviteLinkMicMessage(Parcel in) {
        this.setBroker_uid(ParcelUtils.readIntFromParcel(in));
        this.setLive_type(ParcelUtils.readFromParcel(in));
        this.setHouse_id(ParcelUtils.readIntFromParcel(in));
        this.setChatroom_id(ParcelUtils.readFromParcel(in));
        this.setChannel_id(ParcelUtils.readFromParcel(in));
        this.setStream_id(ParcelUtils.readFromParcel(in));
        this.setUpdated_at(ParcelUtils.readFromParcel(in));
        this.setCreated_at(ParcelUtils.readFromParcel(in));
        this.setId(ParcelUtils.readIntFromParcel(in));
        this.setInvite_type(ParcelUtils.readIntFromParcel(in));
        this.setHouse_name(ParcelUtils.readFromParcel(in));
        this.setClient_avatar(ParcelUtils.readFromParcel(in));
        this.setClient_nickname(ParcelUtils.readFromParcel(in));
        this.client_is_broker = in.readByte() != 0;
        this.setClient_level(ParcelUtils.readIntFromParcel(in));
        this.setInvite_house_waiting_id(ParcelUtils.readIntFromParcel(in));
        this.setLive_hot(ParcelUtils.readFromParcel(in));
    }
}
