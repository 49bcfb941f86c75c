/*
 * Holds the same envelope fields as MyEntrustBean (message, code, extra, error flag and status)
 * with a list of flatter DataEntity records. Each record stores its values, including id, reward
 * and price, as Strings, plus a list of labels and two booleans, with accessors that store and
 * return values unchanged and no validation.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

import java.util.List;

public class MyOrderBean {

    private String msg;
    private String code;
    private String extra;
    private boolean error;
    private String status;

    /**
     * Stays null until setData is called, so callers must check before iterating.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this bean.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Inner class sharing the simple name DataEntity with MyEntrustBean's record, so code using
     * both must qualify them; each instance needs a MyOrderBean to be created.
     */
    public class DataEntity {
        /**
         * id and reward are Strings here, unlike the int fields of the same names in
         * MyEntrustBean.DataEntity, so values cannot be passed between them without conversion.
         */
        private String id;
        private String reward;
        private boolean is_cancelled;
        /**
         * Starts false for each new record, and only setIs_show changes it.
         */
        private boolean is_show = false;
        private String renovation;
        private String rent_type;
        private String orient;
        private String city;
        private String sign;
        private String created_at;
        /**
         * Null until setHouse_label is called; getHouse_label returns this same list reference.
         */
        private List<String> house_label;
        private String remark;
        private String layout;
        private String build_area;
        private String price;
        private String property;
        private String payment;
        private String house_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setRenovation(String renovation) {
            this.renovation = renovation;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public void setOrient(String orient) {
            this.orient = orient;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setHouse_label(List<String> house_label) {
            this.house_label = house_label;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setIs_cancelled(boolean is_cancelled) {
            this.is_cancelled = is_cancelled;
        }

        public String getReward() {
            return reward;
        }

        public String getRenovation() {
            return renovation;
        }

        public String getRent_type() {
            return rent_type;
        }

        public String getOrient() {
            return orient;
        }

        public String getCity() {
            return city;
        }

        public String getSign() {
            return sign;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getHouse_label() {
            return house_label;
        }

        public String getRemark() {
            return remark;
        }

        public String getLayout() {
            return layout;
        }

        public String getBuild_area() {
            return build_area;
        }

        public String getPrice() {
            return price;
        }

        public String getProperty() {
            return property;
        }

        public String getPayment() {
            return payment;
        }

        public String getHouse_type() {
            return house_type;
        }

        /**
         * Reads false until setIs_cancelled is called, since the field is a primitive boolean.
         */
        public boolean isIs_cancelled() {
            return is_cancelled;
        }
    }
}
