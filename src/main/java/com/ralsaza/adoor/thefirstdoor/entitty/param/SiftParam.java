/*
 * Extends BaseHttpParam with thirteen public fields, each with a plain setter. page is the only
 * int and is 0 until set. The other twelve are strings that stay null until set, so any field a
 * caller skips stays null. The setters do no parsing or checks, so values such as price,
 * build_area or layout are kept exactly as given.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SiftParam extends BaseHttpParam {
    public String area_id;
    public String build_area;
    public String city_id;
    public String layout;
    public String live_type;
    public String order;
    public String orient;
    public int page;
    public String price;
    public String pro_id;
    public String property;
    public String rent_type;
    public String search;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrient(String orient) {
        this.orient = orient;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
