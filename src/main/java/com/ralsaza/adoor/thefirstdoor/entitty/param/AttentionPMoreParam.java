/*
 * Carries string page and search fields on BaseHttpParam; page is text here, not an int.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AttentionPMoreParam extends BaseHttpParam {
    public String page;
    public String search;

    public void setPage(String page) {
        this.page = page;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
