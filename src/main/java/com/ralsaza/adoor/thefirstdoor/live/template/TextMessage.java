/*
 * Carries a viewing appointment card in a private chat as persisted, counted message content with
 * seven strings: a content line, order id, project name, client name, contact phone, show time and
 * remark. It can be built from the seven values, decoded from UTF-8 JSON bytes, or rebuilt from a
 * Parcel. encode() and writeToParcel write the same seven values back. Besides the Parcelable form
 * the class is Serializable, and every field it declares is a String.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A house viewing appointment card sent to the broker in a private chat. Serializable, because
 * the card hands it to BAppointmentDetailActivity as an extra.
 */
@MessageTag(value = "OD:TextMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent implements Serializable {
    private String content;
    private String orderId;
    private String projectName;
    private String clientName;
    private String contactPhone;
    private String showTime;
    private String remark;

    /**
     * Seven positional Strings in the order content, orderId, projectName, clientName,
     * contactPhone, showTime, remark. A swap compiles but puts data in the wrong field in every
     * later form.
     */
    public TextMessage(String content, String orderId, String projectName, String clientName, String contactPhone, String showTime, String remark) {
        this.content = content;
        this.orderId = orderId;
        this.projectName = projectName;
        this.clientName = clientName;
        this.contactPhone = contactPhone;
        this.showTime = showTime;
        this.remark = remark;
    }

    /**
     * If the bytes are not valid JSON, the error is logged and every field stays null on the built
     * object.
     */
    public TextMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Each missing key falls back to null. This matches encode(), which drops keys whose
            // value is null.
            content = jsonObj.optString("content", null);
            orderId = jsonObj.optString("orderId", null);
            projectName = jsonObj.optString("projectName", null);
            clientName = jsonObj.optString("clientName", null);
            contactPhone = jsonObj.optString("contactPhone", null);
            showTime = jsonObj.optString("showTime", null);
            remark = jsonObj.optString("remark", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TextMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Keys must match the decoder's names exactly, including their camel case, or the
            // receiver reads null for that field.
            jsonObj.put("content", content);
            jsonObj.put("orderId", orderId);
            jsonObj.put("projectName", projectName);
            jsonObj.put("clientName", clientName);
            jsonObj.put("contactPhone", contactPhone);
            jsonObj.put("showTime", showTime);
            jsonObj.put("remark", remark);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TextMessage", e.toString());
        }
        // Reached only after an exception, so the caller gets null instead of bytes.
        return null;
    }

    /**
     * Must mirror writeToParcel's seven-string order. A field added on one side only shifts every
     * value after it.
     */
    protected TextMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        orderId = ParcelUtils.readFromParcel(in);
        projectName = ParcelUtils.readFromParcel(in);
        clientName = ParcelUtils.readFromParcel(in);
        contactPhone = ParcelUtils.readFromParcel(in);
        showTime = ParcelUtils.readFromParcel(in);
        remark = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, projectName);
        ParcelUtils.writeToParcel(dest, clientName);
        ParcelUtils.writeToParcel(dest, contactPhone);
        ParcelUtils.writeToParcel(dest, showTime);
        ParcelUtils.writeToParcel(dest, remark);
    }

    /**
     * Android finds this public static field by name to rebuild a TextMessage from a Parcel.
     */
    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        // Prints every field including contactPhone, so any log of this string contains the phone
        // value.
        return "TextMessage{" +
                "content='" + content + '\'' +
                ", orderId='" + orderId + '\'' +
                ", projectName='" + projectName + '\'' +
                ", clientName='" + clientName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", showTime='" + showTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
