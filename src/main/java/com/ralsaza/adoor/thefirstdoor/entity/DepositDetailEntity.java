/*
 * Holds one deposit order as a DataBean: its id, project, status, money, room, times and serial,
 * plus nested AppuserBean and BrokerBean parts.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

//定金订单详情
public class DepositDetailEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public int id;
        public String project_name;
        public String preorder_status;
        /**
         * The nested beans sit beside app_uid and broker_uid; nothing here keeps those ids in step
         * with them.
         */
        public AppuserBean appuser;
        public BrokerBean broker;
        public int app_uid;
        public int broker_uid;
        public String room_number;
        public String preorder_money;
        public String keep_time;
        public String remark;
        public String price;
        public String serial;

        public static class AppuserBean {

            public String avatar;
            public int id;
            public String uuid;
            public String nickname;
            public String sex;
            public String thumb_avatar;
        }

        /**
         * Same fields as AppuserBean but a separate type, so neither can stand in for the other.
         */
        public static class BrokerBean {

            public String avatar;
            public int id;
            public String uuid;
            public String nickname;
            public String sex;
            public String thumb_avatar;
        }
    }
}
