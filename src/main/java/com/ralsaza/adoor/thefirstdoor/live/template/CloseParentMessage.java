/*
 * Defines the RongIM message content sent when a parent live stream closes. It carries the stream
 * id, totals for silver and audience, the record, broker and house ids, and an optional sender
 * UserInfo. encode writes these fields as UTF-8 JSON and the byte[] constructor reads them back;
 * writeToParcel and the Parcel constructor copy them across Android parcels. Both pairs must keep
 * the same keys and the same field order.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "live:close:parent" tag is the object name RongIM uses to match incoming payloads to this
 * class.
 */
@MessageTag(value = "live:close:parent", flag = 16)
public class CloseParentMessage extends MessageContent {
    private String parent_stream_id;//主直播流Id
    private int total_silver ;//聊币总数
    private int total_audience ;//观众总数
    private int live_record_id ;//直播记录Id
    private int broker_uid ; //主播用户Id
    private int house_id ; //房源Id

    /**
     * Builds a message for sending with all six fields set; the sender UserInfo is left unset
     * here.
     */
    public CloseParentMessage(String parent_stream_id , int total_silver , int  total_audience , int live_record_id , int  broker_uid , int house_id) {
        this.parent_stream_id = parent_stream_id;
        this.total_silver = total_silver ;
        this.total_audience = total_audience ;
        this.live_record_id = live_record_id ;
        this.broker_uid = broker_uid ;
        this.house_id = house_id ;
    }


    public String getParent_stream_id() {
        return parent_stream_id;
    }

    public void setParent_stream_id(String parent_stream_id) {
        this.parent_stream_id = parent_stream_id;
    }

    public int getTotal_silver() {
        return total_silver;
    }

    public void setTotal_silver(int total_silver) {
        this.total_silver = total_silver;
    }

    public int getTotal_audience() {
        return total_audience;
    }

    public void setTotal_audience(int total_audience) {
        this.total_audience = total_audience;
    }

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    /**
     * Decodes a received payload. A key that is missing leaves its field at the default (null for
     * the stream id, 0 for the ints), and optInt also yields 0 when a value cannot be read as a
     * number. If the JSON cannot be parsed, the exception is only printed and every field keeps
     * its default.
     */
    public CloseParentMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("parent_stream_id")) {
                this.parent_stream_id = jsonObj.optString("parent_stream_id");
            }
            if (jsonObj.has("total_silver")) {
                this.total_silver = jsonObj.optInt("total_silver");
            }
            if (jsonObj.has("total_audience")) {
                this.total_audience = jsonObj.optInt("total_audience");
            }
            if (jsonObj.has("live_record_id")) {
                this.live_record_id = jsonObj.optInt("live_record_id");
            }
            if (jsonObj.has("broker_uid")) {
                this.broker_uid = jsonObj.optInt("broker_uid");
            }
            if (jsonObj.has("house_id")) {
                this.house_id = jsonObj.optInt("house_id");
            }
            // The optional "user" object is turned into UserInfo through the base class helper and
            // attached as the sender.
            if (jsonObj.has("user")){
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the fields to UTF-8 JSON. String.valueOf of an int is never empty, so every
     * isEmpty check passes and all five numbers are always written, including zeros. A null stream
     * id is left out, because JSONObject.put with a null value removes the key.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("parent_stream_id", this.parent_stream_id);
            if (!TextUtils.isEmpty(String.valueOf(getTotal_silver()))) {
                jsonObj.put("total_silver" , this.total_silver);
            }
            if (!TextUtils.isEmpty(String.valueOf(getTotal_audience()))) {
                jsonObj.put("total_audience" , this.total_audience);
            }
            if (!TextUtils.isEmpty(String.valueOf(getLive_record_id()))) {
                jsonObj.put("live_record_id" , this.live_record_id);
            }
            if (!TextUtils.isEmpty(String.valueOf(getBroker_uid()))) {
                jsonObj.put("broker_uid" , this.broker_uid);
            }
            if (!TextUtils.isEmpty(String.valueOf(getHouse_id()))) {
                jsonObj.put("house_id" , this.house_id);
            }
            // The user object is written only when sender info is present, matching the optional
            // "user" read in the byte[] constructor.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding raised an exception.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order;
     * reordering either side shifts every value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_stream_id);
        dest.writeInt(total_silver);
        dest.writeInt(total_audience);
        dest.writeInt(live_record_id);
        dest.writeInt(broker_uid);
        dest.writeInt(house_id);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CloseParentMessage> CREATOR = new Parcelable.Creator<CloseParentMessage>() {

        @Override
        public CloseParentMessage createFromParcel(Parcel source) {
            return new CloseParentMessage(source);
        }

        @Override
        public CloseParentMessage[] newArray(int size) {
            return new CloseParentMessage[size];
        }
    };

    /**
     * Reads in the exact order used by writeToParcel, ending with the UserInfo written by
     * ParcelUtils.
     */
    protected CloseParentMessage(Parcel in) {
        parent_stream_id = in.readString();
        total_silver = in.readInt() ;
        total_audience = in.readInt() ;
        live_record_id = in.readInt() ;
        broker_uid = in.readInt() ;
        house_id = in.readInt() ;
        setUserInfo(ParcelUtils.readFromParcel(in,
                UserInfo.class));
    }
}
