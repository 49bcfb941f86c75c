/*
 * Adds int broker_uid and page, both 0 until set, to BaseHttpParam, with plain setters.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MoccaApilmplParam extends BaseHttpParam {
    public int broker_uid;
    public int page;

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
