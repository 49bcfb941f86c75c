/*
 * Holds a public house_id string, null until set, on BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class House_idParam extends BaseHttpParam {
    public String house_id;

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }
}
