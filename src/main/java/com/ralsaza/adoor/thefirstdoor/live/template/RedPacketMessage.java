/*
 * Carries a red packet notice as status-flagged message content with two string ids, one for the
 * broker kind and one for the client kind. It can be built locally from the two ids or decoded
 * from UTF-8 JSON bytes, and encode() writes the JSON form back. The Parcel constructor,
 * writeToParcel and CREATOR copy both ids in a fixed order.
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
 * The broker handed out red packets; the ids are numbers as text, null when that kind was not sent.
 */
@MessageTag(value = "Living:SendRedPacketMessage", flag = MessageTag.STATUS)
public class RedPacketMessage extends MessageContent {
    private String packet_broker_id;
    private String packet_client_id;

    /**
     * Arguments are broker id, then client id. Both are Strings, so swapping them still compiles
     * and silently puts each id in the other field.
     */
    public RedPacketMessage(String packet_broker_id, String packet_client_id) {
        this.packet_broker_id = packet_broker_id;
        this.packet_client_id = packet_client_id;
    }

    public RedPacketMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Absent keys decode as null, which is how a kind that was not sent arrives here.
            packet_broker_id = jsonObj.optString("packet_broker_id", null);
            packet_client_id = jsonObj.optString("packet_client_id", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("RedPacketMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null id is dropped from the JSON rather than written as null. The receiver sees
            // the key missing and decodes null again.
            jsonObj.put("packet_broker_id", packet_broker_id);
            jsonObj.put("packet_client_id", packet_client_id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("RedPacketMessage", e.toString());
        }
        return null;
    }

    /**
     * Order must match writeToParcel: broker id first, then client id.
     */
    protected RedPacketMessage(Parcel in) {
        packet_broker_id = ParcelUtils.readFromParcel(in);
        packet_client_id = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, packet_broker_id);
        ParcelUtils.writeToParcel(dest, packet_client_id);
    }

    public static final Creator<RedPacketMessage> CREATOR = new Creator<RedPacketMessage>() {
        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    public String getPacket_broker_id() {
        return packet_broker_id;
    }

    public String getPacket_client_id() {
        return packet_client_id;
    }
}
