/*
 * Adds broker_uid as a string and page as an int to BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class PeopelReviewParam extends BaseHttpParam {
    public String broker_uid;
    public int page;

    public void setBroker_uid(String broker_uid) {
        this.broker_uid = broker_uid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
