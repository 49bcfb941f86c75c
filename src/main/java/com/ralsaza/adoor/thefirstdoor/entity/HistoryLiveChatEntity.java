/*
 * Carries a list of chat messages, each a DataBean with sender id, avatar, nickname, text, rank,
 * time values, broker and gift flags and a gift code. Values are private and reached only through
 * getters and setters. The outer toString prints the list, and the list's own toString calls each
 * DataBean's toString, so one call renders every message.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HistoryLiveChatEntity extends BaseEntity {


    /**
     * data : [{"fromUserId":"","customerurl":"","nickname":"hahahahahahah","messagecontent":"hhhhhhh","rank":0,"date":"10:00"}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints a null list as the text null instead of throwing.
        return "HistoryLiveChatEntity{" +
                "data=" + data +
                '}';
    }

    /**
     * No constructor is declared, so only the implicit no-argument one exists and fields are
     * filled through setters.
     */
    public static class DataBean {
        @Override
        public String toString() {
            // String fields are wrapped in single quotes while int and boolean fields print bare,
            // for example rank=0 and is_gift=false; a null string prints as 'null'.
            return "DataBean{" +
                    "fromUserId='" + fromUserId + '\'' +
                    ", customerurl='" + customerurl + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", messagecontent='" + messagecontent + '\'' +
                    ", rank=" + rank +
                    ", date='" + date + '\'' +
                    ", timestamp=" + timestamp +
                    ", is_broker=" + is_broker +
                    ", time_diff=" + time_diff+
                    ", is_gift=" + is_gift +
                    '}';
        }

        /**
         * fromUserId :
         * customerurl :
         * nickname : hahahahahahah
         * messagecontent : hhhhhhh
         * rank : 0
         * date : 10:00
         */

        private String fromUserId;//用户id
        private String customerurl;//头像
        private String nickname;//昵称
        private String messagecontent;//消息内容
        private int rank;//用户等级
        private String date;//时间
        /**
         * An int, so it can't hold values beyond 2147483647.
         */
        private int timestamp;//时间戳
        private boolean is_broker;//是否是经纪人
        private int time_diff;//直播时间差
        private boolean is_gift;//是否是礼物
        /**
         * Stays null until setGift_code is called.
         */
        private String gift_code;
        public String getGift_code() {
            return gift_code;
        }

        public void setGift_code(String gift_code) {
            this.gift_code = gift_code;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getCustomerurl() {
            return customerurl;
        }

        public void setCustomerurl(String customerurl) {
            this.customerurl = customerurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMessagecontent() {
            return messagecontent;
        }

        public void setMessagecontent(String messagecontent) {
            this.messagecontent = messagecontent;
        }

        /**
         * Returns 0 when never set, the same value the sample shows.
         */
        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Unset booleans read false, so an unset flag looks like a real false.
         */
        public boolean isIs_broker() {
            return is_broker;
        }

        public void setIs_broker(boolean is_broker) {
            this.is_broker = is_broker;
        }

        public int getTime_diff() {
            return time_diff;
        }

        public void setTime_diff(int time_diff) {
            this.time_diff = time_diff;
        }
        public boolean isIs_gift() {
            return is_gift;
        }

        public void setIs_gift(boolean is_gift) {
            this.is_gift = is_gift;
        }
    }
}
