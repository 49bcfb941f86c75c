/*
 * Holds one object with an int id, which is 0 when not filled, and a thumb_url string, both read
 * through getters only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class GetImageEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String thumb_url;

        public int getId() {
            return id;
        }

        public String getThumb_url() {
            return thumb_url;
        }
    }
}
