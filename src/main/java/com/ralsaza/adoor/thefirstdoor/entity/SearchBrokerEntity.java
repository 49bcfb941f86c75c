/*
 * Holds a list of broker search hits with an avatar, nickname, level, sex, project name, uuid, id
 * and follow flag. follow_flag is the only field with a setter, so it is the one value a list item
 * can change in place after loading.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class SearchBrokerEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        /**
         * follow_flag is an int rather than a boolean, and its allowed values are not defined in
         * this class.
         */
        private int follow_flag;
        private int id;
        private int level;
        private String nickname;
        private String project_name;
        private String sex;
        private String uuid;

        public String getAvatar() {
            return avatar;
        }

        public int getFollow_flag() {
            return follow_flag;
        }

        public void setFollow_flag(int follow_flag) {
            this.follow_flag = follow_flag;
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

        public String getProject_name() {
            return project_name;
        }

        public String getSex() {
            return sex;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
