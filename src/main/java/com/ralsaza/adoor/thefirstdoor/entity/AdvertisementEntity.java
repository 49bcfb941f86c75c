/*
 * Read-only holder whose data is a list of entries, each pairing an int id with an image_url
 * string.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class AdvertisementEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String image_url;

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
