/*
 * Read-only holder that wraps one object carrying an int city_id and an int pro_id. Either one
 * reads 0 if it is never assigned.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class AddressID extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int city_id;
        private int pro_id;

        public int getCity_id() {
            return city_id;
        }

        public int getPro_id() {
            return pro_id;
        }
    }
}
