/*
 * Holds the inherited status fields plus a list of live-stream rows for the broker view. Each row
 * has the client's name, level, id, avatar and sex, content, a house type and a flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * b端直播列表
 */

public class BrokerLiveTaskEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public String content;
        /**
         * house_type, client_level and client_uid are ints that default to 0.
         */
        public int house_type;
        public String client_name;
        public int id;
        public int client_level;
        public int client_uid;
        public String client_avatar;
        public String client_sex;
        public String created_at;
        /**
         * is_broker defaults to false when not set.
         */
        public boolean is_broker;
    }
}
