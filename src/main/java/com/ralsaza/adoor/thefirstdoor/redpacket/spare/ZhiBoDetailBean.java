/*
 * Carries nine plain fields (sender id, nickname, customerurl, broker flag, mobile, uuid, sex,
 * message text and an int time_diff) and can travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a matched pair. CREATOR lets the framework rebuild
 * an instance from a Parcel through that constructor.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhiBoDetailBean implements Parcelable {

    private String messagecontent;
    private String uuid;
    private String nickname;
    private String customerurl;
    private boolean is_broker;
    private String mobile;
    private int time_diff;
    private String fromUserId;
    private String sex;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public boolean isIs_broker() {
        return is_broker;
    }

    public void setIs_broker(boolean is_broker) {
        this.is_broker = is_broker;
    }

    public String getCustomerurl() {
        return customerurl;
    }

    public void setCustomerurl(String customerurl) {
        this.customerurl = customerurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMessagecontent() {
        return messagecontent;
    }

    public void setMessagecontent(String messagecontent) {
        this.messagecontent = messagecontent;
    }

    public int getTime_diff() {
        return time_diff;
    }

    public void setTime_diff(int time_diff) {
        this.time_diff = time_diff;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public ZhiBoDetailBean() {
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order, and the Parcel constructor
        // reads this same order. An added field must go into both at the same position, or every
        // later value is read from the wrong slot.
        dest.writeString(this.fromUserId);
        // The flag is stored as a single byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.is_broker ? (byte) 1 : (byte) 0);
        dest.writeString(this.customerurl);
        dest.writeString(this.nickname);
        dest.writeString(this.messagecontent);
        dest.writeInt(this.time_diff);
        dest.writeString(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.uuid);
    }

    /**
     * Reads the values back in exactly the order and types writeToParcel used; a string written as
     * null comes back as null.
     */
    protected ZhiBoDetailBean(Parcel in) {
        this.fromUserId = in.readString();
        this.is_broker = in.readByte() != 0;
        this.customerurl = in.readString();
        this.nickname = in.readString();
        this.messagecontent = in.readString();
        this.time_diff = in.readInt();
        this.sex = in.readString();
        this.mobile = in.readString();
        this.uuid = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels the bean, for example from an
     * Intent extra; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ZhiBoDetailBean> CREATOR = new Parcelable.Creator<ZhiBoDetailBean>() {
        @Override
        public ZhiBoDetailBean createFromParcel(Parcel source) {
            return new ZhiBoDetailBean(source);
        }

        @Override
        public ZhiBoDetailBean[] newArray(int size) {
            return new ZhiBoDetailBean[size];
        }
    };
}
