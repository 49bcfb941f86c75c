/*
 * Turns a dial-back payload for the Rong IM library, eight fields with accessors, into bytes and
 * back. encode writes the fields as UTF-8 JSON keyed by field name, and the byte[] constructor
 * reads them back through the setters. writeToParcel and the Parcel constructor copy the same
 * fields by position for Android parceling, so their sequences must match. Decoding failures are
 * logged or swallowed, never thrown.
 */
package com.ralsaza.adoor.thefirstdoor.rongMessage;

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
 * 回电
 */
@MessageTag(value = "invite:broker:dialBack", flag = MessageTag.STATUS)
public class InviteDialBackMessage extends MessageContent {

    /**
     * Declaration order here differs from both the JSON order and the parcel order. Only the
     * parcel order matters, because JSON keys are matched by name.
     */
    private String house_name;
    private int level;
    private int invite_house_waiting_id;
    private String sex;
    private String avatar;
    private String property;
    private String nickname;
    private int id;

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public void setInvite_house_waiting_id(int invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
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

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the arguments as given. sex, avatar, property and nickname are four adjacent String
     * parameters, so swapping any two of them compiles silently.
     */
    public InviteDialBackMessage(String house_name, int level, int invite_house_waiting_id, String sex, String avatar, String property, String nickname, int id) {
        this.house_name = house_name;
        this.level = level;
        this.invite_house_waiting_id = invite_house_waiting_id;
        this.sex = sex;
        this.avatar = avatar;
        this.property = property;
        this.nickname = nickname;
        this.id = id;
    }

    /**
     * Decodes the JSON written by encode. Keys are read in a different order from the fields. A
     * missing string key leaves that field null; the first missing or mistyped integer key stops
     * decoding and leaves the remaining fields at null or 0. A null array is swallowed the same way.
     */
    public InviteDialBackMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);

            // Worked case: for JSON lacking level but holding every other key, house_name is set
            // and then getInt("level") throws. avatar, invite_house_waiting_id, nickname, sex,
            // property and id all stay null or 0 even though their keys are present.
            setHouse_name(jsonObj.optString("house_name", null));
            setLevel(jsonObj.getInt("level"));
            setAvatar(jsonObj.optString("avatar", null));
            setInvite_house_waiting_id(jsonObj.getInt("invite_house_waiting_id"));
            setNickname(jsonObj.optString("nickname", null));
            setSex(jsonObj.optString("sex", null));
            setProperty(jsonObj.optString("property", null));
            setId(jsonObj.getInt("id"));
        } catch (JSONException e) {
            // Only the message text is logged, and construction still completes with a partly
            // filled object.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e1) {

        }
    }


    /**
     * The JSON key order differs from the decoding order, which is harmless because keys are read
     * by name. A null String field is omitted by put, and the decoder then leaves that field null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("house_name", house_name);
            jsonObj.put("level", level);
            jsonObj.put("avatar", avatar);
            jsonObj.put("invite_house_waiting_id", invite_house_waiting_id);
            jsonObj.put("property", property);
            jsonObj.put("nickname", nickname);
            jsonObj.put("sex", sex);
            jsonObj.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Returns null only if this UTF-8 conversion throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Android finds this field by the name CREATOR, and createFromParcel hands the parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<InviteDialBackMessage> CREATOR = new Parcelable.Creator<InviteDialBackMessage>() {

        @Override
        public InviteDialBackMessage createFromParcel(Parcel source) {
            return new InviteDialBackMessage(source);
        }

        @Override
        public InviteDialBackMessage[] newArray(int size) {
            return new InviteDialBackMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order matches encode's key order, not the field declaration order. The Parcel
        // constructor must read in exactly this sequence, or values land in the wrong fields.
        ParcelUtils.writeToParcel(dest, house_name);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(level));
        ParcelUtils.writeToParcel(dest, avatar);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(invite_house_waiting_id));
        ParcelUtils.writeToParcel(dest, property);
        ParcelUtils.writeToParcel(dest, nickname);
        ParcelUtils.writeToParcel(dest, sex);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(id));
    }

    protected InviteDialBackMessage(Parcel in) {
        setHouse_name(ParcelUtils.readFromParcel(in));
        // intValue() unboxes the Integer read from the slot written by Integer.valueOf(level). A
        // misordered read would take some other value's slot instead.
        setLevel(ParcelUtils.readIntFromParcel(in).intValue());
        setAvatar(ParcelUtils.readFromParcel(in));
        setInvite_house_waiting_id(ParcelUtils.readIntFromParcel(in).intValue());
        setProperty(ParcelUtils.readFromParcel(in));
        setNickname(ParcelUtils.readFromParcel(in));
        setSex(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readIntFromParcel(in).intValue());
    }
}
