/*
 * Holds one page of broadcast records, a count and a list of HistoryListBean entries, and makes
 * both the page and each entry Parcelable so they can be passed between screens. The outer
 * writeToParcel stores the list through writeList, which writes each entry with its class name.
 * The Parcel constructor reads the list back using HistoryListBean's class loader, so the
 * framework can find the entry's CREATOR. Each entry carries an id, a viewer count, a duration, a
 * creation time, a house name, a type, a replay address and an avatar address as plain values.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoRecordBean implements Parcelable{

    /**
     * Stored as received; the records screen counts its loaded list rather than reading this
     * value.
     */
    private int count;
    private List<HistoryListBean> history_list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<HistoryListBean> getHistory_list() {
        return history_list;
    }

    public void setHistory_list(List<HistoryListBean> history_list) {
        this.history_list = history_list;
    }

    /**
     * One record. The records screen puts a single instance into an Intent, which is why this
     * class is Parcelable on its own.
     */
    public static class HistoryListBean implements Parcelable {

        /**
         * Converted to a string when the replay player is opened.
         */
        private int id;
        private int watch_num;
        private String live_duration;
        private String created;
        private String house_name;
        private String live_type;
        /**
         * Checked by AppUtils.isReplayUrlReady before playback; until that check passes, the
         * records screen only shows a tip.
         */
        private String replay_url;
        private String avatar_url;

        public String getLive_type() {
            return live_type;
        }

        public void setLive_type(String live_type) {
            this.live_type = live_type;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public void setReplay_url(String replay_url) {
            this.replay_url = replay_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWatch_num() {
            return watch_num;
        }

        public void setWatch_num(int watch_num) {
            this.watch_num = watch_num;
        }

        public String getLive_duration() {
            return live_duration;
        }

        public void setLive_duration(String live_duration) {
            this.live_duration = live_duration;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is id, watch_num, live_duration, created, house_name, live_type, replay_url, avatar_url.
         * The Parcel constructor must read exactly this order and these types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.watch_num);
            dest.writeString(this.live_duration);
            dest.writeString(this.created);
            dest.writeString(this.house_name);
            dest.writeString(this.live_type);
            dest.writeString(this.replay_url);
            dest.writeString(this.avatar_url);
        }

        public HistoryListBean() {
        }

        /**
         * Reads two ints first, then six strings, mirroring writeToParcel.
         */
        protected HistoryListBean(Parcel in) {
            this.id = in.readInt();
            this.watch_num = in.readInt();
            this.live_duration = in.readString();
            this.created = in.readString();
            this.house_name = in.readString();
            this.live_type = in.readString();
            this.replay_url = in.readString();
            this.avatar_url = in.readString();
        }

        /**
         * Used when an Intent extra holding one record is read, and for each entry when the outer
         * list is read back.
         */
        public static final Parcelable.Creator<HistoryListBean> CREATOR = new Parcelable.Creator<HistoryListBean>() {
            @Override
            public HistoryListBean createFromParcel(Parcel source) {
                return new HistoryListBean(source);
            }

            @Override
            public HistoryListBean[] newArray(int size) {
                return new HistoryListBean[size];
            }
        };
    }

    public ZhiBoRecordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeList writes the size and then each entry with its class name; a null list is
        // written as size -1.
        dest.writeList(this.history_list);
    }

    protected ZhiBoRecordBean(Parcel in) {
        this.count = in.readInt();
        // A fresh list is created before reading, so history_list is never null after unparceling,
        // and a list written as null comes back empty.
        this.history_list = new ArrayList<HistoryListBean>();
        // The class loader lets the reader find HistoryListBean.CREATOR; without it, reading these
        // custom entries can fail to resolve their class.
        in.readList(this.history_list, HistoryListBean.class.getClassLoader());
    }

    /**
     * Rebuilds a whole page through the protected Parcel constructor, which recreates each entry
     * as well.
     */
    public static final Parcelable.Creator<ZhiBoRecordBean> CREATOR = new Parcelable.Creator<ZhiBoRecordBean>() {
        @Override
        public ZhiBoRecordBean createFromParcel(Parcel source) {
            return new ZhiBoRecordBean(source);
        }

        @Override
        public ZhiBoRecordBean[] newArray(int size) {
            return new ZhiBoRecordBean[size];
        }
    };
}
