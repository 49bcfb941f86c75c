/*
 * Adds a public int page, 0 until set, to BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MyhouseParam extends BaseHttpParam {
    public int page;

    public void setPage(int page) {
        this.page = page;
    }
}
