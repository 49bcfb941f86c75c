/*
 * Holds the inherited status fields plus a list of order progress steps. Each step has an int
 * flag, a time, a word, a status string and an untyped identity.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 预订订单进度
 */

public class CReservationOrderInfoEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int flag;
        public String time;
        public String word;
        /**
         * 订单状态标识
         */
        public String status;

        /**
         * identity is Object, so callers must cast it before use.
         */
        public Object identity;
    }
}
