/*
 * Adds two string fields, keyword and search, to BaseHttpParam, each null until its setter runs.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SearchParams extends BaseHttpParam {
    public String keyword;
    public String search;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
