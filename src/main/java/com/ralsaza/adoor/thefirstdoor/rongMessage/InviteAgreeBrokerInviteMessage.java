/*
 * Carries the details a broker needs once an invitation is agreed: an integer id plus the house
 * name, channel, chat room, stream and mixed-stream ids. It converts them between UTF-8 JSON for
 * the Rong SDK and Android Parcels. The byte[] constructor and encode use the same six keys, and
 * the Parcel constructor and writeToParcel use the same six-step order with id first. The STATUS
 * flag marks it as a status message. Changing a field means updating all four conversion methods
 * together.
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

/**
 * The invited broker agreed to join the live: the room and streams to join.
 */
@MessageTag(value = "invite:broker:agreeBrokerInvite", flag = MessageTag.STATUS)
public class InviteAgreeBrokerInviteMessage extends MessageContent {
    private int id;
    private String house_name;
    private String channel_id;
    private String chatroom_id;
    private String stream_id;
    private String mix_stream_id;

    /**
     * An absent string key comes back null and an absent id comes back 0. A numeric channel_id
     * such as 88 is read as "88". On malformed JSON the log entry is the only trace, and the
     * object keeps those defaults.
     */
    public InviteAgreeBrokerInviteMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            id = jsonObj.optInt("id");
            house_name = jsonObj.optString("house_name", null);
            channel_id = jsonObj.optString("channel_id", null);
            chatroom_id = jsonObj.optString("chatroom_id", null);
            stream_id = jsonObj.optString("stream_id", null);
            mix_stream_id = jsonObj.optString("mix_stream_id", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("InviteAgreeBrokerInviteMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // id is always written, even when it is 0, while put drops any null string field from
            // the JSON.
            jsonObj.put("id", id);
            jsonObj.put("house_name", house_name);
            jsonObj.put("channel_id", channel_id);
            jsonObj.put("chatroom_id", chatroom_id);
            jsonObj.put("stream_id", stream_id);
            jsonObj.put("mix_stream_id", mix_stream_id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("InviteAgreeBrokerInviteMessage", e.toString());
        }
        return null;
    }

    /**
     * The order here must match writeToParcel exactly, id, house_name, channel_id, chatroom_id,
     * stream_id, mix_stream_id, because a Parcel is read sequentially.
     */
    protected InviteAgreeBrokerInviteMessage(Parcel in) {
        id = ParcelUtils.readIntFromParcel(in);
        house_name = ParcelUtils.readFromParcel(in);
        channel_id = ParcelUtils.readFromParcel(in);
        chatroom_id = ParcelUtils.readFromParcel(in);
        stream_id = ParcelUtils.readFromParcel(in);
        mix_stream_id = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, house_name);
        ParcelUtils.writeToParcel(dest, channel_id);
        ParcelUtils.writeToParcel(dest, chatroom_id);
        ParcelUtils.writeToParcel(dest, stream_id);
        ParcelUtils.writeToParcel(dest, mix_stream_id);
    }

    public static final Creator<InviteAgreeBrokerInviteMessage> CREATOR = new Creator<InviteAgreeBrokerInviteMessage>() {
        @Override
        public InviteAgreeBrokerInviteMessage createFromParcel(Parcel source) {
            return new InviteAgreeBrokerInviteMessage(source);
        }

        @Override
        public InviteAgreeBrokerInviteMessage[] newArray(int size) {
            return new InviteAgreeBrokerInviteMessage[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getMix_stream_id() {
        return mix_stream_id;
    }
}
