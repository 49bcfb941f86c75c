/*
 * Holds one property reservation seen from the broker side: client and broker ids, project and
 * room, price and deposit, status, hold time and payment details.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 房产预定详情
 */

public class BReservationDetailEntity extends BaseEntity {

    public DataBean data;



    public static class DataBean {

        public int id;
        /**
         * app_uid and broker_uid are ints that default to 0, so an unset id reads as 0.
         */
        public int app_uid;
        public int broker_uid;
        public String project_name;
        public String price;
        public String build_area;
        public String room_number;
        /**
         * Money, area and status values are strings. Callers parse them before doing any
         * arithmetic or making ordered comparisons.
         */
        public String preorder_money;
        public String preorder_status;
        public String mobile;
        public String nickname;
        public String note;
        public String keep_time;
        public String pay_status;
        public String pay_way;
        public String serial;
        public String pay_money;
        public String pay_time;
        public String remark;
    }
}
