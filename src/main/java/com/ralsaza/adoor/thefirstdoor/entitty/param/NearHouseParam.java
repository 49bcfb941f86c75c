/*
 * Adds int city_id and page to BaseHttpParam. Unlike NewHouseParam, city_id here is an int, 0
 * until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class NearHouseParam extends BaseHttpParam {
    public int city_id;
    public int page;

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
