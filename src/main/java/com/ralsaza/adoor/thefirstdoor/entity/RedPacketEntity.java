/*
 * Holds a response whose data carries a single red packet id, kept as a string.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RedPacketEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String red_packet_id;

        public String getRed_packet_id() {
            return red_packet_id;
        }
    }
}
