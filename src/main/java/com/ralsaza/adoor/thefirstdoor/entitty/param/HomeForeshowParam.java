/*
 * Paging holder; city_id is a String here, page an int.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class HomeForeshowParam extends BaseHttpParam {

    public String house_type;   //  new_house：新房；second_house：二手房；rent_house：租赁
    public int page;
    public String city_id;
}
