/*
 * Stores one location's parts, coordinates included, as public strings with no parsing or checks.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class LocationEntity {
    public String city;
    public String detailAdress;
    public String province;
    public String longitude;
    public String latitude;
    public String street;
    public String district;

}
