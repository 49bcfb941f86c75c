/*
 * Holds one data object of channel, chat room, live record and stream identifiers. All of them are
 * Strings except the parent_stream_id list, and each is read only through a getter.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.ArrayList;

public class CustomerRespondEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String channel_id;
        private String chatroom_id;
        private String extern_stream_id;
        private String live_record_id;
        /**
         * getParent_stream_id() returns this list by reference, so changes made through the getter
         * stay in this bean. Check it for null before use.
         */
        private ArrayList<String> parent_stream_id;
        private String stream_id;
        private String stream_source;

        public String getChannel_id() {
            return channel_id;
        }

        public String getChatroom_id() {
            return chatroom_id;
        }

        public String getExtern_stream_id() {
            return extern_stream_id;
        }

        public String getLive_record_id() {
            return live_record_id;
        }

        public ArrayList<String> getParent_stream_id() {
            return parent_stream_id;
        }

        public String getStream_id() {
            return stream_id;
        }

        public String getStream_source() {
            return stream_source;
        }
    }
}
