/*
 * Holds the inherited status fields plus a count and a list of brokers the user has delegated to.
 * Each broker entry has an id, name, sex, images and a level.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 委托过的经纪人
 */

public class CanDelegBrokerEntity extends BaseEntity {

    public DataBean data;
    public static class DataBean {

        /**
         * count is stored apart from the broker list. Nothing here keeps it equal to the list's
         * size.
         */
        public int count;
        public List<BrokerBean> broker;

        public static class BrokerBean {

            public int broker_uid;
            public String nickname;
            public String sex;
            public String avatar_image;
            public String thumb_image;
            public int level;
            /**
             * avatar is an int, while the image URLs live in avatar_image and thumb_image.
             */
            public int avatar;
        }
    }
}
