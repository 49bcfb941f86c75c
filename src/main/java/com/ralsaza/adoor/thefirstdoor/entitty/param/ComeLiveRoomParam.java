/*
 * Holds one string live_record_id behind a plain getter and setter, on top of whatever
 * BaseHttpParam supplies.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ComeLiveRoomParam extends BaseHttpParam {

    /**
     * live_record_id : 42
     */

    private String live_record_id;
    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }
}
