/*
 * A Rong IM custom message tagged "OD:ReLiveMsg" that carries a reminder text, a waiting-list id
 * and an is_broker flag string. Instances are created with obtain and serialized to UTF-8 JSON by
 * encode. The byte[] constructor reads the JSON back, and writeToParcel, the Parcel constructor
 * and CREATOR move the same three fields through a Parcel. CallBackNotificationProvider reads
 * is_broker as "yes" or "no" to choose the button label and action, and parses the id as an
 * integer for its request.
 */
package com.ralsaza.adoor.thefirstdoor.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string identifies this type on the wire; the flags ask the SDK to store the message and
 * count it as unread.
 */
@MessageTag(value = "OD:ReLiveMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CallBackNotificationMessage extends MessageContent {

    /**
     * 提示文字
     */
    private String remindMsg;
    /**
     * 等待经纪人列表id
     */
    private String invite_house_waiting_id;
    /**
     * 是否是经纪人   如果是yes 显示  回拨
     */
    private String is_broker;

    /**
     * Text for logging only; no decoding path reads it.
     */
    @Override
    public String toString() {
        return "CallBackNotificationMessage{" +
                "invite_house_waiting_id='" + invite_house_waiting_id + '\'' +
                ", is_broker='" + is_broker + '\'' +
                ", remindMsg='" + remindMsg + '\'' +
                '}';
    }

    public String getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public void setInvite_house_waiting_id(String invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
    }

    public String getIs_broker() {
        return is_broker;
    }

    public void setIs_broker(String is_broker) {
        this.is_broker = is_broker;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public CallBackNotificationMessage() {
    }

    /**
     * The third argument lands in is_broker, which the provider compares against the exact strings
     * "yes" and "no", so any other value shows no action.
     */
    public static CallBackNotificationMessage obtain(String remindMsg,String invite_house_waiting_id,String isBroker){
        CallBackNotificationMessage callBackNotificationMessage = new CallBackNotificationMessage();
        callBackNotificationMessage.setRemindMsg(remindMsg);
        callBackNotificationMessage.setInvite_house_waiting_id(invite_house_waiting_id);
        callBackNotificationMessage.setIs_broker(isBroker);
        return callBackNotificationMessage;
    }

    /**
     * Null fields are dropped by put, so the JSON holds only the keys that have values.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remindMsg",remindMsg);
            jsonObject.put("invite_house_waiting_id",invite_house_waiting_id);
            jsonObject.put("is_broker",is_broker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        try {
            return jsonStr.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys are optional, and any absent key leaves its field null.
     */
    public CallBackNotificationMessage(byte[] data) {
        String strJson = null;
        try {
            strJson = new String(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each key is read only when present, so a payload missing a key keeps that field null
        // instead of failing the whole decode.
        try {
            JSONObject jsonObject = new JSONObject(strJson);

            if(jsonObject.has("remindMsg")){
                setRemindMsg(jsonObject.getString("remindMsg"));
            }
            if(jsonObject.has("invite_house_waiting_id")){
                setInvite_house_waiting_id(jsonObject.getString("invite_house_waiting_id"));
            }

            if(jsonObject.has("is_broker")){
                setIs_broker(jsonObject.getString("is_broker"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads remindMsg, the waiting id and is_broker in this same order, so
     * the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, remindMsg);
        ParcelUtils.writeToParcel(dest,invite_house_waiting_id);
        ParcelUtils.writeToParcel(dest,is_broker);
    }

    public CallBackNotificationMessage(Parcel parcel){
        setRemindMsg(ParcelUtils.readFromParcel(parcel));
        setInvite_house_waiting_id(ParcelUtils.readFromParcel(parcel));
        setIs_broker(ParcelUtils.readFromParcel(parcel));

    }

    /**
     * Lets Android recreate instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CallBackNotificationMessage> CREATOR = new Creator<CallBackNotificationMessage>() {
        @Override
        public CallBackNotificationMessage createFromParcel(Parcel parcel) {
            return new CallBackNotificationMessage(parcel);
        }

        @Override
        public CallBackNotificationMessage[] newArray(int i) {
            return new CallBackNotificationMessage[i];
        }
    };
}
