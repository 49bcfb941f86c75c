/*
 * Carries a friend notice as a text plus an optional nested greeting object, converting between
 * UTF-8 JSON for Rong IM and Android Parcels. The byte[] constructor parses content and, when an
 * "ext" object is present, builds an Ext from it; encode reverses this and writes "ext" only when
 * one exists. Ext has its own JSON and Parcel conversions, and the outer class delegates to them.
 * A change to Ext's fields must therefore be made in its JSON constructor, toJson, Parcel
 * constructor and writeToParcel together.
 */
package com.ralsaza.adoor.thefirstdoor.rong.message;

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
 * A new friend notice with the greeting exchanged.
 */
@MessageTag(value = "OD:FriendMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class FriendMessage extends MessageContent {
    private String content;
    private Ext ext;

    public FriendMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            // optJSONObject returns null for a missing key or for a non-object value such as a
            // string, so ext stays null in those cases instead of getJSONObject throwing.
            if (jsonObj.optJSONObject("ext") != null) {
                ext = new Ext(jsonObj.getJSONObject("ext"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("FriendMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            // Skipping a null ext keeps the "ext" key out of the payload, and the decoder reads
            // that absence back as null.
            if (ext != null) {
                jsonObj.put("ext", ext.toJson());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("FriendMessage", e.toString());
        }
        return null;
    }

    protected FriendMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        // Follows the order used by writeToParcel: content first, then the Ext.
        ext = ParcelUtils.readFromParcel(in, Ext.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, ext);
    }

    public static final Creator<FriendMessage> CREATOR = new Creator<FriendMessage>() {
        @Override
        public FriendMessage createFromParcel(Parcel source) {
            return new FriendMessage(source);
        }

        @Override
        public FriendMessage[] newArray(int size) {
            return new FriendMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public Ext getExt() {
        return ext;
    }

    /**
     * The greeting pair shown under a friend notice.
     */
    public static class Ext implements Parcelable {
        private String greet;
        private String msg;

        /**
         * Keys absent from the nested object leave greet or msg null.
         */
        Ext(JSONObject jsonObj) {
            greet = jsonObj.optString("greet", null);
            msg = jsonObj.optString("msg", null);
        }

        JSONObject toJson() throws JSONException {
            // On Android's JSONObject, put with a null value drops the key, so a null greet or msg
            // is omitted and reads back as null.
            return new JSONObject().put("greet", greet).put("msg", msg);
        }

        protected Ext(Parcel in) {
            greet = in.readString();
            msg = in.readString();
        }

        public String getGreet() {
            return greet;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(greet);
            dest.writeString(msg);
        }

        public static final Creator<Ext> CREATOR = new Creator<Ext>() {
            @Override
            public Ext createFromParcel(Parcel source) {
                return new Ext(source);
            }

            @Override
            public Ext[] newArray(int size) {
                return new Ext[size];
            }
        };
    }
}
