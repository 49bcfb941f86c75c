/*
 * Holds one live_type string with plain accessors; unset, it is null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HouseTypeEntity extends BaseHttpParam {

    /**
     * live_type : 0
     */

    private String live_type;

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }
}
