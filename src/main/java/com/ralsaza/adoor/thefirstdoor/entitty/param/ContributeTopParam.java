/*
 * Holds int broker_uid and page, both 0 until set, and a string type; the setters only assign.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ContributeTopParam extends BaseHttpParam {
    public int broker_uid;
    public int page;
    public String type;

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }
}
