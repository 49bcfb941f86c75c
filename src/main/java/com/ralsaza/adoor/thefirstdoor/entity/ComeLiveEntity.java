/*
 * Holds one response record whose single data object carries user, room, chat and stream
 * identifiers plus a viewer count. Callers reach the values through getData() and then the
 * DataBean getters. No class here has a setter, so nothing in these classes changes a value once
 * the private fields hold it.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.ArrayList;

public class ComeLiveEntity extends BaseEntity {
    /**
     * Null until set. getData() returns this same object rather than a copy, so every caller
     * shares one DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int advert_rand_id;
        private int anchor_status;
        private String app_nickname;
        private String app_uid;
        private String avatar;
        private String channel_id;
        private String chatroom_id;
        /**
         * getChild_stream_id() returns this list as it is, so adding or removing entries through
         * the getter changes this bean. It may be null, so check it before iterating.
         */
        private ArrayList<String> child_stream_id;
        private String extern_stream_id;
        private int house_id;
        private String mix_stream_id;
        private String stream_id;
        private boolean is_extern;
        private boolean is_first_join;
        private String stream_source;
        /**
         * Kept as a String rather than a number, so it can be shown as it is, but arithmetic needs
         * parsing and a guard against null or non-numeric text.
         */
        private String watch_num;

        public int getAdvert_rand_id() {
            return advert_rand_id;
        }

        public int getAnchor_status() {
            return anchor_status;
        }

        public String getApp_nickname() {
            return app_nickname;
        }

        public String getApp_uid() {
            return app_uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getChatroom_id() {
            return chatroom_id;
        }

        public ArrayList<String> getChild_stream_id() {
            return child_stream_id;
        }

        public String getExtern_stream_id() {
            return extern_stream_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public String getMix_stream_id() {
            return mix_stream_id;
        }

        public String getStream_id() {
            return stream_id;
        }

        public boolean is_extern() {
            return is_extern;
        }

        public boolean is_first_join() {
            return is_first_join;
        }

        public String getStream_source() {
            return stream_source;
        }

        public String getWatch_num() {
            return watch_num;
        }
    }
}
