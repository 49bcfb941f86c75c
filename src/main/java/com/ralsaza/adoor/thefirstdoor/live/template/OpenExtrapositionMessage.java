/*
 * Carries the notice that an external picture was opened, as status-flagged message content with
 * one string, extern_url. The byte[] constructor and encode() map it to and from UTF-8 JSON. The
 * Parcel constructor, writeToParcel and CREATOR copy it between processes.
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
 * The broker opened an external picture; extern_url is what to play.
 */
@MessageTag(value = "live:extern:open", flag = MessageTag.STATUS)
public class OpenExtrapositionMessage extends MessageContent {
    private String extern_url;

    public OpenExtrapositionMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key or malformed JSON leaves the URL null, and getExtern_url() then
            // returns null.
            extern_url = jsonObj.optString("extern_url", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("OpenExtrapositionMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value removes the key, so a null URL is sent as an empty object and
            // decodes back to null.
            jsonObj.put("extern_url", extern_url);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("OpenExtrapositionMessage", e.toString());
        }
        return null;
    }

    protected OpenExtrapositionMessage(Parcel in) {
        // Only one value is parceled, and it is read back exactly as writeToParcel wrote it.
        extern_url = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, extern_url);
    }

    public static final Creator<OpenExtrapositionMessage> CREATOR = new Creator<OpenExtrapositionMessage>() {
        @Override
        public OpenExtrapositionMessage createFromParcel(Parcel source) {
            return new OpenExtrapositionMessage(source);
        }

        @Override
        public OpenExtrapositionMessage[] newArray(int size) {
            return new OpenExtrapositionMessage[size];
        }
    };

    public String getExtern_url() {
        return extern_url;
    }
}
