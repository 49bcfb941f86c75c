/*
 * Holds one house-search task from the broker side: location ids, type, price, layout, acceptance
 * flags, commission and contact details. It also holds a flag for whether the search is closed.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * broker端找房任务详情
 */

public class BrokerDelegTaskDetailEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        /**
         * The task id is a String here, while city_id and area_id are ints.
         */
        public String id;
        public int city_id;
        public int area_id;
        public String area;
        public String entrusts_type;
        public String price;
        public String layout;
        /**
         * Both flags default to false when never set.
         */
        public boolean is_broker_entrusts;
        public boolean is_accept_entrusts;
        public String project_name;
        public String address;
        /**
         * commission_type is an int but commission itself is a string, so any amount math needs
         * parsing.
         */
        public int commission_type;
        public String commission;    //佣金
        public String contacts;       //联系人
        public String contacts_mobile;    //联系人电话号码
        public String remarks;    //备注

        /*是否关闭找房*/

        public boolean is_close;
    }
}
