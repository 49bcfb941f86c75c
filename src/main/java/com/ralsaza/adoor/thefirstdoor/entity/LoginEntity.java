/*
 * Wraps a login result. It holds a DataBean with the app_token, profile values, broker flags and a
 * nested BrokerInfoBean, and getMsg exposes the msg field. The class declares no setters, so every
 * value it adds is read-only from outside.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class LoginEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * msg is not declared in this class, so it is inherited from BaseEntity; this method just
     * returns it.
     */
    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String app_token;
        private String avatar;
        /**
         * broker_info is null whenever it was never filled, so reading getVerify_status through it
         * needs a null check first.
         */
        private BrokerInfoBean broker_info;
        private int id;
        private String last_login;
        /**
         * level is a String here, not an int, so numeric comparisons on it need parsing first.
         */
        private String level;
        private String nickname;
        private String sex;
        private String uuid;
        private boolean is_broker;
        private boolean is_fin;
        private boolean is_origin_broker;
        private String mobile;
        private boolean bind_mobile;

        public String getApp_token() {
            return app_token;
        }

        public String getAvatar() {
            return avatar;
        }

        public BrokerInfoBean getBroker_info() {
            return broker_info;
        }

        public int getId() {
            return id;
        }

        public String getLast_login() {
            return last_login;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isIs_broker() {
            return is_broker;
        }

        public boolean isIs_fin() {
            return is_fin;
        }

        public boolean isIs_origin_broker() {
            return is_origin_broker;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isBind_mobile() {
            return bind_mobile;
        }

        public static class BrokerInfoBean {
            private String verify_status;

            public String getVerify_status() {
                return verify_status;
            }
        }
    }
}
