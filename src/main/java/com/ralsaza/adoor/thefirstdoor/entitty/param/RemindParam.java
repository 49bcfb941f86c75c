/*
 * Wraps one int, live_trailer_id, with a getter and setter, the same shape as
 * Live_trailer_idParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RemindParam extends BaseHttpParam {

    private int live_trailer_id;


    public int getLive_trailer_id() {
        return live_trailer_id;
    }

    public void setLive_trailer_id(int live_trailer_id) {
        this.live_trailer_id = live_trailer_id;
    }
}
