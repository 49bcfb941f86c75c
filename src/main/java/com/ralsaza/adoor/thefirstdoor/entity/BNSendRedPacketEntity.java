/*
 * Read-only holder whose data wraps one red_packet_id object with int broker and client values,
 * reached as getData().getRed_packet_id().
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class BNSendRedPacketEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RedPacketIdBean red_packet_id;

        public RedPacketIdBean getRed_packet_id() {
            return red_packet_id;
        }

        /**
         * A nested type of its own, so instances are not interchangeable with the same-named
         * RedPacketIdBean types in other entities.
         */
        public static class RedPacketIdBean {
            private int broker;
            private int client;

            public int getBroker() {
                return broker;
            }

            public int getClient() {
                return client;
            }
        }
    }
}
