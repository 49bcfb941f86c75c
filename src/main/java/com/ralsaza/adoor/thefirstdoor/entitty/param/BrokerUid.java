/*
 * Adds broker_uid as an int, defaulting to 0, plus string id and type, to BaseHttpParam. Other
 * classes in this package carry broker_uid as a string.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class BrokerUid extends BaseHttpParam {
    public int broker_uid;
    public String id;
    public String type;

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
