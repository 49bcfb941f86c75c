/*
 * Holds a status envelope and a list of the client's reservation rows: project, status, serial,
 * contact details, a note, a paid flag and a creation time.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * c端房产预订
 */

public class CReservationEntity {

    public String code;
    public boolean error;
    public Object extra;
    public String status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * id is a String here, and so is broker_uid below, while CReservationDetailEntity holds
         * broker_uid as an int. Matching rows across the two needs a conversion.
         */
        public String id;
        public String project_name;
        public String preorder_status;
        public String serial;
        public String realname;
        public String secret_mobile;
        public String note;
        public String broker_uid;
        /**
         * Defaults to false.
         */
        public boolean is_pay;
        public String created_at;
    }
}
