/*
 * Holds one int broker_entrust_id behind a getter and setter; an unset id reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DeleteEntrustParam extends BaseHttpParam {

    /**
     * broker_entrust_id : 104
     */

    private int broker_entrust_id;

    public int getBroker_entrust_id() {
        return broker_entrust_id;
    }

    public void setBroker_entrust_id(int broker_entrust_id) {
        this.broker_entrust_id = broker_entrust_id;
    }
}
