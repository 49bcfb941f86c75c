/*
 * A Rong IM custom message tagged "OD:PreorderMsg" that carries six order-related strings.
 * Instances are built through obtain, sent as UTF-8 JSON through encode, and rebuilt by the byte[]
 * constructor. They cross process boundaries as a Parcel through writeToParcel, the Parcel
 * constructor and CREATOR. Each path touches all six fields, so a new field must be added to
 * obtain, encode, the byte[] constructor, writeToParcel and the Parcel constructor together.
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
 * The tag string identifies this content type on the wire, and the flags ask the SDK to store the
 * message and count it as unread.
 */
@MessageTag(value = "OD:PreorderMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class BrokerManagerOrderMessage extends MessageContent {
    private String agentName;
    private String content;
    private String orderId;
    private String orderSerial;
    private String projectName;
    private String secretMobile;

    /**
     * Leaves every field null; obtain and the SDK's decoding paths fill them in afterwards.
     */
    public BrokerManagerOrderMessage() {
    }

    /**
     * Copies the six arguments into a fresh instance unchanged, so null arguments stay null and
     * encode then omits those keys.
     */
    public static BrokerManagerOrderMessage obtain(String agentName, String content, String orderId, String orderSerial, String projectName, String secretMobile) {
        BrokerManagerOrderMessage bean = new BrokerManagerOrderMessage();
        bean.setAgentName(agentName);
        bean.setContent(content);
        bean.setOrderId(orderId);
        bean.setOrderSerial(orderSerial);
        bean.setProjectName(projectName);
        bean.setSecretMobile(secretMobile);
        return bean;
    }

    /**
     * Decodes the JSON produced by encode. A missing key leaves only that field null.
     */
    public BrokerManagerOrderMessage(byte[] data) {
        JSONObject jsonObj;
        try {
            String jsonStr = new String(data, "UTF-8");
            jsonObj = new JSONObject(jsonStr);
            setAgentName(jsonObj.optString("agentName", null));
            setContent(jsonObj.optString("content", null));
            setOrderId(jsonObj.optString("orderId", null));
            setOrderSerial(jsonObj.optString("orderSerial", null));
            setProjectName(jsonObj.optString("projectName", null));
            setSecretMobile(jsonObj.optString("secretMobile", null));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }

    }

    /**
     * Used by Android to rebuild messages from a Parcel by delegating to the Parcel constructor.
     */
    public static final Creator<BrokerManagerOrderMessage> CREATOR = new Creator<BrokerManagerOrderMessage>() {

        @Override
        public BrokerManagerOrderMessage createFromParcel(Parcel source) {
            return new BrokerManagerOrderMessage(source);
        }

        @Override
        public BrokerManagerOrderMessage[] newArray(int size) {
            return new BrokerManagerOrderMessage[size];
        }
    };

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; reordering either side
     * without the other shifts every value into the wrong field.
     */
    public BrokerManagerOrderMessage(Parcel in) {

        setAgentName(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setOrderId(ParcelUtils.readFromParcel(in));
        setOrderSerial(ParcelUtils.readFromParcel(in));
        setProjectName(ParcelUtils.readFromParcel(in));
        setSecretMobile(ParcelUtils.readFromParcel(in));


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, agentName);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, orderSerial);
        ParcelUtils.writeToParcel(dest, projectName);
        ParcelUtils.writeToParcel(dest, secretMobile);

    }

    /**
     * Writes the fields as JSON keys; put with a null value stores no mapping, so null fields are
     * absent from the output and the byte[] constructor turns them back into null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("agentName", getAgentName());
            jsonObj.put("content", getContent());
            jsonObj.put("orderId", getOrderId());
            jsonObj.put("orderSerial", getOrderSerial());
            jsonObj.put("projectName", getProjectName());
            jsonObj.put("secretMobile", getSecretMobile());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is reported unsupported, which leaves the caller with a
        // null payload.
        return null;
    }


    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSecretMobile() {
        return secretMobile;
    }

    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }
}
