/*
 * Holds the inherited status fields plus a list of house-search task rows. Each row carries the
 * requester's profile, a description, a type and a task id.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * broker端找房任务
 */

public class BrokerDelegTaskEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public String entrusts_type;
        public boolean is_broker;
        public int id;
        public int app_uid;
        public String nickname;
        public String avatar;
        public String thumb_avatar;
        public String sex;
        public String describe;
        /**
         * created_at and created are two separate strings. Nothing here derives either from the
         * other.
         */
        public String created_at;
        /**
         * entrusts_house_id and id are distinct int fields, each 0 when unset.
         */
        public int entrusts_house_id;
        public String created;
    }
}
