/*
 * Extends BaseHttpParam with eleven public fields and a plain setter for each. page is the only
 * int and is 0 until set. The other ten, including city_id and ids, are strings that stay null
 * until set, so a caller sets only the fields it uses. The setters assign without checking format,
 * so values such as price or build_area pass through exactly as the caller wrote them.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class NewHouseParam extends BaseHttpParam {
    public String area_id;
    public String build_area;
    public String business_circles_id;
    public String city_id;
    public String house_label;
    public String ids;
    public String orient;
    public int page;
    public String price;
    public String property;
    public String renovation;

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public void setBusiness_circles_id(String business_circles_id) {
        this.business_circles_id = business_circles_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setHouse_label(String house_label) {
        this.house_label = house_label;
    }

    public void setIds(String ids) {
        this.ids = ids;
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

    public void setProperty(String property) {
        this.property = property;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }
}
