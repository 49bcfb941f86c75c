/*
 * Public-field holder for two longitude/latitude pairs tagged tl and br, plus a house_type int and
 * several filter strings; callers set fields directly, with no accessors or checks.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CoordinateHouseParam extends BaseHttpParam {

    /**
     * house_type : 0
     * property :
     * layout :
     * lng_br : 113.945718383789
     * lat_br : 22.6037445068359
     * lat_tl : 22.5739002227783
     * lng_tl : 113.910140991211
     */

    public int house_type;
    /**
     * Unset String fields here stay null, while house_type and the four coordinates default to 0.
     */
    public String property;
    public String layout;
    public double lng_br;
    public double lat_br;
    public double lat_tl;
    public double lng_tl;
    public String price;

    public String build_area;
    public String rent_type;
    public String orient;
}
