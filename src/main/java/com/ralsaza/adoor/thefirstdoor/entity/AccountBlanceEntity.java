/*
 * Pairs the status fields inherited from BaseEntity with a payload that holds one balance string.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 账户余额
 */

public class AccountBlanceEntity extends BaseEntity {
    public DataBean data;
    public static class DataBean {
        public String current_diamond;
    }
}
