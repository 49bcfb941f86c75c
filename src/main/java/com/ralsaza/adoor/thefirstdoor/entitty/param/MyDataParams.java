/*
 * Adds a public type string, null until set, to BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MyDataParams extends BaseHttpParam {
    public String type;

    public void setType(String type) {
        this.type = type;
    }
}
