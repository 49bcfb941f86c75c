/*
 * Holds one data object of five Strings: the channel, chat room, mix stream and stream ids and a
 * nickname. Each has only a getter, so the values stay as set, and any of them may be null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class FaQiZhiBoinitEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String channel_id;
        private String chatroom_id;
        private String mix_stream_id;
        private String nickname;
        private String stream_id;

        public String getChannel_id() {
            return channel_id;
        }

        public String getChatroom_id() {
            return chatroom_id;
        }

        public String getMix_stream_id() {
            return mix_stream_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStream_id() {
            return stream_id;
        }
    }
}
