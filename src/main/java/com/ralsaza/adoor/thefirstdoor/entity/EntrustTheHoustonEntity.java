/*
 * Holds a list of records, each with address, area, city, contact, price, commission, content and
 * time values as Strings and an int entrusts_house_id. Each record is read-only through its
 * getters. getData() returns the list itself, so changes made to the list through it stay in the
 * entity.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class EntrustTheHoustonEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String app_uid;
        private String area_name;
        private String avatar;
        private String city_name;
        private String commission;
        private String content;
        private String created;
        /**
         * The only int in the record. Unset, it reads as 0, while every String field reads as
         * null.
         */
        private int entrusts_house_id;
        private String entrusts_type;
        private String mobile;
        private String nickname;
        private String price;
        private String project_name;
        private String remarks;

        public String getAddress() {
            return address;
        }

        public String getApp_uid() {
            return app_uid;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCommission() {
            return commission;
        }

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public int getEntrusts_house_id() {
            return entrusts_house_id;
        }

        public String getEntrusts_type() {
            return entrusts_type;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrice() {
            return price;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
