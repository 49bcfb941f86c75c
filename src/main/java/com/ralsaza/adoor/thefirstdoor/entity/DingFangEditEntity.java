/*
 * Holds one data object of contact, nickname, remark, sex and avatar Strings plus three int ids.
 * All are private with getters only, so nothing in these classes changes them.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class DingFangEditEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contact_mobile;
        private String contact_name;
        /**
         * id, level and return_id are primitive ints, so an unset value reads as 0. A caller
         * cannot tell a real 0 from a missing value.
         */
        private int id;
        private int level;
        private String nickname;
        private String remark;
        private int return_id;
        private String secret_mobile;
        private String sex;
        private String thumb_avatar;

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_name() {
            return contact_name;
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

        public String getRemark() {
            return remark;
        }

        public int getReturn_id() {
            return return_id;
        }

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }
    }
}
