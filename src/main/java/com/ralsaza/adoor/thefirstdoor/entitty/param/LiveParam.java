/*
 * Wraps one int, live_id, with a getter and setter; it reads 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LiveParam extends BaseHttpParam {

    private int live_id;

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }
}
