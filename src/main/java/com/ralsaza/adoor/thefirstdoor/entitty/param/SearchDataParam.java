/*
 * Holds two Strings, search_type and house_type, and two ints, obj_id and page, each with a plain
 * getter and setter and no checks.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SearchDataParam extends BaseHttpParam {


    private String search_type;
    /**
     * obj_id is an int, so an unset value reads 0 just like page, and the class cannot tell an
     * unset id from an id of 0.
     */
    private int obj_id;
    private String house_type;
    private int page;

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public int getObj_id() {
        return obj_id;
    }

    public void setObj_id(int obj_id) {
        this.obj_id = obj_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
