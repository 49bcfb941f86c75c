/*
 * Holds one appointment seen from the client side: broker id, house, contact name and mobile,
 * note, remark and times. The envelope fields are declared here rather than inherited.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * c端预约看房详情
 */

public class CAppointmentDetailEntity {

    public boolean error;
    public String status;
    public String code;
    public String msg;
    public DataBean data;
    public Object extra;

    public static class DataBean {
        public int id;
        /**
         * An int, 0 when unset.
         */
        public int broker_uid;
        public String house_name;
        public String realname;
        public String note;
        public String show_time;
        public String created_at;
        /**
         * Held as a string like the other text fields, and never null-checked here.
         */
        public String secret_mobile;
        public String remark;
    }
}
