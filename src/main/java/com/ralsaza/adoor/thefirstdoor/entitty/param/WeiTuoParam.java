/*
 * Holds a String, accept, and an int, page, with getters and setters; accept stays null and page
 * reads 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class WeiTuoParam extends BaseHttpParam {

    private String accept;
    private int page;

    public void setPage(int page) {
        this.page = page;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public int getPage() {
        return page;
    }
}
