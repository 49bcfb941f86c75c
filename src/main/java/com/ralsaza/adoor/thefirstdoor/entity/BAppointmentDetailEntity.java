/*
 * Holds one appointment seen from the broker side: the client's id, contact name and mobile, the
 * house, a note and a remark, and times as strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 预约看房详情
 */

public class BAppointmentDetailEntity extends BaseEntity {

    public DataBean data;
    /**
     * Null until a payload is assigned.
     */
    public static class DataBean {

        public int id;
        public int app_uid;
        public String house_name;
        public String contact_name;
        public String contact_mobile;
        public String note;
        public String remark;
        public String show_time;
        public String created_at;
    }
}
