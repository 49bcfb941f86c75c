/*
 * Serializable record of an address, a latitude, a longitude and a project name, all kept as
 * strings and only read through getters.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.io.Serializable;
public class MapSearchHouseBean implements Serializable {
    private String address;
    private String lat;
    private String lng;
    private String project_name;

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getProject_name() {
        return project_name;
    }
}
