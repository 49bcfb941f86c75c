/*
 * Holds a gift-send reply whose single value, remain_diamonds, is an int that reads 0 when unset.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SendGiftEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int remain_diamonds;

        public int getRemain_diamonds() {
            return remain_diamonds;
        }
    }
}
