/*
 * Holds one int live_trailer_id behind a plain getter and setter; unset, it reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ForesShowPopParams extends BaseHttpParam {

    /**
     * live_trailer_id : 3
     */

    private int live_trailer_id;

    public int getLive_trailer_id() {
        return live_trailer_id;
    }

    public void setLive_trailer_id(int live_trailer_id) {
        this.live_trailer_id = live_trailer_id;
    }
}
