/*
 * Holds a single result object, not a list, with an account_number string and a snatche_over flag
 * that stays false until filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class GainRedPacketEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account_number;
        private boolean snatche_over;

        public String getAccount_number() {
            return account_number;
        }

        public boolean isSnatche_over() {
            return snatche_over;
        }
    }
}
