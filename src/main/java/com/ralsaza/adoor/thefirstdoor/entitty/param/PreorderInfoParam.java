/*
 * Holds one public String field, house_preorder_id, which is assigned directly and is null until
 * set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class PreorderInfoParam extends BaseHttpParam {

    public String house_preorder_id;
}
