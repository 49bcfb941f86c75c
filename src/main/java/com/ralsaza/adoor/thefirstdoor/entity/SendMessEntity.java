/*
 * Holds a reply whose data carries a single msg string, which stays null unless set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SendMessEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
