/*
 * Carries a public int id, 0 until set, on BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class DelOrederParam extends BaseHttpParam {
    public int id;

    public void setId(int id) {
        this.id = id;
    }
}
