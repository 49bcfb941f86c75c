/*
 * Carries the could_link_mic flag as a STATUS-tagged Rong message, converting it between a one-key
 * UTF-8 JSON object and a one-byte Parcel. It has the same shape as TogetherInterruptMessage, but
 * its own tag value identifies it as a separate message type to the SDK.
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
 * An invitation and a request to link crossed.
 */
@MessageTag(value = "live:together:judgeInvite", flag = MessageTag.STATUS)
public class TogetherJudgeInviteMessage extends MessageContent {
    private boolean could_link_mic;

    public TogetherJudgeInviteMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // A missing key, a non-boolean value or malformed JSON all leave could_link_mic false,
            // while the string "TRUE" is accepted as true.
            could_link_mic = jsonObj.optBoolean("could_link_mic");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherJudgeInviteMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The returned bytes are the UTF-8 form of, for example, {"could_link_mic":true}; null
            // comes back only if building or encoding fails.
            jsonObj.put("could_link_mic", could_link_mic);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherJudgeInviteMessage", e.toString());
        }
        return null;
    }

    protected TogetherJudgeInviteMessage(Parcel in) {
        could_link_mic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 or 0; the Parcel constructor treats any nonzero byte as true.
        dest.writeByte((byte) (could_link_mic ? 1 : 0));
    }

    public static final Creator<TogetherJudgeInviteMessage> CREATOR = new Creator<TogetherJudgeInviteMessage>() {
        @Override
        public TogetherJudgeInviteMessage createFromParcel(Parcel source) {
            return new TogetherJudgeInviteMessage(source);
        }

        @Override
        public TogetherJudgeInviteMessage[] newArray(int size) {
            return new TogetherJudgeInviteMessage[size];
        }
    };

    public boolean isCould_link_mic() {
        return could_link_mic;
    }
}
