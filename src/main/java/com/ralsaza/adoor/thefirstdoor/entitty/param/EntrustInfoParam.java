/*
 * Holds one int broker_accept_entrusts_id behind a plain getter and setter; if never set, it reads
 * 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class EntrustInfoParam extends BaseHttpParam {

    /**
     * broker_accept_entrusts_id : 6
     * 接受委托表的id
     */

    private int broker_accept_entrusts_id;

    public int getBroker_accept_entrusts_id() {
        return broker_accept_entrusts_id;
    }

    public void setBroker_accept_entrusts_id(int broker_accept_entrusts_id) {
        this.broker_accept_entrusts_id = broker_accept_entrusts_id;
    }
}
