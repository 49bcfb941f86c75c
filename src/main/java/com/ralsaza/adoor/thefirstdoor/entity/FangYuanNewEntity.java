/*
 * Holds a public list of records, each with address, contact, price range, reward range, layout
 * and text values plus an int count and an int entrusts_house_id. content is the only field with a
 * setter, so callers can rewrite it while every other value stays as set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class FangYuanNewEntity extends BaseEntity {
    /**
     * Public and without a getter, so callers read or replace the list directly. It may be null or
     * empty.
     */
    public List<DataBean> data;

    public static class DataBean {
        private String address;
        private String app_uid;
        private String area_name;
        private String avatar;
        private String city_name;
        private String commission;
        private String content;
        private int count;
        private String created;
        private int entrusts_house_id;
        private String entrusts_type;
        private String layout;
        private String mobile;
        private String nickname;
        private String price;
        /**
         * price_min, price_max, reward_min and reward_max are Strings kept as given. Comparing
         * them needs numeric parsing, because as text "90" ranks above "100".
         */
        private String price_max;
        private String price_min;
        private String project_name;
        private String remarks;
        private String reward_max;
        private String reward_min;
        private String reward_type;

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

        /**
         * The only setter in this class; it replaces content on this one record only.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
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

        public String getLayout() {
            return layout;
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

        public String getPrice_max() {
            return price_max;
        }

        public String getPrice_min() {
            return price_min;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getReward_max() {
            return reward_max;
        }

        public String getReward_min() {
            return reward_min;
        }

        public String getReward_type() {
            return reward_type;
        }
    }
}
