/*
 * Converts a status notice holding a numeric house id and a project name between UTF-8 JSON and
 * Android Parcels. The STATUS flag in the tag marks it as a status message for the Rong SDK rather
 * than a stored, counted one. The JSON and Parcel forms both carry house_id before project_name,
 * and each reader must follow its writer's order.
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
 * A forecast live is about to start (to the broker).
 */
@MessageTag(value = "forecast:broker:advance", flag = MessageTag.STATUS)
public class ForecastBrokerAdvanceMessage extends MessageContent {
    private int house_id;
    private String project_name;

    public ForecastBrokerAdvanceMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // optInt yields 0 when the key is missing or not numeric, and it converts a numeric
            // string, so "15" becomes 15. Callers therefore cannot tell a missing id from 0.
            house_id = jsonObj.optInt("house_id");
            project_name = jsonObj.optString("project_name", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ForecastBrokerAdvanceMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("house_id", house_id);
            jsonObj.put("project_name", project_name);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ForecastBrokerAdvanceMessage", e.toString());
        }
        return null;
    }

    protected ForecastBrokerAdvanceMessage(Parcel in) {
        // The int is read with the matching integer helper because writeToParcel passes house_id
        // through the ParcelUtils integer overload first.
        house_id = ParcelUtils.readIntFromParcel(in);
        project_name = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, house_id);
        ParcelUtils.writeToParcel(dest, project_name);
    }

    public static final Creator<ForecastBrokerAdvanceMessage> CREATOR = new Creator<ForecastBrokerAdvanceMessage>() {
        @Override
        public ForecastBrokerAdvanceMessage createFromParcel(Parcel source) {
            return new ForecastBrokerAdvanceMessage(source);
        }

        @Override
        public ForecastBrokerAdvanceMessage[] newArray(int size) {
            return new ForecastBrokerAdvanceMessage[size];
        }
    };

    public int getHouse_id() {
        return house_id;
    }

    public String getProject_name() {
        return project_name;
    }
}
