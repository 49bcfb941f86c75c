/*
 * Carries broker_uid and house_id on BaseHttpParam, both as strings that are null until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class InviteBrokerLiveParam extends BaseHttpParam {
    public String broker_uid;
    public String house_id;

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
