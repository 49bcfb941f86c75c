/*
 * Extends BaseHttpParam with ten public fields, each with a plain setter that assigns without
 * checks. page is the only int and is 0 until set. Every other field is a string that stays null
 * until set, so a caller that fills only some fields leaves the rest null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class BNNewHouseParam extends BaseHttpParam {
    public String area_id;
    public String brand;
    public String build_area;
    public String city_id;
    public String house_label;
    public String house_type;
    public String ids;
    public int page;
    public String price;
    public String property;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setHouse_label(String house_label) {
        this.house_label = house_label;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
