/*
 * Defines a Rong message content that carries a project name, a house id and a live trailer id. It
 * has two round trips: encode writes UTF-8 JSON that the byte[] constructor reads back, and
 * writeToParcel writes fields that the Parcel constructor reads in the same order.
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
 * The tag value is the type name this content is registered under; the flag is the SDK's STATUS
 * flag.
 */
@MessageTag(value = "forecast:broker:now",flag = MessageTag.STATUS)
public class ForecastBrokerNowMessage extends MessageContent {

    private int house_id;
    private String project_name;
    private int live_trailer_id;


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
     * For example, {"project_name":"A","house_id":3,"live_trailer_id":7} yields A, 3 and 7. If
     * house_id is missing, getInt throws after the name is set, so both ints stay 0.
     */
    public ForecastBrokerNowMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes as UTF-8, matching encode.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setProject_name(jsonObj.optString("project_name", null));
            // getInt also accepts a numeric string, so "3" reads as 3.
            setHouse_id(jsonObj.getInt("house_id"));
            setLive_trailer_id(jsonObj.getInt("live_trailer_id"));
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
            // A null project_name removes the key. Decoding then reads it as null, and house_id
            // and live_trailer_id are still read.
            jsonObj.put("project_name", project_name);
            jsonObj.put("house_id", house_id);
            jsonObj.put("live_trailer_id", live_trailer_id);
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
     * Sets the fields directly for building an outgoing message.
     */
    public ForecastBrokerNowMessage(String project_name, int house_id, int live_trailer_id) {
        this.project_name = project_name;
        this.house_id = house_id;
        this.live_trailer_id = live_trailer_id;
    }


    public static final Parcelable.Creator<ForecastBrokerNowMessage> CREATOR = new Parcelable.Creator<ForecastBrokerNowMessage>() {
        @Override
        public ForecastBrokerNowMessage createFromParcel(Parcel source) {
            return new ForecastBrokerNowMessage(source);
        }

        @Override
        public ForecastBrokerNowMessage[] newArray(int size) {
            return new ForecastBrokerNowMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as name, house, trailer; the Parcel constructor must read them in
        // this order.
        ParcelUtils.writeToParcel(dest, project_name);
        ParcelUtils.writeToParcel(dest, house_id);//该类为工具类，对消息中属性进行序列化
        ParcelUtils.writeToParcel(dest, live_trailer_id);//该类为工具类，对消息中属性进行序列化

    }

    /**
     * Mirrors writeToParcel. A new field has to go in the same position in both methods.
     */
    protected ForecastBrokerNowMessage(Parcel in) {
        setProject_name(ParcelUtils.readFromParcel(in));
        setHouse_id(ParcelUtils.readIntFromParcel(in));
        setLive_trailer_id(ParcelUtils.readIntFromParcel(in));

    }

}
