/*
 * Carries a client's order to the broker as a custom IM message with nine string fields. For
 * sending, it is built by obtain or by the public no-arg constructor plus setters. encode and the
 * byte-array constructor map the fields to and from UTF-8 JSON by camelCase keys, while
 * writeToParcel and the Parcel constructor pass them through a Parcel in one fixed order. Five
 * setters let a holder edit order details after creation, but bytes already produced by encode
 * keep the old values.
 */
package com.ralsaza.adoor.thefirstdoor.rong.message;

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
 * A client's order card sent to the broker. Serializable, because the card hands it to the order
 * screens as an extra.
 */
@MessageTag(value = "OD:ClientOrderMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ClientSendOrderMessage extends MessageContent implements Serializable {
    private String content;
    private String orderId;
    private String projectName;
    private String clientName;
    private String contactPhone;
    private String idCard;
    private String remark;
    private String preorderId;
    private String clientUid;

    /**
     * Public, unlike the private constructors of OrderMessage and ShowHouseMessage, so an empty
     * message can be created and then filled field by field with the setters.
     */
    public ClientSendOrderMessage() {
    }

    /**
     * Parameter order matches field order. Every argument is a String, so swapping two of them
     * still compiles and silently sends the wrong values.
     */
    public static ClientSendOrderMessage obtain(String content, String orderId, String projectName, String clientName, String contactPhone, String idCard, String remark, String preorderId, String clientUid) {
        ClientSendOrderMessage message = new ClientSendOrderMessage();
        message.content = content;
        message.orderId = orderId;
        message.projectName = projectName;
        message.clientName = clientName;
        message.contactPhone = contactPhone;
        message.idCard = idCard;
        message.remark = remark;
        message.preorderId = preorderId;
        message.clientUid = clientUid;
        return message;
    }

    /**
     * Fields whose keys the JSON lacks stay null. For invalid JSON all nine fields stay null and
     * the error is only logged.
     */
    public ClientSendOrderMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            orderId = jsonObj.optString("orderId", null);
            projectName = jsonObj.optString("projectName", null);
            clientName = jsonObj.optString("clientName", null);
            contactPhone = jsonObj.optString("contactPhone", null);
            idCard = jsonObj.optString("idCard", null);
            remark = jsonObj.optString("remark", null);
            preorderId = jsonObj.optString("preorderId", null);
            clientUid = jsonObj.optString("clientUid", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ClientSendOrderMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("orderId", orderId);
            jsonObj.put("projectName", projectName);
            jsonObj.put("clientName", clientName);
            jsonObj.put("contactPhone", contactPhone);
            jsonObj.put("idCard", idCard);
            jsonObj.put("remark", remark);
            jsonObj.put("preorderId", preorderId);
            jsonObj.put("clientUid", clientUid);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("ClientSendOrderMessage", e.toString());
        }
        return null;
    }

    /**
     * Reads nine strings in the same order writeToParcel writes them. A mismatch would shift
     * values between fields without any error.
     */
    protected ClientSendOrderMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        orderId = ParcelUtils.readFromParcel(in);
        projectName = ParcelUtils.readFromParcel(in);
        clientName = ParcelUtils.readFromParcel(in);
        contactPhone = ParcelUtils.readFromParcel(in);
        idCard = ParcelUtils.readFromParcel(in);
        remark = ParcelUtils.readFromParcel(in);
        preorderId = ParcelUtils.readFromParcel(in);
        clientUid = ParcelUtils.readFromParcel(in);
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
        ParcelUtils.writeToParcel(dest, idCard);
        ParcelUtils.writeToParcel(dest, remark);
        ParcelUtils.writeToParcel(dest, preorderId);
        ParcelUtils.writeToParcel(dest, clientUid);
    }

    public static final Creator<ClientSendOrderMessage> CREATOR = new Creator<ClientSendOrderMessage>() {
        @Override
        public ClientSendOrderMessage createFromParcel(Parcel source) {
            return new ClientSendOrderMessage(source);
        }

        @Override
        public ClientSendOrderMessage[] newArray(int size) {
            return new ClientSendOrderMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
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

    public String getIdCard() {
        return idCard;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The setters change only this object; bytes returned by an earlier encode keep the old
     * values.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
