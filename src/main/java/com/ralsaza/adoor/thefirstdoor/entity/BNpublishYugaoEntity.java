/*
 * Read-only holder returning one object with an int id and a house_type that is a String here,
 * whereas several sibling entities store house_type as an int.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class BNpublishYugaoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String house_type;
        private int id;

        public String getHouse_type() {
            return house_type;
        }

        public int getId() {
            return id;
        }
    }
}
