/*
 * A mutable holder of seven String values that extends BaseHttpParam, each with a plain getter and
 * setter and no checks or conversions. Callers fill it through the setters, and any field never
 * set stays null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class KanFangEditParam extends BaseHttpParam {

    private String mrormis;
    /**
     * live_record_id is a String here, while LinkEndParam, RedPacketParam and SendGiftParam hold
     * it as an int, so callers must pass the type that matches each class.
     */
    private String live_record_id;
    private String house_name;
    private String contact_name;
    private String contact_mobile;
    /**
     * show_time is free text, so no time format is parsed or checked here.
     */
    private String show_time;
    private String remark;


    public String getMrormis() {
        return mrormis;
    }

    public void setMrormis(String mrormis) {
        this.mrormis = mrormis;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
