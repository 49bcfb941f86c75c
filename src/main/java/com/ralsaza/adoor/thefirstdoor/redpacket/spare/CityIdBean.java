/*
 * Pairs a city id with a city name: the id has only a getter and the name only a setter.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class CityIdBean {
    private String city_id;
    private String city;

    public String getCity_id() {
        return city_id;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
