/*
 * Holds one DataBean pairing an EntrustBean of house and commission values with a list of
 * BrokerBean entries; all parts are public fields that callers read and set directly.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class DelegSaleDetailEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public EntrustBean entrust;
        public List<BrokerBean> broker;

        public static class EntrustBean {

            public String project_name;
            public String area;
            public String layout;
            public String price;
            public String entrusts_type;
            public String address;
            public int city_id;
            public int area_id;
            public String remarks;
            public String commission;
            public int commission_type;
            /**
             * Both flags read false when never set.
             */
            public boolean is_entrusts;
            public boolean is_close;
        }

        public static class BrokerBean {

            public int broker_uid;
            public String nickname;
            public String sex;
            /**
             * avatar is an int, kept apart from the string image fields avatar_image and
             * thumb_image.
             */
            public int avatar;
            public int level;
            public String broker_entrusts_time;
            public String avatar_image;
            public String thumb_image;
            public String secret_mobile;
        }
    }
}
