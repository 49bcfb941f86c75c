/*
 * Carries the guess result notice as status-flagged message content holding one integer,
 * guess_activity_id. It converts to and from UTF-8 JSON through the byte[] constructor and
 * encode(). It crosses processes through the Parcel constructor, writeToParcel and CREATOR.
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
 * The guessing game has a result; guess_activity_id names the game.
 */
@MessageTag(value = "live:guess:result", flag = MessageTag.STATUS)
public class LiveResultMessage extends MessageContent {
    private int guess_activity_id;

    public LiveResultMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key, a non-numeric value or a JSON parse failure all leave the id at 0, so
            // 0 cannot be told apart from a real id of 0.
            guess_activity_id = jsonObj.optInt("guess_activity_id");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveResultMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("guess_activity_id", guess_activity_id);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("LiveResultMessage", e.toString());
        }
        // Reached only when building the JSON fails; callers receive null.
        return null;
    }

    /**
     * Reads the single int that writeToParcel writes.
     */
    protected LiveResultMessage(Parcel in) {
        guess_activity_id = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, guess_activity_id);
    }

    public static final Creator<LiveResultMessage> CREATOR = new Creator<LiveResultMessage>() {
        @Override
        public LiveResultMessage createFromParcel(Parcel source) {
            return new LiveResultMessage(source);
        }

        @Override
        public LiveResultMessage[] newArray(int size) {
            return new LiveResultMessage[size];
        }
    };

    public int getGuess_activity_id() {
        return guess_activity_id;
    }
}
