/*
 * Adds string entrusts_type, id and type plus an int page to BaseHttpParam. page starts at 0 and
 * the strings at null until their setters run.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MySaleParam extends BaseHttpParam {
    public String entrusts_type;
    public String id;
    public int page;
    public String type;

    public void setEntrusts_type(String entrusts_type) {
        this.entrusts_type = entrusts_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }
}
