/*
 * Carries one integer id as a STATUS-tagged Rong message. It turns the id into a UTF-8 JSON object
 * with an "id" key and back, and into a Parcel holding that int through ParcelUtils.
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
 * A friend started a live; id is its live record id.
 */
@MessageTag(value = "notify:live:friend", flag = MessageTag.STATUS)
public class NotifyLiveFriendMessage extends MessageContent {
    private int id;

    /**
     * id is left at 0 when the key is absent, holds non-numeric text, or the JSON is malformed, so
     * 0 cannot be told apart from a real id here. A quoted "12" is converted to 12.
     */
    public NotifyLiveFriendMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            id = jsonObj.optInt("id");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("NotifyLiveFriendMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id", id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("NotifyLiveFriendMessage", e.toString());
        }
        return null;
    }

    protected NotifyLiveFriendMessage(Parcel in) {
        // Reads the int with the same ParcelUtils helper family that writeToParcel uses, keeping
        // the single field in step.
        id = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
    }

    public static final Creator<NotifyLiveFriendMessage> CREATOR = new Creator<NotifyLiveFriendMessage>() {
        @Override
        public NotifyLiveFriendMessage createFromParcel(Parcel source) {
            return new NotifyLiveFriendMessage(source);
        }

        @Override
        public NotifyLiveFriendMessage[] newArray(int size) {
            return new NotifyLiveFriendMessage[size];
        }
    };

    public int getId() {
        return id;
    }
}
