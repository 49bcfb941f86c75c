/*
 * Holds a response made of an error flag, a status, a message, a code, an untyped extra value and
 * a DataBean describing one preorder and its client. Every property is a private field behind a
 * plain getter and setter pair. The pair stores or returns the reference as it is, with no checks,
 * parsing or defaults, so null stays null. DataBean keeps two ids as int and every other value,
 * amounts and times included, as a String, which leaves any conversion to callers.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SecondOrderEntity {

    /**
     * Defaults to false, and nothing in this class derives it from status or code.
     */
    private boolean error;
    private String status;
    private String msg;
    /**
     * Typed Object, so its runtime type is whatever was put in, and callers must check it before
     * casting.
     */
    private Object extra;
    /**
     * Kept as text, unlike the boolean error flag, so compare it as a string.
     */
    private String code;
    /**
     * Null until setData is called, so callers must check it before reaching into DataBean.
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
     * A static nested class, so it can be created without a SecondOrderEntity. Its fields fall
     * into preorder, contact, payment and client values.
     */
    public static class DataBean {

        /**
         * One of only two int fields. It defaults to 0 when never set, so 0 cannot be told apart
         * from a missing value.
         */
        private int house_preorder_id;
        private String serial;
        /**
         * Also an int that defaults to 0. WebHeaderEntity keeps a field of the same name as a
         * String, so moving a value between them needs a conversion.
         */
        private int broker_uid;
        private String project_name;
        private String room_number;
        /**
         * price, build_area and preorder_money are strings. Sums or comparisons need parsing
         * first, and text that is not numeric has to be handled at that point.
         */
        private String price;
        private String build_area;
        private String preorder_money;
        /**
         * Kept as text, and no format is enforced here.
         */
        private String keep_time;
        private String remark;
        private String preorder_status;
        private String contact_name;
        private String contact_phone;
        /**
         * A separate text field from contact_phone, and neither setter checks the other.
         */
        private String secret_mobile;
        /**
         * created_at and the other time fields are plain strings, and nothing here parses them or
         * checks their format.
         */
        private String created_at;
        /**
         * pay_status and preorder_status are free text, so any set of status values is accepted.
         */
        private String pay_status;
        private String pay_serial;
        /**
         * pay_money is text like the other amounts, so parse it before doing arithmetic.
         */
        private String pay_money;
        private String pay_time;
        /**
         * client_reserve_id and client_app_uid are strings here, not ints like house_preorder_id
         * and broker_uid.
         */
        private String client_reserve_id;
        private String client_app_uid;
        private String client_house_name;
        private String client_contact_name;
        private String client_contact_mobile;
        /**
         * Stored and returned unchanged, with no masking or formatting applied by this class.
         */
        private String client_card_number;
        private String client_remark;
        private String client_created_at;

        /**
         * Returns the stored int directly, which is 0 for a DataBean whose setter was never
         * called.
         */
        public int getHouse_preorder_id() {
            return house_preorder_id;
        }

        public void setHouse_preorder_id(int house_preorder_id) {
            this.house_preorder_id = house_preorder_id;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getRoom_number() {
            return room_number;
        }

        public void setRoom_number(String room_number) {
            this.room_number = room_number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBuild_area() {
            return build_area;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getPreorder_money() {
            return preorder_money;
        }

        public void setPreorder_money(String preorder_money) {
            this.preorder_money = preorder_money;
        }

        public String getKeep_time() {
            return keep_time;
        }

        public void setKeep_time(String keep_time) {
            this.keep_time = keep_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPreorder_status() {
            return preorder_status;
        }

        public void setPreorder_status(String preorder_status) {
            this.preorder_status = preorder_status;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public void setSecret_mobile(String secret_mobile) {
            this.secret_mobile = secret_mobile;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_serial() {
            return pay_serial;
        }

        public void setPay_serial(String pay_serial) {
            this.pay_serial = pay_serial;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getClient_reserve_id() {
            return client_reserve_id;
        }

        public void setClient_reserve_id(String client_reserve_id) {
            this.client_reserve_id = client_reserve_id;
        }

        public String getClient_app_uid() {
            return client_app_uid;
        }

        public void setClient_app_uid(String client_app_uid) {
            this.client_app_uid = client_app_uid;
        }

        public String getClient_house_name() {
            return client_house_name;
        }

        public void setClient_house_name(String client_house_name) {
            this.client_house_name = client_house_name;
        }

        public String getClient_contact_name() {
            return client_contact_name;
        }

        public void setClient_contact_name(String client_contact_name) {
            this.client_contact_name = client_contact_name;
        }

        public String getClient_contact_mobile() {
            return client_contact_mobile;
        }

        public void setClient_contact_mobile(String client_contact_mobile) {
            this.client_contact_mobile = client_contact_mobile;
        }

        public String getClient_card_number() {
            return client_card_number;
        }

        public void setClient_card_number(String client_card_number) {
            this.client_card_number = client_card_number;
        }

        public String getClient_remark() {
            return client_remark;
        }

        public void setClient_remark(String client_remark) {
            this.client_remark = client_remark;
        }

        public String getClient_created_at() {
            return client_created_at;
        }

        public void setClient_created_at(String client_created_at) {
            this.client_created_at = client_created_at;
        }
    }
}
