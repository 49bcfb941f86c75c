/*
 * One public int city_id, 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HomeCityIdParam extends BaseHttpParam {
    public int city_id;

}
