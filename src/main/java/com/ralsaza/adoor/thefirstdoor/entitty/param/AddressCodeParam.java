/*
 * Province, city and area names, sent as three string JSON keys.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class AddressCodeParam extends BaseHttpParam {
    public String pro_name;
    public String city_name;
    public String area_name;
}
