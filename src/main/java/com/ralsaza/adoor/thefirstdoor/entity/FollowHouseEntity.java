/*
 * Holds one data object with a single String follow_number. It is null when unset and must be
 * parsed wherever a number is needed.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class FollowHouseEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String follow_number;

        public String getFollow_number() {
            return follow_number;
        }
    }
}
