/*
 * house_id is public and also has accessors, so both routes change the same field.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DeleteParam extends BaseHttpParam {

    /**
     * house_id : 6
     */

    public String house_id;

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
