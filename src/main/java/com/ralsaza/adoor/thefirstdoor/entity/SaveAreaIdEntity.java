/*
 * Groups a city name, three area ids and coordinates, all kept as strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SaveAreaIdEntity {
    public String cityName;
    public String cityId;
    public String proId;
    public String disId;
    public String lat;
    public String lng;
}
