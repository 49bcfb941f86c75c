/*
 * Holder that lists entries carrying an address, a broker_uid, an int house_id, a house_type, a
 * project name and a project image. Every field is read-only except is_check, which has a setter,
 * so calling code can toggle it on each entry after the list exists.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class AttentionHMoreEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        /**
         * broker_uid is a String here while house_id and id are ints, so comparing them with
         * numeric ids from other entities needs a conversion.
         */
        private String broker_uid;
        private int house_id;
        private String house_type;
        private int id;
        private String project_img_name;
        private String project_name;
        /**
         * Starts false and changes only through setIs_check.
         */
        private boolean is_check;

        public String getAddress() {
            return address;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public int getHouse_id() {
            return house_id;
        }

        public String getHouse_type() {
            return house_type;
        }

        public int getId() {
            return id;
        }

        public String getProject_img_name() {
            return project_img_name;
        }

        public String getProject_name() {
            return project_name;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
