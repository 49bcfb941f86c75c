/*
 * Holds a status envelope plus a list of reservation rows for the broker view. Each row carries
 * the client's name and mobile, status, serial, payment time and a paid flag. It declares its own
 * envelope fields instead of extending BaseEntity.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * b端房产预订
 */

public class BReservationEntity {

    public String code;
    public List<DataBean> data;
    public boolean error;
    public Object extra;
    public String msg;
    public String status;

    public static class DataBean {

        public int id;
        public int app_uid;
        public String nickname;
        public String mobile;
        /**
         * keep_time_human sits beside keep_time as a second string. Neither is computed from the
         * other here.
         */
        public String keep_time_human;
        public String keep_time;
        public String preorder_status;
        public String created_at;
        public String serial;
        public String pay_time;
        /**
         * is_pay is a boolean that defaults to false, kept separately from pay_time. Nothing here
         * keeps the two consistent.
         */
        public boolean is_pay;
        public String note;
        public String project_name;
    }
}
