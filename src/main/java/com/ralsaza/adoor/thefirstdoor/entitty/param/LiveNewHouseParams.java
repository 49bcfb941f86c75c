/*
 * Holds one String, house_type, with a getter and setter, and keeps the value exactly as the
 * caller passes it.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LiveNewHouseParams extends BaseHttpParam {
    private String house_type;

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }
}
