/*
 * Carries one record under data that combines a client's name, contact phone, project name, remark
 * and show_time with a user's nickname, level, sex, avatar and secret_mobile. All fields are
 * private with getters only. show_time is a String, so any date handling has to parse it first.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class KanFangEditEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String client_name;
        private String contact_phone;
        private String nickname;
        private String project_name;
        private String remark;
        /**
         * return_id and id are separate ints. Either reads 0 if not filled, so 0 cannot be told
         * apart from a real zero id.
         */
        private int return_id;
        private String secret_mobile;
        private String show_time;
        private int id;
        private int level;
        private String sex;
        private String thumb_avatar;

        public String getClient_name() {
            return client_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getRemark() {
            return remark;
        }

        public int getReturn_id() {
            return return_id;
        }

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public String getShow_time() {
            return show_time;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }
    }
}
