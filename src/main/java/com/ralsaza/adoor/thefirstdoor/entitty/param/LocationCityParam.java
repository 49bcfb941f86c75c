/*
 * Holds four String values, area, level, upid and is_new, each with its own getter and setter and
 * no checks.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LocationCityParam extends BaseHttpParam {
    private String area;
    private String level;
    private String upid;
    /**
     * is_new is a String, not a boolean, so any text the caller sets is stored, and nothing here
     * reads it as true or false.
     */
    private String is_new;

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public String getArea() {
        return area;
    }


    public String getLevel() {
        return level;
    }


    public String getUpid() {
        return upid;
    }
}
