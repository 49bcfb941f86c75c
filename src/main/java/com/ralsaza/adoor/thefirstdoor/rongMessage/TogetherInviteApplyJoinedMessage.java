/*
 * Carries six String values, app_uid, live_record_id, nickname, sex, avatar and project_name, as a
 * RongCloud message content tagged live:together:invite:apply_joined. encode and the byte[]
 * constructor map them to and from a UTF-8 JSON object keyed by the field names. writeToParcel and
 * the Parcel constructor, reached through CREATOR, move them across Android parcels. The JSON and
 * parcel paths all handle the fields in one shared order, which differs from the declaration and
 * constructor order.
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

@MessageTag(value = "live:together:invite:apply_joined", flag = MessageTag.STATUS)
public class TogetherInviteApplyJoinedMessage extends MessageContent {
    //申请连麦的观众ID
    private String app_uid;
    //直播记录的id
    private String live_record_id;
    //申请连麦的用户昵称
    private String nickname;
    //申请连麦用户的性别
    private String sex;
    //申请连麦用户的头像
    private String avatar;
    //申请连麦用户的项目（小区）名称
    private String project_name;

    /**
     * Arguments follow declaration order (nickname, sex, avatar, project_name), not the
     * avatar-first order of the codec methods. All six are Strings, so a misplaced argument still
     * compiles.
     */
    public TogetherInviteApplyJoinedMessage(String app_uid, String live_record_id, String nickname, String sex, String avatar, String project_name) {
        this.app_uid = app_uid;
        this.live_record_id = live_record_id;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
        this.project_name = project_name;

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

    /**
     * Keys are read in the order app_uid, live_record_id, avatar, project_name, nickname, sex,
     * which is not the field declaration order. A missing key leaves only its own field null.
     */
    public TogetherInviteApplyJoinedMessage(byte[] data) {
        String jsonStr = null;
        try {
            // A payload that is not valid JSON makes the JSONObject constructor throw, and every
            // field stays null. A null data array ends in the silent second handler with the same
            // result.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setApp_uid(jsonObj.optString("app_uid", null));
            setLive_record_id(jsonObj.optString("live_record_id", null));
            setAvatar(jsonObj.optString("avatar", null));
            setProject_name(jsonObj.optString("project_name", null));
            setNickname(jsonObj.optString("nickname", null));
            // sex is read as text, so a numeric value such as 1 is stored as "1".
            setSex(jsonObj.optString("sex", null));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
        }

    }

    /**
     * Keys must match those read in the byte[] constructor. A null field such as avatar is left
     * out of the JSON, and decoding on the other side then reads it as null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("app_uid", app_uid);
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("avatar", avatar);
            jsonObj.put("project_name", project_name);
            jsonObj.put("nickname", nickname);
            jsonObj.put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Every Java platform must support UTF-8, so the null return below is not reached in
            // practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The parcel has no keys, so this sequence must match the Parcel constructor's reads one for
     * one. Both sides put avatar and project_name before nickname and sex. Reordering only one
     * side would, for example, put the nickname into avatar.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, app_uid);
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, avatar);
        ParcelUtils.writeToParcel(dest, project_name);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, sex);
    }

    protected TogetherInviteApplyJoinedMessage(Parcel in) {
        setApp_uid(ParcelUtils.readFromParcel(in));
        setLive_record_id(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setProject_name(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setSex(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a parcel. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TogetherInviteApplyJoinedMessage> CREATOR = new Creator<TogetherInviteApplyJoinedMessage>() {

        @Override
        public TogetherInviteApplyJoinedMessage createFromParcel(Parcel source) {
            return new TogetherInviteApplyJoinedMessage(source);
        }

        @Override
        public TogetherInviteApplyJoinedMessage[] newArray(int size) {
            return new TogetherInviteApplyJoinedMessage[size];
        }
    };
}
