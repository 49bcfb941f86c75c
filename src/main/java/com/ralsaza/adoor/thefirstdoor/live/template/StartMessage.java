/*
 * Defines a RongIM message content with the same six fields as CloseParentMessage: a stream id,
 * silver and audience totals, and record, broker and house ids. encode and the byte[] constructor
 * convert these fields to and from UTF-8 JSON, but neither handles a "user" key. writeToParcel and
 * the Parcel constructor still carry the sender UserInfo after the six fields, in matching order.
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
 * "RC:StarMsg" is the object name RongIM uses to route payloads to this class.
 */
@MessageTag(value = "RC:StarMsg", flag = 16)
public class StartMessage extends MessageContent {
    private String parent_stream_id;
    private int total_silver ;
    private int total_audience ;
    private int live_record_id ;
    private int broker_uid ;
    private int house_id ;

    /**
     * Only total_silver is set; the stream id stays null and the other ints stay 0 until the
     * setters are called.
     */
    public StartMessage(int total_silver) {
        this.total_silver = total_silver ;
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
     * Decodes a payload key by key; a missing key leaves its default value, and optInt gives 0 for
     * a value that is not numeric. A parse failure is only printed, which leaves every field at
     * its default.
     */
    public StartMessage(byte[] data) {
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every int is always written, since String.valueOf of an int is never empty; a null stream id
     * is omitted because put with null removes the key. Sender info is not written.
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
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returned only when UTF-8 encoding throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, ending with the UserInfo.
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
     * Parcelable factory that delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StartMessage> CREATOR = new Parcelable.Creator<StartMessage>() {

        @Override
        public StartMessage createFromParcel(Parcel source) {
            return new StartMessage(source);
        }

        @Override
        public StartMessage[] newArray(int size) {
            return new StartMessage[size];
        }
    };

    /**
     * Reads back in writeToParcel's order, so a UserInfo set before parceling survives the round
     * trip even though JSON drops it.
     */
    protected StartMessage(Parcel in) {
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
