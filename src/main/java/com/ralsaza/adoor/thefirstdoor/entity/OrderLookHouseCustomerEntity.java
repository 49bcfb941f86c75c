/*
 * Holds a response listing viewing appointments with the same fields as the broker-side list, plus
 * a broker_uid on each entry. Times, house type and remark are strings, id and broker_uid are
 * ints, and there are getters only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class OrderLookHouseCustomerEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads 0 when unset, so a missing broker cannot be told apart from a broker id of 0.
         */
        private int broker_uid;
        private String contact_mobile;
        private String contact_name;
        private String content;
        private String created;
        private String house_name;
        private String house_type;
        private int id;
        private String remark;
        private List<String> remark_value;
        /**
         * Kept as text, so ordering by show time or creation time needs parsing by the caller.
         */
        private String show_time;

        public int getBroker_uid() {
            return broker_uid;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_type() {
            return house_type;
        }

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getRemark_value() {
            return remark_value;
        }

        public String getShow_time() {
            return show_time;
        }
    }
}
