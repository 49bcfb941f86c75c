/*
 * Carries a broker uid and an ids value, both as strings through plain getters and setters, with
 * no parsing or validation of either.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class WebHeaderEntity {

    private String broker_uid;
    private String ids;

    public String getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }


}
