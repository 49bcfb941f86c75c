/*
 * Extends BaseHttpParam with seven public string fields and a plain setter for each. No value is
 * checked or trimmed, and any field left unset stays null. live_record_id is a string here, while
 * some other classes in this package carry ids as ints.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DingFangEditParam extends BaseHttpParam {
    public String card_number;
    public String contact_mobile;
    public String contact_name;
    public String house_name;
    public String live_record_id;
    public String mrormis;
    public String remark;

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public void setMrormis(String mrormis) {
        this.mrormis = mrormis;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
