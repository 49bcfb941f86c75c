/*
 * Holds one data object of five Strings: an app uid, a contact name and mobile, a house name and a
 * remark. Each is read-only through its getter and is null when unset.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class DingFangInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_uid;
        private String contact_mobile;
        private String contact_name;
        private String house_name;
        private String remark;

        public String getApp_uid() {
            return app_uid;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
