/*
 * Pairs a house id with a house type string; unlike its neighbours, it does not extend BaseEntity.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class WebHouseEntity {
    private int house_id;
    private String house_type;

    public int getHouse_id() {
        return house_id;
    }

    public String getHouse_type() {
        return house_type;
    }
}
