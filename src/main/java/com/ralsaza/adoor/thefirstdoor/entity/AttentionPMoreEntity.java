/*
 * Holder that lists profile-like entries with address, avatar, nickname, sex, an int level, an int
 * follow_app_uid and an is_broker flag. is_check is the only field with a setter, so each entry
 * can be marked after it is loaded.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class AttentionPMoreEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String avatar;
        private int follow_app_uid;
        /**
         * id and follow_app_uid are separate ints, and nothing here derives one from the other.
         */
        private int id;
        private int level;
        private String nickname;
        private String sex;
        private boolean is_broker;
        /**
         * The only mutable field, false until setIs_check changes it.
         */
        private boolean is_check;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFollow_app_uid() {
            return follow_app_uid;
        }

        public int getId() {
            return id;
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

        public boolean isIs_broker() {
            return is_broker;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
