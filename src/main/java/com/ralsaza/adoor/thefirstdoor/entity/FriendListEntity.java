/*
 * Holds a list of friend entries, and each DataBean can be written to and rebuilt from an Android
 * Parcel so it can move between components. writeToParcel writes thirteen strings and ints and
 * then five booleans as bytes. The Parcel constructor, which CREATOR calls, reads them back in
 * exactly that sequence. Many fields have setters, so entries can be edited in place after
 * loading, and the edits travel with the next parcel write.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FriendListEntity extends BaseEntity {
    /**
     * getData returns this list itself, and it is null if never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The only constructor takes a Parcel, so new DataBean() with no arguments does not compile.
     */
    public static class DataBean implements Parcelable {
        private String avatar;
        private String avatar_image;
        /**
         * choose is a String distinct from the boolean is_choose. Each has its own getter and
         * setter, and nothing keeps them in step.
         */
        private String choose;
        private String friend_note;
        private int friend_uid;
        private int id;
        private int level;
        private int live_id;
        private String mobile;
        private String nickname;
        private String sex;
        private String sortLetters;
        private String uuid;
        private boolean is_broker;
        private boolean is_live;
        private boolean link_with_me;
        private boolean is_choose;
        private boolean is_show;

        /**
         * Reads fields in the exact order writeToParcel wrote them. A Parcel has no field names,
         * so moving or dropping one line in either method shifts every later value into the wrong
         * field. Booleans come back from a byte, and any non-zero byte means true.
         */
        public DataBean(Parcel in) {
            avatar = in.readString();
            avatar_image = in.readString();
            choose = in.readString();
            friend_note = in.readString();
            friend_uid = in.readInt();
            id = in.readInt();
            level = in.readInt();
            live_id = in.readInt();
            mobile = in.readString();
            nickname = in.readString();
            sex = in.readString();
            sortLetters = in.readString();
            uuid = in.readString();
            is_broker = in.readByte() != 0;
            is_live = in.readByte() != 0;
            link_with_me = in.readByte() != 0;
            is_choose = in.readByte() != 0;
            is_show = in.readByte() != 0;
        }

        /**
         * Android uses this static CREATOR to rebuild a DataBean for each createFromParcel call
         * and to allocate typed arrays through newArray.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the parcel layout: four strings, four ints, five strings, then five
         * flag bytes. For example, is_broker true writes byte 1 and is_live false writes 0, which
         * the constructor reads back as true and false. Any new field must be written here and
         * read in the constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(avatar_image);
            dest.writeString(choose);
            dest.writeString(friend_note);
            dest.writeInt(friend_uid);
            dest.writeInt(id);
            dest.writeInt(level);
            dest.writeInt(live_id);
            dest.writeString(mobile);
            dest.writeString(nickname);
            dest.writeString(sex);
            dest.writeString(sortLetters);
            dest.writeString(uuid);
            dest.writeByte((byte) (is_broker ? 1 : 0));
            dest.writeByte((byte) (is_live ? 1 : 0));
            dest.writeByte((byte) (link_with_me ? 1 : 0));
            dest.writeByte((byte) (is_choose ? 1 : 0));
            dest.writeByte((byte) (is_show ? 1 : 0));
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatar_image() {
            return avatar_image;
        }

        public void setAvatar_image(String avatar_image) {
            this.avatar_image = avatar_image;
        }

        public String getChoose() {
            return choose;
        }

        public void setChoose(String choose) {
            this.choose = choose;
        }

        public String getFriend_note() {
            return friend_note;
        }

        public int getFriend_uid() {
            return friend_uid;
        }

        public void setFriend_uid(int friend_uid) {
            this.friend_uid = friend_uid;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLive_id() {
            return live_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public boolean isIs_broker() {
            return is_broker;
        }

        public boolean isIs_live() {
            return is_live;
        }

        /**
         * Returns the same is_live field as isIs_live, so either name gives the same value.
         */
        public boolean is_live() {
            return is_live;
        }

        public boolean isLink_with_me() {
            return link_with_me;
        }

        public boolean is_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }

        public boolean is_show() {
            return is_show;
        }

        /**
         * Because is_show is part of the parceled state, changing it here alters what
         * writeToParcel sends on its next call.
         */
        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }
}
