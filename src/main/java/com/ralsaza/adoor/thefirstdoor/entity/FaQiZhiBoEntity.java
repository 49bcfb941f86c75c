/*
 * Holds one data object with a channel id, house name, int id and stream id, each read-only
 * through a getter. When unset, the int reads 0 and the Strings read null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class FaQiZhiBoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String channel_id;
        private String house_name;
        private int id;
        private String stream_id;

        public String getChannel_id() {
            return channel_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getId() {
            return id;
        }

        public String getStream_id() {
            return stream_id;
        }
    }
}
