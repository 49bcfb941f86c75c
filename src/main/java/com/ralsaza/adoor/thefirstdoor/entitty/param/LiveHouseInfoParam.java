/*
 * Wraps one int, house_id, with a getter and setter; it is 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LiveHouseInfoParam extends BaseHttpParam {

    private int house_id;

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }
}
