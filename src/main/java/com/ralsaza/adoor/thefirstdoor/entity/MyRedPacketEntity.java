/*
 * Carries one response: an error flag, status, message, code and an untyped extra, plus a single
 * DataBean with account and identity details and a nested broker record. Every field is private
 * behind plain getter and setter pairs that store and return references without checks or
 * conversion. Unset strings and objects read back as null, ints as 0 and booleans as false, so
 * callers cannot tell a missing value from a zero or false one. The broker sits two levels down,
 * reached through getData() and then getBroker(), and either call may return null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class MyRedPacketEntity {
    private boolean error;
    private String status;
    private String msg;
    /**
     * Typed Object, so whatever value was stored comes back uncast; callers must check its runtime
     * type before using it.
     */
    private Object extra;
    private String code;
    /**
     * A single object, not a list; it stays null until setData is called.
     */
    private DataBean data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * User profile inside the response; identity state is split between the string
     * identity_card_verify_status and the separate boolean identity_verify_status, and the two are
     * stored independently with no link kept between them.
     */
    public static class DataBean {

        private String account;
        private BrokerBean broker;
        private String mobile;
        private int id;
        private String identity_card;
        private String identity_card_verify_status;
        private String idcard_img_positive;
        private String idcard_img_negative;
        private String person_business_card_img_positive;
        private String person_business_card_img_negative;
        private String realname;
        /**
         * avatar_id and both wx ids are Object rather than String or int, so a caller reading them
         * gets back exactly the type that was set, or null.
         */
        private Object avatar_id;
        private String thumb_avatar;
        private Object wx_openid;
        private Object wx_union_id;
        /**
         * Plain boolean: it defaults to false when never set, which reads the same as an explicit
         * false.
         */
        private boolean identity_verify_status;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getIdentity_card_verify_status() {
            return identity_card_verify_status;
        }

        public void setIdentity_card_verify_status(String identity_card_verify_status) {
            this.identity_card_verify_status = identity_card_verify_status;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getWx_openid() {
            return wx_openid;
        }

        public void setWx_openid(Object wx_openid) {
            this.wx_openid = wx_openid;
        }

        public Object getWx_union_id() {
            return wx_union_id;
        }

        public void setWx_union_id(Object wx_union_id) {
            this.wx_union_id = wx_union_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdentity_card() {
            return identity_card;
        }

        public void setIdentity_card(String identity_card) {
            this.identity_card = identity_card;
        }

        public String getIdcard_img_positive() {
            return idcard_img_positive;
        }

        public void setIdcard_img_positive(String idcard_img_positive) {
            this.idcard_img_positive = idcard_img_positive;
        }

        public String getIdcard_img_negative() {
            return idcard_img_negative;
        }

        public void setIdcard_img_negative(String idcard_img_negative) {
            this.idcard_img_negative = idcard_img_negative;
        }

        public String getPerson_business_card_img_positive() {
            return person_business_card_img_positive;
        }

        public void setPerson_business_card_img_positive(String person_business_card_img_positive) {
            this.person_business_card_img_positive = person_business_card_img_positive;
        }

        public String getPerson_business_card_img_negative() {
            return person_business_card_img_negative;
        }

        public void setPerson_business_card_img_negative(String person_business_card_img_negative) {
            this.person_business_card_img_negative = person_business_card_img_negative;
        }

        public boolean isIdentity_verify_status() {
            return identity_verify_status;
        }

        public void setIdentity_verify_status(boolean identity_verify_status) {
            this.identity_verify_status = identity_verify_status;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }

        public void setThumb_avatar(String thumb_avatar) {
            this.thumb_avatar = thumb_avatar;
        }

        public Object getAvatar_id() {
            return avatar_id;
        }

        public void setAvatar_id(Object avatar_id) {
            this.avatar_id = avatar_id;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public void setBroker(BrokerBean broker) {
            this.broker = broker;
        }



        /**
         * Nested broker summary; its realname is a separate field from DataBean.realname, and
         * setting one does not change the other.
         */
        public static class BrokerBean {

            /**
             * Defaults to 0 when unset, so 0 cannot mark a real uid apart from a missing one.
             */
            private int app_uid;
            private String realname;
            /**
             * Kept as a raw string, unlike the boolean identity_verify_status on the enclosing
             * bean.
             */
            private String verify_status;

            public int getApp_uid() {
                return app_uid;
            }

            public void setApp_uid(int app_uid) {
                this.app_uid = app_uid;
            }

            public String getVerify_status() {
                return verify_status;
            }

            public void setVerify_status(String verify_status) {
                this.verify_status = verify_status;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
