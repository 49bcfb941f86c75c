/*
 * Wraps a CityIdBean under the field data, read-only.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class SreachCity {
    private CityIdBean data;

    public CityIdBean getData() {
        return data;
    }
}
