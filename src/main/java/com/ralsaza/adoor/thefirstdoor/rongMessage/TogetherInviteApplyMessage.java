/*
 * Carries an invite-apply notice through the Rong IM SDK. Seven string fields about the applicant,
 * the live record and the house are sent as a UTF-8 JSON object by encode and rebuilt from those
 * bytes by the byte-array constructor. The same fields also travel inside an Android Parcel:
 * writeToParcel writes them, and CREATOR rebuilds the message through the protected Parcel
 * constructor. The two forms are independent of each other. JSON matches values by key, while the
 * parcel matches them purely by position.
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

//邀请方收到申请者的消息
@MessageTag(value = "live:together:invite:apply", flag = MessageTag.STATUS)
public class TogetherInviteApplyMessage extends MessageContent {
    /**
     * All seven fields are strings that may be null; nothing checks them for being empty or
     * well-formed.
     */
    private String app_uid;
    private String live_record_id;
    private String nickname;
    private String sex;
    private String avatar;
    private String project_name;
    private String house_id;

    /**
     * Stores the arguments as given, with no checks; the parameter order here differs from the
     * order used by encode and the parcel.
     */
    public TogetherInviteApplyMessage(String app_uid, String live_record_id, String nickname, String sex, String avatar, String project_name, String house_id) {
        this.app_uid = app_uid;
        this.live_record_id = live_record_id;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
        this.project_name = project_name;
        this.house_id = house_id;
    }

    public String getApp_uid() {
        return app_uid;
    }

    public void setApp_uid(String app_uid) {
        this.app_uid = app_uid;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    /**
     * Decodes the JSON payload. A missing key leaves only its own field null. The read order is
     * app_uid, live_record_id, avatar, project_name, nickname, sex, house_id. Exceptions other
     * than JSONException are dropped without a log and leave every field null.
     */
    public TogetherInviteApplyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString also turns a non-string JSON value such as a number into its string form,
            // so a numeric app_uid still arrives as text.
            setApp_uid(jsonObj.optString("app_uid", null));
            setLive_record_id(jsonObj.optString("live_record_id", null));
            setAvatar(jsonObj.optString("avatar", null));
            setProject_name(jsonObj.optString("project_name", null));
            setNickname(jsonObj.optString("nickname", null));
            setSex(jsonObj.optString("sex", null));
            setHouse_id(jsonObj.optString("house_id", null));
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw JSONException here, since optString does
            // not throw, so a malformed payload leaves all seven fields null.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {

        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // JSONObject.put with a null value removes the key rather than writing JSON null, so
            // null fields are absent from the payload and decode back to null.
            jsonObj.put("app_uid", app_uid);
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("avatar", avatar);
            jsonObj.put("project_name", project_name);
            jsonObj.put("house_id", house_id);
            jsonObj.put("nickname", nickname);
            jsonObj.put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Returns null only if encoding as UTF-8 throws; the decoding constructor reads the
            // bytes with the same charset.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is app_uid, live_record_id, avatar, project_name, house_id, nickname,
        // sex. A parcel has no keys, so the Parcel constructor must read in exactly this order; a
        // swap would hand every later value to the wrong field.
        ParcelUtils.writeToParcel(dest, app_uid);
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, avatar);
        ParcelUtils.writeToParcel(dest, project_name);
        ParcelUtils.writeToParcel(dest, house_id);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, sex);
    }

    /**
     * Lets Android rebuild the message from a Parcel; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<TogetherInviteApplyMessage> CREATOR = new Creator<TogetherInviteApplyMessage>() {

        @Override
        public TogetherInviteApplyMessage createFromParcel(Parcel source) {
            return new TogetherInviteApplyMessage(source);
        }

        @Override
        public TogetherInviteApplyMessage[] newArray(int size) {
            return new TogetherInviteApplyMessage[size];
        }
    };

    /**
     * Reads the strings back in the order writeToParcel wrote them; keep the two lists in step
     * when adding or removing a field.
     */
    protected TogetherInviteApplyMessage(Parcel in) {
        setApp_uid(ParcelUtils.readFromParcel(in));
        setLive_record_id(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setProject_name(ParcelUtils.readFromParcel(in));
        setHouse_id(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setSex(ParcelUtils.readFromParcel(in));
    }
}
