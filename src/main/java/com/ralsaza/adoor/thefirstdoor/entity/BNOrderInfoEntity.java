/*
 * Holds a new-house order record with private fields and a matching getter and setter for every
 * field. The outer class repeats the five status fields instead of extending BaseEntity, so it
 * cannot be passed where a BaseEntity is expected. Its payload joins the client's reservation
 * details with the room, price and deposit figures and the broker's contact name and phone.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 新房订单详情
 */

public class BNOrderInfoEntity {

    /**
     * Private, so code outside can reach these only through the accessors below. Changing a field
     * name or type means changing its getter and setter with it.
     */
    private boolean error;
    private String status;
    private String code;
    private String msg;
    private DataBean data;
    private Object extra;

    /**
     * A boolean getter is named with the is prefix, as the JavaBeans convention uses for boolean
     * properties.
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

    /**
     * extra is untyped, so whoever reads it has to cast it to whatever shape it actually holds.
     */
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
     * Returns the held payload itself, not a copy, so changes made through the returned bean show
     * up in this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload bean. The client_ fields carry the client's reservation; the remaining fields
     * carry the order figures and the broker's contact details.
     */
    public static class DataBean {

        /**
         * An int that defaults to 0 when never set.
         */
        private int client_reserve_id;
        private String client_house_name;
        private String client_contact_name;
        private String client_contact_mobile;
        private String client_card_number;
        private String client_remark;
        private String client_created_at;
        /**
         * With a field already named is_broker_write, its getter below comes out as
         * isIs_broker_write.
         */
        private boolean is_broker_write;
        private int house_preorder_id;
        private String room_number;
        /**
         * price, build_area and preorder_money are strings. Any arithmetic needs parsing first,
         * and a non-numeric value fails at that parse in the caller, not here.
         */
        private String price;
        private String build_area;
        private String preorder_money;
        private String broker_contact_name;
        private String broker_contact_phone;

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

        public boolean isIs_broker_write() {
            return is_broker_write;
        }

        public void setIs_broker_write(boolean is_broker_write) {
            this.is_broker_write = is_broker_write;
        }

        /**
         * Like client_reserve_id, this id is an int, so 0 stands in when it was never set.
         */
        public int getHouse_preorder_id() {
            return house_preorder_id;
        }

        public void setHouse_preorder_id(int house_preorder_id) {
            this.house_preorder_id = house_preorder_id;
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

        public String getBroker_contact_name() {
            return broker_contact_name;
        }

        public void setBroker_contact_name(String broker_contact_name) {
            this.broker_contact_name = broker_contact_name;
        }

        public String getBroker_contact_phone() {
            return broker_contact_phone;
        }

        public void setBroker_contact_phone(String broker_contact_phone) {
            this.broker_contact_phone = broker_contact_phone;
        }
    }
}
