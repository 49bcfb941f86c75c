/*
 * Adds an int page, 0 until set, and a string property to BaseHttpParam.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SimilartityParam extends BaseHttpParam {
    public int page;
    public String property;

    public void setPage(int page) {
        this.page = page;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
