/*
 * Holds two public String fields, city_name and project_name, which are set directly with no
 * accessors.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class MapFindLiveParam extends BaseHttpParam {
    public String city_name;
    public String project_name;
}
