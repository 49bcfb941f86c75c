/*
 * Defines a Rong message content that carries a project name, a house id, a live trailer id and a
 * live record id. It has two round trips: encode writes UTF-8 JSON that the byte[] constructor
 * reads back, and writeToParcel writes the fields in a fixed order that the Parcel constructor
 * reads in the same order. Unlike the broker variant, it also carries live_record_id.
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
 * The tag value is the type name this content is registered under; the flag is the SDK's STATUS
 * flag.
 */
@MessageTag(value = "forecast:watcher:now",flag = MessageTag.STATUS)
public class ForecastWatcherNowMessage extends MessageContent {

    private int house_id;
    private String project_name;
    private int live_trailer_id;
    private int live_record_id;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public int getLive_trailer_id() {
        return live_trailer_id;
    }

    public void setLive_trailer_id(int live_trailer_id) {
        this.live_trailer_id = live_trailer_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    /**
     * For example, {"project_name":"B","house_id":2,"live_trailer_id":5,"live_record_id":9} yields
     * B, 2, 5 and 9. The keys are read in order, and the first missing int key stops reading. If
     * live_trailer_id is absent, house_id is set and the last two ints stay 0.
     */
    public ForecastWatcherNowMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes as UTF-8, matching encode.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setProject_name(jsonObj.optString("project_name", null));
            // getInt also accepts a numeric string, so "2" reads as 2.
            setHouse_id(jsonObj.getInt("house_id"));
            setLive_trailer_id(jsonObj.getInt("live_trailer_id"));
            setLive_record_id(jsonObj.getInt("live_record_id"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
        }

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        byte[] data = null;
        try {
            // A null project_name drops that key. On decode it comes back as null and the three
            // ints are still read.
            jsonObj.put("project_name", project_name);
            jsonObj.put("house_id", house_id);
            jsonObj.put("live_trailer_id", live_trailer_id);
            // live_record_id is written last here and is read last on decode.
            jsonObj.put("live_record_id",live_record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If the encoding fails, data stays null and null is returned.
            data = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }




    /**
     * Sets all four fields directly for building an outgoing message.
     */
    public ForecastWatcherNowMessage(String project_name, int house_id, int live_trailer_id, int live_record_id) {
        this.project_name = project_name;
        this.house_id = house_id;
        this.live_trailer_id = live_trailer_id;
        this.live_record_id = live_record_id;
    }

    /**
     * The CREATOR rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ForecastWatcherNowMessage> CREATOR = new Creator<ForecastWatcherNowMessage>() {
        @Override
        public ForecastWatcherNowMessage createFromParcel(Parcel source) {
            return new ForecastWatcherNowMessage(source);
        }

        @Override
        public ForecastWatcherNowMessage[] newArray(int size) {
            return new ForecastWatcherNowMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as name, house, trailer, record; the Parcel constructor must read
        // them in this order.
        ParcelUtils.writeToParcel(dest, project_name);
        ParcelUtils.writeToParcel(dest, house_id);//该类为工具类，对消息中属性进行序列化
        ParcelUtils.writeToParcel(dest, live_trailer_id);//该类为工具类，对消息中属性进行序列化
        ParcelUtils.writeToParcel(dest, live_record_id);//该类为工具类，对消息中属性进行序列化
    }

    /**
     * Mirrors writeToParcel field for field. Reading in a different order would put values into
     * the wrong ints.
     */
    protected ForecastWatcherNowMessage(Parcel in) {
        setProject_name(ParcelUtils.readFromParcel(in));
        setHouse_id(ParcelUtils.readIntFromParcel(in));
        setLive_trailer_id(ParcelUtils.readIntFromParcel(in));
        setLive_record_id(ParcelUtils.readIntFromParcel(in));

    }

}
