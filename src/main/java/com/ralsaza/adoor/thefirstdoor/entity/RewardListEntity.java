/*
 * Extends BaseEntity with a data object that holds a total as text and a list of entries. Each
 * entry has payer and receiver ids, a silver amount, a record id, an integer type and a nested
 * user profile.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RewardListEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String total_aount;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public int pay_uid;
            public int accept_uid;
            public int silver_amount;
            public int live_record_id;
            public int type;
            /**
             * share_to, created_at and updated_at are typed Object, so callers must check the
             * runtime type before using them.
             */
            public Object share_to;
            public Object created_at;
            public Object updated_at;
            public AppuserBean appuser;

            public static class AppuserBean {

                public int id;
                public int level;
                public String nickname;
                public boolean is_broker;
                public String avatar;
                public String thumb_avatar;
                public String city_name;
                public String area_name;
                public String pro_name;
                public String sex;
            }
        }
    }
}
