/*
 * Carries six profile strings describing the applicant, from app_uid to sex, as a STATUS-tagged
 * Rong message. The byte[] constructor reads them from UTF-8 JSON, encode writes the same keys,
 * and the Parcel constructor and writeToParcel move them in one fixed order. All six are held as
 * strings, so numeric values in the JSON arrive as text.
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
 * A viewer asks the broker to link (连麦).
 */
@MessageTag(value = "live:together:apply", flag = MessageTag.STATUS)
public class TogetherApplyMessage extends MessageContent {
    private String app_uid;
    private String live_record_id;
    private String avatar;
    private String level;
    private String nickname;
    private String sex;

    /**
     * Numbers in the payload are kept as text, so level 3 becomes "3" and live_record_id 901
     * becomes "901"; callers that need numbers must parse them. Missing keys give null, and
     * malformed JSON is logged and leaves every field null.
     */
    public TogetherApplyMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            app_uid = jsonObj.optString("app_uid", null);
            live_record_id = jsonObj.optString("live_record_id", null);
            avatar = jsonObj.optString("avatar", null);
            level = jsonObj.optString("level", null);
            nickname = jsonObj.optString("nickname", null);
            sex = jsonObj.optString("sex", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherApplyMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put removes a null field rather than writing JSON null, so re-encoding a message
            // that lacked a key keeps that key absent.
            jsonObj.put("app_uid", app_uid);
            jsonObj.put("live_record_id", live_record_id);
            jsonObj.put("avatar", avatar);
            jsonObj.put("level", level);
            jsonObj.put("nickname", nickname);
            jsonObj.put("sex", sex);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("TogetherApplyMessage", e.toString());
        }
        return null;
    }

    protected TogetherApplyMessage(Parcel in) {
        // Read order mirrors writeToParcel: app_uid, live_record_id, avatar, level, nickname, sex.
        // Inserting a field in one method but not the other shifts every later value.
        app_uid = ParcelUtils.readFromParcel(in);
        live_record_id = ParcelUtils.readFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in);
        level = ParcelUtils.readFromParcel(in);
        nickname = ParcelUtils.readFromParcel(in);
        sex = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, app_uid);
        ParcelUtils.writeToParcel(dest, live_record_id);
        ParcelUtils.writeToParcel(dest, avatar);
        ParcelUtils.writeToParcel(dest, level);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, sex);
    }

    public static final Creator<TogetherApplyMessage> CREATOR = new Creator<TogetherApplyMessage>() {
        @Override
        public TogetherApplyMessage createFromParcel(Parcel source) {
            return new TogetherApplyMessage(source);
        }

        @Override
        public TogetherApplyMessage[] newArray(int size) {
            return new TogetherApplyMessage[size];
        }
    };

    public String getApp_uid() {
        return app_uid;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }
}
