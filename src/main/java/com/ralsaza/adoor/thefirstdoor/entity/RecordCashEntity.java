/*
 * Holds a cash record history as a flat list plus a sum_money string. Unlike the recharge rows,
 * amount and silver are strings here, and each row carries both a status and a status_human
 * string.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RecordCashEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public String sum_money;

        public static class ListBean {
            public int id;
            public int app_uid;
            public String amount;
            public String mode;
            public String silver;
            public String status_human;
            public String status;
            public String created_month;
            public String created_at;
            public String updated_at;
            public String deleted_at;
            public String serial;
            public String created_at_human;
        }
    }
}
