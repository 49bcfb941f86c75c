/*
 * Holds one reservation seen from the client side: contact name and mobile, project, room, price
 * and deposit, status, hold time, and payment serial, amount, time, method and status.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * c端预定详情
 */

public class CReservationDetailEntity extends BaseEntity {

    public DataBean data;
    public static class DataBean {

        public int id;
        public String realname;
        public String secret_mobile;
        public String project_name;
        public String room_number;
        /**
         * Money and area values are strings, so callers parse them before doing arithmetic.
         */
        public String price;
        public String build_area;
        public String preorder_money;
        public String preorder_status;
        public String note;
        public String keep_time;
        public String remark;
        public String serial;
        public String pay_money;
        public String pay_time;
        public String pay_way;
        public String pay_status;
        /**
         * broker_uid is an int here, 0 when unset.
         */
        public int broker_uid;
    }
}
