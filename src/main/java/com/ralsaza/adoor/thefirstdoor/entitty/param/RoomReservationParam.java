/*
 * Holds a String, order_type, and an int, page, with getters and setters; order_type stays null
 * and page reads 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RoomReservationParam extends BaseHttpParam {

    private String order_type;
    private int page;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
