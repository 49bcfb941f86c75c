/*
 * Holds one int entrusts_house_id behind a getter and setter; an unset id reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DeleteDelegParam extends BaseHttpParam {

    /**
     * entrusts_house_id : 2
     */

    private int entrusts_house_id;

    public int getEntrusts_house_id() {
        return entrusts_house_id;
    }

    public void setEntrusts_house_id(int entrusts_house_id) {
        this.entrusts_house_id = entrusts_house_id;
    }
}
