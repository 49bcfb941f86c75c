/*
 * Holds a list of chat records as public fields: sender id, avatar, nickname, text, rank, date and
 * a broker flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//直播聊天记录
public class LiveRecordEntity extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {

        public String fromUserId;
        public String customerurl;
        public String nickname;
        public String messagecontent;
        public int rank;
        public String date;
        public boolean is_broker;
    }
}
