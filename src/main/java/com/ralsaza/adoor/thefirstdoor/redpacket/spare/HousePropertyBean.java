/*
 * Serializable holder of three strings describing one house property; HousePropertyAdapter shows
 * property_value as the checkbox text. With no equals override, two beans holding the same values
 * are still distinct objects.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.io.Serializable;

public class HousePropertyBean implements Serializable {

    private String house_type;
    private String property;
    private String property_value;

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProperty_value() {
        return property_value;
    }

    public void setProperty_value(String property_value) {
        this.property_value = property_value;
    }
}
