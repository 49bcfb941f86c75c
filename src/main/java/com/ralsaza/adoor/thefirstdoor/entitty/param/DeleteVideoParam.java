/*
 * Holds one int live_record_id behind a plain getter and setter; unset, it reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DeleteVideoParam extends BaseHttpParam {

    /**
     * live_record_id : 14
     */
    private int live_record_id;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }
}
