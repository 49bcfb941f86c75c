/*
 * Holds a reply whose data carries one url string, which stays null unless set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class VideoSaveEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
