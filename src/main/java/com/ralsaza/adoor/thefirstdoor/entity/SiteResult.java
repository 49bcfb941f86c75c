/*
 * Wraps a city id that is set once in the constructor and has no setter.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SiteResult {
    private String city_id;

    public String getCity_id() {
        return city_id;
    }

    public SiteResult(String city_id){
        this.city_id = city_id;
    }
}
