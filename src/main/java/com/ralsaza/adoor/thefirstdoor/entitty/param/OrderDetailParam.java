/*
 * Wraps one String, house_preorder_id, with a getter and setter; PreorderInfoParam carries the
 * same field as a public member instead.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class OrderDetailParam extends BaseHttpParam {

    private String house_preorder_id;

    public String getHouse_preorder_id() {
        return house_preorder_id;
    }

    public void setHouse_preorder_id(String house_preorder_id) {
        this.house_preorder_id = house_preorder_id;
    }
}
