/*
 * Plain data holder with no logic: each getter returns its field and each setter overwrites it,
 * without checks. A SeeBroker holds one DetailsBean, a notice count, a description and a list of
 * DataBean entries. The nested classes are static, so they can be created without an outer
 * instance. Fields that are never set stay null, 0 or false.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.util.List;

public class SeeBroker {

    /**
     * Null until set; callers must check it before reading its fields.
     */
    private DetailsBean details;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int notice_num;
    private String describe;
    private List<DataBean> data;

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public int getNotice_num() {
        return notice_num;
    }

    public void setNotice_num(int notice_num) {
        this.notice_num = notice_num;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show through this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list also change this object; a
     * null argument is stored as is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of data. Its property field is separate from the one in DetailsBean.
     */
    public static class DataBean {

        private int broker_uid;
        private String broker_name;
        private String broker_avatar;
        private int broker_level;
        private String broker_sex;
        private String house_name;
        private String property;
        /**
         * The getter is isIs_living, not getIs_living, because it uses the boolean form for a
         * field whose name already starts with is_.
         */
        private boolean is_living;
        /**
         * Both ids are plain ints and read 0 when never set.
         */
        private int live_record_id;
        private int invite_house_waiting_id;

        public boolean isIs_living() {
            return is_living;
        }

        public void setIs_living(boolean is_living) {
            this.is_living = is_living;
        }

        public int getLive_record_id() {
            return live_record_id;
        }

        public void setLive_record_id(int live_record_id) {
            this.live_record_id = live_record_id;
        }

        public int getInvite_house_waiting_id() {
            return invite_house_waiting_id;
        }

        public void setInvite_house_waiting_id(int invite_house_waiting_id) {
            this.invite_house_waiting_id = invite_house_waiting_id;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public void setBroker_name(String broker_name) {
            this.broker_name = broker_name;
        }

        public String getBroker_avatar() {
            return broker_avatar;
        }

        public void setBroker_avatar(String broker_avatar) {
            this.broker_avatar = broker_avatar;
        }

        public int getBroker_level() {
            return broker_level;
        }

        public void setBroker_level(int broker_level) {
            this.broker_level = broker_level;
        }

        public String getBroker_sex() {
            return broker_sex;
        }

        public void setBroker_sex(String broker_sex) {
            this.broker_sex = broker_sex;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }
    }

    /**
     * Single details object. Every field, price and build_area included, is a String, so any
     * arithmetic needs parsing by the caller, and a missing value is null rather than 0.
     */
    public static class DetailsBean {

        private String build_area;
        private String house_label;
        private String price;
        private String property;
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getBuild_area() {
            return build_area;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getHouse_label() {
            return house_label;
        }

        public void setHouse_label(String house_label) {
            this.house_label = house_label;
        }
    }
}
