/*
 * Holds one int house_id with plain accessors; unset, it reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DeleteHistoryParam extends BaseHttpParam {
    /**
     * house_id : 2
     */

    private int house_id;

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }
}
