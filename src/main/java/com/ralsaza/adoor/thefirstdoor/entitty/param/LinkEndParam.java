/*
 * Wraps one int, live_record_id, with a getter and setter; a value that is never set reads as 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LinkEndParam extends BaseHttpParam {

    private int live_record_id;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }
}
