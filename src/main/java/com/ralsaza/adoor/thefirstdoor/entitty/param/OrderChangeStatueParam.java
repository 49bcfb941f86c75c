/*
 * Holds two Strings, house_preorder_id and order_handle, each with a getter and setter.
 * house_preorder_id is a String, matching OrderDetailParam and PreorderInfoParam, and order_handle
 * is free text with no allowed values checked.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class OrderChangeStatueParam extends BaseHttpParam {

    private String house_preorder_id;
    private String order_handle;

    public String getOrder_handle() {
        return order_handle;
    }

    public void setOrder_handle(String order_handle) {
        this.order_handle = order_handle;
    }

    public String getHouse_preorder_id() {
        return house_preorder_id;
    }

    public void setHouse_preorder_id(String house_preorder_id) {
        this.house_preorder_id = house_preorder_id;
    }
}
