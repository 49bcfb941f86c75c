/*
 * Holds a reply with a string status and a nested DataBean whose own status is an int. getData
 * returns null when no data was set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RemindEntity {
    public DataBean data;
    public String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
