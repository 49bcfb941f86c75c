/*
 * Holds a status envelope plus a list of appointment rows. Each row carries ids, names, a mobile
 * number, a note and two times, all kept as strings except the ids.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 预约看房
 */

public class AppointmentEntity {

    public boolean error;
    public String status;
    public String code;
    public String msg;
    public Object extra;
    /**
     * Stays null until assigned, which is different from an empty list, so callers must check
     * before iterating.
     */
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int broker_uid;
        public String house_name;
        public String realname;
        public String secret_mobile;
        public String note;
        public String show_time;
        public String created_at;
    }
}
