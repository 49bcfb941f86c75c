/*
 * Rong IM content for one live chat line: the text, nickname, int rank, avatar url customerurl,
 * uid and isBroker. Senders build it with the public constructors, and the five-argument one
 * leaves isBroker null. The same six fields go out and come back in two forms: as UTF-8 JSON
 * through encode and the byte[] constructor, and as parcel values in one fixed order through
 * writeToParcel, the Parcel constructor and CREATOR. A new field therefore has to be added in all
 * four places.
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
 * A chat line in a live room, with the sender's name, rank, avatar and uid. isBroker is "YES" when
 * the broker wrote it.
 */
@MessageTag(value = "Living:ChatRoomMsg", flag = MessageTag.ISPERSISTED)
public class ChatRoomMessage extends MessageContent {
    private String messagecontent;
    private String nickname;
    private int rank;
    private String customerurl;
    private String uid;
    private String isBroker;

    /**
     * Leaves isBroker null, so encode omits its key and the receiver decodes it as null.
     */
    public ChatRoomMessage(String messagecontent, String nickname, int rank, String customerurl, String uid) {
        this.messagecontent = messagecontent;
        this.nickname = nickname;
        this.rank = rank;
        this.customerurl = customerurl;
        this.uid = uid;
    }

    public ChatRoomMessage(String messagecontent, String nickname, int rank, String customerurl, String uid, String isBroker) {
        this.messagecontent = messagecontent;
        this.nickname = nickname;
        this.rank = rank;
        this.customerurl = customerurl;
        this.uid = uid;
        this.isBroker = isBroker;
    }

    public ChatRoomMessage(byte[] data) {
        // If the bytes or JSON can't be read, the error is only logged, leaving the strings null
        // and rank 0.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            messagecontent = jsonObj.optString("messagecontent", null);
            nickname = jsonObj.optString("nickname", null);
            // optInt gives 0 when rank is missing or can't be read as a number.
            rank = jsonObj.optInt("rank");
            customerurl = jsonObj.optString("customerurl", null);
            uid = jsonObj.optString("uid", null);
            isBroker = jsonObj.optString("isBroker", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ChatRoomMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("messagecontent", messagecontent);
            jsonObj.put("nickname", nickname);
            // rank is always written, since an int can't be null. A null string field, by
            // contrast, drops its key from the JSON.
            jsonObj.put("rank", rank);
            jsonObj.put("customerurl", customerurl);
            jsonObj.put("uid", uid);
            jsonObj.put("isBroker", isBroker);
            // On failure this falls through to the final return null.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ChatRoomMessage", e.toString());
        }
        return null;
    }

    /**
     * Must read in the same order writeToParcel writes, with rank third.
     */
    protected ChatRoomMessage(Parcel in) {
        messagecontent = ParcelUtils.readFromParcel(in);
        nickname = ParcelUtils.readFromParcel(in);
        // rank uses the int reader, matching the int overload used for it in writeToParcel.
        rank = ParcelUtils.readIntFromParcel(in);
        customerurl = ParcelUtils.readFromParcel(in);
        uid = ParcelUtils.readFromParcel(in);
        isBroker = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract with the Parcel constructor; both sides change
        // together.
        ParcelUtils.writeToParcel(dest, messagecontent);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, rank);
        ParcelUtils.writeToParcel(dest, customerurl);
        ParcelUtils.writeToParcel(dest, uid);
        ParcelUtils.writeToParcel(dest, isBroker);
    }

    public static final Creator<ChatRoomMessage> CREATOR = new Creator<ChatRoomMessage>() {
        @Override
        public ChatRoomMessage createFromParcel(Parcel source) {
            return new ChatRoomMessage(source);
        }

        @Override
        public ChatRoomMessage[] newArray(int size) {
            return new ChatRoomMessage[size];
        }
    };

    public String getMessagecontent() {
        return messagecontent;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRank() {
        return rank;
    }

    public String getCustomerurl() {
        return customerurl;
    }

    public String getUid() {
        return uid;
    }

    public String getIsBroker() {
        return isBroker;
    }
}
