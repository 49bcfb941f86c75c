/*
 * Holds a reply whose current_diamond is a String, unlike SendGiftEntity's int remain_diamonds, so
 * comparing the two needs parsing.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class User_diamondsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current_diamond;

        public String getCurrent_diamond() {
            return current_diamond;
        }
    }
}
