/*
 * Holds a new-house reservation with private fields and a getter and setter for every field. Like
 * BNOrderInfoEntity, it repeats the status fields instead of extending BaseEntity. Its payload is
 * larger: a serial, broker id, project, room and price figures, hold time, status, broker contact,
 * payment details and the client's reservation details.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 新房预定详情
 */

public class BNOrderSureEntity {

    /**
     * The envelope fields match BNOrderInfoEntity's one for one. Neither class shares a supertype
     * with the other or with BaseEntity, so code cannot treat the two alike through a common type.
     */
    private boolean error;
    private String status;
    private String code;
    private String msg;
    private DataBean data;
    private Object extra;

    /**
     * Boolean getter with the is prefix; the others use get.
     */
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

    /**
     * Hands back the stored payload reference itself; the caller shares it with this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares the client_ block and house_preorder_id, room_number, price, build_area and
     * preorder_money with BNOrderInfoEntity's payload. It has no is_broker_write, and it names the
     * broker's contact fields contact_name and contact_phone instead of broker_contact_name and
     * broker_contact_phone.
     */
    public static class DataBean {

        /**
         * serial and pay_serial are separate strings, and nothing here relates one to the other.
         */
        private String serial;
        /**
         * broker_uid is an int; 0 means unset.
         */
        private int broker_uid;
        private String project_name;
        private String room_number;
        private String price;
        private String build_area;
        private String preorder_money;
        /**
         * Held as a raw string. Any date or duration handling happens in the caller.
         */
        private String keep_time;
        private String remark;
        /**
         * A free string with no fixed set of allowed values; comparisons against it are plain
         * string matches.
         */
        private String preorder_status;
        private String contact_name;
        private String contact_phone;
        private String secret_mobile;
        private String created_at;
        /**
         * pay_status, pay_money and pay_time are all strings. Numeric or time work on them needs
         * parsing, which can fail on unexpected text.
         */
        private String pay_status;
        private String pay_serial;
        private String pay_money;
        private String pay_time;
        private String client_contact_name;
        private String client_contact_mobile;
        private String client_card_number;
        private String client_remark;
        private String client_created_at;
        /**
         * client_reserve_id and house_preorder_id are the only int ids in the payload besides
         * broker_uid. Each defaults to 0.
         */
        private int client_reserve_id;

        private String client_house_name;
        private int house_preorder_id;

        /**
         * The accessors for house_preorder_id come first even though the field is declared last;
         * the order of methods has no effect on behaviour.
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

        /**
         * From here to the end, the accessors cover the client_ reservation block. Each simply
         * reads or writes its own field.
         */
        public int getClient_reserve_id() {
            return client_reserve_id;
        }

        public void setClient_reserve_id(int client_reserve_id) {
            this.client_reserve_id = client_reserve_id;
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
