/*
 * Holds a live-stream task detail: the broker's houses, a location name, property, price and note,
 * and two user ids plus a house type. Most fields are public and also have accessors, so they can
 * be reached either way. house_type is private and can only be reached through its getter and
 * setter.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 直播发布详情
 */

public class BrokerLiveTaskDetailEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        /**
         * Public and also wrapped by accessors, so direct writes and setter writes change the same
         * field.
         */
        public List<BrokerHouseListBean> broker_house_list;

        /**
         * Each house entry carries only an id and a project name.
         */
        public static class BrokerHouseListBean {
            public int id;
            public String project_name;
        }

        public int broker_uid;

        public String location_name;

        public String property;
        public String price;
        public String note;
        public int app_uid;
        /**
         * The only private field, so code outside this class must use getHouse_type and
         * setHouse_type. It defaults to 0.
         */
        private int house_type;

        /**
         * Returns the stored list itself. Changes to the returned list change this bean's data,
         * and the result is null when none was set.
         */
        public List<BrokerHouseListBean> getBroker_house_list() {
            return broker_house_list;
        }

        /**
         * Stores the caller's list reference as given, so later changes made by the caller show
         * through here.
         */
        public void setBroker_house_list(List<BrokerHouseListBean> broker_house_list) {
            this.broker_house_list = broker_house_list;
        }


        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }


        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public int getApp_uid() {
            return app_uid;
        }

        public void setApp_uid(int app_uid) {
            this.app_uid = app_uid;
        }

        public int getHouse_type() {
            return house_type;
        }

        public void setHouse_type(int house_type) {
            this.house_type = house_type;
        }
    }
}
