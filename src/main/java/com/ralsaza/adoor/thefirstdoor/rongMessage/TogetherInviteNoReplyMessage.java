/*
 * Carries a watcher id and the could_link_mic flag as a STATUS-tagged Rong message. JSON holds
 * them under the keys watcher_id and could_link_mic. The Parcel form writes the string through
 * ParcelUtils and then the flag as one byte, and the Parcel constructor reads them back in that
 * same order.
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
 * The invited viewer did not answer the link invitation.
 */
@MessageTag(value = "live:together:invite:no-reply", flag = MessageTag.STATUS)
public class TogetherInviteNoReplyMessage extends MessageContent {
    private String watcher_id;
    private boolean could_link_mic;

    /**
     * A missing watcher_id gives null, and a numeric one such as 33 becomes "33". A missing or
     * unreadable flag gives false, and malformed JSON is logged and leaves both defaults in place.
     */
    public TogetherInviteNoReplyMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            watcher_id = jsonObj.optString("watcher_id", null);
            could_link_mic = jsonObj.optBoolean("could_link_mic");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherInviteNoReplyMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // watcher_id is dropped from the JSON when it is null, while the flag is always
            // written, so the smallest payload is {"could_link_mic":false}.
            jsonObj.put("watcher_id", watcher_id);
            jsonObj.put("could_link_mic", could_link_mic);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherInviteNoReplyMessage", e.toString());
        }
        return null;
    }

    protected TogetherInviteNoReplyMessage(Parcel in) {
        watcher_id = ParcelUtils.readFromParcel(in);
        // The flag byte follows the string, so it must be read after watcher_id; any nonzero byte
        // means true.
        could_link_mic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, watcher_id);
        dest.writeByte((byte) (could_link_mic ? 1 : 0));
    }

    public static final Creator<TogetherInviteNoReplyMessage> CREATOR = new Creator<TogetherInviteNoReplyMessage>() {
        @Override
        public TogetherInviteNoReplyMessage createFromParcel(Parcel source) {
            return new TogetherInviteNoReplyMessage(source);
        }

        @Override
        public TogetherInviteNoReplyMessage[] newArray(int size) {
            return new TogetherInviteNoReplyMessage[size];
        }
    };

    public String getWatcher_id() {
        return watcher_id;
    }

    public boolean isCould_link_mic() {
        return could_link_mic;
    }
}
