/*
 * Carries a house viewing appointment as a custom IM message. obtain fills seven strings for
 * sending, encode turns them into a UTF-8 JSON object, and the byte-array constructor reads that
 * object back by the same keys. writeToParcel and the Parcel constructor move the same seven
 * fields through an Android Parcel, and CREATOR lets the platform rebuild instances from one.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A house viewing appointment sent to the broker in a private chat.
 */
@MessageTag(value = "OD:ShowHouseMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ShowHouseMessage extends MessageContent {
    private String nickname;
    private String clientName;
    private String contactPhone;
    private String content;
    private String projectName;
    private String remark;
    private String showTime;

    /**
     * Private, leaving obtain as the only way to build a message to send.
     */
    private ShowHouseMessage() {
    }

    public static ShowHouseMessage obtain(String nickname, String clientName, String contactPhone, String content, String projectName, String remark, String showTime) {
        ShowHouseMessage message = new ShowHouseMessage();
        message.nickname = nickname;
        message.clientName = clientName;
        message.contactPhone = contactPhone;
        message.content = content;
        message.projectName = projectName;
        message.remark = remark;
        message.showTime = showTime;
        return message;
    }

    /**
     * Malformed JSON is logged and leaves all seven fields null. A key missing from otherwise
     * valid JSON leaves just that field null; for example, an object holding only nickname and
     * showTime gives a message whose other five fields are null.
     */
    public ShowHouseMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            nickname = jsonObj.optString("nickname", null);
            clientName = jsonObj.optString("clientName", null);
            contactPhone = jsonObj.optString("contactPhone", null);
            content = jsonObj.optString("content", null);
            projectName = jsonObj.optString("projectName", null);
            remark = jsonObj.optString("remark", null);
            showTime = jsonObj.optString("showTime", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ShowHouseMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("nickname", nickname);
            jsonObj.put("clientName", clientName);
            jsonObj.put("contactPhone", contactPhone);
            jsonObj.put("content", content);
            jsonObj.put("projectName", projectName);
            jsonObj.put("remark", remark);
            jsonObj.put("showTime", showTime);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ShowHouseMessage", e.toString());
        }
        return null;
    }

    /**
     * The read order must match writeToParcel field for field: nickname, clientName, contactPhone,
     * content, projectName, remark, showTime.
     */
    protected ShowHouseMessage(Parcel in) {
        nickname = ParcelUtils.readFromParcel(in);
        clientName = ParcelUtils.readFromParcel(in);
        contactPhone = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        projectName = ParcelUtils.readFromParcel(in);
        remark = ParcelUtils.readFromParcel(in);
        showTime = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, clientName);
        ParcelUtils.writeToParcel(dest, contactPhone);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, projectName);
        ParcelUtils.writeToParcel(dest, remark);
        ParcelUtils.writeToParcel(dest, showTime);
    }

    /**
     * Required by Parcelable. createFromParcel hands the parcel to the protected constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<ShowHouseMessage> CREATOR = new Creator<ShowHouseMessage>() {
        @Override
        public ShowHouseMessage createFromParcel(Parcel source) {
            return new ShowHouseMessage(source);
        }

        @Override
        public ShowHouseMessage[] newArray(int size) {
            return new ShowHouseMessage[size];
        }
    };
}
