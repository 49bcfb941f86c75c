/*
 * Holds one object with two int totals, remain_diamonds and total_silver, each read through a
 * getter and 0 when not filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class HIstory_ExceptionalEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int remain_diamonds;
        private int total_silver;

        public int getRemain_diamonds() {
            return remain_diamonds;
        }

        public int getTotal_silver() {
            return total_silver;
        }
    }
}
