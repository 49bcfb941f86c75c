/*
 * Carries a DataBean with current_silver as an int and current_withdraw as a String, both
 * read-only. Because the two have different types, comparing them requires parsing
 * current_withdraw first.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class MoneyRewardEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current_silver;
        private String current_withdraw;

        public int getCurrent_silver() {
            return current_silver;
        }

        public String getCurrent_withdraw() {
            return current_withdraw;
        }
    }
}
