/*
 * Holds a status envelope and a list of a broker's reservation rows: client name and mobile,
 * project, hold time in two forms, status, serial and a paid flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 经纪人预订列表
 */

public class BrokerReservationEntity {

    public String code;
    public boolean error;
    public Object extra;
    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String mobile;
        public String project_name;
        public String keep_time;
        public String preorder_status;
        public String created_at;
        public String serial;
        public String nickname;
        /**
         * keep_time_human is stored beside keep_time with no link between them here.
         */
        public String keep_time_human;
        /**
         * is_pay defaults to false.
         */
        public boolean is_pay;
    }
}
