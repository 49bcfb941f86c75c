/*
 * Only page has a setter; keyword_house_name and search must be assigned directly and are null
 * otherwise.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class PageParam extends BaseHttpParam {
    public String keyword_house_name;
    public int page;
    public String search;

    public void setPage(int page) {
        this.page = page;
    }
}
