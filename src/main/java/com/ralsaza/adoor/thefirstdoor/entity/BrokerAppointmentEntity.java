/*
 * Holds a status envelope and a list of broker-side appointment rows. Each row has the client's
 * contact name and mobile, the house, a note and times. The envelope fields are declared here
 * rather than inherited.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * b端预约看房列表
 */

public class BrokerAppointmentEntity {

    public String code;
    public Object extra;
    public String status;
    public boolean error;
    public String msg;
    /**
     * Null, not empty, until assigned, so callers must guard before iterating.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String house_name;
        public int app_uid;
        public String created_at;
        public String contact_mobile;
        public String note;
        public String show_time;
        public String contact_name;
        public int id;
    }
}
