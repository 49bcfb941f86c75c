/*
 * city_id and page are ints; ids is a string.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HomeRecParam extends BaseHttpParam {

    public int city_id;
    public int page;
    public String ids;
}
