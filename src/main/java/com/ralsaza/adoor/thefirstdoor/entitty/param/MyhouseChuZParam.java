/*
 * Holds an int page, 0 until set, and a string type, each with a setter that only assigns.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MyhouseChuZParam extends BaseHttpParam {
    public int page;
    public String type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }
}
