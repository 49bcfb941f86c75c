/*
 * Holds one response whose data is a single record about a live session: amount, channel, chat
 * room, house, live type, stream and a fee flag. Nothing here sets the fields, so every getter
 * returns null, 0 or false until something fills them.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class MyYuGaoKaiBoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, so any numeric use needs parsing by the caller.
         */
        private String amount;
        private String channel_id;
        private String chatroom_id;
        private int house_id;
        private String live_type;
        private String stream_id;
        private boolean is_fee;

        public String getAmount() {
            return amount;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getChatroom_id() {
            return chatroom_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getStream_id() {
            return stream_id;
        }

        public boolean isIs_fee() {
            return is_fee;
        }
    }
}
