/*
 * The city id is a public string that also has accessors, so callers may either assign it directly
 * or use the setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CityIdParam extends BaseHttpParam {

    /**
     *城市id
     */

    public String city_id;

    public String getCity_id() {
        return city_id;

    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
