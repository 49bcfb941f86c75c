/*
 * Holds one String, live_record_id, with a getter and setter, the same shape as LiveLinkParam; it
 * is null until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LiveRecordIdParam extends BaseHttpParam {

    private String live_record_id;

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }
}
