/*
 * Lists followed users as DataBean rows, each with follow_app_uid, level, profile strings, a
 * time_describe text, a watch_num string and an is_broker flag, all read-only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyFollowUserEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * follow_app_uid is an int and uuid is a String; they are separate fields and this class
         * derives neither from the other.
         */
        private int follow_app_uid;
        private int level;
        private String nickname;
        private String sex;
        private String thumb_avatar;
        private String time_describe;
        private String uuid;
        private String watch_num;
        private boolean is_broker;

        public int getFollow_app_uid() {
            return follow_app_uid;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }

        public String getTime_describe() {
            return time_describe;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWatch_num() {
            return watch_num;
        }

        /**
         * The getter is named is_broker rather than isIs_broker as in LoginEntity, so code written
         * against one naming pattern will not find the other.
         */
        public boolean is_broker() {
            return is_broker;
        }
    }
}
