/*
 * Holds the reply to a single action under data: an int live_record_id, which reads 0 when absent,
 * and a message string.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class InviteBrokerLiveEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int live_record_id;
        private String message;

        public int getLive_record_id() {
            return live_record_id;
        }

        public String getMessage() {
            return message;
        }
    }
}
