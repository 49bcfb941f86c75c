/*
 * Holds a red packet grab reply whose only value is a nested snatch_over flag, which reads false
 * unless it has been set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RedPacketResultEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean snatch_over;

        public boolean isSnatch_over() {
            return snatch_over;
        }
    }
}
