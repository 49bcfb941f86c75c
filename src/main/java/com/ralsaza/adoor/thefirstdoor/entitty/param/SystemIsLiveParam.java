/*
 * Parameter holder extending BaseHttpParam with one public String id, set through setId.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SystemIsLiveParam extends BaseHttpParam {
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
